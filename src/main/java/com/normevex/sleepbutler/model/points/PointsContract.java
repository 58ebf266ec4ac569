/*
 * Declares the MVP contract for the points, shop, order, address and logistics screens, tying one
 * Presenter, one View and one Model interface together. A screen calls a Presenter method, the
 * Presenter asks the Model for data, and the outcome comes back through the matching View
 * callback. Most Model methods return an RxJava Observable of a Result, while updatePoints and
 * getExpressCodes return a Result directly, so the Presenter has to run them itself. The @Impl
 * annotations name PointsPresenter and PointsModel as the classes behind the Presenter and Model
 * interfaces.
 */
package com.normevex.sleepbutler.model.points;

import android.content.Context;

import com.normevex.sleepbutler.api.bird.ExpressBirdRequest;
import com.normevex.sleepbutler.api.bird.ExpressBirdResult;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.user.UserInfo;

import io.reactivex.Observable;

import java.util.List;

import pers.lic.mvp.api.IModel;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.api.Impl;

public interface PointsContract {

    /**
     * PointsPresenter implements this; each request here has a View callback that receives its
     * outcome.
     */
    @Impl(PointsPresenter.class)
    interface Presenter extends IPresenter {

        /**
         * The UserInfo is kept so that the points returned by the sign-in can be written back to
         * this user.
         */
        void signIn(UserInfo userInfo);

        /**
         * Sets the stored total to the given value rather than adding to it; the Model does the
         * write.
         */
        void updatePoints(UserInfo userInfo, int points);

        void getAdvertisements();

        void getCommodities(String category);

        void getCommodity(int id);

        /**
         * The implementation names the last parameter type and passes it unchanged into the
         * Model's type argument.
         */
        void exchange(long commodityId, int quantity, String addressId, int password);

        void getOrders();

        void getOrder(String orderId);

        void getSignInPointTasks(long userId);

        /**
         * Only the user id and the task id reach the Model; the whole task is handed back to the
         * View.
         */
        void commitPointTask(UserInfo userInfo, PointsTask pointsTask);

        void getAddressList();

        void addAddress(AddressInfo addressInfo);

        void updateAddress(AddressInfo addressInfo);

        void deleteAddress(AddressInfo addressInfo);

        void getDefaultAddress(long userId);

        void submitOrder(OrderRequest orderRequest);

        void pay(Payment payment);

        void prepay(Payment payment);

        void cancelOrder(String orderNumber);

        void reserve(Reservation reservation);

        void cancelReservation(Reservation reservation);

        void refund(RefundRequest refundRequest);

        void submitLogistics(LogisticsSubmit logisticsSubmit);

        void deleteOrder(String orderNumber);

        void revokeRefund(String orderId);

        void getLogistics(ExpressBirdRequest expressBirdRequest);

        /**
         * Needs a Context because the codes are read from app assets, not fetched from the
         * network.
         */
        void getExpressCodes(Context context);

        void queryOrderStatus(String orderNumber);

        void updateOrderAddress(String orderId, AddressInfo addressInfo);

        void receipt(String orderId);

        /**
         * Takes the local UserInfo so the server total can be compared with it; the Model call
         * itself takes no user.
         */
        void getUserPoints(UserInfo userInfo);
    }

    /**
     * Each callback receives the Result of one Presenter request, success or failure, so
     * implementations must check it themselves.
     */
    interface View extends IView {

        void onSignIn(Result<CheckInfo> result);

        void onAdvertisements(Result<List<AdvBanner>> result);

        void onCommodities(Result<List<Commodity>> result);

        void onCommodity(Result<Commodity> result);

        void onExchange(Result<None> result);

        void onOrders(Result<List<OrderInfo>> result);

        void onOrder(Result<OrderInfo> result);

        void onSignInPointTasks(Result<SignInTaskResult> result);

        /**
         * Gets the task that was committed as well as the result, so the row for that task can be
         * refreshed.
         */
        void onCommitPointTask(PointsTask result, Result<None> result1);

        void onAddressList(Result<List<AddressInfo>> result);

        void onAddAddress(Result<None> result);

        void onAddressUpdated(Result<None> result);

        /**
         * Also passes back the deleted address so the caller knows which entry to remove.
         */
        void onAddressDeleted(Result<None> result, AddressInfo addressInfo);

        void onDefaultAddress(Result<AddressInfo> result);

        /**
         * Receives the raw OrderResult, not a Result wrapper, because the Model's submitOrder
         * returns it that way.
         */
        void onOrderSubmit(OrderResult result);

        void onPay(Result<None> result);

        void onPrepay(Result<WechatPrepay> result);

        void onOrderCancel(Result<None> result);

        /**
         * Echoes the reservation that was sent together with the server's answer.
         */
        void onReservation(Reservation reservation, Result<None> result);

        void onReservationCancelled(Result<None> result);

        void onRefund(Result<None> result);

        void onLogisticsSubmit(Result<None> result);

        void onOrderDelete(Result<None> result);

        void onRevokeRefund(Result<None> result);

        /**
         * Receives the courier tracking service's own result type, not a Result.
         */
        void onLogistics(ExpressBirdResult result);

        void onExpressCodes(Result<List<ExpressCode>> result);

        void onOrderStatus(Result<None> result);

        void onOrderAddressUpdated(Result<None> result);

        void onReceipt(Result<None> result);
    }

    /**
     * PointsModel implements this; almost every call is a remote request returned as an
     * Observable.
     */
    @Impl(PointsModel.class)
    interface Model extends IModel {

        Observable<Result<CheckInfo>> signIn(long userId);

        Observable<Result<List<AdvBanner>>> getAdvertisements();

        Observable<Result<List<Commodity>>> getCommodities(String category);

        Observable<Result<Commodity>> getCommodity(int id);

        Observable<Result<None>> exchange(long commodityId, int quantity, String addressId, int type);

        /**
         * Synchronous and local: it changes the UserInfo and saves it, with no network call.
         */
        Result<None> updatePoints(UserInfo userInfo, int points);

        Observable<Result<List<OrderInfo>>> getOrders();

        Observable<Result<OrderInfo>> getOrder(String orderNumber);

        Observable<Result<SignInTaskResult>> getSignInPointTasks(long userId);

        Observable<Result<None>> commitPointTask(UserInfo userInfo, PointsTask pointsTask);

        Observable<Result<List<AddressInfo>>> getAddressList();

        Observable<Result<None>> addAddress(AddressInfo addressInfo);

        Observable<Result<None>> updateAddress(AddressInfo addressInfo);

        Observable<Result<None>> deleteAddress(AddressInfo addressInfo);

        Observable<Result<AddressInfo>> getDefaultAddress(long userId);

        /**
         * The only order call that returns an unwrapped result type.
         */
        Observable<OrderResult> submitOrder(OrderRequest orderRequest);

        Observable<Result<None>> pay(Payment payment);

        Observable<Result<WechatPrepay>> prepay(Payment payment);

        Observable<Result<None>> cancelOrder(String orderNumber);

        Observable<Result<None>> reserve(Reservation reservation);

        Observable<Result<None>> cancelReservation(Reservation reservation);

        Observable<Result<None>> refund(RefundRequest refundRequest);

        Observable<Result<None>> submitLogistics(LogisticsSubmit logisticsSubmit);

        Observable<Result<None>> deleteOrder(String orderNumber);

        Observable<Result<None>> revokeRefund(String orderId);

        /**
         * Served by the separate courier tracking API rather than the app's main Api.
         */
        Observable<ExpressBirdResult> getLogistics(ExpressBirdRequest expressBirdRequest);

        /**
         * Synchronous, because it reads a bundled asset file.
         */
        Result<List<ExpressCode>> getExpressCodes(Context context);

        Observable<Result<None>> queryOrderStatus(String orderNumber);

        Observable<Result<None>> updateOrderAddress(String orderId, AddressInfo addressInfo);

        Observable<Result<None>> receipt(String orderId);

        /**
         * Takes no user id; the request itself identifies the user.
         */
        Observable<Result<UserPoints>> getUserPoints();
    }
}
