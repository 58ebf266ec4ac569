/*
 * Single-method callback that receives one value of type P.
 */
package com.normevex.sleepbutler.tool;

public interface OnParamCallback<P> {

    void onParam(P param);

}
