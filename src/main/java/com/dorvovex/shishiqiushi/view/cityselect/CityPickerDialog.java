/*
 * Builds the dialog's view in code: three NumberPickers side by side and a confirm button. Choices
 * cascade: a province change refills the city wheel from its first city, and any city change
 * refills the county wheel, hiding it when the city has no counties. The pickers hold indexes into
 * the current lists and currentCity reads them back, so each wheel must be filled before the next
 * one is derived from it.
 */
package com.dorvovex.shishiqiushi.view.cityselect;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.dorvovex.shishiqiushi.bean.cityselect.City;
import com.dorvovex.shishiqiushi.bean.cityselect.County;
import com.dorvovex.shishiqiushi.bean.cityselect.Province;

import java.util.List;

/**
 * Address picker of the shop certification form: one wheel each for province, city and county
 * (the county wheel only when the city has counties). 确定 hands the picked areas to the listener.
 * The given selection is preselected where its areaId is in the lists, else the first entry.
 */
public class CityPickerDialog extends Dialog {

    public interface onCityPickedListener {
        void onCityPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private final onCityPickedListener listener;
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker countyPicker;

    public CityPickerDialog(Context context, List<Province> provinces, Province selectedProvince, City selectedCity,
                            County selectedCounty, onCityPickedListener listener) {
        super(context);
        this.provinces = provinces;
        this.listener = listener;
        // Must run before setContentView, as window features have to be requested before content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = addPicker(context, wheels);
        cityPicker = addPicker(context, wheels);
        countyPicker = addPicker(context, wheels);
        root.addView(wheels);
        Button ok = new Button(context);
        ok.setText("确定");
        root.addView(ok);
        setContentView(root);

        // A null or unknown selection falls back to index 0 at every level.
        int p = indexOf(provinces, selectedProvince == null ? null : selectedProvince.getAreaId());
        fill(provincePicker, provinces, p);
        showCities(p, selectedCity == null ? null : selectedCity.getAreaId(),
                selectedCounty == null ? null : selectedCounty.getAreaId());

        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A province change drops the earlier city and county choice and starts from the
                // first of each.
                showCities(newVal, null, null);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCounties(currentCity(), null);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Province province = provinces.isEmpty() ? null : provinces.get(provincePicker.getValue());
                City city = currentCity();
                // The county wheel's value is read only when the city has counties; otherwise the
                // county is null.
                County county = city == null || city.getCounties().isEmpty() ? null : city.getCounties().get(countyPicker.getValue());
                dismiss();
                if (CityPickerDialog.this.listener != null) {
                    CityPickerDialog.this.listener.onCityPicked(province, city, county);
                }
            }
        });
    }

    private City currentCity() {
        if (provinces.isEmpty()) {
            return null;
        }
        List<City> cities = provinces.get(provincePicker.getValue()).getCities();
        return cities.isEmpty() ? null : cities.get(cityPicker.getValue());
    }

    private void showCities(int provinceIndex, String cityId, String countyId) {
        List<City> cities = provinces.isEmpty() ? null : provinces.get(provinceIndex).getCities();
        // The city wheel is filled before currentCity runs, because currentCity reads the city
        // wheel's new value.
        fill(cityPicker, cities, indexOf(cities, cityId));
        showCounties(currentCity(), countyId);
    }

    private void showCounties(City city, String countyId) {
        List<County> counties = city == null ? null : city.getCounties();
        fill(countyPicker, counties, indexOf(counties, countyId));
        // Hidden for an empty list, where fill left a single blank entry.
        countyPicker.setVisibility(counties == null || counties.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static NumberPicker addPicker(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Blocks focus on the inner edit field, so the wheels cannot be typed into and raise no
        // keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The wheels stop at the first and last entry instead of wrapping around.
        picker.setWrapSelectorWheel(false);
        // Width 0 with weight 1 gives each visible wheel an equal share; a GONE county wheel
        // leaves its share to the others.
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Names come from Province, City or County; an empty list shows one blank entry. */
    private static void fill(NumberPicker picker, List<?> areas, int selected) {
        int size = areas == null ? 0 : areas.size();
        // At least one slot, so a range of 0..0 still has a name; for non-empty lists the loop
        // overwrites the blank.
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            names[i] = nameOf(areas.get(i));
        }
        // Cleared first so the old names never have to cover the new range while min and max
        // change; the new names are set once the range matches.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // selected comes from indexOf, so it is either a valid index or 0.
        picker.setValue(selected);
    }

    /**
     * Linear search by areaId: the first match wins, and no match, a null list or a null id all
     * give 0.
     */
    private static int indexOf(List<?> areas, String areaId) {
        if (areas != null && areaId != null) {
            for (int i = 0; i < areas.size(); i++) {
                if (areaId.equals(idOf(areas.get(i)))) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Anything that is not a Province or a City is cast to County, so the lists may hold only
     * these three types.
     */
    private static String idOf(Object area) {
        if (area instanceof Province) return ((Province) area).getAreaId();
        if (area instanceof City) return ((City) area).getAreaId();
        return ((County) area).getAreaId();
    }

    private static String nameOf(Object area) {
        if (area instanceof Province) return ((Province) area).getAreaName();
        if (area instanceof City) return ((City) area).getAreaName();
        return ((County) area).getAreaName();
    }
}
