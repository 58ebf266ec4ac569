package com.normevex.sleepbutler.tool;

import com.normevex.sleepbutler.R;

/**
 * Debug-build tool (run by Test.test): marks as used the layouts that are kept for later screens
 * but that no code inflates yet (their binding classes exist, nothing calls them). Naming them
 * here keeps them from the unused-resource check and the resource shrinker.
 */
public class LayoutUseTool {

    private static final int[] LAYOUTS = {
            R.layout.activity_clock,
            R.layout.activity_order_address_edit,
            R.layout.fragment_sleep_report_card,
            R.layout.item_health_adv,
            R.layout.item_oxygen_tape,
            R.layout.pop_my_devices_menu,
            R.layout.view_ahi_grade,
            R.layout.view_function,
            R.layout.view_refresh_header,
    };

    private LayoutUseTool() {
    }

    public static void markUse() {
        Lig.d("markUse", LAYOUTS.length);
    }
}
