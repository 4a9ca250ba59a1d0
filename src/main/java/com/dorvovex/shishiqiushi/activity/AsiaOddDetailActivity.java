/*
 * Shows the odds detail for one match as two lists: betting companies, and odds rows for the
 * selected company. initData reads matchId, bid and the odd type from the intent, builds the
 * request parameters and asks OddDetailController to load the company list. showAsiaCompanies or
 * showSizeBallCompanies take that list, highlight the company matching the intent's bid and
 * request its detail rows, which showDetailItems puts on screen. Clicking another company rewrites
 * the shared requestParams bid and reloads the details. The "asia" and "size" modes differ only in
 * which controller methods are called and which adapter mode (1 or 2) is used.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.adapter.AsiaOddCompanyAdapter;
import com.dorvovex.shishiqiushi.adapter.AsiaOddDetailAdapter;
import com.dorvovex.shishiqiushi.base.BaseActivity;
import com.dorvovex.shishiqiushi.bean.AsiaOddBean;
import com.dorvovex.shishiqiushi.bean.SizeBallOddBean;
import com.dorvovex.shishiqiushi.controller.OddDetailController;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AsiaOddDetailActivity extends BaseActivity {

    @BindView(R.id.lv_asia_odd_detail_company)
    ListView mLv_Company;

    @BindView(R.id.lv_asia_odd_detail_items)
    ListView mLv_DetailItems;

    /**
     * Bid from the intent; it picks the company highlighted when the company list first arrives.
     */
    private String bid;
    /**
     * Either "asia" or "size" selects the mode; any other value leaves the title and lists
     * untouched, and null throws at the first equals call.
     */
    private String oddType;
    private AsiaOddDetailAdapter detailAdapter;
    /**
     * Shared by the first detail load and both click listeners; its "bid" always holds the company
     * whose details were last requested.
     */
    private JSONObject requestParams;

    /**
     * Returns the index of the first company whose bid equals the given bid, or 0 when none
     * matches or the list is empty, so the top row is highlighted by default. For bids [a, b, c]
     * and "b" the result is 1.
     */
    private int findAsiaPositionByBid(List<AsiaOddBean.DataEntity> companies, String bid) {
        int findPosition = 0;
        for (AsiaOddBean.DataEntity entity : companies) {
            if (entity.bid.equals(bid)) {
                findPosition = companies.indexOf(entity);
                break;
            }
        }
        return findPosition;
    }

    /**
     * Same search over size-ball companies, also printing each bid and company name to standard
     * output.
     */
    private int findSizeBallPositionByBid(List<SizeBallOddBean.DataEntity> companies, String bid) {
        int findPosition = 0;
        for (SizeBallOddBean.DataEntity entity : companies) {
            System.out.println(entity.bid + "====" + entity.companyName);
            if (entity.bid.equals(bid)) {
                findPosition = companies.indexOf(entity);
                break;
            }
        }
        return findPosition;
    }


    public void showAsiaCompanies(List<AsiaOddBean.DataEntity> companies) {
        int position = findAsiaPositionByBid(companies, bid);
        final AsiaOddCompanyAdapter companyAdapter = new AsiaOddCompanyAdapter(companies, 1);
        companyAdapter.setSelectedPosition(position);
        mLv_Company.setAdapter(companyAdapter);
        //加载明细栏的listView
        OddDetailController.loadAsiaOddDetail(requestParams, this);

        // Clicking the company already in requestParams does nothing; otherwise the highlight
        // moves, the new bid is stored and details reload with currentPage still 1.
        mLv_Company.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (!companies.get(position).bid.equals(requestParams.getString("bid"))) {
                        companyAdapter.setSelectedPosition(position);
                        companyAdapter.notifyDataSetChanged();
                        requestParams.put("bid", companies.get(position).bid);
                        showWaitDialog(null);
                        OddDetailController.loadAsiaOddDetail(requestParams, AsiaOddDetailActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void showSizeBallCompanies(List<SizeBallOddBean.DataEntity> companies) {
        int position = findSizeBallPositionByBid(companies, bid);
        System.out.println("bid = " + bid);
        System.out.println("position = " + position);
        // Same adapter class as the Asian list, switched to mode 2.
        final AsiaOddCompanyAdapter companyAdapter = new AsiaOddCompanyAdapter(companies, 2);
        companyAdapter.setSelectedPosition(position);
        mLv_Company.setAdapter(companyAdapter);
        //加载明细栏的listView
        OddDetailController.loadSizeBallOddDetail(requestParams, this);


        mLv_Company.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (!companies.get(position).bid.equals(requestParams.getString("bid"))) {
                        companyAdapter.setSelectedPosition(position);
                        companyAdapter.notifyDataSetChanged();
                        requestParams.put("bid", companies.get(position).bid);
                        showWaitDialog(null);
                        OddDetailController.loadSizeBallOddDetail(requestParams, AsiaOddDetailActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A new adapter replaces the old one on every call, so the list shows only the latest rows
     * rather than appending them.
     */
    public void showDetailItems(List<?> detailItems) {
        if (oddType.equals("asia")) {
            detailAdapter = new AsiaOddDetailAdapter(detailItems, 1);
            mLv_DetailItems.setAdapter(detailAdapter);
        } else if (oddType.equals("size")) {
            detailAdapter = new AsiaOddDetailAdapter(detailItems, 2);
            mLv_DetailItems.setAdapter(detailAdapter);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String matchId = intent.getStringExtra("matchId");
        bid = intent.getStringExtra("bid");
        oddType = intent.getStringExtra("odd");

        // The company list request needs only matchId, while the detail request also carries bid,
        // page 1 and a page size of 15.
        JSONObject requestParam = new JSONObject();
        requestParams = new JSONObject();
        try {
            //加载公司名字的ListView需要的参数
            requestParam.put("matchId", matchId);
            //加载详细赔率数据的明细栏ListView的ListView需要的参数
            requestParams.put("matchId", matchId);
            requestParams.put("bid", bid);
            requestParams.put("currentPage", 1);
            requestParams.put("pageSize", 15);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (oddType.equals("asia")) {
            mToolbar_title.setText("亚盘详情");
            OddDetailController.loadAsiaOdds(requestParam, this);

        } else if (oddType.equals("size")) {
            mToolbar_title.setText("大小球详情");
            OddDetailController.loadSizeBallOdds(requestParam, this);
        }


    }

    @Override
    protected void initView() {
        // The home button comes from the toolbar BaseActivity provides and is hidden on this
        // screen.
        mBtn_title_home.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up the list views by id, so it must run after the layout is set.
        ButterKnife.bind(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_asia_odd_detail);
    }

}
