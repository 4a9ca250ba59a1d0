/*
 * Shows the details of one plan before the user follows it as an order, then submits that order.
 * onCreate reads the plan fields from the launching Intent, fills the fixed labels, and starts two
 * requests: one for the store's contact details and one for the product details. The
 * product-details response is turned into one display row per match for the RecyclerView. A store
 * chosen in ChooseLotteryStoreActivity comes back through onActivityResult and is kept in fields.
 * Those fields, together with the Intent fields, make up the saveIndent request sent from the
 * tv_gendan click.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.activity.WebViewActivity;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.IndentResponseModel;
import com.dorvovex.shishiqiushi.bean.MainProgrammeDetailsResponse_Model;
import com.dorvovex.shishiqiushi.bean.MatchListModel;
import com.dorvovex.shishiqiushi.bean.MyQQWECHATDetailResponse;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.ExpandLayout;
import com.dorvovex.shishiqiushi.view.SpacesItemDecoration;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;

/**
 * Screen state lives in plain fields: the Intent values are set once in onCreate, the store fields
 * are set by the picker result, and both are read when the order is submitted.
 */
public class OrderNumberDetailActivity extends BasicActivity {

    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.ondi_paysty)
    OrderNumberDetailItemView ondiPaysty;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ondi_qq)
    OrderNumberDetailItemView ondiQq;
    @BindView(R.id.ondi_weichat)
    OrderNumberDetailItemView ondiWeichat;
    @BindView(R.id.ondi_phone)
    OrderNumberDetailItemView ondiPhone;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.expandLayout)
    ExpandLayout expandLayout;
    @BindView(R.id.recyclerview)
    RecyclerView iRecyclerView;
    @BindView(R.id.ondi_duijiang)
    OrderNumberDetailItemView ondiDuijiang;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ondi_selectcaidian)
    OrderNumberDetailItemView ondiSelectcaidian;
    @BindView(R.id.ondi_gendanren)
    OrderNumberDetailItemView ondiGendanren;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_gendan)
    TextView tvGendan;


    /**
     * 动态列表数据
     */
    private MatchListModel[] matchList;
    /**
     * Raw list parsed from the ADV_LIST attribute. Each element is read as a Gson LinkedTreeMap of
     * option keys to values, and is matched by index to the entry of matchList at the same
     * position.
     */
    private List advList;


    /**
     * Created in onCreate before loadProductDetails runs, because bindProductDetails needs it to
     * parse the attribute JSON.
     */
    private Gson gson;
    /**
     * These are copied from the launching Intent in onCreate. A missing extra leaves the field
     * null, and it is then sent as null in the saveIndent parameters.
     */
    private String productId;
    private String planId;
    private String issue;
    private String stage;
    private String reopen;
    private String principal;
    private String profit;
    /**
     * Set from the product response before bindProductDetails runs; that method reads visible and
     * visibleType from this field rather than from its argument.
     */
    private MainProgrammeDetailsResponse_Model productDetails;
    /**
     * These stay null until the store picker returns RESULT_OK for request 10085. Submission and
     * the status-screen extras read them as they are at click time.
     */
    private String shopId;
    private String storeName;
    private String shopkeeperWeixin;
    private String shopkeeperAlipay;
    private String contactQq;
    private String contactWeiChat;
    private String contactPhone;
    private String multiple;


    /**
     * Requests the store information with the common headers, categoryId "0001" and the saved
     * token. On errcode "0" with non-null data and store, it fills the phone, QQ and WeChat rows.
     * Otherwise it shows errmsg in a toast. Request errors reach onError, which does nothing, so
     * the rows keep their previous text.
     */
    private void loadStoreContacts() {
        ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("categoryId", "0001");
        params.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));

        // The subscription is handed to the base class through addToCompositeSubscription. The
        // Transformers instance is applied to the request before subscribing.
        addToCompositeSubscription(
                Retrofit_RequestUtils.getApiService().getStoreInfo(params)
                        .compose(new Transformers())
                        .subscribe(new Subscriber<MyQQWECHATDetailResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                            }

                            @Override
                            public void onNext(MyQQWECHATDetailResponse myQQWECHATDetailResponse) {
                                if ("0".equals(myQQWECHATDetailResponse.errcode) && myQQWECHATDetailResponse.data != null && myQQWECHATDetailResponse.data.store != null) {
                                    // An empty or null contact value is replaced by the prompt to
                                    // set it in the contact settings, so the row never shows a
                                    // blank.
                                    ondiPhone.setTv2(!TextUtils.isEmpty(myQQWECHATDetailResponse.data.store.contactPhone) ? myQQWECHATDetailResponse.data.store.contactPhone : "请在联系方式中设置添加");
                                    ondiQq.setTv2(!TextUtils.isEmpty(myQQWECHATDetailResponse.data.store.contactQq) ? myQQWECHATDetailResponse.data.store.contactQq : "请在联系方式中设置添加");
                                    ondiWeichat.setTv2(!TextUtils.isEmpty(myQQWECHATDetailResponse.data.store.contactWechat) ? myQQWECHATDetailResponse.data.store.contactWechat : "请在联系方式中设置添加");

                                } else {
                                    Toast.makeText(OrderNumberDetailActivity.this, "" + myQQWECHATDetailResponse.errmsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));

    }

    /**
     * Builds matchList from the MATCH_LIST attribute and advList from the ADV_LIST attribute; if a
     * key repeats, the last one wins. Each match gets an SPF triple and an RQSPF triple, each cell
     * flagged by whether that match's ADV_LIST map has the key. After those come the BF, BQC and
     * JQS cells, which are taken only from the ADV_LIST map. Both loops index advList by match
     * position, so the two lists are expected to have the same length.
     */
    private void bindProductDetails(MainProgrammeDetailsResponse_Model.DataBean model) {
        String contactQq = model.product.storeInfo.contactQq;
        String contactPhone = model.product.storeInfo.contactPhone;
        String contactWechat = model.product.storeInfo.contactWechat;
        String storeName = model.product.storeInfo.name;
        String headImg = model.product.storeInfo.headImg;
        for (int i = 0; i < model.product.attributes.size(); i++) {
            if ("MATCH_LIST".equals(model.product.attributes.get(i).key)) {
                matchList = gson.fromJson(model.product.attributes.get(i).value, MatchListModel[].class);
            }
            if ("ADV_LIST".equals(model.product.attributes.get(i).key)) {
                advList = gson.fromJson(model.product.attributes.get(i).value, List.class);
            }
        }

        // Reused for each ADV_LIST map in the second loop.
        Set<Map.Entry> set;
        for (int i = 0; i < matchList.length; i++) {
            List<MatchListModel.ContentDisPlay> contentDisPlays = new ArrayList<>();
            // If any one of the three SPF values is present, all three cells are added. For
            // example, with only SPF_SP3 = "1.8", the row gets SP3 with "1.8" plus SP1 and SP0
            // with null values.
            if (matchList[i].SPF_SP3 != null || matchList[i].SPF_SP1 != null || matchList[i].SPF_SP0 != null) {
                contentDisPlays.add(new MatchListModel.ContentDisPlay("SPF_SP3", matchList[i].SPF_SP3,
                        ((LinkedTreeMap) advList.get(i)).containsKey("SPF_SP3")));
                contentDisPlays.add(new MatchListModel.ContentDisPlay("SPF_SP1", matchList[i].SPF_SP1,
                        ((LinkedTreeMap) advList.get(i)).containsKey("SPF_SP1")));
                contentDisPlays.add(new MatchListModel.ContentDisPlay("SPF_SP0", matchList[i].SPF_SP0,
                        ((LinkedTreeMap) advList.get(i)).containsKey("SPF_SP0")));
            }
            if (matchList[i].RQSPF_SP3 != null || matchList[i].RQSPF_SP1 != null || matchList[i].RQSPF_SP0 != null) {
                contentDisPlays.add(new MatchListModel.ContentDisPlay("RQSPF_SP3", matchList[i].RQSPF_SP3,
                        ((LinkedTreeMap) advList.get(i)).containsKey("RQSPF_SP3")));
                contentDisPlays.add(new MatchListModel.ContentDisPlay("RQSPF_SP1", matchList[i].RQSPF_SP1,
                        ((LinkedTreeMap) advList.get(i)).containsKey("RQSPF_SP1")));
                contentDisPlays.add(new MatchListModel.ContentDisPlay("RQSPF_SP0", matchList[i].RQSPF_SP0,
                        ((LinkedTreeMap) advList.get(i)).containsKey("RQSPF_SP0")));
            }
            // This assigns a fresh list, which the second loop then appends to. Running this loop
            // first is what lets the later addAll calls succeed.
            matchList[i].contentDisPlay = contentDisPlays;
        }
        // Within each group, cells follow the LinkedTreeMap iteration order, which is the order of
        // the keys in the ADV_LIST JSON. Every cell is flagged true because its key is present by
        // definition.
        for (int i = 0; i < advList.size(); i++) {
            set = ((LinkedTreeMap) advList.get(i)).entrySet();
            List<MatchListModel.ContentDisPlay> contentDisPlaysBF = new ArrayList<>();
            List<MatchListModel.ContentDisPlay> contentDisPlaysBQC = new ArrayList<>();
            List<MatchListModel.ContentDisPlay> contentDisPlaysJQS = new ArrayList<>();
            // Keys that match none of the three prefixes, such as the SPF keys, are skipped here;
            // they only served as flags in the first loop.
            for (final Map.Entry entry : set) {
                if (((String) entry.getKey()).startsWith("BF_SP")) {
                    contentDisPlaysBF.add(new MatchListModel.ContentDisPlay((String) entry.getKey(), (String) entry.getValue(), true));
                }
                if (((String) entry.getKey()).startsWith("JQS_SP")) {
                    contentDisPlaysJQS.add(new MatchListModel.ContentDisPlay((String) entry.getKey(), (String) entry.getValue(), true));
                }
                if (((String) entry.getKey()).startsWith("BQC_SP")) {
                    contentDisPlaysBQC.add(new MatchListModel.ContentDisPlay((String) entry.getKey(), (String) entry.getValue(), true));
                }
            }

            // Pad each group to a multiple of three cells
            if (contentDisPlaysBF.size() > 0) {
                // A worked example: 4 BF cells give 4 % 3 == 1, so two fillers flagged false are
                // added, making 6; 5 cells give 5 % 3 == 2, so one filler flagged true is added,
                // making 6. An empty group gets no fillers.
                if (contentDisPlaysBF.size() % 3 == 1) {
                    contentDisPlaysBF.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                    contentDisPlaysBF.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                } else if (contentDisPlaysBF.size() % 3 == 2) {
                    contentDisPlaysBF.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", true));
                }
            }
            if (contentDisPlaysBQC.size() > 0) {
                if (contentDisPlaysBQC.size() % 3 == 1) {
                    contentDisPlaysBQC.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                    contentDisPlaysBQC.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                } else if (contentDisPlaysBQC.size() % 3 == 2) {
                    contentDisPlaysBQC.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", true));
                }
            }
            if (contentDisPlaysJQS.size() > 0) {
                if (contentDisPlaysJQS.size() % 3 == 1) {
                    contentDisPlaysJQS.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                    contentDisPlaysJQS.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                } else if (contentDisPlaysJQS.size() % 3 == 2) {
                    contentDisPlaysJQS.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", true));
                }
            }
            // The SPF and RQSPF blocks each add exactly three cells, and every group is padded to
            // a multiple of three. As a result, each group appended here starts at an index that
            // is a multiple of three, so a three-column layout keeps the groups aligned.
            matchList[i].contentDisPlay.addAll(contentDisPlaysBF);
            matchList[i].contentDisPlay.addAll(contentDisPlaysBQC);
            matchList[i].contentDisPlay.addAll(contentDisPlaysJQS);
        }

        // Uses the productDetails field, which loadProductDetails assigns just before calling this
        // method.
        DocumentaryMaster_AllAdapter factoryAdapter = new DocumentaryMaster_AllAdapter(this, matchList, productDetails.data.product.visible, productDetails.data.product.visibleType);
        iRecyclerView.setAdapter(factoryAdapter);

    }

    /**
     * Fetches the plan product by id with the saved token. On errcode "0" it hands model.data to
     * bindProductDetails; otherwise it shows errmsg with "-1" appended in a toast. onError ignores
     * failures, so the list simply stays empty.
     */
    private void loadProductDetails(String productId) {
        ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
        addToCompositeSubscription(
                Retrofit_RequestUtils.getApiService().getMainProgrammeDetails(productId, params)
                        .compose(new Transformers())
                        .subscribe(new Subscriber<MainProgrammeDetailsResponse_Model>() {

                            @Override
                            public void onNext(MainProgrammeDetailsResponse_Model model) {
                                // This is assigned before the errcode check, so a failed response
                                // also replaces the stored model.
                                productDetails = model;
                                if ("0".equals(model.errcode)) {
                                    bindProductDetails(model.data);
                                } else {
                                    Toast.makeText(OrderNumberDetailActivity.this, model.errmsg + "-1", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }));

    }

    /**
     * Handles only the store-picker result: request code 10085 with RESULT_OK. In that case data
     * is read without a null check. The extra keys here, such as "contactQQ" and "contactWeiChat",
     * must match the ones the picker puts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10085:
                    shopId = data.getStringExtra("shopId");
                    storeName = data.getStringExtra("storeName");
                    shopkeeperAlipay = data.getStringExtra("shopkeeperAlipay");
                    shopkeeperWeixin = data.getStringExtra("shopkeeperWeixin");
                    contactQq = data.getStringExtra("contactQQ");
                    contactWeiChat = data.getStringExtra("contactWeiChat");
                    contactPhone = data.getStringExtra("contactPhone");

                    // Only the store name is shown on screen. The other values wait to be sent in
                    // the order request or passed to the status screen.
                    ondiSelectcaidian.setTv2(storeName);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind; otherwise the @BindView fields would
        // stay null.
        setContentView(R.layout.activity_order_number_deatil);
        ButterKnife.bind(this);
        gson = new Gson();

        /**
         * 初始化一些固定视图的Text
         */
        ondiQq.setTv1("QQ:");
        ondiWeichat.setTv1("微信号:");
        ondiPhone.setTv1("手机号:");
        // The user name is shortened to its first four characters. For example, "abcdefg" shows as
        // "abcd", while "ab" is shown unchanged.
        ondiGendanren.setTv1("跟单人：" + (SharedPreferencesUtils.getString2(this, "userName").length() >= 4 ? SharedPreferencesUtils.getString2(this, "userName").substring(0, 4) : SharedPreferencesUtils.getString2(this, "userName")));
        ondiGendanren.setTv2("  彩店将通以下方式，联系您");
        ondiGendanren.setContextLeft(getResources().getDrawable(R.drawable.icon_remind));

        ondiPaysty.setTv1("付款方式:");
        ondiPaysty.setTv2("确认彩店后，请联系店家付款");

        ondiDuijiang.setTv1("取票兑奖:");
        ondiDuijiang.setTv2("彩店代存彩票30天，可到店取票。兑奖可自行\n联系店主，店主代兑50000元以内的奖金");
        // Smaller text size for this row, whose second line is longer.
        ondiDuijiang.setTv2Size(12.0F);

        ondiSelectcaidian.setTv1("选择彩店");
        ondiSelectcaidian.setTv2("请选择您要出票的彩店   ");
        ondiSelectcaidian.setContextRight(getResources().getDrawable(R.drawable.img_details_entrance));


        // The list is set up with a vertical LinearLayoutManager. The adapter is attached later,
        // once the product details have arrived.
        iRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OrderNumberDetailActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(linearLayoutManager);

        //获取专家计划上传的数据
        multiple = getIntent().getStringExtra("multiple");
        productId = getIntent().getStringExtra("productId");
        planId = getIntent().getStringExtra("planId");
        issue = getIntent().getStringExtra("issue");
        stage = getIntent().getStringExtra("stage");
        reopen = getIntent().getStringExtra("reopen");
        tbv.setTitle("计划订单号-" + productId);
        tbv.setTextSize(14);

        // The agreement text is underlined with HTML; tapping it opens the agreement page through
        // onViewClicked.
        tvText1.setText(Html.fromHtml("<u>我已阅读并同意《实时球市服务协议》</u>"));


        principal = getIntent().getStringExtra("principal");
        profit = getIntent().getStringExtra("profit");


        String masterName = getIntent().getStringExtra("masterName");

        // The button text combines the master name, issue, stage and product id. Tapping the
        // button toggles expandLayout, which holds the match list.
        button.setText("竞彩足球" + masterName + "第" + issue + "期" + " 第" + stage + "轮" + " " + productId);

        // Two lines: principal on the first and profit on the second, each followed by the
        // currency unit.
        tvMoney.setText(principal + "元\n" + profit + "元");

        // Both requests start together and may finish in either order. This is acceptable because
        // each one writes only to its own views and fields.
        loadStoreContacts();
        loadProductDetails(productId);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * tv_text1 opens the agreement, button toggles the match list, tv_gendan submits the order,
     * and ondi_selectcaidian opens the store picker.
     */
    @OnClick({R.id.tv_text1, R.id.button, R.id.tv_gendan, R.id.ondi_selectcaidian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_text1:
                Intent i = new Intent(this, WebViewActivity.class);
                // The agreement page is loaded from the app's bundled assets.
                i.putExtra("url", "file:///android_asset/protocol.html");
                i.putExtra("title", "实时球市用户服务协议");
                startActivity(i);
                break;
            case R.id.button:
                // The arrow icon is swapped together with the visibility, so the icon always shows
                // the action the next tap will perform.
                if (expandLayout.getVisibility() == View.VISIBLE) {
                    button.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.btn_gdym_unfold), null);//更改右侧箭头
                    expandLayout.setVisibility(View.GONE);
                } else {
                    button.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.btn_gdym_fold), null);//更改右侧箭头
                    expandLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_gendan:
                // With no saved token, the login screen is opened instead, and nothing is
                // submitted.
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getString2(this, "token"))) {

                    // Submission requires the agreement checkbox to be checked; otherwise a toast
                    // asks the user to agree first.
                    if (checkbox.isChecked()) {
                        ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
                        params.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
                        params.put("planId", planId);
                        params.put("issue", issue);
                        params.put("stage", stage);
                        params.put("productId", productId);
                        params.put("multiple", multiple);
                        params.put("principal", principal);
                        params.put("shopId", shopId);
                        params.put("profit", profit);
                        params.put("reopen", reopen);
                        // params is final in effect, which lets onNext include the exact request
                        // fields in the error report.
                        addToCompositeSubscription(
                                Retrofit_RequestUtils.getApiService().saveIndent(params)
                                        .compose(new Transformers())
                                        .subscribe(new Subscriber<IndentResponseModel>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable throwable) {
                                                // Network or transform failures are shown only as a
                                                // toast of the throwable's message.
                                                Toast.makeText(OrderNumberDetailActivity.this, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onNext(IndentResponseModel model) {
                                                // On success, the order data, the amounts and the
                                                // store details chosen earlier are passed to the
                                                // status screen. This activity itself stays in the
                                                // back stack.
                                                if ("0".equals(model.errcode)) {
                                                    Intent i = new Intent(OrderNumberDetailActivity.this, DocumentaryStatusActivity.class);
                                                    i.putExtra("IndentData", model.data.data);
                                                    i.putExtra("productId", productId);
                                                    i.putExtra("inputmoney", principal);
                                                    i.putExtra("outputmoney", profit);
                                                    i.putExtra("contactQQ", contactQq);
                                                    i.putExtra("contactWeiChat", contactWeiChat);
                                                    i.putExtra("contactPhone", contactPhone);
                                                    i.putExtra("storeName", storeName);
                                                    i.putExtra("shopkeeperWeixin", shopkeeperWeixin);
                                                    i.putExtra("shopkeeperAlipay", shopkeeperAlipay);
                                                    i.putExtra("productId", productId);
                                                    startActivity(i);

                                                } else {
                                                    Toast.makeText(OrderNumberDetailActivity.this, model.errmsg, Toast.LENGTH_SHORT).show();
                                                    // A failed business result is reported with the
                                                    // "/plan/indent" path, the request parameters and
                                                    // the server message.
                                                    sendErrorInfo("/plan/indent", params.toString(), model.errmsg);
                                                }
                                            }
                                        }));
                    } else {
                        Toast.makeText(this, "请先同意服务协议", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    ActivityExtraUtils.startActivityWithExtra(this, "", "", LoginActivity.class);
                }
                break;

            case R.id.ondi_selectcaidian:

                Intent i1 = new Intent(this, ChooseLotteryStoreActivity.class);
                // Request code 10085 must match the case handled in onActivityResult, or the
                // chosen store will be ignored.
                startActivityForResult(i1, 10085);
                break;
        }
    }
}
