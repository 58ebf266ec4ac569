/*
 * Grid picker for respirator modes. It lists the given modes in three columns and marks as
 * selected the one whose mode code equals the current mode. A tap passes the tapped mode to the
 * callback and closes the dialog. The dialog keeps no state beyond its constructor arguments.
 */
package com.normevex.sleepbutler.ui.breath;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseAdapter;
import com.normevex.sleepbutler.base.BaseDialog;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.DialogRespiratorModeBinding;
import com.normevex.sleepbutler.databinding.ItemRespiratorModeBinding;
import com.normevex.sleepbutler.model.breath.BreathContract;
import com.normevex.sleepbutler.model.param.RespiratorMode;
import com.normevex.sleepbutler.tool.GridItemDecoration;
import com.normevex.sleepbutler.tool.OnParamCallback;

import java.util.List;

public class RespiratorModeDialog extends BaseDialog<BreathContract.Presenter> {
    private final DialogRespiratorModeBinding mView;
    private final List<RespiratorMode> mModes;
    private final RespiratorMode mMode;
    private final OnParamCallback<RespiratorMode> mCallback;

    public RespiratorModeDialog(Context context, List<RespiratorMode> modes, RespiratorMode mode, OnParamCallback<RespiratorMode> callback) {
        super(context, R.style.DefaultDialog);
        mModes = modes;
        mMode = mode;
        mCallback = callback;
        mView = DialogRespiratorModeBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SampleAdapter<RespiratorMode, ItemRespiratorModeBinding> adapter = new SampleAdapter<>(mModes, ItemRespiratorModeBinding.class, this::onBindParam);
        // The cast gives the method reference its target listener type.
        adapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<RespiratorMode>) this::onModeClick);
        mView.list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        GridItemDecoration.create(3)
                .leftRight(3, 3)
                .topBottom(0, 3)
                .attach(mView.list);
        mView.list.setAdapter(adapter);
    }

    private void onModeClick(View view, RespiratorMode param, int position) {
        mCallback.onParam(param);
        dismiss();
    }

    private void onBindParam(ItemRespiratorModeBinding item, RespiratorMode param, int position) {
        // Selection compares mode codes, not object identity, so an equal mode from another list
        // is still highlighted.
        item.getRoot().setSelected(param.getMode() == mMode.getMode());
        // Each space becomes a line break, so a two-word name "A B" is shown on two lines.
        item.name.setText(param.getName().replace(" ", "\n"));
    }
}
