/*
 * Extends an image view with matrix-based zoom and pan: onTouchEvent hands single-finger events to
 * a GestureDetector for scroll, fling, single tap and double tap, and treats a second pointer as a
 * pinch that scales and moves the image matrix on each move. When the pinch ends, adjust clamps
 * the scale between a fitted minimum and getMaxScale, then snaps the edges or centers the image,
 * animating through MatrixAnimator. FlingAnimator replays a decaying velocity through translate.
 * Every path reads and writes the view's image matrix. mIsScale, set by double tap and adjust,
 * decides whether drags pan the image and whether the parent may take the gesture, while MathUtils
 * supplies pooled Matrix and RectF objects and the fitted-rectangle math.
 */
package com.lzy.imagepicker.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 1，实现单指左右滑动翻页
 * 2，实现双击放大缩小図片
 * 3，实现双指缩放，随着手指左右上下移动而始终保持双指之间手势中心点不变进行放大缩小
 * 4，实现缩放后，保持图片在最小化下居中的状态
 * 5，实现滑动后的惯性滑动功能
 */
public class TouchImageView extends AppCompatImageView {
    // 当前是否处于触摸缩放状态
    private boolean mIsScale = false;
    // 当前是否处于多指触摸状态
    private boolean mIsPointerScale = false;
    // 手势监听
    private GestureDetector mGestureDetector;

    // 按下时的X坐标
    private float mDownX;
    // 按下时的Y坐标
    private float mDownY;

    // 多指触摸的两个触点
    private PointerScale mPointerScale;

    /**
     * Every constructor ends in init, so the gesture detector exists before the first touch event
     * arrives.
     */
    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // The listener is a field initializer, which runs right after the super constructor and
        // before init, so it is already non-null here.
        mGestureDetector = new GestureDetector(context, mOnGestureListener);
    }

    /**
     * Receives only the events onTouchEvent forwards, and nothing is forwarded while a second
     * pointer is down, so taps, scrolls and flings are single-finger gestures.
     */
    private final GestureDetector.SimpleOnGestureListener mOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            //非多指操作时，未产生缩放，滑动，产生单击事件
            return performClick();
        }

        // Returning true from onDown lets the detector go on to report scroll, fling and tap for
        // the same gesture.
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        // distanceX and distanceY are the previous position minus the current one, so a finger
        // moving left gives positive values; panning happens only once the image is zoomed
        // (mIsScale).
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (mIsScale) {
                return translate(distanceX, distanceY);
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling animates only when zoomed; the returned value comes from the superclass, not
            // from the animation.
            if (mIsScale) {
                new FlingAnimator(velocityX, velocityY).start();
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        // Toggles between the maximum scale and the fitted minimum, both centered in the view.
        // Example: with maxScale 4, a current scale of 3 is below 3.2, so it zooms to 4; at 3.5 it
        // returns to the minimum.
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Matrix matrix = MathUtils.matrixTake();
            matrix.reset();

            float[] matrixValues = new float[9];
            getImageMatrix().getValues(matrixValues);

            Drawable drawable = getDrawable();
            float sx = drawable.getIntrinsicWidth();
            float sy = drawable.getIntrinsicHeight();
            float dx = getWidth();
            float dy = getHeight();

            // The larger of the two scale entries is taken, so a non-uniform matrix is judged by
            // its bigger axis.
            float currentScale = Math.max(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSCALE_Y]);
            float maxScale = getMaxScale(dx, dy, sx, sy);

            if (currentScale < maxScale * 0.8F) {
                //双击如果当前的scale小于最大scale的80%时，双击进行缩放到最大
                scaleTo(dx, dy, sx, sy, maxScale);
                mIsScale = true;
            } else {
                RectF drawableRect = new RectF(0, 0, getWidth(), getHeight());
                RectF viewRect = new RectF();
                MathUtils.calculateScaledRectInContainer(drawableRect, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), getScaleType(), viewRect);

                // The drawable's rectangle under the current scale type gives the minimum as the
                // larger of the width and height ratios. Example: a 2000x1000 image with
                // FIT_CENTER in a 1000x2000 view fits to 1000x500, both ratios are 0.5, so the
                // minimum is 0.5.
                float minScale = Math.max(viewRect.width() / drawable.getIntrinsicWidth(), viewRect.height() / drawable.getIntrinsicHeight());
                scaleTo(dx, dy, sx, sy, minScale);
                // Back at the minimum, drags are no longer checked by checkMove, so the parent may
                // intercept them again.
                mIsScale = false;
            }

            return false;
        }
    };

    /**
     * Always returns true so this view keeps receiving the whole gesture; whether the parent may
     * intercept is decided separately through requestDisallowInterceptTouchEvent.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //拦截事件标识
        boolean takeOver = false;
        //根据触摸动作处理事件
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The down point is the reference for checkMove, which compares every move with it
                // rather than with the previous move.
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                // Only a zoomed image can claim the drag from the parent.
                if (mIsScale) {
                    if (checkMove(event)) {
                        takeOver = true;
                    }
                }
                if (mIsPointerScale) {
                    pointScale(event);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                mIsPointerScale = true;
                // Each extra pointer restarts the pinch baseline from pointers 0 and 1, so the
                // first ratio in pointScale is relative to this moment.
                mPointerScale = new PointerScale(event);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Lifting any non-last pointer ends the pinch and settles scale and position once.
                if (mIsPointerScale) {
                    mIsPointerScale = false;
                    adjust();
                }
                break;
            }
        }

        //需要拦截或多指时，屏蔽父控件拦截事件
        if (takeOver || mIsPointerScale) {
            // Requested only while the image can still move in the drag direction or a pinch is
            // active; otherwise the parent stays free to intercept, for example to page.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        // The detector sees nothing during a pinch, so pinch moves are not also handled as scrolls
        // or taps.
        if (!mIsPointerScale) {
            mGestureDetector.onTouchEvent(event);
        }

        return true;
    }

    /**
     * 多指操作释放时，调整图片属性，缩放，平移
     */
    private void adjust() {
        float[] matrixValues = new float[9];
        getImageMatrix().getValues(matrixValues);

        Drawable drawable = getDrawable();
        float sx = drawable.getIntrinsicWidth();
        float sy = drawable.getIntrinsicHeight();
        float dx = getWidth();
        float dy = getHeight();

        float currentScale = Math.max(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSCALE_Y]);
        float matrixX = matrixValues[Matrix.MTRANS_X];
        float matrixY = matrixValues[Matrix.MTRANS_Y];

        boolean isAnim = false;

        RectF drawableRect = new RectF(0, 0, getWidth(), getHeight());
        RectF viewRect = new RectF();
        MathUtils.calculateScaledRectInContainer(drawableRect, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), getScaleType(), viewRect);

        float minScale = Math.max(viewRect.width() / drawable.getIntrinsicWidth(), viewRect.height() / drawable.getIntrinsicHeight());
        // Below the minimum, the image animates back to the centered minimum and the edge rules
        // are skipped, because scaleTo already places it.
        if (currentScale < minScale) {
            //如果当前的scale小于最小 进行缩放到最小
            scaleTo(dx, dy, sx, sy, minScale);
            mIsScale = false;
            return;
        }

        float maxScale = getMaxScale(dx, dy, sx, sy);
        if (currentScale > maxScale) {
            //如果当前的scale大于最大 进行缩放到最大
            isAnim = true;
            // Example: currentScale 8 and maxScale 4 give s 0.5; with cx 500 and matrixX -3000 the
            // new left is 500 - 3500 * 0.5 = -1250, and the image point under cx (3500 / 8 = 437.5
            // pixels in) stays under it (1750 / 4 = 437.5).
            float s = maxScale / currentScale;
            //以双指中心点为基准，计算出缩放到maxScale后的左顶点位置
            matrixX = mPointerScale.cx - (mPointerScale.cx - matrixX) * s;
            matrixY = mPointerScale.cy - (mPointerScale.cy - matrixY) * s;
            currentScale = maxScale;
        }

        //scale后的图片尺寸
        float pw = currentScale * sx;
        float ph = currentScale * sy;
        // Example for width: in a 1000 view, a scaled width of 600 is centered at left 200; a
        // scaled width of 2000 must keep left between -1000 and 0, so -1200 becomes -1000.
        if (pw < dx) {
            //图片宽度小于，居中
            float px = (dx - pw) / 2;
            if (matrixX != px) {
                //当前left位置不相同时，进行居中
                isAnim = true;
            }
            matrixX = px;
        } else {
            //图片宽度大于,则保持图像移动到合理位置
            if (matrixX > 0) {
                //图片移动到左侧边缘
                matrixX = 0;
                isAnim = true;
            } else if (matrixX < dx - pw) {
                //图片移动到右侧边缘
                matrixX = dx - pw;
                isAnim = true;
            }
        }

        // The vertical axis follows the same rules as the horizontal one, using the view height.
        if (ph < dy) {
            //图片高度小于，居中
            float py = (dy - ph) / 2;
            if (matrixY != py) {
                isAnim = true;
            }
            matrixY = py;
        } else {
            //图片高度大于,则保持图像移动到合理位置
            if (matrixY > 0) {
                //图片移动到顶部边缘
                matrixY = 0;
                isAnim = true;
            } else if (matrixY < dy - ph) {
                //图片移动到底部边缘
                matrixY = dy - ph;
                isAnim = true;
            }
        }

        // With no change needed, the matrix stays as the pinch left it and no animation starts.
        if (isAnim) {
            //如果调整位置时，产生动画
            Matrix matrix = new Matrix();
            matrix.postScale(currentScale, currentScale);
            matrix.postTranslate(matrixX, matrixY);
            new MatrixAnimator(getImageMatrix(), matrix).start();
        }

        // Any settle that stays at or above the minimum scale counts as zoomed, enabling pan and
        // fling.
        mIsScale = true;

    }

    /**
     * @param dx    view宽度
     * @param dy    view高度
     * @param sx    图像宽度
     * @param sy    图像高度
     * @param scale 缩放到的尺寸
     */
    private void scaleTo(float dx, float dy, float sx, float sy, float scale) {
        //居中缩放到指定尺寸
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Example: view 1000x2000, image 2000x1000, scale 0.5 gives a 1000x500 image and leftover
        // space 0 and 1500, so the image is translated by (0, 750). Any earlier translation is
        // replaced.
        float x = dx - sx * scale;
        float y = dy - sy * scale;
        matrix.postTranslate(x / 2, y / 2);
        new MatrixAnimator(getImageMatrix(), matrix).start();
    }

    /**
     * 多指操作时的图像重新定位(缩放+移动)
     * 1,缩放:通过当前两触点的距离除以前一次两触点的距离，获取当前的缩放系数
     * 2,移动:通过当前两触点间距离的中心点，减去原来的中心点，得到偏移量，使用matrix将图像进行平移
     */
    private void pointScale(MotionEvent event) {
        // The ratio and offset are taken between consecutive move samples, and mPointerScale is
        // then replaced, so each call applies only the change since the last one.
        PointerScale pointerScale = new PointerScale(event);

        float offsetX = pointerScale.cx - mPointerScale.cx;
        float offsetY = pointerScale.cy - mPointerScale.cy;

        // Example: the finger distance going from 200 to 300 gives ds 1.5.
        float ds = (float) (pointerScale.length / mPointerScale.length);

        float[] values = new float[9];

        // Scaling about the previous center keeps that point fixed, and the following translation
        // by the center's shift makes the image follow both fingers.
        Matrix matrix = getImageMatrix();
        matrix.getValues(values);

        //缩放
        matrix.postScale(ds, ds, mPointerScale.cx, mPointerScale.cy);
        //移动
        matrix.postTranslate(offsetX, offsetY);

        mPointerScale = pointerScale;

        // setImageMatrix and invalidate push the modified matrix to the view and redraw.
        setImageMatrix(matrix);

        invalidate();

    }

    /**
     * 1,计算图片是否存在滑动拦截事件，从而拦截事件
     * 2,获取通过图片缩放系数，平移系数，图片原始尺寸计算出当前图片缩放后的大小
     * 3,图片左移，但图片left在全部显示位置和view之间 适配当前不满一个屏幕时
     * 4,图片右移，但图片right在全部显示位置和view之间 适配当前不满一个屏幕时
     * 5,同空白时，不拦截事件
     */
    private boolean checkMove(MotionEvent event) {
        //判断预期移动方向
        float currentX = event.getX();
        float currentY = event.getY();

        // Direction comes from the total drag since ACTION_DOWN, so a drag that reverses still
        // counts by its net direction.
        float moveX = currentX - mDownX;
        float moveY = currentY - mDownY;

        float[] matrixValues = new float[9];
        getImageMatrix().getValues(matrixValues);

        Drawable drawable = getDrawable();
        float sx = drawable.getIntrinsicWidth();
        float sy = drawable.getIntrinsicHeight();
        float mx = matrixValues[Matrix.MSCALE_X];
        float my = matrixValues[Matrix.MSCALE_Y];
        float left = matrixValues[Matrix.MTRANS_X];
        float top = matrixValues[Matrix.MTRANS_Y];

        float width = sx * mx;
        float height = sy * my;

        // Example: image width 2000 in a 1000 view. Dragging right with left -500 returns true
        // because content is still hidden on the left; with left at 0 it returns false and the
        // parent may take the drag.
        if (width > getWidth()) {
            //宽图
            if (moveX > 0) {
                //右移 只要left不在都全部显示的位置之外，都应该拦截事件
                return left < 0;
            } else if (moveX < 0) {
                //左移，只要left在全部显示的位置之间，都应该拦截事件
                return left > getWidth() - width;
            }
        }

        // Reached only when the horizontal branch did not return, that is, the image is not wider
        // than the view or there is no horizontal movement.
        if (height > getHeight()) {
            //长图
            if (moveY > 0) {
                //下移
                return top < 0;
            } else if (moveY < 0) {
                //上移
                return top > getHeight() - height;
            }
        }

        // A zero drag, or an image that fits in both directions, never takes the event over.
        return false;
    }

    /**
     * A negative direction asks whether content is hidden on the left (left below 0), a positive
     * one whether content is hidden on the right. An image no wider than the view, or no drawable,
     * reports false. Parents such as pagers can use this to decide whether to leave a drag to this
     * view.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        float[] values = new float[9];
        getImageMatrix().getValues(values);

        Drawable drawable = getDrawable();
        if (drawable == null) {
            return false;
        }
        float sx = drawable.getIntrinsicWidth();
        float mx = values[Matrix.MSCALE_X];
        float left = values[Matrix.MTRANS_X];

        float width = sx * mx;

        if (width > getWidth()) {
            if (direction < 0) {
                return left < 0;
            } else {
                return left > getWidth() - width;
            }
        } else {
            return false;
        }
    }

    /**
     * Mirrors canScrollHorizontally for the vertical axis, using top and the view height.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        float[] values = new float[9];
        getImageMatrix().getValues(values);

        float sy = getDrawable().getIntrinsicHeight();
        float my = values[Matrix.MSCALE_Y];
        float top = values[Matrix.MTRANS_Y];

        float height = sy * my;

        if (height > getHeight()) {
            if (direction < 0) {
                return top < 0;
            } else {
                return top > getHeight() - height;
            }
        } else {
            return false;
        }
    }

    /**
     * 计算最大缩放倍数
     */
    private float getMaxScale(float dx, float dy, float sx, float sy) {
        // The ratio of image size to view size on the larger axis. Below 0.5 it becomes 2 divided
        // by the ratio (twice the fitted scale), from 0.5 up to 2 it becomes 2, and from 2 upward
        // it is kept. For example, a 4000x3000 image in a 1000x2000 view gives 4, and a 300x300
        // image in a 1080x1920 view gives 7.2.
        float minScale = Math.max(sx / dx, sy / dy);
        if (minScale < 2F) {
            if (minScale < 0.5F) {
                minScale = 2F / minScale;
            } else {
                minScale = 2F;
            }
        }
        return minScale;
    }


    /**
     * 滑动事件
     */
    private boolean translate(float moveX, float moveY) {
        // Takes distances with the detector's sign (positive moves content left or up), clamps
        // them so no edge of a larger-than-view image is exposed, and applies the negation.
        // Returns false when neither axis can move, which FlingAnimator uses to stop.
        Matrix matrix = getImageMatrix();

        float[] values = new float[9];
        matrix.getValues(values);

        Drawable drawable = getDrawable();
        float sx = drawable.getIntrinsicWidth();
        float sy = drawable.getIntrinsicHeight();
        float mx = values[Matrix.MSCALE_X];
        float my = values[Matrix.MSCALE_Y];
        float left = values[Matrix.MTRANS_X];
        float top = values[Matrix.MTRANS_Y];

        float pw = sx * mx;
        float ph = sy * my;

        if (pw <= getWidth()) {
            //图片宽度不超过view时，不横向移动
            moveX = 0;
        } else {
            //右移最大位移
            if (moveX > 0) {
                // Example: left -900, view 1000, scaled width 2000, move 300: left - 300 would
                // pass -1000, so the move is cut to 100 and left lands on -1000.
                moveX = translateMin(moveX, left, getWidth() - pw);
            }
            //左移最大位移
            if (moveX < 0) {
                // This reads the already clamped value, so a positive move reduced to 0 does not
                // enter this branch.
                moveX = translateMax(moveX, left);
            }
        }

        if (ph <= getHeight()) {
            //图片高度不超过view时，不纵向移动
            moveY = 0;
        } else {
            //下移最大位移
            if (moveY > 0) {
                moveY = translateMin(moveY, top, getHeight() - ph);
            }
            //上移最大位移
            if (moveY < 0) {
                moveY = translateMax(moveY, top);
            }
        }

        if (moveX == 0f && moveY == 0f) {
            //不需要位移时
            return false;
        }

        // The translation is posted on the image matrix read above, and invalidate redraws with
        // it.
        matrix.postTranslate(-moveX, -moveY);
        invalidate();
        return true;
    }

    /**
     * 负方向位移的限制，位移后的位置不超过0
     */
    private float translateMax(float moveY, float top) {
        // Example: top -50 and move -100: top - move would be 50, so the move becomes -50 and top
        // ends at 0. A top already at or above 0 returns 0.
        if (top < 0) {
            if (top - moveY > 0) {
                //当位移后top>0时，移动到0边界
                return top - 0;
            } else {
                return moveY;
            }
        } else {
            return 0;
        }
    }

    /**
     * 正方向位移的限制，位移后的位置不小于s
     */
    private float translateMin(float moveY, float top, float s) {
        // Example: top -900, s -1000, move 300 returns 100, leaving top at s; a top already at or
        // below s returns 0.
        if (top > s) {
            if (top - moveY < s) {
                //当位移后top<s时，移动到s边界
                return top - s;
            } else {
                return moveY;
            }
        } else {
            return 0;
        }
    }

    /**
     * 两个触点的信息
     */
    private static class PointerScale {
        //触点中间的坐标
        private final float cx;
        private final float cy;
        //两个触点的距离
        private final double length;

        /**
         * Reads pointer indices 0 and 1, so the event must carry at least two pointers; the center
         * and distance come from those two only.
         */
        PointerScale(MotionEvent event) {
            float x0 = event.getX();
            float y0 = event.getY();
            float x1 = event.getX(1);
            float y1 = event.getY(1);
            cx = (x0 + x1) / 2;
            cy = (y0 + y1) / 2;
            length = distance(x0, y0, x1, y1);
        }

        private double distance(float x0, float y0, float x1, float y1) {
            float df1 = (x1 - x0);
            float df2 = (y1 - y0);
            return Math.sqrt(df1 * df1 + df2 * df2);
        }
    }

    /**
     * 简单的Matrix矩阵动画类
     */
    private class MatrixAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {

        /**
         * start and end hold the nine matrix values captured at construction; result is reused on
         * every frame.
         */
        private final float[] start = new float[9];
        private final float[] end = new float[9];
        private final float[] result = new float[9];

        /**
         * Both matrices are copied into arrays once, so changing the passed Matrix objects later
         * does not affect the animation.
         */
        public MatrixAnimator(Matrix start, Matrix end, long duration) {
            setFloatValues(0f, 1f);
            setDuration(duration);
            addUpdateListener(this);
            start.getValues(this.start);
            end.getValues(this.end);
        }

        public MatrixAnimator(Matrix start, Matrix end) {
            this(start, end, 300L);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float percent = (float) animation.getAnimatedValue();
            int len = 9;
            for (int i = 0; i < len; i++) {
                // Each of the nine entries is interpolated linearly. Example: at 0.5, a scale
                // going from 1 to 3 is 2 and a translation going from 0 to -200 is -100.
                result[i] = start[i] + (end[i] - start[i]) * percent;
            }

            // The view's current matrix takes the interpolated values and is set back on the view
            // before the redraw.
            Matrix matrix = getImageMatrix();

            matrix.setValues(result);

            setImageMatrix(matrix);
            invalidate();
        }
    }

    /**
     * 惯性滑动动画
     */
    private class FlingAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        /**
         * last holds the previous animated value, so each frame moves only by the increment since
         * the previous frame.
         */
        private float last = 0f;
        private final float vx;
        private final float vy;

        /**
         * Runs over an animated value from 0 to 1 for 500 ms with a decelerating interpolator.
         */
        public FlingAnimator(float vx, float vy) {
            this.vx = vx;
            this.vy = vy;
            setInterpolator(new DecelerateInterpolator());
            setFloatValues(0f, 1f);
            setDuration(500L);
            addUpdateListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float rate = (float) animation.getAnimatedValue();
            float t = animation.getDuration();
            // p is this step's share of the duration in seconds, and w is one minus the step's
            // midpoint, so speed falls linearly with the animated value. Summed from 0 to 1 this
            // gives 0.5 s times 0.5, a total of velocity times 0.25 s, so 2000 px/s travels about
            // 500 px. Example step from 0 to 0.1: p 0.05, w 0.95, dx 95.
            float p = (rate - last) * t * 0.001F;
            float w = 1F - (rate + last) * 0.5F;
            float dx = vx * w * p;
            float dy = vy * w * p;

            // The velocity points where the finger went, while translate expects detector-style
            // distances, hence the negation. The first frame, at rate 0, moves nothing, so the
            // rate > 0 check keeps it from cancelling at once.
            if (!translate(-dx, -dy) && rate > 0) {
                //无法继续位移时，结束动画
                cancel();
            }

            last = rate;
        }
    }

    /**
     * 简化的ObjectPool对象复用池类
     */
    private static abstract class ObjectsPool<T> {

        private Queue<T> queue;
        private int size;

        public ObjectsPool(int size) {
            this.size = size;
            queue = new LinkedList<T>();
        }

        /**
         * Creates a new object when the queue is empty; otherwise reuses the oldest queued one
         * after resetInstance.
         */
        public T take() {
            T t;
            if (queue.size() == 0) {
                t = newInstance();
            } else {
                t = queue.poll();
                t = resetInstance(t);
            }
            return t;
        }

        /**
         * Null is ignored and objects beyond the capacity are dropped, so the queue never holds
         * more than size entries. A given object may be handed out again by the next take, so the
         * caller must stop using it.
         */
        public void given(T t) {
            if (t != null && queue.size() < size) {
                queue.offer(t);
            }
        }

        protected abstract T newInstance();

        protected abstract T resetInstance(T t);
    }

    private static class RectFPool extends ObjectsPool<RectF> {

        public RectFPool(int i) {
            super(i);
        }

        @Override
        protected RectF newInstance() {
            return new RectF();
        }

        @Override
        protected RectF resetInstance(RectF rectF) {
            // Reused rectangles are emptied; callers that need bounds set them after take.
            rectF.setEmpty();
            return rectF;
        }
    }

    private static class MatrixPool extends ObjectsPool<Matrix> {

        public MatrixPool(int size) {
            super(size);
        }

        @Override
        protected Matrix newInstance() {
            return new Matrix();
        }

        @Override
        protected Matrix resetInstance(Matrix matrix) {
            // Reused matrices are reset to identity.
            matrix.reset();
            return matrix;
        }
    }

    public static class MathUtils {

        /**
         * The pools are static, so every TouchImageView shares one pool of up to 16 matrices and
         * one of up to 16 rectangles.
         */
        private static MatrixPool pool = new MatrixPool(16);

        public static Matrix matrixTake() {
            return pool.take();
        }

        /**
         * Copies the given matrix into a pooled one; with null the result is an identity matrix.
         */
        public static Matrix matrixTake(Matrix matrix) {
            Matrix m = pool.take();
            if (matrix != null) {
                m.set(matrix);
            }
            return m;
        }

        public static void matrixGiven(Matrix matrix) {
            pool.given(matrix);
        }

        private static RectFPool mRectFPool = new TouchImageView.RectFPool(16);

        public static RectF rectFTake() {
            return mRectFPool.take();
        }

        public static RectF rectFTake(float left, float top, float right, float bottom) {
            RectF rectF = mRectFPool.take();
            rectF.set(left, top, right, bottom);
            return rectF;
        }

        /**
         * With null the pooled rectangle stays empty.
         */
        public static RectF rectFTake(RectF r) {
            RectF rectF = mRectFPool.take();
            if (r != null) {
                rectF.set(r);
            }
            return rectF;
        }

        public static void rectFGiven(RectF r) {
            mRectFPool.given(r);
        }


        public static float getDistance(float x0, float y0, float x1, float y1) {
            float fx = x0 - x1;
            float fy = y0 - y1;
            return (float) Math.sqrt(fx * fx + fy * fy);
        }

        /**
         * Returns {scaleX, scaleY}, or {0, 0} when the matrix is null.
         */
        public static float[] getMatrixScale(Matrix matrix) {
            float[] scale;
            if (matrix != null) {
                float[] matrixValues = new float[9];
                matrix.getValues(matrixValues);
                scale = new float[]{matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSCALE_Y]};
            } else {
                scale = new float[2];
            }
            return scale;
        }


        /**
         * Maps a point back through the inverse matrix, for example from view coordinates to
         * drawable coordinates when given an image matrix. If invert returns false, the pooled
         * matrix stays at identity and the point comes back unchanged; a null argument gives {0,
         * 0}.
         */
        public static float[] inverseMatrixPoint(float[] point, Matrix matrix) {
            if (point != null && matrix != null) {
                float[] temp = new float[2];
                Matrix inverse = MathUtils.matrixTake();
                matrix.invert(inverse);
                inverse.mapPoints(temp, point);
                MathUtils.matrixGiven(inverse);
                return temp;
            } else {
                return new float[2];
            }
        }


        public static float[] getCenterPoint(float left, float top, float right, float bottom) {
            float x = (left + right) / 2F;
            float y = (top + bottom) / 2F;
            return new float[]{x, y};
        }

        /**
         * Builds a matrix that maps src onto dest: move src to the origin, scale by the width and
         * height ratios, then move to dest's corner. Example: src (10,10,110,60) to dest
         * (0,0,200,100) translates by (-10,-10) and scales by 2. A null argument or a zero-size
         * src leaves matrixResult unchanged.
         */
        public static void calculateRectTranslateMatrix(RectF src, RectF dest, Matrix matrixResult) {
            if (src == null || dest == null || matrixResult == null) {
                return;
            }
            if (src.width() == 0F || src.height() == 0F) {
                return;
            }
            matrixResult.reset();

            matrixResult.postTranslate(-src.left, -src.top);
            matrixResult.postScale(dest.width() / src.width(), dest.height() / src.height());
            matrixResult.postTranslate(dest.left, dest.top);
        }


        /**
         * Computes where content of the given size is drawn inside container under each ScaleType.
         * Apart from FIT_XY and the fallback, every branch works in container-local coordinates
         * and adds container.left and top at the end. A null container or result, or a zero
         * content size, returns before result is touched; a null type is treated as FIT_CENTER,
         * and unlisted types such as MATRIX yield the whole container.
         */
        public static void calculateScaledRectInContainer(RectF container, float contentWidth,
                                                          float contentHeight,
                                                          ImageView.ScaleType scaleType,
                                                          RectF result) {

            if (container == null || result == null) {
                return;
            }

            if (contentWidth == 0F || contentHeight == 0F) {
                return;
            }
            if (scaleType == null) {
                scaleType = ImageView.ScaleType.FIT_CENTER;
            }

            result.setEmpty();

            if (ImageView.ScaleType.FIT_XY.equals(scaleType)) {
                result.set(container);
            } else if (ImageView.ScaleType.CENTER.equals(scaleType)) {
                Matrix tempMatrix = MathUtils.matrixTake();

                RectF tempResult = MathUtils.rectFTake(0F, 0F, contentWidth, contentHeight);

                // CENTER keeps the content unscaled and centered, so content larger than the
                // container gets negative offsets.
                float translateX = (container.width() - contentWidth) * 0.5F;
                float translateY = (container.height() - contentHeight) * 0.5F;

                tempMatrix.setTranslate(translateX, translateY);
                tempMatrix.mapRect(result, tempResult);

                MathUtils.rectFGiven(tempResult);
                MathUtils.matrixGiven(tempMatrix);

                result.left += container.left;
                result.right += container.left;
                result.top += container.top;
                result.bottom += container.top;

            } else if (ImageView.ScaleType.CENTER_CROP.equals(scaleType)) {
                Matrix tempMatrix = MathUtils.matrixTake();

                RectF tempResult = MathUtils.rectFTake(0F, 0F, contentWidth, contentHeight);

                float scale;
                float dx = 0;
                float dy = 0;

                // Cross-multiplied aspect comparison: true when the container is relatively taller
                // than the content, so height sets the scale. Example: container 1000x2000 and
                // content 2000x1000 give 4,000,000 > 1,000,000, scale 2, width 4000 and dx -1500.
                if (container.height() * contentWidth > container.width() * contentHeight) {
                    scale = container.height() / contentHeight;
                    dx = (container.width() - contentWidth * scale) * 0.5F;
                } else {
                    scale = container.width() / contentWidth;
                    dy = (container.height() - contentHeight * scale) * 0.5F;
                }

                tempMatrix.setScale(scale, scale);
                tempMatrix.postTranslate(dx, dy);
                tempMatrix.mapRect(result, tempResult);

                MathUtils.rectFGiven(tempResult);
                MathUtils.matrixGiven(tempMatrix);

                result.left += container.left;
                result.right += container.left;
                result.top += container.top;
                result.bottom += container.top;
            } else if (ImageView.ScaleType.CENTER_INSIDE.equals(scaleType)) {
                Matrix tempMatrix = MathUtils.matrixTake();

                RectF tempResult = MathUtils.rectFTake(0F, 0F, contentWidth, contentHeight);

                float scale;

                // CENTER_INSIDE never enlarges: content that fits keeps scale 1, otherwise the
                // smaller ratio shrinks it to fit.
                if (contentWidth <= container.width() && contentHeight <= container.height()) {
                    scale = 1.0F;
                } else {
                    scale = Math.min(container.width() / contentWidth, container.height() / contentHeight);
                }

                float dx = (container.width() - contentWidth * scale) * 0.5F;
                float dy = (container.height() - contentHeight * scale) * 0.5F;

                tempMatrix.setScale(scale, scale);
                tempMatrix.postTranslate(dx, dy);
                tempMatrix.mapRect(result, tempResult);

                MathUtils.rectFGiven(tempResult);
                MathUtils.matrixGiven(tempMatrix);

                result.left += container.left;
                result.right += container.left;
                result.top += container.top;
                result.bottom += container.top;
            } else if (ImageView.ScaleType.FIT_CENTER.equals(scaleType)) {
                Matrix tempMatrix = MathUtils.matrixTake();
                RectF tempResult = MathUtils.rectFTake(0F, 0F, contentWidth, contentHeight);
                RectF tempCenter = MathUtils.rectFTake(0F, 0F, contentWidth, contentHeight);
                RectF tempContainer = MathUtils.rectFTake(0F, 0F, container.width(), container.height());
                // setRectToRect fits the content inside the container while keeping its aspect
                // ratio, aligned to the center here, and to the top-left and bottom-right in the
                // START and END branches below.
                tempMatrix.setRectToRect(tempCenter, tempContainer, Matrix.ScaleToFit.CENTER);
                tempMatrix.mapRect(result, tempResult);
                MathUtils.rectFGiven(tempContainer);
                MathUtils.rectFGiven(tempCenter);
                MathUtils.rectFGiven(tempResult);
                MathUtils.matrixGiven(tempMatrix);

                result.left += container.left;
                result.right += container.left;
                result.top += container.top;
                result.bottom += container.top;
            } else if (ImageView.ScaleType.FIT_START.equals(scaleType)) {
                Matrix tempMatrix = MathUtils.matrixTake();
                RectF tempResult = MathUtils.rectFTake(0F, 0F, contentWidth, contentHeight);
                RectF tempCenter = MathUtils.rectFTake(0F, 0F, contentWidth, contentHeight);
                RectF tempContainer = MathUtils.rectFTake(0F, 0F, container.width(), container.height());
                tempMatrix.setRectToRect(tempCenter, tempContainer, Matrix.ScaleToFit.START);
                tempMatrix.mapRect(result, tempResult);
                MathUtils.rectFGiven(tempContainer);
                MathUtils.rectFGiven(tempCenter);
                MathUtils.rectFGiven(tempResult);
                MathUtils.matrixGiven(tempMatrix);

                result.left += container.left;
                result.right += container.left;
                result.top += container.top;
                result.bottom += container.top;
            } else if (ImageView.ScaleType.FIT_END.equals(scaleType)) {
                Matrix tempMatrix = MathUtils.matrixTake();
                RectF tempResult = MathUtils.rectFTake(0F, 0F, contentWidth, contentHeight);
                RectF tempCenter = MathUtils.rectFTake(0F, 0F, contentWidth, contentHeight);
                RectF tempContainer = MathUtils.rectFTake(0F, 0F, container.width(), container.height());
                tempMatrix.setRectToRect(tempCenter, tempContainer, Matrix.ScaleToFit.END);
                tempMatrix.mapRect(result, tempResult);
                MathUtils.rectFGiven(tempContainer);
                MathUtils.rectFGiven(tempCenter);
                MathUtils.rectFGiven(tempResult);
                MathUtils.matrixGiven(tempMatrix);

                result.left += container.left;
                result.right += container.left;
                result.top += container.top;
                result.bottom += container.top;
            } else {
                result.set(container);
            }
        }

    }


}
