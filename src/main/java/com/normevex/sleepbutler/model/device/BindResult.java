/*
 * Result of a bind or unbind that carries the device, plus optional home card ids and device
 * usage. Flags tell the presenter which of these extras were actually set.
 */
package com.normevex.sleepbutler.model.device;

import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.user.DeviceUse;

import java.util.List;

public class BindResult extends Result<DeviceInfo> {
    private List<Integer> cards;
    private DeviceUse use;
    private boolean cardUpdated = false;
    private boolean useUpdated = false;

    public boolean isCardUpdated() {
        return cardUpdated;
    }

    public boolean isUseUpdated() {
        return useUpdated;
    }

    public List<Integer> getCards() {
        return cards;
    }

    public void setCards(List<Integer> cards) {
        this.cards = cards;
        // Any call marks the cards as updated, even one with null.
        cardUpdated = true;
    }

    public DeviceUse getUse() {
        return use;
    }

    public void setUse(DeviceUse use) {
        this.use = use;
        // The flag follows the latest value, so setting null clears it.
        useUpdated = use != null;
    }
}
