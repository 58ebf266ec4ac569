/*
 * Shows the delivery progress of one order using two requests. onLoad asks the presenter for the
 * order named by the intent's OrderInfo, and onOrder turns its logistics data into an
 * ExpressBirdRequest. onLogistics then shows the tracking number, the state and the trace list.
 * The progress view is hidden only once a logistics reply arrives, whether that reply succeeded or
 * not.
 */
package com.normevex.sleepbutler.ui.points;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.api.bird.ExpressBirdRequest;
import com.normevex.sleepbutler.api.bird.ExpressBirdResult;
import com.normevex.sleepbutler.api.bird.Trace;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityLogisticsBinding;
import com.normevex.sleepbutler.model.points.LogisticsAdapter;
import com.normevex.sleepbutler.model.points.LogisticsInfo;
import com.normevex.sleepbutler.model.points.OrderInfo;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.tool.AnimationHelper;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;

import java.util.Collections;
import java.util.List;

import pers.lic.mvp.api.IListener;

public class LogisticsActivity extends BaseActivity<ActivityLogisticsBinding, PointsContract.Presenter> {

    /**
     * Comes from the intent under "order" and is replaced by the fetched order in onOrder; only
     * its order number is used before then.
     */
    private OrderInfo mOrder;
    private final LogisticsAdapter mAdapter = new LogisticsAdapter();

    @Override
    protected void onInit() {
        mOrder = (OrderInfo) getIntent().getSerializableExtra("order");
    }

    @Override
    protected void onInitView() {
        mView.list.setAdapter(mAdapter);
        mView.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onLoad() {
        mPresenter.getOrder(mOrder.getOrderNo());
    }

    @IListener(PointsContract.View.class)
    public void onOrder(Result<OrderInfo> result) {
        Lig.d("onOrder", result.getCode(), result.getMsg());
        if (result.success()) {
            mOrder = result.getData();
            // An order without logistics data makes no second request, and onLogistics is not
            // reached.
            LogisticsInfo logistics = mOrder.getLogistics();
            if (logistics != null) {
                Lig.d("logistics", logistics.getExpressType(), logistics.getExpressNo(), logistics.getCustomerName());
                ExpressBirdRequest request = new ExpressBirdRequest();
                request.setOrderCode(mOrder.getOrderNo());
                request.setShipperCode(logistics.getExpressType());
                request.setLogisticCode(logistics.getExpressNo());
                request.setCustomerName(logistics.getCustomerName());
                // The reply comes back through onLogistics.
                mPresenter.getLogistics(request);
            }
        }
    }

    @IListener(PointsContract.View.class)
    public void onLogistics(ExpressBirdResult result) {
        Lig.d("onLogistics", result.isSuccess(), result.getReason(), result.getState(), result.getStateEx());
        mView.progress.setVisibility(View.GONE);
        AnimationHelper.show(mView.content);
        if (result.isSuccess()) {
            mView.expressCode.setText(result.getLogisticCode());
            mView.state.setText(AppUtils.getLogisticsState(result.getState()));
            // A successful reply without traces shows a toast and leaves the list empty.
            if (AppUtils.isEmpty(result.getTraces())) {
                toast(R.string.no_logistics);
            } else {
                List<Trace> traces = result.getTraces();
                // Reverses the reply's own list in place, so its last trace comes first; e.g.
                // traces A, B, C show as C, B, A, and the time label shows C's accept time.
                Collections.reverse(traces);
                mAdapter.setList(traces);
                if (!AppUtils.isEmpty(traces)) {
                    mView.time.setVisibility(View.VISIBLE);
                    mView.time.setText(traces.get(0).getAcceptTime());
                }
            }
        } else {
            toast(R.string.error_get_logistics);
        }
    }
}
