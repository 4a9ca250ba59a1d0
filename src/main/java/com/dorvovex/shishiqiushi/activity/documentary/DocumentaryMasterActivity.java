/*
 * Shows one master's betting plan for an issue and stage, lets the user pick a bet multiple, and
 * opens the follow-order or bet-detail screens. onCreate reads the plan identifiers and the
 * first-round and current-round amounts from the Intent, then starts two requests. loadFollowState
 * runs only when a token is stored and decides which pair of amounts is the per-multiple base.
 * loadProduct fetches the plan, and showDetails turns its match attributes into recycler rows.
 * inputMoney, outputMoney and followFlag are shared by the request callbacks, the checkbox
 * listener, the multiple field's watcher and the plus and minus buttons, and every amount shown is
 * base times multiple.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.mime.BettingDetailsActivity;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.HasFlowResponseModel;
import com.dorvovex.shishiqiushi.bean.MainProgrammeDetailsResponse_Model;
import com.dorvovex.shishiqiushi.bean.MatchListModel;
import com.dorvovex.shishiqiushi.fragment.IKnowDialogFragment;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Acts as the listener for both the checkbox and the tab RadioGroup; Java picks the
 * onCheckedChanged overload by the type of widget calling back.
 */
public class DocumentaryMasterActivity extends BasicActivity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.btn_title_return)
    TextView btnTitleReturn;

    @BindView(R.id.tv_setting)
    TextView tvSetting;

    @BindView(R.id.tv_text1)
    TextView tvText1;


    /**
     * Shows the stake, inputMoney times the current multiple; this text is read back and passed on
     * as the principal extra.
     */
    @BindView(R.id.tv_inputmoney)
    TextView tvInputmoney;

    /**
     * Shows the bonus, outputMoney times the multiple; this text is passed on as the profit extra.
     */
    @BindView(R.id.tv_outputmoney)
    TextView tvOutputmoney;
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;

    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Checked selects the first-round amounts and followFlag "-1", unchecked selects the
     * current-round amounts. Its state is also sent as the reopen extra, "0" when checked and "1"
     * otherwise.
     */
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;

    @BindView(R.id.iv_jian)
    ImageView ivJian;

    /**
     * Holds the bet multiple; the watcher in onCreate and the plus and minus buttons keep it
     * within 1 to 999.
     */
    @BindView(R.id.et_value)
    EditText etValue;

    @BindView(R.id.iv_add)
    ImageView ivAdd;


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rg1)
    RadioGroup rg1;

    @BindView(R.id.tb1)
    RadioButton tb1;

    @BindView(R.id.tb2)
    RadioButton tb2;

    @BindView(R.id.tb3)
    RadioButton tb3;

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.rl2)
    RelativeLayout rl2;

    /**
     * The label switches between 开启跟单 and 建议跟单 with the follow state; a click opens the order
     * screen.
     */
    @BindView(R.id.tv_gendan)
    TextView tvGendan;


    /**
     * Built once in onCreate with planId and issue as arguments and reused on every tab switch, so
     * each tab gets back the same instance.
     */
    private DocumentaryMasterFragment1 fragment1;
    private DocumentaryMasterFragment2 fragment2;
    private DocumentaryMasterFragment3 fragment3;

    /**
     * Holds only the latest transaction; each tab switch begins and commits a new one.
     */
    private FragmentTransaction transaction;


    private String masterName;
    private String planId;
    private String productId;
    private String issue;
    private String stage;
    /**
     * Per-multiple base stake and bonus: firstBet and firstBonus when followFlag is "-1",
     * otherwise currentBet and currentBonus. Both stay 0 until a base is chosen.
     */
    public int inputMoney;
    public int outputMoney;
    /**
     * Round amounts from the Intent; each defaults to 0 when its extra is absent.
     */
    private int currentBet;
    private int currentBonus;
    private int firstBet;
    private int firstBonus;
    /**
     * Only ever compared with "-1". "-1" means the first-round amounts apply; any other value, the
     * "10086" default or a hasFlow result, means the current-round amounts apply.
     */
    private String followFlag = "10086";
    private MainProgrammeDetailsResponse_Model programmeDetails;

    /**
     * Set from the hasFlow reply in loadFollowState. It stays "-1" until that reply arrives, or
     * for good when no token is stored, and is passed to the bet details screen.
     */
    public String indentId = "-1";
    private Gson gson;

    /**
     * Parsed from the MATCH_LIST attribute; showDetails gives each element a contentDisPlay list
     * before handing the array to the adapter.
     */
    private MatchListModel[] matchList;

    /**
     * Parsed from ADV_LIST as a raw List, so Gson yields LinkedTreeMap elements; element i belongs
     * to matchList[i].
     */
    private List advList;


    /**
     * Read from the Intent and only forwarded to BettingMentalityActivity under the same keys.
     */
    private String planDesc;
    private String planAdvantage;
    private String suitableCrowd;

    /**
     * Builds one display list per match and installs the adapter. It expects the attributes to
     * hold both MATCH_LIST and ADV_LIST, with one ADV_LIST map per match in the same order,
     * because both loops index advList and matchList by the same i. It also reads
     * programmeDetails, so loadProduct must store the response before calling it.
     */
    private void showDetails(MainProgrammeDetailsResponse_Model.DataBean dataBean) {
        final String contactQq = dataBean.product.storeInfo.contactQq;
        final String contactPhone = dataBean.product.storeInfo.contactPhone;
        final String contactWechat = dataBean.product.storeInfo.contactWechat;
        final String name = dataBean.product.storeInfo.name;
        final String headImg = dataBean.product.storeInfo.headImg;

        // Scans every attribute; if a key repeats, the last value wins.
        for (int i = 0; i < dataBean.product.attributes.size(); i++) {

            if ("MATCH_LIST".equals(dataBean.product.attributes.get(i).key)) {
                matchList = gson.fromJson(dataBean.product.attributes.get(i).value, MatchListModel[].class);
            }

            if ("ADV_LIST".equals(dataBean.product.attributes.get(i).key)) {
                advList = gson.fromJson(dataBean.product.attributes.get(i).value, List.class);
            }


        }


        for (int i = 0; i < matchList.length; i++) {

            List<MatchListModel.ContentDisPlay> mSPFList = new ArrayList<>();

            // A triplet is added whole when any of its three odds is present, so a missing odd
            // still gets a cell. Each cell's flag tells whether this match's ADV_LIST map contains
            // that key.
            if (matchList[i].SPF_SP3 != null || matchList[i].SPF_SP1 != null || matchList[i].SPF_SP0 != null) {
                mSPFList.add(new MatchListModel.ContentDisPlay("SPF_SP3", matchList[i].SPF_SP3, ((LinkedTreeMap) advList.get(i)).containsKey("SPF_SP3")));
                mSPFList.add(new MatchListModel.ContentDisPlay("SPF_SP1", matchList[i].SPF_SP1, ((LinkedTreeMap) advList.get(i)).containsKey("SPF_SP1")));
                mSPFList.add(new MatchListModel.ContentDisPlay("SPF_SP0", matchList[i].SPF_SP0, ((LinkedTreeMap) advList.get(i)).containsKey("SPF_SP0")));
            }


            // Same rule for the RQSPF triplet, appended after the SPF cells.
            if (matchList[i].RQSPF_SP3 != null || matchList[i].RQSPF_SP1 != null || matchList[i].RQSPF_SP0 != null) {
                mSPFList.add(new MatchListModel.ContentDisPlay("RQSPF_SP3", matchList[i].RQSPF_SP3, ((LinkedTreeMap) advList.get(i)).containsKey("RQSPF_SP3")));
                mSPFList.add(new MatchListModel.ContentDisPlay("RQSPF_SP1", matchList[i].RQSPF_SP1, ((LinkedTreeMap) advList.get(i)).containsKey("RQSPF_SP1")));
                mSPFList.add(new MatchListModel.ContentDisPlay("RQSPF_SP0", matchList[i].RQSPF_SP0, ((LinkedTreeMap) advList.get(i)).containsKey("RQSPF_SP0")));
            }


            // Replaces any earlier list. The next loop appends to this list, so this loop must run
            // first.
            matchList[i].contentDisPlay = mSPFList;
        }

        // 动态添加其它信息
        for (int i = 0; i < advList.size(); i++) {
            List<MatchListModel.ContentDisPlay> mBFList = new ArrayList<>();
            List<MatchListModel.ContentDisPlay> mBQCList = new ArrayList<>();
            List<MatchListModel.ContentDisPlay> mJQSList = new ArrayList<>();

            Map<String, String> myMap = (LinkedTreeMap<String, String>) advList.get(i);
            // Each key goes to the group its prefix names, flagged true; keys with other prefixes,
            // such as the SPF ones handled above, are skipped here. Cells follow the map's
            // iteration order.
            for (Map.Entry<String, String> entry : myMap.entrySet()) {
                if (entry.getKey().startsWith("BF_SP")) {
                    mBFList.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true));
                }

                if (entry.getKey().startsWith("JQS_SP")) {
                    mJQSList.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true));
                }

                if (entry.getKey().startsWith("BQC_SP")) {
                    mBQCList.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true));
                }

            }

            // Pads each group to a multiple of three cells. size%3 == 1 adds two NO_DATA cells
            // flagged false, and size%3 == 2 adds one flagged true. For example, 4 BF entries
            // become 6 and 5 also become 6; 3 or 6 stay as they are, and an empty group adds
            // nothing.
            if (mBFList.size() > 0) {
                if (mBFList.size() % 3 == 1) {
                    mBFList.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                    mBFList.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                } else if (mBFList.size() % 3 == 2) {
                    mBFList.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", true));
                }
            }


            if (mBQCList.size() > 0) {
                if (mBQCList.size() % 3 == 1) {
                    mBQCList.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                    mBQCList.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                } else if (mBQCList.size() % 3 == 2) {
                    mBQCList.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", true));
                }
            }


            if (mJQSList.size() > 0) {
                if (mJQSList.size() % 3 == 1) {
                    mJQSList.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                    mJQSList.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false));
                } else if (mJQSList.size() % 3 == 2) {
                    mJQSList.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", true));
                }
            }


            // Groups are appended in BF, BQC, JQS order, after the SPF and RQSPF cells.
            matchList[i].contentDisPlay.addAll(mBFList);
            matchList[i].contentDisPlay.addAll(mBQCList);
            matchList[i].contentDisPlay.addAll(mJQSList);

        }


        System.out.println(programmeDetails.data.product.visible + "=======" + programmeDetails.data.product.visibleType);

        // The adapter also gets the product's visible and visibleType values from the stored
        // response.
        DocumentaryMaster_AllAdapter documentaryMaster_allAdapter = new DocumentaryMaster_AllAdapter(DocumentaryMasterActivity.this, matchList, programmeDetails.data.product.visible, programmeDetails.data.product.visibleType);


        iRecyclerView.setIAdapter(documentaryMaster_allAdapter);

    }

    /**
     * Fetches the plan using the shared headers plus the stored token. The response is stored
     * before errcode is checked because showDetails reads it. A non-"0" errcode shows the message
     * with "-1" appended and reports the path and headers through sendErrorInfo.
     */
    private void loadProduct(String productId) {

        ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
        map.put("accessToken", SharedPreferencesUtils.getString2(DocumentaryMasterActivity.this, "token"));
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getMainProgrammeDetails(productId, map)
                .compose(new Transformers())
                .subscribe(new Subscriber<MainProgrammeDetailsResponse_Model>() {
                    @Override
                    public void onNext(MainProgrammeDetailsResponse_Model mainProgrammeDetailsResponse_model) {
                        programmeDetails = mainProgrammeDetailsResponse_model;
                        if ("0".equals(mainProgrammeDetailsResponse_model.errcode)) {
                            showDetails(mainProgrammeDetailsResponse_model.data);
                        } else {
                            Toast.makeText(DocumentaryMasterActivity.this, mainProgrammeDetailsResponse_model.errmsg + "-1", Toast.LENGTH_SHORT).show();
                            sendErrorInfo("/products/{productId}", map.toString(), mainProgrammeDetailsResponse_model.errmsg);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


    /**
     * Asks the hasFlow endpoint whether the user follows this plan for this issue. On errcode "0"
     * the hasFlow value becomes both indentId and followFlag. "-1" hides the checkbox and checks
     * it, so the first-round amounts apply; any other value shows it unchecked with the
     * current-round amounts. Other errcodes are only reported through sendErrorInfo, leaving the
     * defaults in place.
     */
    private void loadFollowState(String issue, String planId) {


        ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
        map.put("accessToken", SharedPreferencesUtils.getString2(DocumentaryMasterActivity.this, "token"));
        map.put("planId", planId);
        map.put("issue", issue);
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().hasFlow(map)
                .compose(new Transformers())
                .subscribe(new Subscriber<HasFlowResponseModel>() {

                    @Override
                    public void onNext(HasFlowResponseModel m) {


                        if ("0".equals(m.errcode)) {

                            indentId = m.data.hasFlow;

                            followFlag = m.data.hasFlow;

                            if ("-1".equals(indentId)) {
                                checkbox.setVisibility(View.INVISIBLE);
                                tvGendan.setText("开启跟单");
                            } else {
                                checkbox.setVisibility(View.VISIBLE);
                                tvGendan.setText("建议跟单");
                            }
                            // setChecked calls onCheckedChanged only when the state actually
                            // changes. When it does, that listener resets the multiple to 1 and
                            // rewrites followFlag and the amounts, and the lines below then set
                            // the same amounts again. When hasFlow is not "-1" and the box is
                            // already unchecked, no callback fires and followFlag keeps the
                            // hasFlow value, which still counts as not "-1".
                            if (followFlag.equals("-1")) {
                                checkbox.setChecked(true);
                                inputMoney = firstBet;
                                outputMoney = firstBonus;
                            } else {
                                checkbox.setChecked(false);
                                inputMoney = currentBet;
                                outputMoney = currentBonus;
                            }
                            tvInputmoney.setText(inputMoney + "");
                            tvOutputmoney.setText(outputMoney + "");
                        } else {
                            sendErrorInfo("/plan/hasFlow", map.toString(), m.errmsg);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * The token check decides the base amounts. With a token, loadFollowState sets them when its
     * reply arrives, and inputMoney and outputMoney stay 0 until then. Without a token, the
     * first-round amounts apply at once and the checkbox is removed from the layout. loadProduct
     * starts in both cases.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documentary_master);
        ButterKnife.bind(this);
        gson = new Gson();
        planId = getIntent().getStringExtra("planId");
        productId = getIntent().getStringExtra("productId");
        masterName = getIntent().getStringExtra("masterName");
        issue = getIntent().getStringExtra("issue");
        stage = getIntent().getStringExtra("stage");
        currentBet = getIntent().getIntExtra("currentBet", 0);
        currentBonus = getIntent().getIntExtra("currentBonus", 0);
        firstBet = getIntent().getIntExtra("firstBet", 0);
        firstBonus = getIntent().getIntExtra("firstBonus", 0);

        // The keys are the Chinese labels themselves; tv_setting forwards these texts under the
        // same keys.
        planDesc = getIntent().getStringExtra("方案概述");
        planAdvantage = getIntent().getStringExtra("计划优势");
        suitableCrowd = getIntent().getStringExtra("适合人群");


        // Watches the multiple field. Every setText on etValue elsewhere, from the buttons, the
        // checkbox or this method itself, re-enters onTextChanged.
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("TAGbeforeTextChanged", s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etValue.setCursorVisible(true);
                etValue.setSelection(s.length()); //将光标移至文字末尾

                // Accepts 1 to 999 and shows base times multiple; for example, inputMoney 20 with
                // "3" shows 60. Any other number is replaced by "1", which re-enters this method
                // with a valid value, and then a toast is shown. An empty field shows the base
                // amounts, as for a multiple of 1, without changing the text.
                if (!TextUtils.isEmpty(s)) {
                    if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) >= 1 && Integer.parseInt(s.toString()) <= 999) {
                        tvInputmoney.setText(inputMoney * Integer.parseInt(s.toString()) + "");
                        tvOutputmoney.setText(outputMoney * Integer.parseInt(s.toString()) + "");
                    } else {
                        etValue.setText("1");
                        if (followFlag.equals("-1")) {
                            tvInputmoney.setText(inputMoney + "");
                            tvOutputmoney.setText(outputMoney + "");
                        } else {
                            tvInputmoney.setText(inputMoney + "");
                            tvOutputmoney.setText(outputMoney + "");
                        }
                        Toast.makeText(DocumentaryMasterActivity.this, "倍数需大于1并且小于999", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DocumentaryMasterActivity.this, "当清空数据时倍数默认为1倍", Toast.LENGTH_SHORT).show();
                    if (followFlag.equals("-1")) {
                        tvInputmoney.setText(inputMoney + "");
                        tvOutputmoney.setText(outputMoney + "");
                    } else {
                        tvInputmoney.setText(inputMoney + "");
                        tvOutputmoney.setText(outputMoney + "");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("TAGEditable", s.toString());
            }
        });

        // Builds the header from issue and stage; a missing extra appears as the text null.
        tvTitle.setText("第" + issue + "期 " + "第" + stage + "轮投注内容");


        rg1.setOnCheckedChangeListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        iRecyclerView.setLayoutManager(mLayoutManager);


        rg1.setOnCheckedChangeListener(this);


        checkbox.setOnCheckedChangeListener(this);
        toolbarTitle.setText(masterName);
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString2(this, "token"))) {
            loadFollowState(issue, planId);
        } else {
            inputMoney = firstBet;
            outputMoney = firstBonus;
            tvInputmoney.setText(inputMoney + "");
            tvOutputmoney.setText(outputMoney + "");
            checkbox.setVisibility(View.GONE);
        }
        loadProduct(productId);

        // Each fragment gets its own Bundle with planId and issue. The first is shown at once
        // under tag tb1, the same tag the tab switch uses.
        fragment1 = new DocumentaryMasterFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("planId", planId);
        bundle.putString("issue", issue);
        fragment1.setArguments(bundle);

        fragment2 = new DocumentaryMasterFragment2();
        Bundle bundle2 = new Bundle();
        bundle2.putString("planId", planId);
        bundle2.putString("issue", issue);
        fragment2.setArguments(bundle2);
        fragment3 = new DocumentaryMasterFragment3();
        Bundle bundle3 = new Bundle();
        bundle3.putString("planId", planId);
        bundle3.putString("issue", issue);
        fragment3.setArguments(bundle3);

        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, fragment1, "tb1");
        transaction.commit();
    }

    /**
     * One Intent is created per click and filled only by the branch that starts an activity.
     */
    @OnClick({R.id.btn_title_return, R.id.tv_gendan, R.id.tv_more, R.id.tv_setting, R.id.iv_jian, R.id.iv_add})
    public void onViewClicked(View view) {
        final Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_title_return:
                finish();
                break;
            case R.id.tv_setting:
                ActivityExtraUtils.startActivityWithThreeExtras(this, "方案概述", planDesc, "计划优势", planAdvantage, "适合人群", suitableCrowd, BettingMentalityActivity.class);
                break;
            // Re-queries hasFlow, this time with the stage as well, so the check uses the server's
            // latest state rather than followFlag. Any value other than "-1" opens bet details
            // with the stored indentId and the displayed, already multiplied amounts; "-1" shows a
            // dialog instead.
            case R.id.tv_more:

                ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
                map.put("accessToken", SharedPreferencesUtils.getString2(DocumentaryMasterActivity.this, "token"));
                map.put("planId", planId);
                map.put("issue", issue);
                map.put("stage", stage);

                addToCompositeSubscription(Retrofit_RequestUtils.getApiService().hasFlow(map)
                        .compose(new Transformers())
                        .subscribe(new Subscriber<HasFlowResponseModel>() {
                            @Override
                            public void onNext(HasFlowResponseModel m) {

                                if ("0".equals(m.errcode)) {
                                    if (!m.data.hasFlow.equals("-1")) {
                                        intent.setClass(DocumentaryMasterActivity.this, BettingDetailsActivity.class);
                                        intent.putExtra("indentId", indentId);
                                        intent.putExtra("productId", productId);
                                        intent.putExtra("planId", planId);
                                        intent.putExtra("issue", issue);
                                        intent.putExtra("stage", stage);
                                        // reopen is "0" when the checkbox is checked and "1"
                                        // otherwise, the same rule the order screen receives.
                                        intent.putExtra("reopen", checkbox.isChecked() ? "0" : "1");
                                        intent.putExtra("masterName", masterName);
                                        intent.putExtra("principal", tvInputmoney.getText().toString().trim());
                                        intent.putExtra("profit", tvOutputmoney.getText().toString().trim());
                                        startActivity(intent);
                                    } else {
                                        new IKnowDialogFragment("只有跟投成功后,店主确认出票成功后,才能看到投注详情,及具体分析文字、视频等内容!"," ").show(getSupportFragmentManager(),"iKnowDialogFragment");
                                    }
                                } else {
                                    Toast.makeText(DocumentaryMasterActivity.this, m.errmsg, Toast.LENGTH_SHORT).show();

                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }

                            @Override
                            public void onCompleted() {

                            }
                        }));
                break;
            // Opens the order screen with the raw multiple text and the amounts as displayed, so
            // principal and profit are already multiplied. An empty field passes an empty multiple
            // string.
            case R.id.tv_gendan:

                intent.setClass(DocumentaryMasterActivity.this, OrderNumberDetailActivity.class);
                intent.putExtra("multiple", etValue.getText().toString().trim());
                intent.putExtra("productId", productId);
                intent.putExtra("planId", planId);
                intent.putExtra("issue", issue);
                intent.putExtra("stage", stage);
                intent.putExtra("reopen", checkbox.isChecked() ? "0" : "1");
                intent.putExtra("masterName", masterName);
                intent.putExtra("principal", tvInputmoney.getText().toString().trim());
                intent.putExtra("profit", tvOutputmoney.getText().toString().trim());
                startActivity(intent);
                break;
            // Lowers the multiple by one, stopping at 1. setText re-enters the watcher, and the
            // two lines after it compute the same totals; for example, multiple 3 with inputMoney
            // 20 becomes 2 and shows 40. At 1, or with an empty field, the field is set to "1" and
            // a toast is shown.
            case R.id.iv_jian:
                String temp = etValue.getText().toString().trim();
                // an empty field counts as a multiple of 1
                if (TextUtils.isEmpty(temp)) {
                    temp = "1";
                }
                if (Integer.parseInt(temp) > 1) {
                    etValue.setText(Integer.parseInt(temp) - 1 + "");
                    tvInputmoney.setText(inputMoney * Integer.parseInt(etValue.getText().toString().trim()) + "");
                    tvOutputmoney.setText(outputMoney * Integer.parseInt(etValue.getText().toString().trim()) + "");
                } else {
                    etValue.setText(temp);
                    Toast.makeText(DocumentaryMasterActivity.this, "倍数需大于1", Toast.LENGTH_SHORT).show();
                }
                break;
            // Raises the multiple by one, stopping at 999; at 999 only a toast is shown and the
            // field is left as it is. An empty field counts as 1, so the first tap gives 2.
            case R.id.iv_add:

                String temp2 = etValue.getText().toString().trim();
                // an empty field counts as a multiple of 1
                if (TextUtils.isEmpty(temp2)) {
                    temp2 = "1";
                }
                if (Integer.parseInt(temp2) < 999) {
                    etValue.setText(Integer.parseInt(temp2) + 1 + "");
                    tvInputmoney.setText(inputMoney * Integer.parseInt(etValue.getText().toString().trim()) + "");
                    tvOutputmoney.setText(outputMoney * Integer.parseInt(etValue.getText().toString().trim()) + "");
                } else {
                    Toast.makeText(DocumentaryMasterActivity.this, "倍数最大999", Toast.LENGTH_SHORT).show();

                }


                break;

        }
    }

    /**
     * Resets the multiple to 1 before switching the base. That setText re-enters the watcher while
     * inputMoney still holds the old base, so the last two lines must rewrite both totals with the
     * new one. Checked uses the first-round amounts with followFlag "-1"; unchecked uses the
     * current-round amounts with "10086".
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        etValue.setText("1");
        if (b) {
            followFlag = "-1";
            inputMoney = firstBet;
            outputMoney = firstBonus;
            tvGendan.setText("开启跟单");


        } else {
            followFlag = "10086";
            inputMoney = currentBet;
            outputMoney = currentBonus;
            tvGendan.setText("建议跟单");
        }

        tvInputmoney.setText(inputMoney + "");

        tvOutputmoney.setText(outputMoney + "");
    }

    /**
     * Shows the chosen tab in white, greys the other two, and replaces the frame's content with
     * the matching fragment under tags tb1 to tb3. Any other id changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.tb1:

                // 0xFFFFFFFF is opaque white in ARGB.
                tb1.setTextColor(0xFFFFFFFF);
                tb2.setTextColor(Color.parseColor("#7a7c7e"));
                tb3.setTextColor(Color.parseColor("#7a7c7e"));

                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_layout, fragment1, "tb1");
                transaction.commit();
                break;
            case R.id.tb2:

                tb2.setTextColor(0xFFFFFFFF);
                tb1.setTextColor(Color.parseColor("#7a7c7e"));
                tb3.setTextColor(Color.parseColor("#7a7c7e"));

                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_layout, fragment2, "tb2");
                transaction.commit();
                break;
            case R.id.tb3:

                tb3.setTextColor(0xFFFFFFFF);
                tb2.setTextColor(Color.parseColor("#7a7c7e"));
                tb1.setTextColor(Color.parseColor("#7a7c7e"));

                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_layout, fragment3, "tb3");
                transaction.commit();
                break;
            default:
                break;
        }

    }

}
