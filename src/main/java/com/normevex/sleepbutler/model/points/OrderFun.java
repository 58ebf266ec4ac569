/*
 * Integer codes for order actions. OrderAdapter attaches one to each action button and passes it
 * to OnExchangeRecordListener.onFun when the button is clicked.
 */
package com.normevex.sleepbutler.model.points;

public interface OrderFun {
    int FUN_PAY = 0;
    int FUN_CANCEL = 1;
    int FUN_LOGISTICS = 2;
    int FUN_REFUND = 3;
    int FUN_DELETE = 4;

    int FUN_RESERVATION = 6;

    /**
     * 查看预约
     */
    int FUN_RESERVATION_DETAIL = 7;

    /**
     * 查看详情
     */
    int FUN_DETAIL = 8;
}
