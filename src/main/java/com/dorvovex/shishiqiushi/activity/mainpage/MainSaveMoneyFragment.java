/*
 * Runs the savings-box home page. A pair of tabs (rb01 for 胜负彩, rb02 for 进球彩) picks which compound
 * bet string the editor holds. A paged list shows prize-pool statistics, and a bonus query turns a
 * checked bet string into a min~max range before opening AllFilterProgrammeActivity. onLazyLoad
 * binds the views and starts two chains: dispatchLazyLoad gets the current issue numbers and then
 * each play's match list, while loadBonusPage fills the list, with onLoadMore asking for later
 * pages. Issue numbers, last bet strings and match models are fields shared by the requests, the
 * tab listener, the picker dialogs and onActivityResult, and the checked tab decides which of each
 * pair is read.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.mime.AllFilterProgrammeActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.AccessMHIdResponseModel;
import com.dorvovex.shishiqiushi.bean.BonusStatisticsResponseModel;
import com.dorvovex.shishiqiushi.bean.MHCompoundSelectResponseModel;
import com.dorvovex.shishiqiushi.bean.MHSingleSelect;
import com.dorvovex.shishiqiushi.bean.ScoreBattleResponseModel;
import com.dorvovex.shishiqiushi.fragment.IKnowDialogFragment;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.PhoneStatusUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 主页-省钱宝盒
 */
public class MainSaveMoneyFragment extends BasicFragment implements RadioGroup.OnCheckedChangeListener, OnLoadMoreListener {

    /**
     * Loading overlay: queryBonus shows it and its result handlers hide it.
     */
    @BindView(R.id.rl_loading)
    RelativeLayout rl_loading;
    @BindView(R.id.iv_anim)
    ImageView iv_anim;
    /**
     * Rebuilt on each help-icon click with the example format of the checked tab.
     */
    private IKnowDialogFragment ruleDialog;
    @BindView(R.id.rll)
    RelativeLayout rll;
    @BindView(R.id.tv_dqqh)
    TextView tvDqqh;
    /**
     * Scratch value reused whenever tab icons are resized; the selected tab's icon gets 60dp and
     * the other 45dp.
     */
    private int iconSize;
    @BindView(R.id.iv_wh)
    ImageView ivWh;
    @BindView(R.id.rg0)
    RadioGroup rg0;

    /**
     * Picker dialogs for the two plays, created fresh on each tap of the editor.
     */
    private MainSaveMoneyTop14DialogFragment top14Dialog;
    private MainSaveMoneyJQCDialogFragment jqcDialog;

    @BindView(R.id.tv_Money)
    TextView tvMoney;
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_zqh)
    TextView tvZqh;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rb01)
    RadioButton rb01;
    @BindView(R.id.rb02)
    RadioButton rb02;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_fushi)
    TextView tv_fusi;
    private MainSaveMoneyAdapter adapter;
    private LoadMoreFooterView footerView;
    private List<AccessMHIdResponseModel.DataBean.ExpectBean> expectList;
    /**
     * Indexed in the same order as rg0's children, so entry 0 is drawn on rb01 and entry 1 on
     * rb02.
     */
    public int[] buttonDrawables = new int[]{R.drawable.btn_tools_selector02, R.drawable.btn_tools_selector01};

    /**
     * Last 胜负彩 and 进球彩 bet strings returned by onActivityResult; top14Content is also the text
     * restored when rb01 is selected again.
     */
    private String top14Content, jqcContent;

    private String defaultContent;//默认的输入框内容


    /**
     * Set from entries 0 and 1 of the expect list in dispatchLazyLoad; they stay null until that
     * response arrives.
     */
    private String top14Expect, jqcExpect;//传递给下一个界面的期号

    /**
     * Only the observable matching the requested play is assigned in queryBonus, and only that one
     * is subscribed.
     */
    private Observable singleObservable;//单注投注的Observable对象

    private Observable compoundObservable;//复式投注的Observable对象

    String top14Type = "top14";

    /**
     * Next page for loadBonusPage. onLoadMore raises it before the request, and a failed load-more
     * lowers it again, so the same page is asked for next time.
     */
    public int currentPage = 1;

    /**
     * Result of the latest group-length check. Each check sets it true, and any group over the
     * limit turns it false.
     */
    public boolean inputValid;

    /**
     * Match rows for the picker dialogs. They are filled only when a score-battle response has
     * exactly 14 (胜负彩) or 4 (进球彩) entries, and cleared in onLazyLoad before each reload so
     * repeated loads don't stack rows.
     */
    public List<MainSaveMoneyTop14Model> top14Models = new ArrayList<>();
    public List<MainSaveMoneyJQCModel> jqcModels = new ArrayList<>();

    /**
     * 查询对应玩法的奖金和发送投注信息到填充方案界面
     *
     * @param condition 投注内容
     * @param content   玩法
     */
    private void queryBonus(final String condition, final String content) {

        // The map is cleared right away, so the request carries only the three client fields below
        // plus categoryId and condition.
        ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();

        map.clear();
        map.put("_client_version", BaseApplication.sessionKey);
        map.put("_client_type", "200");
        map.put("_client_os_version", Build.VERSION.RELEASE);

        rl_loading.setVisibility(View.VISIBLE);

        // categoryId 001 stands for 胜负彩 and 002 for 进球彩. A 单注 content picks the single-bonus call,
        // a 复式 content the compound call.
        switch (content) {
            case "胜负彩单注":
                map.put("categoryId", "001");
                map.put("condition", condition);
                singleObservable = Retrofit_RequestUtils.getApiService().getSingleBonus(map);
                break;
            case "胜负彩复式":
                map.put("categoryId", "001");
                map.put("condition", condition);
                compoundObservable = Retrofit_RequestUtils.getApiService().getCompoundBonus(map);
                break;
            case "进球彩单注":
                map.put("categoryId", "002");
                map.put("condition", condition);
                singleObservable = Retrofit_RequestUtils.getApiService().getSingleBonus(map);
                break;
            case "进球彩复式":
                map.put("categoryId", "002");
                map.put("condition", condition);
                compoundObservable = Retrofit_RequestUtils.getApiService().getCompoundBonus(map);
                break;
        }

        // Every call in this class passes a compound play, so this single-bet branch is reached
        // only if a 单注 content is passed.
        if ("胜负彩单注".equals(content) || "进球彩单注".equals(content)) {
            addToCompositeSubscription(singleObservable.compose(new Transformers<MHSingleSelect>()).subscribe(new Subscriber<MHSingleSelect>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(MHSingleSelect model) {

                    rl_loading.setVisibility(View.GONE);

                    // errcode "0" marks success. Any other code shows a dialog naming the checked
                    // tab's issue, the play and the server message.
                    if ("0".equals(model.errcode)) {

                        tvMoney.setText(model.data.bonus.min + "~" + model.data.bonus.max);

                    } else {
                        new IKnowDialogFragment((rb01.isChecked() == true ? top14Expect : jqcExpect) + "期" + content + "奖金服务\n" + model.errmsg, " ").show(getChildFragmentManager(), "mainSaveMoneyDialogFragment");
                    }

                }
            }));
        }

        if ("胜负彩复式".equals(content) || ("进球彩复式".equals(content))) {
            addToCompositeSubscription(compoundObservable.compose(new Transformers<MHCompoundSelectResponseModel>()).subscribe(new Subscriber<MHCompoundSelectResponseModel>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                    rl_loading.setVisibility(View.GONE);
                    Toast.makeText(activity, "数据出错", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onNext(MHCompoundSelectResponseModel model) {


                    // Hidden before errcode is checked, so the overlay goes away on both success
                    // and error replies.
                    rl_loading.setVisibility(View.GONE);

                    if ("0".equals(model.errcode)) {
                        tvMoney.setText(model.data.bonus.min + "~" + model.data.bonus.max);
                        // On success the bet string and issue are sent on to
                        // AllFilterProgrammeActivity. The tab chooses category 001 with
                        // top14Expect or 002 with jqcExpect, the same extras the rll click sends.
                        if (rb01.isChecked()) {
                            ActivityExtraUtils.startActivityWithThreeExtras(getActivity(), "stringValue", "001",
                                    "contentValue", etContent.getText().toString().trim(),
                                    "dqqhValue", top14Expect,
                                    AllFilterProgrammeActivity.class);
                        } else if (rb02.isChecked()) {
                            ActivityExtraUtils.startActivityWithThreeExtras(getActivity(), "stringValue", "002",
                                    "contentValue", etContent.getText().toString().trim(),
                                    "dqqhValue", jqcExpect,
                                    AllFilterProgrammeActivity.class);
                        }

                    } else {
                        new IKnowDialogFragment((rb01.isChecked() == true ? top14Expect : jqcExpect) + "期" + content + "奖金服务\n" + model.errmsg, " ").show(getChildFragmentManager(), "mainSaveMoneyDialogFragment");
                    }

                }
            }));
        }

    }


    /**
     * 查询当前期号及对应玩法的比分等
     */
    private void dispatchLazyLoad() {

        // Starts from the common headers unchanged. The reply's expect list holds the 胜负彩 issue at
        // index 0 and the 进球彩 issue at index 1.
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getBonus(Retrofit_RequestUtils.getCommonHeaders()).compose(new Transformers<AccessMHIdResponseModel>()).subscribe(new Subscriber<AccessMHIdResponseModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AccessMHIdResponseModel model) {

                if ("0".equals(model.errcode)) {


                    if (model.data.expect != null && model.data.expect.size() > 0) {
                        expectList = model.data.expect;
                    }

                    // Both issues are read by position, so the two score-battle requests below
                    // depend on the list having at least two entries.
                    top14Expect = model.data.expect.get(0).expect;
                    jqcExpect = model.data.expect.get(1).expect;

                    ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();

                    // lottid 1 asks for the 胜负彩 match list of top14Expect.
                    map.put("expect", top14Expect);
                    map.put("lottid", "1");
                    map.put("_client_version", BaseApplication.sessionKey);
                    map.put("_client_type", "200");
                    map.put("_client_os_version", Build.VERSION.RELEASE);


                    addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getScoreBattle(map).compose(new Transformers<ScoreBattleResponseModel>()).subscribe(new Subscriber<ScoreBattleResponseModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onNext(ScoreBattleResponseModel model) {

                            if ("0".equals(model.errcode)) {

                                // The 14 rows are added only when exactly 14 matches come back.
                                // With any other count top14Models stays as it was and the 胜负彩
                                // picker opens with no rows.
                                if (model.data != null && model.data.scoreBattle.size() > 0) {

                                    if (model.data.scoreBattle.size() == 14) {

                                        for (int i = 0; i < model.data.scoreBattle.size(); i++) {
                                            // Arguments follow the constructor order homeTeam,
                                            // score, halfScore, awayTeam, margin and then the
                                            // three selection flags, all false.
                                            top14Models.add(new MainSaveMoneyTop14Model(model.data.scoreBattle.get(i).hteam, model.data.scoreBattle
                                                    .get(i).s, model.data.scoreBattle.get(i).c, model.data.scoreBattle.get(i).ateam, model.data
                                                    .scoreBattle.get(i).m, false, false, false));
                                        }
                                    }

                                }

                            }

                        }
                    }));


                    // Built as a fresh map, so unlike the lottid 1 request it has none of the
                    // common headers; lottid 3 asks for the 进球彩 matches of jqcExpect.
                    ArrayMap jqc = new ArrayMap();
                    jqc.put("expect", jqcExpect);
                    jqc.put("lottid", "3");
                    jqc.put("_client_version", BaseApplication.sessionKey);
                    jqc.put("_client_type", "200");
                    jqc.put("_client_os_version", Build.VERSION.RELEASE);


                    addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getScoreBattle(jqc).compose(new Transformers<ScoreBattleResponseModel>()).subscribe(new Subscriber<ScoreBattleResponseModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ScoreBattleResponseModel model) {

                            if ("0".equals(model.errcode)) {

                                if (model.data != null && model.data.scoreBattle.size() > 0) {

                                    // Requires exactly 4 matches. The et_content click refuses to
                                    // open the 进球彩 picker unless jqcModels holds 4 rows, so any
                                    // other count leaves that picker unavailable.
                                    if (model.data.scoreBattle.size() == 4) {

                                        for (int i = 0; i < model.data.scoreBattle.size(); i++) {
                                            // Each row starts with all eight score flags false;
                                            // the constructor puts four flags after the home team
                                            // and four after the away team.
                                            jqcModels.add(new MainSaveMoneyJQCModel(model.data.scoreBattle.get(i).hteam, false, false,
                                                    false, false, model.data.scoreBattle.get(i).ateam, false, false, false, false));
                                        }

                                    }

                                }
                                System.out.println(jqcModels.size() + "J8");
                            }

                        }
                    }));

                    // Runs right after both score requests are subscribed, without waiting for
                    // them. It fills the editor with the server's example bet for the checked tab,
                    // or a built-in one when the example has no compund value.
                    if (expectList != null && expectList.size() >= 2) {

                        if (rb01.isChecked()) {
                            tvDqqh.setText("当前期号:" + top14Expect);
                            if (TextUtils.isEmpty(top14Content)) {
                                // Built-in 胜负彩 example: 14 comma groups of at most 3 characters,
                                // which passes the 14-group check used before a bonus query.
                                top14Content = "310,31,1,0,3,30,3,310,10,3,30,3,3,310";
                            }
                            etContent.setText(expectList.get(0).example.compund != null ? expectList.get(0).example.compund : top14Content);
                        } else if (rb02.isChecked()) {
                            // Built-in 进球彩 example: 8 groups of at most 4 characters, e.g. "3210"
                            // has 4, so it passes the 8-group check.
                            etContent.setText(expectList.get(1).example.compund != null ? expectList.get(1).example.compund : "3210,12,10,32,12,210,1,3210");
                            System.out.println(expectList.get(1).example.compund + "values.get(1).example.compund");
                            tvDqqh.setText("当前期号:" + jqcExpect);
                        }

                    }

                    // Moves the cursor to the end of the text just set.
                    etContent.setSelection(etContent.getText().toString().trim().length());

                } else {
                    Toast.makeText(activity, model.errmsg, Toast.LENGTH_SHORT).show();
                    // On a failed issue lookup the list is replaced by an empty one, so the tab
                    // listener's size checks skip the server examples, and the 胜负彩 tab is forced
                    // on.
                    expectList = new ArrayList<>();
                    rb01.setChecked(true);
                }

            }
        }));

    }

    /**
     * 加载奖池统计数据
     *
     * @param page     页码
     * @param loadType "onRefresh" 或 "onLoadMore"
     */
    private void loadBonusPage(int page, final String loadType) {


        ArrayMap map = Retrofit_RequestUtils.getCommonHeaders();
        // Page size is fixed at 200 rows. The page number is sent as text.
        map.put("currentPage", page + "");
        map.put("pageSize", "200");
        map.put("_client_version", BaseApplication.sessionKey);
        map.put("_client_type", "200");
        map.put("_client_os_version", Build.VERSION.RELEASE);

        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getBonusResult(map).compose(new Transformers<BonusStatisticsResponseModel>()).subscribe(new Subscriber<BonusStatisticsResponseModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // Only a load-more failure undoes the page increment and puts the footer in ERROR;
                // onLoadMore accepts ERROR, so the user can try again. A failed refresh changes
                // nothing.
                if ("onLoadMore".equals(loadType)) {
                    currentPage--;
                    footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                }

            }

            @Override
            public void onNext(BonusStatisticsResponseModel model) {

                // Any exception thrown while handling the reply is caught and dropped, so a
                // malformed reply leaves the list and footer as they were.
                try {

                    if ("0".equals(model.errcode)) {
                        // An empty result ends paging: the refresh spinner stops and the footer
                        // shows THE_END, which makes onLoadMore return early from then on.
                        if (model.data.result.size() > 0) {
                            showBonusData(model.data, loadType);
                        } else {
                            if (currentPage == 1) {
                            }

                            iRecyclerView.setRefreshing(false);
                            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                        }

                    } else {
                        Toast.makeText(getActivity(), model.errmsg + "X", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                }

            }
        }));

    }


    /**
     * 显示页面数据
     *
     * @param model 奖池统计数据
     * @param type  "onRefresh" 或 "onLoadMore"
     */
    private void showBonusData(BonusStatisticsResponseModel.DataBean model, String type) {

        if (model.result != null) {

            // A refresh updates the summary line with the issue count and accuracy rate. It then
            // builds a new adapter over this page's list, replacing any earlier one.
            if ("onRefresh".equals(type)) {
                tvZqh.setText("总" + model.count + "期，准确率" + model.rate);
                if ("onLoadMore".equals(type) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new MainSaveMoneyAdapter(getActivity(), model.result);
                    iRecyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(type)) {
                // A load-more appends the new rows to the existing adapter, so the adapter must
                // already exist from a refresh.
                if (model.result.size() > 0) {
                    footerView.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addItems(model.result);
                } else {
                    footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }

        }

    }


    @Override
    public void onLoadMore() {

        // Loads only when the footer is idle or in error and the list already has at least 6 rows.
        // A load already running, or THE_END, blocks further requests.
        if (!footerView.isGoneOrError() || adapter.getItemCount() < 6) {
            return;
        }

        footerView.setStatus(LoadMoreFooterView.Status.LOADING);

        currentPage++;
        loadBonusPage(currentPage, "onLoadMore");

    }

    @Override
    protected void onLazyLoad() {

        // Views are bound here rather than at creation, so every @BindView field is null until the
        // first lazy load.
        ButterKnife.bind(this, getContentView());

        ivWh.setVisibility(View.GONE);
        // Plays the animated loading GIF into the overlay, with a still image shown until it
        // decodes.
        Glide.with(this).load(Integer.valueOf(R.drawable.gif_01)).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.details_001).into(iv_anim);

        // Child 0 (rb01) gets the larger 60dp icon because it is the tab checked just below.
        for (int i = 0; i < 2; i++) {
            RadioButton radioButton = (RadioButton) rg0.getChildAt(i);
            if (i == 0) {
                iconSize = PhoneStatusUtils.dpToPx(getActivity(), 60);
            } else {
                iconSize = PhoneStatusUtils.dpToPx(getActivity(), 45);
            }
            Drawable drawable = getResources().getDrawable(buttonDrawables[i]);
            drawable.setBounds(0, 0, iconSize, iconSize);
            radioButton.setCompoundDrawables(null, drawable, null, null);
        }

        // Checked before the listener is attached, so this first check doesn't run
        // onCheckedChanged and the default content set below stays.
        rb01.setChecked(true);
        rg0.setOnCheckedChangeListener(this);

        footerView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(gridLayoutManager);
        iRecyclerView.setOnLoadMoreListener(this);

        currentPage = 1;

        // The editor shows this plain 14-digit string until dispatchLazyLoad replaces it with a
        // comma-separated example.
        defaultContent = "31031003103103";
        etContent.setText(defaultContent);
        etContent.setSelection(etContent.getText().toString().trim().length());

        top14Models.clear();
        jqcModels.clear();

        rll.setVisibility(View.GONE);
        // Both loads start together and their results come back independently. The bonus list
        // always begins at page 1 in refresh mode.
        dispatchLazyLoad();
        loadBonusPage(currentPage, "onRefresh");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.savemoneyfragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode 10085 is handled as a 进球彩 result and any other code as a 胜负彩 result; the
        // chosen string comes in the "data" extra.
        if (resultCode == 10085) {

            jqcContent = data.getStringExtra("data");
            etContent.setText(jqcContent);
            // A 进球彩 bet needs 8 comma groups of at most 4 characters. For example
            // "3210,12,10,32,12,210,1,3210" has 8 groups, the longest "3210" with 4, so it passes
            // and the bonus query runs. The check looks at group count and length only, not at the
            // characters.
            if (etContent.getText().toString().trim().split(",").length == 8) {

                inputValid = true;
                for (int i = 0; i < etContent.getText().toString().trim().split(",").length; i++) {
                    if (etContent.getText().toString().trim().split(",")[i].length() > 4) {
                        inputValid = false;
                    }
                }

                if (inputValid) {
                    queryBonus(etContent.getText().toString().trim(), "进球彩复式");
                } else {
                    Toast.makeText(activity, "每注不能超过4个", Toast.LENGTH_LONG).show();
                }


            } else {
                Toast.makeText(activity, "进球彩复式投注\n必须长度为8位数字并且只能包含3、2、1、0", Toast.LENGTH_LONG).show();
            }


        } else {

            top14Content = data.getStringExtra("data");
            etContent.setText(top14Content);

            // A 胜负彩 bet needs 14 comma groups of at most 3 characters. For example "310,31,1,..."
            // with 14 groups passes, while 13 groups only shows the length message.
            if (etContent.getText().toString().trim().split(",").length == 14) {

                inputValid = true;
                for (int i = 0; i < etContent.getText().toString().trim().split(",").length; i++) {
                    if (etContent.getText().toString().trim().split(",")[i].length() > 3) {
                        inputValid = false;
                    }
                }

                if (inputValid) {
                    queryBonus(etContent.getText().toString().trim(), "胜负彩复式");
                } else {
                    Toast.makeText(activity, "每注不能超过3个", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(activity, "胜负彩复式投注\n必须长度为14位数字并且只能包含3、1、0", Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {


        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(group.getWindowToken(), 0);

        switch (checkedId) {

            case R.id.rb01:

                rll.setVisibility(View.GONE);
                tvDqqh.setText("当前期号:" + top14Expect);
                // Makes the selected tab's icon larger: rb01 60dp and rb02 45dp here, the other
                // way round in the rb02 branch.
                for (int i = 0; i < 2; i++) {
                    RadioButton radioButton = (RadioButton) rg0.getChildAt(i);
                    if (i == 0) {
                        iconSize = PhoneStatusUtils.dpToPx(getActivity(), 60);
                    } else {
                        iconSize = PhoneStatusUtils.dpToPx(getActivity(), 45);
                    }
                    Drawable drawable = getResources().getDrawable(buttonDrawables[i]);
                    drawable.setBounds(0, 0, iconSize, iconSize);
                    radioButton.setCompoundDrawables(null, drawable, null, null);
                }

                rb01.getPaint().setFakeBoldText(true);
                rb02.getPaint().setFakeBoldText(false);

                // Editor input is capped at 100 characters on both tabs.
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                // Fills top14Content with the built-in example only when the server gave an
                // example and no 胜负彩 string was saved yet; otherwise the last string is restored.
                if (expectList != null && expectList.size() >= 1 && expectList.get(0).example != null && TextUtils.isEmpty(top14Content)) {
                    top14Content = "310,31,1,0,3,30,3,310,10,3,30,3,3,310";
                }

                etContent.setText(top14Content);
                etContent.setSelection(etContent.getText().toString().trim().length());

                break;
            case R.id.rb02:

                tvDqqh.setText("当前期号:" + jqcExpect);

                for (int i = 0; i < 2; i++) {
                    RadioButton radioButton = (RadioButton) rg0.getChildAt(i);
                    if (i == 0) {
                        iconSize = PhoneStatusUtils.dpToPx(getActivity(), 45);
                    } else {
                        iconSize = PhoneStatusUtils.dpToPx(getActivity(), 60);
                    }
                    Drawable drawable = getResources().getDrawable(buttonDrawables[i]);
                    drawable.setBounds(0, 0, iconSize, iconSize);
                    radioButton.setCompoundDrawables(null, drawable, null, null);
                }

                rll.setVisibility(View.GONE);
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

                // The 进球彩 tab has no saved string: it always shows the server example or the
                // built-in one, provided the expect list has a second entry with an example.
                // Otherwise the editor text is left as it was.
                if (expectList != null && expectList.size() >= 2 && expectList.get(1).example != null) {
                    etContent.setText(expectList.get(1).example.compund != null ? expectList.get(1).example.compund : "3210,12,10,32,12,210,1,3210");
                }

                rb01.getPaint().setFakeBoldText(false);
                rb02.getPaint().setFakeBoldText(true);

                etContent.setSelection(etContent.getText().toString().trim().length());

                break;
            default:
                break;
        }

        // Any earlier bonus range belongs to the other play, so it is replaced by a prompt after
        // every tab switch.
        tvMoney.setText("请先输入查询内容");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @OnClick({R.id.rll, R.id.tv_select, R.id.et_content, R.id.iv_wh})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rll:

                // Opens the filter screen with the current editor text without a bonus query;
                // queryBonus opens the same screen after a successful compound query.
                if (rb01.isChecked()) {
                    ActivityExtraUtils.startActivityWithThreeExtras(getActivity(), "stringValue", "001",
                            "contentValue", etContent.getText().toString().trim(),
                            "dqqhValue", top14Expect,
                            AllFilterProgrammeActivity.class);
                } else if (rb02.isChecked()) {
                    ActivityExtraUtils.startActivityWithThreeExtras(getActivity(), "stringValue", "002",
                            "contentValue", etContent.getText().toString().trim(),
                            "dqqhValue", jqcExpect,
                            AllFilterProgrammeActivity.class);
                }

                break;

            case R.id.tv_select:
                // Same checks as onActivityResult: 14 groups of at most 3 for 胜负彩, 8 groups of at
                // most 4 for 进球彩. Only input that passes reaches queryBonus.
                if (rb01.isChecked()) {

                    if (etContent.getText().toString().trim().split(",").length == 14) {
                        inputValid = true;
                        for (int i = 0; i < etContent.getText().toString().trim().split(",").length; i++) {
                            if (etContent.getText().toString().trim().split(",")[i].length() > 3) {
                                inputValid = false;
                            }
                        }
                        if (inputValid) {
                            queryBonus(etContent.getText().toString().trim(), "胜负彩复式");
                        } else {
                            Toast.makeText(activity, "每注不能超过3个", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, "胜负彩复式投注\n必须长度为14位数字并且只能包含3、1、0", Toast.LENGTH_LONG).show();
                    }


                } else if (rb02.isChecked()) {


                    if (etContent.getText().toString().trim().split(",").length == 8) {

                        inputValid = true;
                        for (int i = 0; i < etContent.getText().toString().trim().split(",").length; i++) {
                            if (etContent.getText().toString().trim().split(",")[i].length() > 4) {
                                inputValid = false;
                            }
                        }

                        if (inputValid) {
                            queryBonus(etContent.getText().toString().trim(), "进球彩复式");
                        } else {
                            Toast.makeText(activity, "每注不能超过4个", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, "进球彩复式投注\n必须长度为8位数字并且只能包含3、2、1、0", Toast.LENGTH_LONG).show();
                    }

                }

                break;
            case R.id.et_content:

                if (rb01.isChecked()) {

                    // Removing focus makes a tap on the editor open the picker dialog instead of
                    // the keyboard.
                    etContent.setFocusable(false);
                    FragmentManager fm = getFragmentManager();
                    // The dialog gets the issue, the shared match rows and the current text.
                    // Setting this fragment as the target is the standard way for a dialog
                    // fragment to send its pick back to onActivityResult.
                    top14Dialog = (MainSaveMoneyTop14DialogFragment) MainSaveMoneyTop14DialogFragment.newInstance(top14Expect, top14Models, etContent.getText().toString().trim());
                    top14Dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    top14Dialog.setTargetFragment(this, 0);
                    top14Dialog.show(fm, "Data");
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);

                } else if (rb02.isChecked()) {

                    // The 进球彩 picker opens only with exactly 4 match rows, which dispatchLazyLoad
                    // adds only for a 4-match reply.
                    if (jqcModels.size() == 4) {

                        etContent.setFocusable(false);
                        FragmentManager fm = getFragmentManager();
                        jqcDialog = (MainSaveMoneyJQCDialogFragment) MainSaveMoneyJQCDialogFragment.newInstance(jqcExpect, jqcModels, etContent.getText().toString().trim());
                        jqcDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        jqcDialog.setTargetFragment(this, 0);
                        jqcDialog.show(fm, "Data");
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    } else {
                        Toast.makeText(activity, "数据不足或暂未提供", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Reached only when neither tab is checked. The editor then becomes a normal
                    // text field and the keyboard is toggled.
                    etContent.setFocusable(true);
                    etContent.setFocusableInTouchMode(true);
                    etContent.requestFocus();
                    etContent.requestFocusFromTouch();
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }


                break;
            case R.id.iv_wh:
                if (rb01.isChecked()) {
                    // The example text shows the expected format: the first group lists every
                    // allowed option, and the rest hold one each.
                    ruleDialog = new IKnowDialogFragment("胜负彩复式样式", "310,1,1,1,1,1,1,1,1,1,1,1,1,1");
                } else if (rb02.isChecked()) {
                    ruleDialog = new IKnowDialogFragment("进球彩复式样式", "3210,1,1,1,1,1,1,1");
                }

                ruleDialog.show(getChildFragmentManager(), "MainSaveMoneyDialogFragment");

                break;
            default:
                break;
        }
    }


    /**
     * Row adapter for the prize-pool list. It works on the list it is given, and addItems appends
     * to that same list.
     */
    public class MainSaveMoneyAdapter extends RecyclerView.Adapter {

        public FragmentActivity context;
        public List<BonusStatisticsResponseModel.DataBean.ResultBean> items;

        public MainSaveMoneyAdapter(FragmentActivity context, List<BonusStatisticsResponseModel.DataBean.ResultBean> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size() > 0 ? items.size() : 0;
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(context, R.layout.mainhomefragmentadapter, null);
            return new ViewHolder(itemView);
        }

        public void bindHolder(ViewHolder holder, int position) {

            try {


                holder.tv1.setText(items.get(position).issue);
                holder.tv2.setText(items.get(position).winNum);

                DecimalFormat df = new DecimalFormat("0.00");
                // firstPrize is parsed from text and shown in units of 10000 with two decimals.
                // For example "1234567" gives 123.46, and 0 formats as "0.00", which is shown as
                // 无中奖.
                Float f = (Float.parseFloat(items.get(position).firstPrize)) / 10000;

                holder.tv3.setText("0.00".equals(df.format(f)) ? "无中奖" : df.format(f));
                // An estimated lower bound strictly between -10000 and 10000 is shown as 0. For
                // example 5000 shows "0.0" and 25000 shows "2.5"; the upper bound is divided by
                // 10000 the same way.
                Float fl = (items.get(position).estimatePrizeFrom < (10000) && items.get(position)
                        .estimatePrizeFrom > (-10000)) ? 0f : items.get(position).estimatePrizeFrom;
                holder.tv4.setText((fl / 10000) + "~" + (items.get(position).estimatePrizeTo / 10000));

                // A deviation starting with "+" is shown in red and any other in green; an empty
                // one clears the cell.
                if (!TextUtils.isEmpty(items.get(position).deviation)) {
                    holder.tv6.setTextColor(Color.parseColor("#f0655a"));
                    String result = items.get(position).deviation.split("%")[0];
                    if (items.get(position).deviation.startsWith("+")) {
                        holder.tv6.setTextColor(Color.parseColor("#f0655a"));
                    } else {
                        holder.tv6.setTextColor(Color.parseColor("#24a800"));
                    }

                    holder.tv6.setText(items.get(position).deviation);
                } else {
                    holder.tv6.setText("");
                }


                // estimateResult "0" and "1" choose the two marker images; any other value,
                // including null, gets the third.
                if ("0".equals(items.get(position).estimateResult)) {
                    holder.tv5.setBackgroundResource(R.drawable.img_sy_zhun);
                } else if ("1".equals(items.get(position).estimateResult)) {
                    holder.tv5.setBackgroundResource(R.drawable.img_sy_pian);
                } else {
                    holder.tv5.setBackgroundResource(R.drawable.img_sy_none);
                }

                // Even rows are white and odd rows light grey, so the list is striped.
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#eff3f6"));
                }
            } catch (Exception e) {

                // Any failure while filling a row leaves the rest of that row unset and reports at
                // most the top 5 stack frames through sendErrorInfo.
                StringBuilder errInfo = new StringBuilder();
                for (int i = 0; i < (e.getStackTrace().length >= 5 ? 5 : e.getStackTrace().length); i++) {
                    errInfo.append(e.getStackTrace()[i].toString());
                }
                sendErrorInfo("主页——省钱宝盒", "多个接口数据合成", errInfo.toString());

            }


        }

        public void addItems(List<BonusStatisticsResponseModel.DataBean.ResultBean> items) {
            // Appends to the adapter's own list, so the list passed to the constructor grows too.
            // The whole list is then redrawn.
            this.items.addAll(items);
            notifyDataSetChanged();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ViewHolder) holder, position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.tv1)
            TextView tv1;
            @BindView(R.id.tv2)
            TextView tv2;
            @BindView(R.id.tv3)
            TextView tv3;
            @BindView(R.id.tv4)
            TextView tv4;
            @BindView(R.id.tv5)
            ImageView tv5;
            @BindView(R.id.tv6)
            TextView tv6;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the six view fields through the generated ViewHolder binding.
                ButterKnife.bind(this, itemView);
            }

        }
    }

    /**
     * One 胜负彩 match row for the picker, filled from a score-battle entry. The three flags hold the
     * row's selections.
     */
    public class MainSaveMoneyTop14Model {
        public String homeTeam, score, halfScore, awayTeam, margin;
        public boolean option0, option1, option2;

        /**
         * The flags come in the order option0, option2, option1 and are stored by name, so a
         * positional caller must follow that order.
         */
        public MainSaveMoneyTop14Model(String homeTeam, String score, String halfScore,
                                       String awayTeam, String margin, boolean option0,
                                       boolean option2, boolean option1) {
            this.homeTeam = homeTeam;
            this.score = score;
            this.halfScore = halfScore;
            this.awayTeam = awayTeam;
            this.margin = margin;
            this.option0 = option0;
            this.option1 = option1;
            this.option2 = option2;
        }
    }

    /**
     * One 进球彩 match row with eight selection flags. dispatchLazyLoad creates all of them false.
     */
    public class MainSaveMoneyJQCModel {
        public String homeTeam, awayTeam;
        public boolean option0, option1, option2, option3, option4, option5, option6, option7;

        public MainSaveMoneyJQCModel(String homeTeam, boolean option0, boolean option1,
                                     boolean option2, boolean option3, String awayTeam,
                                     boolean option4, boolean option5, boolean option6,
                                     boolean option7) {
            this.homeTeam = homeTeam;
            this.option0 = option0;
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            this.awayTeam = awayTeam;
            this.option4 = option4;
            this.option5 = option5;
            this.option6 = option6;
            this.option7 = option7;
        }
    }
}
