/*
 * Renders detection modes as one stacked card, with each row's name shown and its background
 * picked by position. The first row has rounded top corners, the last row rounded bottom corners,
 * and middle rows neither. The divider view is hidden on the first row only. Text is smaller when
 * split mode was detected at construction. A tap reports the row's adapter position to the public
 * listener.
 */
package com.tordelix.ismartttm600.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.databinding.ItemChooseDetectionModeBinding;
import com.tordelix.ismartttm600.entity.ModeEntity;
import com.tordelix.ismartttm600.utils.SplitUtil;

import java.util.List;

public class ChooseDetectionModeAdapter extends RecyclerView.Adapter<ChooseDetectionModeAdapter.ViewHolder> {
    private Context context;
    private List<ModeEntity> dataList;
    public OnItemClickedListener onItemClickedListener;
    public boolean isSplit = false;

    public ChooseDetectionModeAdapter(Activity context, List<ModeEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
        // Split mode is checked once here, so later changes apply only if isSplit is reassigned
        // and the rows are rebound.
        isSplit = SplitUtil.isSplit(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_detection_mode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemChooseDetectionModeBinding itemBinding = DataBindingUtil.bind(holder.itemView);
        ModeEntity entity = dataList.get(position);
        itemBinding.tvName.setText(entity.getName());
        if (isSplit) {
            // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from being
            // scaled a second time.
            itemBinding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimension(R.dimen.sp_9));
        } else {
            itemBinding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimension(R.dimen.sp_11));
        }
        if (position == 0)
            itemBinding.vLine.setVisibility(View.GONE);
        else
            itemBinding.vLine.setVisibility(View.VISIBLE);

        // With three items, row 0 gets the top background, row 1 the middle one and row 2 the
        // bottom one. With a single item both flags are true, so it gets the fully rounded
        // background.
        boolean isFirst = position == 0;
        boolean isEnd = position == getItemCount() - 1;
        int resId;
        if (isFirst && isEnd) {
            resId = R.drawable.bg_item_detection_mode;
        } else if (isFirst) {
            resId = R.drawable.bg_item_detection_mode_top;
        } else if (isEnd) {
            resId = R.drawable.bg_item_detection_mode_bottom;
        } else {
            resId = R.drawable.bg_item_detection_middle;
        }
        itemBinding.layoutRoot.setBackground(ContextCompat.getDrawable(context, resId));
        // The position captured at bind time is reported, so it can be stale if items move without
        // a rebind.
        itemBinding.layoutRoot.setOnClickListener((v) -> {
            if (onItemClickedListener != null) {
                onItemClickedListener.onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickedListener {
        void onItemClicked(int position);
    }
}
