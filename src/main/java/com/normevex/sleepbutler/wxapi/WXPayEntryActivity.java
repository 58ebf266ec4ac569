/*
 * Receives WeChat SDK callbacks and forwards payment results to OrderPaymentActivity. Both
 * onCreate and onNewIntent hand the incoming intent to the IWXAPI, which calls back onReq or
 * onResp on this activity. onResp relays pay responses and then closes this activity.
 */
package com.normevex.sleepbutler.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.ui.points.OrderPaymentActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

        try {
            Intent intent = getIntent();
            // handleIntent reads the SDK's extras and calls onReq or onResp; if it throws, the
            // error is only printed and finish is never reached.
            mApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls return this callback rather than the one that first
        // created the activity.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Lig.d("onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        Lig.d("onResp", resp.getType(), resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(this, OrderPaymentActivity.class);
            // CLEAR_TOP brings an existing OrderPaymentActivity in the task forward and closes the
            // activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("type", 0);
            // The receiver gets type 0 plus the SDK's raw errCode.
            intent.putExtra("code", resp.errCode);
            startActivity(intent);
        }
        // Runs for every response type, not only pay responses, so the screen closes after any
        // callback.
        finish();
    }
}
