/*
 * Wraps the app's server endpoints so that each method sends one HTTP call and hands back the
 * decoded response. Every method passes its endpoint constant to the private request helper, which
 * starts a fresh OkGoRequest carrying the current token header. The method then adds form fields,
 * a JSON body or files, and finishes with post, get or postExecute. post and get return an RxJava
 * Observable of the decoded type, while postExecute returns the decoded value directly. The only
 * mutable state is the token, held by the single instance that getInstance returns and read each
 * time a request is built.
 */
package com.normevex.sleepbutler.api;

import com.normevex.sleepbutler.base.AppGson;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.bmi.BmiInfo;
import com.normevex.sleepbutler.model.breath.BreathCharts;
import com.normevex.sleepbutler.model.breath.BreathReport;
import com.normevex.sleepbutler.model.breath.BreathReportDetail;
import com.normevex.sleepbutler.model.breath.BreathTime;
import com.normevex.sleepbutler.model.device.BindResult;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.device.UpgradeResult;
import com.normevex.sleepbutler.model.family.FamilyMember;
import com.normevex.sleepbutler.model.family.FamilyMemberDetail;
import com.normevex.sleepbutler.model.login.LoginResult;
import com.normevex.sleepbutler.model.points.AddressInfo;
import com.normevex.sleepbutler.model.points.AdvBanner;
import com.normevex.sleepbutler.model.points.CheckInfo;
import com.normevex.sleepbutler.model.points.Commodity;
import com.normevex.sleepbutler.model.points.LogisticsSubmit;
import com.normevex.sleepbutler.model.points.OrderInfo;
import com.normevex.sleepbutler.model.points.OrderRequest;
import com.normevex.sleepbutler.model.points.OrderResult;
import com.normevex.sleepbutler.model.points.Payment;
import com.normevex.sleepbutler.model.points.RefundInfo;
import com.normevex.sleepbutler.model.points.RefundRequest;
import com.normevex.sleepbutler.model.points.Reservation;
import com.normevex.sleepbutler.model.points.SignInPoints;
import com.normevex.sleepbutler.model.points.SignInTaskResult;
import com.normevex.sleepbutler.model.points.UserPoints;
import com.normevex.sleepbutler.model.points.WechatPrepay;
import com.normevex.sleepbutler.model.sleep.FamilySleepReport;
import com.normevex.sleepbutler.model.sleep.MemberSleepCharts;
import com.normevex.sleepbutler.model.sleep.RecordInfo;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.model.snore.StrSleepTime;
import com.normevex.sleepbutler.model.upgrade.UpgradeInfo;
import com.normevex.sleepbutler.model.user.AdviceInfo;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;

import io.reactivex.Observable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A singleton: the private constructor and the holder class at the bottom make getInstance the way
 * other classes obtain it, so every caller shares one token. The endpoint constants are public so
 * other code can read the paths as well.
 */
public class Api {

    /**
     * Every other path is built by string concatenation from this base. For example, URL_USER
     * becomes BASE_URL + "/app" + "/user". Changing the base therefore moves every endpoint except
     * the ones written out in full. The system property "sleepbutler.server" replaces it, so the
     * app can be pointed at a server on this machine.
     */
    public final static String BASE_URL = System.getProperty("sleepbutler.server", "https://app.vendor.example:9999");
    /**
     * BASE_URL comes from System.getProperty, so none of these strings are compile-time constants.
     * They are computed in declaration order when the class initializes, so a constant may only
     * build on ones declared above it, and the property must be set before Api is first touched.
     * Every constant except URL_UPLOAD_RECORD and URL_GET_BREATH_CHART_DAY hangs off this prefix;
     * for example URL_LOGIN ends in "/app/login/verifySmsCode".
     */
    public final static String URL_APP = BASE_URL + "/app";
    public final static String URL_USER = URL_APP + "/user";
    public final static String URL_LOGIN = URL_APP + "/login/verifySmsCode";
    /**
     * 注销登录
     */
    public final static String URL_LOGOFF = URL_USER + "/logout";
    /**
     * 更新用户信息
     */
    public final static String URL_UPDATE_USER = URL_USER + "/updateUserInfo";
    /**
     * 获取用户积分
     */
    public final static String URL_GET_POINTS = URL_USER + "/getUserTotalIntegral";
    /**
     * Parent of the bind, unbind, list and update paths, and also of URL_CHECK_DEVICE_UPGRADE
     * declared further down.
     */
    public final static String URL_DEVICE = URL_APP + "/deviceManage";
    /**
     * 绑定设备
     */
    public final static String URL_BIND_DEVICE = URL_DEVICE + "/bindDevice";
    /**
     * 解绑设备
     */
    public final static String URL_UNBIND_DEVICE = URL_DEVICE + "/delBindDevice";
    /**
     * 获取绑定的设备列表
     */
    public final static String URL_GET_DEVICES = URL_DEVICE + "/list";
    /**
     * 更新设备
     */
    public final static String URL_UPDATE_DEVICE = URL_DEVICE + "/updateDev";
    public final static String URL_SLEEP = URL_APP + "/sleep";
    /**
     * The automatic recording time calls use this prefix rather than URL_SLEEP, even though they
     * belong to sleep handling.
     */
    public final static String URL_USER_PARAM = URL_APP + "/userPara";
    /**
     * 获取睡眠数据
     */
    public final static String URL_GET_SLEEP_DATA = URL_SLEEP + "/listForUserSleepData";
    /**
     * 保存睡眠数据
     */
    public final static String URL_SAVE_SLEEP_DATA = URL_SLEEP + "/saveSleepData";
    /**
     * 上传睡眠数据列表
     */
    public final static String URL_UPLOAD_SLEEP_DATA = URL_SLEEP + "/uploadSleepDate";
    /**
     * 保存用户自动录音时间
     */
    public final static String URL_UPLOAD_SLEEP_TIME = URL_USER_PARAM + "/saveUserClock";
    /**
     * 获取用户自动录音时间
     */
    public final static String URL_GET_SLEEP_TIME = URL_USER_PARAM + "/getUserClock";
    /**
     * 获取同一用户的睡眠报告
     */
    public final static String URL_GET_USER_SLEEP_DATA = URL_SLEEP + "/getUserSleepDate";
    /**
     * 获取单条睡眠报告数据
     */
    public final static String URL_GET_SLEEP_REPORT_CHARTS = URL_SLEEP + "/getCurveData";
    /**
     * 上传录音文件
     */
    public final static String URL_UPLOAD_RECORD = "https://cloud.partner.example/app/uploadMusic";
    /**
     * Spells out "/family" on URL_APP instead of using URL_FAMILY, which is declared later. Naming
     * that field here would be rejected as an illegal forward reference in a static initializer.
     * The resulting path still sits under the same prefix as URL_FAMILY.
     */
    public final static String URL_IS_MEMBER = URL_APP + "/family/isMember";
    /**
     * 意见建议
     */
    public final static String URL_IDEA = URL_APP + "/idea";
    /**
     * 投诉建议
     */
    public final static String URL_COMPLAINT_ADVICE = URL_IDEA + "/question";
    /**
     * 获取投诉建议列表
     */
    public final static String URL_GET_COMPLAINT_ADVICES = URL_IDEA + "/list";
    /**
     * 删除投诉建议
     */
    public final static String URL_DELETE_ADVICE = URL_IDEA + "/remove";
    /**
     * 用户积分
     */
    public final static String URL_POINTS = URL_APP + "/integral";
    /**
     * 签到
     */
    public final static String URL_SIGN_IN = URL_POINTS + "/recordIntegral";
    /**
     * 获取签到积分数
     */
    public final static String URL_GET_SIGN_IN_POINTS = URL_POINTS + "/getSign";
    /**
     * 获取任务列表
     */
    public final static String URL_GET_SIGN_IN_TASKS = URL_POINTS + "/getSignList";
    /**
     * 领取积分
     */
    public final static String URL_COMMIT_POINTS_TASK = URL_POINTS + "/recvRewards";
    /**
     * 广告
     */
    public final static String URL_ADVERTISEMENTS = URL_APP + "/advert/getAdvert";
    /**
     * 商城
     */
    public final static String URL_STORE = URL_APP + "/store";
    /**
     * 获取商品列表
     */
    public final static String URL_GET_COMMODITIES = URL_STORE + "/list";
    /**
     * 获取商品详情
     */
    public final static String URL_COMMODITY = URL_STORE + "/detail";
    /**
     * 交易
     */
    public final static String URL_TRADE = URL_APP + "/trade";
    /**
     * 资讯
     */
    public final static String URL_GET_NEWS = URL_APP + "/content/list";
    /**
     * 积分换购
     */
    public final static String URL_EXCHANGE = URL_TRADE + "/exchange";
    /**
     * 获取消费记录列表
     */
    public final static String URL_ORDER_LIST = URL_TRADE + "/list";
    /**
     * 查询订单消费详情
     */
    public final static String URL_ORDER_DETAIL = URL_TRADE + "/orderDetail";
    /**
     * 检查客户端升级信息
     */
    public final static String URL_CHECK_UPGRADE = URL_APP + "/version/compareVersion";
    /**
     * 检查设备升级信息
     */
    public final static String URL_CHECK_DEVICE_UPGRADE = URL_DEVICE + "/compareVersion";
    /**
     * 家庭成员
     */
    public final static String URL_FAMILY = URL_APP + "/family";
    /**
     * 获取家庭成员列表
     */
    public final static String URL_GET_MEMBERS = URL_FAMILY + "/list";
    /**
     * 添加家庭成员
     */
    public final static String URL_ADD_MEMBER = URL_FAMILY + "/add";
    /**
     * 获取成员详情
     */
    public final static String URL_GET_MEMBER = URL_FAMILY + "/detail";
    /**
     * 删除成员
     */
    public final static String URL_DELETE_MEMBER = URL_FAMILY + "/del";
    /**
     * 获取成员的睡眠报告列表
     */
    public final static String URL_GET_MEMBER_REPORTS = URL_SLEEP + "/getUserSleepDate";
    /**
     * 获取家属的最新睡眠数据
     */
    public final static String URL_GET_MEMBER_LAST_SLEEP_REPORT = URL_FAMILY + "/getFamilyNewData";
    /**
     * 打呼告警记录
     */
    public final static String URL_BREATH = URL_APP + "/breath";
    /**
     * 获取打呼日期
     */
    public final static String URL_BREATH_DATES = URL_BREATH + "/listForSerialRecord";
    /**
     * 获取报告
     */
    public final static String URL_BREATH_REPORT = URL_BREATH + "/getUserCureDetail";
    /**
     * 获取图表
     */
    public final static String URL_GET_BREATH_CHART = URL_BREATH + "/listForCureDateByTime";
    /**
     * 获取每天打呼时间段
     */
    public final static String URL_GET_BREATH_CHART_TIME = URL_BREATH + "/getUseTime";
    /**
     * Used by the getBreathCharts overload that takes a start and an end time and by its two
     * synchronous twins. The overloads that take a list of times post to URL_GET_BREATH_CHART
     * instead.
     */
    public final static String URL_BREATH_CHARTS = URL_BREATH + "/findCureDateWithHour";
    // Built from BASE_URL, so the property that moves BASE_URL moves this too.
    public final static String URL_GET_BREATH_CHART_DAY = BASE_URL + "/breath/chartOfDay";
    /**
     * The BMI endpoints live under URL_USER, not under the sleep or breath prefixes.
     */
    public final static String URL_SAVE_BMI = URL_USER + "/saveBmiInfo";
    /**
     * 获取BMI指数列表
     */
    public final static String URL_GET_BMI_LIST = URL_USER + "/bmiList";
    /**
     * 获取用户最新打呼告警记录
     */
    public final static String URL_BREATH_LATEST_REPORT = URL_BREATH + "/getUserLateRecord";
    /**
     * 打呼统计
     */
    public final static String URL_SLEEP_RANK = URL_SLEEP + "/rank";
    /**
     * 收货地址
     */
    public final static String URL_ADDRESS = URL_USER + "/address";
    /**
     * 获取收货地址列表
     */
    public final static String URL_ADDRESS_LIST = URL_ADDRESS + "/list";
    /**
     * 添加地址
     */
    public final static String URL_ADDRESS_ADD = URL_ADDRESS + "/save-or-update";
    /**
     * 更新地址
     */
    public final static String URL_ADDRESS_UPDATE = URL_ADDRESS + "/save-or-update";
    /**
     * 删除地址
     */
    public final static String URL_ADDRESS_DELETE = URL_ADDRESS + "/remove";
    /**
     * 默认地址
     */
    public final static String URL_ADDRESS_DEFAULT = URL_ADDRESS + "/default";

    /**
     * Prefix for prepay and the payment status query only; URL_ORDER_PAY below sits under
     * URL_TRADE instead.
     */
    public final static String URL_PAY = URL_APP + "/pay";
    /**
     * 订单支付
     */
    public final static String URL_ORDER_PAY = URL_TRADE + "/orderPay";
    /**
     * 微信支付
     */
    public final static String URL_PREPAY = URL_PAY + "/appPay";
    /**
     * queryOrderStatus posts a single order number here, and the reply is decoded as Result<None>.
     */
    public final static String URL_PAY_QUERY = URL_PAY + "/queryOrder";
    /**
     * 下单(提交订单)
     */
    public final static String URL_ORDER_SUBMIT = URL_TRADE + "/submit";
    /**
     * 取消订单
     */
    public final static String URL_ORDER_CANCEL = URL_TRADE + "/cancelOrder";
    /**
     * 确认收货
     */
    public final static String URL_ORDER_RECEIPT = URL_TRADE + "/confirmRecv";
    /**
     * 删除订单
     */
    public final static String URL_ORDER_DELETE = URL_TRADE + "/removeOrder";
    /**
     * 获取退款详情
     */
    public final static String URL_ORDER_REFUND_DETAIL = URL_TRADE + "/refundDetail";
    /**
     * 申请退货/款
     */
    public final static String URL_ORDER_REFUND = URL_TRADE + "/refundApply";
    /**
     * 提交退货物流
     */
    public final static String URL_ORDER_SUBMIT_LOGISTICS = URL_TRADE + "/refundSubmit";
    /**
     * 取消退货
     */
    public final static String URL_ORDER_REFUND_REVOKE = URL_TRADE + "/cancelRefund";
    /**
     * 修改订单收货地址
     */
    public final static String URL_ORDER_UPDATE_ADDRESS = URL_TRADE + "/updateOrderAddr";
    /**
     * 预约订单
     */
    public final static String URL_ORDER_RESERVE = URL_TRADE + "/service";
    /**
     * 取消预约
     */
    public final static String URL_ORDER_CANCEL_RESERVATION = URL_TRADE + "/cancelService";

    /**
     * 服务器返回的token
     */
    private String token = null;

    /**
     * Private, so the only instance is the one ApiHolder creates.
     */
    private Api() {
    }

    public static Api getInstance() {
        // The holder class is initialized on the first call. The JVM's class initialization rules
        // make it create the instance once, even with concurrent first callers, with no locking
        // here.
        return ApiHolder.api;
    }


    /**
     * 设置token后，会自动在http请求的header中发送token
     *
     * @param token
     */
    public void setToken(String token) {
        // Lig.d is given only a boolean saying whether the token is non-null, never the token
        // text.
        Lig.d("setToken", token != null);
        // Only requests built after this call see the new value, because request reads the field
        // when each builder is created. An Observable returned earlier already holds the header
        // value it was built with.
        this.token = token;
    }

    public String getToken() {
        // Null until setToken is first called, and again whenever setToken is given null.
        return token;
    }

    /**
     * 登录
     *
     * @param zone  区号
     * @param phone 电话
     * @param code  验证码
     * @return 用户信息
     */
    public Observable<LoginResult> login(String zone, String phone, String code) {
        // Sends zone, phone and code as form fields and decodes the reply straight into
        // LoginResult, with no Result wrapper. Nothing from the reply is stored here, so later
        // calls carry a token header only after a caller passes the token to setToken.
        return request(URL_LOGIN)
                .params("zone", zone)
                .params("phone", phone)
                .params("code", code)
                .post(new JsonConvert<LoginResult>() {
                });
    }

    /**
     * 注销登录
     *
     * @return
     */
    public Observable<Result<None>> logoff() {
        // Leaves the stored token untouched, so requests keep sending it until setToken is called
        // again.
        return request(URL_LOGOFF)
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * Posts the profile fields of info plus an optional photo file, and decodes the updated
     * UserInfo from the reply.
     */
    public Observable<Result<UserInfo>> update(UserInfo info) {
        // The photo is taken from the local path returned by getPhoto. When no path is set, null
        // is passed as the "uploadFile" field instead of a File.
        File file = info.getPhoto() != null ? new File(info.getPhoto()) : null;
        Lig.d("update", info.getId());
        return request(URL_UPDATE_USER)
                .params("nickName", info.getNickname())
                .params("sex", info.getSex())
                .params("height", info.getHeight())
                .params("birthday", info.getBirthday())
                .params("mobile", info.getMobile())
                .params("weight", info.getWeight())
                .params("addr", info.getAddress())
                .params("uploadFile", file)
                .post(new JsonConvert<Result<UserInfo>>() {
                });
    }

    /**
     * 获取用户总积分
     */
    public Observable<Result<UserPoints>> getUserPoints() {
        // Sends no form fields, only the token header that request adds.
        return request(URL_GET_POINTS)
                .post(new JsonConvert<Result<UserPoints>>() {
                });
    }

    /***
     * 添加设备
     */
    public Observable<BindResult> bind(DeviceInfo info) {
        // Sends serial, MAC and version only; unlike updateDevice it sends neither the record id
        // nor the device type. The reply is decoded directly into BindResult.
        return request(URL_BIND_DEVICE)
                .params("deviceSerial", info.getSerial())
                .params("mac", info.getMac())
                .params("version", info.getVersion())
                .post(new JsonConvert<BindResult>() {
                });
    }

    /**
     * 删除设备
     */
    public Observable<Result<None>> unbind(long userId, String serial) {
        Lig.d("unbind", userId, serial);
        return request(URL_UNBIND_DEVICE)
                .params("userId", userId)
                .params("serial", serial)
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * 获取用户设备列表
     */
    public Observable<Result<List<DeviceInfo>>> getDevices() {
        return request(URL_GET_DEVICES)
                .post(new JsonConvert<Result<List<DeviceInfo>>>() {
                });
    }

    /**
     * 更新设备
     */
    public Observable<Result<None>> updateDevice(DeviceInfo info) {
        // Besides the fields bind sends, this also sends the record id, the owner's id and the
        // device type from info.
        return request(URL_UPDATE_DEVICE)
                .params("id", info.getId())
                .params("userId", info.getUserId())
                .params("deviceType", info.getType())
                .params("deviceSerial", info.getSerial())
                .params("mac", info.getMac())
                .params("version", info.getVersion())
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * 获取睡眠数据
     */
    public Observable<Result<Map<String, String>>> getSleepData(long userId, String serial) {
        // The reply's data is declared as a map from strings to strings, so each value is handed
        // over as text.
        return request(URL_GET_SLEEP_DATA)
                .params("userId", userId)
                .params("serial", serial)
                .post(new JsonConvert<Result<Map<String, String>>>() {
                });
    }


    /**
     * 保存睡眠数据
     *
     * @param userId
     * @param serial
     * @param sleepDataTime
     * @param data
     * @return
     */
    public Observable<Result<None>> saveSleepData(long userId, String serial, String sleepDataTime, String data) {
        // sleepDataTime and data are forwarded exactly as the caller gives them; nothing is
        // formatted here.
        return request(URL_SAVE_SLEEP_DATA)
                .params("userId", userId)
                .params("serial", serial)
                .params("sleepDataTime", sleepDataTime)
                .params("data", data)
                .post(new JsonConvert<Result<None>>() {
                });
    }

    public Observable<Result<None>> uploadSleepData(String json) {
        // The caller's string becomes the request body through json instead of form fields, so it
        // must already have the shape the endpoint expects.
        return request(URL_UPLOAD_SLEEP_DATA)
                .json(json)
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * 获取用户自动录音时间
     *
     * @param appUserId
     * @return
     */
    public Observable<Result<List<StrSleepTime>>> getSleepTime(long appUserId) {
        // The id goes out under the key "appUserId", not "userId" as in most other calls.
        return request(URL_GET_SLEEP_TIME)
                .params("appUserId", appUserId)
                .post(new JsonConvert<Result<List<StrSleepTime>>>() {
                });
    }

    /**
     * 获取用户的睡眠报告列表
     *
     * @param userId
     * @return
     */
    public Observable<Result<List<SleepInfo>>> getUserSleepDate(long userId) {
        // URL_GET_USER_SLEEP_DATA and URL_GET_MEMBER_REPORTS resolve to the same path, and both
        // methods send only "userId". This call and getMemberSleepReports therefore differ only in
        // whose id the caller passes.
        return request(URL_GET_USER_SLEEP_DATA)
                .params("userId", userId)
                .post(new JsonConvert<Result<List<SleepInfo>>>() {
                });
    }

    /**
     * 获取睡眠报告图表
     *
     * @param info
     * @return
     */
    public Observable<Result<MemberSleepCharts>> getSleepReportCharts(SleepInfo info) {
        // The report is picked by info.getCloudId(), sent as "sleepId", together with the owner's
        // id from info.getUserId().
        return request(URL_GET_SLEEP_REPORT_CHARTS)
                .params("userId", info.getUserId())
                .params("sleepId", info.getCloudId())
                .post(new JsonConvert<Result<MemberSleepCharts>>() {
                });
    }

    /**
     * 是否为家庭成员
     *
     * @param phone
     * @return
     */
    public Observable<Result<None>> isMember(String phone) {
        // Only the phone number is sent; the reply carries no data type of its own.
        return request(URL_IS_MEMBER)
                .params("phone", phone)
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * 同步请求
     *
     * @param info
     * @return
     */
    public Result<MemberSleepCharts> getSleepReportChartsNow(SleepInfo info) {
        // Builds the same request as getSleepReportCharts, but postExecute returns the decoded
        // Result itself instead of an Observable. The calling thread therefore waits until the
        // reply has arrived and been decoded.
        return request(URL_GET_SLEEP_REPORT_CHARTS)
                .params("userId", info.getUserId())
                .params("sleepId", info.getCloudId())
                .postExecute(new JsonConvert<Result<MemberSleepCharts>>() {
                });
    }

    /**
     * 获取睡眠排名
     *
     * @param score
     * @return
     */
    public Observable<Result<Integer>> getSleepRank(int score) {
        // One of the two calls in this class sent with get rather than post; the other is
        // getAppUpgrade.
        return request(URL_SLEEP_RANK)
                .params("score", score)
                .get(new JsonConvert<Result<Integer>>() {
                });
    }

    /**
     * 上传录音文件
     *
     * @param info
     * @return
     */
    public Observable<Result<None>> uploadRecord(RecordInfo info) {
        // The File is built from info.getPath() with no existence check here.
        File file = new File(info.getPath());
        // URL_UPLOAD_RECORD is written out in full, so the BASE_URL property does not move it.
        // request still attaches the token header to this call.
        return request(URL_UPLOAD_RECORD)
                .params("uploadFile", file)
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * Posts a complaint or suggestion with its attachments under "uploadFile". createTime is the
     * device clock in epoch milliseconds at the moment of the call, not a value taken from info.
     */
    public Observable<Result<Integer>> advice(long userId, AdviceInfo info, List<File> files) {
        return request(URL_COMPLAINT_ADVICE)
                .params("uploadFile", files)
                .params("userId", userId)
                .params("userName", info.getUserName())
                .params("userPhone", info.getUserPhone())
                .params("ideaType", info.getIdeaType())
                .params("createTime", System.currentTimeMillis())
                .params("content", info.getContent())
                .post(new JsonConvert<Result<Integer>>() {
                });
    }

    public Observable<Result<List<AdviceInfo>>> getAdvices() {
        // Sends no fields beyond the token header.
        return request(URL_GET_COMPLAINT_ADVICES)
                .post(new JsonConvert<Result<List<AdviceInfo>>>() {
                });
    }

    public Observable<Result<Object>> deleteAdvice(AdviceInfo info) {
        // Only the advice id is sent; the rest of info is ignored. The reply's data is declared as
        // Object.
        return request(URL_DELETE_ADVICE)
                .params("id", info.getId())
                .post(new JsonConvert<Result<Object>>() {
                });
    }

    public Observable<Result<CheckInfo>> signIn(long userId) {
        // The "operation" field is fixed at 1 for every sign-in; this method offers no way to send
        // another value.
        return request(URL_SIGN_IN)
                .params("userId", userId)
                .params("operation", 1)
                .post(new JsonConvert<Result<CheckInfo>>() {
                });
    }

    public Observable<Result<SignInPoints>> getSignInPoints(long userId) {
        // Only the user id is sent, and the reply is decoded into SignInPoints.
        return request(URL_GET_SIGN_IN_POINTS)
                .params("userId", userId)
                .post(new JsonConvert<Result<SignInPoints>>() {
                });
    }

    public Observable<Result<SignInTaskResult>> getSignInTasks(long userId) {
        // The task list comes back wrapped in SignInTaskResult rather than as a plain list.
        return request(URL_GET_SIGN_IN_TASKS)
                .params("userId", userId)
                .post(new JsonConvert<Result<SignInTaskResult>>() {
                });
    }

    public Observable<Result<None>> commitPointsTask(long userId, int taskId) {
        // Sends the user id and the taskId chosen from the task list, and the reply carries no
        // data.
        return request(URL_COMMIT_POINTS_TASK)
                .params("userId", userId)
                .params("taskId", taskId)
                .post(new JsonConvert<Result<None>>() {
                });
    }

    public Observable<Result<List<AdvBanner>>> getAdvertisements() {
        // The "position" field is fixed at 2 on every call; callers cannot ask for any other
        // position.
        return request(URL_ADVERTISEMENTS)
                .params("position", 2)
                .post(new JsonConvert<Result<List<AdvBanner>>>() {
                });
    }

    public Observable<Result<List<Commodity>>> getCommodities(String name) {
        // The search name is the only field sent, passed exactly as the caller gives it.
        return request(URL_GET_COMMODITIES)
                .params("name", name)
                .post(new JsonConvert<Result<List<Commodity>>>() {
                });
    }

    public Observable<Result<Commodity>> getCommodity(long productId) {
        return request(URL_COMMODITY)
                .params("productId", productId)
                .post(new JsonConvert<Result<Commodity>>() {
                });
    }

    public Observable<Result<None>> exchange(long userId, int productId, String addr, int number) {
        // The delivery address goes out as a single string in "addr", together with the quantity.
        // productId is an int here, while getCommodity takes a long.
        return request(URL_EXCHANGE)
                .params("userId", userId)
                .params("productId", productId)
                .params("addr", addr)
                .params("number", number)
                .post(new JsonConvert<Result<None>>() {
                });
    }

    public Observable<Result<List<OrderInfo>>> getOrders() {
        // Sends no fields beyond the token header. Both this list and getOrder decode OrderInfo,
        // and here it comes wrapped in a List.
        return request(URL_ORDER_LIST)
                .post(new JsonConvert<Result<List<OrderInfo>>>() {
                });
    }

    public Observable<Result<OrderInfo>> getOrder(String orderNo) {
        return request(URL_ORDER_DETAIL)
                .params("orderNo", orderNo)
                .post(new JsonConvert<Result<OrderInfo>>() {
                });
    }

    /**
     * 检查设备升级信息
     *
     * @param type    设备类型
     * @param version 当前版本
     * @return
     */
    public Observable<UpgradeResult> checkDeviceUpgrade(int type, String version) {
        // The reply decodes directly into UpgradeResult with no Result wrapper. The path sits
        // under the device prefix, not the app version path that getAppUpgrade uses.
        return request(URL_CHECK_DEVICE_UPGRADE)
                .params("type", type)
                .params("version", version)
                .post(new JsonConvert<UpgradeResult>() {
                });
    }

    /**
     * 检查APP升级信息
     *
     * @return
     */
    public Observable<Result<UpgradeInfo>> getAppUpgrade() {
        // Uses get with "appType" fixed at 2 on every call.
        return request(URL_CHECK_UPGRADE)
                .params("appType", 2)
                .get(new JsonConvert<Result<UpgradeInfo>>() {
                });
    }

    /**
     * 获取家庭成员列表
     *
     * @param userId
     * @return
     */
    public Observable<Result<List<FamilyMember>>> getFamilyMembers(long userId) {
        return request(URL_GET_MEMBERS)
                .params("userId", userId)
                .post(new JsonConvert<Result<List<FamilyMember>>>() {
                });
    }

    /**
     * 添加家庭成员
     *
     * @param phone    手机号
     * @param code     验证码
     * @param nickname 昵称
     * @return
     */
    public Observable<Result<FamilyMember>> addFamilyMember(String phone, String code, String nickname) {
        // The nickname argument is sent under the field name "type", not "nickname".
        return request(URL_ADD_MEMBER)
                .params("phone", phone)
                .params("code", code)
                .params("type", nickname)
                .post(new JsonConvert<Result<FamilyMember>>() {
                });
    }

    /**
     * 获取成员详情
     *
     * @param userId
     * @return
     */
    public Observable<Result<FamilyMemberDetail>> getFamilyMember(long userId) {
        return request(URL_GET_MEMBER)
                .params("userId", userId)
                .post(new JsonConvert<Result<FamilyMemberDetail>>() {
                });
    }

    /**
     * 删除家庭成员
     *
     * @param userId
     * @param sonUserId 要删除的用户ID
     * @return
     */
    public Observable<Result<Integer>> removeFamilyMember(long userId, long sonUserId) {
        // Sends both the current user's id and the id of the member to remove ("sonUserId"). The
        // Integer in the reply is returned unchanged.
        return request(URL_DELETE_MEMBER)
                .params("userId", userId)
                .params("sonUserId", sonUserId)
                .post(new JsonConvert<Result<Integer>>() {
                });
    }

    /**
     * 获取家属的睡眠报告列表
     *
     * @param userId 家属的用户id
     * @return
     */
    public Observable<Result<List<SleepInfo>>> getMemberSleepReports(long userId) {
        // Same path and single field as getUserSleepDate; here the id passed is a family member's.
        return request(URL_GET_MEMBER_REPORTS)
                .params("userId", userId)
                .post(new JsonConvert<Result<List<SleepInfo>>>() {
                });
    }

    /**
     * 获取家属的最新睡眠数据
     *
     * @param userId 家属的用户id
     * @return
     */
    public Observable<Result<List<FamilySleepReport>>> getMemberLastSleepReports(long userId) {
        // Posts the member's id and decodes a list of FamilySleepReport entries.
        return request(URL_GET_MEMBER_LAST_SLEEP_REPORT)
                .params("userId", userId)
                .post(new JsonConvert<Result<List<FamilySleepReport>>>() {
                });
    }

    /**
     * 获取地址列表
     */
    public Observable<Result<List<AddressInfo>>> getAddressList() {
        return request(URL_ADDRESS_LIST)
                .post(new JsonConvert<Result<List<AddressInfo>>>() {
                });
    }

    /**
     * 添加地址
     */
    public Observable<Result<None>> addAddress(AddressInfo info) {
        // Adding and updating post to the same path. This method sends "userId" and no "id", while
        // updateAddress sends "id" and no "userId". The default flag from getDef goes out as
        // "isUse", and the area as "region".
        return request(URL_ADDRESS_ADD)
                .params("userId", info.getUserId())
                .params("consignee", info.getName())
                .params("region", info.getArea())
                .params("address", info.getAddress())
                .params("phone", info.getPhone())
                .params("isUse", info.getDef())
                .params("label", info.getLabel())
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * 更新地址
     */
    public Observable<Result<None>> updateAddress(AddressInfo info) {
        // Sends the record id instead of the user id; all the other fields match addAddress.
        return request(URL_ADDRESS_UPDATE)
                .params("id", info.getId())
                .params("consignee", info.getName())
                .params("region", info.getArea())
                .params("address", info.getAddress())
                .params("phone", info.getPhone())
                .params("isUse", info.getDef())
                .params("label", info.getLabel())
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * 删除地址
     */
    public Observable<Result<None>> deleteAddress(AddressInfo info) {
        // The address id goes out under "addrId", whereas updateAddress sends it as "id".
        return request(URL_ADDRESS_DELETE)
                .params("addrId", info.getId())
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * 获取默认地址
     */
    public Observable<Result<AddressInfo>> getDefaultAddress(long userId) {
        // Only the user id is sent, and a single AddressInfo is decoded from the reply.
        return request(URL_ADDRESS_DEFAULT)
                .params("userId", userId)
                .post(new JsonConvert<Result<AddressInfo>>() {
                });
    }

    /**
     * 获取打呼告警日期
     *
     * @param serialId 设备id
     * @return
     */
    public Observable<Result<List<BreathReportDetail>>> getBreathDates(String serialId) {
        Lig.d("getBreathDates", serialId);
        return request(URL_BREATH_DATES)
                .params("serialId", serialId)
                .post(new JsonConvert<Result<List<BreathReportDetail>>>() {
                });
    }

    /**
     * 获取打呼告警报告
     *
     * @param serialId 设备ID
     * @param time     时间
     * @return
     */
    public Observable<Result<BreathReport>> getBreathReport(String serialId, String time) {
        // time is sent as the caller's string; unlike the getBreathCharts overloads, nothing is
        // formatted here.
        return request(URL_BREATH_REPORT)
                .params("serialId", serialId)
                .params("time", time)
                .post(new JsonConvert<Result<BreathReport>>() {
                });
    }

    /**
     * 获取打呼告警图表数据
     *
     * @param serialId  设备ID
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return
     */
    public Observable<Result<BreathCharts>> getBreathCharts(String serialId, long startTime, long endTime) {
        // A new formatter on each call, because SimpleDateFormat keeps mutable state and is not
        // safe to share between threads. It formats in the JVM's default time zone, and
        // Locale.CHINA does not change the zone. With a UTC default zone, startTime 0 becomes
        // "1970-01-01 00:00:00".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Each timestamp is formatted twice, once for Lig.d and once for the request field, using
        // the same formatter, so both strings match.
        Lig.d("getBreathCharts", sdf.format(startTime), sdf.format(endTime));
        // startTime and endTime go out as formatted text, not as epoch milliseconds.
        return request(URL_BREATH_CHARTS)
                .params("serialId", serialId)
                .params("startTime", sdf.format(startTime))
                .params("endTime", sdf.format(endTime))
                .post(new JsonConvert<Result<BreathCharts>>() {
                });
    }

    /**
     * Same body as getBreathChartsSync below, apart from the name. postExecute returns the decoded
     * Result directly, so the caller's thread waits for the reply.
     */
    public Result<BreathCharts> getBreathCharts_sync(String serialId, long startTime, long endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Lig.d("getBreathCharts", sdf.format(startTime), sdf.format(endTime));
        return request(URL_BREATH_CHARTS)
                .params("serialId", serialId)
                .params("startTime", sdf.format(startTime))
                .params("endTime", sdf.format(endTime))
                .postExecute(new JsonConvert<Result<BreathCharts>>() {
                });
    }

    /**
     * The synchronous twin of the start and end getBreathCharts overload. It uses the same path,
     * fields and date format, and even the same log tag.
     */
    public Result<BreathCharts> getBreathChartsSync(String serialId, long startTime, long endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Lig.d("getBreathCharts", sdf.format(startTime), sdf.format(endTime));
        return request(URL_BREATH_CHARTS)
                .params("serialId", serialId)
                .params("startTime", sdf.format(startTime))
                .params("endTime", sdf.format(endTime))
                .postExecute(new JsonConvert<Result<BreathCharts>>() {
                });
    }

    /**
     * 获取每天告警打呼时间段
     *
     * @param serialId
     * @param date     日期
     * @return
     */
    public Observable<Result<BreathTime>> getBreathChartTime(String serialId, String date) {
        // date is sent as the caller's string, with no formatting.
        return request(URL_GET_BREATH_CHART_TIME)
                .params("serialId", serialId)
                .params("date", date)
                .post(new JsonConvert<Result<BreathTime>>() {
                });
    }

    /**
     * Unlike getBreathCharts, start and end are passed as the long values themselves rather than
     * formatted dates, under the keys "serial", "start" and "end". URL_GET_BREATH_CHART_DAY joins
     * BASE_URL directly, without the "/app" segment used by the other breath paths.
     */
    public Observable<Result<BreathCharts>> getBreathDayCharts(String serial, long start, long end) {
        return request(URL_GET_BREATH_CHART_DAY)
                .params("serial", serial)
                .params("start", start)
                .params("end", end)
                .post(new JsonConvert<Result<BreathCharts>>() {
                });
    }

    /**
     * 保存BMI指数
     *
     * @param info
     * @return
     */
    public Observable<Result<None>> saveBmi(BmiInfo info) {
        Lig.d("saveBmi", info.getWeight(), info.getHeight());
        // The bmi field is computed on the device by AppUtils.getBmi from the same info, so it is
        // derived from the height and weight sent alongside it.
        return request(URL_SAVE_BMI)
                .params("height", info.getHeight())
                .params("weight", info.getWeight())
                .params("bmi", AppUtils.getBmi(info))
                .post(new JsonConvert<Result<None>>() {
                });
    }

    public Observable<Result<List<BmiInfo>>> getBmiList() {
        // Sends no fields and decodes the list of earlier BMI entries.
        return request(URL_GET_BMI_LIST)
                .post(new JsonConvert<Result<List<BmiInfo>>>() {
                });
    }

    /**
     * 获取用户最新打呼告警记录
     *
     * @param serialId
     * @return
     */
    public Observable<Result<BreathReportDetail>> getLatestReport(String serialId) {
        // Decodes a single BreathReportDetail, whereas getBreathDates decodes a list of them.
        return request(URL_BREATH_LATEST_REPORT)
                .params("serialId", serialId)
                .post(new JsonConvert<Result<BreathReportDetail>>() {
                });
    }

    /**
     * @param serialId Breath Serial Id
     * @param time     日期数组
     * @return
     */
    public Observable<Result<BreathCharts>> getBreathCharts(String serialId, List<Long> time) {
        // Multipart, so that every timestamp can be sent as a separate "time" entry under the same
        // key. serialId is set before the loop adds the times.
        OkGoRequest request = request(URL_GET_BREATH_CHART)
                .isMultipart(true)
                .params("serialId", serialId);
        // Uses the default locale, while the start and end overload uses Locale.CHINA. Both format
        // in the JVM's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // One add call per element, in list order, so two timestamps produce two "time" entries.
        // An empty list sends only serialId, and a null list throws NullPointerException here.
        for (Long t : time) {
            request.add("time", sdf.format(t));
        }
        return request
                .post(new JsonConvert<Result<BreathCharts>>() {
                });
    }

    public Result<BreathCharts> getBreathCharts_sync(String serialId, List<Long> time) {
        // Builds the same request as the list overload of getBreathCharts, but finishes with
        // postExecute, so the decoded Result is returned directly and the caller waits for it.
        OkGoRequest request = request(URL_GET_BREATH_CHART)
                .isMultipart(true)
                .params("serialId", serialId);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        for (Long t : time) {
            request.add("time", sdf.format(t));
        }
        return request
                .postExecute(new JsonConvert<Result<BreathCharts>>() {
                });
    }

    /**
     * 生成订单
     *
     * @param order
     * @return
     */
    public Observable<OrderResult> submitOrder(OrderRequest order) {
        // The order is serialized by AppGson into a JSON body instead of form fields. The reply
        // decodes directly into OrderResult without a Result wrapper.
        return request(URL_ORDER_SUBMIT)
                .json(AppGson.toJson(order))
                .post(new JsonConvert<OrderResult>() {
                });
    }

    /**
     * 订单支付
     *
     * @param payment
     * @return
     */
    public Observable<Result<None>> pay(Payment payment) {
        // Sends the same JSON body form as submitOrder, to URL_ORDER_PAY under the trade prefix.
        return request(URL_ORDER_PAY)
                .json(AppGson.toJson(payment))
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * 订单预支付，返回微信预支付信息
     *
     * @param payment
     * @return
     */
    public Observable<Result<WechatPrepay>> prepay(Payment payment) {
        // Sends the same Payment JSON as pay, but to URL_PREPAY under the pay prefix, and decodes
        // WechatPrepay data from the reply.
        return request(URL_PREPAY)
                .json(AppGson.toJson(payment))
                .post(new JsonConvert<Result<WechatPrepay>>() {
                });
    }

    /**
     * 查询订单支付情况
     *
     * @param orderNo 订单号
     * @return
     */
    public Observable<Result<None>> queryOrderStatus(String orderNo) {
        // Only the order number is sent; the reply carries no data, so the outcome is read from
        // the Result itself.
        return request(URL_PAY_QUERY)
                .params("orderNo", orderNo)
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * 取消订单
     *
     * @param orderNo
     * @return
     */
    public Observable<Result<None>> cancelOrder(String orderNo) {
        return request(URL_ORDER_CANCEL)
                .params("orderNo", orderNo)
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * 获取资讯
     */
    public Observable<Result<None>> getNews() {
        // Sends no fields, and the reply is decoded as Result<None>.
        return request(URL_GET_NEWS)
                .post(new JsonConvert<Result<None>>() {
                });
    }

    public Observable<Result<None>> reserve(Reservation reservation) {
        // The reservation kind from getType goes out as "serviceType", and getAddress as "addr".
        return request(URL_ORDER_RESERVE)
                .params("orderNo", reservation.getOrderNo())
                .params("serviceType", reservation.getType())
                .params("name", reservation.getName())
                .params("time", reservation.getTime())
                .params("phone", reservation.getPhone())
                .params("addr", reservation.getAddress())
                .post(new JsonConvert<Result<None>>() {
                });
    }

    public Observable<Result<None>> cancelReservation(Reservation reservation) {
        // Only the order number is sent; the other fields of the reservation are ignored here.
        return request(URL_ORDER_CANCEL_RESERVATION)
                .params("orderNo", reservation.getOrderNo())
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * 申请退货
     *
     * @param refundRequest
     * @return
     */
    public Observable<Result<None>> refund(RefundRequest refundRequest) {
        // Turns each photo path into a File for the multipart "reasonImg" field. An empty photo
        // list gives an empty file list. getPhotos must not return null, because the for-each loop
        // would then throw NullPointerException.
        List<File> photos = new ArrayList<>();
        for (String path : refundRequest.getPhotos()) {
            photos.add(new File(path));
        }
        // refundType is mapped from getType: 1 becomes "RETURN", and any other value, such as 0 or
        // 2, becomes "REFUND". getDescribe is sent under "refundReasonRemark".
        return request(URL_ORDER_REFUND)
                .params("reasonImg", photos)
                .params("orderNo", refundRequest.getOrderNo())
                .params("refundType", refundRequest.getType() == 1 ? "RETURN" : "REFUND")
                .params("refundAmount", refundRequest.getAmount())
                .params("reason", refundRequest.getReason())
                .params("refundReasonRemark", refundRequest.getDescribe())
                .isMultipart(true)
                .post(new JsonConvert<Result<None>>() {
                });
    }

    public Observable<Result<None>> submitLogistics(LogisticsSubmit logistics) {
        // getPostageAmount is sent under the key "refundAmount".
        return request(URL_ORDER_SUBMIT_LOGISTICS)
                .params("orderNo", logistics.getOrderNo())
                .params("expressNo", logistics.getExpressNo())
                .params("expressCompany", logistics.getExpressCompany())
                .params("refundAmount", logistics.getPostageAmount())
                .post(new JsonConvert<Result<None>>() {
                });
    }

    public Observable<Result<None>> updateOrderAddress(String orderNo, AddressInfo addr) {
        // Lig.d receives the phone, area and address of the new delivery address.
        Lig.d("updateAddress", addr.getPhone(), addr.getArea(), addr.getAddress());
        // The area goes out as "area" here, whereas addAddress and updateAddress send it as
        // "region". The consignee name is included, but no address id.
        return request(URL_ORDER_UPDATE_ADDRESS)
                .params("orderNo", orderNo)
                .params("consignee", addr.getName())
                .params("phone", addr.getPhone())
                .params("area", addr.getArea())
                .params("address", addr.getAddress())
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * 确认收货
     *
     * @param orderNo
     * @return
     */
    public Observable<Result<None>> receipt(String orderNo) {
        // Like deleteOrder, getRefundDetail and revokeRefund below, this sends only the order
        // number.
        return request(URL_ORDER_RECEIPT)
                .params("orderNo", orderNo)
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * 删除订单
     *
     * @param orderNo
     * @return
     */
    public Observable<Result<None>> deleteOrder(String orderNo) {
        return request(URL_ORDER_DELETE)
                .params("orderNo", orderNo)
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * 获取退款细节
     *
     * @param orderNo
     * @return
     */
    public Observable<Result<RefundInfo>> getRefundDetail(String orderNo) {
        return request(URL_ORDER_REFUND_DETAIL)
                .params("orderNo", orderNo)
                .post(new JsonConvert<Result<RefundInfo>>() {
                });
    }

    /**
     * 取消退款
     *
     * @param orderNo
     * @return
     */
    public Observable<Result<None>> revokeRefund(String orderNo) {
        return request(URL_ORDER_REFUND_REVOKE)
                .params("orderNo", orderNo)
                .post(new JsonConvert<Result<None>>() {
                });
    }

    /**
     * 生成一个新的请求
     *
     * @param url
     * @return
     */
    private OkGoRequest request(String url) {
        // Each call starts a new OkGoRequest, so fields added for one request never carry over
        // into another. The token is read at this moment, so the header reflects the latest
        // setToken; before any token is set, the header value passed is null.
        return new OkGoRequest(url)
                .headers("token", token);
    }

    /**
     * Holder class for the singleton: its static field is created when ApiHolder is first used,
     * which only getInstance does.
     */
    private static final class ApiHolder {
        final static Api api = new Api();
    }

}
