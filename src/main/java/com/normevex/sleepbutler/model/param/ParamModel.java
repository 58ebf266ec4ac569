/*
 * Turns a device serial number into the list of ventilation modes the device supports, each mode
 * carrying its adjustable parameter items. The static getModes(Context, String) first stores a
 * localized level label in a static field of ParamItem. It then picks a concrete subclass from the
 * serial's first five characters, or uses DefaultModel when test mode is on or the serial is not
 * recognized. Each subclass's getModes() adds modes in a fixed order by calling the protected
 * builders. Those builders assemble new ParamItem lists from ParamItem factories and from the
 * overridable per-parameter hooks near the end of the class. Limits that differ between devices,
 * such as the top inspiratory pressure, are passed to the builders as arguments.
 */
package com.normevex.sleepbutler.model.param;

import android.content.Context;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.App;

import java.util.ArrayList;
import java.util.List;

public abstract class ParamModel {

    /**
     * These model codes are passed to the constructor by each subclass and returned by getModel();
     * DefaultModel passes 0, which matches none of them.
     */
    public static final int MODEL_NATRMEET_20C = 10101;
    public static final int MODEL_NATRMEET_20A = 10102;

    public static final int MODEL_NATRSLEEP_20C = 10201;
    public static final int MODEL_NATRSLEEP_20A = 10202;
    public static final int MODEL_NATRSLEEP_20A_SWEET = 10301;

    public static final int MODEL_NATRSLEEP_20S_AUTO = 20101;
    public static final int MODEL_NATRSLEEP_25S_AUTO = 20102;
    public static final int MODEL_NATRSLEEP_20S = 20103;
    public static final int MODEL_NATRSLEEP_25S = 20104;

    public static final int MODEL_NATRRES_25ST = 20201;
    public static final int MODEL_NATRRES_25ST_X = 20202;
    public static final int MODEL_NATRRES_25V = 20203;
    public static final int MODEL_NATRRES_25VP = 20204;
    public static final int MODEL_NATRRES_SVAP = 20205;
    public static final int MODEL_NATRRES_30ST = 20206;
    public static final int MODEL_NATRRES_30ST_X = 20207;
    public static final int MODEL_NATRRES_30V = 20208;
    public static final int MODEL_NATRRES_30VP = 20209;
    public static final int MODEL_NATRRES_SVAP_PRO = 20210;
    public static final int MODEL_NATRRES_30_PREMIUM = 20211;

    private final int model;

    public ParamModel(int model) {
        this.model = model;
    }

    public int getModel() {
        return model;
    }

    /**
     * Implementations build a new list on each call, in the order the modes are added.
     */
    public abstract List<RespiratorMode> getModes();

    /**
     * This is the single entry point for callers: the serial decides the subclass, and the result
     * is never null because every failing path falls back to DefaultModel.
     */
    public static List<RespiratorMode> getModes(Context context, String sn) {
        // The label is written to a static field before any ParamItem is built below, so each call
        // overwrites it with the text from the given context's resources.
        ParamItem.sUnitLevel = context.getString(R.string.level);
        // In test mode the serial is ignored entirely and the full default list is returned.
        if (App.sTest) {
            return new DefaultModel().getModes();
        }
        ParamModel paramModel = getModel(sn);
        // A null, too-short or unknown serial yields the complete default mode list rather than an
        // empty one.
        if (paramModel == null) {
            return new DefaultModel().getModes();
        } else {
            return paramModel.getModes();
        }
    }

    private static ParamModel getModel(String sn) {
        // The serial needs at least six characters even though only the first five are read, so
        // "A101A" alone returns null while "A101A1" maps to NATRMEET_20C.
        if (sn != null && sn.length() > 5) {
            // The first four characters select the product family and the fifth selects the
            // variant. The match is case-sensitive, so "a101A…" finds nothing.
            String code = sn.substring(0, 4);
            char subCode = sn.charAt(4);
            if (code.equals("A101")) {
                // A letter with no case falls out of the switch and reaches the null return below.
                // For example, "A101F…" returns null.
                switch (subCode) {
                    case 'A':
                        return new NATRMEET_20C();
                    case 'B':
                        return new NATRMEET_20A();
                    case 'C':
                        return new NATRSLEEP_20C();
                    case 'D':
                        return new NATRSLEEP_20A();
                    case 'E':
                        return new NATRSLEEP_20A_SWEET();
                }
            } else if (code.equals("A111")) {
                // The A111 family covers the letters A through P. For example, "A111K…" maps to
                // NATRRES_30ST_X.
                switch (subCode) {
                    case 'A':
                        return new NATRSLEEP_20S_AUTO();
                    case 'B':
                        return new NATRSLEEP_25S_AUTO();
                    case 'C':
                        return new NATRSLEEP_20S();
                    case 'D':
                        return new NATRSLEEP_25S();
                    case 'E':
                        return new NATRRES_25ST();
                    case 'F':
                        return new NATRRES_25ST_X();
                    case 'G':
                        return new NATRRES_25V();
                    case 'H':
                        return new NATRRES_25VP();
                    case 'I':
                        return new NATRRES_SVAP();
                    case 'J':
                        return new NATRRES_30ST();
                    case 'K':
                        return new NATRRES_30ST_X();
                    case 'L':
                        return new NATRRES_30V();
                    case 'M':
                        return new NATRRES_30VP();
                    case 'N':
                        return new NATRRES_SVAP_PRO();
                    case 'O':
                        return new NATRRES_30_PREMIUM();
                    case 'P':
                        return new NATRRES_30_PREMIUM_FOREIGN();
                }
            }
        }
        return null;
    }

    /**
     * Items come from the overridable hooks, so a subclass that overrides PRESSURE_START() changes
     * the start item in CPAP, APAP and APAP_SWEET together.
     */
    protected final RespiratorMode CPAP() {
        List<ParamItem> params = new ArrayList<>();
        params.add(PRESSURE_SET());
        params.add(PRESSURE_START());
        return RespiratorMode.CPAP(params);
    }

    /**
     * The item order, maximum then minimum then start, is the order in which the list is filled.
     */
    protected final RespiratorMode APAP() {
        List<ParamItem> params = new ArrayList<>();
        params.add(PRESSURE_MAX());
        params.add(PRESSURE_MIN());
        params.add(PRESSURE_START());
        return RespiratorMode.APAP(params);
    }

    /**
     * This holds the same three items as APAP; only the RespiratorMode wrapper differs.
     */
    protected final RespiratorMode APAP_SWEET() {
        List<ParamItem> params = new ArrayList<>();
        params.add(PRESSURE_MAX());
        params.add(PRESSURE_MIN());
        params.add(PRESSURE_START());
        return RespiratorMode.APAP_SWEET(params);
    }

    /**
     * The set value is reused as the start limit. For example, S(20, 18) makes
     * EXPIRATORY_PRESSURE_START(2, 18).
     */
    protected final RespiratorMode S(int inspiratoryPressureMax, int expiratoryPressureSet) {
        return S(inspiratoryPressureMax, expiratoryPressureSet, expiratoryPressureSet);
    }

    /**
     * The first three items take their limits from the arguments and the rest come from the hooks.
     * Unlike the two-argument overload, this method is not final, so subclasses may replace it.
     */
    protected RespiratorMode S(int inspiratoryPressureMax, int expiratoryPressureSet,
                               int expiratoryPressureStart) {
        List<ParamItem> params = new ArrayList<>();
        params.add(ParamItem.INSPIRATORY_PRESSURE(inspiratoryPressureMax));
        params.add(ParamItem.EXPIRATORY_PRESSURE(2, expiratoryPressureSet));
        params.add(ParamItem.EXPIRATORY_PRESSURE_START(2, expiratoryPressureStart));
        params.add(MAX_INSPIRATORY_TIME());
        params.add(MIN_INSPIRATORY_TIME());
        params.add(PRESSURE_RISE_SPEED());
        params.add(INSPIRATORY_SENSITIVITY());
        params.add(EXPIRATORY_SENSITIVITY());
        return RespiratorMode.S(params);
    }

    /**
     * Here the pressure items are a maximum inspiratory and a minimum expiratory pressure plus a
     * pressure-support item. Rise speed is added last, whereas S adds it before the sensitivities.
     */
    protected final RespiratorMode SAUTO(int inspiratoryPressureMax, int expiratoryPressureMin,
                                         int expiratoryPressureStart) {
        List<ParamItem> params = new ArrayList<>();
        params.add(ParamItem.MAX_INSPIRATORY_PRESSURE(inspiratoryPressureMax));
        params.add(ParamItem.MIN_EXPIRATORY_PRESSURE(expiratoryPressureMin));
        params.add(PRESSURE_SUPPORT());
        params.add(ParamItem.EXPIRATORY_PRESSURE_START(2, expiratoryPressureStart));
        params.add(MAX_INSPIRATORY_TIME());
        params.add(MIN_INSPIRATORY_TIME());
        params.add(INSPIRATORY_SENSITIVITY());
        params.add(EXPIRATORY_SENSITIVITY());
        params.add(PRESSURE_RISE_SPEED());
        return RespiratorMode.SAUTO(params);
    }

    /**
     * The items match the two-argument S with RESPIRATORY_RATE inserted after the inspiratory
     * times, and the expiratory start limit equals the set limit.
     */
    protected final RespiratorMode ST(int inspiratoryPressureMax, int expiratoryPressureSet) {
        List<ParamItem> params = new ArrayList<>();
        params.add(ParamItem.INSPIRATORY_PRESSURE(inspiratoryPressureMax));
        params.add(ParamItem.EXPIRATORY_PRESSURE(2, expiratoryPressureSet));
        params.add(ParamItem.EXPIRATORY_PRESSURE_START(2, expiratoryPressureSet));
        params.add(MAX_INSPIRATORY_TIME());
        params.add(MIN_INSPIRATORY_TIME());
        params.add(RESPIRATORY_RATE());
        params.add(PRESSURE_RISE_SPEED());
        params.add(INSPIRATORY_SENSITIVITY());
        params.add(EXPIRATORY_SENSITIVITY());
        return RespiratorMode.ST(params);
    }

    /**
     * Every pressure here comes from a hook, so no device-specific limit is applied.
     */
    protected final RespiratorMode T() {
        List<ParamItem> params = new ArrayList<>();
        params.add(INSPIRATORY_PRESSURE());
        params.add(EXPIRATORY_PRESSURE());
        params.add(EXPIRATORY_PRESSURE_START());
        params.add(RESPIRATORY_RATE());
        params.add(INSPIRATORY_TIME());
        params.add(PRESSURE_RISE_SPEED());
        return RespiratorMode.T(params);
    }

    /**
     * Unlike ST, this list has a single INSPIRATORY_TIME instead of maximum and minimum times, and
     * it has no sensitivity items.
     */
    protected final RespiratorMode T(int inspiratoryPressureMax, int expiratoryPressureSet) {
        List<ParamItem> params = new ArrayList<>();
        params.add(ParamItem.INSPIRATORY_PRESSURE(inspiratoryPressureMax));
        params.add(ParamItem.EXPIRATORY_PRESSURE(2, expiratoryPressureSet));
        params.add(ParamItem.EXPIRATORY_PRESSURE_START(2, expiratoryPressureSet));
        params.add(RESPIRATORY_RATE());
        params.add(INSPIRATORY_TIME());
        params.add(PRESSURE_RISE_SPEED());
        return RespiratorMode.T(params);
    }

    /**
     * stepEPAP is passed as the first argument to both the expiratory pressure and its start item,
     * whose second argument is fixed at 15. NATRRES_30V passes 4 and the other callers pass 2.
     */
    protected final RespiratorMode ASV(int stepEPAP, int maxPS) {
        List<ParamItem> params = new ArrayList<>();
        params.add(ParamItem.EXPIRATORY_PRESSURE(stepEPAP, 15));
        params.add(ParamItem.MAX_PRESSURE_SUPPORT(5, maxPS));
        params.add(MIN_PRESSURE_SUPPORT());
        params.add(ParamItem.EXPIRATORY_PRESSURE_START(stepEPAP, 15));
        return RespiratorMode.ASV(params);
    }

    /**
     * Only maxPS varies between devices: NATRRES_25VP passes 20 and NATRRES_30VP passes 26. The
     * expiratory items are fixed.
     */
    protected RespiratorMode ASVPRO(int maxPS) {
        List<ParamItem> params = new ArrayList<>();
        params.add(ParamItem.MAX_EXPIRATORY_PRESSURE(10, 2, 15));
        params.add(ParamItem.MIN_EXPIRATORY_PRESSURE(15));
        params.add(ParamItem.MAX_PRESSURE_SUPPORT(5, maxPS));
        params.add(MIN_PRESSURE_SUPPORT());
        params.add(ParamItem.EXPIRATORY_PRESSURE_START(2, 15));
        return RespiratorMode.ASVPRO(params);
    }

    /**
     * The items are the same as in T(int, int) with INSPIRATORY_SENSITIVITY appended.
     */
    protected RespiratorMode SPC(int inspiratoryPressureMax, int expiratoryPressureSet) {
        List<ParamItem> params = new ArrayList<>();
        params.add(ParamItem.INSPIRATORY_PRESSURE(inspiratoryPressureMax));
        params.add(ParamItem.EXPIRATORY_PRESSURE(2, expiratoryPressureSet));
        params.add(ParamItem.EXPIRATORY_PRESSURE_START(2, expiratoryPressureSet));
        params.add(RESPIRATORY_RATE());
        params.add(INSPIRATORY_TIME());
        params.add(PRESSURE_RISE_SPEED());
        params.add(INSPIRATORY_SENSITIVITY());
        return RespiratorMode.SPC(params);
    }

    /**
     * Inspiratory times and sensitivities are taken from ParamItem directly instead of from the
     * hooks, so overriding those hooks does not change this mode.
     */
    protected RespiratorMode SVAPS(int expiratoryPressureSet, int maxPS) {
        List<ParamItem> params = new ArrayList<>();
        params.add(ParamItem.EXPIRATORY_PRESSURE(2, expiratoryPressureSet));
        // This passes 0 as the first argument, where ASV and ASVPRO pass 5.
        params.add(ParamItem.MAX_PRESSURE_SUPPORT(0, maxPS));
        params.add(ParamItem.MIN_PRESSURE_SUPPORT(20));
        // The start limit is fixed at 23 whatever expiratoryPressureSet is. For example, SVAPS(25,
        // 28) still gets EXPIRATORY_PRESSURE_START(2, 23).
        params.add(ParamItem.EXPIRATORY_PRESSURE_START(2, 23));
        params.add(ParamItem.MAX_INSPIRATORY_TIME());
        params.add(ParamItem.MIN_INSPIRATORY_TIME());
        params.add(PRESSURE_RISE_SPEED());
        params.add(ParamItem.TARGET_TIDAL_VOLUME(300, 0, 4000));
        params.add(ParamItem.INSPIRATORY_SENSITIVITY());
        params.add(ParamItem.EXPIRATORY_SENSITIVITY());
        return RespiratorMode.SVAPS(params);
    }

    /**
     * This and the hooks below return fresh default items on each call. Builders that use a hook
     * pick up a subclass override everywhere the hook is used, but builders that take explicit
     * limits call ParamItem directly for those items.
     */
    protected ParamItem PRESSURE_SET() {
        return ParamItem.PRESSURE_SET();
    }

    protected ParamItem PRESSURE_START() {
        return ParamItem.PRESSURE_START();
    }

    protected ParamItem PRESSURE_MAX() {
        return ParamItem.PRESSURE_MAX();
    }

    protected ParamItem PRESSURE_MIN() {
        return ParamItem.PRESSURE_MIN();
    }

    protected ParamItem INSPIRATORY_PRESSURE() {
        return ParamItem.INSPIRATORY_PRESSURE();
    }

    protected ParamItem EXPIRATORY_PRESSURE() {
        return ParamItem.EXPIRATORY_PRESSURE();
    }

    protected ParamItem INSPIRATORY_SENSITIVITY() {
        return ParamItem.INSPIRATORY_SENSITIVITY();
    }

    protected ParamItem EXPIRATORY_SENSITIVITY() {
        return ParamItem.EXPIRATORY_SENSITIVITY();
    }

    protected ParamItem MAX_INSPIRATORY_TIME() {
        return ParamItem.MAX_INSPIRATORY_TIME();
    }

    protected ParamItem MIN_INSPIRATORY_TIME() {
        return ParamItem.MIN_INSPIRATORY_TIME();
    }

    protected ParamItem PRESSURE_RISE_SPEED() {
        return ParamItem.PRESSURE_RISE_SPEED();
    }

    protected ParamItem EXPIRATORY_PRESSURE_START() {
        return ParamItem.EXPIRATORY_PRESSURE_START();
    }

    protected ParamItem PRESSURE_SUPPORT() {
        return ParamItem.PRESSURE_SUPPORT();
    }

    protected ParamItem RESPIRATORY_RATE() {
        return ParamItem.RESPIRATORY_RATE();
    }

    protected ParamItem INSPIRATORY_TIME() {
        return ParamItem.INSPIRATORY_TIME();
    }

    protected ParamItem MIN_PRESSURE_SUPPORT() {
        return ParamItem.MIN_PRESSURE_SUPPORT();
    }

    /**
     * This class is chosen for serial prefix A101 with letter A, and it offers CPAP only.
     */
    private static final class NATRMEET_20C extends ParamModel {

        public NATRMEET_20C() {
            super(MODEL_NATRMEET_20C);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            return modes;
        }
    }

    /**
     * This class is chosen for A101 with letter B, and it offers CPAP and APAP.
     */
    private static final class NATRMEET_20A extends ParamModel {

        public NATRMEET_20A() {
            super(MODEL_NATRMEET_20A);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(APAP());
            return modes;
        }
    }

    /**
     * This class is chosen for A101 with letter C, and it offers CPAP only.
     */
    private static final class NATRSLEEP_20C extends ParamModel {

        public NATRSLEEP_20C() {
            super(MODEL_NATRSLEEP_20C);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            return modes;
        }
    }

    /**
     * This class is chosen for A101 with letter D, and it offers CPAP and APAP.
     */
    private static final class NATRSLEEP_20A extends ParamModel {

        public NATRSLEEP_20A() {
            super(MODEL_NATRSLEEP_20A);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(APAP());
            return modes;
        }
    }

    /**
     * This class is chosen for A101 with letter E, and it is the only A101 variant that adds
     * APAP_SWEET.
     */
    private static final class NATRSLEEP_20A_SWEET extends ParamModel {

        public NATRSLEEP_20A_SWEET() {
            super(MODEL_NATRSLEEP_20A_SWEET);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(APAP());
            modes.add(APAP_SWEET());
            return modes;
        }
    }

    /**
     * This class is chosen for A111 with letter A.
     */
    private static final class NATRSLEEP_20S_AUTO extends ParamModel {

        public NATRSLEEP_20S_AUTO() {
            super(MODEL_NATRSLEEP_20S_AUTO);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            // S(20, 18) gives an expiratory start limit of 18, the same as its set limit. SAUTO
            // receives the same 18 for its minimum and its start.
            modes.add(S(20, 18));
            modes.add(SAUTO(20, 18, 18));
            return modes;
        }
    }

    /**
     * This class is chosen for A111 with letter B.
     */
    private static final class NATRSLEEP_25S_AUTO extends ParamModel {

        public NATRSLEEP_25S_AUTO() {
            super(MODEL_NATRSLEEP_25S_AUTO);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            // The three-argument S keeps the start limit at 18 while the set limit rises to 23.
            modes.add(S(25, 23, 18));
            modes.add(SAUTO(25, 23, 23));
            return modes;
        }
    }

    /**
     * This class is chosen for A111 with letter C, and it is the same as NATRSLEEP_20S_AUTO
     * without SAUTO.
     */
    private static final class NATRSLEEP_20S extends ParamModel {

        public NATRSLEEP_20S() {
            super(MODEL_NATRSLEEP_20S);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(S(20, 18));
            return modes;
        }
    }

    /**
     * This class is chosen for A111 with letter D.
     */
    private static final class NATRSLEEP_25S extends ParamModel {

        public NATRSLEEP_25S() {
            super(MODEL_NATRSLEEP_25S);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(S(25, 23));
            return modes;
        }
    }

    /**
     * This class is chosen for A111 with letter E.
     */
    private static final class NATRRES_25ST extends ParamModel {

        public NATRRES_25ST() {
            super(MODEL_NATRRES_25ST);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(S(25, 23));
            modes.add(ST(25, 23));
            return modes;
        }

    }

    /**
     * This class is chosen for A111 with letter F, and it is NATRRES_25ST plus T.
     */
    private static final class NATRRES_25ST_X extends ParamModel {

        public NATRRES_25ST_X() {
            super(MODEL_NATRRES_25ST_X);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(S(25, 23));
            modes.add(ST(25, 23));
            modes.add(T(25, 23));
            return modes;
        }

    }

    /**
     * This class is chosen for A111 with letter G.
     */
    private static final class NATRRES_25V extends ParamModel {

        public NATRRES_25V() {
            super(MODEL_NATRRES_25V);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(ASV(2, 20));
            return modes;
        }

    }

    /**
     * This class is chosen for A111 with letter H.
     */
    private static final class NATRRES_25VP extends ParamModel {

        public NATRRES_25VP() {
            super(MODEL_NATRRES_25VP);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(ASV(2, 20));
            modes.add(ASVPRO(20));
            return modes;
        }

    }

    /**
     * This class is chosen for A111 with letter I.
     */
    private static final class NATRRES_SVAP extends ParamModel {

        public NATRRES_SVAP() {
            super(MODEL_NATRRES_SVAP);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(S(25, 23));
            modes.add(ST(25, 23));
            modes.add(T(25, 23));
            modes.add(SPC(25, 23));
            // This passes an expiratory limit of 23 and a maximum pressure support of 23.
            modes.add(SVAPS(23, 23));
            return modes;
        }

    }

    /**
     * This class is chosen for A111 with letter J.
     */
    private static final class NATRRES_30ST extends ParamModel {

        public NATRRES_30ST() {
            super(MODEL_NATRRES_30ST);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(S(30, 25));
            modes.add(ST(30, 25));
            return modes;
        }

    }

    /**
     * This class is chosen for A111 with letter K, and it is NATRRES_30ST plus T.
     */
    private static final class NATRRES_30ST_X extends ParamModel {

        public NATRRES_30ST_X() {
            super(MODEL_NATRRES_30ST_X);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(S(30, 25));
            modes.add(ST(30, 25));
            modes.add(T(30, 25));
            return modes;
        }

    }

    /**
     * This class is chosen for A111 with letter L.
     */
    private static final class NATRRES_30V extends ParamModel {

        public NATRRES_30V() {
            super(MODEL_NATRRES_30V);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            // This device is the only caller that passes an ASV step of 4 instead of 2.
            modes.add(ASV(4, 20));
            return modes;
        }

    }

    /**
     * This class is chosen for A111 with letter M.
     */
    private static final class NATRRES_30VP extends ParamModel {

        public NATRRES_30VP() {
            super(MODEL_NATRRES_30VP);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(ASV(2, 26));
            modes.add(ASVPRO(26));
            return modes;
        }

    }

    /**
     * This class is chosen for A111 with letter N.
     */
    private static final class NATRRES_SVAP_PRO extends ParamModel {

        public NATRRES_SVAP_PRO() {
            super(MODEL_NATRRES_SVAP_PRO);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(S(30, 25));
            modes.add(ST(30, 25));
            modes.add(T(30, 25));
            modes.add(SPC(30, 25));
            modes.add(SVAPS(25, 28));
            return modes;
        }

    }

    /**
     * This class is chosen for A111 with letter O.
     */
    private static final class NATRRES_30_PREMIUM extends ParamModel {

        public NATRRES_30_PREMIUM() {
            super(MODEL_NATRRES_30_PREMIUM);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(APAP());
            modes.add(S(30, 25));
            modes.add(ST(30, 25));
            modes.add(T(30, 25));
            modes.add(SAUTO(30, 25, 25));
            return modes;
        }

    }

    /**
     * This class is chosen for A111 with letter P, and its mode list is the same as
     * DefaultModel's.
     */
    private static final class NATRRES_30_PREMIUM_FOREIGN extends ParamModel {

        public NATRRES_30_PREMIUM_FOREIGN() {
            // The model code passed here is the same one NATRRES_30_PREMIUM uses, so getModel()
            // returns the same number for both.
            super(MODEL_NATRRES_30_PREMIUM);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(APAP());
            modes.add(APAP_SWEET());
            modes.add(S(30, 25));
            modes.add(ST(30, 25));
            modes.add(T(30, 25));
            modes.add(SAUTO(30, 25, 25));
            modes.add(SPC(30, 25));
            modes.add(ASV(2, 26));
            modes.add(ASVPRO(26));
            modes.add(SVAPS(25, 28));
            return modes;
        }

    }

    /**
     * This is the fallback for test mode and unrecognized serials. It passes model code 0 and
     * lists all eleven modes.
     */
    private static final class DefaultModel extends ParamModel {

        public DefaultModel() {
            super(0);
        }

        @Override
        public List<RespiratorMode> getModes() {
            List<RespiratorMode> modes = new ArrayList<>();
            modes.add(CPAP());
            modes.add(APAP());
            modes.add(APAP_SWEET());
            modes.add(S(30, 25));
            modes.add(ST(30, 25));
            modes.add(T(30, 25));
            modes.add(SAUTO(30, 25, 25));
            modes.add(SPC(30, 25));
            modes.add(ASV(2, 26));
            modes.add(ASVPRO(26));
            modes.add(SVAPS(25, 28));
            return modes;
        }

    }

}
