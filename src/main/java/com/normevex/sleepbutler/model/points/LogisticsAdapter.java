/*
 * Lists logistics trace entries, each with a state text from its action code, the accept time and
 * station, and an icon picked by the entry's place in the list.
 */
package com.normevex.sleepbutler.model.points;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.api.bird.Trace;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemLogisticBinding;
import com.normevex.sleepbutler.tool.AppUtils;

public class LogisticsAdapter extends SampleAdapter<Trace, ItemLogisticBinding> {
    @Override
    protected void onBindItem(ItemLogisticBinding v, Trace data, int position) {
        v.state.setText(AppUtils.getTraceState(data.getAction()));
        v.time.setText(data.getAcceptTime());
        v.describe.setText(data.getAcceptStation());
        v.stateIcon.setImageResource(getStateIcon(data.getAction(), position));
    }

    /**
     * The first row gets the sign_for icon when the action is 3 or falls in 300–399 (action / 100
     * == 3), and the latest icon otherwise. The last row gets delivered and every other row gets
     * in transit, so a one-item list only takes the first-row branch.
     */
    private int getStateIcon(int action, int position) {
        if (position == 0) {
            if (action == 3 || action / 100 == 3) {
                return R.drawable.ic_logistics_state_sign_for;
            }
            return R.drawable.ic_logistics_state_latest;
        } else if (position == getItemCount() - 1) {
            return R.drawable.ic_logistics_state_delivered;
        }
        return R.drawable.ic_logistics_state_in_transit;
    }
}
