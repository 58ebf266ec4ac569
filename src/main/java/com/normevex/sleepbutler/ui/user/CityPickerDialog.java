/*
 * Bottom-anchored, full-width dialog that picks a province, city and county from one flat list
 * loaded by the presenter, then passes the joined name to a callback. The list is split by id
 * length: 5-character ids are provinces, 7-character ids are cities and longer ids are counties,
 * with each child listed after its parent. Choosing a province rebuilds the city column and
 * selects its first city, which in turn rebuilds the county column. right() reads the three
 * selections against the current lists.
 */
package com.normevex.sleepbutler.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseDialog;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.DialogCityPickerBinding;
import com.normevex.sleepbutler.model.user.City;
import com.normevex.sleepbutler.model.user.UserContract;
import com.normevex.sleepbutler.picker.ListPickerAdapter;
import com.normevex.sleepbutler.widget.AppPickerView;

import java.util.ArrayList;
import java.util.List;

import pers.lic.mvp.api.IListener;

public class CityPickerDialog extends BaseDialog<UserContract.Presenter> {
    public interface OnCityCallback {
        void city(String city);
    }

    private final DialogCityPickerBinding mView;
    private final OnCityCallback mCallback;

    /**
     * Full flat list from the presenter. The three lists below are derived from it for the current
     * selections.
     */
    private List<City> mCityList = new ArrayList<>();
    private List<City> mProvinces = new ArrayList<>();
    private List<City> mCities = new ArrayList<>();
    private List<City> mCounties = new ArrayList<>();

    public CityPickerDialog(Context context, OnCityCallback callback) {
        super(context, R.style.PickerDialog);
        mCallback = callback;
        mView = DialogCityPickerBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The columns stay empty until onCities receives the list.
        mPresenter.getCities(getContext());
        mView.leftButton.setOnClickListener(this::left);
        mView.rightButton.setOnClickListener(this::right);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the dialog across the screen and pins it to the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @IListener(UserContract.View.class)
    public void onCities(Result<List<City>> result) {
        // On a failed result the pickers are left empty.
        if (result.success()) {
            mCityList = result.getData();
            mProvinces = getProvinces(mCityList);
            initPicker(mView.province, mProvinces);

            // Fills the city and county columns for the first province before the listeners are
            // attached, so all three columns match the initial selection.
            onProvinceItemSelected(0);
            mView.province.setOnPickerItemSelectedListener(this::onProvinceItemSelected);
            mView.city.setOnPickerItemSelectedListener(this::onCityItemSelected);
        }
    }

    private void onProvinceItemSelected(int position) {
        // Replacing mCities changes the city column, so the county column is rebuilt from its
        // first city to keep the two in step.
        mCities = getCity(mProvinces.get(position), mCityList);
        initPicker(mView.city, mCities);
        onCityItemSelected(0);
    }

    private void onCityItemSelected(int position) {
        mCounties = getCounties(mCities.get(position), mCityList);
        initPicker(mView.county, mCounties);
    }

    private List<City> getProvinces(List<City> list) {
        List<City> provinces = new ArrayList<>();
        for (City city : list) {
            // Only ids of exactly 5 characters count as provinces.
            if (city.getId().length() == 5) {
                provinces.add(city);
            }
        }

        return provinces;
    }

    private List<City> getCity(City prov, List<City> list) {
        List<City> cities = new ArrayList<>();

        // Collects the 7-character entries that follow the province and stops at the next id
        // shorter than 7, which is the next province. Longer county ids between cities are passed
        // over without stopping. The outer loop keeps scanning after a match, so each entry equal
        // to the province contributes its cities.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(prov)) {
                for (int j = i + 1; j < list.size(); j++) {
                    City city = list.get(j);
                    if (city.getId().length() == 7) {
                        cities.add(city);
                    }
                    if (city.getId().length() < 7) {
                        break;
                    }
                }
            }
        }
        return cities;
    }

    /**
     * Counties are read from the entries after the city until an id of 7 or fewer characters. The
     * entry directly after the city is skipped when its name matches the city's name. If nothing
     * qualifies, that entry is added anyway, or the city itself when there is no such county entry,
     * so a matched city never yields an empty column, which keeps the get in right() in range.
     */
    private List<City> getCounties(City city, List<City> list) {
        List<City> counties = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(city)) {
                City county = i + 1 < list.size() && list.get(i + 1).getId().length() > 7 ? list.get(i + 1) : city;
                if (!county.getName().equals(city.getName())) {
                    counties.add(county);
                }
                // When county fell back to the city itself, j starts at list.size() and the scan
                // is skipped. Otherwise it starts after the first county, which was already
                // handled above.
                for (int j = county == city ? list.size() : i + 2; j < list.size(); j++) {
                    City third = list.get(j);
                    if (third.getId().length() > 7) {
                        counties.add(third);
                    }
                    if (third.getId().length() <= 7) {
                        break;
                    }
                }
                if (counties.isEmpty()) {
                    counties.add(county);
                }
                // Only the first matching city is used.
                break;
            }
        }
        return counties;
    }

    private void initPicker(AppPickerView picker, List<City> list) {
        // Each column shows five rows and is reset to its first item whenever its list changes.
        picker.setVisibleCount(5);
        picker.setAdapter(new ListPickerAdapter<>(list));
        picker.setSelection(0);
    }

    private void left(View view) {
        dismiss();
    }

    private void right(View view) {
        // These indexes refer to the lists built for the current province and city, so they match
        // what the columns show.
        int provinceIndex = mView.province.getSelection();
        int cityIndex = mView.city.getSelection();
        int countyIndex = mView.county.getSelection();

        City prov = mProvinces.get(provinceIndex);
        City city = mCities.get(cityIndex);
        City county = mCounties.get(countyIndex);
        String city1 = merge(prov.getName(), city.getName(), county.getName());
        mCallback.city(city1);
        dismiss();
    }

    /**
     * Appends the city only when it differs from the province, and the county only when it differs
     * from the city, with no separator. For example, province "A", city "A" and county "B" give
     * "AB".
     */
    private String merge(String prov, String city, String county) {
        String merge = prov;
        if (!city.equals(prov)) {
            merge += city;
        }
        if (!county.equals(city)) {
            merge += county;
        }
        return merge;
    }
}
