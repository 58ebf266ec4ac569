/*
 * Shows scanned BLE devices in a RecyclerView, one item_bluetooth row per device with its name,
 * MAC and signal strength. add() appends one device and announces only that insertion, while
 * clear() empties the list and refreshes every row. The holder looks up the three text views once,
 * so binding only sets their text.
 */
package com.normevex.sleepbutler.model.bluetooth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseAdapter;

import java.util.List;

public class HlkBluAdapter extends BaseAdapter<BleDevice, HlkBluAdapter.HlkBleViewHolder> {
    @Override
    public synchronized void add(BleDevice entity) {
        List<BleDevice> list = getList();
        int start = list.size();
        list.add(entity);
        notifyItemInserted(start);
    }

    public void clear() {
        getList().clear();
        // A full refresh is used because every row is removed at once.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HlkBleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HlkBleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bluetooth, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HlkBleViewHolder holder, int position) {
        // Lets BaseAdapter's own binding run before the row's text is set.
        super.onBindViewHolder(holder, position);
        BleDevice ble = getItem(position);
        holder.name.setText(ble.getName());
        holder.mac.setText(ble.getMac());
        // RSSI shown as a plain integer, for example "-67".
        holder.signal.setText(String.valueOf(ble.getRssi()));
    }

    static class HlkBleViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView mac;
        private final TextView signal;

        public HlkBleViewHolder(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
            this.mac = itemView.findViewById(R.id.mac);
            this.signal = itemView.findViewById(R.id.signal_intensity);
        }
    }
}
