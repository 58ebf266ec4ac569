/*
 * Models one adjustable device parameter: its range, step, default and current value, and how the
 * value and its unit are rendered. Static factories create the concrete parameters, and the
 * comfort ones supply a ComfortableValueFormat or lambda that turns special values into localised
 * words. getParams expands the range into one ParamValue per step and records the index matching
 * the current value, which getPosition then returns. setValue and getParams both round to one
 * decimal, so the stored value and the generated steps compare equal.
 */
package com.normevex.sleepbutler.model.param;

import android.content.Context;

import com.normevex.sleepbutler.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ParamItem {

    /**
     * Ids of comfort settings; they reuse 0 to 7, which also belong to the pressure ids below, so
     * an id identifies a parameter only within its own group.
     */
    public static final int ID_HUMIDITY_TAP_POSITION = 0;  // 湿化仓接头位置
    public static final int ID_PREHEAT = 1;  // 预热
    public static final int ID_WARMING_LINE = 2;  // 温管加热
    public static final int ID_DELAY_TIME = 3;  // 延时呼吸
    public static final int ID_EXPIRATORY_RELEASE = 4;  // 呼气压力缓释
    public static final int ID_SMART_START = 5;  // 智能启停
    public static final int ID_MASK_TYPE = 6;  // 接口类型
    public static final int ID_PIPELINE_TYPE = 7;  // 管路类型

    /**
     * Ids of therapy parameters, numbered 0 to 20; ModeRelative and isIntParam refer to these.
     */
    public static final int ID_PRESSURE_SET = 0;
    public static final int ID_PRESSURE_MIN = 1;
    public static final int ID_PRESSURE_MAX = 2;
    public static final int ID_PRESSURE_START = 3;
    public static final int ID_EXPIRATORY_PRESSURE_START = 4;
    public static final int ID_INSPIRATORY_PRESSURE = 5;
    public static final int ID_MAX_INSPIRATORY_PRESSURE = 6;
    public static final int ID_EXPIRATORY_PRESSURE = 7;
    public static final int ID_MIN_EXPIRATORY_PRESSURE = 8;
    public static final int ID_MAX_EXPIRATORY_PRESSURE = 9;
    public static final int ID_PRESSURE_SUPPORT = 10;
    public static final int ID_MIN_PRESSURE_SUPPORT = 11;
    public static final int ID_MAX_PRESSURE_SUPPORT = 12;
    public static final int ID_INSPIRATORY_TIME = 13;
    public static final int ID_MAX_INSPIRATORY_TIME = 14;
    public static final int ID_MIN_INSPIRATORY_TIME = 15;
    public static final int ID_INSPIRATORY_SENSITIVITY = 16;
    public static final int ID_EXPIRATORY_SENSITIVITY = 17;
    public static final int ID_RESPIRATORY_RATE = 18;
    public static final int ID_TARGET_TIDAL_VOLUME = 19;
    public static final int ID_PRESSURE_RISE_TIME = 20;

    /**
     * Whole-number format for steps of 1 or more and for comfort values; DecimalFormat rounds
     * half-even by default.
     */
    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat();

    static {
        DEFAULT_FORMAT.setMinimumFractionDigits(0);
        DEFAULT_FORMAT.setMaximumFractionDigits(0);
    }

    /**
     * Always shows one decimal, so 8 appears as 8.0; used when the step is below 1.
     */
    private static final DecimalFormat FLOAT_FORMAT = new DecimalFormat();

    static {
        FLOAT_FORMAT.setMinimumFractionDigits(1);
        FLOAT_FORMAT.setMaximumFractionDigits(1);
    }

    /**
     * The sensitivity items read this once, when they are built, but the comfort level labels read
     * it on every call, so a later change affects only the latter.
     */
    public static String sUnitLevel = "LVL";

    private final int id;
    private final int name;
    private final float def;  // 默认值
    protected final float min;  // 最小值
    protected final float max;  // 最大值
    /**
     * Step between selectable values; in the unit-string constructors it also decides between
     * one-decimal and whole-number display.
     */
    protected final float span;
    protected IValueLabel valueLabel;
    protected final IValueFormat format;

    /**
     * Starts at def without rounding; setValue is the only place it is rounded.
     */
    protected float value;  // 当前值
    /**
     * Index of value within the list from the last getParams call; it stays 0 until then and keeps
     * its old value if no step matches.
     */
    protected int position = 0;

    public ParamItem(int id, int name, float def, float min, float max, float span,
                     IValueLabel valueLabel, IValueFormat format) {
        this.id = id;
        this.name = name; 
        this.def = def;
        this.min = min;
        this.max = max;
        this.span = span;
        this.valueLabel = valueLabel;
        this.format = format;
        this.value = def;
    }

    public ParamItem(int id, int name, float def, float min, float max, String unit) {
        this(id, name, def, min, max, 1, unit);
    }

    public ParamItem(int id, int name, float def, float min, float max, float span, String unit) {
        // Example: span 0.2 picks FLOAT_FORMAT, so 8 reads 8.0, while span 1 or 50 picks
        // DEFAULT_FORMAT.
        this(id, name, def, min, max, span, new ConstantStringLabel(unit), new NumberValueFormat(span < 1 ? FLOAT_FORMAT : DEFAULT_FORMAT));
    }

    public ParamItem(int id, int name, float def, float min, float max, ComfortableValueFormat format) {
        // The same object serves as both value format and unit label, with a step of 1.
        this(id, name, def, min, max, 1, format, format);
    }

    public ParamItem(int id, int name, float def, float min, float max, String unit, IValueFormat format) {
        // The step is fixed at 1 and the unit text does not vary with the value.
        this(id, name, def, min, max, 1, new ConstantStringLabel(unit), format);
    }

    /**
     * Restores the default without rounding.
     */
    public void reset() {
        this.value = def;
    }

    public int getId() {
        return id;
    }

    public int getName() {
        return name;
    }

    /**
     * 当前数值
     *
     * @return 当前数值
     */
    public float getValue() {
        return value;
    }

    /**
     * 当前数值的字符串
     *
     * @return 当前数值的字符串
     */
    public String getLabel(Context context) {
        return format.valueName(context, value);
    }

    /**
     * 设置数值
     *
     * @param value 数值
     */
    public void setValue(float value) {
        // Rounded to one decimal so it can exactly match a step from getParams.
        this.value = round(value);
    }

    /**
     * 单位字符串
     *
     * @return 单位字符串
     */
    public String getUnit() {
        // The unit depends on the current value; comfort items return an empty unit for their
        // close and auto values.
        return valueLabel.getLabel(value);
    }


    /**
     * @return 参数列表
     */
    public List<ParamValue> getParams(Context context) {
        List<ParamValue> list = new ArrayList<>();
        // Number of steps after min, truncated. Respiratory rate 5 to 50 by 1 gives 45, so 46
        // entries from 5 to 50; delay time 0 to 50 by 5 gives 11 entries.
        int count = (int) ((max - min) / span);
        for (int i = 0; i <= count; i++) {
            // Each step is rounded like setValue, so accumulated float error does not break the
            // equality test below.
            float temp = round(min + i * span);
            list.add(new ParamValue(this, temp, format.valueName(context, temp), valueLabel.getLabel(temp)));
            // Updating position here is a side effect: getPosition reflects the current value only
            // after this runs.
            if (temp == value) {
                position = i;
            }
        }
        return list;
    }

    private float round(float n) {
        // new BigDecimal(float) takes the exact binary value of the float, so 0.25f becomes 0.3
        // under HALF_UP before it is converted back to float.
        return new BigDecimal(n).setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    public int getPosition() {
        return position;
    }

    // 固定压力
    public static ParamItem PRESSURE_SET() {
        return new ParamItem(ID_PRESSURE_SET, R.string.set_pressure, 8, 4, 20, 0.2f, "cmH2O");
    }

    // 起始压力
    public static ParamItem PRESSURE_START() {
        return new ParamItem(ID_PRESSURE_START, R.string.initial_pressure, 4, 4, 20, 0.2f, "cmH2O");
    }

    // 最高压力
    public static ParamItem PRESSURE_MAX() {
        return new ParamItem(ID_PRESSURE_MAX, R.string.max_pressure, 10, 4, 20, 0.2f, "cmH2O");
    }

    // 最低压力
    public static ParamItem PRESSURE_MIN() {
        return new ParamItem(ID_PRESSURE_MIN, R.string.min_pressure, 4, 4, 20, 0.2f, "cmH2O");
    }

    // 吸气压力
    public static ParamItem INSPIRATORY_PRESSURE() {
        // The default upper bound is 30; the overload lets a caller pass another bound.
        return INSPIRATORY_PRESSURE(30);
    }

    public static ParamItem INSPIRATORY_PRESSURE(int max) {
        return new ParamItem(ID_INSPIRATORY_PRESSURE, R.string.inspiratory_pressure, 10, 4, max, 0.2f, "cmH2O");
    }

    // 呼气压力
    public static ParamItem EXPIRATORY_PRESSURE() {
        return EXPIRATORY_PRESSURE(4, 25);
    }

    public static ParamItem EXPIRATORY_PRESSURE(int min, int max) {
        return new ParamItem(ID_EXPIRATORY_PRESSURE, R.string.expiratory_pressure, 4, min, max, 0.2f, "cmH2O");
    }

    // 吸气触发
    public static ParamItem INSPIRATORY_SENSITIVITY() {
        return new ParamItem(ID_INSPIRATORY_SENSITIVITY, R.string.inspiratory_sensitivity, 3, 1, 5, sUnitLevel);
    }

    // 呼气触发
    public static ParamItem EXPIRATORY_SENSITIVITY() {
        return new ParamItem(ID_EXPIRATORY_SENSITIVITY, R.string.expiratory_sensitivity, 3, 1, 5, sUnitLevel);
    }

    // 吸气时间上限
    public static ParamItem MAX_INSPIRATORY_TIME() {
        return new ParamItem(ID_MAX_INSPIRATORY_TIME, R.string.max_inspiratory_time, 2, 0.3f, 4, 0.1f, "s");
    }

    // 吸气时间下限
    public static ParamItem MIN_INSPIRATORY_TIME() {
        return new ParamItem(ID_MIN_INSPIRATORY_TIME, R.string.min_inspiratory_time, 0.3f, 0.3f, 4, 0.1f, "s");
    }

    // 压力上升速度
    public static ParamItem PRESSURE_RISE_SPEED() {
        // A 50 ms step over 150 to 900 gives 16 values, shown without decimals.
        return new ParamItem(ID_PRESSURE_RISE_TIME, R.string.pressure_rise_speed, 150, 150, 900, 50, "ms");
    }

    // 呼气初始压力
    public static ParamItem EXPIRATORY_PRESSURE_START() {
        return EXPIRATORY_PRESSURE_START(4, 25);
    }

    public static ParamItem EXPIRATORY_PRESSURE_START(int min, int max) {
        return new ParamItem(ID_EXPIRATORY_PRESSURE_START, R.string.initial_expiratory_pressure, 4, min, max, 0.2f, "cmH2O");
    }

    // 吸气压力上限
    public static ParamItem MAX_INSPIRATORY_PRESSURE(int max) {
        return new ParamItem(ID_MAX_INSPIRATORY_PRESSURE, R.string.max_inspiratory_pressure, 10, 4, max, 0.2f, "cmH2O");
    }

    // 压力支持
    public static ParamItem PRESSURE_SUPPORT() {
        return new ParamItem(ID_PRESSURE_SUPPORT, R.string.pressure_support, 3, 2, 10, 0.2f, "cmH2O");
    }

    // 呼吸频率
    public static ParamItem RESPIRATORY_RATE() {
        return new ParamItem(ID_RESPIRATORY_RATE, R.string.respiratory_rate, 10, 5, 50, "bpm");
    }

    // 吸气时间
    public static ParamItem INSPIRATORY_TIME() {
        return new ParamItem(ID_INSPIRATORY_TIME, R.string.inspiratory_time, 0.3f, 0.3f, 4, 0.1f, "s");
    }

    // 最大压力支持
    public static ParamItem MAX_PRESSURE_SUPPORT(int min, int max) {
        // The default stays 15 whatever bounds are passed.
        return new ParamItem(ID_MAX_PRESSURE_SUPPORT, R.string.max_pressure_support, 15, min, max, 0.2f, "cmH2O");
    }

    // 最小压力支持
    public static ParamItem MIN_PRESSURE_SUPPORT() {
        return MIN_PRESSURE_SUPPORT(6);
    }

    public static ParamItem MIN_PRESSURE_SUPPORT(int max) {
        // The lower bound is 0, while the other pressures start at 2 or 4.
        return new ParamItem(ID_MIN_PRESSURE_SUPPORT, R.string.min_pressure_support, 3, 0, max, 0.2f, "cmH2O");
    }

    // 呼气压力上限
    public static ParamItem MAX_EXPIRATORY_PRESSURE(int def, int min, int max) {
        return new ParamItem(ID_MAX_EXPIRATORY_PRESSURE, R.string.max_expiratory_pressure, def, min, max, 0.2f, "cmH2O");
    }

    // 呼气压力下限
    public static ParamItem MIN_EXPIRATORY_PRESSURE(int max) {
        return new ParamItem(ID_MIN_EXPIRATORY_PRESSURE, R.string.min_expiratory_pressure, 4, 2, max, 0.2f, "cmH2O");
    }

    // 目标潮气量
    public static ParamItem TARGET_TIDAL_VOLUME(int def, int min, int max) {
        // With a 10 ml step, getParams finds the position of def only if def lies on min plus a
        // multiple of 10.
        return new ParamItem(ID_TARGET_TIDAL_VOLUME, R.string.target_tidal_volume, def, min, max, 10, "ml");
    }

    // 湿化仓接头位置
    public static ParamItem HUMIDITY_TAP_POSITION() {
        // 0 shows the close string and 7 the auto string, with no unit; 1 to 6 show as numbers
        // with the level unit.
        return new ParamItem(ID_HUMIDITY_TAP_POSITION, R.string.comfortable_humidity_tap_position, 0, 0, 7, new ComfortableValueFormat() {
            @Override
            public String valueName(Context context, float value) {
                if (value == 0) {
                    return context.getString(R.string.close);
                }
                if (value == 7) {
                    return context.getString(R.string.auto);
                }
                return DEFAULT_FORMAT.format(value);
            }

            @Override
            public String getLabel(float value) {
                return value > 0 && value < 7 ? sUnitLevel : "";
            }
        });
    }

    // 预热
    public static ParamItem PREHEAT() {
        // Two values, 0 and 1: the lambda shows the close string for 0 and the open string for
        // anything else, with an empty unit.
        return new ParamItem(ID_PREHEAT, R.string.comfortable_preheat, 0, 0, 1, "", (context, value) -> value == 0 ? context.getString(R.string.close) : context.getString(R.string.open));
    }

    // 温管加热
    public static ParamItem WARMING_LINE() {
        ComfortableValueFormat format = new ComfortableValueFormat() {
            @Override
            public String valueName(Context context, float value) {
                if (value == 15) {
                    return context.getString(R.string.close);
                }
                if (value == 35) {
                    return context.getString(R.string.auto);
                }
                return DEFAULT_FORMAT.format(value);
            }

            @Override
            public String getLabel(float value) {
                return value > 15 && value < 35 ? "℃" : "";
            }
        };
        // 15 and 35 show the close and auto strings; 16 to 34 show as numbers with ℃.
        return new ParamItem(ID_WARMING_LINE, R.string.comfortable_warming_line, 15, 15, 35, format);
    }

    // 延时呼吸
    public static ParamItem DELAY_TIME() {
        ComfortableValueFormat format = new ComfortableValueFormat() {
            @Override
            public String valueName(Context context, float value) {
                if (value == 0) {
                    return context.getString(R.string.close);
                }
                if (value == 50) {
                    return context.getString(R.string.auto);
                }
                return DEFAULT_FORMAT.format(value);
            }

            @Override
            public String getLabel(float value) {
                return value > 0 && value < 50 ? "min" : "";
            }
        };
        // Uses the full constructor so the step can be 5: 0 shows close, 50 shows auto, and 5 to
        // 45 carry the min unit.
        return new ParamItem(ID_DELAY_TIME, R.string.comfortable_delay_time, 0, 0, 50, 5, format, format);
    }

    // 呼气压力缓释
    public static ParamItem EXPIRATORY_RELEASE() {
        // 0 shows close with no unit; 1 to 3 show as numbers with the level unit.
        return new ParamItem(ID_EXPIRATORY_RELEASE, R.string.comfortable_expiratory_release, 1, 0, 3, new ComfortableValueFormat() {
            @Override
            public String valueName(Context context, float value) {
                if (value == 0) {
                    return context.getString(R.string.close);
                }
                return DEFAULT_FORMAT.format(value);
            }

            @Override
            public String getLabel(float value) {
                return value == 0 ? "" : sUnitLevel;
            }
        });
    }

    // 智能启停
    public static ParamItem SMART_START() {
        // Renders the same way as PREHEAT.
        return new ParamItem(ID_SMART_START, R.string.comfortable_smart_start, 0, 0, 1, "", (context, value) -> value == 0 ? context.getString(R.string.close) : context.getString(R.string.open));
    }

    // 接口类型
    public static ParamItem MASK_TYPE() {
        return new ParamItem(ID_MASK_TYPE, R.string.comfortable_mask_type, 1, 0, 3, "", (context, value) -> {
            // The value is cast to int, so only 0 to 3 map to strings and any other value yields
            // an empty string.
            switch ((int) value) {
                case 0:
                    return context.getString(R.string.mask_type_0);
                case 1:
                    return context.getString(R.string.mask_type_1);
                case 2:
                    return context.getString(R.string.mask_type_2);
                case 3:
                    return context.getString(R.string.mask_type_3);
            }
            return "";
        });
    }

    // 舒适性的管道类型
    public static ParamItem PIPELINE_TYPE() {
        // Value 0 displays 22 and 1 displays 15, both with the unit mm.
        return new ParamItem(ID_PIPELINE_TYPE, R.string.comfortable_pipeline_type, 0, 0, 1, "mm", (context, value) -> value == 0 ? "22" : "15");
    }

    public static boolean isIntParam(int id) {
        // True only for the four listed ids, which follow the therapy id numbering.
        return id == ID_INSPIRATORY_SENSITIVITY || id == ID_EXPIRATORY_SENSITIVITY || id == ID_TARGET_TIDAL_VOLUME || id == ID_PRESSURE_RISE_TIME;
    }

    /**
     * Lets one anonymous object act as both value format and unit label for the comfort
     * constructor.
     */
    private interface ComfortableValueFormat extends IValueFormat, IValueLabel {

    }
}
