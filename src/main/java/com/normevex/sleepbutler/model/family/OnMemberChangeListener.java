/*
 * Single no-argument callback; listeners must fetch the new member state themselves.
 */
package com.normevex.sleepbutler.model.family;

/**
 * 功    能：家庭成员改变
 */
public interface OnMemberChangeListener {
    void onMemberChanged();
}
