/*
 * Shows the European odds history of one bookmaker for one match in a list. initView looks up the
 * company label and the list, and initData then reads the match id, bid and company name from the
 * launching intent. It builds the request parameters, shows a wait dialog and asks
 * OddDetailController to load the odds with this activity. showOddDetails puts the returned rows
 * into the list.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.adapter.EuOddDetailAdapter;
import com.dorvovex.shishiqiushi.base.BaseActivity;
import com.dorvovex.shishiqiushi.bean.EuropeOddDetailBean;
import com.dorvovex.shishiqiushi.controller.OddDetailController;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EuOddDetailActivity extends BaseActivity {

    private TextView companyView;
    private ListView oddDetailList;
    private String matchId;
    private String bid;
    private JSONObject params;

    /**
     * Each call builds a new adapter over data and replaces whatever the list showed before, so
     * repeated calls do not append.
     */
    public void showOddDetails(List<EuropeOddDetailBean.DataEntity> data) {
        EuOddDetailAdapter adapter = new EuOddDetailAdapter(data);
        oddDetailList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mToolbar_title.setText("欧赔详情");
        Intent intent = getIntent();
        matchId = intent.getStringExtra("matchId");
        bid = intent.getStringExtra("bid");
        String company = intent.getStringExtra("company");
        System.out.println(companyView);
        // companyView is assigned in initView, so this line relies on initView having run before
        // initData.
        companyView.setText(company);

        // Only the first page of at most 15 rows is requested here, because currentPage and
        // pageSize are fixed.
        params = new JSONObject();
        try {
            params.put("matchId", matchId);
            params.put("bid",bid);
            params.put("currentPage",1);
            params.put("pageSize",15);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showWaitDialog(null);
        OddDetailController.loadEuOdds(params, this);

    }

    @Override
    protected void initView() {
        mBtn_title_home.setVisibility(View.GONE);
        companyView = (TextView) findViewById(R.id.tv_eu_company);
        oddDetailList = (ListView) findViewById(R.id.lv_eu_odd_detail);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_eu_odd_detail);
    }
}
