/*
 * Shows the user's home cards in a RecyclerView. Each list item is a HomeCard constant that also
 * serves as the view type choosing its layout. toCards turns the current order back into the
 * comma-separated text that HomeModel.getCards parses.
 */
package com.normevex.sleepbutler.model.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseAdapter;

public class HomeCardAdapter extends BaseAdapter<Integer, HomeCardAdapter.HomeCardViewHolder> {

    /**
     * Joins the items with commas and no spaces, so [1, 0, 5] gives "1,0,5". An empty list gives
     * an empty string, which getCards treats as unset and replaces with the defaults.
     */
    public String toCards() {
        StringBuilder builder = new StringBuilder();
        for (Integer i : getList()) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(i);
        }
        return builder.toString();
    }

    @Override
    public HomeCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The sleep layout is the starting value, so SLEEP and any unlisted type both get it.
        int resId = R.layout.item_sleep_card;
        switch (viewType) {
            case HomeCard.BREATH:
                resId = R.layout.item_breath_card;
                break;
            case HomeCard.OXYGEN:
                resId = R.layout.item_oxygen_card;
                break;
            case HomeCard.SPORTS:
                resId = R.layout.item_sports_card;
                break;
            case HomeCard.SLEEP_TAPE:
                resId = R.layout.item_sleep_tape_card;
                break;
            case HomeCard.BMI:
                resId = R.layout.item_bmi_card;
                break;
            case HomeCard.HIGH_FLOW:
                resId = R.layout.item_high_flow_card;
                break;
            default:
                break;
        }
        return new HomeCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position);
    }

    static class HomeCardViewHolder extends RecyclerView.ViewHolder {

        public HomeCardViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
