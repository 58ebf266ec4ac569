package com.king.zxing;

/*
 * Stand-in for zxing-lite 1.x (com.king.zxing, not served by any registry): the decode result
 * callback of CaptureHelper.
 */
public interface OnCaptureCallback {
    /**
     * @return true when the result is handled here; false lets the helper return it to the
     * calling activity as the "SCAN_RESULT" extra and finish.
     */
    boolean onResultCallback(String result);
}
