/*
 * Serves the points screens by running each Model request inside a transaction from BasePresenter
 * and passing the result to the matching View callback. Plain beginTransaction is used for quiet
 * loads, beginTransactionSequential takes a string resource for the message shown with
 * user-started actions, and two other variants are used for a few list loads. Sign-in, task
 * commits and the server refresh in getUserPoints all end in updatePoints, which saves the new
 * total through the Model and then tells all views through onTotalSignIn. The View and Model come
 * from the inherited view and model fields.
 */
package com.normevex.sleepbutler.model.points;

import android.content.Context;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.api.bird.ExpressBirdRequest;
import com.normevex.sleepbutler.base.BasePresenter;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.tool.Lig;

import pers.lic.mvp.transact.Params;

public class PointsPresenter extends BasePresenter<PointsContract.Model, PointsContract.View>
        implements PointsContract.Presenter {

    @Override
    public void signIn(UserInfo userInfo) {
        // The userInfo is handed to onSignIn along with the result, so the points can be saved for
        // this same user.
        beginTransactionSequential(R.string.msg_checking_in).execute(model.signIn(userInfo.getId()))
                .result(userInfo, this::onSignIn);
    }

    /**
     * The View always gets the result first. The total is saved when the sign-in succeeds and also
     * when the code is -1, and in both cases the CheckInfo's points become the new total.
     */
    private void onSignIn(UserInfo userInfo, Result<CheckInfo> result) {
        view.onSignIn(result);
        if (result.success() || result.getCode() == -1) {
            updatePoints(userInfo, result.getData().getPoints());
        }
    }

    @Override
    public void getAdvertisements() {
        beginTransaction().execute(model.getAdvertisements())
                .result(result -> view.onAdvertisements(result));
    }

    @Override
    public void getCommodities(String type) {
        // The only method that uses the cancel-last transaction variant.
        beginTransactionCancelLastDef().execute(model.getCommodities(type))
                .result(result -> view.onCommodities(result));
    }

    @Override
    public void getCommodity(int id) {
        beginTransaction().execute(model.getCommodity(id))
                .result(result -> view.onCommodity(result));
    }

    @Override
    public void exchange(long commodityId, int quantity, String addressId, int type) {
        beginTransaction().execute(model.exchange(commodityId, quantity, addressId, type))
                .result(result -> view.onExchange(result));
    }

    @Override
    public void updatePoints(UserInfo userInfo, int points) {
        // The Model call is synchronous, so it is passed as a function with its arguments and runs
        // inside the transaction. Every view, not just this one, is then notified through
        // views().onTotalSignIn.
        beginTransaction().execute(userInfo, points, (u, p) -> model.updatePoints(u, p))
                .result(result -> views().onTotalSignIn());
    }

    @Override
    public void getOrders() {
        beginTransaction().execute(model.getOrders())
                .result(result -> view.onOrders(result));
    }

    @Override
    public void getOrder(String orderNumber) {
        beginTransactionMessageDef().execute(model.getOrder(orderNumber))
                .result(result -> view.onOrder(result));
    }

    @Override
    public void getSignInPointTasks(long userId) {
        beginTransactionMessageDef().execute(model.getSignInPointTasks(userId))
                .result(result -> view.onSignInPointTasks(result));
    }

    @Override
    public void commitPointTask(UserInfo userInfo, PointsTask pointsTask) {
        // Both the user and the task are needed after the request, so they are bundled into Params
        // and passed to onCommitPointTask.
        beginTransactionSequential(R.string.msg_commit_point_task)
                .execute(model.commitPointTask(userInfo, pointsTask))
                .result(new Params(userInfo, pointsTask), this::onCommitPointTask);
    }

    private void onCommitPointTask(Params<UserInfo, PointsTask> params, Result<None> result) {
        UserInfo userInfo = params.getParam1();
        PointsTask pointsTask = params.getParam2();
        if (result.success()) {
            // The new total is the local total plus the task reward; with 120 points and a
            // 10-point task it becomes 130. The task's state is set to 1 right away, while the
            // save runs in its own transaction.
            updatePoints(params.getParam1(), userInfo.getUserTotalIntegral() + pointsTask.getPoints());
            pointsTask.setState(1);
        }
        // Called whether or not the commit succeeded, so the View can refresh the row either way.
        view.onCommitPointTask(pointsTask, result);
    }

    @Override
    public void getAddressList() {
        beginTransactionMessageDef().execute(model.getAddressList())
                .result(result -> view.onAddressList(result));
    }

    @Override
    public void addAddress(AddressInfo addressInfo) {
        beginTransactionSequential(R.string.msg_adding_address).execute(model.addAddress(addressInfo))
                .result(result -> view.onAddAddress(result));
    }

    @Override
    public void updateAddress(AddressInfo addressInfo) {
        beginTransactionSequential(R.string.msg_updating_address).execute(model.updateAddress(addressInfo))
                .result(result -> view.onAddressUpdated(result));
    }

    @Override
    public void deleteAddress(AddressInfo addressInfo) {
        beginTransactionSequential(R.string.msg_deleting_address).execute(model.deleteAddress(addressInfo))
                .result(addressInfo, (a, r) -> view.onAddressDeleted(r, a));
    }

    @Override
    public void getDefaultAddress(long userId) {
        beginTransaction().execute(model.getDefaultAddress(userId))
                .result(result -> view.onDefaultAddress(result));
    }

    @Override
    public void submitOrder(OrderRequest orderRequest) {
        beginTransactionSequential(R.string.msg_submit_order).execute(model.submitOrder(orderRequest))
                .result(result -> view.onOrderSubmit(result));
    }

    @Override
    public void pay(Payment payment) {
        beginTransaction().execute(model.pay(payment))
                .result(result -> view.onPay(result));
    }

    @Override
    public void prepay(Payment payment) {
        beginTransaction().execute(model.prepay(payment))
                .result(result -> view.onPrepay(result));
    }

    @Override
    public void cancelOrder(String orderNumber) {
        beginTransactionSequential(R.string.request_cancel_order).execute(model.cancelOrder(orderNumber))
                .result(result -> view.onOrderCancel(result));
    }

    @Override
    public void reserve(Reservation reservation) {
        // The reservation is passed back to the View together with the server result.
        beginTransactionSequential(R.string.request_reserve).execute(model.reserve(reservation))
                .result(reservation, (r1, r2) -> view.onReservation(r1, r2));
    }

    @Override
    public void cancelReservation(Reservation reservation) {
        beginTransactionSequential(R.string.request_cancel_reserve).execute(model.cancelReservation(reservation))
                .result(result -> view.onReservationCancelled(result));
    }

    @Override
    public void refund(RefundRequest refundRequest) {
        beginTransactionSequential(R.string.request_refund).execute(model.refund(refundRequest))
                .result(result -> view.onRefund(result));
    }

    @Override
    public void submitLogistics(LogisticsSubmit logisticsSubmit) {
        beginTransactionSequential(R.string.submitting_logistics).execute(model.submitLogistics(logisticsSubmit))
                .result(result -> view.onLogisticsSubmit(result));
    }

    @Override
    public void deleteOrder(String orderNumber) {
        beginTransactionSequential(R.string.request_delete_order).execute(model.deleteOrder(orderNumber))
                .result(result -> view.onOrderDelete(result));
    }

    @Override
    public void revokeRefund(String orderId) {
        beginTransactionSequential(R.string.msg_requesting).execute(model.revokeRefund(orderId))
                .result(result -> view.onRevokeRefund(result));
    }

    @Override
    public void getLogistics(ExpressBirdRequest expressBirdRequest) {
        beginTransaction().execute(model.getLogistics(expressBirdRequest))
                .result(result -> view.onLogistics(result));
    }

    @Override
    public void getExpressCodes(Context context) {
        // The asset read is synchronous, so it runs as a function of the context inside the
        // transaction, not as an Observable.
        beginTransaction().execute(context, c -> model.getExpressCodes(c))
                .result(result -> view.onExpressCodes(result));
    }

    @Override
    public void queryOrderStatus(String orderNumber) {
        beginTransaction().execute(model.queryOrderStatus(orderNumber))
                .result(result -> view.onOrderStatus(result));
    }

    @Override
    public void updateOrderAddress(String orderId, AddressInfo addressInfo) {
        beginTransaction().execute(model.updateOrderAddress(orderId, addressInfo))
                .result(view::onOrderAddressUpdated);
    }

    @Override
    public void receipt(String orderId) {
        beginTransaction().execute(model.receipt(orderId))
                .result(view::onReceipt);
    }

    @Override
    public void getUserPoints(UserInfo userInfo) {
        beginTransaction().execute(model.getUserPoints())
                .result(result -> onUserPoints(userInfo, result));
    }

    /**
     * Logs the result code and message, then on success saves the server total only if it differs
     * from the local one. For example, 200 from the server against 180 locally causes
     * updatePoints(200), while an equal value or a failed request writes nothing.
     */
    private void onUserPoints(UserInfo userInfo, Result<UserPoints> result) {
        Lig.d("onUserPoints", result.getCode(), result.getMsg());
        if (result.success()) {
            int points = result.getData().getTotalIntegral();
            Lig.d("points", points);
            if (points != userInfo.getUserTotalIntegral()) {
                updatePoints(userInfo, points);
            }
        }
    }
}
