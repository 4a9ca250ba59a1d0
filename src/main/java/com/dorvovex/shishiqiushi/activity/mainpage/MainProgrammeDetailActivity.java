/*
 * Shows one plan, found by the productId intent extra, as a list of matches with a header above
 * and a footer below. onCreate builds those views, requestDetail fetches the product, and
 * bindProduct reads its key/value attributes into the header, the footer and this activity's
 * fields. bindProduct then builds the grid cells of every match and installs
 * MainProgrammeDetailActivity_AllAdapter, which gives each row a GridViewAdapter. The row adapter,
 * the detail-image click and the submit button all read state that bindProduct stored, such as
 * detailResponse, multiple, stakeAmount, indentFlag and the expert's contacts. Submitting either
 * fetches the user's own store and opens FollowPlanActivity, or shows the expert's contacts in
 * MainProgrammeDetailDialogFragment.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.FollowPlanActivity;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.activity.display.DisPlayActivity;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.MainProgrammeDetailsResponse_Model;
import com.dorvovex.shishiqiushi.bean.MatchListModel;
import com.dorvovex.shishiqiushi.bean.MyQQWECHATDetailResponse;
import com.dorvovex.shishiqiushi.bean.UserInfo;
import com.dorvovex.shishiqiushi.common.Constants;
import com.dorvovex.shishiqiushi.fragment.IKnowDialogFragment;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GlideUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex_common.extendedview.MyGridView;
import com.dorvovex_common.extendedview.RippleView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MainProgrammeDetailActivity extends BasicActivity {

    @BindView(R.id.btn_title_return)
    TextView btnTitleReturn;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_setting)
    TextView tvSetting;

    /**
     * bindProduct recolours and relabels this button when the product has isIndent 1, and its
     * click handler branches on the same flag.
     */
    @BindView(R.id.btn_submit)
    RippleView btnSubmit;
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    /**
     * The header and footer views are found once in initViews and filled later by bindProduct.
     */
    private ImageView storeImage;
    private TextView storeNameText;
    private TextView topText;
    private TextView midText;
    private TextView amountText;
    private TextView rateDescText;
    private TextView footDescribeText;
    private TextView visibleTypeText;
    private TextView rateText;
    private TextView stopText;
    private RelativeLayout stopLayout, rateLayout;
    private ImageView detailImage;
    private Gson gson;
    /**
     * Parsed from the MATCH_LIST attribute. Index i lines up with entry i of advList and with row
     * i of the row adapter.
     */
    private MatchListModel[] matchList;
    private String productId;
    private int indentFlag;//跟单标记
    private TextView playTypeText;
    /**
     * Parsed from MATCH_COUNT and used as the row adapter's item count, so it must not exceed
     * matchList.length.
     */
    private int matchCount;//场次
    /**
     * Set from ZHUSHU. For example, ZHUSHU 3 gives 6, and the follow action multiplies this by
     * multiple.
     */
    private int stakeAmount;//单倍金额（注数×2）
    private String contactQq;
    private String contactWechat;
    private String contactPhone;
    private String storeName;
    private String headImgUrl;
    /**
     * ticketCount and multiple are kept as raw strings, so whichever of ZHUSHU and MULTIPLE is
     * read second can compute the plan amount.
     */
    private String ticketCount;//注数
    private String multiple;//倍数
    /**
     * Stored whole so that the row adapter can read product.visible and product.visibleType for
     * every row.
     */
    private MainProgrammeDetailsResponse_Model detailResponse;
    /**
     * Gson turns each JSON object in ADV_LIST into a LinkedTreeMap, so entries are cast to that
     * type wherever they are read.
     */
    private List advList;
    private String closingTime;

    @OnClick({R.id.btn_title_return, R.id.tv_setting, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_return:
                finish();
                break;
            case R.id.tv_setting:
                // Opens LoginActivity when no userId is stored, and OneKeyScreenActivity
                // otherwise, passing the same four extras to either one.
                ActivityExtraUtils.startActivityWithFourExtras(MainProgrammeDetailActivity.this, "productIdValue", productId, "closingTime",
                        closingTime, "ZJMC", storeName, "ZJTX", headImgUrl, TextUtils.isEmpty(SharedPreferencesUtils.getString2(MainProgrammeDetailActivity.this, "userId")) ? LoginActivity.class : OneKeyScreenActivity.class);

                break;
            case R.id.btn_submit:
                // Every submit path needs a stored token. Without one, the user is sent to log in
                // and nothing else happens.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getString2(MainProgrammeDetailActivity.this, "token"))) {
                    ActivityExtraUtils.startActivityWithExtra(MainProgrammeDetailActivity.this, "", "", LoginActivity.class);
                    return;
                }

                // indentFlag comes from product.isIndent, so this branch only runs after the
                // details have loaded with isIndent 1.
                if (indentFlag == 1) {//跟单
                    ArrayMap<String, String> myQQWECHATHeadArrayMap = Retrofit_RequestUtils.getCommonHeaders();
                    // Besides the common headers, this request carries the category and the user's
                    // token.
                    myQQWECHATHeadArrayMap.put("categoryId", "0001");
                    myQQWECHATHeadArrayMap.put("accessToken", SharedPreferencesUtils.getString2(MainProgrammeDetailActivity.this, ("token")));
                    addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getStoreInfo(
                            myQQWECHATHeadArrayMap)
                            .compose(new Transformers())
                            .subscribe(new Subscriber<MyQQWECHATDetailResponse>() {
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(MyQQWECHATDetailResponse followDetailResponse_model) {
                                    // On errcode "0" the response data must hold a store; its
                                    // contacts describe the current user, unlike the expert's
                                    // contacts held in this activity.
                                    if ("0".equals(followDetailResponse_model.errcode)) {//请求成功
                                        UserInfo userInfo = new UserInfo();//我的联系方式
                                        userInfo.contactQq = followDetailResponse_model.data.store.contactQq;
                                        userInfo.contactWechat = followDetailResponse_model.data.store.contactWechat;
                                        userInfo.contactPhone = followDetailResponse_model.data.store.contactPhone;
                                        userInfo.name = followDetailResponse_model.data.store.name;

                                        UserInfo userInfo2 = new UserInfo();//专家的联系方式
                                        userInfo2.contactQq = MainProgrammeDetailActivity.this.contactQq;
                                        userInfo2.contactWechat = MainProgrammeDetailActivity.this.contactWechat;
                                        userInfo2.contactPhone = MainProgrammeDetailActivity.this.contactPhone;
                                        userInfo2.name = MainProgrammeDetailActivity.this.storeName;

                                        UserInfo planInfo = new UserInfo();//方案信息
                                        planInfo.productId = MainProgrammeDetailActivity.this.productId;
                                        // principal = multiple × stakeAmount. For example,
                                        // MULTIPLE 5 and ZHUSHU 3 give 5 × 6 = "30". The MULTIPLE
                                        // attribute must have been read, because parseInt fails on
                                        // null.
                                        planInfo.principal = Integer.parseInt(multiple) * stakeAmount + "";

                                        Gson gson = new Gson();
                                        // All three UserInfo objects are passed as JSON strings,
                                        // so FollowPlanActivity has to parse them back with Gson.
                                        ActivityExtraUtils.startActivityWithFourExtras(MainProgrammeDetailActivity.this, "productId", MainProgrammeDetailActivity.this.productId, "userInfo", gson.toJson(userInfo), "planInfo", gson.toJson(planInfo), "userInfo2", gson.toJson(userInfo2), FollowPlanActivity.class);
                                    } else {
                                        Toast.makeText(MainProgrammeDetailActivity.this, "" + followDetailResponse_model.errmsg, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onCompleted() {

                                }
                            }));
                } else {//不跟单
                    // The dialog is shown only when at least one of phone, QQ or WeChat is
                    // non-empty.
                    if (TextUtils.isEmpty(contactPhone) && TextUtils.isEmpty(contactQq) && TextUtils.isEmpty(contactWechat)) {
                        Toast.makeText(MainProgrammeDetailActivity.this, "专家未上传该联系方式", Toast.LENGTH_SHORT).show();
                    } else {
                        // The contacts go through the constructor, which also copies them into the
                        // fragment arguments.
                        new MainProgrammeDetailDialogFragment("1", contactPhone, contactQq, contactWechat).show(MainProgrammeDetailActivity.this.getSupportFragmentManager(), "MainProgrammeDetailDialogFragment");
                    }
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_programme_detail);
        // Views must be bound before initViews, because initViews adds the header and footer to
        // iRecyclerView.
        ButterKnife.bind(this);
        // gson is created before requestDetail because bindProduct parses MATCH_LIST and ADV_LIST
        // with it.
        gson = new Gson();
        productId = getIntent().getStringExtra("productId");
        toolbarTitle.setText("方案" + productId);
        // initViews runs before the request, so the header and footer views exist when bindProduct
        // writes to them.
        initViews();
        requestDetail(productId);

    }


    /**
     * Inflates the header and footer layouts, keeps their child views in fields for bindProduct,
     * and attaches both views to a vertical list.
     */
    private void initViews() {

        View headView = View.inflate(this, R.layout.mainprogrammedetailheadview, null);
        storeImage = headView.findViewById(R.id.iv_image);
        storeNameText = headView.findViewById(R.id.tv_name);
        topText = headView.findViewById(R.id.tv_top);
        midText = headView.findViewById(R.id.tv_mid);
        playTypeText = headView.findViewById(R.id.tv_buttom);
        amountText = headView.findViewById(R.id.tv2);
        rateDescText = headView.findViewById(R.id.tv3);


        View footView = View.inflate(this, R.layout.mainprogrammedetailfooterview, null);
        footDescribeText = footView.findViewById(R.id.tv_footdescribe);
        visibleTypeText = footView.findViewById(R.id.tv_f1);
        rateText = footView.findViewById(R.id.tv_rate);
        stopText = footView.findViewById(R.id.tv_stop);
        rateLayout = footView.findViewById(R.id.rl_rate);
        stopLayout = footView.findViewById(R.id.rl_stop);
        // detailImage stays without a listener until bindProduct sets one for the loaded product.
        detailImage = footView.findViewById(R.id.iv_detail);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(linearLayoutManager);
        iRecyclerView.addHeaderView(headView);
        iRecyclerView.addFooterView(footView);
    }


    /**
     * Fills the screen from one product. It loops over the key/value attributes and matches each
     * key on its own, so the order of the attributes decides which values are already known at
     * each step. After the loop it builds the grid cells of each match and installs the row
     * adapter.
     */
    private void bindProduct(MainProgrammeDetailsResponse_Model.DataBean detailsResponse_model) {
        storeNameText.setText(detailsResponse_model.product.storeInfo.name);
        GlideUtils.loadImage(MainProgrammeDetailActivity.this, storeImage, detailsResponse_model.product.storeInfo.headImg);
        // isIndent 1 turns submit into the follow action. Value 2 hides the rate and stop rows,
        // and any other value shows them.
        indentFlag = detailsResponse_model.product.isIndent;

        if (detailsResponse_model.product.isIndent == 1) {
            btnSubmit.setBackgroundColor(Color.parseColor("#FF6600"));
            btnSubmit.setText("一键跟单");
        }
        contactQq = detailsResponse_model.product.storeInfo.contactQq;//专家的联系方式
        contactPhone = detailsResponse_model.product.storeInfo.contactPhone;
        contactWechat = detailsResponse_model.product.storeInfo.contactWechat;
        storeName = detailsResponse_model.product.storeInfo.name;
        headImgUrl = detailsResponse_model.product.storeInfo.headImg;
        closingTime = detailsResponse_model.product.closingTime;
        String lottId;
        // A product without an ADV_LIST attribute shows its matches without advantage cells.
        advList = new ArrayList();
        for (int i = 0; i < detailsResponse_model.product.attributes.size(); i++) {
            if ("MATCH_COUNT".equals(detailsResponse_model.product.attributes.get(i).key)) {
                midText.setText(detailsResponse_model.product.attributes.get(i).value + "场");
                // MATCH_COUNT must be a plain integer string, because parseInt throws on anything
                // else.
                matchCount = Integer.parseInt(detailsResponse_model.product.attributes.get(i).value);
            }

            if ("PRODUCT_RATE".equals(detailsResponse_model.product.attributes.get(i).key)) {  //方案收益
                String product_rate = "方案收益率\n" + (detailsResponse_model.product.attributes.get(i).value != null ? detailsResponse_model.product.attributes.get(i).value : "暂无");
                // The red span starts just after "率", so it colours the line break and the value.
                // For example, "方案收益率\n12%" colours "\n12%", and a null value shows "暂无" in red.
                int end = product_rate.lastIndexOf("率");
                SpannableStringBuilder builder = new SpannableStringBuilder(product_rate);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ed5b4f"));
                builder.setSpan(redSpan, end + 1, product_rate.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                rateDescText.setText(builder);
            }
            if ("MULTIPLE".equals(detailsResponse_model.product.attributes.get(i).key)) {//倍数
                multiple = detailsResponse_model.product.attributes.get(i).value;
                // The amount is written only once both MULTIPLE and ZHUSHU are known; the ZHUSHU
                // branch below does the same when it comes second.
                if (!TextUtils.isEmpty(ticketCount)) {
                    // Amount = ticketCount × 2 × multiple. For example, ZHUSHU 3 and MULTIPLE 5
                    // give "方案金额\n30元", with "\n30元" in red.
                    String product_rate = "方案金额\n" + Integer.parseInt(ticketCount) * 2 * Integer.parseInt(multiple) + "元";
                    int end = product_rate.lastIndexOf("额");
                    SpannableStringBuilder builder = new SpannableStringBuilder(product_rate);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ed5b4f"));
                    builder.setSpan(redSpan, end + 1, product_rate.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    amountText.setText(builder);
                }

            }
            if ("PLAY_TYPE".equals(detailsResponse_model.product.attributes.get(i).key)) {//玩法
                String playType;
                StringBuilder stringBuilder = new StringBuilder();
                playType = detailsResponse_model.product.attributes.get(i).value;
                // Each pass type is tested with contains, so one value can add several labels. For
                // example, "2.1,3.1" yields "2串一 3串一 ".
                if (detailsResponse_model.product.attributes.get(i).value.contains("1.1"))
                    stringBuilder.append("单关 ");
                if (detailsResponse_model.product.attributes.get(i).value.contains("2.1"))
                    stringBuilder.append("2串一 ");
                if (detailsResponse_model.product.attributes.get(i).value.contains("3.1"))
                    stringBuilder.append("3串一 ");
                if (detailsResponse_model.product.attributes.get(i).value.contains("4.1"))
                    stringBuilder.append("4串一 ");
                if (detailsResponse_model.product.attributes.get(i).value.contains("5.1"))
                    stringBuilder.append("5串一 ");
                if (detailsResponse_model.product.attributes.get(i).value.contains("6.1"))
                    stringBuilder.append("6串一 ");

                // multiple is whatever MULTIPLE set earlier in the loop. For example, "2串一
                // [5倍]" has "[5倍]" coloured red from the "[" on.
                String playway = stringBuilder.toString() + "   " + "[" + multiple + "倍" + "]";//玩法
                int end = playway.lastIndexOf("[");
                SpannableStringBuilder builder = new SpannableStringBuilder(playway);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ed5b4f"));
                builder.setSpan(redSpan, end, playway.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                playTypeText.setText(builder);
            }
            if ("ZHUSHU".equals(detailsResponse_model.product.attributes.get(i).key)) {// 注数
                // ZHUSHU must parse as an integer. It sets both the single stake (×2) used by the
                // follow action and the raw count used for the amount.
                stakeAmount = 2 * Integer.parseInt(detailsResponse_model.product.attributes.get(i).value);
                ticketCount = detailsResponse_model.product.attributes.get(i).value;
                if (!TextUtils.isEmpty(multiple)) {
                    String product_rate = "方案金额\n" + Integer.parseInt(detailsResponse_model.product.attributes.get(i).value) * 2 * Integer.parseInt(multiple) + "元";
                    int end = product_rate.lastIndexOf("额");
                    SpannableStringBuilder builder = new SpannableStringBuilder(product_rate);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ed5b4f"));
                    builder.setSpan(redSpan, end + 1, product_rate.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    amountText.setText(builder);
                }

            }
            if ("LOTTID".equals(detailsResponse_model.product.attributes.get(i).key)) {//彩种
                // Only "6" maps to a label; any other lottery id clears the top text.
                switch (detailsResponse_model.product.attributes.get(i).value) {
                    case "6"://竞彩足球
                        lottId = "竞彩足球";
                        break;
                    default:
                        lottId = "";
                        break;
                }

                topText.setText(lottId);

            }
            if ("RECOMENDED_REASON".equals(detailsResponse_model.product.attributes.get(i).key)) {//推荐原因
                footDescribeText.setText(detailsResponse_model.product.attributes.get(i).value);
            }

            if ("RECOMENDED_REASON".equals(detailsResponse_model.product.attributes.get(i).key)) {//推荐原因
                footDescribeText.setText(detailsResponse_model.product.attributes.get(i).value);
            }

            if ("MATCH_LIST".equals(detailsResponse_model.product.attributes.get(i).key)) {//推荐内容
                // MATCH_LIST is a JSON array string, parsed into one MatchListModel per match.
                matchList = gson.fromJson(detailsResponse_model.product.attributes.get(i).value, MatchListModel[].class);
            }
            if ("ADV_LIST".equals(detailsResponse_model.product.attributes.get(i).key)) {//投注选项优势
                advList = gson.fromJson(detailsResponse_model.product.attributes.get(i).value, List.class);
            }
            // This block uses only product fields and indentFlag, which is set before the loop, so
            // every pass sets the same visibility state.
            if (indentFlag == 2) {
                stopLayout.setVisibility(View.GONE);
                rateLayout.setVisibility(View.GONE);
                tvSetting.setVisibility(View.VISIBLE);
            } else {
                stopLayout.setVisibility(View.VISIBLE);
                rateLayout.setVisibility(View.VISIBLE);
                // visibleType 1 and 2 have their own labels, and every other value shows as
                // public.
                if (detailsResponse_model.product.visibleType == 1) {
                    visibleTypeText.setText("截止可见");
                } else if (detailsResponse_model.product.visibleType == 2) {
                    visibleTypeText.setText("结算可见");
                } else {
                    visibleTypeText.setText("公开");
                }
                if (detailsResponse_model.product.visible == 1) {
                    tvSetting.setVisibility(View.VISIBLE);
                } else {
                    tvSetting.setVisibility(View.GONE);
                }
                stopText.setText(detailsResponse_model.product.deadlineText);
                // rebateRate is scaled down by 100 as a double. For example, 1500 shows "15.0%".
                rateText.setText(detailsResponse_model.product.rebateRate / 100.0 + "%");
            }
            // A final copy is needed so the anonymous listener below can read the value.
            final int visible = detailsResponse_model.product.visible;
            detailImage.setVisibility(View.VISIBLE);
            detailImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Details open only when visible is non-zero; visible 0 gets a notice dialog
                    // instead.
                    if (visible == 0) {
                        new IKnowDialogFragment("方案公开后才能查看!", " ").show(getSupportFragmentManager(), "iKnowDialogFragment");
                    } else {
                        ActivityExtraUtils.startActivityWithTwoExtras(MainProgrammeDetailActivity.this, "value1", productId, "displayValue", "投注明细", DisPlayActivity.class);
                    }

                }
            });
        }

        // The SPF and RQSPF cells are built only when ADV_LIST had entries, and entry i is read
        // for match i.
        if (advList.size() != 0) {
            for (int i = 0; i < matchList.length; i++) {//循环所有的场次
                ArrayList<MatchListModel.ContentDisPlay> matchContent = new ArrayList<>();
                // A group is added whole when any of its three odds is present. Each cell is
                // highlighted when the advantage map for that match has its key, so all three
                // options show and only the chosen ones are marked.
                if (matchList[i].SPF_SP3 != null || matchList[i].SPF_SP1 != null || matchList[i].SPF_SP0 != null) {
                    matchContent.add(new MatchListModel.ContentDisPlay("SPF_SP3", matchList[i].SPF_SP3, ((LinkedTreeMap) advList.get(i)).containsKey("SPF_SP3")));
                    matchContent.add(new MatchListModel.ContentDisPlay("SPF_SP1", matchList[i].SPF_SP1, ((LinkedTreeMap) advList.get(i)).containsKey("SPF_SP1")));
                    matchContent.add(new MatchListModel.ContentDisPlay("SPF_SP0", matchList[i].SPF_SP0, ((LinkedTreeMap) advList.get(i)).containsKey("SPF_SP0")));
                }
                if (matchList[i].RQSPF_SP3 != null || matchList[i].RQSPF_SP1 != null || matchList[i].RQSPF_SP0 != null) {
                    matchContent.add(new MatchListModel.ContentDisPlay("RQSPF_SP3", matchList[i].RQSPF_SP3, ((LinkedTreeMap) advList.get(i)).containsKey("RQSPF_SP3")));
                    matchContent.add(new MatchListModel.ContentDisPlay("RQSPF_SP1", matchList[i].RQSPF_SP1, ((LinkedTreeMap) advList.get(i)).containsKey("RQSPF_SP1")));
                    matchContent.add(new MatchListModel.ContentDisPlay("RQSPF_SP0", matchList[i].RQSPF_SP0, ((LinkedTreeMap) advList.get(i)).containsKey("RQSPF_SP0")));
                }

                // This replaces any earlier cell list; the next loop appends the score, half/full
                // and goal-count cells to it.
                matchList[i].contentDisPlay = matchContent;
            }
        }


        // Runs once per ADV_LIST entry and writes matchList[j]. Unlike the SPF cells, these groups
        // show only the keys present in the advantage map, all of them highlighted.
        for (int j = 0; j < advList.size(); j++) {
            List<MatchListModel.ContentDisPlay> matchContent1 = new ArrayList<>();
            List<MatchListModel.ContentDisPlay> matchContent2 = new ArrayList<>();
            List<MatchListModel.ContentDisPlay> matchContent3 = new ArrayList<>();
            // Gson's LinkedTreeMap keeps the order of the JSON keys, so the cells appear in the
            // server's order.
            for (Map.Entry<String, String> entry : ((LinkedTreeMap<String, String>) advList.get(j)).entrySet()) {

                if (entry.getKey().startsWith("BF_SP")) {
                    matchContent1.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true));//比分
                }
                if (entry.getKey().startsWith("JQS_SP")) {//进球数
                    matchContent2.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true));
                }
                if (entry.getKey().startsWith("BQC_SP")) {//半全场
                    matchContent3.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true));
                }
            }
            // Pads each non-empty group to a multiple of three cells. For example, 4 cells get two
            // NO_DATA cells (6), 5 get one (6), and 6 get none.
            if (matchContent1.size() > 0) {
                if ((matchContent1.size()) % 3 == 1) {
                    matchContent1.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false, "#00000000"));
                    matchContent1.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false, "#00000000"));
                } else if (matchContent1.size() % 3 == 2) {
                    // The display flag of a padding cell has no effect, because GridViewAdapter
                    // checks for NO_DATA before it looks at display.
                    matchContent1.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", true, "#00000000"));
                }
            }

            if (matchContent3.size() > 0) {
                if ((matchContent3.size()) % 3 == 1) {
                    matchContent3.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false, "#00000000"));
                    matchContent3.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false, "#00000000"));
                } else if (matchContent3.size() % 3 == 2) {
                    matchContent3.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", true, "#00000000"));
                }
            }

            if (matchContent2.size() > 0) {
                if ((matchContent2.size()) % 3 == 1) {
                    matchContent2.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false, "#00000000"));
                    matchContent2.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false, "#00000000"));
                } else if (matchContent2.size() % 3 == 2) {
                    matchContent2.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", true, "#00000000"));
                }
            }

            // The groups are appended in score, half/full, then goal-count order, which differs
            // from the order they were built in.
            matchList[j].contentDisPlay.addAll(matchContent1);
            matchList[j].contentDisPlay.addAll(matchContent3);
            matchList[j].contentDisPlay.addAll(matchContent2);
        }

        // The adapter is created only after all cells exist, and it reads detailResponse, which
        // onNext sets before calling bindProduct.
        MainProgrammeDetailActivity_AllAdapter nightmenuAdapter = new MainProgrammeDetailActivity_AllAdapter(MainProgrammeDetailActivity.this, matchList);
        iRecyclerView.setIAdapter(nightmenuAdapter);

    }

    /**
     * Fetches the product details with the common headers plus the stored token, and hands the
     * data to bindProduct on errcode "0".
     */
    private void requestDetail(String productId) {
        ArrayMap<String, String> headMap = Retrofit_RequestUtils.getCommonHeaders();
        headMap.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getMainProgrammeDetails(productId, headMap)
                .compose(new Transformers())
                .subscribe(new Subscriber<MainProgrammeDetailsResponse_Model>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MainProgrammeDetailsResponse_Model response_model) {
                        // Stored before the errcode check, because the row adapter created inside
                        // bindProduct reads detailResponse.data.product for every row.
                        detailResponse = response_model;
                        if ("0".equals(response_model.errcode)) {//请求成功
                            bindProduct(response_model.data);
                        } else {//请求失败
                            // Any other errcode shows the server's errmsg, and the list stays
                            // empty.
                            Toast.makeText(MainProgrammeDetailActivity.this, response_model.errmsg, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


    /**
     * Draws one match's option cells. Each cell shows a label looked up by its key and a value,
     * coloured by whether it is padding, highlighted or plain.
     */
    private class GridViewAdapter extends BaseAdapter {
        public MainProgrammeDetailActivity activity;
        public List<MatchListModel.ContentDisPlay> items;

        public GridViewAdapter(MainProgrammeDetailActivity activity, List<MatchListModel.ContentDisPlay> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int index) {
            // Items are read straight from the list in getView rather than through this method.
            return null;
        }

        @Override
        public long getItemId(int id) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused. Every branch below sets its background, so an old
            // background does not carry over.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.gridviewadapter_item, null);
            }
            TextView tv_item1 = (TextView) convertView.findViewById(R.id.tv_item1);
            TextView tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
            RelativeLayout rl = (RelativeLayout) convertView.findViewById(R.id.rl);


            // The label comes from Constants.betOptionLabels, keyed by the cell's option key, for
            // example "SPF_SP3".
            tv_item1.setText(Constants.betOptionLabels.get(items.get(position).key));
            // An empty or null odds value shows "暂无".
            tv_item2.setText(!TextUtils.isEmpty(items.get(position).value) ? items.get(position).value : "暂无");

            // Padding cells get a fully transparent background, whatever their display flag is.
            if ("NO_DATA".equals(items.get(position).value)) {
                rl.setBackgroundColor(0);
            } else if (items.get(position).display) {
                rl.setBackgroundColor(Color.parseColor("#018bfa"));
                tv_item1.setTextColor(Color.WHITE);
                tv_item2.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                rl.setBackgroundResource(R.drawable.background_basae_c9);
                tv_item1.setTextColor(Color.BLACK);
                tv_item2.setTextColor(Color.parseColor("#bff68500"));
            }


            return convertView;
        }

    }


    /**
     * Shows one row per match, with the title, the teams, the score or "VS", a hidden-state
     * notice, and the option grid.
     */
    public class MainProgrammeDetailActivity_AllAdapter extends RecyclerView.Adapter {
        public MainProgrammeDetailActivity activity;
        public MatchListModel[] matches;

        public MainProgrammeDetailActivity_AllAdapter(MainProgrammeDetailActivity activity, MatchListModel[] items) {
            this.activity = activity;
            this.matches = items;

        }


        @Override
        public int getItemCount() {
            // The count comes from the MATCH_COUNT attribute, not from matches.length, so the two
            // must agree.
            return matchCount;
        }

        /**
         * The row is inflated with a null parent, and ButterKnife then binds its views in the
         * ViewHolder constructor.
         */
        public ViewHolder createHolderView(ViewGroup parent, int viewType) {
            View convertView = View.inflate(activity, R.layout.mainprogrammedetailactivity_alladapter, null);
            return new ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        public void bindItem(ViewHolder holder, final int position) {

            String frontEnd;   //让球
            String tv2Text = null;
            String halfText = null;
            // A non-null LET is appended to the home team in brackets. For example, HTEAM "A" with
            // LET "-1" shows "A(-1)".
            if (matches[position].LET != null) {
                frontEnd = "(" + matches[position].LET + ")";
            } else {
                frontEnd = "";
            }

            holder.tv1.setText(matches[position].HTEAM + frontEnd);
            holder.tv3.setText(matches[position].ATEAM);
            holder.tvTitle1.setText(matches[position].LN);
            // XID needs at least nine characters: the first six go to DateUtils.getWeekdayName,
            // and characters 6 to 8 are appended after the result.
            holder.tvTitle2.setText(DateUtils.getWeekdayName(matches[position].XID.substring(0, 6)) + matches[position].XID.substring(6, 9));

            // A match without cells has its grid hidden. Otherwise it gets a new GridViewAdapter
            // over its own cell list.
            if (matches[position].contentDisPlay != null) {

                holder.mygridview.setAdapter(new GridViewAdapter(activity, matches[position].contentDisPlay));
            } else {
                holder.mygridview.setVisibility(View.GONE);
            }


            System.out.println(detailResponse.data.product.visible + "=========");
            System.out.println(detailResponse.data.product.productId + "=========");


            // When the plan is not visible, every row shows a notice: visibleType 1 shows "截止可见",
            // and any other value shows "结算可见".
            if (detailResponse.data.product.visible == 0) {
                holder.tv_hide.setVisibility(View.VISIBLE);
                if (detailResponse.data.product.visibleType == 1) {
                    holder.tv_hide.setText("截止可见");
                } else {
                    holder.tv_hide.setText("结算可见");
                }

            } else {
                holder.tv_hide.setVisibility(View.GONE);
            }


            // A non-null PROFIT_RATE marks a match with a result. Only then is the score shown,
            // and otherwise "VS" is shown.
            if (matches[position].PROFIT_RATE != null) { //已有赛果时显示比分

                if (matches[position].HS != null && matches[position].AS != null) {
                    tv2Text = matches[position].HS + ":" + matches[position].AS;
                }

                if (matches[position].HALF_HS != null && matches[position].HALF_AS != null) {
                    halfText = "(" + matches[position].HALF_HS + ":" + matches[position].HALF_AS + ")";
                }

                if (TextUtils.isEmpty(tv2Text) && TextUtils.isEmpty(halfText)) {
                    holder.tv2.setText("VS");
                } else {
                    // The full-time and half-time scores are concatenated. For example, HS 2, AS
                    // 1, HALF_HS 1 and HALF_AS 0 give "2:1(1:0)".
                    holder.tv2.setText(tv2Text + halfText);
                }
            } else {
                holder.tv2.setText("VS");
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolderView(parent, viewType);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_title1)
            TextView tvTitle1;
            @BindView(R.id.tv_title2)
            TextView tvTitle2;
            @BindView(R.id.tv1)
            TextView tv1;
            @BindView(R.id.tv2)
            TextView tv2;
            @BindView(R.id.tv3)
            TextView tv3;
            @BindView(R.id.tv_hide)
            TextView tv_hide;
            @BindView(R.id.mygridview)
            MyGridView mygridview;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binds the fields annotated in this class, done by the generated
                // ViewHolder_ViewBinding class.
                ButterKnife.bind(this, itemView);
            }
        }


    }

    /**
     * The lint check is suppressed because the values arrive through this constructor. They are
     * also kept in the arguments, for a dialog that the system recreates through the no-argument
     * constructor.
     */
    @SuppressLint("ValidFragment")
    public static class MainProgrammeDetailDialogFragment extends DialogFragment {
        public String type;

        public String phone;
        public String qq;
        public String wechat;

        /**
         * The system uses this no-argument constructor when it recreates the fragment; the fields
         * are then refilled from the arguments in onCreate.
         */
        public MainProgrammeDetailDialogFragment() {
        }

        public MainProgrammeDetailDialogFragment(String type, String phone, String qq, String wechat) {
            this.type = type;
            this.phone = phone;
            this.qq = qq;
            this.wechat = wechat;
            Bundle args = new Bundle();
            args.putString("type", type);
            args.putString("phone", phone);
            args.putString("qq", qq);
            args.putString("wechat", wechat);
            // The arguments outlive recreation, while the fields set above do not.
            setArguments(args);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Builds the dialog from a custom layout. The close text dismisses it, and the three
            // contacts are shown as given, including empty ones.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(R.layout.mainprogrammedetaildialogfragment, null);

            TextView tv_colsed = view.findViewById(R.id.tv_colsed);
            tv_colsed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainProgrammeDetailDialogFragment.this.dismiss();
                }
            });

            TextView tv_phone = view.findViewById(R.id.tv_phone);
            TextView tv_qq = view.findViewById(R.id.tv_qq);
            TextView tv_wecht = view.findViewById(R.id.tv_wechat);

            tv_phone.setText(phone);
            tv_qq.setText(qq);
            tv_wecht.setText(wechat);


            builder.setView(view);
            Dialog dialog = builder.create();

            // Tapping outside the dialog also closes it.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Reloads the values from the arguments, so a recreated fragment shows the same
            // contacts.
            type = getArguments().getString("type");
            phone = getArguments().getString("phone");
            qq = getArguments().getString("qq");
            wechat = getArguments().getString("wechat");
            // The style is set in onCreate, before onCreateDialog builds the dialog.
            setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Gives the dialog window a white background in place of the fullscreen theme's.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null) {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                // The dialog is three quarters of the screen width, with height wrapping its
                // content. For example, a width of 1080 px gives 810 px.
                int width = (int) (dm.widthPixels * 0.75); //屏幕宽度的四分之三
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;

                dialog.getWindow().setLayout(width, height);
            }
        }
    }


}
