/*
 * Keeps running sums of int, float and long values with one shared count, and returns each sum
 * divided by that count.
 */
package com.normevex.sleepbutler.tool;

/**
 * 计数器
 */
public class Counts {
    private float fTotal = 0;

    private long lTotal = 0;

    private int iTotal = 0;

    /**
     * All three add overloads share this count, so mixed calls dilute every average: add(4) then
     * add(2f) gives intAverage 4 / 2 = 2.
     */
    private int number = 0;

    public void add(int integer) {
        iTotal += integer;
        number++;
    }

    public void add(float floats) {
        fTotal += floats;
        number++;
    }

    public void add(long longs) {
        lTotal += longs;
        number++;
    }

    public int intAverage() {
        if (number == 0)
            return 0;
        // Integer division truncates toward zero, so a total of 7 over 2 adds gives 3.
        return iTotal / number;
    }

    public float floatAverage() {
        if (number == 0)
            return 0;
        return fTotal / number;
    }

    public long longAverage() {
        if (number == 0)
            return 0;
        return lTotal / number;
    }
}
