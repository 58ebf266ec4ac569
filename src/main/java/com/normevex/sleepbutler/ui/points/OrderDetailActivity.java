/*
 * Shows one points-shop order and lets the user act on it. The order number from the launching
 * Intent, or from a later one via onNewIntent, goes to the presenter. Its onOrder callback stores
 * the order in mOrder and calls initStatus, which rebuilds the card list: refund progress cards
 * when the order carries refund info, otherwise cards chosen by the order status string, plus the
 * matching bottom buttons. Button handlers either open other screens or call presenter actions,
 * whose @IListener callbacks reload the order through update or close the screen, and mDataChanged
 * lets finish report RESULT_OK to the caller.
 */
package com.normevex.sleepbutler.ui.points;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.DataHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewActivity;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.api.bird.ExpressBirdRequest;
import com.normevex.sleepbutler.api.bird.ExpressBirdResult;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.BaseAdapter;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityOrderDetailBinding;
import com.normevex.sleepbutler.databinding.ViewOrderAddressBinding;
import com.normevex.sleepbutler.databinding.ViewOrderCommodityBinding;
import com.normevex.sleepbutler.databinding.ViewOrderDetailBinding;
import com.normevex.sleepbutler.databinding.ViewOrderLogisticsBinding;
import com.normevex.sleepbutler.databinding.ViewOrderRefundAddressBinding;
import com.normevex.sleepbutler.databinding.ViewOrderRefundBinding;
import com.normevex.sleepbutler.databinding.ViewOrderRefundCommodityBinding;
import com.normevex.sleepbutler.databinding.ViewOrderRefundCompleteBinding;
import com.normevex.sleepbutler.databinding.ViewOrderRefundExpressBinding;
import com.normevex.sleepbutler.databinding.ViewOrderRefundLogisticsBinding;
import com.normevex.sleepbutler.databinding.ViewOrderRefundReturnStatusBinding;
import com.normevex.sleepbutler.databinding.ViewOrderRefundStatusBinding;
import com.normevex.sleepbutler.databinding.ViewOrderReservationBinding;
import com.normevex.sleepbutler.databinding.ViewOrderResultBinding;
import com.normevex.sleepbutler.model.points.AddressInfo;
import com.normevex.sleepbutler.model.points.Commodity;
import com.normevex.sleepbutler.model.points.LogisticsAdapter;
import com.normevex.sleepbutler.model.points.LogisticsInfo;
import com.normevex.sleepbutler.model.points.OrderInfo;
import com.normevex.sleepbutler.model.points.Payment;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.model.points.RefundInfo;
import com.normevex.sleepbutler.model.points.Reservation;
import com.normevex.sleepbutler.model.user.RefundImageAdapter;
import com.normevex.sleepbutler.tool.AnimationHelper;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.CenterGlideImageLoader;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.ListItemDecoration;
import com.normevex.sleepbutler.ui.main.MainActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pers.lic.mvp.api.IListener;

public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding, PointsContract.Presenter> {
    /**
     * Shared by yuan(). onInit fixes it to exactly two fraction digits, so every amount on screen
     * shows cents, even whole numbers.
     */
    private final DecimalFormat mFormat = new DecimalFormat();
    /**
     * Assigned only by onOrder after a successful load. The card builders and the click handlers
     * they install read it, and they are only wired up after this has been set.
     */
    private OrderInfo mOrder;
    /**
     * Launcher for the address picker only; its result lands in the private
     * onActivityResult(ActivityResult) overload rather than the request-code override.
     */
    private ActivityResultLauncher<Intent> mLauncher;
    /**
     * Becomes true when the order is reloaded after a change (update) or replaced by a new Intent,
     * so finish can tell the caller to refresh.
     */
    private boolean mDataChanged = false;

    @Override
    protected void onInit() {
        mFormat.setMinimumFractionDigits(2);
        mFormat.setMaximumFractionDigits(2);
        // AndroidX requires result launchers to be registered before the activity is started,
        // which is why this happens in onInit and not when the address button is tapped.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityResult);
    }

    @Override
    protected void onLoad() {
        // The first load reads the order number from the launching Intent; the screen stays on its
        // progress view until onOrder delivers the order.
        loadOrder(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new Intent means a different or refreshed order, so the caller is told to refresh.
        // reset clears the old cards before the new order number is requested.
        mDataChanged = true;
        reset();
        loadOrder(intent);
    }

    private void loadOrder(Intent intent) {
        // The order number travels as the "orderNo" string extra; it is passed to the presenter as
        // is, even when absent.
        String orderNo = intent.getStringExtra("orderNo");
        Lig.d("loadOrder", orderNo);
        mPresenter.getOrder(orderNo);
    }

    private void reset() {
        // Removes every card and hides the detail area and all bottom actions, leaving only the
        // progress indicator until the next onOrder arrives.
        mView.content.removeAllViews();
        AppUtils.show(mView.progress);
        AppUtils.gone(mView.detail, mView.refundBottom, mView.fun, mView.fun1);
    }

    /**
     * Rebuilds the header (status text, description, icon) and the card list from mOrder. It is
     * the single place that decides which cards and buttons a given order state gets.
     */
    private void initStatus() {
        mView.detail.setVisibility(View.VISIBLE);
        mView.progress.setVisibility(View.GONE);
        // initStatus runs again after every successful reload (update, onNewIntent). Without this
        // clear, every card would be appended a second time. The bottom actions are hidden too, so
        // only the ones the new status shows stay visible.
        mView.content.removeAllViews();
        AppUtils.gone(mView.refundBottom, mView.fun, mView.fun1);
        RefundInfo refund = mOrder.getRefund();
        // Refund info takes precedence over the order status: an order with a refund record shows
        // only the refund flow, whatever its status string says.
        if (refund != null) {
            hide(mView.fun, mView.fun1);
            addRefundContent(mOrder.getRefund());
        } else {
            // Status strings not matched below add no cards and set no header text, so the screen
            // shows the detail area with an empty list.
            switch (mOrder.getStatus()) {
                case "UNPAID":
                    mView.status.setText(R.string.order_status_unpaid);
                    mView.describe.setText(R.string.order_describe_unpaid);
                    mView.statusIcon.setImageResource(R.drawable.ic_wait_deliver);
                    // Only an unpaid order shows the address card with its change-address action,
                    // together with the pay and cancel buttons.
                    addAddress(true);
                    addCommodity(false);
                    addDetailResult();
                    showOrderButton();
                    break;
                case "PAID":
                    mView.status.setText(R.string.order_status_paid);
                    mView.describe.setText(R.string.order_describe_paid);
                    mView.statusIcon.setImageResource(R.drawable.ic_wait_deliver);
                    addAddress(true);
                    // From PAID on, the commodity card shows its refund entry; UNPAID, COMPLETED
                    // and CANCELLED pass false and hide it.
                    addCommodity(true);
                    addDetailResult();
                    break;
                case "SHIPPED":
                    mView.status.setText(R.string.order_status_shipped);
                    mView.describe.setText(R.string.order_describe_shipped);
                    mView.statusIcon.setImageResource(R.drawable.ic_waiting_receipt);
                    // A shipped order shows the logistics card in place of the plain address card;
                    // that card also triggers the tracking lookup answered by onLogistics.
                    addLogistics();
                    addCommodity(true);
                    addDetailResult();
                    showReceiptButton();
                    break;
                case "COMPLETED":
                    mView.status.setText(R.string.order_status_completed);
                    mView.describe.setText(R.string.order_describe_completed);
                    addAddress(false);
                    addCommodity(false);
                    addDetailResult();
                    showBottomButton();
                    break;
                case "CANCELLED":
                    mView.status.setText(R.string.order_status_cancelled);
                    mView.describe.setText(R.string.order_describe_cancelled);
                    mView.statusIcon.setImageResource(R.drawable.ic_order_cannelled);
                    addAddress(false);
                    addCommodity(false);
                    addDetailResult();
                    showBottomButton();
                    break;
            }
        }
    }

    /**
     * Marks the data as changed and requests the same order again. The resulting onOrder call
     * reruns initStatus, which redraws everything for the new state.
     */
    private void update() {
        Lig.d("update");
        mDataChanged = true;
        mPresenter.getOrder(mOrder.getOrderNo());
    }

    /**
     * An order with a reservation gets a reservation card followed by a price summary card; an
     * order without one gets the combined detail card instead.
     */
    private void addDetailResult() {
        Reservation reservation = mOrder.getReservation();
        if (reservation == null) {
            addDetail();
        } else {
            addReservation(reservation);
            addResult();
        }
    }

    @SuppressLint("SetTextI18n")
    private void addLogistics() {
        ViewOrderLogisticsBinding logistics = ViewOrderLogisticsBinding.inflate(getLayoutInflater());
        // Gives the card a known id so onLogistics can locate it later, because the tracking
        // result arrives asynchronously after this method returns.
        logistics.getRoot().setId(R.id.top_bar);
        logistics.name.setText(mOrder.getConsignee());
        logistics.phoneNumber.setText(mOrder.getPhone());
        logistics.address.setText(String.format("%s%s", mOrder.getArea(), mOrder.getAddress()));
        addCard(logistics.getRoot());
        final LogisticsInfo logisticsInfo = mOrder.getLogistics();
        // Tracking is requested only when the order carries logistics info. Without it, the state
        // fields keep whatever the layout defines.
        if (logisticsInfo != null) {
            ExpressBirdRequest param = new ExpressBirdRequest();
            param.setOrderCode(mOrder.getOrderNo());
            param.setShipperCode(logisticsInfo.getExpressType());
            param.setLogisticCode(logisticsInfo.getExpressNo());
            param.setCustomerName(logisticsInfo.getCustomerName());
            mPresenter.getLogistics(param);
        }
    }


    @IListener(PointsContract.View.class)
    public void onLogistics(ExpressBirdResult result) {
        mView.progress.setVisibility(View.GONE);
        AnimationHelper.show(mView.content);
        // Rebinds to the logistics card that is already on screen instead of inflating a new one,
        // so the text lands on the visible card.
        ViewOrderLogisticsBinding logistics = ViewOrderLogisticsBinding.bind(findViewById(R.id.top_bar));
        // On success the state code is turned into text by AppUtils.getLogisticsState and the
        // tracking code is shown. Otherwise a no-logistics message replaces the state.
        if (result.isSuccess()) {
            logistics.logisticsState.setText(AppUtils.getLogisticsState(result.getState()));
            logistics.logisticsLocation.setText(result.getLogisticCode());
        } else {
            logistics.logisticsState.setText(R.string.no_logistics);
        }
    }

    @SuppressLint("SetTextI18n")
    private void addAddress(boolean showModify) {
        ViewOrderAddressBinding address = ViewOrderAddressBinding.inflate(getLayoutInflater());
        address.name.setText(mOrder.getConsignee());
        address.phoneNumber.setText(mOrder.getPhone());
        address.address.setText(String.format("%s%s", mOrder.getArea(), mOrder.getAddress()));
        if (showModify) {
            address.changeAddress.setVisibility(View.VISIBLE);
            // Tapping anywhere on the card, not just the label, opens the address picker through
            // mLauncher.
            address.getRoot().setOnClickListener(this::changeAddress);
        }
        addCard(address.getRoot());
    }

    /**
     * The refund flag only toggles the refund view's visibility. The card itself opens the
     * commodity page, and the business label opens the shop tab of the main screen.
     */
    private void addCommodity(boolean refund) {
        ViewOrderCommodityBinding commodity = ViewOrderCommodityBinding.inflate(getLayoutInflater());
        commodity.getRoot().setOnClickListener(this::seeCommodity);
        commodity.refund.setVisibility(refund ? View.VISIBLE : View.GONE);
        commodity.commodityName.setText(mOrder.getProductName());
        commodity.business.setText(R.string.my_shop);
        commodity.price.setText(yuan(mOrder.getPrice()));
        commodity.business.setOnClickListener(this::goShop);
        // Both the placeholder and the error image use the default commodity drawable, so a
        // missing or failed image URL still shows a picture.
        Glide.with(commodity.getRoot().getContext())
                .load(mOrder.getProductImg())
                .placeholder(R.drawable.img_commodity_def)
                .error(R.drawable.img_commodity_def)
                .centerCrop()
                .into(commodity.commodityIcon);
        addCard(commodity.getRoot());
    }

    @SuppressLint("SetTextI18n")
    private void addDetail() {
        ViewOrderDetailBinding detail = ViewOrderDetailBinding.inflate(getLayoutInflater());
        detail.orderNumber.setText(mOrder.getOrderNo());
        detail.createTime.setText(formatTime(mOrder.getCreateTime()));
        detail.pay.setText("UNPAID".equals(mOrder.getStatus()) ? R.string.should_pay : R.string.actual_pay);
        Payment payment = mOrder.getPayment();
        // Without a payment record the three price fields keep their layout defaults; the card is
        // still added.
        if (payment != null) {
            Lig.d("payment", payment.getPayIntegral());
            detail.totalPrice.setText(yuan(mOrder.getTotalPrice()));
            // Points are converted to money at 100 points per unit, so 250 points shows as 2.50
            // next to the total and the amount actually paid.
            detail.priceOfPoints.setText(yuan(payment.getPayIntegral() * 0.01F));
            detail.resultPrice.setText(yuan(payment.getPayAmount()));
        }
        addCard(detail.getRoot());
    }

    /**
     * Shows the order number and creation time together with the reservation's time, phone and
     * address; both times are trimmed by formatTime.
     */
    private void addReservation(Reservation reservation) {
        ViewOrderReservationBinding bind = ViewOrderReservationBinding.inflate(getLayoutInflater());
        bind.orderNumber.setText(mOrder.getOrderNo());
        bind.createTime.setText(formatTime(mOrder.getCreateTime()));
        bind.time.setText(formatTime(reservation.getTime()));
        bind.phone.setText(reservation.getPhone());
        bind.address.setText(reservation.getAddress());
        addCard(bind.getRoot());
    }

    /**
     * The same price breakdown as addDetail, on a separate card that follows the reservation card.
     */
    private void addResult() {
        ViewOrderResultBinding bind = ViewOrderResultBinding.inflate(getLayoutInflater());
        Payment payment = mOrder.getPayment();
        bind.pay.setText("UNPAID".equals(mOrder.getStatus()) ? R.string.should_pay : R.string.actual_pay);
        if (payment != null) {
            bind.totalPrice.setText(yuan(mOrder.getTotalPrice()));
            bind.priceOfPoints.setText(yuan(payment.getPayIntegral() * 0.01F));
            bind.resultPrice.setText(yuan(payment.getPayAmount()));
        }
        addCard(bind.getRoot());
    }

    /**
     * Chooses the progress bar by refund kind: a four-step bar with the in-refund title when
     * isRefund is true, otherwise a five-step bar with the in-return title.
     */
    private void addRefundStatus(RefundInfo refund) {
        if (refund.isRefund()) {
            ViewOrderRefundStatusBinding bind = ViewOrderRefundStatusBinding.inflate(getLayoutInflater());
            refundStatus(bind, refund.getStatus());
            bind.status.setText(R.string.in_refund);
            addCard(bind.getRoot());
        } else {
            ViewOrderRefundReturnStatusBinding bind = ViewOrderRefundReturnStatusBinding.inflate(getLayoutInflater());
            returnStatus(bind, refund.getStatus());
            bind.status.setText(R.string.in_return);
            addCard(bind.getRoot());
        }
    }

    /**
     * Builds the refund flow for refund status 0 to 4; any other status adds no cards. The header
     * uses the refund kind word inside its formatted texts.
     */
    private void addRefundContent(RefundInfo refund) {
        boolean isRefund = refund.isRefund();
        // Picks the word inserted into the status strings: the return-commodity text when isRefund
        // is true, otherwise the refund text.
        String what = getString(refund.isRefund()? R.string.return_commodity :R.string.refund);
        mView.describe.setVisibility(View.VISIBLE);
        // Status 0 and 1 show the pending cards and the refund bottom bar, 2 adds the return
        // address, 3 adds express and tracking cards, and 4 shows the completed amount.
        switch (refund.getStatus()) {
            case 0:
            case 1:
                if (refund.getStatus() == 0) {
                    mView.status.setText(getString(R.string.refund_status_0, what));
                } else {
                    mView.status.setText(getString(R.string.refund_status_1, what));
                }
                mView.describe.setText(getString(R.string.refund_leave_time, 5, 3, 20));
                mView.describe.setVisibility(View.GONE);
                addRefundStatus(refund);
                addCommodity(false);
                addRefund(refund);
                showRefundBottomBar();
                break;
            // At status 2 the address card carries the revoke and add-logistics actions, followed
            // by the refund detail card with the product colour.
            case 2:
                if (isRefund) {
                    mView.status.setText(R.string.refund_status_2_refund);
                } else {
                    mView.status.setText(R.string.refund_status_2_return);
                }
                mView.describe.setText(getString(R.string.refund_leave_time, 3, 3, 40));
                addRefundStatus(refund);
                addRefundAddress();
                addRefundCommodity(refund);
                break;
            // Status 3 adds an express card and a tracking list card before the refund detail
            // card.
            case 3:
                mView.status.setText(R.string.refund_status_3);
                mView.describe.setText(getString(R.string.refund_leave_time, 2, 3, 40));
                mView.describe.setVisibility(View.GONE);
                addRefundStatus(refund);
                addRefundExpress();
                addRefundLogistics();
                addRefundCommodity(refund);
                break;
            // The completed state shows the refunded amount card first, then the commodity and
            // refund detail cards as in the pending states.
            case 4:
                mView.status.setText(getString(R.string.refund_status_4, what));
                mView.describe.setText(R.string.refund_complete);
                addRefundStatus(refund);
                addRefundSuccess(refund);
                addCommodity(false);
                addRefund(refund);
                break;
        }
    }

    /**
     * Shows the order's consignee, phone and address, without the area prefix. Its buttons revoke
     * the refund or open the screen for entering return logistics.
     */
    private void addRefundAddress() {
        ViewOrderRefundAddressBinding address = ViewOrderRefundAddressBinding.inflate(getLayoutInflater());
        address.name.setText(mOrder.getConsignee());
        address.phone.setText(mOrder.getPhone());
        address.address.setText(mOrder.getAddress());
        address.revoke.setOnClickListener(this::revoke);
        address.logistics.setOnClickListener(this::refundLogistics);
        addCard(address.getRoot());
    }

    private void addRefundExpress() {
        ViewOrderRefundExpressBinding bind = ViewOrderRefundExpressBinding.inflate(getLayoutInflater());
        addCard(bind.getRoot());
    }

    /**
     * The list gets an adapter created empty here and a vertical layout; nothing in this method
     * adds tracking entries to it.
     */
    private void addRefundLogistics() {
        ViewOrderRefundLogisticsBinding bind = ViewOrderRefundLogisticsBinding.inflate(getLayoutInflater());
        LogisticsAdapter adapter = new LogisticsAdapter();
        bind.list.setAdapter(adapter);
        bind.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addCard(bind.getRoot());
    }

    @SuppressLint("SetTextI18n")
    private void addRefundCommodity(RefundInfo refund) {
        ViewOrderRefundCommodityBinding bind = ViewOrderRefundCommodityBinding.inflate(getLayoutInflater());
        bind.refundNumber.setText(refund.getOrderNo());
        bind.refundType.setText(getRefundType(refund.getRefundType()));
        bind.refundAmount.setText(yuan(refund.getRefundAmount()));
        bind.refundReason.setText(refund.getReason());
        bind.refundTime.setText(formatTime(refund.getCreateTime()));
        bind.describe.setText(refund.getRefundReasonRemark());
        // The spec line is formatted from a fixed 1 and the order's product colour.
        bind.commodityInfo.setText(getString(R.string.commodity_specifications, 1, mOrder.getProductColor()));
        addRefundImages(bind.list, refund);
        addCard(bind.getRoot());
    }

    /**
     * Refund detail card used in states 0, 1 and 4; it shares its field mapping and photo strip
     * with addRefundCommodity.
     */
    private void addRefund(RefundInfo refund) {
        ViewOrderRefundBinding bind = ViewOrderRefundBinding.inflate(getLayoutInflater());
        bind.refundNumber.setText(refund.getOrderNo());
        bind.refundType.setText(getRefundType(refund.getRefundType()));
        bind.refundAmount.setText(yuan(refund.getRefundAmount()));
        bind.refundReason.setText(refund.getReason());
        bind.refundTime.setText(formatTime(refund.getCreateTime()));
        bind.describe.setText(refund.getRefundReasonRemark());
        addRefundImages(bind.list, refund);
        addCard(bind.getRoot());
    }

    /**
     * The photo strip stays in its layout visibility when there are no photos. Otherwise it
     * becomes a horizontal list whose taps open a full-screen preview.
     */
    private void addRefundImages(RecyclerView list, RefundInfo refund) {
        List<String> photos = refund.getPhotos();
        if (!AppUtils.isEmpty(photos)) {
            RefundImageAdapter adapter = new RefundImageAdapter(refund.getPhotos());
            // The same list instance backs both the adapter and the click handler, so the tapped
            // position indexes the photos the preview receives.
            adapter.setOnItemClickListener(new OnPhotoItemClick(photos));
            list.setVisibility(View.VISIBLE);
            list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // Item decoration is added each time this runs. Each inflated card brings its own
            // RecyclerView, so one list gets one decoration.
            list.addItemDecoration(ListItemDecoration.horizontal(4));
            list.setAdapter(adapter);
        }
    }

    @SuppressLint("SetTextI18n")
    private void addRefundSuccess(RefundInfo refund) {
        ViewOrderRefundCompleteBinding bind = ViewOrderRefundCompleteBinding.inflate(getLayoutInflater());
        bind.amount.setText(yuan(refund.getRefundAmount()));
        addCard(bind.getRoot());
    }

    /**
     * Stacks a card full width in the content column. Every card after the first gets a 10dp top
     * margin; at density 2.0 that is 20 px, so the first card sits flush.
     */
    private void addCard(View card) {
        float density = getResources().getDisplayMetrics().density;
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mView.content.getChildCount() > 0) {
            params.topMargin = (int) (10 * density);
        }
        mView.content.addView(card, params);
    }

    /**
     * Unpaid orders: the primary button opens payment, and the secondary one asks to confirm
     * cancelling the order.
     */
    private void showOrderButton() {
        mView.fun.setVisibility(View.VISIBLE);
        mView.fun.setText(R.string.fun_pay);
        mView.fun.setOnClickListener(this::pay);
        mView.fun1.setVisibility(View.VISIBLE);
        mView.fun1.setText(R.string.fun_cancel);
        mView.fun1.setOnClickListener(this::cancel);
    }

    /**
     * Shipped orders get a single confirm-receipt action; the secondary button is hidden so no
     * stale action from an earlier state remains.
     */
    private void showReceiptButton() {
        mView.fun.setVisibility(View.VISIBLE);
        mView.fun.setText(R.string.fun_receipt);
        mView.fun.setOnClickListener(this::receipt);
        mView.fun1.setVisibility(View.GONE);
    }

    /**
     * Opens the address list in choose mode with the "addressId" extra set to -1. The picked
     * address comes back to onActivityResult(ActivityResult).
     */
    private void changeAddress(View v) {
        Intent intent = new Intent(this, AddressListActivity.class);
        intent.putExtra("choose", true);
        intent.putExtra("addressId", -1);
        mLauncher.launch(intent);
    }

    /**
     * Rebuilds a Commodity from the order's product fields (id, name, price, image, creation time)
     * so the product page can open without another lookup.
     */
    private void seeCommodity(View v) {
        Commodity commodity = new Commodity();
        commodity.setId(mOrder.getProductId());
        commodity.setName(mOrder.getProductName());
        commodity.setPrice(mOrder.getPrice());
        commodity.setImg(mOrder.getProductImg());
        commodity.setCreateTime(mOrder.getCreateTime());
        Intent intent = new Intent(this, CommodityActivity.class);
        intent.putExtra("commodity", commodity);
        startActivity(intent);
    }

    /**
     * Returns to the main screen with the "tag" extra set to 1. CLEAR_TOP removes screens above an
     * existing main activity instead of stacking a new one.
     */
    private void goShop(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tag", 1);
        startActivity(intent);
    }

    /**
     * Completed and cancelled orders: buy again on the primary button, delete after confirmation
     * on the secondary one.
     */
    private void showBottomButton() {
        mView.fun.setVisibility(View.VISIBLE);
        mView.fun.setText(R.string.buy_again);
        mView.fun.setOnClickListener(this::buy);
        mView.fun1.setVisibility(View.VISIBLE);
        mView.fun1.setText(R.string.fun_delete);
        mView.fun1.setOnClickListener(this::delete);
    }

    private void showRefundBottomBar() {
        mView.refundBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the refund progress steps reached so far.
     *
     * @param status 当前进度
     */
    private void refundStatus(ViewOrderRefundStatusBinding bind, int status) {
        // Status 2 fills the first two connector lines and the circles of steps 2 and 3. Step 1 is
        // never changed here, and status 0 changes nothing.
        View[] lines = new View[]{bind.lien12, bind.lien23, bind.lien34};
        View[] states = new View[]{bind.state1, bind.state2, bind.state3, bind.state4};
        // Clamped to 3 because the bar has only three connectors; any status of 3 or more fills
        // the whole bar.
        int count = Math.min(status, 3);
        for (int i = 0; i < count; i++) {
            lines[i].setBackgroundColor(0xff4ab859);
            states[i + 1].setBackgroundResource(R.drawable.ly_refund_status_circle);
        }
    }

    /**
     * Highlights the return progress steps reached so far.
     *
     * @param status 当前进度
     */
    private void returnStatus(ViewOrderRefundReturnStatusBinding bind, int status) {
        // Same filling rule as refundStatus, on a five-step bar with four connectors; the status
        // is used as the count without clamping.
        View[] lines = new View[]{bind.lien12, bind.lien23, bind.lien34, bind.lien45};
        View[] states = new View[]{bind.state1, bind.state2, bind.state3, bind.state4, bind.state5};
        int count = status;
        for (int i = 0; i < count; i++) {
            lines[i].setBackgroundColor(0xff4ab859);
            states[i + 1].setBackgroundResource(R.drawable.ly_refund_status_circle);
        }
    }

    /**
     * Prefixes a fixed symbol to the two-decimal formatted value. With the default locale's
     * grouping, 1234.5F shows as 1,234.50 after the symbol in an English locale.
     */
    private String yuan(float number) {
        return String.format("\uffe5%s", mFormat.format(number));
    }

    /**
     * Keeps only the first 19 characters, the length of a "yyyy-MM-dd HH:mm:ss" stamp, so any
     * fraction or zone suffix is dropped. Null and shorter strings are returned unchanged.
     */
    private String formatTime(String time) {
        return time != null && time.length() > 19 ? time.substring(0, 19) : time;
    }

    /**
     * Builds one tracking entry; the time must match "yyyy-MM-dd HH:mm:ss", and a string that
     * cannot be parsed throws ParseException to the caller.
     */
    private LogisticsInfo logistics(int status, String time, String describe) throws ParseException {
        LogisticsInfo logistics = new LogisticsInfo();
        logistics.setState(status);
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        if (date != null) {
            logistics.setDate(date.getTime());
        }
        logistics.setDescribe(describe);
        return logistics;
    }

    /**
     * Maps the server's refund type to display text; any other value yields an empty string. The
     * type must not be null, since a String switch throws NullPointerException on null.
     */
    private String getRefundType(String type) {
        switch (type) {
            case "RETURN":
                return getString(R.string.return_refund);
            case "REFUND":
                return getString(R.string.refund);
        }
        return "";
    }

    /**
     * Asks the presenter to revoke the refund for this order; onRevokeRefund reports the outcome
     * and closes the screen on success.
     */
    public void revoke(View v) {
        mPresenter.revokeRefund(mOrder.getOrderNo());
    }

    /**
     * Passes the whole order to the logistics-entry screen through the legacy request-code API
     * with code 56.
     */
    private void refundLogistics(View v) {
        Intent intent = new Intent(this, LogisticsAddActivity.class);
        intent.putExtra("order", mOrder);
        startActivityForResult(intent, 56);
    }

    /**
     * Opens the tracking screen with the whole order as the "order" extra.
     */
    public void logistics(View v) {
        Intent intent = new Intent(this, LogisticsActivity.class);
        intent.putExtra("order", mOrder);
        startActivity(intent);
    }

    /**
     * Request code 54 makes a RESULT_OK return from the refund screen reload the order, which then
     * takes the refund branch of initStatus.
     */
    public void refund(View v) {
        Intent intent = new Intent(this, RefundActivity.class);
        intent.putExtra("order", mOrder);
        startActivityForResult(intent, 54);
    }

    /**
     * Deletes only after confirmation. onOrderDelete closes the screen with RESULT_OK on success.
     */
    public void delete(View v) {
        new ConfirmDialog<OrderInfo>(this, mOrder)
                .setTip(R.string.tip)
                .setMessage(R.string.msg_delete_order)
                .setRight(R.string.ok, (dialog, view, info) -> mPresenter.deleteOrder(mOrder.getOrderNo()))
                .show();
    }

    /**
     * Unlike seeCommodity, only id, name and image are copied, so the product page gets no price
     * or creation time from the order.
     */
    public void buy(View v) {
        Commodity commodity = new Commodity();
        commodity.setId(mOrder.getProductId());
        commodity.setName(mOrder.getProductName());
        commodity.setImg(mOrder.getProductImg());
        Intent intent = new Intent(this, CommodityActivity.class).putExtra("commodity", commodity);
        startActivity(intent);
    }

    /**
     * Hands the order's payment record to the payment screen; request code 53 makes a successful
     * return reload the order.
     */
    private void pay(View view) {
        Intent intent = new Intent(this, OrderPaymentActivity.class);
        intent.putExtra("payment", mOrder.getPayment());
        startActivityForResult(intent, 53);
    }

    /**
     * After confirmation, the presenter marks the order received; onReceipt reloads it so the
     * screen moves to the next status.
     */
    private void receipt(View view) {
        new ConfirmDialog<>(this)
                .setTip(R.string.tip_receipt)
                .setMessage(R.string.msg_receipt_confirm)
                .setRight((dialog, dialogView, data) -> mPresenter.receipt(mOrder.getOrderNo()))
                .show();
    }

    /**
     * The dialog carries mOrder as its data item, and the confirm callback reads the order number
     * from that item.
     */
    private void cancel(View view) {
        new ConfirmDialog<>(this, mOrder)
                .setTip(R.string.tip)
                .setMessage(R.string.msg_cancel_order)
                .setRight(R.string.ok, (dialog, dialogView, info) -> mPresenter.cancelOrder(info.getOrderNo()))
                .show();
    }

    /**
     * Only the address picker uses mLauncher, so any OK result with data is treated as a chosen
     * address and sent to the presenter. onOrderAddressUpdated then reloads the order.
     */
    private void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (isResultOk(result) && data != null) {
            AddressInfo address = (AddressInfo) data.getSerializableExtra("address");
            mPresenter.updateOrderAddress(mOrder.getOrderNo(), address);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 54 || requestCode == 53) {
                update();
            }
        }
        // Called after the local handling so BaseActivity and fragments still see the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        if (mDataChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @IListener(PointsContract.View.class)
    public void onOrder(Result<OrderInfo> result) {
        if (result.success()) {
            mOrder = result.getData();
            Lig.d("result", mOrder.getStatus());
            initStatus();
        }
    }

    @IListener(PointsContract.View.class)
    public void onOrderCancel(Result<None> result) {
        if (result.success()) {
            success(R.string.cancel_success);
            setResult(RESULT_OK);
            finish();
        } else {
            fail(R.string.cancel_fail);
        }
    }

    @IListener(PointsContract.View.class)
    public void onOrderDelete(Result<None> result) {
        if (result.success()) {
            success(R.string.delete_success);
            setResult(RESULT_OK);
            finish();
        } else {
            fail(R.string.delete_fail);
        }
    }

    @IListener(PointsContract.View.class)
    public void onRevokeRefund(Result<None> result) {
        Lig.d("onRevokeRefund", result.getCode(), result.getMsg());
        if (result.success()) {
            success(R.string.revoke_success);
            setResult(RESULT_OK);
            finish();
        } else {
            fail(R.string.revoke_fail);
        }
    }

    @IListener(PointsContract.View.class)
    public void onOrderAddressUpdated(Result<None> result) {
        Lig.d("onOrderAddressUpdated", result.getCode(), result.getMsg());
        if (result.success()) {
            update();
        }
    }

    @IListener(PointsContract.View.class)
    public void onReceipt(Result<None> result) {
        Lig.d("onReceipt", result.getCode(), result.getMsg());
        if (result.success()) {
            toast(R.string.msg_receipt_success);
            update();
        } else {
            toast(R.string.error_receipt);
        }
    }

    /**
     * Opens the tapped refund photo in the image picker library's preview screen. The captured
     * list is the same one the strip's adapter shows.
     */
    private class OnPhotoItemClick implements BaseAdapter.OnItemClickListener<String> {
        private final List<String> photos;

        public OnPhotoItemClick(List<String> photos) {
            this.photos = photos;
        }

        @Override
        public void onClick(View view, String item, int position) {
            initialImagePicker();
            ArrayList<ImageItem> images = new ArrayList<>(photos.size());
            for (String photo : photos) {
                images.add(new ImageItem(photo));
            }
            int size = images.size();
            // The list is stored under the key passed here, and the preview is then started at the
            // tapped index in browse mode.
            DataHolder.getInstance().save("dh_current_image_folder_items", images);
            Intent intent = new Intent(OrderDetailActivity.this, ImagePreviewActivity.class);
            // The modulo keeps the index inside the list. The size is never zero here, because
            // addRefundImages installs this listener only for a non-empty list.
            intent.putExtra("selected_image_position", position % size);
            intent.putExtra("extra_browse", true);
            startActivity(intent);
        }

        /**
         * Reconfigures the shared ImagePicker singleton on every tap, so the preview uses
         * CenterGlideImageLoader whatever another screen set before.
         */
        private void initialImagePicker() {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new CenterGlideImageLoader());//设置图片加载器
            imagePicker.setMultiMode(true);
            imagePicker.setShowCamera(true);                      //显示拍照按钮
            imagePicker.setCrop(false);                           //不裁剪
            imagePicker.setSaveRectangle(false);                   //是否按矩形区域保存
            imagePicker.setSelectLimit(3);    //选中数量限制
        }
    }
}
