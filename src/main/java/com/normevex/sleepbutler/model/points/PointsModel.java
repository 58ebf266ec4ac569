/*
 * Supplies data to the points Presenter, mostly by forwarding each call to the shared Api
 * singleton and returning its Observable unchanged. Three methods are different: getLogistics asks
 * ExpressBirdApi, updatePoints changes the UserInfo and saves it through AppDao, and
 * getExpressCodes parses a file bundled in the app's assets. The synchronous methods run whatever
 * thread the Presenter's transaction gives them, and nothing in this class caches results between
 * calls.
 */
package com.normevex.sleepbutler.model.points;

import android.content.Context;

import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.api.bird.ExpressBirdApi;
import com.normevex.sleepbutler.api.bird.ExpressBirdRequest;
import com.normevex.sleepbutler.api.bird.ExpressBirdResult;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.model.user.UserInfo;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stateless; every call either builds a new request or does local I/O.
 */
public class PointsModel implements PointsContract.Model {

    @Override
    public Observable<Result<CheckInfo>> signIn(long userId) {
        // Only the id is sent; the returned CheckInfo carries the points the Presenter stores
        // afterwards.
        return Api.getInstance().signIn(userId);
    }

    @Override
    public Observable<Result<List<Commodity>>> getCommodities(String type) {
        return Api.getInstance().getCommodities(type);
    }

    @Override
    public Observable<Result<List<AdvBanner>>> getAdvertisements() {
        return Api.getInstance().getAdvertisements();
    }

    @Override
    public Observable<Result<Commodity>> getCommodity(int id) {
        return Api.getInstance().getCommodity(id);
    }

    @Override
    public Observable<Result<None>> exchange(long commodityId, int quantity, String addressId, int type) {
        // The type value is passed through unchanged as the last argument to Api.exchange.
        return Api.getInstance().exchange(commodityId, quantity, addressId, type);
    }

    /**
     * Overwrites the user's total with points (it does not add), persists the row via
     * AppDao.user().update and reports success without checking the write. For example, if the
     * total was 120 and points is 130, the saved total becomes 130.
     */
    @Override
    public Result<None> updatePoints(UserInfo userInfo, int points) {
        userInfo.setUserTotalIntegral(points);
        AppDao.user().update(userInfo);
        return new Result<>(Result.CODE_SUCCESS);
    }

    @Override
    public Observable<Result<List<OrderInfo>>> getOrders() {
        return Api.getInstance().getOrders();
    }

    @Override
    public Observable<Result<OrderInfo>> getOrder(String orderNumber) {
        return Api.getInstance().getOrder(orderNumber);
    }

    @Override
    public Observable<Result<SignInTaskResult>> getSignInPointTasks(long userId) {
        return Api.getInstance().getSignInTasks(userId);
    }

    @Override
    public Observable<Result<None>> commitPointTask(UserInfo userInfo, PointsTask pointsTask) {
        // The server needs just the two ids; the points for the task are added locally by the
        // Presenter on success.
        return Api.getInstance().commitPointsTask(userInfo.getId(), pointsTask.getId());
    }

    @Override
    public Observable<Result<List<AddressInfo>>> getAddressList() {
        return Api.getInstance().getAddressList();
    }

    @Override
    public Observable<Result<None>> addAddress(AddressInfo addressInfo) {
        return Api.getInstance().addAddress(addressInfo);
    }

    @Override
    public Observable<Result<None>> updateAddress(AddressInfo addressInfo) {
        return Api.getInstance().updateAddress(addressInfo);
    }

    @Override
    public Observable<Result<None>> deleteAddress(AddressInfo addressInfo) {
        return Api.getInstance().deleteAddress(addressInfo);
    }

    @Override
    public Observable<Result<AddressInfo>> getDefaultAddress(long userId) {
        return Api.getInstance().getDefaultAddress(userId);
    }

    @Override
    public Observable<OrderResult> submitOrder(OrderRequest orderRequest) {
        // Returns the Api's OrderResult directly, matching the contract's unwrapped signature.
        return Api.getInstance().submitOrder(orderRequest);
    }

    @Override
    public Observable<Result<None>> pay(Payment payment) {
        return Api.getInstance().pay(payment);
    }

    @Override
    public Observable<Result<WechatPrepay>> prepay(Payment payment) {
        return Api.getInstance().prepay(payment);
    }

    @Override
    public Observable<Result<None>> cancelOrder(String orderNumber) {
        return Api.getInstance().cancelOrder(orderNumber);
    }

    @Override
    public Observable<Result<None>> reserve(Reservation reservation) {
        return Api.getInstance().reserve(reservation);
    }

    @Override
    public Observable<Result<None>> cancelReservation(Reservation reservation) {
        return Api.getInstance().cancelReservation(reservation);
    }

    @Override
    public Observable<Result<None>> refund(RefundRequest refundRequest) {
        return Api.getInstance().refund(refundRequest);
    }

    @Override
    public Observable<Result<None>> submitLogistics(LogisticsSubmit logisticsSubmit) {
        return Api.getInstance().submitLogistics(logisticsSubmit);
    }

    @Override
    public Observable<Result<None>> deleteOrder(String orderNumber) {
        return Api.getInstance().deleteOrder(orderNumber);
    }

    @Override
    public Observable<Result<None>> revokeRefund(String orderId) {
        return Api.getInstance().revokeRefund(orderId);
    }

    @Override
    public Observable<ExpressBirdResult> getLogistics(ExpressBirdRequest expressBirdRequest) {
        // A static call on the courier tracking client, separate from the Api singleton above.
        return ExpressBirdApi.getExpress(expressBirdRequest);
    }

    /**
     * Reads the asset named ExpressCodes one line at a time and turns each line into an
     * ExpressCode of display name and code.
     */
    @Override
    public Result<List<ExpressCode>> getExpressCodes(Context context) {
        try {
            List<ExpressCode> expressCodes = new ArrayList<>();
            InputStream is = context.getAssets().open("ExpressCodes");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String str;
            // Each line: name, tab, code
            while ((str = br.readLine()) != null) {
                String split = "\t";
                // Splits at the last tab, so any earlier tab stays inside the name; the line "Post
                // Express\tPE" gives name "Post Express" and code "PE" after trimming.
                int index = str.lastIndexOf(split.charAt(0));
                String name = str.substring(0, index).trim();
                String value = str.substring(index + 1).trim();
                expressCodes.add(new ExpressCode(name, value));
            }

            // Every line read has been added by this point, so an empty asset yields success with
            // an empty list.
            return new Result<>(Result.CODE_SUCCESS, expressCodes);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only after an IOException; the caller gets a default-constructed Result and not
        // the success code.
        return new Result<>();
    }

    @Override
    public Observable<Result<None>> queryOrderStatus(String orderNumber) {
        return Api.getInstance().queryOrderStatus(orderNumber);
    }

    @Override
    public Observable<Result<None>> updateOrderAddress(String orderId, AddressInfo addressInfo) {
        return Api.getInstance().updateOrderAddress(orderId, addressInfo);
    }

    @Override
    public Observable<Result<None>> receipt(String orderId) {
        return Api.getInstance().receipt(orderId);
    }

    @Override
    public Observable<Result<UserPoints>> getUserPoints() {
        // No user is passed; the Presenter compares the returned total with its own UserInfo.
        return Api.getInstance().getUserPoints();
    }

    /**
     * Does nothing until the user's record list has at least 70 entries. After that it looks at
     * entries shaped like yyyy-MM-dd, takes characters 5 and 6 (the MM field) as a number and
     * compares it with Calendar.MONTH, which is zero-based (January is 0).
     */
    private void checkSize(UserInfo userInfo) {
        int size = 70;
        List<String> list = userInfo.getRecordList();
        if (list.size() >= size) {
            int num = Calendar.getInstance().get(Calendar.MONTH);
            try {
                List<String> recordList = userInfo.getRecordList();
                for (String s : list) {
                    if (s.matches("\\d{4}-\\d{2}-\\d{2}")) {
                        if (Integer.parseInt(s.substring(5, 7)) == num) {
                            recordList.add(s);
                        }
                    }
                }

                userInfo.setRecordList(recordList);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
