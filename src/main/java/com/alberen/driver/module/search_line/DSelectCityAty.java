/*
 * Lets the user pick a province, then a city, then an area from a bundled JSON asset, and returns
 * the chosen names and values to the caller. One RecyclerView is shared by three adapters, and
 * selectLevel records which one is shown. Item clicks, letter-bar jumps and title clicks all
 * branch on selectLevel. Choosing an item at one level sorts its children by pinyin initial,
 * builds the next adapter and moves down a level through setLevelData. buildSelectedResult then
 * rebuilds the result strings from the title texts and selected positions, and the confirm button
 * sends them back with result code 1006.
 */
package com.alberen.driver.module.search_line;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.alberen.driver.R;
import com.alberen.driver.adapter.CityAdapter;
import com.alberen.driver.adapter.ProvinceAdapter;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.AreaBean;
import com.alberen.driver.bean.remote.CityBean;
import com.alberen.driver.bean.remote.ProvinceCityAreaBean;
import com.alberen.driver.bean.remote.SearchCityResultBean;
import com.alberen.driver.utils.SideIndexBar;

import app.trip.TripPresenter;
import app.trip.TripView;
import app.util.GsonUtils;
import app.util.PinyinUtils;
import app.util.ToastUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DSelectCityAty extends BaseActivity<TripPresenter> implements TripView, SideIndexBar.OnLetterChangeListener
        , OnItemClickListener, View.OnClickListener {
    @BindView(R.id.select_city_recycler_view)
    public RecyclerView selectCityRecyclerView;
    @BindView(R.id.side_index_bar)
    public SideIndexBar sideIndexBar;
    @BindView(R.id.overlay_location)
    public TextView mOverlayTextView;
    @BindView(R.id.province_title)
    public TextView provinceTitleView;
    @BindView(R.id.city_title)
    public TextView cityTitleView;
    @BindView(R.id.area_title)
    public TextView areaTitleView;
    @BindView(R.id.select_city_confirm_tv)
    public TextView confirmCityTextView;
    @BindView(R.id.close_select_city)
    public ImageView closeSelectCity;
    /**
     * Parsed from the asset on a background thread in initView; it stays null until that thread
     * assigns it.
     */
    public List<ProvinceCityAreaBean> allProvinces;
    /**
     * Passed to the province adapter in initView and later to its setAreaList; the loader thread
     * fills it with addAll.
     */
    public List<ProvinceCityAreaBean> provinceItems = new ArrayList<>();
    /**
     * Replaced by setLevelData with the chosen province's own children list, the same list the
     * current city adapter was built from.
     */
    public List<CityBean> cityItems = new ArrayList<>();
    public List<AreaBean> areaItems = new ArrayList<>();
    public ProvinceAdapter provinceAdapter;
    public CityAdapter cityAdapter;
    public CityAdapter areaAdapter;
    public LinearLayoutManager layoutManager;
    // 0 = province, 1 = city, 2 = area
    public int selectLevel = 0;
    /**
     * Built by buildSelectedResult and returned by the confirm button: names joined by spaces,
     * values joined by commas.
     */
    public String selectedCityName = "";
    public String selectedCityValue = "";

    @Override
    public TripPresenter createPresenter() {
        return new TripPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.d_select_city_aty;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        closeSelectCity.setOnClickListener(this);
        confirmCityTextView.setOnClickListener(this);
        provinceTitleView.setOnClickListener(this);
        cityTitleView.setOnClickListener(this);
        areaTitleView.setOnClickListener(this);
        sideIndexBar.setNavigationBarHeight(ImmersionBar.getNavigationBarHeight(this));
        sideIndexBar.setOverlayTextView(mOverlayTextView).setOnLetterChangeListener(this);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        selectCityRecyclerView.setLayoutManager(layoutManager);
        selectCityRecyclerView.setHasFixedSize(true);
        // provinceItems is still empty here; the loader thread below fills it and then hands it to
        // setAreaList.
        provinceAdapter = new ProvinceAdapter(this, provinceItems);
        provinceAdapter.setOnItemClickListener(this);
        provinceAdapter.setLayoutManager(layoutManager);
        selectCityRecyclerView.setAdapter(provinceAdapter);
        // Loading runs off the main thread, and only the adapter update is posted back with
        // runOnUiThread, because views may only be touched on the UI thread.
        new Thread() {
            @Override
            public void run() {
                String cityJson = readAssetFile("city_list.json");
                allProvinces = GsonUtils.fromJsonList(cityJson, ProvinceCityAreaBean.class);
                for (int i = 0; i < allProvinces.size(); i++) {
                    ProvinceCityAreaBean provinceCityAreaBean = allProvinces.get(i);
                    // Each label gets a pinyin string so that PinyinComparator can order the
                    // Chinese names alphabetically.
                    provinceCityAreaBean.setPinyin(PinyinUtils.getPinyin(provinceCityAreaBean.getLabel()));
                }
                Collections.sort(allProvinces, new PinyinComparator());
                provinceItems.addAll(allProvinces);
                runOnUiThread(() -> provinceAdapter.setAreaList(provinceItems));
            }
        }.start();

    }

    /**
     * Reads an asset as one string by joining its lines with no separator, which does not change
     * the meaning of JSON. Any failure, such as a missing file, is printed and yields an empty
     * string.
     */
    public String readAssetFile(String fileName) {
        String cityJson = "";
        try (InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            StringBuilder result = new StringBuilder();
            while ((line = bufReader.readLine()) != null) {
                result.append(line);
            }
            cityJson = result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityJson;
    }

    @Override
    public void onLetterChanged(String letter, int position) {
        switch (selectLevel) {
            case -1:
            case 0:
                provinceAdapter.scrollToSection(letter);
                break;
            case 1:
                cityAdapter.scrollToSection(letter);
                break;
            case 2:
                areaAdapter.scrollToSection(letter);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (selectLevel) {
            case 0:
            case 1:
            case 2:
                selectItem(position);
                break;
        }
    }

    /**
     * Applies a tap at the current level. For a province or a city it updates the title texts and
     * colours and marks the row selected. It then gives each child a pinyin string, sorts the
     * children when there are two or more, and wraps them in a new adapter before setLevelData
     * shows the next level. If the child list is empty, setLevelData leaves the current list and
     * level on screen.
     */
    public final void selectItem(int position) {
        switch (selectLevel) {
            case 0:
                ProvinceCityAreaBean province = provinceItems.get(position);
                if (province != null) {
                    provinceTitleView.setText(province.getLabel());
                    provinceTitleView.setTextColor(getResources().getColor(R.color.city_level_inactive));
                    cityTitleView.setTextColor(getResources().getColor(R.color.city_level_active));
                    // The lower titles must go back to their placeholder texts, because
                    // buildSelectedResult treats a placeholder title as a level not yet chosen.
                    cityTitleView.setText("请选择市");
                    areaTitleView.setText("请选择区");
                    areaTitleView.setTextColor(getResources().getColor(R.color.city_level_inactive));
                    provinceAdapter.setSelectedPosition(position);
                    provinceAdapter.notifyDataSetChanged();
                    List<CityBean> cityBeans = province.getChildren();
                    for (int i = 0; i < cityBeans.size(); i++) {
                        CityBean cityBean = cityBeans.get(i);
                        cityBean.setPinyin(PinyinUtils.getPinyin(cityBean.getLabel()));
                    }
                    if (cityBeans.size() > 1)
                        Collections.sort(cityBeans, new PinyinComparator());
                    // cityItems is set to this same list by setLevelData, so a clicked position is
                    // looked up in the list the adapter was built from.
                    cityAdapter = new CityAdapter(this, cityBeans);
                    cityAdapter.setLayoutManager(layoutManager);
                    cityAdapter.setOnItemClickListener(this);
                    setLevelData(1, province.getChildren());
                }
                break;
            case 1:
                CityBean city = cityItems.get(position);
                if (city != null) {
                    cityTitleView.setText(city.getLabel());
                    cityTitleView.setTextColor(getResources().getColor(R.color.city_level_inactive));
                    areaTitleView.setTextColor(getResources().getColor(R.color.city_level_active));
                    areaTitleView.setText("请选择区");
                    cityAdapter.setSelectedPosition(position);
                    cityAdapter.notifyDataSetChanged();
                    List<AreaBean> areaBeans = city.getChildren();
                    for (int i = 0; i < areaBeans.size(); i++) {
                        AreaBean areaBean = areaBeans.get(i);
                        areaBean.setPinyin(PinyinUtils.getPinyin(areaBean.getLabel()));
                    }
                    if (areaBeans.size() > 1)
                        Collections.sort(areaBeans, new PinyinComparator());
                    areaAdapter = new CityAdapter(this, areaBeans);
                    areaAdapter.setLayoutManager(layoutManager);
                    areaAdapter.setOnItemClickListener(this);
                    setLevelData(2, city.getChildren());
                    // The result is rebuilt as soon as a city is picked. The area title was just
                    // reset to its placeholder, so the result covers only province and city until
                    // an area is tapped.
                    buildSelectedResult();
                }
                break;
            case 2:
                AreaBean area = areaItems.get(position);
                if (area != null) {
                    areaTitleView.setText(area.getLabel());
                    areaAdapter.setSelectedPosition(position);
                    areaAdapter.notifyDataSetChanged();
                    // Picking an area does not change the level, so tapping another area simply
                    // replaces it in the result.
                    buildSelectedResult();
                }
                break;
        }
    }

    /**
     * Highlights only the title for the given level and dims the other two.
     */
    public final void updateTitleColors(int selectLevel) {
        provinceTitleView.setTextColor(selectLevel == 0 ? getResources().getColor(R.color.city_level_active) : getResources().getColor(R.color.city_level_inactive));
        cityTitleView.setTextColor(selectLevel == 1 ? getResources().getColor(R.color.city_level_active) : getResources().getColor(R.color.city_level_inactive));
        areaTitleView.setTextColor(selectLevel == 2 ? getResources().getColor(R.color.city_level_active) : getResources().getColor(R.color.city_level_inactive));
    }

    /**
     * Stores the list for a level and swaps the shared RecyclerView to that level's adapter. For
     * levels 1 and 2, the adapter switch and the change of selectLevel happen only when the list
     * is non-empty. The adapter for the level must already exist, since notifyDataSetChanged is
     * called on it before that check. The casts are unchecked and depend on the caller passing the
     * list type that matches the level.
     */
    public final void setLevelData(int level, List<? extends AreaBean> items) {
        switch (level) {
            case -1:
            case 0:
                provinceItems = (List<ProvinceCityAreaBean>) items;
                provinceAdapter.notifyDataSetChanged();
                selectCityRecyclerView.setAdapter(provinceAdapter);
                break;
            case 1:
                cityItems = (List<CityBean>) items;
                cityAdapter.notifyDataSetChanged();
                if (cityItems != null && !cityItems.isEmpty()) {
                    selectCityRecyclerView.setAdapter(cityAdapter);
                    this.selectLevel = 1;
                }
                break;
            case 2:
                areaItems = (List<AreaBean>) items;
                areaAdapter.notifyDataSetChanged();
                if (areaItems != null && !areaItems.isEmpty()) {
                    selectCityRecyclerView.setAdapter(areaAdapter);
                    this.selectLevel = 2;
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + selectLevel);
        }
    }

    /***
     * 通过比较每个item的名称的首字母来得出结论
     */
    public class PinyinComparator implements Comparator<AreaBean> {
        @Override
        public int compare(AreaBean o1, AreaBean o2) {
            // Only the first character of each pinyin string is compared, so names that share an
            // initial keep their existing order, because Collections.sort is stable. Example: a
            // pinyin starting with "b" against one starting with "a" compares "b" with "a" and
            // gives a positive number.
            String str1 = o1.getPinyin().substring(0, 1);
            String str2 = o2.getPinyin().substring(0, 1);
            return str1.compareTo(str2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1003 && resultCode == 1004) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    SearchCityResultBean searchCityResultBean = bundle.getParcelable("select_city_result_bean");
                    for (int i = 0; i < provinceItems.size(); i++) {
                        if (TextUtils.equals(provinceItems.get(i).getLabel(), searchCityResultBean.getProName())) {
                            selectLevel = 0;
                            selectItem(i);
                            for (int j = 0; j < cityItems.size(); j++) {
                                if (TextUtils.equals(cityItems.get(j).getLabel(), searchCityResultBean.getCityName())) {
                                    selectLevel = 1;
                                    selectItem(j);
                                    for (int k = 0; k < areaItems.size(); k++) {
                                        if (TextUtils.equals(areaItems.get(k).getLabel(), searchCityResultBean.getAreaName())) {
                                            selectLevel = 2;
                                            selectItem(k);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.province_title:
                selectLevel = 0;
                updateTitleColors(selectLevel);
                if (provinceAdapter != null) {
                    selectCityRecyclerView.setAdapter(provinceAdapter);
                    selectCityRecyclerView.scrollToPosition(provinceAdapter.getSelectedPosition());
                }
                break;
            case R.id.city_title:
                if (cityAdapter == null) return;
                // The city level can be reopened only after a city has been selected in it.
                if (cityAdapter.getSelectedPosition() < 0) return;
                selectCityRecyclerView.setAdapter(cityAdapter);
                selectCityRecyclerView.scrollToPosition(cityAdapter.getSelectedPosition());
                selectLevel = 1;
                updateTitleColors(selectLevel);
                break;
            case R.id.area_title:
                if (areaAdapter != null) {
                    selectCityRecyclerView.setAdapter(areaAdapter);
                    selectCityRecyclerView.scrollToPosition(areaAdapter.getSelectedPosition());
                    selectLevel = 2;
                    updateTitleColors(selectLevel);
                }
                break;
            case R.id.close_select_city:
                finish();
                break;
            case R.id.select_city_confirm_tv:
                // Confirm needs both a city and an area selection; if either adapter was never
                // created, the tap is ignored with no message.
                if (cityAdapter == null) return;
                if (cityAdapter.getSelectedPosition() == -1) {
                    ToastUtils.showToast("请选择市");
                    return;
                }
                if (areaAdapter == null) return;
                if (areaAdapter.getSelectedPosition() == -1) {
                    ToastUtils.showToast("请选择区");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("selected_city_name", selectedCityName);
                bundle.putString("selected_city_value", selectedCityValue);
                intent.putExtras(bundle);
                // 1006 is the result code SearchLineActivity checks before it reads these two
                // extras.
                setResult(1006, intent);
                finish();
                break;
        }
    }

    /**
     * Derives the result from what the titles show: a title still holding its placeholder means
     * that level is unchosen, otherwise the selected row's value is looked up. Example: province
     * value 11, city 1101 and area 110105 with labels A, B and C give the name "A B C" and the
     * value "11,1101,110105". With no area chosen, the value is "11,1101,1101" and the name is "A
     * B".
     */
    public final void buildSelectedResult() {
        selectedCityName = "";
        selectedCityValue = "";
        final String province = provinceTitleView.getText().toString();
        if (!TextUtils.equals(province, "请选择省")) {
            final int provinceValue = provinceItems.get(provinceAdapter.getSelectedPosition()).getValue();
            selectedCityValue += provinceValue;
            selectedCityName += province;
        }
        String city = cityTitleView.getText().toString();
        if (!TextUtils.equals(city, "请选择市")) {
            final int cityValue = cityItems.get(cityAdapter.getSelectedPosition()).getValue();
            selectedCityValue += "," + cityValue;
            selectedCityName += " " + city;
        }
        String area = areaTitleView.getText().toString();
        if (!TextUtils.equals(area, "请选择区")) {
            selectedCityName += " " + area;
            final int areaValue = areaItems.get(areaAdapter.getSelectedPosition()).getValue();
            selectedCityValue += "," + areaValue;
        } else {
            // no area chosen: the city value is appended once more
            final int cityValue = cityItems.get(cityAdapter.getSelectedPosition()).getValue();
            selectedCityValue += "," + cityValue;
        }
    }
}
