/*
 * Logs a user in, stores an eight-hour night for them through SyncTest.night, opens the main
 * screen and checks the home sleep card. HomeTest.home waits for the cards, and the test then
 * waits for the chart to get its data. It reads the hour and minute fields and confirms the chart
 * uses the app's own renderer and x-axis renderer. It then draws the chart into a bitmap-backed
 * canvas and inspects the rectangles that Robolectric's legacy canvas shadow records.
 */
package com.normevex.sleepbutler.ui.home;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.chart.SleepAxisRenderer;
import com.normevex.sleepbutler.model.chart.TimeAxisEventChartRenderer;
import com.normevex.sleepbutler.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

/**
 * The home sleep card: the last night's length and its stages drawn by the app's chart renderers.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepCardTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void theCardShowsTheLastNightAndDrawsItsStages() throws Exception {
        long id = TestServer.login(app, "13800135021").getId();
        // The stored night's stages add up to 30 + 150 + 120 + 180 = 480 minutes, so the card
        // should read 8 hours and 0 minutes.
        SyncTest.night(id, 80);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeTest.home(main);
        View card = main.findViewById(R.id.card_sleep);
        LineChart chart = card.findViewById(R.id.chart);
        // The card fills in after the home page appears, so this waits until the chart is shown
        // and holds data before anything is read from it.
        waitFor(() -> chart.getVisibility() == View.VISIBLE && chart.getData() != null);
        assertEquals("8", ((TextView) card.findViewById(R.id.hour)).getText().toString());
        assertEquals("0", ((TextView) card.findViewById(R.id.minutes)).getText().toString());
        assertTrue(chart.getRenderer() instanceof TimeAxisEventChartRenderer);
        assertTrue(chart.getRendererXAxis() instanceof SleepAxisRenderer);

        // Past the rise animation, the chart drawn into a bitmap canvas: one rectangle a stage.
        idle(600);
        // The bitmap takes the chart's laid-out width and height. Bitmap.createBitmap throws on a
        // zero size, so the chart must already be measured here.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        // The legacy canvas shadow records each drawRect call with its paint, in the order drawn,
        // which is what the loop below walks.
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        // The entries follow the stage order that SyncTest.night stores. The second and fourth
        // colors are equal because both of those stages are light sleep.
        int[] colors = {0xFFF7EAD2, 0xFFF6CD86, 0xFF52C262, 0xFFF6CD86};
        int[] minutes = {30, 150, 120, 180};
        assertEquals(colors.length, drawn.getRectPaintHistoryCount());
        // The scale comes from the first, 30-minute rectangle. For example, at 60 pixels wide
        // perMinute is 2, so the 150-minute rectangle must be 300 wide, within 0.01.
        float perMinute = drawn.getDrawnRect(0).rect.width() / minutes[0];
        for (int i = 0; i < colors.length; i++) {
            assertEquals(colors[i], drawn.getDrawnRect(i).paint.getColor());
            assertEquals(minutes[i] * perMinute, drawn.getDrawnRect(i).rect.width(), 0.01f);
        }
        // Each rectangle rises from the base line to its stage's level: awake, light, deep higher.
        assertTrue(drawn.getDrawnRect(0).bottom < drawn.getDrawnRect(0).top);
        // Canvas y grows downward, so a smaller bottom value sits higher on the chart.
        assertTrue(drawn.getDrawnRect(1).bottom < drawn.getDrawnRect(0).bottom);
        assertTrue(drawn.getDrawnRect(2).bottom < drawn.getDrawnRect(1).bottom);
    }
}
