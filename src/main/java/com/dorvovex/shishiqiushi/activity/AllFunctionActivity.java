/*
 * Shows a paged list of purchasable plans from the server, filtered by the lottId and odds values
 * from the launching intent and changed through a header of radio buttons and tabs. onCreate binds
 * views, initViews builds the header and restores the filter state, and then requestProducts asks
 * for page 1. Its subscriber hands successful responses to loadProducts, which either replaces the
 * adapter on refresh or appends to it on load-more. The click, radio and load-more callbacks
 * change the shared fields lottId, odds, allFlag, pageIndex and lockedFlag before calling
 * requestProducts. AllFunction_Adapter formats each row.
 */
package com.dorvovex.shishiqiushi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.ProgramSelectionRequest_Model;
import com.dorvovex.shishiqiushi.bean.ProgramSelectionResponse_Model;
import com.dorvovex.shishiqiushi.fragment.LoadingDialogFragment;
import com.dorvovex.shishiqiushi.fragment.fragmentwebview.QuickPayDialogFragment;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.GlideUtils;
import com.dorvovex.shishiqiushi.utils.PhoneStatusUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex_common.extendedview.MyGridView;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class AllFunctionActivity extends BasicActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,OnLoadMoreListener {
    @BindView(R.id.tbv)
    TitleBarView tbv;
    private TextView tab11View;
    private TextView tab22View;
    private TextView tab33View;

    private AllFunction_Adapter adapter;
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    private LoadMoreFooterView loadMoreFooter;
    private String lottId;
    private String odds;
    private LoadingDialogFragment loadingDialog;
    private CompositeSubscription subscriptions;
    /**
     * Set true by the tv_all tap, and requests are then sent with no attribute filter. Every other
     * filter tap resets it, and onLoadMore passes it through so later pages keep the same mode.
     */
    public boolean allFlag = false;//是否切换全部按钮
    /**
     * Page number of the last page requested. Each filter tap resets it to 1, onLoadMore raises it
     * before the request, and onError lowers it again.
     */
    public int pageIndex = 1;
    /**
     * Receives a copy of the first page on each refresh. The rows are drawn from the adapter's own
     * list, which is the list load-more pages are appended to.
     */
    public List<ProgramSelectionResponse_Model.DataBean.ProductsBean> productList=new ArrayList<>();
    private TextView select1View;
    private TextView select2View;
    /**
     * True while lottId is "1". The odds tabs are then not clickable and tab 33 is shown gray, and
     * unlockOddsTabs reads this flag to restore the tabs.
     */
    public boolean lockedFlag=false;
    private View headView;


    /**
     * 加载全部专家列表
     *
     * @param dataBean
     */
    private void loadProducts(ProgramSelectionResponse_Model.DataBean dataBean,String type) {
        // A response without a products list changes nothing, so the footer stays in whatever
        // state onLoadMore set.
        if (dataBean.products != null) {
            if ("onRefresh".equals(type)) {
                productList.clear();
                productList.addAll(dataBean.products);
                // With type "onRefresh" the first test is true, so each refresh builds a new
                // adapter over the response's list and installs it, which puts the rows back to
                // page one.
                if (!"onLoadMore".equals(type)||adapter==null) {
                    adapter = new AllFunction_Adapter(AllFunctionActivity.this, dataBean.products);
                    iRecyclerView.setIAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }

            }else if ("onLoadMore".equals(type)) {
                // An empty page sets the footer to THE_END instead of appending. A non-empty page
                // hides the footer and appends its items to the current adapter.
                if (dataBean.products.size() > 0) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addProducts(dataBean.products);
                } else {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }

            }
        }
    }


    /**
     * 请求全部专家
     *
     * @param lottId
     * @param oddsZone
     */
    private void requestProducts(String lottId, String oddsZone, int page, final String type, boolean flag) {
        // Both onNext and onError dismiss this dialog.
        loadingDialog.showLoading();
        List<ProgramSelectionRequest_Model.AttributesBean> attributesBeanList = new ArrayList<>();
        // With flag false the request filters by LOTTID and, unless lottId is "1", also by
        // RISK_LEVEL set to the odds value. With flag true the list stays empty. For example,
        // lottId "2" with odds "3" sends LOTTID=2 and RISK_LEVEL=3, while lottId "1" sends only
        // LOTTID=1.
        if (!flag) {
            attributesBeanList.add(new ProgramSelectionRequest_Model.AttributesBean("LOTTID", lottId));
            if(!lottId.equals("1")){
               attributesBeanList.add(new ProgramSelectionRequest_Model.AttributesBean("RISK_LEVEL", oddsZone));
            }
        }

        Log.i("AAAAA", "参数1：" + lottId + "参数2：" + oddsZone + "参数3:");
        // The page number is sent as a string, and the token saved in SharedPreferences is
        // attached.
        ProgramSelectionRequest_Model model = new ProgramSelectionRequest_Model("6", "" + page, attributesBeanList, SharedPreferencesUtils.getString(this, "token"));
        System.out.println(model._client_os_version + "==========");
        System.out.println(model._client_type + "==========");
        System.out.println(model._client_version + "==========");

        // Adding the subscription to the composite lets onDestroy cancel it.
        subscriptions.add(
                Retrofit_RequestUtils.getService()
                        .searchProgramSelection(model)
                        .compose(new Transformers())
                        .subscribe(new Subscriber<ProgramSelectionResponse_Model>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the dialog is closed. A failed load-more steps
                                // pageIndex back and hides the footer so the page can be retried.
                                loadingDialog.dismissLoading();
                                if ("onLoadMore".equals(type)) {
                                    pageIndex--;
                                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                                }

                            }

                            @Override
                            public void onNext(ProgramSelectionResponse_Model model) {

                                loadingDialog.dismissLoading();
                                // Only errcode "0" updates the list. Any other code shows errmsg
                                // as a toast and leaves the list and pageIndex unchanged.
                                if (model.errcode.equals("0")) {
                                    loadProducts(model.data,type);
                                } else {
                                    Toast.makeText(AllFunctionActivity.this, model.errmsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
    }

    private void initViews() {
        // The subscriptions and the loading dialog must exist before onCreate calls
        // requestProducts.
        subscriptions = new CompositeSubscription();
        loadingDialog = new LoadingDialogFragment(getSupportFragmentManager());
        // Both filter values arrive from the intent as strings and are used directly by the switch
        // statements below.
        lottId = getIntent().getStringExtra("lottidValue");
        odds = getIntent().getStringExtra("oddsValue");
        // The filter controls live in a header view that is inflated here and added to the list,
        // so they scroll with the rows.
        headView = View.inflate(this,R.layout.allfunctionheadview,null);
        RadioGroup rg = (RadioGroup) headView.findViewById(R.id.rg);
        RadioButton rb1 = (RadioButton) headView.findViewById(R.id.rb1);
        RadioButton rb2 = (RadioButton) headView.findViewById(R.id.rb2);
        RadioButton rb3 = (RadioButton) headView.findViewById(R.id.rb3);
        RadioButton rb4 = (RadioButton) headView.findViewById(R.id.rb4);
        // The listener is registered before the lottId switch, so the setChecked calls there also
        // run onCheckedChanged, which sets lottId and the tab state again.
        rg.setOnCheckedChangeListener(this);

        TextView tvAllView = (TextView) headView.findViewById(R.id.tv_all);
        TextView tvScreenView = (TextView) headView.findViewById(R.id.tv_screen);
        tvAllView.setOnClickListener(this);
        tvScreenView.setOnClickListener(this);
        select1View = (TextView) headView.findViewById(R.id.select1);
        select2View = (TextView) headView.findViewById(R.id.select2);
        select1View.setOnClickListener(this);
        select2View.setOnClickListener(this);

        tab11View = (TextView) headView.findViewById(R.id.tv_11);
        tab22View = (TextView) headView.findViewById(R.id.tv_22);
        tab33View = (TextView) headView.findViewById(R.id.tv_33);
        tab11View.setOnClickListener(this);
        tab22View.setOnClickListener(this);
        tab33View.setOnClickListener(this);
        // Tab 22 starts selected, and the odds switch then moves the highlight to the tab matching
        // the intent value. The selected tab gets the white rounded background and blue text; the
        // others get a transparent background and transparent text.
        tab22View.setBackgroundResource(R.drawable.round_white);
        tab11View.setBackgroundColor(Color.TRANSPARENT);
        tab33View.setBackgroundColor(Color.TRANSPARENT);
        tab22View.setTextColor(Color.parseColor("#4686C3"));
        tab11View.setTextColor(Color.TRANSPARENT);
        tab33View.setTextColor(Color.TRANSPARENT);
        // An odds value other than "1", "2" or "3" leaves tab 22 highlighted while odds keeps the
        // intent value.
        switch (odds) {
            case "1":
                odds = "1";
                tab11View.setBackgroundResource(R.drawable.round_white);
                tab22View.setBackgroundColor(Color.TRANSPARENT);
                tab33View.setBackgroundColor(Color.TRANSPARENT);
                odds = "1";
                tab11View.setTextColor(Color.parseColor("#4686C3"));
                tab22View.setTextColor(Color.TRANSPARENT);
                tab33View.setTextColor(Color.TRANSPARENT);
                break;
            case "2":
                tab22View.setBackgroundResource(R.drawable.round_white);
                tab11View.setBackgroundColor(Color.TRANSPARENT);
                tab33View.setBackgroundColor(Color.TRANSPARENT);
                odds = "2";
                tab22View.setTextColor(Color.parseColor("#4686C3"));
                tab11View.setTextColor(Color.TRANSPARENT);
                tab33View.setTextColor(Color.TRANSPARENT);
                break;
            case "3":
                tab33View.setBackgroundResource(R.drawable.round_white);
                tab22View.setBackgroundColor(Color.TRANSPARENT);
                tab11View.setBackgroundColor(Color.TRANSPARENT);
                odds = "3";
                tab33View.setTextColor(Color.parseColor("#4686C3"));
                tab11View.setTextColor(Color.TRANSPARENT);
                tab22View.setTextColor(Color.TRANSPARENT);
                break;
            default:
                break;


        }
        // Maps lottId to a radio button: "6" to rb1, "1" to rb2, "2" to rb3 and "3" to rb4. The
        // "1" case also locks the odds tabs and grays tab 33.
        switch (lottId) {
            case "6":
                rb1.setChecked(true);
                tab11View.setClickable(true);
                tab22View.setClickable(true);
                tab33View.setClickable(true);
                break;
            case "1":
                rb2.setChecked(true);
                lockedFlag=true;
                tab33View.setBackgroundResource(R.drawable.round_gray);
                tab22View.setBackgroundColor(Color.TRANSPARENT);
                tab11View.setBackgroundColor(Color.TRANSPARENT);
                tab11View.setClickable(false);
                tab22View.setClickable(false);
                tab33View.setClickable(false);
                break;
            case "2":
                rb3.setChecked(true);
                break;
            case "3":
                rb4.setChecked(true);
                break;
            default:
                break;

        }
        // The footer is read from the list here so that loadProducts, onLoadMore and the click
        // handlers can set its status.
        loadMoreFooter= (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        iRecyclerView.addHeaderView(headView);

        iRecyclerView.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(layoutManager);
        iRecyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore() {
        // Skips the request while the footer reports it cannot load more or the list is empty.
        // pageIndex is raised first, so from page 1 this asks for page 2, and a failed request
        // lowers it back.
        if (loadMoreFooter.canLoadMore() && adapter.getItemCount() > 0) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            pageIndex++;
            requestProducts(""+lottId, "" + odds, pageIndex, "onLoadMore",allFlag);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        // Each button sets lottId but sends no request. The list changes only after tv_screen,
        // tv_all, select1 or select2 is tapped.
        switch (i) {
            case R.id.rb1:
                // Clears the lock and makes all tabs clickable, and shows tab 33 white without
                // changing odds.
                lottId = "6";
                lockedFlag=false;
                tab11View.setClickable(true);
                tab22View.setClickable(true);
                tab33View.setClickable(true);
                tab33View.setBackgroundResource(R.drawable.round_white);
                tab22View.setBackgroundColor(Color.TRANSPARENT);
                tab11View.setBackgroundColor(Color.TRANSPARENT);

                break;
            case R.id.rb2:
                // Locks the odds tabs. Requests for lottId "1" omit RISK_LEVEL, so the tabs are
                // grayed and made unclickable.
                lottId = "1";
                lockedFlag=true;
                tab33View.setBackgroundResource(R.drawable.round_gray);
                tab22View.setBackgroundColor(Color.TRANSPARENT);
                tab11View.setBackgroundColor(Color.TRANSPARENT);
                tab33View.setTextColor(Color.parseColor("#4686C3"));
                tab11View.setTextColor(Color.TRANSPARENT);
                tab22View.setTextColor(Color.TRANSPARENT);
                tab11View.setClickable(false);
                tab22View.setClickable(false);
                tab33View.setClickable(false);

                break;
            case R.id.rb3:
                lottId = "2";
                unlockOddsTabs();
                break;
            case R.id.rb4:
                lottId = "3";
                unlockOddsTabs();
                break;
            default:
                break;

        }

    }

    /**
     * Runs when rb3 or rb4 is chosen. If the previous choice was the locked lottId "1", it resets
     * odds to "3", shows tab 33 white and makes the tabs clickable again. Otherwise odds and the
     * tabs stay as they were.
     */
    private void unlockOddsTabs() {
        if (lockedFlag) {
            lockedFlag = false;
            odds = "3";
            tab33View.setBackgroundResource(R.drawable.round_white);
            tab11View.setClickable(true);
            tab22View.setClickable(true);
            tab33View.setClickable(true);
        }
    }

    @Override
    public void onClick(View view) {
        // The three tab cases only change odds and the highlight. The remaining cases send the
        // request, and each one restarts at page 1 and hides the footer.
        switch (view.getId()) {
            case R.id.tv_11:
                tab11View.setBackgroundResource(R.drawable.round_white);
                tab22View.setBackgroundColor(Color.TRANSPARENT);
                tab33View.setBackgroundColor(Color.TRANSPARENT);
                odds = "1";
                tab11View.setTextColor(Color.parseColor("#4686C3"));
                tab22View.setTextColor(Color.TRANSPARENT);
                tab33View.setTextColor(Color.TRANSPARENT);
                break;
            case R.id.tv_22:
                tab22View.setBackgroundResource(R.drawable.round_white);
                tab11View.setBackgroundColor(Color.TRANSPARENT);
                tab33View.setBackgroundColor(Color.TRANSPARENT);
                odds = "2";
                tab22View.setTextColor(Color.parseColor("#4686C3"));
                tab11View.setTextColor(Color.TRANSPARENT);
                tab33View.setTextColor(Color.TRANSPARENT);
                break;
            case R.id.tv_33:
                tab33View.setBackgroundResource(R.drawable.round_white);
                tab22View.setBackgroundColor(Color.TRANSPARENT);
                tab11View.setBackgroundColor(Color.TRANSPARENT);
                odds = "3";
                tab33View.setTextColor(Color.parseColor("#4686C3"));
                tab11View.setTextColor(Color.TRANSPARENT);
                tab22View.setTextColor(Color.TRANSPARENT);
                break;
            case R.id.tv_screen:

                // tv_screen requests the filtered list with the current lottId and odds.
                allFlag=false;
                pageIndex = 1;
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                requestProducts(lottId, "" + odds, 1, "onRefresh",allFlag);


                break;
            case R.id.tv_all:
                // tv_all drops the filter. With allFlag true, requestProducts sends no attributes,
                // and later pages keep that mode.
                allFlag=true;
                pageIndex = 1;
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                requestProducts(lottId, "" + odds, 1, "onRefresh",allFlag);
                break;
            case R.id.select1:
                // select1 and select2 swap a gray highlight between themselves and send the same
                // filtered refresh. The selection itself is not passed to requestProducts.
                select1View.setBackgroundColor(Color.parseColor("#DCDCDC"));
                select2View.setBackgroundColor(0xFFFFFFFF);
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                pageIndex = 1;
                allFlag=false;
                requestProducts(lottId, "" + odds, 1, "onRefresh",allFlag);
                break;
            case R.id.select2:
                allFlag=false;
                select2View.setBackgroundColor(Color.parseColor("#DCDCDC"));
                select1View.setBackgroundColor(0xFFFFFFFF);
                pageIndex = 1;
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                requestProducts(""+lottId, "" + odds, 1, "onRefresh",allFlag);
                break;

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_function);
        // Views must be bound before the title is set and before initViews reads iRecyclerView.
        ButterKnife.bind(this);
        tbv.setTitle("方案");
        initViews();
        // The first page is always requested with the filter, regardless of allFlag.
        requestProducts(lottId, "" + odds, 1, "onRefresh",false);
        Log.i("AAAAA", "参数1：" + lottId + "参数2：" + odds + "参数3:");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the composite unsubscribes pending requests, so their callbacks no longer run
        // against the destroyed activity.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    /**
     * An inner, non-static adapter, so its click handlers can start activities and show dialogs
     * through the enclosing activity. It keeps the list it was built with and appends load-more
     * pages to that list.
     */
    public class AllFunction_Adapter extends RecyclerView.Adapter {
        public List<ProgramSelectionResponse_Model.DataBean.ProductsBean> products;
        public Context context;
        /**
         * Scratch fields reused across bindItemView calls; each bind overwrites them before use.
         */
        private String hitRateText;
        private Drawable iconDrawable;
        private String oddsText;
        public AllFunction_Adapter(Context context, List<ProgramSelectionResponse_Model.DataBean.ProductsBean> products) {
            this.context = context;
            this.products = products;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_image)
            CircleImageView tvImage;
            @BindView(R.id.tv_name)
            TextView tvName;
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
            @BindView(R.id.tv_buy)
            TextView tvBuy;
            @BindView(R.id.tv_info)
            TextView tv_info;
            @BindView(R.id.tv_most)
            TextView tv_most;
            @BindView(R.id.tv_top)
            TextView tv_top;
            @BindView(R.id.gridView)
            MyGridView gridView;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public int getItemCount() {
            return products.size() >= 0 ? products.size() : 0;
        }

        public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

            // The row is inflated without a parent, so the parent argument goes unused.
            View view = View.inflate(context, R.layout.rounddetails_adapteritem, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemView((AllFunction_Adapter.ViewHolder) holder, position);

        }

        public void bindItemView(final ViewHolder holder, final int position) {
            // Both the hit rate and the odds are formatted with two decimals.
            final DecimalFormat decimalFormat = new DecimalFormat("0.00");

            // The hit rate, record, name and avatar are set only when the product and its
            // storeInfo exist. A totalNum of "0", or an empty redNum or totalNum, shows 0.00%.
            // Otherwise the rate is redNum / totalNum * 100, so "3" and "4" give 75.00%.
            if (products != null && products.get(position) != null && products.get(position).storeInfo != null) {
                if ("0".equals(products.get(position).storeInfo.totalNum)) {
                    hitRateText = "命中率" + "0.00%";
                } else if(TextUtils.isEmpty(products.get(position).storeInfo.redNum)||TextUtils.isEmpty(products.get(position).storeInfo.totalNum)){
                    hitRateText = "命中率" + "0.00%";
                }else{
                    hitRateText = "命中率" + decimalFormat.format(Float.parseFloat(products.get(position).storeInfo.redNum)
                            / Float.parseFloat(products.get(position).storeInfo.totalNum) * 100) + "%";
                }
                // The spans start after the last 率, so only the percentage is enlarged and
                // colored.
                int num = hitRateText.lastIndexOf("率");
                SpannableStringBuilder builder1 = new SpannableStringBuilder(hitRateText);
                builder1.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.toPixels(context, 18)), num + 1, hitRateText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#3872B2")), num + 1, hitRateText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.tvHitrate.setText(builder1);
                // Shows the four counts exactly as received, without parsing: total games first,
                // then the red, black and go counts.
                holder.tv_info.setText("近" + products.get(position).storeInfo.totalNum + "场 " + products.get(position).storeInfo.redNum + "红 " + products.get(position).storeInfo.blackNum + "黑 " + products.get(position).storeInfo.goNum + "走");
                holder.tvName.setText(products.get(position).storeInfo.name);
                //加载头像
                GlideUtils.loadImage(context, products.get(position).storeInfo.headImg, R.mipmap.ic_launcher, R.mipmap.ic_launcher, holder.tvImage);
            }
            // price is divided by 100.0, so 1280 appears as 12.8. The first and last characters,
            // the currency sign and the unit, are drawn smaller.
            String money = "￥" + products.get(position).price / 100.0 + "元";
            SpannableStringBuilder builder1 = new SpannableStringBuilder(money);
            builder1.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.toPixels(context, 10)), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder1.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.toPixels(context, 10)), money.length() - 1, money.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvMoney.setText(builder1);
            String endtime = "投注截止时间:  " + products.get(position).closingTime;
            SpannableStringBuilder span = new SpannableStringBuilder(endtime);
            // Index 7 is just past the label and colon, so the gray color covers the two spaces
            // and the closing time.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#9B9B9B")), 7, endtime.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvEndtime.setText(span);
            holder.tvTime.setText("" + products.get(position).openingTime + "发布");
            // The button text reflects hasBought at bind time.
            if (products.get(position).hasBought) {
                holder.tvBuy.setText("已购买");
            } else {
                holder.tvBuy.setText("点击购买");
            }


            // The listeners capture the position passed to this bind and read the product from the
            // list again when tapped.
            holder.tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // For an unbought plan, a saved token opens a QuickPayDialogFragment with the
                    // product's category, store and product ids and its price; without a token,
                    // the login screen opens. For a bought plan, the details screen opens, as a
                    // tap on the row does.
                    if (!products.get(position).hasBought) {
                        if(!TextUtils.isEmpty(SharedPreferencesUtils.getString(context,"token"))){
                            QuickPayDialogFragment fragment = new QuickPayDialogFragment(AllFunctionActivity.this,products.get(position).categoryId,products.get(position).storeId,products.get(position).productId,products.get(position).price);
                            fragment.show(getSupportFragmentManager(),"hah");
                        }else {
                            ActivityExtraUtils.startActivity((Activity)context,"","",LoginActivity.class);
                        }


                    } else {

                        Intent intent=new Intent(AllFunctionActivity.this, ExpertDetails_Activity.class);
                        intent.putExtra("productId",products.get(position).productId);
                        intent.putExtra("storeId",products.get(position).storeId);
                        intent.putExtra("price",products.get(position).price);
                        intent.putExtra("categoryId",products.get(position).categoryId);
                        intent.putExtra("isPay",products.get(position).hasBought);
                        startActivity(intent);

                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(AllFunctionActivity.this, ExpertDetails_Activity.class);
                    intent.putExtra("productId",products.get(position).productId);
                    intent.putExtra("storeId",products.get(position).storeId);
                    intent.putExtra("price",products.get(position).price);
                    intent.putExtra("categoryId",products.get(position).categoryId);
                    intent.putExtra("isPay",products.get(position).hasBought);
                    startActivity(intent);
                }
            });
            // Scans the product's attributes for the ODDS, LOTTID and MATCH_COUNT keys. The checks
            // are independent, so one pass sets the profit text, the icon and visibility, and the
            // match count text.
            for (int i = 0; i < products.get(position).attributes.size(); i++) {

                if (products.get(position) != null && products.get(position).attributes != null && products.get(position).attributes.get(i).value != null && products.get(position).attributes.get(i).key.equals("ODDS")) {
                    if (!TextUtils.isEmpty(products.get(position).attributes.get(i).value)) {
                        // A value such as "2.5" becomes 2.50 followed by the unit, and the final
                        // unit character is drawn smaller and gray.
                        oddsText = decimalFormat.format(Float.parseFloat(products.get(position).attributes.get(i).value)) + "倍";
                    } else {
                        oddsText = "0.0倍";
                    }
                    SpannableStringBuilder span1 = new SpannableStringBuilder(oddsText);
                    span1.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.toPixels(context, 12)), oddsText.length() - 1, oddsText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    span1.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), oddsText.length() - 1, oddsText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    holder.tvProfit.setText(span1);
                } else if (i == 0) {
                    SpannableStringBuilder span1 = new SpannableStringBuilder("0.0倍");
                    span1.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.toPixels(context, 12)), "0.0倍".length() - 1, "0.0倍".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    span1.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), "0.0倍".length() - 1, "0.0倍".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    holder.tvProfit.setText(span1);
                }


                if (products.get(position) != null && products.get(position).attributes != null && products.get(position).attributes.get(i).value != null && products.get(position).attributes.get(i).key.equals("LOTTID")) {

                    // LOTTID "6" shows one icon with tv_most and tvProfit visible. Any other value
                    // shows a different icon and hides those two views, which keep their layout
                    // space because they are INVISIBLE.
                    if (products.get(position).attributes.get(i).value.equals("6")) {
                        iconDrawable = getResources().getDrawable(R.drawable.img_details_class_jc);
                        // setCompoundDrawables draws nothing unless the drawable has bounds, so
                        // bounds are set to its minimum size first.
                        iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                        holder.tv_top.setCompoundDrawables(iconDrawable, null, null, null);
                        holder.tv_most.setVisibility(View.VISIBLE);
                        holder.tvProfit.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_most.setVisibility(View.INVISIBLE);
                        holder.tvProfit.setVisibility(View.INVISIBLE);
                        iconDrawable = getResources().getDrawable(R.drawable.img_expert_sfc);
                        iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                        holder.tv_top.setCompoundDrawables(iconDrawable, null, null, null);
                    }
                }

                if (products.get(position) != null && products.get(position).attributes != null && products.get(position).attributes.get(i).value != null && products.get(position).attributes.get(i).key.equals("MATCH_COUNT")) {

                    holder.tv_top.setText("包含" + products.get(position).attributes.get(i).value + "场");

                }

            }
            // Each row gets a new grid adapter over its recent results. When the array is null,
            // the grid keeps whatever adapter it already had.
            if (products.get(position).storeInfo.recentResult != null) {
                GridViewAdapter adapter = new GridViewAdapter(context, products.get(position).storeInfo.recentResult);
                holder.gridView.setAdapter(adapter);
            }

        }

        /**
         * Feeds the row's grid one icon per recent result.
         */
        private class GridViewAdapter extends BaseAdapter {
            public String[] results;
            public Context context;

            public GridViewAdapter(Context context, String[] results) {
                this.context = context;
                this.results = results;

            }

            @Override
            public int getCount() {
                return results.length > 0 ? results.length : 0;
            }

            @Override
            public Object getItem(int i) {
                return results[i];
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder2 viewHolder2;
                View convertview;
                // Recycles the cell: a new cell stores its ViewHolder2 as its tag, and a reused
                // cell reads it back, which avoids calling findViewById on every call.
                if (view == null) {
                    viewHolder2 = new ViewHolder2();
                    convertview = View.inflate(context, R.layout.item_allone, null);
                    viewHolder2.imageView = (ImageView) convertview.findViewById(R.id.iv);
                    convertview.setTag(viewHolder2);

                } else {
                    convertview = view;
                    viewHolder2 = (ViewHolder2) convertview.getTag();
                }

                // "1" shows the success icon; "0" and any other value show the lose icon.
                if (results[i].equals("0")) {
                    viewHolder2.imageView.setImageResource(R.drawable.img_details_lose);
                } else if (results[i].equals("1")) {
                    viewHolder2.imageView.setImageResource(R.drawable.img_details_sucess);
                } else {
                    viewHolder2.imageView.setImageResource(R.drawable.img_details_lose);
                }
                return convertview;
            }


        }

        /**
         * 添加更多方案
         */
        public void addProducts(List<ProgramSelectionResponse_Model.DataBean.ProductsBean> moreProducts) {
            // Appends to the list the adapter was built with, then redraws all rows.
            this.products.addAll(moreProducts);
            notifyDataSetChanged();
        }

    }

    /**
     * Holds the icon view of one grid cell; GridViewAdapter stores it as the cell's tag.
     */
    private static class ViewHolder2 {
        private ImageView imageView;
    }
}
