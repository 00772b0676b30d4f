/*
 * Binds one RecyclerView row per TreadPatternDetectionEntity, showing the position name, an inside
 * or outside wear label, and a wear dot placed on one side of a tread image. The constructor reads
 * the split-screen state once. onBindViewHolder uses that state to pick text sizes, then hands dot
 * placement to initWornPoint. initWornPoint edits a ConstraintSet cloned from the row's root,
 * which is applied back afterwards, and also reads isSplit to shrink the dot.
 */
package com.tordelix.ismartttm600.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.databinding.ItemTreadWornBinding;
import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntity;
import com.tordelix.ismartttm600.utils.SplitUtil;
import com.tordelix.ismartttm600.utils.SystemUtil;

import java.util.List;

/**
 * 波伤概述adapter
 */
public class TreadWornAdapter extends RecyclerView.Adapter<TreadWornAdapter.ViewHolder> {

    private Context context;
    private List<TreadPatternDetectionEntity> dataList;
    /**
     * Public and read again on every bind, so changing it affects rows bound afterwards; the
     * constructor sets it from SplitUtil.isSplit.
     */
    public boolean isSplit = false;
    public TreadWornAdapter(Activity mContext, List<TreadPatternDetectionEntity> dataList) {
        this.context = mContext;
        this.dataList = dataList;
        isSplit = SplitUtil.isSplit(mContext);

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tread_worn,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemTreadWornBinding binding = DataBindingUtil.bind(holder.itemView);
        // getDimension already returns density-scaled pixels, so the sizes are passed as
        // COMPLEX_UNIT_PX to avoid scaling them twice; split mode uses the 10 and 12 dimens, full
        // mode 12 and 16.
        if(isSplit){
            binding.tvWornPosition.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_10));
            binding.tvSide.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
        }else {
            binding.tvWornPosition.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
            binding.tvSide.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_16));
        }

        TreadPatternDetectionEntity entity = dataList.get(position);
        binding.tvWornPosition.setText(entity.positionNameEn);

        // The set starts as a copy of the row's current constraints, so applying it at the end
        // changes only what initWornPoint touched.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.layoutRoot);
        // Outside wear is checked first, so an entity with both flags shows as outside wear. With
        // neither flag the label stays empty and the clone is reapplied unchanged, leaving the dot
        // where this row's view last had it. Outside wear on a right tyre and inside wear on a
        // left tyre both put the dot on the end side; the other two cases use the start side.
        String sidePosition = "";
        //根据左右位置、内侧磨损或外侧磨损显示不同的布局
        if (entity.wornOutside) {
            sidePosition = context.getString(R.string.outside_worn);
            if (entity.isRight) {
                initWornPoint(true, constraintSet);
            }else {
                initWornPoint(false, constraintSet);
            }
        } else if (entity.wornInside) {
            sidePosition = context.getString(R.string.inside_worn);
            if (entity.isRight) {
                initWornPoint(false, constraintSet);
            }else {
                initWornPoint(true, constraintSet);
            }
        }
        constraintSet.applyTo(binding.layoutRoot);
        binding.tvSide.setText(sidePosition);

    }

    /**
     * Pins the dot to the tread's top and bottom plus one horizontal edge. For true it uses the
     * end edge with vertical bias 0.15, so the dot sits near the top; for false it uses the start
     * edge with bias 0.85, near the bottom. The opposite horizontal side is connected to
     * ConstraintSet.UNSET rather than to the tread.
     */
    private void initWornPoint(boolean isRight, ConstraintSet constraintSet) {
        if (isRight) {
            constraintSet.connect(R.id.iv_worn_point, ConstraintSet.TOP
                    , R.id.iv_tread, ConstraintSet.TOP);
            constraintSet.connect(R.id.iv_worn_point, ConstraintSet.END
                    , R.id.iv_tread, ConstraintSet.END);
            constraintSet.connect(R.id.iv_worn_point, ConstraintSet.BOTTOM
                    , R.id.iv_tread, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.iv_worn_point, ConstraintSet.START
                    , ConstraintSet.UNSET, ConstraintSet.START);
            constraintSet.setVerticalBias(R.id.iv_worn_point,0.15f);
        }else {
            constraintSet.connect(R.id.iv_worn_point, ConstraintSet.BOTTOM
                    , R.id.iv_tread, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.iv_worn_point, ConstraintSet.START
                    , R.id.iv_tread, ConstraintSet.START);
            constraintSet.connect(R.id.iv_worn_point, ConstraintSet.TOP
                    , R.id.iv_tread, ConstraintSet.TOP);
            constraintSet.connect(R.id.iv_worn_point, ConstraintSet.END
                    , ConstraintSet.UNSET, ConstraintSet.END);
            constraintSet.setVerticalBias(R.id.iv_worn_point,0.85f);
        }
        // In split mode the dot is sized to SystemUtil.dp2px(6) both ways; otherwise it keeps the
        // size from the cloned layout.
        if (isSplit) {
            constraintSet.constrainHeight(R.id.iv_worn_point, SystemUtil.dp2px(6));
            constraintSet.constrainWidth(R.id.iv_worn_point, SystemUtil.dp2px(6));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
