/*
 * Shows Bluetooth devices as rows, each with the device name and a colored connection-state label
 * built from the entity's State code. Taps go to the public onItemClickedListener, which the
 * caller must set. A row tap asks for a connection only when the device is neither connected nor
 * connecting. A tap on the state label asks for a disconnect only when the device is connected.
 * The adapter keeps the caller's list by reference and reads it on every bind and count, so the
 * caller must notify the adapter after changing that list.
 */
package com.tordelix.ismartttm600.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.databinding.ItemBluetoothListBinding;
import com.tordelix.ismartttm600.entity.BluetoothEntity;

import java.util.List;

public class BluetoothListAdapter extends RecyclerView.Adapter<BluetoothListAdapter.ViewHolder> {
    private Context mContext;
    public OnItemClickedListener onItemClickedListener;
    private List<BluetoothEntity> dataList;

    public BluetoothListAdapter(Context context, List<BluetoothEntity> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bluetooth_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BluetoothEntity entity = dataList.get(position);
        // The binding is looked up again on every bind instead of being cached in the ViewHolder.
        ItemBluetoothListBinding itemBinding = DataBindingUtil.bind(holder.itemView);
        itemBinding.tvName.setText(entity.device.getName());
        String state;
        // This grey default stays for -2 and -1; only the connected, connecting and unknown cases
        // replace it.
        int colorId = R.color.tab_text_unselect;
        // State: -2 disconnected, -1 connect failed, 1 connected, 2 connecting
        switch (entity.State) {
            case -2:
                state = mContext.getString(R.string.disconnected);
                break;
            case -1:
                state = mContext.getString(R.string.connect_fail);
                break;
            case 1:
                // When connected, the label shows the disconnect action in red, because tapping
                // the label triggers onDisconnectClicked.
                state = mContext.getString(R.string.disconnect);
                colorId = R.color.red_state;
                break;
            case 2:
                state = mContext.getString(R.string.connecting);
                colorId = R.color.blue_state;
                break;
            // Any other State code shows an empty label in blue.
            default:
                state = "";
                colorId = R.color.blue_state;
                break;
        }
        itemBinding.tvState.setText(state);
        itemBinding.tvState.setTextColor(ContextCompat.getColor(mContext, colorId));
        itemBinding.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickedListener != null) {
                    // The label text was fixed at bind time, but entity.State is read again at
                    // click time. A State change on the same object without a rebind can therefore
                    // make the label and its click behaviour disagree.
                    if (entity.State == 1)
                        onItemClickedListener.onDisconnectClicked(entity);
                }
            }
        });
        holder.itemView.setOnClickListener((view) -> {
            if (onItemClickedListener != null) {
                // Rows in state 1 (connected) or 2 (connecting) ignore taps, so onItemClicked
                // fires only for disconnected, failed or unrecognised states.
                if (entity.State != 1 && entity.State != 2) {
                    onItemClickedListener.onItemClicked(entity);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed in must not be null.
        return dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks receive the same entity object that is held in the list.
     */
    public interface OnItemClickedListener {
        void onItemClicked(BluetoothEntity entity);

        void onDisconnectClicked(BluetoothEntity entity);
    }
}
