/*
 * Drives a four-page order view whose pages show all orders, then PAID, SHIPPED and CANCELLED
 * ones. setOrders splits the orders and pushes each part to any page binding already shown.
 * onBindItem records which binding belongs to which page, wires its refresh layout and a fresh
 * OrderAdapter, and fills it if orders have arrived, so data and pages may come in either order.
 * The item click and exchange listeners are copied into each page's adapter at bind time, so they
 * must be set before pages bind.
 */
package com.normevex.sleepbutler.model.points;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.normevex.sleepbutler.base.BaseAdapter;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.PagerOrderListBinding;
import com.normevex.sleepbutler.tool.ListItemDecoration;
import com.normevex.sleepbutler.tool.ListMultiListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderPagerAdapter extends SampleAdapter<OrderInfo, PagerOrderListBinding> {
    /**
     * Holds the binding currently shown for each page index, or null. setOrders uses it to refresh
     * visible pages when new orders arrive.
     */
    private final PagerOrderListBinding[] orderItems = new PagerOrderListBinding[4];
    /**
     * setOrders fills this with exactly four lists in page order. It stays empty until the first
     * call, which onBindItem checks before filling a page.
     */
    private final List<List<OrderInfo>> orderLists = new ArrayList<>();

    public void setOrders(List<OrderInfo> orders) {
        List<OrderInfo> paidOrders = new ArrayList<>();
        List<OrderInfo> shippedOrders = new ArrayList<>();
        List<OrderInfo> cancelledOrders = new ArrayList<>();
        // Orders with any other status appear only on the all-orders page.
        for (OrderInfo order : orders) {
            switch (order.getStatus()) {
                case "PAID":
                    paidOrders.add(order);
                    break;
                case "SHIPPED":
                    shippedOrders.add(order);
                    break;
                case "CANCELLED":
                    cancelledOrders.add(order);
                    break;
            }
        }
        orderLists.clear();
        // Page 0 holds the caller's list itself, not a copy.
        orderLists.add(orders);
        orderLists.add(paidOrders);
        orderLists.add(shippedOrders);
        orderLists.add(cancelledOrders);

        for (int i = 0; i < 4; i++) {
            PagerOrderListBinding v = orderItems[i];
            if (v != null) {
                updateItems(v, i);
            }
        }
    }

    private OrderAdapter.OnExchangeRecordListener recordListener;

    public void setOnExchangeRecordListener(OrderAdapter.OnExchangeRecordListener listener) {
        recordListener = listener;
    }

    private View.OnClickListener onMallListener;

    public void setOnMallListener(View.OnClickListener listener) {
        onMallListener = listener;
    }

    private BaseAdapter.OnItemClickListener<OrderInfo> itemClickListener;

    public void setOrderItemClickListener(BaseAdapter.OnItemClickListener<OrderInfo> listener) {
        itemClickListener = listener;
    }

    private OnRefreshListener onRefreshListener;

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    @Override
    protected void onBindItem(PagerOrderListBinding v, OrderInfo data, int position) {
        // A recycled binding may still be recorded under its old page, so that slot is cleared
        // before the binding is stored under the new position.
        for (int i = 0; i < orderItems.length; i++) {
            if (orderItems[i] == v) {
                orderItems[i] = null;
            }
        }
        orderItems[position] = v;
        initSmartList(v);
        if (!orderLists.isEmpty()) {
            updateItems(v, position);
        }
    }

    private void initSmartList(PagerOrderListBinding v) {
        RefreshLayout refreshLayout = v.refreshLayout;
        refreshLayout.setOnMultiListener(new OrderRefreshListener(v));
        refreshLayout.setHeaderHeight(40F);
        initList(v.list);
    }

    /**
     * Builds a new OrderAdapter each time a page binds, copying in whatever item and exchange
     * listeners are set at that moment.
     */
    private void initList(RecyclerView list) {
        OrderAdapter adapter = new OrderAdapter();
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnExchangeRecordListener(recordListener);
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.VERTICAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(list.getItemAnimator())).setSupportsChangeAnimations(false);
        // The count check keeps a rebound RecyclerView from stacking a second decoration.
        if (list.getItemDecorationCount() == 0) {
            list.addItemDecoration(ListItemDecoration.vertical(10, 20, 5));
        }
        list.setAdapter(adapter);
    }

    /**
     * initList must already have run on this binding, because the list's adapter is cast and
     * required to be non-null. The method hides the progress and then shows at most one empty
     * view: page 0 gets the no-orders view with its go-to-mall button, and the other pages get the
     * no-relevant-orders view.
     */
    private void updateItems(PagerOrderListBinding v, int position) {
        v.progress.setVisibility(View.GONE);
        List<OrderInfo> list = orderLists.get(position);
        OrderAdapter adapter = (OrderAdapter) v.list.getAdapter();
        Objects.requireNonNull(adapter).setList(list);
        if (list.isEmpty()) {
            if (position == 0) {
                v.noOrders.setVisibility(View.VISIBLE);
                v.noRelevantOrders.setVisibility(View.GONE);
                v.goToMall.setOnClickListener(onMallListener);
            } else {
                v.noOrders.setVisibility(View.GONE);
                v.noRelevantOrders.setVisibility(View.VISIBLE);
            }
        } else {
            v.noOrders.setVisibility(View.GONE);
            v.noRelevantOrders.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    private class OrderRefreshListener extends ListMultiListener {
        private final PagerOrderListBinding binding;

        public OrderRefreshListener(PagerOrderListBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // An empty view that is showing is swapped for the progress indicator, which stays
            // until updateItems hides it after the next setOrders.
            if (binding.noOrders.isShown() || binding.noRelevantOrders.isShown()) {
                binding.noOrders.setVisibility(View.GONE);
                binding.noRelevantOrders.setVisibility(View.GONE);
                binding.progress.setVisibility(View.VISIBLE);
            }
            // The outer listener is read at refresh time, so it may be set after pages are bound.
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(refreshLayout);
            }
        }
    }
}
