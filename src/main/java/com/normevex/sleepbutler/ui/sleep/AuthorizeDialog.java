/*
 * Abstract dialog that lists authorization options in a vertical list. The binding is inflated
 * when the fields are set up and becomes the content view in the constructor. onCreate wires the
 * adapter, asks the subclass for items through onCreateAuthorizes, and routes each item tap to the
 * subclass's onAuthorize.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.databinding.DialogAuthorizeBinding;
import com.normevex.sleepbutler.model.login.AuthorizeAdapter;
import com.normevex.sleepbutler.model.sleep.AuthorizeInfo;
import com.normevex.sleepbutler.tool.RecycleViewDivider;

import java.util.List;

public abstract class AuthorizeDialog extends Dialog {

    private final AuthorizeAdapter mAdapter = new AuthorizeAdapter();
    /**
     * Inflated during field setup, which runs after the Dialog constructor has supplied the
     * context that getLayoutInflater needs.
     */
    private final DialogAuthorizeBinding mView = DialogAuthorizeBinding.inflate(getLayoutInflater());


    public AuthorizeDialog(Context context) {
        super(context, R.style.DefaultDialog);
        setContentView(mView.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is attached before the list is filled, so every row forwards taps as soon
        // as it is shown.
        mAdapter.setOnItemClickListener(this::onAuthorizeClick);
        mView.list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mView.list.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.sp_param_info_line, 2, false));
        mView.list.setAdapter(mAdapter);
        // Called in onCreate rather than in the constructor, so subclass fields are already set
        // when the items are built.
        List<AuthorizeInfo> infos = onCreateAuthorizes();
        mAdapter.setList(infos);
    }

    /**
     * Only the item is forwarded; the view and index are ignored.
     */
    public void onAuthorizeClick(View view, AuthorizeInfo item, int index) {
        onAuthorize(item);
    }

    /**
     * 窗口创建的时候获取要显示的授权项
     *
     * @return 授权项列表
     */
    protected abstract List<AuthorizeInfo> onCreateAuthorizes();

    /**
     * 当用户点击某个Item的时候，回调本函数
     *
     * @param item 被用户点击的Item
     */
    protected abstract void onAuthorize(AuthorizeInfo item);
}
