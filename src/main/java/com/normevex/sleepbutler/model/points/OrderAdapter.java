/*
 * Binds order records into list rows showing product, prices and status, plus up to three action
 * buttons chosen by status. onBindViewHolder first runs the base binding and then builds a
 * FunAssignment, which fills the buttons left to right and hides any left over. Each button
 * carries an OrderFun code, and a click looks up the row's current order and hands it with that
 * code to the registered OnExchangeRecordListener. The shop view on each row reopens MainActivity.
 */
package com.normevex.sleepbutler.model.points;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseViewHolder;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemExchangeBinding;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.ui.main.MainActivity;

import java.text.DecimalFormat;

public class OrderAdapter extends SampleAdapter<OrderInfo, ItemExchangeBinding> implements OrderFun {
    /**
     * ExchangeFunListener reads this at click time, so it can be set or replaced after rows are
     * bound. While it is null, button clicks do nothing.
     */
    private OnExchangeRecordListener onExchangeRecordListener;

    public void setOnExchangeRecordListener(OnExchangeRecordListener listener) {
        onExchangeRecordListener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemExchangeBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // A new FunAssignment on each bind starts its slot index at 0, so a recycled row never
        // keeps the buttons of a previous order.
        new FunAssignment(holder).assign(getItem(position));
    }

    @Override
    protected void onBindItem(ItemExchangeBinding v, OrderInfo data, int position) {
        Context context = v.getRoot().getContext();
        v.shop.setOnClickListener(new ShopListener(context));
        v.state.setText(getStatus(data.getStatus()));
        v.commodityName.setText(data.getProductName());
        v.count.setText(String.format("x%s", data.getNumber()));
        v.price.setText(yuan(data.getPrice()));
        v.totalPrice.setText(yuan(data.getTotalPrice()));
        v.commodityInfo.setText(v.getRoot().getContext().getString(
                R.string.commodity_color_s, data.getProductColor()));
        Payment payment = data.getPayment();
        // When payment is null, the money view is cleared.
        if (payment != null) {
            v.money.setText(yuan(payment.getPayAmount()));
        } else {
            v.money.setText("");
        }
        // Only UNPAID orders label the amount as due. Every other status, including unknown ones,
        // uses the actual-paid label.
        if ("UNPAID".equals(data.getStatus())) {
            v.payment.setText(R.string.should_pay);
        } else {
            v.payment.setText(R.string.actual_pay);
        }
        Glide.with(context).load(data.getProductImg())
                .placeholder(R.drawable.img_commodity_def)
                .error(R.drawable.img_commodity_def)
                .centerCrop()
                .into(v.icon);
    }

    /**
     * Always formats with exactly two decimals and prefixes the fullwidth yen sign U+FFE5, so 12.5
     * gives ￥12.50. A new DecimalFormat is built per call and uses the default locale's
     * separators.
     */
    private String yuan(float price) {
        DecimalFormat format = new DecimalFormat();
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return String.format("\uFFE5%s", format.format(price));
    }

    /**
     * Maps the status string to a label resource. Any status not listed falls back to
     * status_other.
     */
    private int getStatus(String status) {
        Lig.d("getStatus", status);
        switch (status) {
            case "UNPAID":
                return R.string.status_unpaid;
            case "CANCELLED":
                return R.string.status_cancelled;
            case "SHIPPED":
                return R.string.status_shipped;
            case "COMPLETED":
                return R.string.status_completed;
            case "EXAMINE_RETURN":
                return R.string.status_examine_return;
            case "RETURN_PASS":
                return R.string.status_return_pass;
            case "PAID":
                return R.string.status_paid;
            case "RETURNING":
                return R.string.status_returning;
        }
        return R.string.status_other;
    }

    class ShopListener implements View.OnClickListener {
        private final Context context;

        ShopListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK allows the start from a context that is not an Activity. CLEAR_TOP reuses
            // an existing MainActivity by closing the activities above it, and the intent carries
            // the extra tag = 1.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tag", 1);
            context.startActivity(intent);
        }
    }

    class ExchangeFunListener implements View.OnClickListener {
        private final RecyclerView.ViewHolder holder;
        private final int fun;

        public ExchangeFunListener(RecyclerView.ViewHolder holder, int fun) {
            this.holder = holder;
            this.fun = fun;
        }

        @Override
        public void onClick(View v) {
            if (onExchangeRecordListener != null) {
                // The position is read at click time so it matches the row after inserts or
                // removals. The value -1 (no position) and any position out of range are ignored.
                int position = holder.getAdapterPosition();
                if (position >= 0 && position < getItemCount()) {
                    onExchangeRecordListener.onFun(getItem(position), fun);
                }
            }
        }
    }

    /**
     * Fills the row's three function TextViews in order. index counts the slots used so far, and
     * assign hides every slot from index onward.
     */
    class FunAssignment {
        private final TextView[] functions = new TextView[3];
        private final BaseViewHolder<ItemExchangeBinding> holder;
        private int index = 0;

        public FunAssignment(BaseViewHolder<ItemExchangeBinding> holder) {
            this.holder = holder;
            functions[0] = holder.v.fun;
            functions[1] = holder.v.fun1;
            functions[2] = holder.v.fun2;
        }

        void assign(OrderInfo data) {
            // No status adds more than three buttons, which matches the three slots. The largest
            // case is SHIPPED with a service product, which gives detail, logistics and
            // reservation. An unknown status adds none, so all three slots are hidden.
            switch (data.getStatus()) {
                case "UNPAID":
                    addFun(R.string.fun_pay, FUN_PAY);
                    addFun(R.string.fun_cancel, FUN_CANCEL);
                    break;
                case "SHIPPED":
                    addFun(R.string.fun_detail, FUN_DETAIL);
                    addFun(R.string.fun_logistics, FUN_LOGISTICS);
                    addReservationFun(data);
                    break;
                case "CANCELLED":
                case "COMPLETED":
                    addFun(R.string.fun_detail, FUN_DETAIL);
                    addFun(R.string.fun_delete, FUN_DELETE);
                    break;
                case "EXAMINE_RETURN":
                case "RETURN_PASS":
                case "RETURNING":
                    addFun(R.string.fun_detail, FUN_DETAIL);
                    break;
                case "PAID":
                    addFun(R.string.fun_detail, FUN_DETAIL);
                    addReservationFun(data);
                    break;
            }

            for (int i = index; i < functions.length; i++) {
                functions[i].setVisibility(View.GONE);
            }
        }

        void addReservationFun(OrderInfo data) {
            // Only service products get a reservation button. It opens the existing reservation
            // when isService is true and a reservation exists, and otherwise offers to make one.
            if (data.isProductService()) {
                if (data.isService() && data.getReservation() != null) {
                    addFun(R.string.fun_reservation_detail, FUN_RESERVATION_DETAIL);
                } else {
                    addFun(R.string.fun_reservation, FUN_RESERVATION);
                }
            }
        }

        void addFun(int textId, int function) {
            // Fills the next free slot and advances index.
            setFun(holder, functions[index++], textId, function);
        }

        private void setFun(RecyclerView.ViewHolder holder, TextView v, int textId, int function) {
            v.setText(textId);
            v.setOnClickListener(new ExchangeFunListener(holder, function));
            // Visibility is set back to VISIBLE because a recycled row may have had this slot
            // hidden by an earlier order.
            v.setVisibility(View.VISIBLE);
        }
    }

    public interface OnExchangeRecordListener {
        void onFun(OrderInfo info, int fun);
    }
}
