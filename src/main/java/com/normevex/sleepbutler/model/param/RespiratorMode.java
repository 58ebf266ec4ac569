/*
 * Describes one operating mode as an int code, a display name, a mode name and the list of
 * ParamItem objects belonging to it. Static factories pair each code constant with its display
 * string. All but APAP_SWEET reuse the display name as the mode name. COMFORTABLE builds its own
 * fixed list of eight items from a Context instead of taking a list. The list is kept as passed
 * and returned as is, so the mode and its callers share the same list object.
 */
package com.normevex.sleepbutler.model.param;

import android.content.Context;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.picker.IPickerItem;

import java.util.ArrayList;
import java.util.List;

public class RespiratorMode implements IPickerItem {

    /**
     * Mode codes run 0 to 14, and the comfort configuration uses 100, well outside that range.
     */
    public static final int MODE_CPAP = 0;
    public static final int MODE_APAP = 1;
    public static final int MODE_APAP_SWEET = 2;
    public static final int MODE_S = 3;
    public static final int MODE_S_AUTO = 4;
    public static final int MODE_S_T = 5;
    public static final int MODE_T = 6;
    public static final int MODE_ASV = 7;
    public static final int MODE_ASV_PRO = 8;
    public static final int MODE_SPC = 9;
    public static final int MODE_SVAPS = 10;
    public static final int MODE_HFCHILD = 11;
    public static final int MODE_HFADULT = 12;
    public static final int MODE_HFSMART = 13;
    public static final int MODE_HFCPAP = 14;
    public static final int COMFORTABLE = 100;//舒适模式

    private final int mode;
    private final String name;
    private final String modeName;
    private final List<ParamItem> params;

    /**
     * modeName falls back to the display name when no separate mode name is given.
     */
    public RespiratorMode(int mode, String name, List<ParamItem> params) {
        this.mode = mode;
        this.name = name;
        this.modeName = name;
        this.params = params;
    }

    public RespiratorMode(int mode, String name, String modeName, List<ParamItem> params) {
        this.mode = mode;
        this.name = name;
        this.modeName = modeName;
        this.params = params;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getModeName() {
        return modeName;
    }

    /**
     * Returns the stored list itself, so any change made by a caller is seen by this mode.
     */
    public final List<ParamItem> getParams() {
        return params;
    }

    public static RespiratorMode CPAP(List<ParamItem> params) {
        return new RespiratorMode(MODE_CPAP, "CPAP", params);
    }

    public static RespiratorMode APAP(List<ParamItem> params) {
        return new RespiratorMode(MODE_APAP, "APAP", params);
    }

    public static RespiratorMode APAP_SWEET(List<ParamItem> params) {
        // The only factory whose mode name differs from its display name; the mode name has no
        // space in it.
        return new RespiratorMode(MODE_APAP_SWEET, "APAP Sweet", "APAPSWEET", params);
    }

    public static RespiratorMode S(List<ParamItem> params) {
        return new RespiratorMode(MODE_S, "S", params);
    }

    public static RespiratorMode SAUTO(List<ParamItem> params) {
        return new RespiratorMode(MODE_S_AUTO, "S-auto", params);
    }

    public static RespiratorMode ST(List<ParamItem> params) {
        return new RespiratorMode(MODE_S_T, "S/T", params);
    }

    public static RespiratorMode T(List<ParamItem> params) {
        return new RespiratorMode(MODE_T, "T", params);
    }

    public static RespiratorMode ASV(List<ParamItem> params) {
        return new RespiratorMode(MODE_ASV, "ASV", params);
    }

    public static RespiratorMode ASVPRO(List<ParamItem> params) {
        return new RespiratorMode(MODE_ASV_PRO, "ASV Pro", params);
    }

    public static RespiratorMode SPC(List<ParamItem> params) {
        return new RespiratorMode(MODE_SPC, "SPC", params);
    }

    public static RespiratorMode SVAPS(List<ParamItem> params) {
        return new RespiratorMode(MODE_SVAPS, "SVAPS", params);
    }

    /**
     * 舒适模式的舒适参数配置
     */
    public static RespiratorMode COMFORTABLE(Context context) {
        // Writes a static field shared by all ParamItem code. It is reset to the localized string
        // on each call, before any item factory runs.
        ParamItem.sUnitLevel = context.getString(R.string.level);
        List<ParamItem> paramItems = new ArrayList<>();
        paramItems.add(ParamItem.HUMIDITY_TAP_POSITION());
        paramItems.add(ParamItem.PREHEAT());
        paramItems.add(ParamItem.WARMING_LINE());
        paramItems.add(ParamItem.DELAY_TIME());
        paramItems.add(ParamItem.EXPIRATORY_RELEASE());
        paramItems.add(ParamItem.SMART_START());
        paramItems.add(ParamItem.MASK_TYPE());
        paramItems.add(ParamItem.PIPELINE_TYPE());
        // Uses the same constructor as the other modes; only the code 100 and the built-in list
        // set it apart.
        return new RespiratorMode(COMFORTABLE, "Comfortable", paramItems);
    }
}
