/*
 * Shows one bet order as a scrollable page: a header with the order's amount, play type and prize
 * figures, a list of the matches in the bet with their odds, and a footer with the recommendation
 * text and visibility settings. onCreate reads the ids from the intent, builds the header and
 * footer views, then starts two requests in parallel. The order request fills the prize and
 * multiple labels and the contact details. The product request parses the product's attributes
 * into header text and match rows and then installs the list adapter. The contact button opens a
 * nested dialog fragment that shows the phone, QQ and WeChat values from the order request.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.display.DisPlayActivity;
import com.dorvovex.shishiqiushi.activity.documentary.DocumentaryMaster_AllAdapter;
import com.dorvovex.shishiqiushi.activity.documentary.DrawingStatusActivity;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.BettingDetailsResponseModel;
import com.dorvovex.shishiqiushi.bean.MainProgrammeDetailsResponse_Model;
import com.dorvovex.shishiqiushi.bean.MatchListModel;
import com.dorvovex.shishiqiushi.fragment.IKnowDialogFragment;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex_common.extendedview.RippleView;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;

public class BettingDetailsActivity extends BasicActivity {

    @BindView(R.id.btn_submit)
    RippleView btnSubmit;
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tbv)
    TitleBarView tbv;

    /**
     * Header and footer views, looked up once in initHeaderAndFooter and written later by the two
     * request callbacks, so that method must run before either response arrives.
     */
    private TextView topText, midText, bottomText, amountText, bonusText, footDescribeText, deadlineText, visibleTypeText, rateText, rebateValue, multipleText, f1Value, truthBonusText;
    private ImageView statusImage, detailImage;
    private RelativeLayout rateLayout, stopLayout;

    /**
     * Match rows parsed from the MATCH_LIST attribute; bindProductData fills each row's
     * contentDisPlay before handing the array to the adapter.
     */
    private MatchListModel[] matchList;
    /**
     * Parsed from the ADV_LIST attribute with a raw List type, so Gson turns each JSON object into
     * a LinkedTreeMap; entry i is read alongside matchList[i].
     */
    private List advList;
    private Gson gson;
    /**
     * Intent extras, plus two values set from responses: multiple comes from the MULTIPLE
     * attribute, and bonusStatus starts as an extra but is overwritten by loadIndentDetails.
     */
    private String indentId, productId, multiple, bonusStatus, issue, stage, masterName, profit, principal;
    /**
     * Kept from the latest product response so bindProductData can pass its visible and
     * visibleType values to the adapter.
     */
    private MainProgrammeDetailsResponse_Model detailResponse;

    /**
     * Copied from the product; the value 2 hides the deadline and rate rows in the footer.
     */
    private int isIndent;

    /**
     * Filled only by loadIndentDetails and read by the contact dialog; they stay null until that
     * request succeeds.
     */
    private String contactPhone, contactQq, contactWeixin;

    /**
     * 一个头一个尾
     */
    private void initHeaderAndFooter() {
        //头
        View headView = View.inflate(this, R.layout.bettingdetailsheadview, null);
        // The header holds the status icon, three summary lines, the amount and prize boxes, and
        // four value rows that the two responses fill.
        statusImage = (ImageView) headView.findViewById(R.id.iv_status);
        topText = (TextView) headView.findViewById(R.id.tv_top);
        midText = (TextView) headView.findViewById(R.id.tv_mid);
        bottomText = (TextView) headView.findViewById(R.id.tv_buttom);

        amountText = (TextView) headView.findViewById(R.id.tv2);
        bonusText = (TextView) headView.findViewById(R.id.tv3);

        f1Value = (TextView) headView.findViewById(R.id.tv_f1_r);
        multipleText = (TextView) headView.findViewById(R.id.tv_f2_r);

        rebateValue = (TextView) headView.findViewById(R.id.tv_f3_r);

        truthBonusText = (TextView) headView.findViewById(R.id.tv_f4_r);

        // The title needs masterName, issue, stage and productId, so onCreate reads those extras
        // before calling this method. With issue "12" and stage "3" it reads "竞彩足球<masterName>第12期
        // 第3轮 <productId>"; with no issue it is just the lottery name plus the product id.
        TextView titleText = (TextView) headView.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(issue)) {
            titleText.setText("竞彩足球" + masterName + "第" + issue + "期 第" + stage + "轮 " + productId);
        } else {
            titleText.setText("竞彩足球" + productId);
        }

        // Tapping the status icon opens the drawing-status screen for this order and product.
        statusImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityExtraUtils.startActivityWithTwoExtras(BettingDetailsActivity.this,
                        "IndentData", indentId,
                        "productId", productId,
                        DrawingStatusActivity.class);
            }
        });

        //尾
        View footerView = View.inflate(this, R.layout.mainprogrammedetailfooterview, null);
        // The footer holds the recommendation text, the detail icon and the visibility, rate and
        // deadline rows; the rate and deadline rows are shown or hidden later from isIndent.
        footDescribeText = (TextView) footerView.findViewById(R.id.tv_footdescribe);
        detailImage = (ImageView) footerView.findViewById(R.id.iv_detail);

        visibleTypeText = (TextView) footerView.findViewById(R.id.tv_f1);
        rateText = (TextView) footerView.findViewById(R.id.tv_rate);
        deadlineText = (TextView) footerView.findViewById(R.id.tv_stop);
        rateLayout = (RelativeLayout) footerView.findViewById(R.id.rl_rate);
        stopLayout = (RelativeLayout) footerView.findViewById(R.id.rl_stop);

        // The detail icon is always shown here; what a tap on it does is decided later in
        // bindProductData from the product's visible flag.
        detailImage.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The header and footer are attached before any adapter exists, and setIAdapter in
        // bindProductData places the match rows between them.
        iRecyclerView.setLayoutManager(linearLayoutManager);
        iRecyclerView.addHeaderView(headView);
        iRecyclerView.addFooterView(footerView);
    }

    /**
     * Runs only after a product response with errcode "0". It walks the attribute list once,
     * routing each key to a label or a parsed field. It then builds the odds cells for each match
     * from matchList and advList and installs the adapter. Both lists must have been set by that
     * loop before the second half runs.
     */
    private void bindProductData(final MainProgrammeDetailsResponse_Model.DataBean data) {
        //绑定数据
        //visible为0时弹窗提示,否则跳转投注明细
        String contactQq = data.product.storeInfo.contactQq;
        // These locals are separate from the same-named fields; the contact dialog uses the fields
        // that loadIndentDetails fills, not these values.
        String contactPhone = data.product.storeInfo.contactPhone;
        String contactWeixin = data.product.storeInfo.contactWechat;
        String storeName = data.product.storeInfo.name;
        // Captured as final so the click listener below can test the value the product had when
        // the data was bound.
        final int visible = data.product.visible;
        isIndent = data.product.isIndent;

        detailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With visible 0 a tap only shows a notice that the plan can be viewed once it is
                // public; any other value opens the bet-detail screen for this product.
                if (visible == 0) {
                    System.out.println("jump1");

                    IKnowDialogFragment dialogFragment = new IKnowDialogFragment("方案公开后才能查看!", " ");
                    dialogFragment.show(getSupportFragmentManager(), "iKnowDialogFragment");

                } else {
                    System.out.println("jump2");
                    ActivityExtraUtils.startActivityWithTwoExtras(BettingDetailsActivity.this,
                            "value1", productId,
                            "displayValue", "投注明细",
                            DisPlayActivity.class);
                }
            }
        });

        // Keys are matched one at a time, so attribute order matters where one key depends on
        // another; a missing key leaves its label unchanged.
        for (int i = 0; i < data.product.attributes.size(); i++) {
            if ("MATCH_COUNT".equals(data.product.attributes.get(i).key)) {
                midText.setText(data.product.attributes.get(i).value + "场");
            }
            if ("MULTIPLE".equals(data.product.attributes.get(i).key)) {
                multiple = data.product.attributes.get(i).value;
            }

            // The label is built from whichever of the substrings 1.1 to 6.1 occur in the value,
            // in that fixed order. For value "2.1,3.1" with multiple "5" it becomes "2串一 3串一
            // [5倍]". It uses the multiple field, so MULTIPLE must come earlier in the list to be
            // current here.
            if ("PLAY_TYPE".equals(data.product.attributes.get(i).key)) {
                StringBuilder stringBuilder = new StringBuilder();
                String playType = data.product.attributes.get(i).value;
                if (data.product.attributes.get(i).value.contains("1.1")) {
                    stringBuilder.append("单关 ");
                }
                if (data.product.attributes.get(i).value.contains("2.1")) {
                    stringBuilder.append("2串一 ");
                }
                if (data.product.attributes.get(i).value.contains("3.1")) {
                    stringBuilder.append("3串一 ");
                }
                if (data.product.attributes.get(i).value.contains("4.1")) {
                    stringBuilder.append("4串一 ");
                }
                if (data.product.attributes.get(i).value.contains("5.1")) {
                    stringBuilder.append("5串一 ");
                }
                if (data.product.attributes.get(i).value.contains("6.1")) {
                    stringBuilder.append("6串一 ");
                }


                String mType = stringBuilder.toString() + "   [" + multiple + "倍]";
                // The span starts at the last "[" and runs to the end, so only the "[5倍]" part
                // gets the highlight color.
                int index = mType.lastIndexOf("[");
                SpannableStringBuilder builder = new SpannableStringBuilder(mType);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ed5b4f"));
                builder.setSpan(span, index, mType.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                bottomText.setText(builder);

            }

            if ("ZHUSHU".equals(data.product.attributes.get(i).key)) {
                // The count is parsed as an int and doubled. For "5" the text is "方案金额\n10元", and
                // the span starts just after "额" so only "10元" is colored. A value that is not an
                // integer makes parseInt throw.
                String mja = "方案金额\n" + Integer.parseInt(data.product.attributes.get(i).value) * 2 + "元";
                int index = mja.lastIndexOf("额");
                SpannableStringBuilder builder = new SpannableStringBuilder(mja);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ed5b4f"));
                builder.setSpan(span, index + 1, mja.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                amountText.setText(builder);
            }

            if ("LOTTID".equals(data.product.attributes.get(i).key)) {
                String lotId = data.product.attributes.get(i).value;
                String lotName = "";
                // Only the id "6" maps to a name; any other id leaves topText empty.
                switch (lotId) {
                    case "6":
                        lotName = "竞彩足球";
                        break;
                }
                topText.setText(lotName);
            }

            if ("RECOMENDED_REASON".equals(data.product.attributes.get(i).key)) {
                footDescribeText.setText(data.product.attributes.get(i).value);
            }

            if ("RECOMENDED_REASON".equals(data.product.attributes.get(i).key)) {
                footDescribeText.setText(data.product.attributes.get(i).value);
            }

            if ("MATCH_LIST".equals(data.product.attributes.get(i).key)) {
                // Each match object becomes a MatchListModel; its SPF and RQSPF odds are read in
                // the loop below.
                matchList = gson.fromJson(data.product.attributes.get(i).value, MatchListModel[].class);
            }

            if ("ADV_LIST".equals(data.product.attributes.get(i).key)) {
                advList = gson.fromJson(data.product.attributes.get(i).value, List.class);
            }
        }

        // With isIndent 2 the deadline and rate rows are hidden and the footer and rebate values
        // are not written. Otherwise visibleType picks the label: 1 for visible at the deadline, 2
        // for visible after settlement, and anything else for public.
        if (isIndent == 2) {
            stopLayout.setVisibility(View.GONE);
            rateLayout.setVisibility(View.GONE);
        } else {
            stopLayout.setVisibility(View.VISIBLE);
            rateLayout.setVisibility(View.VISIBLE);

            //表示Visible是否显示 1截止前 2结算后
            if (data.product.visibleType == 1) {
                visibleTypeText.setText("截止可见");
            } else if (data.product.visibleType == 2) {
                visibleTypeText.setText("结算可见");
            } else {
                visibleTypeText.setText("公开");
            }

            deadlineText.setText(data.product.deadlineText);
            // rebateRate is divided by 100.0 before the percent sign is added, so a rate of 550
            // shows as "5.5%" in both the footer and the header.
            rateText.setText(data.product.rebateRate / 100.0 + "%");
            rebateValue.setText(data.product.rebateRate / 100.0 + "%");
        }


        //处理赔率数据 SPF(胜平负) RQSPF(让球胜平负) BF(比分) BQC(半全场) JQS(进球数)
        for (int i = 0; i < matchList.length; i++) {
            List<MatchListModel.ContentDisPlay> matchList1 = new ArrayList<>();
            if (matchList[i].SPF_SP3 != null || matchList[i].SPF_SP1 != null || matchList[i].SPF_SP0 != null) {
                if (advList.size() != 0) {
                    matchList1.add(new MatchListModel.ContentDisPlay("SPF_SP3", matchList[i].SPF_SP3, ((LinkedTreeMap) advList.get(i)).containsKey("SPF_SP3")));
                    matchList1.add(new MatchListModel.ContentDisPlay("SPF_SP1", matchList[i].SPF_SP1, ((LinkedTreeMap) advList.get(i)).containsKey("SPF_SP1")));
                    matchList1.add(new MatchListModel.ContentDisPlay("SPF_SP0", matchList[i].SPF_SP0, ((LinkedTreeMap) advList.get(i)).containsKey("SPF_SP0")));
                } else {
                    matchList1.add(new MatchListModel.ContentDisPlay("SPF_SP3", matchList[i].SPF_SP3, false));
                    matchList1.add(new MatchListModel.ContentDisPlay("SPF_SP1", matchList[i].SPF_SP1, false));
                    matchList1.add(new MatchListModel.ContentDisPlay("SPF_SP0", matchList[i].SPF_SP0, false));
                }
            }

            if (advList.size() != 0) {
                if (matchList[i].RQSPF_SP3 != null || matchList[i].RQSPF_SP1 != null || matchList[i].RQSPF_SP0 != null) {

                    matchList1.add(new MatchListModel.ContentDisPlay("RQSPF_SP3", matchList[i].RQSPF_SP3, ((LinkedTreeMap) advList.get(i)).containsKey("RQSPF_SP3")));
                    matchList1.add(new MatchListModel.ContentDisPlay("RQSPF_SP1", matchList[i].RQSPF_SP1, ((LinkedTreeMap) advList.get(i)).containsKey("RQSPF_SP1")));
                    matchList1.add(new MatchListModel.ContentDisPlay("RQSPF_SP0", matchList[i].RQSPF_SP0, ((LinkedTreeMap) advList.get(i)).containsKey("RQSPF_SP0")));
                }
            } else {
                if (matchList[i].RQSPF_SP3 != null || matchList[i].RQSPF_SP1 != null || matchList[i].RQSPF_SP0 != null) {
                    matchList1.add(new MatchListModel.ContentDisPlay("RQSPF_SP3", matchList[i].RQSPF_SP3, false));
                    matchList1.add(new MatchListModel.ContentDisPlay("RQSPF_SP1", matchList[i].RQSPF_SP1, false));
                    matchList1.add(new MatchListModel.ContentDisPlay("RQSPF_SP0", matchList[i].RQSPF_SP0, false));
                }
            }

            // contentDisPlay is replaced here, so the score, half/full and goal cells appended in
            // the next loop follow the SPF and RQSPF cells.
            matchList[i].contentDisPlay = matchList1;
        }

        // Each advList map is scanned for BF_SP, BQC_SP and JQS_SP keys, and each match is added
        // as a flagged cell. The three groups are kept apart so each can be padded separately.
        // Entry order follows the map's insertion order, which is the order of the JSON keys.
        for (int i = 0; i < advList.size(); i++) {
            List<MatchListModel.ContentDisPlay> betting = new ArrayList<>();
            List<MatchListModel.ContentDisPlay> win = new ArrayList<>();
            List<MatchListModel.ContentDisPlay> goal = new ArrayList<>();

            Set<Map.Entry<String, String>> set2 = ((LinkedTreeMap) advList.get(i)).entrySet();
            for (Map.Entry<String, String> entry : set2) {
                if (entry.getKey().startsWith("BF_SP")) {
                    betting.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true));
                }

                if (entry.getKey().startsWith("JQS_SP")) {
                    goal.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true));
                }

                if ((entry.getKey().startsWith("BQC_SP"))) {
                    win.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true));
                }
            }

            //比分
            if (betting.size() > 0) {
                if (betting.size() % 3 == 1) {
                    betting.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                    betting.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                } else {
                    if (betting.size() % 3 == 2) {
                        betting.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", true));
                    }
                }
            }

            //半全场
            if (win.size() > 0) {
                if (win.size() % 3 == 1) {
                    win.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                    win.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                } else {
                    if (win.size() % 3 == 2) {
                        win.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", true));
                    }
                }
            }

            //进球数
            if (goal.size() > 0) {
                if (goal.size() % 3 == 1) {
                    goal.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                    goal.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                } else {
                    if (goal.size() % 3 == 2) {
                        goal.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", true));
                    }
                }
            }

            // Appended to the list made in the previous loop for the same index, which is why that
            // loop must run first.
            matchList[i].contentDisPlay.addAll(betting);
            matchList[i].contentDisPlay.addAll(win);
            matchList[i].contentDisPlay.addAll(goal);
        }

        // The adapter reads visible and visibleType from the stored response rather than from
        // data; both come from the same response because onNext stores it just before calling this
        // method.
        DocumentaryMaster_AllAdapter masterAllAdapter = new DocumentaryMaster_AllAdapter(this, matchList, detailResponse.data.product.visible, detailResponse.data.product.visibleType);
        iRecyclerView.setIAdapter(masterAllAdapter);
    }

    private void loadProgrammeDetails(String productId) {

        // Common headers plus the stored token; the product id goes in the request itself rather
        // than in a header.
        ArrayMap<String, String> headersMap = Retrofit_RequestUtils.getCommonHeaders();
        headersMap.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));

        System.out.println(productId);

        Subscription subscription = Retrofit_RequestUtils.getApiService()
                .getMainProgrammeDetails(productId, headersMap)
                .compose(new Transformers())
                .subscribe(new Subscriber<MainProgrammeDetailsResponse_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MainProgrammeDetailsResponse_Model mainProgrammeDetailsResponse_model) {
                        // Stored before the errcode check so bindProductData can read it. Only
                        // errcode "0" binds data; any other code shows errmsg as a toast and
                        // leaves the list empty.
                        detailResponse = mainProgrammeDetailsResponse_model;
                        if ("0".equals(mainProgrammeDetailsResponse_model.errcode)) {
                            bindProductData(mainProgrammeDetailsResponse_model.data);
                        } else {
                            Toast.makeText(BettingDetailsActivity.this, mainProgrammeDetailsResponse_model.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // Registered with the base class so the request is tracked together with the activity's
        // other subscriptions.
        addToCompositeSubscription(subscription);
    }

    /**
     * Unlike the product request, the order id is sent as the indentId header, next to the token.
     */
    private void loadIndentDetails(final String indentId) {

        ArrayMap<String, String> headersMap = Retrofit_RequestUtils.getCommonHeaders();
        headersMap.put("accessToken", SharedPreferencesUtils.getString2(BettingDetailsActivity.this, "token"));
        headersMap.put("indentId", indentId);

        System.out.println(indentId);

        Subscription subscription = Retrofit_RequestUtils.getApiService()
                .getIndentDetail(headersMap)
                .compose(new Transformers())
                .subscribe(new Subscriber<BettingDetailsResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError");
                    }

                    @Override
                    public void onNext(BettingDetailsResponseModel bettingDetailsResponseModel) {
                        System.out.println("onNext");

                        // Both errcode "0" and a non-null data are required; in every other case
                        // only the toast with errmsg is shown.
                        if ("0".equals(bettingDetailsResponseModel.errcode) && bettingDetailsResponseModel.data != null) {
                            contactPhone = bettingDetailsResponseModel.data.detail.contactPhone;
                            contactQq = bettingDetailsResponseModel.data.detail.contactQq;
                            contactWeixin = bettingDetailsResponseModel.data.detail.contactWeixin;

                            // When the detail type is not "0", the title from onCreate is replaced
                            // with one built from the order id.
                            if (!"0".equals(bettingDetailsResponseModel.data.detail.type)) {
                                String typeTwo = bettingDetailsResponseModel.data.detail.id;
                                tbv.setTitle("跟单号" + indentId);
                            }

                            // bonus is sorted into four cases: null means not yet drawn, "0.00"
                            // means no win, a value that parses above zero is kept as the amount,
                            // and anything else is unknown. A non-numeric string other than null
                            // or "0.00" makes parseFloat throw.
                            if (bettingDetailsResponseModel.data.detail.bonus == null) {
                                bonusStatus = "待开奖";
                            } else if ("0.00".equals(bettingDetailsResponseModel.data.detail.bonus)) {
                                bonusStatus = "未中奖";
                            } else if (Float.parseFloat(bettingDetailsResponseModel.data.detail.bonus) > 0) {
                                bonusStatus = bettingDetailsResponseModel.data.detail.bonus;
                            } else {
                                bonusStatus = "未知";
                            }

                            // The three text statuses all contain 奖 or 未, so this branch handles
                            // every non-amount case; an amount such as "12.50" contains neither
                            // and goes to the else branch.
                            if (bonusStatus.contains("奖") || bonusStatus.contains("未")) {
                                System.out.println("bonusStatus1");

                                f1Value.setText(bonusStatus);
                                truthBonusText.setText(bonusStatus);


                                // The span starts just after "况", so only the status after the
                                // line break is colored, e.g. "未中奖" in "中奖状况\n未中奖".
                                String status = "中奖状况\n" + bonusStatus;
                                int index = status.lastIndexOf("况");
                                SpannableStringBuilder builder = new SpannableStringBuilder(status);
                                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ed5b4f"));
                                builder.setSpan(span, index + 1, status.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                bonusText.setText(builder);
                            } else {
                                System.out.println("bonusStatus2");

                                // For an amount of "12.50", f1Value shows "12.50元", truthBonusText
                                // shows the response's truthBonus with 元, and the colored box
                                // shows "中奖状况\n12.50" without a unit.
                                String bonus = bettingDetailsResponseModel.data.detail.bonus;
                                f1Value.setText(bonus + "元");
                                truthBonusText.setText(bettingDetailsResponseModel.data.detail.truthBonus + "元");

                                String bon = "中奖状况\n" + bonus;
                                int index = bon.lastIndexOf("况");
                                SpannableStringBuilder builder = new SpannableStringBuilder(bon);
                                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ed5b4f"));
                                builder.setSpan(span, index + 1, bon.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                bonusText.setText(builder);
                            }

                            // multiple from the order detail gets the 份 unit; the MULTIPLE
                            // attribute of the product is shown separately in the play-type line.
                            multipleText.setText(bettingDetailsResponseModel.data.detail.multiple + "份");

                        } else {
                            Toast.makeText(BettingDetailsActivity.this, bettingDetailsResponseModel.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        addToCompositeSubscription(subscription);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_betting_details);
        ButterKnife.bind(this);
        // The Gson instance must exist before the product response arrives, because
        // bindProductData parses MATCH_LIST and ADV_LIST with it.
        gson = new Gson();

        principal = getIntent().getStringExtra("principal");
        profit = getIntent().getStringExtra("profit");

        // masterName, issue, stage and productId must be read before initHeaderAndFooter, which
        // builds the header title from them.
        masterName = getIntent().getStringExtra("masterName");
        indentId = getIntent().getStringExtra("indentId");
        productId = getIntent().getStringExtra("productId");

        issue = getIntent().getStringExtra("issue");
        stage = getIntent().getStringExtra("stage");
        bonusStatus = getIntent().getStringExtra("bonusStatus");

        // A default title; loadIndentDetails may replace it with the order-number title.
        tbv.setTitle("方案JC" + productId);
        tbv.setTextSize(14);

        // The header and footer views must exist before the requests start, since both callbacks
        // write into them.
        initHeaderAndFooter();

        btnSubmit.setText("联系店主");

        // The two requests run independently and may finish in either order; each writes only its
        // own labels, and only the product response builds the list.
        loadIndentDetails(indentId);
        loadProgrammeDetails(productId);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Opens the dialog with the contact fields. These are still null if the order request has
        // not succeeded, and the dialog then shows empty text.
        MainProgrammeDetailDialogFragment fragment = new MainProgrammeDetailDialogFragment("1", contactPhone, contactQq, contactWeixin);
        fragment.show(getSupportFragmentManager(), "MainProgrammeDetailDialogFragment");
    }

    /**
     * 店主联系方式对话框
     */
    @SuppressLint("ValidFragment")
    public static class MainProgrammeDetailDialogFragment extends DialogFragment {

        /**
         * Needed so the system can recreate the fragment; the values then come back through the
         * arguments read in onCreate.
         */
        public MainProgrammeDetailDialogFragment() {
        }

        public MainProgrammeDetailDialogFragment(String type, String phone, String qq, String weixin) {
            this.type = type;
            this.phone = phone;
            this.qq = qq;
            this.weixin = weixin;
            // Kept in the arguments too, for a dialog that the system recreates.
            Bundle args = new Bundle();
            args.putString("type", type);
            args.putString("phone", phone);
            args.putString("qq", qq);
            args.putString("weixin", weixin);
            setArguments(args);
        }

        /**
         * Overwritten in onCreate from the arguments, so the values passed to the constructor and
         * any recreated instance end up the same.
         */
        public String type;
        public String phone, qq, weixin;


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The custom layout is set as the dialog's whole content; the close text dismisses it,
            // and a touch outside cancels it as well.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            //联系方式
            View view = getActivity().getLayoutInflater().inflate(R.layout.mainprogrammedetaildialogfragment, null);

            TextView colsedText = (TextView) view.findViewById(R.id.tv_colsed);
            TextView titleText = (TextView) view.findViewById(R.id.tv_title);
            titleText.setText("店主联系方式");

            colsedText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            TextView phoneText = (TextView) view.findViewById(R.id.tv_phone);
            TextView qqText = (TextView) view.findViewById(R.id.tv_qq);
            TextView wechatText = (TextView) view.findViewById(R.id.tv_wechat);

            // The three values are set as given, so a missing contact field shows an empty line.
            phoneText.setText(phone);
            qqText.setText(qq);
            wechatText.setText(weixin);

            Dialog dialog = builder.setView(view)
                    .create();
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            type = getArguments().getString("type");
            phone = getArguments().getString("phone");
            qq = getArguments().getString("qq");
            weixin = getArguments().getString("weixin");
            // The style is set in onCreate, before the dialog is created, so the fullscreen
            // no-title theme applies to it.
            setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The dialog's window gets a plain white background behind the custom layout.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            // The width is set in onStart, after the window exists, to three quarters of the
            // screen width. On a 1080-pixel-wide screen that is 810 pixels, while the height wraps
            // the content.
            if (dialog != null) {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

}
