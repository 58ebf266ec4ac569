/*
 * Integer constants naming the home-screen card types, plus the default card order HomeModel uses
 * when no saved order exists.
 */
package com.normevex.sleepbutler.model.home;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页卡片类型
 */
public class HomeCard {
    public static final int SLEEP = 0;
    public static final int BREATH = 1;
    public static final int OXYGEN = 2;
    public static final int SPORTS = 3;
    public static final int SLEEP_TAPE = 4;
    public static final int BMI = 5;
    public static final int HIGH_FLOW = 6;

    /**
     * Returns a new list on each call, so callers may change it.
     */
    public static List<Integer> defaultCards() {
        List<Integer> list = new ArrayList<>();
        list.add(BREATH);
        list.add(SLEEP);
        list.add(BMI);
        return list;
    }
}
