/*
 * Opens a focusable popup holding a vertical list of area codes read from a string-array resource.
 * Tapping an entry logs the chosen item and closes the popup. No letter headers appear because the
 * adapter is given an empty position map.
 */
package com.normevex.sleepbutler.model.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;

import java.util.Arrays;
import java.util.HashMap;

public class AreaCodePop extends PopupWindow {

    private static final String TAG = "AreaCodePop";

    public AreaCodePop(Context context) {
        super(context);
        // Because a non-null root is passed to the two-argument inflate, the layout is attached to
        // that throwaway FrameLayout and the returned view is the FrameLayout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_area_code, new FrameLayout(context));
        setContentView(view);
        setOutsideTouchable(false);
        setFocusable(true);
        // A background drawable is set, even a transparent one, because older platform releases
        // only dismiss a PopupWindow on back or outside touch when it has a background.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        String[] areaCodes = context.getResources().getStringArray(R.array.area_code);
        // Arrays.asList gives a fixed-size list backed by the array, and the empty map means no
        // row shows a header.
        AreaCodeAdapter adapter = new AreaCodeAdapter(Arrays.asList(areaCodes), new HashMap<>());
        adapter.setOnItemClickListener(this::setAreaCode);
        list.setAdapter(adapter);
    }

    /**
     * Matches the listener's (view, item, position) shape; it only logs the item and then
     * dismisses the popup.
     */
    private void setAreaCode(View view, String item, int position) {
        Log.d(TAG, "setAreaCode: " + item);
        dismiss();
    }

    private String getCode(String area) {
        if (area != null && area.matches("\\+\\d+\\s.*")) {
            return area.substring(0, area.indexOf(" "));
        }
        return area;
    }
}
