/*
 * Shows one match's header (teams, score, status and time) above a paged list of products for that
 * match fetched from the API. onCreate builds the header from intent extras and wires up the
 * RecyclerView. onResume and the tv_select button reload page 1 as a refresh, and the list's
 * load-more callback fetches the next page. loadRoundData builds each request from lottId,
 * selectedType and midValue, which the radio buttons and tabs change, and passes a successful
 * response to applyRoundData, which rebuilds the adapter or appends to it. pageIndex and the
 * footer status together track paging.
 */
package com.dorvovex.shishiqiushi.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.GetRoundDataRequest_Model;
import com.dorvovex.shishiqiushi.bean.GetRoundDataResponse_Model;
import com.dorvovex.shishiqiushi.fragment.fragmentwebview.QuickPayDialogFragment;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GlideUtils;
import com.dorvovex.shishiqiushi.utils.PhoneStatusUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex_common.extendedview.MyGridView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * The activity is the listener for its own clicks, the header's radio group and the list's
 * load-more, so every callback below reads and writes the same fields.
 */
public class RoundDetails_Activity extends BasicActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnLoadMoreListener  {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title_return)
    TextView btn_title_return;
    @BindView(R.id.iRecyclerView)
    IRecyclerView recyclerview;
    /**
     * Last page requested. It starts at 1, is reset to 1 on each refresh, is raised before each
     * load-more and is lowered again when that load fails.
     */
    public int pageIndex = 1;
    private LoadMoreFooterView loadMoreFooter;
    private TextView firstSelectView;
    private TextView secondSelectView;
    public HashMap<String, String> statusNames = new HashMap<>();
    private TextView matchStatusView;
    private TextView matchTimeView;
    private ImageView guestLogoView;
    private ImageView homeLogoView;
    private String matchList;
    private RoundDetails_Adapter adapter;
    private TextView tabOneView;
    private TextView tabTwoView;
    private TextView tabThreeView;
    /**
     * Sent as RISK_LEVEL. It defaults to 2, matching tab two, which onCreate highlights; the tabs
     * set it to 1–3 and rb1 sets it to 3.
     */
    public int selectedType = 2;
    /**
     * Sent as LOTTID. It comes from the intent, and rb1 and rb2 replace it with "6" or "1".
     */
    public String lottId;
    private TextView guestNameView;
    /**
     * Sent as MATCH_LIST in every request.
     */
    private String midValue;
    private TextView homeTeamNameView;
    public List<GetRoundDataResponse_Model.DataBean.ProductsBean> products = new ArrayList<>();
    private CompositeSubscription subscriptions;
    private RadioButton rbFirst;
    private RadioButton rbSecond;
    private RadioButton rbThird;
    private RadioButton rbFourth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_round_details_);
        ButterKnife.bind(this);
        // Created before any request is made; the first load comes from onResume, which runs after
        // onCreate.
        subscriptions = new CompositeSubscription();
        btn_title_return.setOnClickListener(this);
        // The header is inflated without a parent and attached to the list as a header view
        // further down. All header view lookups go through it rather than through the activity
        // layout.
        View headView = View.inflate(this, R.layout.rounddetails_headview, null);
        // match status code -> display label
        statusNames.put("1", "上半场");
        statusNames.put("2", "中场");
        statusNames.put("3", "下半场");
        statusNames.put("4", "完场");
        statusNames.put("5", "中断");
        statusNames.put("6", "取消");
        // Codes 7, 8 and 9 share one label, as do 4 and 10. A code that is not in the map makes
        // get return null for the status view.
        statusNames.put("7", "加时");
        statusNames.put("8", "加时");
        statusNames.put("9", "加时");
        statusNames.put("10", "完场");
        statusNames.put("11", "点球");
        statusNames.put("12", "全");
        statusNames.put("13", "延期");
        statusNames.put("14", "腰斩");
        statusNames.put("15", "待定");
        statusNames.put("16", "金球");
        statusNames.put("17", "未开赛");
        String homePm = getIntent().getStringExtra("homePm");
        String guestPm =getIntent().getStringExtra("guestPm");
        matchList=getIntent().getStringExtra("MATCH_LIST");
        String homeScore = getIntent().getStringExtra("homeScore");
        String guestScore = getIntent().getStringExtra("guestScore");
        String homeImage = getIntent().getStringExtra("homeImage");
        String guestImage = getIntent().getStringExtra("guestImage");
        // The status code arrives under the key matchStatu and is looked up in statusNames below.
        String matchStatus = getIntent().getStringExtra("matchStatu");
        String matchTime = getIntent().getStringExtra("matchTime");
        String homeName = getIntent().getStringExtra("homeName");
        String guestName = getIntent().getStringExtra("guestName");
        midValue = getIntent().getStringExtra("midValue");
        String round=getIntent().getStringExtra("round");
        // This must be non-null before the first load, because loadRoundData calls equals on it.
        lottId = getIntent().getStringExtra("lottid");
        toolbarTitle.setText(round);
        RadioGroup radioGroup = (RadioGroup) headView.findViewById(R.id.rg);
        rbFirst = (RadioButton) headView.findViewById(R.id.rb1);
        rbSecond = (RadioButton) headView.findViewById(R.id.rb2);
        rbThird = (RadioButton) headView.findViewById(R.id.rb3);
        rbFourth = (RadioButton) headView.findViewById(R.id.rb4);

        radioGroup.setOnCheckedChangeListener(this);
        firstSelectView = (TextView) headView.findViewById(R.id.select1);
        secondSelectView = (TextView) headView.findViewById(R.id.select2);
        firstSelectView.setOnClickListener(this);
        secondSelectView.setOnClickListener(this);
        matchStatusView = (TextView) headView.findViewById(R.id.tv_match_status);
        matchTimeView = (TextView) headView.findViewById(R.id.tv_match_time);
        TextView homeScoreView = (TextView) headView.findViewById(R.id.tv_homeScore);
        TextView guestScoreView = (TextView) headView.findViewById(R.id.tv_guestScore);
        homeScoreView.setText(homeScore);
        guestScoreView.setText(guestScore);
        homeTeamNameView = (TextView) headView.findViewById(R.id.tv_hometeam_name);
        // The logo views are cast to CircleImageView, so the header layout must use that class for
        // these ids.
        homeLogoView = (CircleImageView) headView.findViewById(R.id.iv_home_team_logo);
        guestNameView = (TextView) headView.findViewById(R.id.tv_guest_name);
        guestLogoView = (CircleImageView) headView.findViewById(R.id.iv_guest_logo);
        TextView text = (TextView) headView.findViewById(R.id.tv_select);
        text.setOnClickListener(this);
        matchTimeView.setText(DateUtils.formatAsMonthDayTime(matchTime));
        GlideUtils.loadImageWithPlaceholder(BaseApplication.getInstance(), homeImage, R.mipmap.ic_launcher, R.mipmap.ic_launcher, homeLogoView);
        GlideUtils.loadImageWithPlaceholder(BaseApplication.getInstance(), guestImage, R.mipmap.ic_launcher, R.mipmap.ic_launcher, guestLogoView);
        matchStatusView.setText(statusNames.get(matchStatus));
        homeTeamNameView.setText(homeName + "[" + homePm + "]");
        guestNameView.setText(guestName+"["+guestPm+"]");
        tabOneView = (TextView) headView.findViewById(R.id.tv_11);
        tabTwoView = (TextView) headView.findViewById(R.id.tv_22);
        tabThreeView = (TextView) headView.findViewById(R.id.tv_33);
        tabOneView.setOnClickListener(this);
        tabTwoView.setOnClickListener(this);
        tabThreeView.setOnClickListener(this);
        // Start state: tab two is highlighted to match selectedType 2. The other tabs get
        // transparent text, so only the selected tab's label shows.
        tabTwoView.setBackgroundResource(R.drawable.round_white);
        tabOneView.setBackgroundColor(Color.TRANSPARENT);
        tabThreeView.setBackgroundColor(Color.TRANSPARENT);
        tabTwoView.setTextColor(Color.parseColor("#4686C3"));
        tabOneView.setTextColor(Color.TRANSPARENT);
        tabThreeView.setTextColor(Color.TRANSPARENT);
        // The footer is kept so that load results can switch it among GONE, LOADING, ERROR and
        // THE_END.
        loadMoreFooter = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.addHeaderView(headView);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setOnLoadMoreListener(this);
    }

    /**
     * Sends one page request. lottIds, rik_level and sss become the LOTTID, RISK_LEVEL and
     * MATCH_LIST attributes, and page is the 1-based page number. s is the mode, onRefresh or
     * onLoadMore, and is passed through to the handlers. The request carries the stored token, and
     * its subscription joins subscriptions so onDestroy can cancel it.
     */
    private void loadRoundData(String lottIds, String rik_level, String sss, String page, final String s) {
        List<GetRoundDataRequest_Model.AttributesBean> attributesBeen = new ArrayList<>();
        attributesBeen.add(new GetRoundDataRequest_Model.AttributesBean("LOTTID", lottIds));
        // RISK_LEVEL is dropped when the lottery id is "1", the id rb2 selects. Example: lottId
        // "1" with selectedType 3 sends only LOTTID and MATCH_LIST.
        if (!lottIds.equals("1")) {
            attributesBeen.add(new GetRoundDataRequest_Model.AttributesBean("RISK_LEVEL", rik_level));
        }
        attributesBeen.add(new GetRoundDataRequest_Model.AttributesBean("MATCH_LIST", sss));
        GetRoundDataRequest_Model getRoundDataRequestModel = new GetRoundDataRequest_Model(attributesBeen, page, "6",SharedPreferencesUtils.getString2(this,"token"));
        subscriptions.add(Retrofit_RequestUtils.getApiService()
                .searchRoundData(getRoundDataRequestModel).compose(new Transformers())
                .subscribe(new Subscriber<GetRoundDataResponse_Model>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Failures leave the list as it was. A failed load-more puts the footer at
                    // ERROR so the next onLoadMore can retry the same page.
                    @Override
                    public void onError(Throwable e) {
                        if ("onLoadMore".equals(s)) {
                            pageIndex--;
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                        }
                    }

                    @Override
                    public void onNext(GetRoundDataResponse_Model getRoundDataResponseModel) {
                        // errcode "0" marks success. Any other code shows errmsg as a toast and
                        // leaves the list and footer unchanged.
                        if (getRoundDataResponseModel.errcode.equals("0")) {
                            applyRoundData(getRoundDataResponseModel.data, s);
                        } else {
                            Toast.makeText(RoundDetails_Activity.this, getRoundDataResponseModel.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }


                })
        );
    }

    /**
     * In onRefresh mode the list is replaced. In onLoadMore mode the page is appended, or the end
     * is marked. A null data object sets THE_END in either mode.
     */
    private void applyRoundData(GetRoundDataResponse_Model.DataBean dataBean, String s) {
        if (dataBean != null) {
            if ("onRefresh".equals(s)) {
                // products keeps a copy of the latest first page. The adapter is given
                // dataBean.products itself, and later pages are appended to that list through
                // addProducts.
                products.clear();
                products.addAll(dataBean.products);
                // s is onRefresh inside this branch, so the else path runs: each refresh builds a
                // new adapter and sets it on the list.
                if ("onLoadMore".equals(s) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new RoundDetails_Adapter(this, dataBean.products);
                    recyclerview.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(s)) {
                // A non-empty page hides the footer and appends its products. A null or empty page
                // sets THE_END.
                if (dataBean.products != null && dataBean.products.size() > 0) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addProducts(dataBean.products);
                } else {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onLoadMore() {
        // The load runs only when the footer reports gone-or-error and the list already has rows.
        // The footer goes to GONE and then LOADING in that order.
        if (loadMoreFooter.isGoneOrError() && adapter.getItemCount() > 0) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            // Raised before the request, for example from 1 to 2. onError lowers it again, so a
            // retry asks for page 2 again.
            pageIndex++;
            loadRoundData(lottId, selectedType + "", midValue, pageIndex + "", "onLoadMore");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The radio choices change request values without reloading; the new values apply on the
        // next refresh or load-more. rb3 and rb4 only mark themselves checked.
        switch (checkedId) {
            case R.id.rb1:
                rbFirst.setChecked(true);
                // rb1: lottery "6" with selectedType 3. All three tabs become clickable again and
                // tab three is highlighted.
                lottId="6";
                selectedType = 3;
                tabOneView.setClickable(true);
                tabTwoView.setClickable(true);
                tabThreeView.setClickable(true);
                tabThreeView.setBackgroundResource(R.drawable.round_white);
                tabTwoView.setBackgroundColor(Color.TRANSPARENT);
                tabOneView.setBackgroundColor(Color.TRANSPARENT);
                break;
            case R.id.rb2:
                rbSecond.setChecked(true);
                // rb2: lottery "1", for which loadRoundData drops RISK_LEVEL. Tab three turns gray
                // and every tab is made unclickable, so selectedType keeps whatever value it had.
                lottId="1";
                tabThreeView.setBackgroundResource(R.drawable.round_gray);
                tabTwoView.setBackgroundColor(Color.TRANSPARENT);
                tabOneView.setBackgroundColor(Color.TRANSPARENT);
                tabThreeView.setTextColor(Color.parseColor("#4686C3"));
                tabOneView.setTextColor(Color.TRANSPARENT);
                tabTwoView.setTextColor(Color.TRANSPARENT);
                tabOneView.setClickable(false);
                tabTwoView.setClickable(false);
                tabThreeView.setClickable(false);
                break;
            case R.id.rb3:
                rbThird.setChecked(true);
                break;
            case R.id.rb4:
                rbFourth.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_return:
                finish();
                break;
            case R.id.tv_select:
                // A refresh: the page goes back to 1, the footer is hidden and page 1 is requested
                // with the current lottId, selectedType and midValue.
                pageIndex = 1;
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                loadRoundData(lottId + "", selectedType + "", midValue, "1", "onRefresh");
                break;
            case R.id.tv_11:
                tabOneView.setBackgroundResource(R.drawable.round_white);
                tabTwoView.setBackgroundColor(Color.TRANSPARENT);
                tabThreeView.setBackgroundColor(Color.TRANSPARENT);
                // The tabs only set selectedType (1, 2 or 3) and the highlight; the list reloads
                // on the next refresh.
                selectedType = 1;
                tabOneView.setTextColor(Color.parseColor("#4686C3"));
                tabTwoView.setTextColor(Color.TRANSPARENT);
                tabThreeView.setTextColor(Color.TRANSPARENT);
                break;
            case R.id.tv_22:
                tabTwoView.setBackgroundResource(R.drawable.round_white);
                tabOneView.setBackgroundColor(Color.TRANSPARENT);
                tabThreeView.setBackgroundColor(Color.TRANSPARENT);
                selectedType = 2;
                tabTwoView.setTextColor(Color.parseColor("#4686C3"));
                tabOneView.setTextColor(Color.TRANSPARENT);
                tabThreeView.setTextColor(Color.TRANSPARENT);
                break;
            case R.id.tv_33:
                tabThreeView.setBackgroundResource(R.drawable.round_white);
                tabTwoView.setBackgroundColor(Color.TRANSPARENT);
                tabOneView.setBackgroundColor(Color.TRANSPARENT);
                selectedType = 3;
                tabThreeView.setTextColor(Color.parseColor("#4686C3"));
                tabOneView.setTextColor(Color.TRANSPARENT);
                tabTwoView.setTextColor(Color.TRANSPARENT);
                break;
            case R.id.select1:
                // select1 and select2 only swap which of the two has the gray background. No field
                // or request changes.
                firstSelectView.setBackgroundColor(Color.parseColor("#DCDCDC"));
                secondSelectView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
            case R.id.select2:
                secondSelectView.setBackgroundColor(Color.parseColor("#DCDCDC"));
                firstSelectView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }

    /**
     * Binds each product row. It holds the list it was built with, which grows through
     * addProducts. It is an inner class so it can reach the activity's resources, fragment manager
     * and startActivity.
     */
    public class RoundDetails_Adapter extends RecyclerView.Adapter  {
        public RoundDetails_Activity activity;
        public List<GetRoundDataResponse_Model.DataBean.ProductsBean> products;
        /**
         * drawable, hitRateText and oddsText are scratch values overwritten on each bind.
         */
        private Drawable drawable;
        private String hitRateText;
        private String oddsText;

        public RoundDetails_Adapter(RoundDetails_Activity roundDetails_activity, List<GetRoundDataResponse_Model.DataBean.ProductsBean> products) {
            activity = roundDetails_activity;
            this.products = products;
        }


        @Override
        public int getItemCount() {
            return products.size() == 0 ? 0 : products.size();
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType) {

            // The row is inflated without a parent view.
            View viewInflate = View.inflate(activity, R.layout.rounddetails_adapteritem, null);
            return new ViewHolder(viewInflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindHolder((ViewHolder) holder, position);
        }

        /**
         * Fills the row's grid with one cell per entry of a store's recentResult array.
         */
        private class GridViewAdapter extends BaseAdapter {
            public Activity activity;
            public String[] results;

            public GridViewAdapter(Activity activity, String[] recentResult) {
                this.activity = activity;
                this.results = recentResult;
            }

            @Override
            public int getCount() {
                return results.length > 0 ? results.length : 0;
            }

            @Override
            public Object getItem(int position) {
                return results[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // A fresh cell view is inflated on every call instead of reusing the view passed
                // in.
                View itemView = View.inflate(activity, R.layout.item_allone, null);
                ImageView ivAll = (ImageView) itemView.findViewById(R.id.iv);
                // "1" shows the success image. "0" and any other value show the lose image.
                if (results[i].equals("0")) {
                    ivAll.setImageResource(R.drawable.img_details_lose);
                } else if (results[i].equals("1")) {
                    ivAll.setImageResource(R.drawable.img_details_sucess);
                } else {
                    ivAll.setImageResource(R.drawable.img_details_lose);
                }
                return itemView;
            }

        }


        /**
         * Fills one row from products.get(position). Store stats are filled when storeInfo exists.
         * Then odds, lottery icon and match count come from the attribute list, followed by price,
         * times, buy state and click handlers.
         */
        public void bindHolder(final ViewHolder holder, final int position) {
            DecimalFormat format = new DecimalFormat("0.00");
                if (products!=null&&products.get(position)!=null&&products.get(position).storeInfo!=null){
                // A totalNum of "0" skips the division. Float division by zero would give Infinity
                // or NaN rather than throw.
                if (products.get(position).storeInfo.totalNum.equals("0")) {
                    hitRateText = "命中率" + "0.00" + "%";
                } else {
                    // Example: redNum "3" and totalNum "4" give 3 / 4 * 100 = 75, shown as
                    // 命中率75.00%. The "0.00" format always keeps two decimals.
                    hitRateText = "命中率" + format.format(Float.parseFloat(products.get(position).storeInfo.redNum) / Float.parseFloat(products.get(position).storeInfo.totalNum) * 100) + "%";
                }
                // The span starts just past the last 率, so only the percentage is drawn at 18dp in
                // blue.
                int change = hitRateText.lastIndexOf("率");
                SpannableStringBuilder builders = new SpannableStringBuilder(hitRateText);
                builders.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.dpToPx(this.activity, 18)), change + 1, hitRateText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                builders.setSpan(new ForegroundColorSpan(Color.parseColor("#3872B2")), change + 1, hitRateText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.tvHitrate.setText(builders);
                // Example: totalNum 10, redNum 6, blackNum 3 and goNum 1 give 近10场 6红 3黑 1走.
                holder.tv_info.setText("近" + products.get(position).storeInfo.totalNum + "场" + " " + products.get(position).storeInfo.redNum + "红" + " " + products.get(position).storeInfo.blackNum + "黑" + " " + products.get(position).storeInfo.goNum + "走");
                holder.tvName.setText(products.get(position).storeInfo.name);
                GlideUtils.loadImageWithPlaceholder(activity, products.get(position).storeInfo.headImg, R.mipmap.ic_launcher, R.mipmap.ic_launcher, holder.tvImage);

        }
                // Each attribute is checked against the ODDS, LOTTID and MATCH_COUNT keys, and a
                // later match overwrites text set earlier.
                for (int i=0;i<products.get(position).attributes.size();i++){
                if (products.get(position)!=null&&products.get(position).attributes!=null&&products.get(position).attributes.get(i).value!=null&&products.get(position).attributes.get(i).key.equals("ODDS")){
                    if (!TextUtils.isEmpty(products.get(position).attributes.get(i).value)){
                        // Example: "2.5" becomes "2.50倍". A null value skips this branch, and an
                        // empty one gives 0.0倍.
                        oddsText = format.format(Float.parseFloat(products.get(position).attributes.get(i).value)) + "倍";
                    }else {
                        oddsText="0.0倍";
                    }
                    SpannableStringBuilder spannablePub = new SpannableStringBuilder(oddsText);
                    // Only the last character, the unit 倍, is shrunk to 12dp and grayed.
                    spannablePub.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.dpToPx(this.activity, 12)), oddsText.length()-1, oddsText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannablePub.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), oddsText.length()-1, oddsText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.tvProfit.setText(spannablePub);
                }else if (i == 0){
                    SpannableStringBuilder spannablePub = new SpannableStringBuilder("0.0倍");
                    spannablePub.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.dpToPx(this.activity, 12)), "0.0倍".length()-1, "0.0倍".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannablePub.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), "0.0倍".length()-1, "0.0倍".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.tvProfit.setText(spannablePub);

                }


                if (products.get(position)!=null&&products.get(position).attributes!=null&&products.get(position).attributes.get(i).value!=null&&products.get(position).attributes.get(i).key.equals("LOTTID")){
                    // LOTTID "6" shows the odds and tv_most with one icon. Any other value hides
                    // both with INVISIBLE, which keeps their space, and shows a different icon.
                    if (products.get(position).attributes.get(i).value.equals("6")) {
                        holder.tv_most.setVisibility(View.VISIBLE);
                        holder.tvProfit.setVisibility(View.VISIBLE);
                        drawable = getResources().getDrawable(R.drawable.img_details_class_jc);
                        // setCompoundDrawables draws with the drawable's existing bounds, so the
                        // bounds are set to its minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.tv_top.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        holder.tv_most.setVisibility(View.INVISIBLE);
                        holder.tvProfit.setVisibility(View.INVISIBLE);
                        drawable = getResources().getDrawable(R.drawable.img_expert_sfc);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.tv_top.setCompoundDrawables(drawable, null, null, null);

                    }
                }
                if (products.get(position)!=null&&products.get(position).attributes!=null&&products.get(position).attributes.get(i).value!=null&&products.get(position).attributes.get(i).key.equals("MATCH_COUNT")){
                    // Example: value "3" shows 包含3场.
                    holder.tv_top.setText("包含"+products.get(position).attributes.get(i).value+"场");
                }

            }

            // price is in hundredths and prints the way Java prints a double: 1500 gives ￥15.0元
            // and 1234 gives ￥12.34元.
            String priceText = "￥" + products.get(position).price / 100.0 + "元";
            SpannableStringBuilder spannablePrice = new SpannableStringBuilder(priceText);
            // The currency sign at index 0 and the unit in the last position are both set to 10dp.
            spannablePrice.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.dpToPx(this.activity, 10)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannablePrice.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.dpToPx(this.activity, 10)), priceText.length() - 1, priceText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvMoney.setText(spannablePrice);
            String endTimeText = "投注截止时间: " + " " + products.get(position).closingTime;
            SpannableStringBuilder spannableEndTime = new SpannableStringBuilder(endTimeText);
            // Index 7 is the first space after the 7-character label 投注截止时间:, so the label keeps
            // its color while the rest, including the time, turns gray.
            spannableEndTime.setSpan(new ForegroundColorSpan(Color.parseColor("#9B9B9B")), 7, endTimeText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvEndtime.setText(spannableEndTime);
            holder.tvTime.setText(products.get(position).openingTime + "发布");

            if (products.get(position).hasBought) {
                holder.tvBuy.setText("已购买");
            } else {
                holder.tvBuy.setText("点击购买");
            }

            // Both listeners use the position captured when the row was bound.
            holder.tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For an unbought product, a stored token opens the quick pay dialog for it,
                    // and no token leads to login. A bought product opens its detail page.
                    if (!products.get(position).hasBought) {
                        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString2(activity, "token"))) {
                            QuickPayDialogFragment quickPayDialogFragment = new QuickPayDialogFragment(RoundDetails_Activity.this,products.get(position).categoryId, products.get(position).storeId,
                                    products.get(position).productId, products.get(position).price);
                            quickPayDialogFragment.show(getSupportFragmentManager(), "hah");
                        } else {
                            ActivityExtraUtils.startActivityWithExtra(activity, "", "", LoginActivity.class);
                        }

                    } else {
                        Intent intent = new Intent(RoundDetails_Activity.this, ExpertDetails_Activity.class);
                        String productId = products.get(position).productId;
                        intent.putExtra("productId", productId);
                        intent.putExtra("storeId", products.get(position).storeId);
                        intent.putExtra("price", products.get(position).price);
                        intent.putExtra("categoryId", products.get(position).categoryId);
                        intent.putExtra("isPay", products.get(position).hasBought);
                        startActivity(intent);
                    }

                }
            });
            // The whole row opens the detail page whatever the purchase state, with the same
            // extras as the bought path of the buy button.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RoundDetails_Activity.this, ExpertDetails_Activity.class);
                    String productId = products.get(position).productId;
                    intent.putExtra("productId", productId);
                    intent.putExtra("storeId", products.get(position).storeId);
                    intent.putExtra("price", products.get(position).price);
                    intent.putExtra("categoryId", products.get(position).categoryId);
                    intent.putExtra("isPay", products.get(position).hasBought);
                    startActivity(intent);
                }
            });

            // When storeInfo is present, its recentResult feeds the grid.
            if (products.get(position).storeInfo != null) {
                holder.gridView.setAdapter(new GridViewAdapter(this.activity, products.get(position).storeInfo.recentResult));
            }
        }


        public void addProducts(List<GetRoundDataResponse_Model.DataBean.ProductsBean> getProducts) {
            // The new products are appended to the list the adapter was built with, then every row
            // is redrawn.
            products.addAll(getProducts);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createHolder(viewGroup, i);
        }

        /**
         * The fields are filled by ButterKnife.bind through the ViewBinding class and cleared by
         * its unbind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_image)
            ImageView tvImage;
            @BindView(R.id.tv_hitrate)
            TextView tvHitrate;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_profit)
            TextView tvProfit;
            @BindView(R.id.tv_endtime)
            TextView tvEndtime;
            @BindView(R.id.tv_money)
            TextView tvMoney;
            @BindView(R.id.gridView)
            MyGridView gridView;
            @BindView(R.id.tv_buy)
            TextView tvBuy;
            @BindView(R.id.tv_info)
            TextView tv_info;
            @BindView(R.id.tv_most)
            TextView tv_most;
            @BindView(R.id.tv_top)
            TextView tv_top;

            public ViewHolder(View inflate) {
                super(inflate);
                ButterKnife.bind(this, inflate);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) {
            // Unsubscribes pending requests so their callbacks no longer run after the activity is
            // destroyed.
            subscriptions.clear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the activity, including the first start after onCreate, reloads page 1
        // and replaces the adapter.
        pageIndex = 1;
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        loadRoundData(lottId, selectedType + "", midValue, "1", "onRefresh");
    }
}
