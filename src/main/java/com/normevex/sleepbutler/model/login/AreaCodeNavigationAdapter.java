/*
 * Displays one index letter per row, taking the text from each navigation entry's character. The
 * area-code list uses the same entry type, keyed by position, to draw its section headers.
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

import java.util.List;

public class AreaCodeNavigationAdapter extends BaseAdapter<AreaCodeNavigation, AreaCodeNavigationAdapter.CharacterViewHolder> {

    public AreaCodeNavigationAdapter(List<AreaCodeNavigation> navigations) {
        super(navigations);
    }

    @NonNull
    @Override
    public CharacterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_character_navigation, parent, false);
        return new CharacterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CharacterViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // String.valueOf is needed because a bare char would widen to int and pick the setText(int
        // resId) overload, which looks up a string resource instead of showing the letter.
        holder.character.setText(String.valueOf(getItem(position).getCharacter()));
    }

    /**
     * Caches the single letter view so binding avoids a findViewById lookup each time.
     */
    static class CharacterViewHolder extends RecyclerView.ViewHolder {

        private final TextView character;

        public CharacterViewHolder(@NonNull View itemView) {
            super(itemView);
            character = itemView.findViewById(R.id.character);
        }
    }
}
