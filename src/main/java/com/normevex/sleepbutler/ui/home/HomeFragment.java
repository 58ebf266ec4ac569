/*
 * Drives the home screen: a pull-to-refresh page with a banner pager, a horizontal family-member
 * list and a drag-sortable list of cards. onViewCreated asks the presenter for members, card order
 * and latest device use for the current user. The answers come back through the @IListener
 * methods, which fill the member adapter, rebuild the card views and rebuild the banner fragments.
 * Sleep, use and sync events all funnel into updateUse, which asks for the latest use again so the
 * banners follow it. Drag-sorting the cards writes the new order into the user config, and member
 * screens started for result report back through onActivityResult.
 */
package com.normevex.sleepbutler.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.AppContract;
import com.normevex.sleepbutler.base.BaseFragment;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.base.Views;
import com.normevex.sleepbutler.databinding.FragmentHomeBinding;
import com.normevex.sleepbutler.databinding.ItemBmiCardBinding;
import com.normevex.sleepbutler.databinding.ItemBreathCardBinding;
import com.normevex.sleepbutler.databinding.ItemHighFlowCardBinding;
import com.normevex.sleepbutler.databinding.ItemOxygenCardBinding;
import com.normevex.sleepbutler.databinding.ItemSleepCardBinding;
import com.normevex.sleepbutler.databinding.ItemSleepTapeCardBinding;
import com.normevex.sleepbutler.model.family.FamilyMember;
import com.normevex.sleepbutler.model.family.HomeMemberAdapter;
import com.normevex.sleepbutler.model.home.BannerAdapter;
import com.normevex.sleepbutler.model.home.HomeContract;
import com.normevex.sleepbutler.model.home.LatestUse;
import com.normevex.sleepbutler.model.user.DeviceUse;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.ListItemDecoration;
import com.normevex.sleepbutler.tool.ListMultiListener;
import com.normevex.sleepbutler.ui.device.DeviceAddActivity;
import com.normevex.sleepbutler.ui.family.FamilyActivity;
import com.normevex.sleepbutler.ui.family.FamilyMemberActivity;
import com.normevex.sleepbutler.ui.family.MemberAddActivity;
import com.normevex.sleepbutler.ui.main.MainActivity;
import com.normevex.sleepbutler.widget.StaggeredListView;

import java.util.ArrayList;
import java.util.List;

import pers.lic.mvp.api.IListener;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomeContract.Presenter> {
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; onCardsUpdated uses it to defer the card rebuild.
     */
    private final Handler mHandler = new Handler();
    private FragmentHomeBinding mView;
    private final HomeMemberAdapter mMemberAdapter = new HomeMemberAdapter();
    /**
     * Set in initView and read by onLatestUse, so banner results must not be handled before
     * onCreateView has run.
     */
    private BannerAdapter mBannerAdapter = null;

    private final ListMultiListener mMultiListener = new ListMultiListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // The reload and the header are not linked: finishRefresh(2000) closes the refresh
            // header after a 2000 ms delay whether or not the presenter has answered.
            mPresenter.notifyRefresh();
            mView.refreshLayout.finishRefresh(2000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = FragmentHomeBinding.inflate(inflater);

        initStatus();
        initView();

        return mView.getRoot();
    }

    /**
     * Sizes the spacer view to the system status bar height so the content below starts under the
     * bar; the cast requires the spacer's parent to be a LinearLayout.
     */
    private void initStatus() {
        View state_bar = mView.statusBar.myStatusBar;
        int height = AppUtils.getStatusHeight(requireActivity());

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) state_bar.getLayoutParams();
        lp.height = height;
        state_bar.setLayoutParams(lp);
    }

    private void initView() {
        RefreshLayout refreshLayout = mView.refreshLayout;
        refreshLayout.setOnMultiListener(mMultiListener);
        refreshLayout.setHeaderHeight(40);

        mBannerAdapter = new BannerAdapter(this);
        // The indicator is bound to the pager before the adapter is set, and onLatestUse
        // invalidates it after every banner change so it redraws for the new count.
        mView.navigation.setViewPager(mView.bannerPager);
        mView.bannerPager.setAdapter(mBannerAdapter);
        mView.addDevice.setOnClickListener(this::addDevice);
        mView.seeMembers.setOnClickListener(this::seeMembers);

        mView.memberList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mView.memberList.addItemDecoration(ListItemDecoration.horizontal(27, 27, 10));

        // While a card is being dragged, pull-to-refresh is turned off so the drag gesture cannot
        // start a refresh; onDragSorted turns it back on when the sort ends.
        mView.cardList.setOnDragSortListener(new StaggeredListView.OnDragSortListener() {
            @Override
            public void onDragStart() {
                mView.scroll.requestDisallowInterceptTouchEvent(false);
                mView.refreshLayout.setEnableRefresh(false);
            }

            @Override
            public void onDragSorted(List<View> list) {
                mView.scroll.requestDisallowInterceptTouchEvent(true);
                mView.refreshLayout.setEnableRefresh(true);

                // Joins the card types in their new on-screen order into a comma list, e.g. tags
                // 4, 0, 2 give "4,0,2". The tags are the Integer types that updateCards sets on
                // each view, so every child must have come through updateCards for the int cast to
                // work.
                StringBuilder sb = new StringBuilder();
                for (View view : list) {
                    int type = (int) view.getTag();
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(type);
                }
                getUserConfig().setCards(sb.toString());
            }
        });
    }

    /**
     * Every caller assumes the host activity is MainActivity; any other host fails the cast.
     */
    private MainActivity getHome() {
        return (MainActivity) getActivity();
    }

    private void addDevice(View v) {
        getHome().launchDeviceIntent(new Intent(getActivity(), DeviceAddActivity.class));
    }

    private void seeMembers(View v) {
        getHome().launchMemberIntent(new Intent(getActivity(), FamilyActivity.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Three separate requests for the same user id; their results arrive in onFamilyMembers,
        // onCards and onLatestUse in whatever order the presenter answers.
        long userId = getUser().getId();
        mPresenter.getFamilyMembers(userId);
        mPresenter.getCards(getUserConfig(), userId);
        mPresenter.getLatestUse(userId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Member changes reported by MainActivity reload the list through onMemberChanged until
        // onDetach unregisters the listener.
        getHome().registerMemberListener(this::onMemberChanged);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ((MainActivity) requireActivity()).unregisterMemberListener();
    }

    private void onMemberChanged() {
        mPresenter.getFamilyMembers(getUser().getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 59 comes from MemberAddActivity and reloads the whole list. Request 60 comes
        // from FamilyMemberActivity and removes only the entry whose id is in the "member" extra;
        // a missing extra gives -1 and removes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 59) {
                mPresenter.getFamilyMembers(getUser().getId());

            } else if (requestCode == 60 && data != null) {
                int id = data.getIntExtra("member", -1);
                if (id != -1) {
                    mMemberAdapter.remove(id);
                }
            }
        }
    }

    @IListener(Views.class)
    public void onSleepFinished(boolean finished) {
        // A false value is ignored; only a finished sleep reloads the banners.
        if (finished) {
            updateUse();
        }
    }

    @IListener(Views.class)
    public void onUseChangedOnly(DeviceUse use) {
        updateUse();
    }

    @IListener(Views.class)
    public void onUseChanged(DeviceUse use) {
        updateUse();
    }

    @IListener(AppContract.View.class)
    public void onDataSync(Result<None> result) {
        Lig.d("#onDataSync");
        // A failed sync leaves the banners as they are.
        if (result.success()) {
            updateUse();
        }
    }

    /**
     * The one path for refreshing banners; the answer arrives in onLatestUse.
     */
    private void updateUse() {
        Lig.d("### updateUse");
        // 更新banner
        mPresenter.getLatestUse(getUser().getId());
    }

    @IListener(HomeContract.View.class)
    public void onLatestUse(Result<LatestUse> result) {
        Lig.d("onLatestUse");
        // On failure the current banners stay as they are.
        if (!result.success()) {
            return;
        }
        // 首页Banner页
        // 记录当前选中的
        List<BannerFragment<?>> fragments = mBannerAdapter.getFragments();
        Fragment selected = null;
        int index = mView.bannerPager.getCurrentItem();
        if (index >= 0 && index < fragments.size()) {
            selected = fragments.get(index);
        }

        List<BannerFragment<?>> list = new ArrayList<>();
        LatestUse use = result.getData();
        // 当前睡眠监测
        if (use.isSleep()) {
            SleepBannerFragment sleepBannerFragment = findBanner(fragments, SleepBannerFragment.class);
            if (sleepBannerFragment == null) {
                list.add(new SleepBannerFragment());
            } else {
                list.add(sleepBannerFragment);
            }
        }

        Lig.d("onLatestUse:isBreath ",use.isBreath());
        // 当前呼吸机
        if (use.isBreath()) {
            BreathBannerFragment breathBannerFragment = findBanner(fragments, BreathBannerFragment.class);
            if (breathBannerFragment == null) {
                list.add(BreathBannerFragment.newInstance(use.getBreathSerial()));
            } else {
                // A reused breath banner is given the serial from this answer, so a changed device
                // serial reaches the fragment already on screen.
                breathBannerFragment.setSerial(use.getBreathSerial());
                list.add(breathBannerFragment);
            }
        }

        // 还未添加数据，使用广告页
        if (list.isEmpty()) {
            // Only when neither sleep nor breath is in use does the pager show the advert banner.
            list.add(new AdvBannerFragment());
        }

        // 显示之前选中的
        int find = indexOf(list, selected);
        mBannerAdapter.setFragments(list);
        mBannerAdapter.notifyDataSetChanged();
        // Passing false switches pages without the scroll animation.
        mView.bannerPager.setCurrentItem(find, false);
        mView.navigation.invalidate();
    }

    /**
     * Matches the exact runtime class, not subclasses, and returns the first match or null.
     */
    private <T> T findBanner(List<BannerFragment<?>> list, Class<T> clazz) {
        for (BannerFragment<?> fragment : list) {
            if (clazz.equals(fragment.getClass())) {
                return clazz.cast(fragment);
            }
        }
        return null;
    }

    private int indexOf(List<BannerFragment<?>> list, Fragment selected) {
        if (selected == null) {
            return 0;
        }
        Class<?> clazz = selected.getClass();
        for (int i = 0; i < list.size(); i++) {
            if (clazz.equals(list.get(i).getClass())) {
                return i;
            }
        }
        return 0;
    }

    @IListener(HomeContract.View.class)
    public void onFamilyMembers(Result<List<FamilyMember>> result) {
        if (result.success()) {
            // Each successful answer replaces the list and attaches the same adapter and click
            // listener again.
            mMemberAdapter.setList(result.getData());
            mMemberAdapter.setOnItemClickListener(this::onMemberClick);
            mView.memberList.setAdapter(mMemberAdapter);
        }
    }

    private void onMemberClick(View view, FamilyMember item, int position) {
        // View type 0 opens that member's detail with request 60; any other type opens
        // MemberAddActivity with request 59. Both are handled in onActivityResult.
        if (mMemberAdapter.getItemViewType(position) == 0) {
            Intent intent = new Intent(getActivity(), FamilyMemberActivity.class);
            intent.putExtra("member", item);
            startActivityForResult(intent, 60);

        } else {
            startActivityForResult(new Intent(getActivity(), MemberAddActivity.class), 59);
        }
    }

    @IListener(Views.class)
    public void onCardsUpdated(List<Integer> cards) {
        // Posted rather than run at once, so the rebuild happens in a later message on mHandler's
        // looper instead of inside the caller's stack.
        mHandler.post(() -> updateCards(cards));
    }

    @IListener(HomeContract.View.class)
    public void onCards(List<Integer> cards) {
        // The presenter's stored card order is applied at once, with no posting.
        updateCards(cards);
    }

    /**
     * Each card's view, kept for the next rebuild: a card is a <fragment> tag, and inflating one
     * again while its fragment is still in the layout throws "Duplicate id".
     */
    private final SparseArray<View> mCards = new SparseArray<>();

    /**
     * Rebuilds all cards in the given order, each card type's view made once. Types 0 and 4 are
     * large cards, and 1, 2, 5 and 6 are normal size. Any other value is skipped without error.
     */
    private void updateCards(List<Integer> cards) {
        StaggeredListView cardList = mView.cardList;
        // All children are detached and then added again from the cache, so a rebuild only
        // reorders views. The list must name each type at most once, since adding the same cached
        // view twice fails because it already has a parent.
        cardList.removeAllViews();
        for (int type : cards) {
            View view = mCards.get(type);
            boolean large = type == 0 || type == 4;
            // The cards are inflated against the list, since a <fragment> root with no parent
            // takes the fragment of id 0 (a banner).
            if (view == null) {
                switch (type) {
                    case 0:
                        view = ItemSleepCardBinding.inflate(getLayoutInflater(), cardList, false).getRoot();
                        break;

                    case 4:
                        view = ItemSleepTapeCardBinding.inflate(getLayoutInflater(), cardList, false).getRoot();
                        break;

                    case 1:
                        view = ItemBreathCardBinding.inflate(getLayoutInflater(), cardList, false).getRoot();
                        break;

                    case 2:
                        view = ItemOxygenCardBinding.inflate(getLayoutInflater(), cardList, false).getRoot();
                        break;
                    case 5:
                        view = ItemBmiCardBinding.inflate(getLayoutInflater(), cardList, false).getRoot();
                        break;

                    case 6:
                        view = ItemHighFlowCardBinding.inflate(getLayoutInflater(), cardList, false).getRoot();
                        break;
                }
                // An unknown type stores null here, so it goes through the switch again on every
                // rebuild and is still skipped.
                mCards.put(type, view);
            }

            if (view != null) {

                // Every card gets the same width; the height depends on large.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.width = (int) getResources().getDimension(R.dimen.card_width);
                if (large) {
                    lp.height = (int) getResources().getDimension(R.dimen.large_card_height);
                } else {
                    lp.height = (int) getResources().getDimension(R.dimen.card_height);
                }
                // onDragSorted reads this tag back to save the order.
                view.setTag(type);
                cardList.addView(view, lp);
            }
        }
    }

    private void onDragSorted(List<View> list) {
        StringBuilder sb = new StringBuilder();
        for (View view : list) {
            int type = (int) view.getTag();
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(type);
        }
        getUserConfig().setCards(sb.toString());
    }
}
