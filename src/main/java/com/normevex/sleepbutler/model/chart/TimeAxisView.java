package com.normevex.sleepbutler.model.chart;

import android.content.Context;
import android.graphics.PointF;

import com.github.mikephil.charting.data.Entry;

/**
 * Marker for the time axis line; on each draw TimeAxisRenderer calls getEntry, getOffset, then
 * updateContent.
 */
public abstract class TimeAxisView extends AxisView {

    public TimeAxisView(Context context) {
        super(context);
    }

    /**
     * @param x x轴该Entry的x值
     * @return 根据x满足该view的Entry
     */
    public abstract Entry getEntry(float x);

    /**
     *
     * @param xEntryPosInChart 该Entry在图中的实际x位置
     * @param axisStart			 图表的x轴起始坐标（left）
     * @param axisEnd			 图表的x轴结束坐标(right)
     * @param chartHeight		 图表的实际高度
     * @return 返回的x,y是该view相对于图表的偏移量
     */
    public abstract PointF getOffset(float xEntryPosInChart, float axisStart, float axisEnd, float chartHeight);

    /**
     * @param entry 它始终指向上一个 {@link TimeAxisView#getEntry(float x)} 返回的Entry
     */
    public abstract void updateContent(Entry entry);
}
