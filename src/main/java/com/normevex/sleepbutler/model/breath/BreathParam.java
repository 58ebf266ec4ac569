/*
 * Describes one labelled value in the respirator parameter list: an int name, a float value and a
 * unit, where -1 marks a value that is not available. The base class prints either the number
 * itself or a preset display string. The nested ComfortParam subclasses turn device setting codes
 * into localized words and units through Android string resources. BreathParamAdapter reads
 * getName, getDisplayParam, getUnit and getValue for each row and hides the unit whenever the
 * value is -1.
 */
package com.normevex.sleepbutler.model.breath;

import android.content.Context;

import com.normevex.sleepbutler.R;

public class BreathParam {

    private final int name;
    protected final float value;
    private final String unit;
    private String displayParam = null;

    public BreathParam(int name, float value, String unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
    }

    /**
     * A non-null displayParam replaces the formatted number entirely, even when the value is -1.
     */
    public BreathParam(int name, float value, String unit, String displayParam) {
        this.name = name;
        this.value = value;
        this.unit = unit;
        this.displayParam = displayParam;
    }

    public int getName() {
        return name;
    }

    /**
     * The context is not used here; it is part of the signature so that ComfortParam subclasses
     * can look up localized units.
     */
    public String getUnit(Context context) {
        return unit;
    }

    public float getValue() {
        return value;
    }

    public String getDisplayParam(Context context) {
        if (null != displayParam) {
            return displayParam;
        }
        // Without preset text, -1 shows as "--" and any other value uses Java's float text, so 10
        // becomes "10.0" and 12.5 stays "12.5".
        return value == -1F ? "--" : String.valueOf(value);
    }

    /**
     * Each subclass maps one comfort setting code to text. The unit passed to the base constructor
     * is empty because getUnit is overridden to compute the unit from the value.
     */
    public static abstract class ComfortParam extends BreathParam {

        public ComfortParam(int name, float value) {
            super(name, value, "");
        }

        @Override
        public String getDisplayParam(Context context) {
            // Checking for -1 here means formatValue never receives the missing-value marker.
            return value == -1F ? "--" : formatValue(context, value);
        }

        protected abstract String formatValue(Context context, float value);

        @Override
        public String getUnit(Context context) {
            // Unlike getDisplayParam, this has no -1 check, so formatUnit receives -1 as an
            // ordinary code; the adapter hides the unit in that case.
            return formatUnit(context, value);
        }

        protected abstract String formatUnit(Context context, float value);
    }

    // 0表示Off，7表示Auto
    public static final class HumidityLevels extends ComfortParam {

        public HumidityLevels(int name, float value) {
            super(name, value);
        }

        @Override
        protected String formatValue(Context context, float value) {
            // Codes 0 and 7 become words with no unit; any other code prints truncated with the
            // R.string.level unit, so 3.0 shows as 3.
            if (value == 0) {
                return context.getString(R.string.off);
            }
            if (value == 7) {
                return context.getString(R.string.auto);
            }
            return String.valueOf((int) value);
        }

        @Override
        protected String formatUnit(Context context, float value) {
            if (value == 0 || value == 7) {
                return "";
            }
            return context.getString(R.string.level);
        }
    }

    // 0为Off，其余为On
    public static final class PreHeating extends ComfortParam {

        public PreHeating(int name, float value) {
            super(name, value);
        }

        @Override
        protected String formatValue(Context context, float value) {
            // Any nonzero code reads as on, not only 1.
            return context.getString(value == 0 ? R.string.off : R.string.on);
        }

        @Override
        protected String formatUnit(Context context, float value) {
            return "";
        }
    }

    // 35为Auto，15为Off
    public static final class WarmingLine extends ComfortParam {

        public WarmingLine(int name, float value) {
            super(name, value);
        }

        @Override
        protected String formatValue(Context context, float value) {
            // Codes 15 and 35 mean off and auto; any other value is shown as a whole number in ℃,
            // so 28.6 shows as 28.
            if (value == 15) {
                return context.getString(R.string.off);
            }
            if (value == 35) {
                return context.getString(R.string.auto);
            }
            return String.valueOf((int) value);
        }

        @Override
        protected String formatUnit(Context context, float value) {
            if (value == 15 || value == 35) {
                return "";
            }
            return "℃";
        }
    }

    // 0代表off，50代表Auto，其余为分钟
    public static final class DelayTime extends ComfortParam {

        public DelayTime(int name, float value) {
            super(name, value);
        }

        @Override
        protected String formatValue(Context context, float value) {
            // Codes 0 and 50 mean off and auto; other values are minutes, so 20 shows as 20 min.
            if (value == 0) {
                return context.getString(R.string.off);
            }
            if (value == 50) {
                return context.getString(R.string.auto);
            }
            return String.valueOf((int) value);
        }

        @Override
        protected String formatUnit(Context context, float value) {
            if (value == 0 || value == 50) {
                return "";
            }
            return "min";
        }
    }

    // 0为Off，其余为级别
    public static final class ExpiratoryRelease extends ComfortParam {

        public ExpiratoryRelease(int name, float value) {
            super(name, value);
        }

        @Override
        protected String formatValue(Context context, float value) {
            // Truncates the value before the zero test, so 2.0 shows as 2.
            int intVal = (int) value;
            return intVal == 0 ? context.getString(R.string.off) : String.valueOf(intVal);
        }

        @Override
        protected String formatUnit(Context context, float value) {
            return value == 0 ? "" : context.getString(R.string.level);
        }
    }

    // 0:Off, 1:On
    public static final class SmartStartStop extends ComfortParam {

        public SmartStartStop(int name, float value) {
            super(name, value);
        }

        @Override
        protected String formatValue(Context context, float value) {
            // As with PreHeating, any nonzero code reads as on.
            return context.getString(value == 0 ? R.string.off : R.string.on);
        }

        @Override
        protected String formatUnit(Context context, float value) {
            return "";
        }
    }

    // 0: 22mm, 1:15mm
    public static final class TubingType extends ComfortParam {

        public TubingType(int name, float value) {
            super(name, value);
        }

        @Override
        protected String formatValue(Context context, float value) {
            // Codes 0 and 1 map to tube diameters 22 and 15; any other code prints as float text
            // such as "2.0", still followed by mm.
            if (value == 0) {
                return "22";
            }
            if (value == 1) {
                return "15";
            }
            return String.valueOf(value);
        }

        @Override
        protected String formatUnit(Context context, float value) {
            return "mm";
        }
    }

    // 0-3 对应不同的面罩类型
    public static final class MaskType extends ComfortParam {

        public MaskType(int name, float value) {
            super(name, value);
        }

        @Override
        protected String formatValue(Context context, float value) {
            // The value is truncated first, so 2.7 picks mask_type_2; codes outside 0..3 give
            // empty text.
            switch ((int) value) {
                case 0 -> {
                    return context.getString(R.string.mask_type_0);
                }
                case 1 -> {
                    return context.getString(R.string.mask_type_1);
                }
                case 2 -> {
                    return context.getString(R.string.mask_type_2);
                }
                case 3 -> {
                    return context.getString(R.string.mask_type_3);
                }
                default -> {
                    return "";
                }
            }
        }

        @Override
        protected String formatUnit(Context context, float value) {
            return "";
        }
    }

}
