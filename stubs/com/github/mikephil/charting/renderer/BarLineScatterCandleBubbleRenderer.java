package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Plain stand-in for MPAndroidChart's BarLineScatterCandleBubbleRenderer, written for this app:
 * adds the XBounds, the index range of a data set's entries that the visible x range needs.
 */
public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /**
     * Indices of the entries to draw: min is the last entry at or left of the visible start, max
     * the first entry at or right of the visible end (entries are sorted by x), and range is
     * max - min scaled by the x animation phase.
     */
    public class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(BarLineScatterCandleBubbleDataProvider chart, IBarLineScatterCandleBubbleDataSet<?> dataSet) {
            float phaseX = Math.max(0f, Math.min(1f, mAnimator.getPhaseX()));
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            int count = dataSet.getEntryCount();
            min = 0;
            max = Math.max(0, count - 1);
            for (int i = 0; i < count; i++) {
                Entry e = dataSet.getEntryForIndex(i);
                if (e.getX() <= low) {
                    min = i;
                }
                if (e.getX() >= high) {
                    max = i;
                    break;
                }
            }
            range = (int) ((max - min) * phaseX);
        }
    }
}
