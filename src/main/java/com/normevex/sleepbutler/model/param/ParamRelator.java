/*
 * Looks up parameter items by id and receives items clamped by relatives.
 */
package com.normevex.sleepbutler.model.param;

public interface ParamRelator {

    ParamItem getParam(int id);

    void notifyRelated(ParamItem paramItem);
}
