/*
 * Replacement for TinyPinyin's Pinyin (com.github.promeg.pinyinhelper), which no registry serves:
 * hands on to pinyin4j (net.sourceforge.pinyin4j).
 */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin of single characters in pinyin4j's default form: lower case, tone number last, "u:" for
 * ü, e.g. '中' gives "zhong1". For a polyphonic character the first reading is used.
 */
public final class Pinyin {

    private Pinyin() {
    }

    public static boolean isChinese(char c) {
        String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
        return readings != null && readings.length > 0;
    }

    /**
     * A character that is not Chinese is returned as it is.
     */
    public static String toPinyin(char c) {
        String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
        return readings != null && readings.length > 0 ? readings[0] : String.valueOf(c);
    }
}
