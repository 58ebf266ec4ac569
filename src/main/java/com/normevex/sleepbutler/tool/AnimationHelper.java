/*
 * Builds and starts one ObjectAnimator per start() call on any target object, gathering property
 * value holders and settings through chained calls first. A static map keyed by target tracks the
 * animators still running on it, so a new start() can cancel the earlier ones. The helper
 * registers itself as the animator's listener: it removes the finished animator from that map in
 * onAnimationEnd and then forwards each event to the optional per-event callbacks. The static
 * show/hide shortcuts fade a View in or out and switch its visibility when the animation starts or
 * ends.
 */
package com.normevex.sleepbutler.tool;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unused")
public class AnimationHelper<T> implements Animator.AnimatorListener {
    /**
     * Callback that receives the animated target together with the animator that fired the event.
     */
    public interface OnAnimationListener<T> {
        void onAnimation(T target, Animator animator);
    }

    /**
     * Shared by all helpers and keyed by target through equals/hashCode; an entry exists from
     * start() until the last tracked animator on that target ends or is cancelled, and it keeps a
     * strong reference to the target meanwhile.
     */
    private static final HashMap<Object, Animators> sAnimators = new HashMap<>();
    /**
     * Read only when a helper is constructed, so changing it affects helpers created afterwards,
     * not existing ones.
     */
    private static int sDefaultAnimDuration = 300;
    /**
     * One holder per animated property; start() passes them all to a single ObjectAnimator, so
     * every property shares the same duration, interpolator and repeat count.
     */
    private final List<PropertyValuesHolder> propertyValues = new ArrayList<>();

    private TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    private long duration = sDefaultAnimDuration;
    private int repeatCount = 0;
    private boolean autoCancel = true;
    /**
     * When true, start() cancels every animator still tracked for the same target before it
     * launches the new one.
     */
    private boolean cancelPrevious = true;
    /**
     * When true, earlier animators lose their listeners before being cancelled, so their cancel
     * and end callbacks do not run.
     */
    private boolean removeListeners = false;
    private final T target;

    protected OnAnimationListener<T> startListener = null;
    protected OnAnimationListener<T> endListener = null;
    protected OnAnimationListener<T> cancelListener = null;
    protected OnAnimationListener<T> repeatListener = null;

    private AnimationHelper(T target) {
        this.target = target;
    }

    public static <T> AnimationHelper<T> create(T target) {
        return new AnimationHelper<>(target);
    }

    public static void setDefaultAnimDuration(int defaultAnimDuration) {
        sDefaultAnimDuration = defaultAnimDuration;
    }

    public static void show(View view) {
        // Uses a 500 ms fade regardless of the default duration.
        show(view, 500);
    }

    public static void show(View target, int duration) {
        // Only the end value 1 is given, so the fade starts from the view's current alpha;
        // visibility switches to VISIBLE at the start, so a GONE view can fade in.
        AnimationHelper.create(target)
                .autoVisible()
                .alpha(1f)
                .setDuration(duration)
                .start();
    }

    public static void hide(View target) {
        hide(target, 500);
    }

    public static void hide(View target, int duration) {
        // Fades from the current alpha to 0 and sets GONE at the end; Android's cancel() also
        // delivers onAnimationEnd to a started animator, so an interrupted fade still hides the
        // view unless listeners were removed first.
        AnimationHelper.create(target)
                .autoGone()
                .alpha(0)
                .setDuration(duration)
                .start();
    }

    /**
     * ObjectAnimator resolves the name against a setter on the target, e.g. "rotation" calls
     * setRotation(float).
     */
    public AnimationHelper<T> ofFloat(String propertyName, float... values) {
        propertyValues.add(PropertyValuesHolder.ofFloat(propertyName, values));
        return this;
    }

    public AnimationHelper<T> alpha(float... values) {
        propertyValues.add(PropertyValuesHolder.ofFloat("alpha", values));
        return this;
    }

    /**
     * Adds two holders with identical values, so scale(0f, 1f) grows both axes together.
     */
    public AnimationHelper<T> scale(float... values) {
        propertyValues.add(PropertyValuesHolder.ofFloat("scaleX", values));
        propertyValues.add(PropertyValuesHolder.ofFloat("scaleY", values));
        return this;
    }

    public AnimationHelper<T> scaleX(float... values) {
        propertyValues.add(PropertyValuesHolder.ofFloat("scaleX", values));
        return this;
    }

    public AnimationHelper<T> scaleY(float... values) {
        propertyValues.add(PropertyValuesHolder.ofFloat("scaleY", values));
        return this;
    }

    public AnimationHelper<T> translationX(float... values) {
        propertyValues.add(PropertyValuesHolder.ofFloat("translationX", values));
        return this;
    }

    public AnimationHelper<T> translationY(float... values) {
        propertyValues.add(PropertyValuesHolder.ofFloat("translationY", values));
        return this;
    }

    public AnimationHelper<T> translationZ(float... values) {
        propertyValues.add(PropertyValuesHolder.ofFloat("translationZ", values));
        return this;
    }

    /**
     * Animation开始时对象变为可见
     */
    public AnimationHelper<T> autoVisible() {
        // Replaces any listener set earlier by whenStart, and a later whenStart replaces this one;
        // a non-View target is left untouched.
        startListener = (target, animation) -> {
            if (target instanceof View) {
                ((View) target).setVisibility(View.VISIBLE);
            }
        };
        return this;
    }

    /**
     * Animation结束时对象变为Gone
     */
    public AnimationHelper<T> autoGone() {
        // Replaces any listener set earlier by whenEnd, and a later whenEnd replaces this one.
        endListener = (target, animation) -> {
            if (target instanceof View) {
                ((View) target).setVisibility(View.GONE);
            }
        };
        return this;
    }

    public AnimationHelper<T> setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimationHelper<T> setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public AnimationHelper<T> autoCancel() {
        this.autoCancel = true;
        return this;
    }

    public AnimationHelper<T> setRepeatCount(int count) {
        this.repeatCount = count;
        return this;
    }

    public AnimationHelper<T> setCancelPrevious(boolean flag) {
        this.cancelPrevious = flag;
        return this;
    }

    /**
     * Unlike setCancelPrevious, this always enables cancelling and also sets whether earlier
     * animators are stripped of listeners first.
     */
    public AnimationHelper<T> cancelPrevious(boolean removeListeners) {
        this.cancelPrevious = true;
        this.removeListeners = removeListeners;
        return this;
    }

    public AnimationHelper<T> setInterpolator(TimeInterpolator interpolator) {
        // Null falls back to a linear interpolator, not to the accelerate-decelerate default.
        this.interpolator = interpolator == null ? new LinearInterpolator() : interpolator;
        return this;
    }

    public AnimationHelper<T> whenStart(OnAnimationListener<T> listener) {
        startListener = listener;
        return this;
    }

    public AnimationHelper<T> whenEnd(OnAnimationListener<T> listener) {
        endListener = listener;
        return this;
    }

    public AnimationHelper<T> whenCancel(OnAnimationListener<T> listener) {
        cancelListener = listener;
        return this;
    }

    public AnimationHelper<T> whenRepeat(OnAnimationListener<T> listener) {
        repeatListener = listener;
        return this;
    }

    /**
     * Returns the started animator, or null when no property was added; in that case nothing
     * starts, but earlier animators on the target are still cancelled.
     */
    public ObjectAnimator start() {
        Animators animators = sAnimators.get(target);
        if (animators == null) {
            animators = new Animators();
            sAnimators.put(target, animators);
        }
        // Cancelling happens before the new animator exists, so the new one is never cancelled by
        // its own start.
        if (cancelPrevious) {
            if (removeListeners) {
                animators.cancelAndRemoveListener();
            } else {
                // Cancelling delivers onAnimationEnd to helpers still attached, which can remove
                // this target's map entry once its list is empty.
                animators.cancel();
            }
        }

        if (propertyValues.size() > 0) {
            PropertyValuesHolder[] values = propertyValues.toArray(new PropertyValuesHolder[0]);
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(target, values);
            anim.setRepeatCount(repeatCount);
            anim.setDuration(duration);
            // With autoCancel, Android also cancels other running ObjectAnimators on the same
            // target with the same properties when this one starts.
            anim.setAutoCancel(autoCancel);
            anim.setInterpolator(interpolator);
            anim.addListener(this);
            // Puts the entry back in case the cancel above removed it through onAnimationEnd, so
            // the new animator stays tracked.
            sAnimators.put(target, animators);
            animators.addAnimator(anim);
            anim.start();
            return anim;
        }
        return null;
    }

    /**
     * Per-target list of running animators; every access to the list happens under LOCK.
     */
    private static class Animators {
        private final Object LOCK = new Object();
        private final ArrayList<Animator> animators = new ArrayList<>();

        void addAnimator(Animator animator) {
            synchronized (LOCK) {
                animators.add(animator);
            }
        }

        /**
         * Returns true when the list has become empty, which tells onAnimationEnd to drop the
         * target's map entry.
         */
        boolean removeAnimator(Animator animator) {
            synchronized (LOCK) {
                animators.remove(animator);
                return animators.isEmpty();
            }
        }

        void cancel() {
            synchronized (LOCK) {
                // Iterates a copy because each cancel can call onAnimationEnd on this thread,
                // which removes the animator from this same list; the lock is reentrant, so that
                // callback does not block.
                for (Animator a : new ArrayList<>(animators)) {
                    a.cancel();
                }
                animators.clear();
            }
        }

        void cancelAndRemoveListener() {
            synchronized (LOCK) {
                for (Animator a : animators) {
                    // Listeners are removed first, so cancel() triggers no callbacks and the list
                    // cannot change during this loop.
                    a.removeAllListeners();
                    a.cancel();
                }
                animators.clear();
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (startListener != null) {
            startListener.onAnimation(target, animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Ends caused by cancel() also arrive here, so cancelled animators are removed as well.
        Animators animators = sAnimators.get(target);
        if (animators != null && animators.removeAnimator(animator)) {
            sAnimators.remove(target);
        }

        // The end callback runs after the bookkeeping, for cancelled animations too.
        if (endListener != null) {
            endListener.onAnimation(target, animator);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // For a cancelled animation this runs before onAnimationEnd.
        if (cancelListener != null) {
            cancelListener.onAnimation(target, animator);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        if (repeatListener != null) {
            repeatListener.onAnimation(target, animator);
        }
    }
}
