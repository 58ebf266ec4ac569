/*
 * The replacement server's points mall (part of the stand-in in Server.java): adverts and the
 * catalogue (the vendor's own data, from the "mall" key of stubs/server/seed.json), orders and
 * their payment, refunds, returns and service bookings, the address book, the daily sign-in and
 * points tasks; and the parcel-tracking service the app asks at its own address (the express
 * company's JSON, PascalCase keys), answering from the parcels held here.
 *
 * What only other parties do has a public method here: WeChat Pay confirming a payment
 * (markPaid), the merchant shipping an order (ship), the courier scanning a parcel (addTrace) and
 * the merchant accepting a refund (approveRefund). Nothing else marks an order paid.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class Mall {

    /**
     * Points are worth 0.01 yuan each; one order takes at most 20 yuan of them.
     */
    private static final int MAX_DEDUCTION_POINTS = 2000;

    /**
     * One order as the app reads it (OrderInfo), with its owner.
     */
    private static final class Order {
        final long userId;
        final JsonObject info;
        /**
         * The status to go back to when a refund is revoked.
         */
        String statusBeforeRefund;

        Order(long userId, JsonObject info) {
            this.userId = userId;
            this.info = info;
        }

        String status() {
            return info.get("status").getAsString();
        }
    }

    /**
     * Sign-in and task state of one user.
     */
    private static final class Points {
        LocalDate lastSignIn;
        int continuity;
        final Map<Integer, LocalDate> received = new HashMap<>();
    }

    private static final class State {
        JsonObject seed = new JsonObject();
        final List<JsonObject> adverts = new ArrayList<>();
        final Map<Integer, JsonObject> commodities = new LinkedHashMap<>();
        final Map<String, Order> orders = new LinkedHashMap<>();
        final Map<Long, List<JsonObject>> addresses = new HashMap<>();
        final Map<Long, Points> points = new HashMap<>();
        /**
         * Parcels by courier code and number: their traces, oldest first.
         */
        final Map<String, JsonArray> parcels = new HashMap<>();
        final Set<String> removed = new HashSet<>();
    }

    private Mall() {
    }

    static void register(Server server) {
        Store store = server.store();
        State state = new State();
        server.keep(Mall.class, state);
        load(store, state);

        server.on("/app/advert/getAdvert", request -> {
            int position = request.getInt("position", 0);
            List<JsonObject> adverts = new ArrayList<>();
            for (JsonObject advert : state.adverts) {
                if (advert.get("position").getAsInt() == position) {
                    adverts.add(withUrls(request, advert));
                }
            }
            return Server.ok(adverts);
        });

        server.on("/app/store/list", request -> {
            String name = request.get("name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject commodity : state.commodities.values()) {
                if (name == null || commodity.get("name").getAsString().contains(name)) {
                    list.add(withUrls(request, commodity));
                }
            }
            return Server.ok(list);
        });

        server.on("/app/store/detail", request -> {
            JsonObject commodity = state.commodities.get(request.getInt("productId", 0));
            return commodity == null ? Server.fail(500, "商品不存在") : Server.ok(withUrls(request, commodity));
        });

        server.onUser("/app/trade/submit", (request, user) -> submit(request, user, state));
        server.onUser("/app/pay/appPay", (request, user) -> prepay(request, user, state));

        server.onUser("/app/pay/queryOrder", (request, user) -> {
            Order order = order(state, user, request.get("orderNo"));
            if (order == null) {
                return Server.fail(500, "订单不存在");
            }
            String status = order.status();
            return "UNPAID".equals(status) || "CANCELLED".equals(status)
                    ? Server.fail(500, "订单未支付") : Server.ok(null);
        });

        server.onUser("/app/trade/list", (request, user) -> {
            List<JsonObject> list = new ArrayList<>();
            for (Order order : state.orders.values()) {
                if (order.userId == user.id && !state.removed.contains(order.info.get("orderNo").getAsString())) {
                    list.add(0, withUrls(request, order.info));
                }
            }
            return Server.ok(list);
        });

        server.onUser("/app/trade/orderDetail", orderEndpoint(state, null,
                (request, user, order) -> Server.ok(withUrls(request, order.info))));

        server.onUser("/app/trade/cancelOrder", orderEndpoint(state, "UNPAID", (request, user, order) -> {
            order.info.addProperty("status", "CANCELLED");
            // Points taken off the price go back to the user.
            user.points += order.info.getAsJsonObject("payment").get("payIntegral").getAsInt();
            return Server.ok(null);
        }));

        server.onUser("/app/trade/removeOrder", orderEndpoint(state, "CANCELLED COMPLETED", (request, user, order) -> {
            state.removed.add(order.info.get("orderNo").getAsString());
            return Server.ok(null);
        }));

        server.onUser("/app/trade/confirmRecv", orderEndpoint(state, "SHIPPED", (request, user, order) -> {
            order.info.addProperty("status", "COMPLETED");
            return Server.ok(null);
        }));

        server.onUser("/app/trade/updateOrderAddr", orderEndpoint(state, "UNPAID PAID", (request, user, order) -> {
            if (Server.empty(request.get("consignee")) || Server.empty(request.get("phone"))
                    || Server.empty(request.get("address"))) {
                return Server.fail(500, "收货信息不完整");
            }
            setAddress(order.info, request.get("consignee"), request.get("phone"), request.get("area"),
                    request.get("address"));
            return Server.ok(null);
        }));

        server.onUser("/app/trade/refundApply", orderEndpoint(state, "PAID SHIPPED", (request, user, order) -> {
            float amount = Float.parseFloat(request.get("refundAmount"));
            float paid = order.info.getAsJsonObject("payment").get("payAmount").getAsFloat();
            if (amount <= 0 || amount > paid) {
                return Server.fail(500, "退款金额有误");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("orderNo", order.info.get("orderNo").getAsString());
            refund.addProperty("status", 0);
            refund.addProperty("refundType", "RETURN".equals(request.get("refundType")) ? "RETURN" : "REFUND");
            refund.addProperty("refundAmount", amount);
            refund.addProperty("reason", request.get("reason"));
            refund.addProperty("refundReasonRemark", request.get("refundReasonRemark"));
            refund.addProperty("createTime", Server.now());
            JsonArray photos = new JsonArray();
            for (byte[] image : request.files("reasonImg")) {
                photos.add(request.baseUrl + store.putFile("refund.jpg", image));
            }
            refund.add("photos", photos);
            order.info.add("refund", refund);
            order.statusBeforeRefund = order.status();
            order.info.addProperty("status", "EXAMINE_RETURN");
            return Server.ok(null);
        }));

        // The buyer's return parcel, once the merchant has accepted the return.
        server.onUser("/app/trade/refundSubmit", orderEndpoint(state, "RETURN_PASS", (request, user, order) -> {
            if (Server.empty(request.get("expressNo")) || Server.empty(request.get("expressCompany"))) {
                return Server.fail(500, "物流信息不完整");
            }
            JsonObject refund = order.info.getAsJsonObject("refund");
            refund.addProperty("status", 3);
            refund.addProperty("expressCompany", request.get("expressCompany"));
            refund.addProperty("expressNo", request.get("expressNo"));
            refund.addProperty("postageAmount", Float.parseFloat(request.get("refundAmount")));
            state.parcels.putIfAbsent(parcel(request.get("expressCompany"), request.get("expressNo")), new JsonArray());
            order.info.addProperty("status", "RETURNING");
            return Server.ok(null);
        }));

        // A refund can be revoked until the goods are on their way back.
        server.onUser("/app/trade/cancelRefund", orderEndpoint(state, "EXAMINE_RETURN RETURN_PASS", (request, user, order) -> {
            order.info.add("refund", JsonNull.INSTANCE);
            order.info.addProperty("status", order.statusBeforeRefund);
            return Server.ok(null);
        }));

        server.onUser("/app/trade/service", orderEndpoint(state, "PAID SHIPPED", (request, user, order) -> {
            if (!order.info.get("productService").getAsBoolean()) {
                return Server.fail(500, "该商品不提供上门服务");
            }
            if (order.info.get("service").getAsBoolean()) {
                return Server.fail(500, "已预约服务");
            }
            String time = request.get("time");
            if (Server.empty(request.get("name")) || Server.empty(request.get("phone"))
                    || Server.empty(request.get("addr")) || Server.empty(time)) {
                return Server.fail(500, "预约信息不完整");
            }
            reserve(order.info, request.getInt("serviceType", 1), request.get("name"), request.get("phone"),
                    request.get("addr"), time);
            return Server.ok(null);
        }));

        server.onUser("/app/trade/cancelService", orderEndpoint(state, null, (request, user, order) -> {
            if (!order.info.get("service").getAsBoolean()) {
                return Server.fail(500, "没有预约");
            }
            order.info.addProperty("service", false);
            order.info.add("reservation", JsonNull.INSTANCE);
            return Server.ok(null);
        }));

        server.onUser("/app/user/address/list", (request, user) ->
                Server.ok(state.addresses.getOrDefault(user.id, new ArrayList<>())));

        server.onUser("/app/user/address/save-or-update", (request, user) -> {
            List<JsonObject> list = state.addresses.computeIfAbsent(user.id, k -> new ArrayList<>());
            JsonObject address;
            int id = request.getInt("id", 0);
            if (id != 0) {
                address = find(list, id);
                if (address == null) {
                    return Server.fail(500, "地址不存在");
                }
            } else {
                address = new JsonObject();
                address.addProperty("id", (int) store.nextId());
                address.addProperty("userId", user.id);
            }
            for (String key : new String[]{"consignee", "phone", "region", "address"}) {
                if (Server.empty(request.get(key))) {
                    return Server.fail(500, "地址信息不完整");
                }
                address.addProperty(key, request.get(key));
            }
            address.addProperty("label", request.get("label"));
            boolean def = Boolean.parseBoolean(request.get("isUse"));
            if (def) {
                for (JsonObject other : list) {
                    other.addProperty("isUse", false);
                }
            }
            address.addProperty("isUse", def);
            if (id == 0) {
                list.add(address);
            }
            return Server.ok(null);
        });

        server.onUser("/app/user/address/remove", (request, user) -> {
            List<JsonObject> list = state.addresses.getOrDefault(user.id, new ArrayList<>());
            JsonObject address = find(list, request.getInt("addrId", 0));
            if (address == null) {
                return Server.fail(500, "地址不存在");
            }
            list.remove(address);
            return Server.ok(null);
        });

        server.onUser("/app/integral/recordIntegral", (request, user) -> {
            Points points = state.points.computeIfAbsent(user.id, k -> new Points());
            LocalDate today = LocalDate.now();
            JsonObject result;
            if (today.equals(points.lastSignIn)) {
                result = Server.result(-1, "今天已经签到过了");
            } else {
                points.continuity = today.minusDays(1).equals(points.lastSignIn) ? points.continuity + 1 : 1;
                points.lastSignIn = today;
                user.points += state.seed.get("signInPoints").getAsInt();
                result = Server.result(200, "");
            }
            JsonObject info = new JsonObject();
            info.addProperty("continuitySign", points.continuity);
            info.addProperty("userTotalIntegral", user.points);
            result.add("data", info);
            return result;
        });

        server.onUser("/app/integral/getSignList", (request, user) -> {
            Points points = state.points.computeIfAbsent(user.id, k -> new Points());
            LocalDate today = LocalDate.now();
            boolean signed = today.equals(points.lastSignIn);
            JsonObject result = new JsonObject();
            result.addProperty("continuitySign",
                    signed || today.minusDays(1).equals(points.lastSignIn) ? points.continuity : 0);
            result.addProperty("continuitySleep", 0);
            result.addProperty("isContinuitySign", signed ? 1 : 0);
            JsonArray tasks = new JsonArray();
            for (JsonElement element : state.seed.getAsJsonArray("tasks")) {
                JsonObject task = element.getAsJsonObject().deepCopy();
                task.addProperty("received", today.equals(points.received.get(task.get("id").getAsInt())));
                tasks.add(task);
            }
            result.add("taskList", tasks);
            return Server.ok(result);
        });

        // A task's reward can be claimed once a day.
        server.onUser("/app/integral/recvRewards", (request, user) -> {
            Points points = state.points.computeIfAbsent(user.id, k -> new Points());
            int taskId = request.getInt("taskId", 0);
            JsonObject task = null;
            for (JsonElement element : state.seed.getAsJsonArray("tasks")) {
                if (element.getAsJsonObject().get("id").getAsInt() == taskId) {
                    task = element.getAsJsonObject();
                }
            }
            if (task == null) {
                return Server.fail(500, "任务不存在");
            }
            if (LocalDate.now().equals(points.received.get(taskId))) {
                return Server.fail(-1, "今天已领取");
            }
            points.received.put(taskId, LocalDate.now());
            user.points += task.get("points").getAsInt();
            return Server.ok(null);
        });

        // The express company's instant query (request type 1002): RequestData is the URL-encoded
        // JSON of the query.
        server.on("/Ebusiness/EbusinessOrderHandle.aspx", request -> {
            // The express company's real query service checks the request's DataSign signature and
            // its EBusinessID before it answers. This stub checks neither: it echoes the
            // EBusinessID back and answers any RequestData that parses, using the parcels held
            // here.
            JsonObject query = JsonParser.parseString(
                    URLDecoder.decode(request.get("RequestData"), "UTF-8")).getAsJsonObject();
            String shipper = Server.text(query, "ShipperCode");
            String number = Server.text(query, "LogisticCode");
            JsonObject result = new JsonObject();
            result.addProperty("EBusinessID", request.get("EBusinessID"));
            result.addProperty("OrderCode", Server.text(query, "OrderCode"));
            result.addProperty("ShipperCode", shipper);
            result.addProperty("LogisticCode", number);
            JsonArray traces = state.parcels.get(parcel(shipper, number));
            if (traces == null) {
                result.addProperty("Success", false);
                result.addProperty("Reason", "单号不存在");
                return result;
            }
            String last = traces.size() == 0 ? "0"
                    : traces.get(traces.size() - 1).getAsJsonObject().get("Action").getAsString();
            result.addProperty("Success", true);
            result.addProperty("State", last.substring(0, 1));
            result.addProperty("StateEx", last);
            result.add("Traces", traces);
            return result;
        });
    }

    /**
     * WeChat Pay tells the merchant that the order is paid: UNPAID becomes PAID.
     */
    public static boolean markPaid(Server server, String orderNo) {
        synchronized (server.store()) {
            Order order = server.<State>kept(Mall.class).orders.get(orderNo);
            if (order == null || !"UNPAID".equals(order.status())) {
                return false;
            }
            JsonObject payment = order.info.getAsJsonObject("payment");
            payment.add("payAmount", payment.get("amount"));
            order.info.addProperty("status", "PAID");
            return true;
        }
    }

    /**
     * The merchant sends a paid order by a courier (its code, as in the app's ExpressCodes) under
     * a parcel number: PAID becomes SHIPPED and the parcel is known to the tracking service.
     */
    public static boolean ship(Server server, String orderNo, String shipperCode, String number) {
        synchronized (server.store()) {
            State state = server.kept(Mall.class);
            Order order = state.orders.get(orderNo);
            if (order == null || !"PAID".equals(order.status())) {
                return false;
            }
            JsonObject logistics = new JsonObject();
            logistics.addProperty("expressType", shipperCode);
            logistics.addProperty("expressNo", number);
            // The courier asks for the last four digits of the receiver's phone.
            String phone = order.info.get("phone").getAsString();
            logistics.addProperty("customerName", phone.substring(Math.max(0, phone.length() - 4)));
            order.info.add("logistics", logistics);
            order.info.addProperty("status", "SHIPPED");
            state.parcels.putIfAbsent(parcel(shipperCode, number), new JsonArray());
            return true;
        }
    }

    /**
     * The courier scans a parcel: one trace with its time, place and action code (1 collected,
     * 2 in transit, 3 signed for, 4 problem).
     */
    public static void addTrace(Server server, String shipperCode, String number, String time, String station, int action) {
        synchronized (server.store()) {
            JsonObject trace = new JsonObject();
            trace.addProperty("AcceptTime", time);
            trace.addProperty("AcceptStation", station);
            trace.addProperty("Action", String.valueOf(action));
            State state = server.kept(Mall.class);
            state.parcels.computeIfAbsent(parcel(shipperCode, number), k -> new JsonArray()).add(trace);
        }
    }

    /**
     * The merchant accepts a refund request (status 0): the goods may be sent back (status 2).
     */
    public static boolean approveRefund(Server server, String orderNo) {
        synchronized (server.store()) {
            Order order = server.<State>kept(Mall.class).orders.get(orderNo);
            if (order == null || !"EXAMINE_RETURN".equals(order.status())) {
                return false;
            }
            order.info.getAsJsonObject("refund").addProperty("status", 2);
            order.info.addProperty("status", "RETURN_PASS");
            return true;
        }
    }

    private static Object submit(Server.Request request, Store.User user, State state) {
        JsonObject body = request.json.getAsJsonObject();
        JsonObject commodity = state.commodities.get(body.get("productId").getAsInt());
        int number = body.get("number").getAsInt();
        if (commodity == null) {
            return Server.fail(500, "商品不存在");
        }
        if (number < 1) {
            return Server.fail(500, "数量有误");
        }
        for (String key : new String[]{"consignee", "phone", "address"}) {
            if (Server.empty(Server.text(body, key))) {
                return Server.fail(500, "收货信息不完整");
            }
        }
        BigDecimal price = commodity.get("price").getAsBigDecimal();
        BigDecimal total = price.multiply(BigDecimal.valueOf(number));
        int payIntegral = body.has("payIntegral") ? body.get("payIntegral").getAsInt() : 0;
        int max = Math.min(MAX_DEDUCTION_POINTS, total.movePointRight(2).intValue());
        if (payIntegral < 0 || payIntegral > Math.min(max, user.points)) {
            return Server.fail(500, "积分不足");
        }
        JsonObject reservation = body.has("reServiceEntity") && body.get("reServiceEntity").isJsonObject()
                ? body.getAsJsonObject("reServiceEntity") : null;
        boolean reService = body.has("reService") && body.get("reService").getAsBoolean();
        if (reService && (reservation == null || !commodity.get("service").getAsBoolean())) {
            return Server.fail(500, "该商品不提供上门服务");
        }

        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + user.id
                + state.orders.size();
        JsonObject info = new JsonObject();
        info.addProperty("orderNo", orderNo);
        info.addProperty("status", "UNPAID");
        info.addProperty("productId", commodity.get("id").getAsInt());
        info.addProperty("productName", commodity.get("name").getAsString());
        info.add("productImg", commodity.get("img"));
        info.addProperty("productColor", Server.text(body, "productColor"));
        info.addProperty("productType", Server.text(body, "productType"));
        info.addProperty("number", number);
        info.addProperty("price", price);
        info.addProperty("totalPrice", total);
        info.addProperty("createTime", Server.now());
        setAddress(info, Server.text(body, "consignee"), Server.text(body, "phone"), Server.text(body, "area"),
                Server.text(body, "address"));
        JsonObject payment = new JsonObject();
        payment.addProperty("orderNo", orderNo);
        payment.addProperty("payOrderNo", "P" + orderNo);
        payment.addProperty("orderTotalAmount", total);
        payment.addProperty("payIntegral", payIntegral);
        payment.addProperty("amount", total.subtract(BigDecimal.valueOf(payIntegral).movePointLeft(2)));
        info.add("payment", payment);
        info.addProperty("productService", commodity.get("service").getAsBoolean());
        info.addProperty("service", false);
        if (reService) {
            reserve(info, reservation.get("type").getAsInt(), Server.text(reservation, "name"),
                    Server.text(reservation, "phone"), Server.text(reservation, "address"),
                    Server.text(reservation, "time"));
        }
        user.points -= payIntegral;
        state.orders.put(orderNo, new Order(user.id, info));

        JsonObject result = Server.result(200, "");
        result.addProperty("orderNo", orderNo);
        result.addProperty("paymentNo", "P" + orderNo);
        return result;
    }

    /**
     * The prepay data the app hands to WeChat, signed with the merchant's key as WeChat Pay asks.
     * An order already paid answers 201.
     */
    private static Object prepay(Server.Request request, Store.User user, State state) {
        JsonObject body = request.json.getAsJsonObject();
        Order order = order(state, user, Server.text(body, "orderNo"));
        if (order == null) {
            return Server.fail(500, "订单不存在");
        }
        if (!"UNPAID".equals(order.status())) {
            return "CANCELLED".equals(order.status()) ? Server.fail(500, "订单已取消") : Server.result(201, "订单已支付");
        }
        if (!"wechat".equals(Server.text(body, "payType"))) {
            return Server.fail(500, "暂不支持该支付方式");
        }
        order.info.getAsJsonObject("payment").addProperty("payType", "wechat");
        JsonObject wechat = state.seed.getAsJsonObject("wechat");
        Map<String, String> prepay = new java.util.TreeMap<>();
        prepay.put("appid", wechat.get("appid").getAsString());
        prepay.put("partnerid", wechat.get("partnerid").getAsString());
        // With WeChat Pay, the merchant's server gets the prepayid from WeChat's unified order
        // call. Here it is built locally as "wx" plus the payment number, and WeChat is never
        // asked.
        prepay.put("prepayid", "wx" + order.info.getAsJsonObject("payment").get("payOrderNo").getAsString());
        prepay.put("package", "Sign=WXPay");
        prepay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        prepay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : prepay.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(wechat.get("key").getAsString());
        prepay.put("sign", md5(text.toString()).toUpperCase(Locale.ROOT));
        return Server.ok(prepay);
    }

    private static void reserve(JsonObject info, int type, String name, String phone, String address, String time) {
        JsonObject reservation = new JsonObject();
        reservation.addProperty("orderNo", info.get("orderNo").getAsString());
        reservation.addProperty("type", type);
        reservation.addProperty("name", name);
        reservation.addProperty("phone", phone);
        reservation.addProperty("address", address);
        // Kept to the second, "yyyy-MM-dd HH:mm:ss".
        reservation.addProperty("time", time != null && time.length() == 16 ? time + ":00" : time);
        info.add("reservation", reservation);
        info.addProperty("service", true);
    }

    private static void setAddress(JsonObject info, String consignee, String phone, String area, String address) {
        info.addProperty("consignee", consignee);
        info.addProperty("phone", phone);
        info.addProperty("area", area);
        info.addProperty("address", address);
        info.addProperty("detailAddress", (area == null ? "" : area) + address);
    }

    private interface OrderEndpoint {
        Object answer(Server.Request request, Store.User user, Order order) throws IOException;
    }

    /**
     * An endpoint on one of the user's orders (form field orderNo), allowed only in the given
     * space-separated statuses (null: any).
     */
    private static Server.UserEndpoint orderEndpoint(State state, String statuses, OrderEndpoint endpoint) {
        return (request, user) -> {
            Order order = order(state, user, request.get("orderNo"));
            if (order == null) {
                return Server.fail(500, "订单不存在");
            }
            if (statuses != null && !(" " + statuses + " ").contains(" " + order.status() + " ")) {
                return Server.fail(500, "订单状态不允许该操作");
            }
            return endpoint.answer(request, user, order);
        };
    }

    private static Order order(State state, Store.User user, String orderNo) {
        Order order = orderNo == null ? null : state.orders.get(orderNo);
        return order == null || order.userId != user.id || state.removed.contains(orderNo) ? null : order;
    }

    private static JsonObject find(List<JsonObject> addresses, int id) {
        for (JsonObject address : addresses) {
            if (address.get("id").getAsInt() == id) {
                return address;
            }
        }
        return null;
    }

    private static String parcel(String shipperCode, String number) {
        return shipperCode + "/" + number;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The seed's image paths are served files; the answer carries them as full addresses.
     */
    private static JsonObject withUrls(Server.Request request, JsonObject item) {
        return JsonParser.parseString(item.toString().replace("\"/files/", "\"" + request.baseUrl + "/files/"))
                .getAsJsonObject();
    }

    /**
     * Reads the "mall" seed. Each "color" of an advert, commodity or commodity colour becomes a
     * small picture of that colour, served as its image.
     */
    private static void load(Store store, State state) {
        JsonObject seed = store.seed("mall");
        if (seed == null) {
            return;
        }
        try {
            state.seed = seed;
            for (JsonElement element : seed.getAsJsonArray("adverts")) {
                JsonObject advert = element.getAsJsonObject().deepCopy();
                advert.addProperty("advertImgPath", picture(store, advert.remove("color").getAsString()));
                state.adverts.add(advert);
            }
            for (JsonElement element : seed.getAsJsonArray("commodities")) {
                JsonObject commodity = element.getAsJsonObject().deepCopy();
                String img = picture(store, commodity.remove("color").getAsString());
                commodity.addProperty("img", img);
                JsonArray images = new JsonArray();
                JsonObject image = new JsonObject();
                image.addProperty("imgPath", img);
                images.add(image);
                commodity.add("images", images);
                commodity.add("detailImgList", images.deepCopy());
                for (JsonElement color : commodity.getAsJsonArray("colors")) {
                    JsonObject c = color.getAsJsonObject();
                    c.addProperty("imgPath", picture(store, c.remove("color").getAsString()));
                }
                state.commodities.put(commodity.get("id").getAsInt(), commodity);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String picture(Store store, String color) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(Color.decode(color));
        graphics.fillRect(0, 0, 32, 32);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return store.putFile("mall.png", out.toByteArray());
    }
}
