/*
 * Bundles the parameter relationships that apply in one device mode, tagged with an integer mode
 * code. Static factories build a fresh ModeRelative per mode, each with its own list of
 * ParamRelative objects linking ParamItem ids. relate and getParamLimit pass a request to every
 * relative in list order. relate ORs their results, and getParamLimit gathers the non-null limits
 * they return.
 */
package com.normevex.sleepbutler.model.param;

import com.normevex.sleepbutler.model.param.ParamRelative.GreaterRelative;
import com.normevex.sleepbutler.model.param.ParamRelative.LessRelative;
import com.normevex.sleepbutler.model.param.ParamRelative.RespiratoryRateRelative;
import com.normevex.sleepbutler.model.param.ParamRelative.RiseTimeRelative;
import com.normevex.sleepbutler.model.param.ParamRelative.SumParamRelative;
import com.normevex.sleepbutler.model.param.ParamRelative.SumRelative;

import java.util.ArrayList;
import java.util.List;

public class ModeRelative {

    /**
     * Integer code for the mode; the factories use each of 0 to 10 exactly once.
     */
    private final int mode;
    /**
     * Order matters only as the order in which relate and getParamLimit visit the relatives.
     */
    private final List<ParamRelative> relatives;

    public ModeRelative(int mode, List<ParamRelative> relatives) {
        this.mode = mode;
        this.relatives = relatives;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Returns true when any relative's relate returned true, and false when the list is empty.
     */
    public boolean relate(ParamRelator list, ParamItem p) {
        boolean relate = false;
        for (ParamRelative pr : relatives) {
            // The non-short-circuit |= keeps calling every relative even after one has returned
            // true, so each relative gets to act on p; using || would skip the later ones.
            relate |= pr.relate(list, p);
        }
        return relate;
    }

    /**
     * Asks every relative for a limit on parameter id and keeps the non-null answers in list
     * order; the result is a new list, empty when no relative applies.
     */
    public List<ParamLimit> getParamLimit(ParamRelator list, int id) {
        List<ParamLimit> limits = new ArrayList<>();
        for (ParamRelative pr : relatives) {
            ParamLimit limit = pr.getParamLimit(list, id);
            if (limit != null) {
                limits.add(limit);
            }
        }
        return limits;
    }

    /**
     * Mode 0 holds a single relation, between the start-pressure and set-pressure ids.
     */
    public static ModeRelative CPAP() {
        List<ParamRelative> relatives = new ArrayList<>();
        relatives.add(new LessRelative(ParamItem.ID_PRESSURE_START, ParamItem.ID_PRESSURE_SET));
        return new ModeRelative(0, relatives);
    }

    public static ModeRelative APAP() {
        return APAP(1);
    }

    public static ModeRelative APAP_SWEET() {
        return APAP(2);
    }

    /**
     * Shared by modes 1 and 2, which get identical relations; only the mode code differs.
     */
    private static ModeRelative APAP(int mode) {
        List<ParamRelative> relatives = new ArrayList<>();
        relatives.add(new LessRelative(ParamItem.ID_PRESSURE_MIN, ParamItem.ID_PRESSURE_MAX));
        relatives.add(new LessRelative(ParamItem.ID_PRESSURE_START, ParamItem.ID_PRESSURE_MIN));
        return new ModeRelative(mode, relatives);
    }

    // S
    public static ModeRelative S() {
        // Mode 3 uses exactly the common set.
        return new ModeRelative(3, commonRelatives());
    }

    // S/T
    public static ModeRelative S_T() {
        // The two inspiratory-time relations are added before the common set, so they are visited
        // first.
        List<ParamRelative> relatives = new ArrayList<>();
        relatives.add(new RespiratoryRateRelative(ParamItem.ID_MAX_INSPIRATORY_TIME));
        relatives.add(new RiseTimeRelative(ParamItem.ID_MAX_INSPIRATORY_TIME));
        relatives.addAll(commonRelatives());
        return new ModeRelative(5, relatives);
    }

    // S、S/T、T、SPC 的通用相关
    private static List<ParamRelative> commonRelatives() {
        // Built fresh on each call, so the modes that append it never share a list.
        List<ParamRelative> relatives = new ArrayList<>();
        // This is the only LessRelative in the common set given a third argument, 2.
        relatives.add(new LessRelative(ParamItem.ID_EXPIRATORY_PRESSURE, ParamItem.ID_INSPIRATORY_PRESSURE, 2));
        relatives.add(new LessRelative(ParamItem.ID_EXPIRATORY_PRESSURE_START, ParamItem.ID_EXPIRATORY_PRESSURE));
        relatives.add(new LessRelative(ParamItem.ID_MIN_INSPIRATORY_TIME, ParamItem.ID_MAX_INSPIRATORY_TIME));
        return relatives;
    }

    // S/T Auto
    public static ModeRelative S_AUTO() {
        List<ParamRelative> relatives = new ArrayList<>();
        // Mode 4 pairs the minimum expiratory and maximum inspiratory pressures, and ties pressure
        // support to both through SumParamRelative.
        relatives.add(new LessRelative(ParamItem.ID_MIN_EXPIRATORY_PRESSURE, ParamItem.ID_MAX_INSPIRATORY_PRESSURE, 2));
        relatives.add(new LessRelative(ParamItem.ID_EXPIRATORY_PRESSURE_START, ParamItem.ID_MIN_EXPIRATORY_PRESSURE));
        relatives.add(new SumParamRelative(ParamItem.ID_PRESSURE_SUPPORT, ParamItem.ID_MIN_EXPIRATORY_PRESSURE, ParamItem.ID_MAX_INSPIRATORY_PRESSURE));
        relatives.add(new LessRelative(ParamItem.ID_MIN_INSPIRATORY_TIME, ParamItem.ID_MAX_INSPIRATORY_TIME));
        return new ModeRelative(4, relatives);
    }

    // T
    public static ModeRelative T() {
        List<ParamRelative> relatives = new ArrayList<>();
        relatives.add(new RespiratoryRateRelative(ParamItem.ID_INSPIRATORY_TIME));
        relatives.add(new RiseTimeRelative(ParamItem.ID_INSPIRATORY_TIME));
        relatives.addAll(commonRelatives());
        // T (mode 6) and SPC (mode 9) build identical relations and differ only in their code.
        return new ModeRelative(6, relatives);
    }


    // SPC
    public static ModeRelative SPC() {
        List<ParamRelative> relatives = new ArrayList<>();
        relatives.add(new RespiratoryRateRelative(ParamItem.ID_INSPIRATORY_TIME));
        relatives.add(new RiseTimeRelative(ParamItem.ID_INSPIRATORY_TIME));
        relatives.addAll(commonRelatives());
        return new ModeRelative(9, relatives);
    }

    // ASV
    public static ModeRelative ASV() {
        List<ParamRelative> relatives = new ArrayList<>();
        relatives.add(new LessRelative(ParamItem.ID_EXPIRATORY_PRESSURE_START, ParamItem.ID_EXPIRATORY_PRESSURE));
        // ASV (mode 7) links maximum pressure support to expiratory pressure with argument 30, and
        // minimum to maximum pressure support with argument 5.
        relatives.add(new SumRelative(ParamItem.ID_MAX_PRESSURE_SUPPORT, ParamItem.ID_EXPIRATORY_PRESSURE, 30));
        relatives.add(new GreaterRelative(ParamItem.ID_MIN_PRESSURE_SUPPORT, ParamItem.ID_MAX_PRESSURE_SUPPORT, 5));
        return new ModeRelative(7, relatives);
    }

    // ASV Pro
    public static ModeRelative ASV_Pro() {
        List<ParamRelative> relatives = new ArrayList<>();
        relatives.add(new SumRelative(ParamItem.ID_MAX_PRESSURE_SUPPORT, ParamItem.ID_MIN_EXPIRATORY_PRESSURE, 30));
        // ASV Pro (mode 8) adds a GreaterRelative between the minimum and maximum expiratory
        // pressure with no extra argument.
        relatives.add(new GreaterRelative(ParamItem.ID_MIN_EXPIRATORY_PRESSURE, ParamItem.ID_MAX_EXPIRATORY_PRESSURE));
        relatives.add(new GreaterRelative(ParamItem.ID_MIN_PRESSURE_SUPPORT, ParamItem.ID_MAX_PRESSURE_SUPPORT, 5));
        relatives.add(new LessRelative(ParamItem.ID_EXPIRATORY_PRESSURE_START, ParamItem.ID_MIN_EXPIRATORY_PRESSURE));
        return new ModeRelative(8, relatives);
    }

    // SVAPS
    public static ModeRelative SVAPS() {
        List<ParamRelative> relatives = new ArrayList<>();
        // SVAPS (mode 10) ties both minimum and maximum pressure support to expiratory pressure
        // with the same argument, 30.
        relatives.add(new SumRelative(ParamItem.ID_MIN_PRESSURE_SUPPORT, ParamItem.ID_EXPIRATORY_PRESSURE, 30));
        relatives.add(new SumRelative(ParamItem.ID_MAX_PRESSURE_SUPPORT, ParamItem.ID_EXPIRATORY_PRESSURE, 30));
        relatives.add(new LessRelative(ParamItem.ID_EXPIRATORY_PRESSURE_START, ParamItem.ID_EXPIRATORY_PRESSURE));
        relatives.add(new GreaterRelative(ParamItem.ID_MIN_PRESSURE_SUPPORT, ParamItem.ID_MAX_PRESSURE_SUPPORT));
        relatives.add(new LessRelative(ParamItem.ID_MIN_INSPIRATORY_TIME, ParamItem.ID_MAX_INSPIRATORY_TIME));
        return new ModeRelative(10, relatives);
    }
}
