package com.normevex.sleepbutler.model.points;

import java.io.Serializable;
import java.util.List;

/**
 * 退款/退货信息
 */
public class RefundInfo implements Serializable {
    private String orderNo;
    /**
     * 0 to 4: 0 and 1 under review, 2 accepted (a return then sends the goods back), 3 goods sent
     * back, 4 done
     */
    private int status;
    /**
     * "RETURN" 退货退款 or "REFUND" 仅退款
     */
    private String refundType;
    private float refundAmount;
    private String reason;
    private String refundReasonRemark;
    private String createTime;
    private List<String> photos;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getRefundType() {
        return refundType;
    }

    public float getRefundAmount() {
        return refundAmount;
    }

    public String getReason() {
        return reason;
    }

    public String getRefundReasonRemark() {
        return refundReasonRemark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getPhotos() {
        return photos;
    }

    /**
     * True for a refund only, false for a return of the goods with refund.
     */
    public boolean isRefund() {
        return "REFUND".equals(refundType);
    }
}
