/*
 * Lists the user's addresses with pull-to-refresh and, when started with "choose" set, lets the
 * caller pick one. A tap either returns the address to the caller or opens AddressEditActivity. A
 * long press puts the adapter into edit mode, with per-item buttons to delete an address or set it
 * as default, and hides the add button until edit mode ends. Every successful presenter change,
 * and any RESULT_OK from the edit screen, reloads the list through update, whose result arrives in
 * onAddressList. Edits to the currently selected address are remembered, so pressing back returns
 * the fresh copy.
 */
package com.normevex.sleepbutler.ui.points;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityAddressListBinding;
import com.normevex.sleepbutler.model.points.AddressAdapter;
import com.normevex.sleepbutler.model.points.AddressInfo;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.tool.AnimationHelper;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.ListItemDecoration;
import com.normevex.sleepbutler.tool.ListMultiListener;

import java.util.List;
import java.util.Objects;

import pers.lic.mvp.api.IListener;

public class AddressListActivity extends BaseActivity<ActivityAddressListBinding, PointsContract.Presenter> {

    private final AddressAdapter mAdapter = new AddressAdapter();

    /**
     * Id of the address the caller had selected; -1 when none was passed or the screen is not in
     * selection mode.
     */
    private int mSelectedAddressId = -1;

    private boolean mIsSelectionMode = false;

    /**
     * Set when the edit screen reports that the selected address changed, so that back returns it.
     */
    private boolean mSelectionChanged = false;

    @Override
    protected void onInit() {
        mIsSelectionMode = getIntent().getBooleanExtra("choose", false);
        Lig.d("mIsSelectionMode", mIsSelectionMode);
        if (mIsSelectionMode) {
            mSelectedAddressId = getIntent().getIntExtra("addressId", -1);
            mAdapter.setSelectedAddressId(mSelectedAddressId);
            // The adapter's edit callback is wired only in selection mode, where a tap selects
            // instead of editing.
            mAdapter.setOnEditListener(this::edit);
        }
    }

    @Override
    protected void onInitView() {
        RefreshLayout refreshLayout = mView.refreshLayout;
        refreshLayout.setOnMultiListener(mMultiListener);
        refreshLayout.setHeaderHeight(40);

        mAdapter.setOnItemClickListener(this::onAddressClick);
        mAdapter.setOnItemLongClickListener(this::onAddressLongClick);
        mAdapter.setOnItemButtonClick(this::onItemButtonClick);
        mAdapter.setOnItemTouchListener(this::onItemTouch);

        mView.list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mView.list.addItemDecoration(ListItemDecoration.vertical(10, 70, 5));

        // requireNonNull throws if the list has no animator; change animations are then turned
        // off, so rebinding an item after a selection or default change redraws it in place.
        RecyclerView.ItemAnimator animator = mView.list.getItemAnimator();
        Objects.requireNonNull(animator);
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);

        mView.list.setAdapter(mAdapter);

        mView.list.setOnTouchListener(this::onListTouch);
    }

    private boolean onListTouch(View v, MotionEvent event) {
        // A press on the list while in edit mode leaves edit mode and consumes the press.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mAdapter.isEditMode()) {
                exitEditMode();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onLoad() {
        update();
    }

    @Override
    public void onBackPressed() {
        // The do-while(false) lets break skip the default back handling once a result has been
        // set.
        do {
            // The reloaded selected address is returned only when it was edited; otherwise back
            // behaves normally and sets no result.
            if (mSelectionChanged) {
                AddressInfo address = mAdapter.getSelectedAddress();
                if (address != null) {
                    Intent intent = new Intent();
                    intent.putExtra("address", address);
                    setResult(RESULT_OK, intent);

                    finish();
                    break;
                }
            }
            super.onBackPressed();

        } while (false);
    }

    private void update() {
        mPresenter.getAddressList();
    }

    private final ListMultiListener mMultiListener = new ListMultiListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            update();
        }
    };

    private void onAddressClick(View itemView, AddressInfo address, int position) {
        if (mIsSelectionMode) {
            // Marks the address as selected, then returns it to the caller and closes.
            mAdapter.setSelected(address.getId());

            Intent intent = new Intent();
            intent.putExtra("address", address);

            setResult(RESULT_OK, intent);

            finish();
        } else {
            edit(address);
        }
    }

    private void edit(AddressInfo address) {
        Intent intent = new Intent(this, AddressEditActivity.class);
        intent.putExtra("address", address);
        // Request code 52 is shared by edit and add, and onActivityResult checks only that code.
        startActivityForResult(intent, 52);
    }

    private boolean onAddressLongClick(View itemView, AddressInfo address, int position) {
        // A long press enters edit mode for that row and slides the add button down by its own
        // height while fading it out; returning true stops a click from following.
        mAdapter.edit(position);
        AnimationHelper.create(mView.add)
                .translationY(mView.add.getHeight())
                .alpha(0)
                .start();
        return true;
    }

    private void exitEditMode() {
        mAdapter.exitEditMode();
        AnimationHelper.create(mView.add)
                .translationY(0)
                .alpha(1)
                .start();
    }

    private boolean onItemTouch(View view, MotionEvent event, AddressInfo address, int position) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Pressing another row during edit mode only exits edit mode; presses on the row being
            // edited pass through so its buttons work.
            if (mAdapter.isEditMode() && !mAdapter.isEditPosition(position)) {
                exitEditMode();
                return true;
            }
        }
        return false;
    }

    private void onItemButtonClick(View v, int action, AddressInfo address, int position) {
        // action 1 deletes the address, any other sets it as default
        if (action == 1) {
            mPresenter.deleteAddress(address);
        } else {
            // Setting the default goes through updateAddress, whose success callback reloads the
            // list.
            address.setDef(true);
            mPresenter.updateAddress(address);
        }
        // Edit mode ends as soon as the request is sent, before its result arrives.
        exitEditMode();
    }

    public void add(View v) {
        startActivityForResult(new Intent(this, AddressEditActivity.class), 52);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK && requestCode == 52) {
            if (data != null) {
                // The add screen returns no data and the edit screen returns the edited id, so
                // only an edit of the selected address sets mSelectionChanged; for example, a
                // selected id of 7 and a returned id of 7 set it, while a returned -1 does not.
                int id = data.getIntExtra("id", -1);
                if (id != -1) {
                    if (id == mSelectedAddressId) {
                        mSelectionChanged = true;
                    }
                }
            }
            // Any RESULT_OK for request code 52 reloads the list, whether an address was added or
            // edited.
            update();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @IListener({PointsContract.View.class})
    public void onAddressList(Result<List<AddressInfo>> result) {
        mView.refreshLayout.finishRefresh(1000);

        // A failed load hides the list and shows the empty-state image and text; success restores
        // the list and replaces the adapter's data.
        if (result.success()) {
            mView.refreshLayout.setVisibility(View.VISIBLE);
            mView.noAddressImg.setVisibility(View.GONE);
            mView.noAddressText.setVisibility(View.GONE);
            mAdapter.setList(result.getData());
        } else {
            mView.refreshLayout.setVisibility(View.GONE);
            mView.noAddressImg.setVisibility(View.VISIBLE);
            mView.noAddressText.setVisibility(View.VISIBLE);
        }
    }

    @IListener({PointsContract.View.class})
    public void onAddressUpdated(Result<None> result) {
        if (result.success()) {
            update();
        }
    }

    @IListener({PointsContract.View.class})
    public void onAddressDeleted(Result<None> result, AddressInfo address) {
        if (result.success()) {
            // A successful delete reloads the list; a failure only shows a message.
            success(R.string.delete_success);
            update();
        } else {
            fail(R.string.delete_fail);
        }
    }
}
