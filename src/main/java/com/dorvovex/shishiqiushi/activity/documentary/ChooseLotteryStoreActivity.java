/*
 * Builds one flat list from the bundled CityData JSON, with each letter followed by its provinces,
 * and keeps rows and codes aligned index for index. Letter rows are disabled through their null
 * code, so only a province can be tapped. The tap forwards productId, the province code and the
 * province name, and a RESULT_OK reply is handed straight back before this screen closes.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.CityData;
import com.dorvovex_common.extendedview.TitleBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择彩店: lists the provinces of CityData under their initial letters. A province opens
 * ProvLotteryActivity, its shops, under request 10085; the shop picked there (shopId, storeName
 * and contacts) goes back unchanged to this screen's caller, OrderNumberDetailActivity.
 */
public class ChooseLotteryStoreActivity extends BasicActivity {

    /**
     * Display text per row, a letter or a province name; it always grows together with codes, so
     * both lists have the same size.
     */
    private final List<String> rows = new ArrayList<>();
    /** Province code per row; null on a letter row. */
    private final List<String> codes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_lottery_store);
        ((TitleBarView) findViewById(R.id.tbv)).setTitle("选择彩店");
        // Parsed from the string CityData.cityData on every creation; no network call is made.
        CityData cityData = new Gson().fromJson(CityData.cityData, CityData.class);
        // E.g. a group with letter "A" and two provinces adds three rows: "A" with code null, then
        // each province name with its code.
        for (CityData.ResultBean group : cityData.result) {
            rows.add(group.letter);
            codes.add(null);
            for (CityData.ResultBean.ProvincesBean province : group.provinces) {
                rows.add(province.name);
                codes.add(province.code);
            }
        }
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows) {
            @Override
            public boolean isEnabled(int position) {
                // Disabled rows don't reach onItemClick, so codes.get(position) in the click
                // handler is never null.
                return codes.get(position) != null;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChooseLotteryStoreActivity.this, ProvLotteryActivity.class);
                // productId is passed through from this screen's own Intent as it is, null if the
                // caller gave none.
                intent.putExtra("productId", getIntent().getStringExtra("productId"));
                intent.putExtra("provCode", codes.get(position));
                intent.putExtra("proName", rows.get(position));
                startActivityForResult(intent, 10085);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel leaves this screen open, so the user can pick another province.
        if (requestCode == 10085 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
