/*
 * Shows the user's orders in a tab strip over a pager of four lists and routes every order action
 * to its own screen or a confirm dialog. Data flows from update() to the presenter's getOrders(),
 * and the answer comes back to onOrders, which hands the list to the adapter. Cancel and delete
 * results, and an OK result from any screen opened through enter(), each call update() again.
 * mRefreshLayout holds the pull-to-refresh layout between the request and its answer so it can be
 * closed once the orders arrive.
 */
package com.normevex.sleepbutler.ui.points;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.ActivityConfig;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityOrderListBinding;
import com.normevex.sleepbutler.databinding.ViewOrderTabBinding;
import com.normevex.sleepbutler.model.points.OrderFun;
import com.normevex.sleepbutler.model.points.OrderInfo;
import com.normevex.sleepbutler.model.points.OrderPagerAdapter;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.tool.AnimationHelper;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.ui.main.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pers.lic.mvp.api.IListener;

public class OrderListActivity extends BaseActivity<ActivityOrderListBinding,
        PointsContract.Presenter> implements OrderFun {
    /**
     * One adapter serves all four pages; the adapter itself decides what each tab position shows
     * from the single order list it is given.
     */
    private final OrderPagerAdapter mAdapter = new OrderPagerAdapter();
    /**
     * Registered in onInit, so it exists before enter() can launch any screen; every screen opened
     * through enter() reports back to onActivityResult.
     */
    private ActivityResultLauncher<Intent> mLauncher;
    /**
     * Non-null only while a pull-to-refresh waits for onOrders; finishRefresh closes it and clears
     * it.
     */
    private RefreshLayout mRefreshLayout = null;

    @Override
    protected void onActivityConfig(ActivityConfig config) {
        config.setDarkMode(true);
    }

    @Override
    protected void onInit() {
        // The method reference sends each returned result to onActivityResult below, which decides
        // whether to reload.
        mLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onActivityResult);
    }

    @Override
    protected void onInitView() {
        TabLayout tab = mView.tab;
        // mTabListener is a field initializer, so it already exists here even though it is
        // declared at the end of the class.
        tab.addOnTabSelectedListener(mTabListener);
        // Tab index matches pager page index; the pager and the tab strip keep each other in sync
        // through these two listeners.
        addTab(tab, R.string.order_all);
        addTab(tab, R.string.order_a);
        addTab(tab, R.string.order_b);
        addTab(tab, R.string.order_c);

        // The adapter reports clicks back through these four callbacks; none of them touches the
        // adapter directly.
        mAdapter.setOrderItemClickListener(this::onOrderItemClick);
        mAdapter.setOnExchangeRecordListener(this::onFun);
        mAdapter.setOnMallListener(this::onMall);
        mAdapter.setOnRefreshListener(this::onRefresh);
        mView.pager.setAdapter(mAdapter);
        mView.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swiping the pager selects the matching tab, which fires onTabSelected; that sets
                // the pager to the same page it is already on, so the two do not loop.
                TabLayout.Tab tabAt = Objects.requireNonNull(mView.tab.getTabAt(position));
                tabAt.select();
            }
        });
    }

    /**
     * Each tab gets a custom view, which findText relies on to get the R.id.name text later.
     */
    private void addTab(TabLayout tab, int nameRes) {
        ViewOrderTabBinding v = ViewOrderTabBinding.inflate(getLayoutInflater());
        v.name.setText(nameRes);
        tab.addTab(tab.newTab().setCustomView(v.getRoot()));
    }

    @Override
    protected void onLoad() {
        update();
    }

    @IListener(PointsContract.View.class)
    public void onOrders(Result<List<OrderInfo>> result) {
        // The 1000 ms delay keeps the refresh indicator visible for a moment before it closes,
        // whether the request worked or not.
        finishRefresh(1000);
        // On failure the adapter gets an empty list, so stale orders are replaced instead of kept.
        List<OrderInfo> list = new ArrayList<>();
        if (result.success()) {
            list = result.getData();
        }
        mAdapter.setOrders(list);
    }

    /**
     * Clearing the field after closing means each refresh layout is finished at most once; with no
     * refresh pending this does nothing.
     */
    private void finishRefresh(int delay) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(delay);
        }
        mRefreshLayout = null;
    }

    @IListener(PointsContract.View.class)
    public void onOrderCancel(Result<None> result) {
        if (result.success()) {
            success(R.string.cancel_success);
            update();
        } else {
            fail(R.string.cancel_fail);
        }
    }

    @IListener(PointsContract.View.class)
    public void onOrderDelete(Result<None> result) {
        if (result.success()) {
            success(R.string.delete_success);
            update();
        } else {
            fail(R.string.delete_fail);
        }
    }

    private void update() {
        mPresenter.getOrders();
    }

    private void onRefresh(RefreshLayout layout) {
        // A refresh that is still waiting is closed at once, so only the newest layout waits for
        // onOrders.
        finishRefresh(0);
        mRefreshLayout = layout;
        update();
    }

    private void onOrderItemClick(View view, OrderInfo order, int position) {
        enter(OrderDetailActivity.class, "orderNo", order.getOrderNo());
    }

    /**
     * CLEAR_TOP brings a running MainActivity back to the front and drops the screens above it;
     * the "tag" extra of 1 goes to MainActivity.
     */
    private void onMall(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tag", 1);
        startActivity(intent);
    }

    /**
     * position is the index of the action button the adapter reported; values with no case, such
     * as 5, do nothing.
     */
    private void onFun(OrderInfo order, int position) {
        switch (position) {
            case 0://立即支付
                enter(OrderPaymentActivity.class, "payment", order.getPayment());
                break;
            case 1://取消订单
                cancel(order);
                break;
            case 2://物流信息
                enter(LogisticsActivity.class, "order", order);
                break;
            case 3://申请退款
                enter(RefundActivity.class, "order", order);
                break;
            case 4://删除订单
                delete(order);
                break;
            case 6:
                enter(ReserveActivity.class, "order", order);
                break;
            case 7:
                enter(ReservationActivity.class, "reservation", order.getReservation());
                break;
            case 8://订单详情
                enter(OrderDetailActivity.class, "orderNo", order.getOrderNo());
                break;
        }

    }

    /**
     * When the value is null, for example an order with no payment, the screen opens without that
     * extra.
     */
    private void enter(Class<? extends Activity> cls, String name, Serializable serializable) {
        Intent intent = new Intent(this, cls);
        if (serializable != null) {
            intent.putExtra(name, serializable);
        }
        mLauncher.launch(intent);
    }

    /**
     * The dialog carries the order and hands it back as info, so the confirm callback cancels
     * exactly the order it was opened for; the answer arrives in onOrderCancel.
     */
    private void cancel(OrderInfo order) {
        new ConfirmDialog<>(this, order)
                .setTip(R.string.tip)
                .setMessage(R.string.msg_cancel_order)
                .setRight(R.string.ok,
                        (dialog, view, info) -> mPresenter.cancelOrder(info.getOrderNo()))
                .show();
    }

    /**
     * Works like cancel(); the answer arrives in onOrderDelete, which reloads on success.
     */
    private void delete(OrderInfo order) {
        new ConfirmDialog<>(this, order)
                .setTip(R.string.tip)
                .setMessage(R.string.msg_delete_order)
                .setRight(R.string.ok,
                        (dialog, view, info) -> mPresenter.deleteOrder(info.getOrderNo()))
                .show();
    }

    /**
     * Only an OK result reloads the orders; a cancelled or back-pressed screen leaves the list as
     * it is.
     */
    private void onActivityResult(ActivityResult result) {
        Lig.d("onActivityResult", result.getResultCode(), result.getData());
        if (isResultOk(result)) {
            update();
        }
    }

    /**
     * The selected tab's label turns bold and grows to 106.8% over 200 ms; unselecting reverses
     * both.
     */
    private final TabLayout.OnTabSelectedListener mTabListener =
            new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mView.pager.setCurrentItem(tab.getPosition());
                    TextView v = findText(tab);
                    v.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    AnimationHelper.create(v)
                            .scaleX(1.068f).scaleY(1.068f).setDuration(200).start();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView v = findText(tab);
                    v.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    AnimationHelper.create(v)
                            .scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                // Needs the custom view set in addTab; a tab without one makes requireNonNull
                // throw.
                private TextView findText(TabLayout.Tab tab) {
                    View v = tab.getCustomView();
                    Objects.requireNonNull(v);
                    return v.findViewById(R.id.name);
                }
            };
}
