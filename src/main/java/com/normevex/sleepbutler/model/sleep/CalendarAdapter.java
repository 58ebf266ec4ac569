/*
 * Lays out a month as a grid whose rows start on Monday. The first `start` cells are blank
 * padding. Each later cell shows its 1-based day number, is selected when it is `today`, and shows
 * a dot when the day is in `checks`.
 */
package com.normevex.sleepbutler.model.sleep;

import android.view.View;

import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemCalendarBinding;

import java.util.Calendar;
import java.util.HashSet;

public class CalendarAdapter extends SampleAdapter<Integer, ItemCalendarBinding> {
    private final int start;
    private final int today;
    private final int count;
    private final HashSet<Integer> checks;

    public CalendarAdapter(int today, int firstDayOfWeek, int count, HashSet<Integer> checks) {
        // This is the count of padding cells before day 1, measured from Monday. For example,
        // Calendar.WEDNESDAY (4) gives (4-2+7)%7 = 2 blanks, and Calendar.SUNDAY (1) gives 6.
        this.start = (firstDayOfWeek - Calendar.MONDAY + 7) % 7;
        this.today = today;
        // The cell count includes the padding, so the last position maps to day `count`.
        this.count = start + count;
        this.checks = checks;
    }

    @Override
    public Integer getItem(int position) {
        // Padding cells report -1. Day cells report position - start + 1; for example, with start
        // 2, position 2 is day 1.
        return position < start ? -1 : (position - start + 1);
    }

    @Override
    protected void onBindItem(ItemCalendarBinding binding, Integer item, int position) {
        if (position < start) {
            binding.day.setText(null);
            binding.dot.setVisibility(View.GONE);
        } else {
            int day = position - start + 1;
            binding.day.setText(String.valueOf(day));
            binding.day.setSelected(day == today);
            // INVISIBLE keeps the dot's space in day cells, while padding cells use GONE.
            binding.dot.setVisibility(checks.contains(day) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
