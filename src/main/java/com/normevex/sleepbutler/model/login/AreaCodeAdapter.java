/*
 * Shows a list of area-code strings, splitting each at its first "+" into a name part and a code
 * part, and can show a letter header above a row. The headers come from a position-to-navigation
 * map supplied by the caller. A row whose position has an entry in the map shows that entry's
 * letter, and every other row hides its header.
 */
package com.normevex.sleepbutler.model.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseAdapter;

import java.util.HashMap;
import java.util.List;

public class AreaCodeAdapter extends BaseAdapter<String, AreaCodeAdapter.AreaCodeViewHolder> {

    /**
     * Keys are adapter positions. The map is held by reference, so changes the caller makes to it
     * later show up on the next bind.
     */
    private final HashMap<Integer, AreaCodeNavigation> positions;

    public AreaCodeAdapter(List<String> items, HashMap<Integer, AreaCodeNavigation> positions) {
        super(items);
        this.positions = positions;
    }

    @NonNull
    @Override
    public AreaCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_code, parent, false);
        return new AreaCodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaCodeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String[] strings = split(getItem(position));
        holder.area.setText(strings[0]);
        holder.code.setText(strings[1]);
        // A missing key returns null and the header is hidden. GONE is used rather than INVISIBLE
        // so the hidden header takes no space in the row.
        AreaCodeNavigation nav = positions.get(position);
        if (nav != null) {
            holder.space.setVisibility(View.VISIBLE);
            holder.character.setVisibility(View.VISIBLE);
            holder.character.setText(String.valueOf(nav.getCharacter()));
        } else {
            holder.space.setVisibility(View.GONE);
            holder.character.setVisibility(View.GONE);
        }
    }

    /**
     * Splits at the first "+" and keeps the "+" in the code part, so "Chile+56" gives ["Chile",
     * "+56"]. Each entry must contain a "+"; without one, indexOf returns -1 and substring(0, -1)
     * throws StringIndexOutOfBoundsException.
     */
    private String[] split(String area) {
        String[] strings= new String[2];
        int index = area.indexOf("+");
        strings[0] = area.substring(0, index);
        strings[1] = area.substring(index);
        return strings;
    }

    static class AreaCodeViewHolder extends RecyclerView.ViewHolder {

        private final TextView character;
        private final TextView code;
        private final TextView area;
        private final View space;

        public AreaCodeViewHolder(@NonNull View itemView) {
            super(itemView);
            character = itemView.findViewById(R.id.character);
            code = itemView.findViewById(R.id.code);
            area = itemView.findViewById(R.id.area);
            space = itemView.findViewById(R.id.space);
        }
    }
}
