/*
 * Shows the current user's family members in a pull-to-refresh list; the presenter fetches them
 * and delivers them to onFamilyMembers. One result launcher opens either the add-member screen or
 * a member's detail screen, and its integer result either triggers a reload or removes a row. The
 * screen switches between a member list layout and an empty-state layout, each with its own
 * header, status bar and navigation bar styling. It reports RESULT_OK to its own caller whenever a
 * child screen has returned.
 */
package com.normevex.sleepbutler.ui.family;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.ActivityConfig;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityFamilyBinding;
import com.normevex.sleepbutler.model.family.FamilyContract;
import com.normevex.sleepbutler.model.family.FamilyMember;
import com.normevex.sleepbutler.model.family.MemberAdapter;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.ListItemDecoration;
import com.normevex.sleepbutler.tool.ListMultiListener;

import java.util.List;

import pers.lic.mvp.api.IListener;

public class FamilyActivity extends BaseActivity<ActivityFamilyBinding, FamilyContract.Presenter> {

    private final MemberAdapter mAdapter = new MemberAdapter();
    private ActivityResultLauncher<FamilyMember> mLauncher;
    /**
     * Set on any return from a child screen, including a cancel, and read by finish.
     */
    private boolean mDataChanged = false;

    private final ListMultiListener mMultiListener = new ListMultiListener() {

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            update();
        }

    };

    @Override
    protected void onInit() {
        mLauncher = registerForActivityResult(new ActivityResultContract<FamilyMember, Integer>() {
            @Override
            public Intent createIntent(@NonNull Context context, FamilyMember member) {
                // A null input means adding a member, which is how addMember launches it.
                if (member == null) {
                    return new Intent(context, MemberAddActivity.class);
                } else {
                    Intent intent = new Intent(context, FamilyMemberActivity.class);
                    intent.putExtra("member", member);
                    return intent;
                }
            }

            @Override
            public Integer parseResult(int i, Intent intent) {
                // A cancel, or a result without an intent, yields -1, which equals RESULT_OK, so
                // onActivityResult treats it as a reload.
                if (i == RESULT_OK && intent != null) {
                    // The child reports a list position under the "member" key; if the key is
                    // absent, the default of -1 also leads to a reload.
                    return intent.getIntExtra("member", -1);
                }
                return -1;
            }
        }, this::onActivityResult);
    }

    @Override
    protected void onInitView() {
        // 加载刷新
        RefreshLayout layout = mView.refreshLayout;
        layout.setOnMultiListener(mMultiListener);
        layout.setHeaderHeight(40);
        // 列表
        mAdapter.setOnItemClickListener(this::onMemberClick);
        mView.list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mView.list.addItemDecoration(ListItemDecoration.vertical(5));
        mView.list.setAdapter(mAdapter);
    }

    @Override
    protected void onLoad() {
        update();
    }

    private void update() {
        mPresenter.getFamilyMembers(getCurrentUser().getId());
    }

    @Override
    protected void onMenu(View view) {
        addMember();
    }

    @Override
    public void finish() {
        if (mDataChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    public void invite(View view) {
        addMember();
    }

    private void addMember() {
        mLauncher.launch(null); // 添加成员
    }

    private void onActivityResult(Integer result) {
        mDataChanged = true;
        // RESULT_OK is -1, so this branch covers cancels and missing data as well as an explicit
        // -1; any other value is taken as the adapter position to remove.
        if (result == RESULT_OK) { // 更新列表
            update();
        } else { // 删除成员
            mAdapter.remove(result.intValue());
            // Removing the last row switches to the empty-state layout.
            if (mAdapter.getItemCount() == 0) {
                noMembers();
            } else {
                showMembers();
            }
        }
    }

    private void onMemberClick(View view, FamilyMember member, int position) {
        mLauncher.launch(member); // 成员查看
        // Called right after launch so the child screen slides in from the right.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @IListener(FamilyContract.View.class)
    public void onFamilyMembers(Result<List<FamilyMember>> result) {
        // Ends the refresh animation after a 1000 ms delay, whatever the result.
        mView.refreshLayout.finishRefresh(1000);
        // A failed request and an empty list both show the empty-state layout.
        if (result.success() && !AppUtils.isEmpty(result.getData())) {
            mAdapter.setList(result.getData());
            showMembers();
        } else {
            noMembers();
        }
    }


    private void showMembers() {
        // Restores the add menu, the title and the regular back icon, which noMembers hides,
        // clears or swaps.
        setMenu(R.drawable.ic_menu_add);
        ((TextView) findViewById(R.id.title)).setText(R.string.family_interconnection);
        ((ImageView) findViewById(R.id.back)).setImageResource(R.drawable.ic_back);

        mView.refreshLayout.setVisibility(View.VISIBLE);
        mView.noMemberLayout.setVisibility(View.GONE);

        setStatusBar(false);

        ActivityConfig config = new ActivityConfig();
        config.setNavigationBarColor(0xffffff);
        setNavigationBar(config);
    }

    private void noMembers() {
        hideMenu();
        ((TextView) findViewById(R.id.title)).setText("");
        ((ImageView) findViewById(R.id.back)).setImageResource(R.drawable.ic_back_white);

        mView.refreshLayout.setVisibility(View.GONE);
        mView.noMemberLayout.setVisibility(View.VISIBLE);

        // Styles the screen for the dark empty-state background: a white back icon, the status bar
        // text mode and a near-black navigation bar with light icons turned off.
        StatusBarUtil.setDarkMode(this); // 设置状态栏字体
        setStatusBar(true);

        ActivityConfig config = new ActivityConfig();
        config.setNavigationBarColor(0xff121212);
        config.setNavigationLight(false);
        setNavigationBar(config);
    }
}
