/*
 * Points mall screen with a banner carousel above two tabbed pages of commodities and a search
 * field. onViewCreated requests banners and commodities from the presenter. The replies arrive in
 * onAdvertisements and onCommodities, and onCommodities splits the items by type into the two page
 * lists of the ViewPager2 adapter. Each change to the search text and each pull-to-refresh asks
 * again for commodities with the current key. The tab strip and the pager keep each other's
 * selection in step.
 */
package com.normevex.sleepbutler.ui.points;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseFragment;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.FragmentCommodityBinding;
import com.normevex.sleepbutler.databinding.FragmentMallBinding;
import com.normevex.sleepbutler.model.points.AdvBanner;
import com.normevex.sleepbutler.model.points.AdvBannerAdapter;
import com.normevex.sleepbutler.model.points.Commodity;
import com.normevex.sleepbutler.model.points.CommodityAdapter;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.ListMultiListener;
import com.normevex.sleepbutler.tool.MyStaggeredGridLayoutManager;
import com.normevex.sleepbutler.tool.StaggeredDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pers.lic.mvp.api.IListener;

public class MallFragment extends BaseFragment<PointsContract.Presenter> {
    /**
     * Kept when the view is recreated: onCreateView inflates and sets up only while this is null,
     * and afterwards returns the same root.
     */
    private FragmentMallBinding mView;
    private SampleAdapter<List<Commodity>, FragmentCommodityBinding> mAdapter;
    private final AdvBannerAdapter mBannerAdapter = new AdvBannerAdapter();
    /**
     * Search key sent with every commodity request; it stays empty until the user types.
     */
    private String mKey = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = FragmentMallBinding.inflate(getLayoutInflater());
            initStatus();
            initView();
        }
        return mView.getRoot();
    }

    private void initStatus() {
        View viewStatus = mView.statusBar.myStatusBar;
        // Sets the placeholder view's height to the status bar height so the content below it
        // starts under the bar; the cast requires the placeholder to sit in a LinearLayout.
        int height = AppUtils.getStatusHeight(requireActivity());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatus.getLayoutParams();
        layoutParams.height = height;
        viewStatus.setLayoutParams(layoutParams);
    }

    private void initView() {
        mView.tab.addTab(newTab(mView.tab, R.string.medical_treatment));
        mView.tab.addTab(newTab(mView.tab, R.string.accessories_consumables));
        mView.tab.addOnTabSelectedListener(mTabListener);

        mView.search.addTextChangedListener(mTextWatcher);
        mView.advertisement.setAdapter(mBannerAdapter);
        mAdapter = new SampleAdapter<>(FragmentCommodityBinding.class, this::onBindPager);
        mView.pager.setAdapter(mAdapter);
        mView.pager.setOffscreenPageLimit(1);
        // Keeps the tab strip in step with swipes; requireNonNull throws if the pager ever has
        // more pages than the two tabs, and onCommodities always supplies exactly two pages.
        mView.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = mView.tab.getTabAt(position);
                Objects.requireNonNull(tab).select();
            }
        });
    }

    private TabLayout.Tab newTab(TabLayout parent, @StringRes int text) {
        TabLayout.Tab tab = parent.newTab();
        tab.setText(text);
        // 移除新版本的tips。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tab.view.setTooltipText(null);
        } else {
            TooltipCompat.setTooltipText(tab.view, null);
        }
        return tab;
    }

    private void onBindPager(FragmentCommodityBinding pagerView, List<Commodity> commodities, int position) {
        // 为每一个分页加载配置
        RefreshLayout refreshLayout = pagerView.refreshLayout;
        // Both pages share one listener, so a refresh on either page reloads the lists for both.
        refreshLayout.setOnMultiListener(mMultiListener);
        refreshLayout.setHeaderHeight(40);

        MyStaggeredGridLayoutManager s = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        s.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Page 1 is the second tab, which holds the type-2 items that onCommodities places second.
        boolean isConsumables = position == 1;
        CommodityAdapter adapter = new CommodityAdapter(isConsumables);
        adapter.setList(commodities);
        adapter.setOnItemClickListener(this::onCommodityClick);
        RecyclerView recyclerView = pagerView.list;
        recyclerView.setLayoutManager(s);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        RecyclerView.ItemDecoration itemDecoration = new StaggeredDividerItemDecoration(requireActivity(), 0, 2);
        // Binding may run again on the same page view, and without this guard each rebind would
        // stack one more divider decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(adapter);
        // Shows the reminder view when a page has no items, for example when nothing matches the
        // search or the request failed.
        if (commodities.isEmpty()) {
            pagerView.reminds.setVisibility(View.VISIBLE);
        } else {
            pagerView.reminds.setVisibility(View.GONE);
        }
    }

    private void onCommodityClick(View view, Commodity commodity, int position) {
        startActivity(new Intent(getActivity(), CommodityActivity.class).putExtra("commodity", commodity));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mPresenter.getAdvertisements();
        update();
    }

    private void update() {
        mPresenter.getCommodities(mKey);
    }

    @IListener(PointsContract.View.class)
    public void onAdvertisements(Result<List<AdvBanner>> response) {
        List<AdvBanner> banners = response.getData();
        if (response.success() && banners != null && !banners.isEmpty()) {
            mBannerAdapter.setList(banners);
            // Picks a start near the middle of the int range whose remainder by the banner count
            // is 0. For example, with 4 banners 1073741823 % 4 is 3, so the start is 1073741820.
            int mCenter = Integer.MAX_VALUE / 2;
            int position = mCenter - mCenter % banners.size();
            mView.advertisement.setCurrentItem(position, false);
            mView.advNavigation.setItemCount(banners.size());
            mView.advNavigation.setViewPager(mView.advertisement);
            mView.advertisement.setVisibility(View.VISIBLE);
            mView.advNavigation.setVisibility(View.VISIBLE);
        } else {
            // A failed reply, null data or an empty list all hide both the carousel and its
            // indicator.
            mView.advertisement.setVisibility(View.GONE);
            mView.advNavigation.setVisibility(View.GONE);
        }
    }

    @IListener(PointsContract.View.class)
    public void onCommodities(Result<List<Commodity>> response) {
        // Items whose type is neither 1 nor 2 are dropped. Two lists are always built, even when
        // the data is null, so the pager keeps two pages and each page shows its own empty state.
        List<Commodity> commodities1 = new ArrayList<>();
        List<Commodity> commodities2 = new ArrayList<>();
        List<Commodity> list = response.getData();
        if (null != list) {
            for (Commodity c : list) {
                if (c.getType() == 1) {
                    commodities1.add(c);
                } else if (c.getType() == 2) {
                    commodities2.add(c);
                }
            }
        }
        List<List<Commodity>> commodities = new ArrayList<>();
        commodities.add(commodities1);
        commodities.add(commodities2);
        mAdapter.setList(commodities);
        // A failed reply has already cleared both pages above; only failures whose code is not 500
        // also get a toast.
        if (!response.success() && response.getCode() != 500) {
            toast(R.string.error_get_commodities);
        }
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every edit sends a new request with the full current text, including when the field
            // is cleared back to empty.
            mKey = editable.toString();
            update();
        }
    };

    private final TabLayout.OnTabSelectedListener mTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Moves the pager to the tab's index, the reverse of the page callback set in
            // initView.
            mView.pager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    private final ListMultiListener mMultiListener = new ListMultiListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Reloads with the current search key, so the refresh result keeps the active filter.
            MallFragment.this.update();
        }
    };
}
