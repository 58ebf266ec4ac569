/*
 * Shows one night's snore or sleep-talk recordings as an event chart above a playable, deletable
 * list. The chart result and the record list come in through setChartResult and setRecords, maybe
 * before the view exists. check() draws only once both the view binding and a chart result are
 * present, so either order works. A click loads a record into AudioPlayer, whose prepared callback
 * starts playback, and a TaskTimer sends message 0 to the handler every 200 ms to update the
 * progress. A deletion goes through the presenter, and its onRecordDeleted reply shifts the
 * playing index and sends message 1 to refresh the list controls.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseFragment;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.FragmentRecordBinding;
import com.normevex.sleepbutler.databinding.ItemRecordBinding;
import com.normevex.sleepbutler.model.audio.AudioPlayer;
import com.normevex.sleepbutler.model.chart.SleepAxisRenderer;
import com.normevex.sleepbutler.model.chart.SleepTimeAxisView;
import com.normevex.sleepbutler.model.chart.SleepValueFormatter;
import com.normevex.sleepbutler.model.chart.TimeAxisEventChartRenderer;
import com.normevex.sleepbutler.model.sleep.RecordInfo;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.model.snore.RecordAdapter;
import com.normevex.sleepbutler.tool.AnimationHelper;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.TaskTimer;
import com.normevex.sleepbutler.tool.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import pers.lic.mvp.api.IListener;

public class RecordFragment extends BaseFragment<SleepContract.Presenter> {
    /**
     * Argument key for the flag that picks the snore chart over the sleep-talk chart; read back in
     * onCreate.
     */
    private static final String KEY_SNORE = "snore";

    /**
     * The flag travels in the arguments bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static RecordFragment newInstance(boolean snore) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(KEY_SNORE, snore);
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private final RecordAdapter mAdapter = new RecordAdapter();
    private final AudioPlayer mPlayer = new AudioPlayer();
    private FragmentRecordBinding mView;
    private Handler mHandler;
    /**
     * Stays null until setChartResult runs; while null, check() draws nothing.
     */
    private Result<List<Entry>> mChartResult = null;
    /**
     * Adapter position of the record loaded into the player, or -1 when none; onRecordDeleted
     * keeps it in step with removals.
     */
    private int mPlayingPosition = -1;
    /**
     * True when the list is sized to all rows, false when it shows two rows under the chart.
     */
    private boolean mIsExpand = false;
    private boolean mIsSnore = false;

    /**
     * May run before onCreateView, in which case check() skips drawing until the view exists.
     */
    public void setRecords(List<RecordInfo> list) {
        mAdapter.setList(list);
        check();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mIsSnore = arguments.getBoolean(KEY_SNORE);
        }
        // The callback receives message 0 for playback progress and any other value for the
        // refresh after a deletion.
        mHandler = new Handler(this::handleMessage);
        mPlayer.setOnPreparedListener(this::onPrepared);
        mPlayer.setOnCompletionListener(this::onCompletion);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so initView runs once and the same root is
        // returned again.
        if (mView == null) {
            mView = FragmentRecordBinding.inflate(inflater);
            initView();
        }
        // Draws a chart result that arrived while no view existed.
        check();
        return mView.getRoot();
    }

    private void initView() {
        FragmentActivity activity = requireActivity();
        // Minimum width is the widest duration text among the records already in the adapter at
        // this point.
        mAdapter.setMinWidth(measureWidth());
        mAdapter.setOnItemButtonClick(this::onRecordClick);
        ((SimpleItemAnimator) Objects.requireNonNull(mView.list.getItemAnimator())).setSupportsChangeAnimations(false);
        // Scrolling is off because expand() and collapse() set the list height to fit the rows
        // directly.
        mView.list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mView.list.setAdapter(mAdapter);
        mView.expand.setOnClickListener(this::expand);
    }

    private void expand(View v) {
        if (mIsExpand) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * Hides the chart and total and sizes the list to every row. For example, 5 records give a
     * height of 5 × dp26. The toggle button moves to dp52 + 3 × dp26 from the top.
     */
    private void expand() {
        mIsExpand = true;
        AppUtils.gone(mView.chart, mView.total, mView.unit);
        float height = getResources().getDimension(R.dimen.dp26);
        ConstraintLayout.LayoutParams listParams =
                ((ConstraintLayout.LayoutParams) mView.list.getLayoutParams());
        listParams.height = (int) (mAdapter.getItemCount() * height);
        mView.list.setLayoutParams(listParams);

        float barHeight = getResources().getDimension(R.dimen.dp52);
        mView.expandIcon.setImageResource(R.drawable.ic_record_collapse);
        ConstraintLayout.LayoutParams expandParams = (ConstraintLayout.LayoutParams) mView.expand.getLayoutParams();
        expandParams.topMargin = (int) (barHeight + 3 * height);
        mView.expand.setLayoutParams(expandParams);
    }

    /**
     * Returns to two rows of dp26, moves the toggle back to dp52 and fades the chart in over 500
     * ms.
     */
    private void collapse() {
        mIsExpand = false;
        AppUtils.show(mView.total, mView.unit);
        AnimationHelper.create(mView.chart).alpha(0, 1).autoVisible().setDuration(500).start();
        float height = getResources().getDimension(R.dimen.dp26);
        ConstraintLayout.LayoutParams listParams =
                ((ConstraintLayout.LayoutParams) mView.list.getLayoutParams());
        listParams.height = (int) (2 * height);
        mView.list.setLayoutParams(listParams);

        float barHeight = getResources().getDimension(R.dimen.dp52);
        mView.expandIcon.setImageResource(R.drawable.ic_record_expand);
        ConstraintLayout.LayoutParams expandParams = (ConstraintLayout.LayoutParams) mView.expand.getLayoutParams();
        expandParams.topMargin = (int) barHeight;
        mView.expand.setLayoutParams(expandParams);
    }

    /**
     * Inflates a spare item binding only to borrow its duration TextPaint; returns 0 when the list
     * is empty.
     */
    private float measureWidth() {
        TextPaint paint = ItemRecordBinding.inflate(getLayoutInflater()).duration.getPaint();
        float width = 0;
        for (RecordInfo data : mAdapter.getList()) {
            float w = paint.measureText(Utils.formatTimeDuration(data.getEndTime() - data.getStartTime()));
            if (w > width) {
                width = w;
            }
        }
        return width;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The flag picks which chart the presenter loads for the parent's sleep session.
        // getParent() casts the host, so this fragment must sit inside a DayReportFragment.
        if (mIsSnore) {
            mPresenter.getSnoreChart(getParent().getSleep());
        } else {
            mPresenter.getSleepTalkChart(getParent().getSleep());
        }
    }

    /**
     * A what value of 0 is the play/pause button; any other value opens a delete confirmation for
     * that record.
     */
    private void onRecordClick(View v, int what, RecordInfo data, int position) {
        if (what == 0) {
            // Clicking the row already loaded toggles between pause and resume, and stops or
            // restarts the progress ticks with it.
            if (mPlayingPosition == position) {
                // state 3: playing
                if (mPlayer.getState() == 3) {
                    mPlayer.pause();
                    mAdapter.pause();
                    mProgressTask.cancel();
                } else {
                    mPlayer.start();
                    mAdapter.start();
                    mProgressTask.schedule(0, 200);
                }
                return;
            }

            // Clicking a new row loads its file; playback itself begins in onPrepared.
            mPlayingPosition = position;
            mPlayer.setDataSource(requireActivity(), data.getPath());
            mAdapter.play(mView.list.findViewHolderForAdapterPosition(position));
            mProgressTask.schedule(0, 200);
        } else {
            new ConfirmDialog<>(requireActivity(), data)
                    .setTip(R.string.tip)
                    .setMessage(R.string.msg_delete_record)
                    .setRight(R.string.delete, (dialog, v1, item) -> delete(item))
                    .show();
        }
    }

    private void delete(RecordInfo data) {
        mPresenter.deleteRecord(data);
    }

    /**
     * For message 0, progress is current ÷ duration. For example, 30000 ms of 120000 ms gives
     * 0.25, and a duration of 0 gives 0.
     */
    private boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 0) {
            int current = mPlayer.getCurrentPosition();
            long duration = mPlayer.getDuration();
            float progress = duration > 0 ? current / (float) duration : 0f;
            mAdapter.updateProgress(progress);
        } else {
            // With two rows or fewer left, the toggle button is hidden, so an expanded list is
            // collapsed first.
            if (mIsExpand && mAdapter.getItemCount() <= 2) {
                collapse();
            }
            checkList();
        }
        return false;
    }

    @IListener(SleepContract.View.class)
    public void onRecordDeleted(RecordInfo data) {
        toast(R.string.operate_success);
        // If the deleted row was playing, playback pauses and the index resets to -1. If it sat
        // above the playing row, the index moves up one: playing at 3, deleting 1 leaves 2.
        int position = mAdapter.delete(data);
        if (mPlayingPosition == position) {
            if (mPlayer.getState() == 3) {
                mPlayer.pause();
                mProgressTask.cancel();
            }
            mPlayingPosition = -1;
        } else if (position >= 0 && position < mPlayingPosition) {
            mPlayingPosition--;
        }
        // The list refresh runs 500 ms later through message 1 rather than inline.
        mHandler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Hides the list when it is empty, and shows the toggle only when there are more rows than the
     * two-row collapsed height holds.
     */
    private void checkList() {
        mView.list.setVisibility(mAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        mView.expand.setVisibility(mAdapter.getItemCount() <= 2 ? View.GONE : View.VISIBLE);
    }

    private void onPrepared(MediaPlayer mediaPlayer) {
        mPlayer.start();
        mProgressTask.schedule(0, 200);
    }

    /**
     * mPlayingPosition is left as is, so a later click on the same row takes the toggle branch and
     * calls start.
     */
    private void onCompletion(MediaPlayer mediaPlayer) {
        mAdapter.stop();
        mProgressTask.cancel();
    }

    /**
     * Pauses rather than stops, so the loaded record stays at its position.
     */
    @Override
    public void onPause() {
        super.onPause();
        mPlayer.pause();
        mAdapter.pause();
        mProgressTask.cancel();
    }

    /**
     * Stops playback and the progress ticks when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mPlayer.stop();
        mAdapter.stop();
        mProgressTask.cancel();
    }

    /**
     * Throws ClassCastException when the parent is another fragment type, and returns null when
     * there is no parent.
     */
    private DayReportFragment<?> getParent() {
        return ((DayReportFragment<?>) getParentFragment());
    }

    public void setChartResult(Result<List<Entry>> result) {
        mChartResult = result;
        check();
    }

    /**
     * Both the binding and a chart result are needed, and setRecords, setChartResult and
     * onCreateView all call this.
     */
    private void check() {
        if (mView != null && mChartResult != null) {
            onChart(mView.chart, mChartResult);
            checkChart();
        }
    }

    /**
     * Swaps the loading spinner for the content once a chart has been drawn.
     */
    private void checkChart() {
        mView.chartProgress.setVisibility(View.GONE);
        mView.content.setVisibility(View.VISIBLE);
        checkList();
    }

    /**
     * The x axis runs in whole steps from 0 to the value AppUtils.toMinuteX gives for the end time
     * against the chart start derived from the start time. The renderer colours events of key 1
     * green, drawn over a time-axis view.
     */
    private void onChart(LineChart chart, Result<List<Entry>> result) {
        SleepInfo sleep = getParent().getSleep();

        List<Entry> entries = result.getData();
        getParent().initChart(chart);

        long start = sleep.getStartTime();
        long end = sleep.getEndTime();
        long x = AppUtils.toMinuteX(end, AppUtils.getChartStart(start));

        HashMap<Integer, Integer> colors = new HashMap<>();
        colors.put(1, 0xff52c262);
        chart.setXAxisRenderer(new SleepAxisRenderer(chart, start, end));
        chart.setRenderer(new TimeAxisEventChartRenderer(chart, colors, new SleepTimeAxisView(getContext(), start, 0.24f)));

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        xAxis.setValueFormatter(new SleepValueFormatter(start));
        xAxis.setGranularity(1);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(x);
        xAxis.setTextColor(0xffa3a9af);
        xAxis.setSpaceMin(0);
        xAxis.setSpaceMax(0);
        xAxis.setDrawAxisLine(true);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setGranularity(1);
        axisLeft.setAxisMinimum(0);
        axisLeft.setAxisMaximum(3);
        // Forcing 4 labels over 0 to 3 puts one label on each whole value: 0, 1, 2, 3.
        axisLeft.setLabelCount(4, true);
        axisLeft.setSpaceBottom(0);

        // A colour of 0 is fully transparent, so this data set draws no visible line of its own.
        LineDataSet set = new LineDataSet(entries, "");
        //不显示数据点的值
        set.setDrawValues(false);
        //设置折线的曲线模式，默认为两点间直线，圆滑曲线为CUBIC_BEZIER
        set.setMode(LineDataSet.Mode.LINEAR);
        //折线宽度
        set.setLineWidth(2f);
        //折线颜色
        set.setColor(0);

        //不绘制数据点圆点
        set.setDrawCircles(false);
        //不绘制圆点的空心
        set.setDrawCircleHole(false);

        List<ILineDataSet> sets = new ArrayList<>();
        //添加数据集
        sets.add(set);
        //创建一个数据集的数据对象
        LineData data = new LineData(sets);
        //设置数据
        chart.setData(data);
        chart.invalidate();

        // The total shows the result's code, not the number of chart entries.
        mView.total.setText(String.valueOf(result.getCode()));
    }

    /**
     * Each tick only sends message 0; the player and the adapter are read in handleMessage on the
     * handler's looper.
     */
    private final TaskTimer mProgressTask = new TaskTimer() {
        @Override
        protected void onTask() {
            mHandler.sendEmptyMessage(0);
        }
    };
}
