/*
 * Binds ParamItem rows for a list UI and adds three kinds of per-row state: one selected position,
 * a set of disabled positions, and pending colour flashes keyed by parameter id. updateParam
 * queues a red or green flash for a parameter and then calls update. The next onBindItem for that
 * item consumes the flag and starts a ColorAnimator that fades the value text to black. Running
 * animators are kept per value view, so selecting or disabling a row can cancel its flash.
 */
package com.normevex.sleepbutler.model.param;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemModeParamBinding;
import com.normevex.sleepbutler.tool.Lig;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ParamAdapter extends SampleAdapter<ParamItem, ItemModeParamBinding> {

    /**
     * Ids of parameters waiting for a green flash; an id is removed as soon as a bind of that item
     * starts the flash.
     */
    private final HashSet<Integer> green = new HashSet<>();
    /**
     * Ids waiting for a red flash, consumed the same way; if an id is in both sets, green wins and
     * red stays pending.
     */
    private final HashSet<Integer> red = new HashSet<>();
    /**
     * Keyed by the value TextView rather than by position, because one view can be rebound to
     * other rows; the soft reference means this map alone does not keep an animator from being
     * collected.
     */
    private final HashMap<View, SoftReference<ValueAnimator>> animators = new HashMap<>();

    /**
     * Disabled rows are tracked by adapter position, not by parameter id.
     */
    private HashSet<Integer> disableList = new HashSet<>();
    /**
     * -1 means no row is selected.
     */
    private int selection = -1;

    public ParamAdapter(List<ParamItem> items) {
        super(items);
    }

    /**
     * Rebinds the previously selected row, if any, and the new one, so both cards refresh their
     * selected state.
     */
    public void setSelection(int selection) {
        if (this.selection != -1) {
            notifyItemChanged(this.selection);
        }
        this.selection = selection;
        notifyItemChanged(selection);
    }

    /**
     * Rebinds the old row and clears the selection; does nothing when no row is selected.
     */
    public void selectNo() {
        if (selection != -1) {
            notifyItemChanged(selection);
            selection = -1;
        }
    }

    /**
     * Adding or removing a position has no effect if it is already in that state, because a set is
     * used; the row is rebound either way.
     */
    public void setDisable(int position, boolean disable) {
        if (disable) {
            disableList.add(position);
        } else {
            disableList.remove(position);
        }
        notifyItemChanged(position);
        Lig.d("setDisable", position);
    }

    public boolean isDisable(int position) {
        return disableList.contains(position);
    }

    /**
     * Linear search by id; returns null when no row has that id.
     */
    public ParamItem getParam(int id) {
        for (ParamItem item : getList()) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * A direction of true queues a red flash and false a green one; the flash appears on the next
     * bind of that item.
     */
    public void updateParam(ParamItem p, boolean direction) {
        if (direction) {
            red.add(p.getId());
        } else {
            green.add(p.getId());
        }
        update(p);
    }

    @Override
    protected void onBindItem(ItemModeParamBinding binding, ParamItem item, int position) {
        Context context = binding.getRoot().getContext();
        binding.card.setSelected(position == selection);
        binding.name.setText(item.getName());
        binding.value.setText(item.getLabel(context));
        binding.unit.setText(item.getUnit());
        // A disabled row loses any running flash and its controls are disabled; its text colour
        // stays as last set.
        if (disableList.contains(position)) {
            clearAnim(binding.value);
            binding.select.setEnabled(false);
            binding.topBar.setEnabled(false);
        } else {
            binding.topBar.setEnabled(true);
            binding.select.setEnabled(true);
            // The selected row also drops its flash and goes back to the state-list colour, so the
            // fading colour does not override the highlight.
            if (position == selection) {
                clearAnim(binding.value);
                binding.value.setTextColor(context.getResources().getColorStateList(R.color.st_param_value));
            }
        }
        // This check runs after the enable logic, so a pending flash still starts on a disabled or
        // selected row.
        if (green.remove(item.getId())) {
            ValueAnimator animator = new ColorAnimator(binding.value, 0xFF00FF00).start();
            animators.put(binding.value, new SoftReference<>(animator));
        } else if (red.remove(item.getId())) {
            ValueAnimator animator = new ColorAnimator(binding.value, 0xFFE4007F).start();
            animators.put(binding.value, new SoftReference<>(animator));
        }
    }

    private void clearAnim(View v) {
        SoftReference<ValueAnimator> ref = animators.remove(v);
        if (ref != null) {
            ValueAnimator c = ref.get();
            if (c != null) {
                c.cancel();
            }
        }
    }

    private static class ColorAnimator implements ValueAnimator.AnimatorUpdateListener {

        private final TextView textView;
        private final int colorFrom;

        public ColorAnimator(TextView textView, int colorFrom) {
            this.textView = textView;
            this.colorFrom = colorFrom;
        }

        public ValueAnimator start() {
            // Keyframes 0, 0.5, 0, 0.5, 1 spread evenly over 2.5 s make the text pulse twice
            // halfway to black and end fully black.
            ValueAnimator colorAnimation = ObjectAnimator.ofFloat(0f, 0.5f, 0f, 0.5f, 1f);
            colorAnimation.addUpdateListener(this);
            colorAnimation.setDuration(2500L);
            colorAnimation.start();
            return colorAnimation;
        }


        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            //Use the fraction from the ValueAnimator to blend
            //the from and to color together
            float fraction = (float) animator.getAnimatedValue();

            //Extract alpha, red, green and blue values from the from color
            int aA = Color.alpha(colorFrom);
            int rA = Color.red(colorFrom);
            int gA = Color.green(colorFrom);
            int bA = Color.blue(colorFrom);

            //Extract alpha, red, green and blue values from the to color
            int aB = Color.alpha(Color.BLACK);
            int rB = Color.red(Color.BLACK);
            int gB = Color.green(Color.BLACK);
            int bB = Color.blue(Color.BLACK);

            // Example for green 0xFF00FF00 at fraction 0.5: the green channel is 255 + (0 - 255) *
            // 0.5 = 127.5, truncated to 127; alpha stays 255 because black is opaque.
            int a = interpolate(fraction, aA, aB);
            int r = interpolate(fraction, rA, rB);
            int g = interpolate(fraction, gA, gB);
            int b = interpolate(fraction, bA, bB);

            textView.setTextColor(Color.argb(a, r, g, b));
        }

        private int interpolate(float fraction, int start, int end) {
            // The cast truncates toward zero rather than rounding.
            return (int) (start + (end - start) * fraction);
        }
    }
}
