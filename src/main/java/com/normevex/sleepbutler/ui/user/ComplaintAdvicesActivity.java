/*
 * Lists the user's complaints and suggestions with pull-to-refresh, and switches to a reminder
 * layout when there are none. Both the first load and each refresh ask the presenter for the list,
 * and the answer arrives later in onAdvices, not as a return value. The menu button opens the
 * screen for writing a new entry, and the list reloads when that screen returns OK under request
 * 62. Tapping an entry opens its detail screen under request 63. If that screen returns OK with an
 * "advice" extra, the matching row is dropped locally without a refetch.
 */
package com.normevex.sleepbutler.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityComplaintAdviceListBinding;
import com.normevex.sleepbutler.model.user.AdviceAdapter;
import com.normevex.sleepbutler.model.user.AdviceInfo;
import com.normevex.sleepbutler.model.user.UserContract;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.ListItemDecoration;
import com.normevex.sleepbutler.tool.ListMultiListener;

import java.util.List;

import pers.lic.mvp.api.IListener;

public class ComplaintAdvicesActivity extends BaseActivity<ActivityComplaintAdviceListBinding, UserContract.Presenter> {
    /**
     * Created once with the activity; its items are replaced wholesale by setList on each
     * successful fetch and shrink only through the id-based removal in onActivityResult.
     */
    private final AdviceAdapter mAdapter = new AdviceAdapter();

    @Override
    protected void onInit() {
        setMenu(R.drawable.ic_menu_add);
    }

    @Override
    protected void onLoad() {
        update();
    }

    private void update() {
        // Fire-and-forget: nothing is returned here, the presenter later calls onAdvices, which
        // also ends any running refresh animation.
        mPresenter.getAdvices();
    }

    @Override
    protected void onInitView() {
        mView.refreshLayout.setOnMultiListener(mMultiListener);
        mView.refreshLayout.setHeaderHeight(40);

        mAdapter.setOnItemClickListener(this::onAdviceClick);

        mView.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mView.list.addItemDecoration(ListItemDecoration.vertical(8, 88, 4));
        mView.list.setAdapter(mAdapter);
        mView.customerService.setOnClickListener(this::customerService);
    }

    private void customerService(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Uri data = Uri.parse("tel:000-00000000");
        intent.setData(data);
        startActivity(intent);

    }

    /**
     * Pull-to-refresh reuses update(), so a refresh and the initial load follow exactly the same
     * path.
     */
    private final ListMultiListener mMultiListener = new ListMultiListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            update();
        }
    };

    @Override
    protected void onMenu(View v) {
        // Request code 62 is what onActivityResult checks to reload the full list after a new
        // entry was saved.
        startActivityForResult(new Intent(this, ComplaintAdviceActivity.class), 62);
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        // Both request codes act only on RESULT_OK, so backing out of either screen leaves the
        // list untouched.
        if (result == RESULT_OK) {
            if (request == 62) {
                update();
            } else if (request == 63 && data != null) {
                AdviceInfo advice = (AdviceInfo) data.getSerializableExtra("advice");
                if (advice != null) {
                    // Rows are matched by id rather than by equals, so the instance passed back in
                    // the intent need not be the one the adapter holds.
                    mAdapter.remove(advice, (t1, t2) -> (t1.getId() == t2.getId()));
                    // Removing the last row switches to the empty layout at once instead of
                    // waiting for another fetch.
                    if (mAdapter.getItemCount() == 0) empty();
                }
            }
        }
        super.onActivityResult(request, result, data);
    }

    @IListener(UserContract.View.class)
    public void onAdvices(Result<List<AdviceInfo>> result) {
        // Called before the branch so the spinner stops on success and failure alike; the argument
        // is a delay in milliseconds.
        mView.refreshLayout.finishRefresh(1000);
        // A failed call and an empty list both end in the empty layout; the adapter keeps its
        // previous items then, only hidden.
        if (result.success() && !AppUtils.isEmpty(result.getData())) {
            mAdapter.setList(result.getData());
            mView.refreshLayout.setVisibility(View.VISIBLE);
            mView.remindsLayout.setVisibility(View.GONE);
        } else {
            empty();
        }
    }

    private void empty() {
        mView.refreshLayout.setVisibility(View.GONE);
        mView.remindsLayout.setVisibility(View.VISIBLE);
    }

    private void onAdviceClick(View view, AdviceInfo data, int position) {
        Intent intent = new Intent(this, ComplaintAdviceDetailActivity.class);
        intent.putExtra("advice", data);
        // Request 63 lets onActivityResult recognise this screen and read the "advice" extra back
        // from its result.
        startActivityForResult(intent, 63);
    }
}
