/*
 * Lets the user pick one player for a single lineup slot and returns the updated lineup to the
 * caller as the activity result. initListeners reads the launch bundle, parses the cached player
 * and match JSON, and fills header and counter views; initData relies on those fields to build the
 * lineup strip and apply the first position filter. Player lists flow in stages: allPersons, then
 * positionPersons, then matchPersons, then sortedPersons, then displayPersons. The list adapter
 * renders displayPersons, so each filter or sort refills that list and rebinds the adapter.
 * Picking a player overwrites slot listPosition in selectPlayer and finishes; the back key and
 * return button hand back selectPlayer as it stands.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.adapter.lineup.SelectPlayerAdapter;
import com.dorvovex.shishiqiushi.base.BasicAdapter;
import com.dorvovex.shishiqiushi.base.DrawableActivity;
import com.dorvovex.shishiqiushi.bean.RecommendForJackson;
import com.dorvovex.shishiqiushi.bean.SelectPlayerInfo_Model;
import com.dorvovex.shishiqiushi.utils.DataEntityComparator;
import com.dorvovex.shishiqiushi.utils.ListUtils;
import com.dorvovex.shishiqiushi.utils.PhoneStatusUtils;
import com.dorvovex.shishiqiushi.utils.PopViewUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.SpacesItemDecoration;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 球员选择界面
 */

public class SelectPlayer_Activity extends DrawableActivity implements View.OnClickListener, AdapterView.OnItemClickListener, SelectPlayerAdapter.CallbackListener {

    /**
     * Header TextViews in tvIds order, so index 0 is the match filter, 1 the sort control, 2 the
     * match date and 3 the position label.
     */
    List<TextView> tv_names = new ArrayList<>();
    private ListView lv;
    private TextView tv_one;
    RecyclerView recyclerView;

    //选择状态填充
    public List<SelectStatus> statusList;
    private String leagueId;

    /**
     * A sort criterion label plus a direction flag; the flag is flipped on each pick and appended
     * to the name to form the key passed to DataEntityComparator.
     */
    public class SelectStatus {
        public String name;
        public boolean selected;

        public SelectStatus(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }
    }

    /**
     * Both lists come from the JSON cached under "AllPlayer"; allPersons is filled from
     * personList, and matchList feeds the match popup and match filtering.
     */
    private List<RecommendForJackson.DataBean.PersonListBean> personList;
    private List<RecommendForJackson.DataBean.MatchListBean> matchList;
    //储存选择按钮的id
    int[] tvIds = new int[]{R.id.tv_left, R.id.tv_right, R.id.tv_mid, R.id.tv_all, R.id.tv_hold, R.id.tv_worth, R.id.tv_score};
    private PopupWindow leftPopupWindow;
    private PopupWindow rightPopupWindow;
    /**
     * Chinese position name from the bundle that picks the first filter and where the lineup strip
     * scrolls to.
     */
    private String selectposition;

    /**
     * Remaining transfer budget from the bundle, shown with one fractional digit.
     */
    private float price;
    private String raceId;
    private Gson gson;
    ArrayList<SelectPlayerInfo_Model> selectPlayer;
    TextView selectedNumber;
    /**
     * Index in selectPlayer of the slot being filled; a pick replaces exactly that element, and
     * the lineup strip callback can change it.
     */
    int listPosition;
    /**
     * Lineup entries whose player_flag is true, gathered once in initListeners to count filled
     * slots.
     */
    ArrayList<SelectPlayerInfo_Model> rxSelected = new ArrayList<>();
    private Subscription checkSubscription;
    /**
     * Running count of filled slots, decremented when a player is removed from the list screen.
     */
    public int selectPlayerNuber;
    /**
     * Lineup size as text, such as "5", "7" or "11"; it is compared with counts by string equality
     * rather than as a number.
     */
    String raceStyle;
    private RecommendForJackson recommendData;
    /**
     * Created only in filterByPosition; sortBy, onPlayerSelected and the match pick rebind this
     * same instance after changing displayPersons.
     */
    public SelectPlayerListAdapter adapter;

    /**
     * Working copy of personList that every position filter starts from.
     */
    private List<RecommendForJackson.DataBean.PersonListBean> allPersons = new ArrayList<>();
    /**
     * 根据位置筛选出来的球员
     */
    List<RecommendForJackson.DataBean.PersonListBean> positionPersons = new ArrayList<>();
    /**
     * 根据场次筛选出来的球员
     */
    List<RecommendForJackson.DataBean.PersonListBean> matchPersons = new ArrayList<>();


    /**
     * 排序后展示的球员数据
     */
    List<RecommendForJackson.DataBean.PersonListBean> displayPersons = new ArrayList<>();

    /**
     * 用于排序的球员集合
     */
    List<RecommendForJackson.DataBean.PersonListBean> sortedPersons = new ArrayList<>();

    /**
     * Index into matchList picked in the match popup, or -1 for no match filter; onPlayerSelected
     * reapplies it when the position changes.
     */
    private int selectedMatch = -1;

    /**
     * Trimmed names of every lineup entry, including blank ones, used to mark listed players as
     * chosen and to toggle them off.
     */
    public List<String> selectedNames = new ArrayList<>();

    /**
     * 是否已经选满人
     */
    boolean allSelected = false;
    @Override
    public void initViews() {
        setContentView(R.layout.activity_select_player);

    }

    @Override
    public void initListeners() {
        // The launching intent must carry a Bundle under "bundle", and "allselectPlayer" in it
        // must be non-null because it is iterated directly below.
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        raceId = bundle.getString("raceId");
        selectposition = bundle.getString("selectposition");
        leagueId = bundle.getString("leagueId");
        raceStyle = bundle.getString("raceStyle");
        listPosition = bundle.getInt("listPosition");
        selectPlayer = bundle.getParcelableArrayList("allselectPlayer");
        // Names are trimmed so they match the trimmed personZhName checks in the list adapter.
        selectedNames.clear();
        for (int i = 0; i < selectPlayer.size(); i++) {
            selectedNames.add(selectPlayer.get(i).player_name.trim());
        }
        gson = new Gson();

        // recommendData and its data must parse to non-null values, because personList and
        // matchList are read straight from them below.
        String allForPlayer = SharedPreferencesUtils.getString(this, "AllPlayer");
        Reader in = new StringReader(allForPlayer);
        try {
            recommendData = gson.fromJson(in, RecommendForJackson.class);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        personList = recommendData.data.personList;
        matchList = recommendData.data.matchList;
        price = bundle.getFloat("price");

        TextView tvSurplus = (TextView) findViewById(R.id.tv_surplus);
        // The pattern ".0" keeps one fractional digit and has no minimum integer digits, so 12.34
        // shows as "12.3" and 0.5 as ".5".
        DecimalFormat df = new DecimalFormat(".0");
        String str = "剩余转会费:" + df.format(price);
        SpannableStringBuilder spb = new SpannableStringBuilder(str);
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.YELLOW);
        // Characters 0 to 6 cover exactly the six-character label, so only the label turns yellow
        // and the amount keeps the default color.
        spb.setSpan(fcs, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSurplus.setText(spb);

        //初始化
        allPersons.clear();
        allPersons.addAll(personList);

        if (selectPlayer != null) {
            Log.i("SelectPlayer_Activity", "" + selectPlayer.size());
        }
        TextView toolbarTitle = findViewByIds(R.id.toolbar_title);
        toolbarTitle.setText("球员选择");


        tv_names.clear();

        // Binding in tvIds order is what fixes the tv_names indices used elsewhere.
        for (int i = 0; i < tvIds.length; i++) {
            tv_one = (TextView) findViewById(tvIds[i]);
            //添加监听
            tv_one.setOnClickListener(this);
            tv_names.add(tv_one);
        }

        ImageView iv_next = findViewByIds(R.id.iv_next);
        ImageView iv_past = findViewByIds(R.id.iv_past);

        Button btn = findViewByIds(R.id.btn_title_return);
        btn.setOnClickListener(this);
        iv_past.setOnClickListener(this);
        iv_next.setOnClickListener(this);

        selectedNumber = findViewByIds(R.id.tv_selected);
        lv = (ListView) findViewById(R.id.listview);
        recyclerView = findViewByIds(R.id.recyclerview);
        lv.setOnItemClickListener(this);

        rxSelected.clear();

        // With no scheduler this chain runs synchronously, so rxSelected is complete before the
        // counter text is overwritten two statements later.
        Observable.from(selectPlayer).filter(new Func1<SelectPlayerInfo_Model, Boolean>() {
            @Override
            public Boolean call(SelectPlayerInfo_Model selectPlayerInfo_model) {
                return selectPlayerInfo_model.player_flag;
            }
        }).map(new Func1<SelectPlayerInfo_Model, List<SelectPlayerInfo_Model>>() {
            @Override
            public List<SelectPlayerInfo_Model> call(SelectPlayerInfo_Model selectPlayerInfo_model) {
                rxSelected.add(selectPlayerInfo_model);
                return rxSelected;
            }
        }).subscribe(new Action1<List<SelectPlayerInfo_Model>>() {
            @Override
            public void call(List<SelectPlayerInfo_Model> selectPlayerInfo_models) {
                selectedNumber.setText("已选球员:" + rxSelected.size() + "/" + selectPlayer.size());
            }
        });

        // With 3 flagged slots in a "5" lineup this shows "已选球员:3/5"; allSelected becomes true
        // only when the count text equals raceStyle, for example 5 and "5".
        selectedNumber.setText("已选球员:" + rxSelected.size() + "/" + raceStyle);
        if (("" + rxSelected.size()).equals(raceStyle)) {
            allSelected = true;
        }

        selectPlayerNuber = rxSelected.size();
    }

    @Override
    public void initData() {
        if (matchList != null && !matchList.isEmpty()) {
            // The date of the first match is shown in tv_mid; an empty or null matchList leaves
            // the label untouched.
            tv_names.get(2).setText(matchList.get(0).matchDate);
        }

        showFullDialog(R.drawable.player);

        //初始化选择状态
        statusList = new ListUtils<SelectStatus>().add(new SelectStatus("首字母", true)).add(new SelectStatus("平均得分", true)).add(new SelectStatus("身价", true)).getItems();

        recyclerView.addItemDecoration(new SpacesItemDecoration(8));
        //第一步：设置布局管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        //第二步： 设置适配器
        SelectPlayerAdapter adapter = new SelectPlayerAdapter(this, selectPlayer, this, allSelected);
        recyclerView.setAdapter(adapter);
        // For each format and position, the code labels tv_all, filters the list and scrolls the
        // strip to a fixed index; for "11" these are 0, 3, 8 and 13 for forward, midfield,
        // defender and goalkeeper. A position not listed for the format leaves the list unfiltered
        // and the adapter field unset.
        if (raceStyle.equals("5")) {
            switch (selectposition) {
                case "前锋":
                    tv_names.get(3).setText("前锋——F");
                    filterByPosition(selectposition);
                    recyclerView.scrollToPosition(0);
                    break;
                case "中场":
                    tv_names.get(3).setText("中场——M");
                    filterByPosition(selectposition);
                    recyclerView.scrollToPosition(2);
                    break;
                case "后卫":
                    tv_names.get(3).setText("后卫——D");
                    filterByPosition(selectposition);
                    recyclerView.scrollToPosition(4);
                    break;
            }
        } else if (raceStyle.equals("7")) {
            switch (selectposition) {
                case "前锋":
                    tv_names.get(3).setText("前锋——F");
                    filterByPosition(selectposition);
                    recyclerView.scrollToPosition(0);
                    break;
                case "中场":
                    tv_names.get(3).setText("中场——M");
                    filterByPosition(selectposition);
                    recyclerView.scrollToPosition(2);
                    break;
                case "后卫":
                    tv_names.get(3).setText("后卫——D");
                    filterByPosition(selectposition);
                    recyclerView.scrollToPosition(5);
                    break;
                case "门将":
                    tv_names.get(3).setText("门将——G");
                    filterByPosition(selectposition);
                    recyclerView.scrollToPosition(8);
                    break;
            }
        } else if (raceStyle.equals("11")) {
            switch (selectposition) {
                case "前锋":
                    tv_names.get(3).setText("前锋——F");
                    filterByPosition(selectposition);
                    recyclerView.scrollToPosition(0);
                    break;
                case "中场":
                    tv_names.get(3).setText("中场——M");
                    filterByPosition(selectposition);
                    recyclerView.scrollToPosition(3);
                    break;
                case "后卫":
                    tv_names.get(3).setText("后卫——D");
                    filterByPosition(selectposition);
                    recyclerView.scrollToPosition(8);
                    break;
                case "门将":
                    tv_names.get(3).setText("门将——G");
                    filterByPosition(selectposition);
                    recyclerView.scrollToPosition(13);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int i, long arg3) {
        // One listener serves the player list and both popups, told apart by the AdapterView id.
        switch (arg0.getId()) {
            case R.id.listview:
                // The row index points into displayPersons because the list adapter renders that
                // list.
                Intent intent = new Intent(SelectPlayer_Activity.this, PlayerInfoActivity.class);
                intent.putExtra("personId", displayPersons.get(i).personId);
                intent.putExtra("personZhName", displayPersons.get(i).personZhName);
                intent.putExtra("status", displayPersons.get(i).status);
                intent.putExtra("position", displayPersons.get(i).position);
                intent.putExtra("teamName", displayPersons.get(i).teamName);
                intent.putExtra("matchDate", displayPersons.get(i).matchDate);
                intent.putExtra("playerImgUrl2", displayPersons.get(i).playerImgUrl2);
                intent.putExtra("leagueId", leagueId);
                startActivity(intent);
                break;
            case R.id.popList_left:
                // The match filter runs on positionPersons and replaces both the sorted and the
                // displayed lists, so any earlier sort order is dropped.
                tv_names.get(0).setText(matchList.get(i).homeTeam + "VS" + matchList.get(i).guestTeam);
                selectedMatch = i;
                displayPersons.clear();
                matchPersons.clear();
                for (int j = 0; j < positionPersons.size(); j++) {
                    if (positionPersons.get(j).matchId.equals(matchList.get(i).matchId)) {
                        matchPersons.add(positionPersons.get(j));
                    }
                }
                // 比较结果未被使用
                for (int j = 0; j < matchPersons.size(); j++) {
                    for (int m = 0; m < selectedNames.size(); m++) {
                        if (matchPersons.get(j).personZhName.equals(selectPlayer.get(m))) {
                        }
                    }
                }
                sortedPersons.clear();
                sortedPersons.addAll(matchPersons);
                displayPersons.addAll(matchPersons);
                lv.setAdapter(adapter);
                leftPopupWindow.dismiss();
                break;
            case R.id.popList_right:
                // The flag flips before sorting: the first pick of "身价" turns true into false and
                // sorts with the key "身价false", and a second pick gives "身价true".
                statusList.get(i).selected = !statusList.get(i).selected;
                rightPopupWindow.dismiss();
                tv_names.get(1).setText(statusList.get(i).name);
                //setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom)
                tv_names.get(1).setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        statusList.get(i).selected ?
                                getResources().getDrawable(R.drawable.match_up) : getResources().getDrawable(R.drawable.match_down),
                        null);
                sortBy(statusList.get(i).name + statusList.get(i).selected);
                break;
            default:
                break;
        }
    }

    /**
     * Any position outside the four cases leaves positionPersons empty, so the list shows nothing.
     * Unlike onPlayerSelected, this method ignores selectedMatch.
     */
    private void filterByPosition(String selectPosition) {
        positionPersons.clear();
        switch (selectPosition) {
            case "前锋":
                for (int i = 0; i < allPersons.size(); i++) {
                    if ("前锋".equals(allPersons.get(i).position)) {
                        positionPersons.add(allPersons.get(i));
                    }
                }
                break;
            case "中场":
                for (int i = 0; i < allPersons.size(); i++) {
                    if ("中场".equals(allPersons.get(i).position)) {
                        positionPersons.add(allPersons.get(i));
                    }
                }
                break;
            case "后卫":
                for (int i = 0; i < allPersons.size(); i++) {
                    if ("后卫".equals(allPersons.get(i).position)) {
                        positionPersons.add(allPersons.get(i));
                    }
                }
                break;
            case "门将":
                for (int i = 0; i < allPersons.size(); i++) {
                    if ("门将".equals(allPersons.get(i).position)) {
                        positionPersons.add(allPersons.get(i));
                    }
                }
                break;
        }


        displayPersons.clear();
        sortedPersons.clear();

        sortedPersons.addAll(positionPersons);
        displayPersons.addAll(positionPersons);

        // A new adapter is bound to displayPersons itself, so later refills of that list only need
        // the adapter rebound.
        adapter = new SelectPlayerListAdapter(this, displayPersons);
        lv.setAdapter(adapter);
    }

    /**
     * 处理条件排序事件
     *
     * @param name
     */
    private void sortBy(String name) {
        // Only sortedPersons is sorted, and it holds the current filter result, so the sort
        // applies within the active position and match filter.
        DataEntityComparator comparator = new DataEntityComparator(name);
        Collections.sort(sortedPersons, comparator);
        displayPersons.clear();
        displayPersons.addAll(sortedPersons);
        lv.setAdapter(adapter);
    }

    /**
     * 处理监听
     *
     * @param infos
     * @param listPosition
     * @param close
     * @param commitPosition 选择列表的位置
     */
    @Override
    public void onPlayerSelected(ArrayList<SelectPlayerInfo_Model> infos, int listPosition, boolean close, String commitPosition) {
        // Callback from the lineup strip. When close is true the given lineup is returned at once.
        // Otherwise the tapped slot becomes the target, the list is refiltered by that slot's
        // position and the saved match, and tv_all shows the raw position name, such as "中场",
        // instead of the "中场——M" form.
        Intent intent = new Intent();
        if (close) {
            intent.putExtra("allselectPlayer", infos);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            this.listPosition = listPosition;
            positionPersons.clear();
            for (int i = 0; i < allPersons.size(); i++) {
                if (commitPosition.equals(allPersons.get(i).position)) {
                    positionPersons.add(allPersons.get(i));
                }
            }
            displayPersons.clear();
            matchPersons.clear();
            if (selectedMatch != -1) {
                for (int i = 0; i < positionPersons.size(); i++) {
                    // A null entry at selectedMatch lets every player of the position through.
                    if (matchList.get(selectedMatch) != null) {
                        if (positionPersons.get(i).matchId.equals(matchList.get(selectedMatch).matchId)) {
                            matchPersons.add(positionPersons.get(i));
                        }
                    } else {
                        matchPersons.add(positionPersons.get(i));
                    }
                }
            } else {
                matchPersons.addAll(positionPersons);
            }
            sortedPersons.clear();
            sortedPersons.addAll(matchPersons);
            displayPersons.addAll(matchPersons);
            lv.setAdapter(adapter);
            tv_names.get(3).setText(commitPosition);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns selectPlayer including any removals made from the list, so the caller sees
            // cleared slots.
            case R.id.btn_title_return:
                Intent intent = new Intent();
                intent.putExtra("allselectPlayer", selectPlayer);
                setResult(RESULT_OK, intent);
                finish();
                break;
            //上一页滑动item
            case R.id.iv_past:
                // Scrolls by the width of the first visible child, which is one slot; the strip
                // must have at least one child laid out.
                int width = recyclerView.getChildAt(0).getWidth();
                recyclerView.scrollBy(-width, 0);
                break;
            //下一页滑动item
            case R.id.iv_next:
                int width2 = recyclerView.getChildAt(0).getWidth();
                recyclerView.scrollBy(width2, 0);
                break;
            case R.id.tv_left:
                if (matchList != null) {
                    // The match popup is inflated anew on each tap, and its list uses this
                    // activity as the item listener so its picks reach the popList_left branch.
                    View leftPopupView = LayoutInflater.from(this).inflate(R.layout.popwindow_left, null);
                    ListView lv = (ListView) leftPopupView.findViewById(R.id.popList_left);
                    PopViewUtils popViewUtils = new PopViewUtils();
                    leftPopupWindow = popViewUtils.showPopup(v, leftPopupView, PhoneStatusUtils.dip2px(this, 80), 0, 20);

                    lv.setAdapter(new Tv_LeftAdapter(this, matchList));
                    lv.setOnItemClickListener(this);
                }
                break;
            case R.id.tv_right:
                View rightPopupView = LayoutInflater.from(this).inflate(R.layout.popwindow_right, null);
                ListView lv2 = (ListView) rightPopupView.findViewById(R.id.popList_right);
                PopViewUtils popViewUtils = new PopViewUtils();
                // The offsets are given in dp and converted to pixels; rows come from statusList
                // so each arrow reflects the current direction.
                rightPopupWindow = popViewUtils.showPopup(v, rightPopupView, PhoneStatusUtils.dip2px(this, 120), PhoneStatusUtils.dip2px(this, -140), PhoneStatusUtils.dip2px(this, 2));
                lv2.setAdapter(new Tv_RightAdapter(this, statusList));
                lv2.setOnItemClickListener(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (checkSubscription != null) {
            if (checkSubscription.isUnsubscribed()) {
                checkSubscription.isUnsubscribed();
            }
        }
    }

    /**
     * 返回键时把已选球员带回上一界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as the return button, so the lineup goes back as it stands
        // and is not lost.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("allselectPlayer", selectPlayer);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Shows each match as "home VS guest", the same text tv_left takes once a match is picked;
     * each row is inflated fresh without reusing convertView.
     */
    public class Tv_LeftAdapter extends BasicAdapter {

        public Context context;
        public List<RecommendForJackson.DataBean.MatchListBean> matchList;
        private TextView tv;

        public Tv_LeftAdapter(Context context, List<RecommendForJackson.DataBean.MatchListBean> matchList) {
            super(context, matchList);
            this.context = context;
            this.matchList = matchList;
        }

        @Override
        public View getView(int posit, View convertView, ViewGroup parent) {
            View view = View.inflate(context, R.layout.tv_leftadapter, null);
            tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(matchList.get(posit).homeTeam + "VS" + matchList.get(posit).guestTeam);
            return view;
        }
    }

    /**
     * One row per sort criterion, with an up or down arrow matching its current flag.
     */
    public class Tv_RightAdapter extends BasicAdapter {

        public Context context;
        public List<SelectStatus> statusList;

        public Tv_RightAdapter(Context context, List<SelectStatus> list) {
            super(context, list);
            this.context = context;
            this.statusList = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(context, R.layout.numberlistroomchooseadapter, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            ImageView iv_on = (ImageView) view.findViewById(R.id.iv_status);

            tv_name.setText(statusList.get(position).name);
            iv_on.setBackgroundResource(statusList.get(position).selected ? R.drawable.match_up : R.drawable.match_down);
            return view;
        }
    }

    /**
     * Renders the list it was given, which is displayPersons, so changing that list and rebinding
     * the adapter redraws the rows.
     */
    public class SelectPlayerListAdapter extends BasicAdapter {
        public Context context;
        public List<RecommendForJackson.DataBean.PersonListBean> persons;

        private DecimalFormat df;
        private Float d;

        public SelectPlayerListAdapter(Context context, List<RecommendForJackson.DataBean.PersonListBean> persons) {
            super(context, persons);
            this.context = context;
            this.persons = persons;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row reuses its ViewHolder, so every field below must be set again for the
            // current position.
            final ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.selectplayerlistadapter, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            /**
             * 根据状态填充数据
             */
            if (persons != null)
            {
                if (persons.get(position) != null) {
                    if (persons.get(position).status != null) {
                        // Status codes "1", "2" and "3", after trimming, each map to a color and a
                        // string; any other code clears the badge.
                        switch (persons.get(position).status.trim().toString()) {
                            case "1":
                                holder.tv_time.setBackgroundColor(holder.tv_time.getContext().getResources().getColor(R.color.pre_text_red));
                                holder.tv_time.setText(context.getResources().getText(R.string.statu1));
                                break;
                            case "2":
                                holder.tv_time.setBackgroundColor(holder.tv_time.getContext().getResources().getColor(R.color.pre_text_green));
                                holder.tv_time.setText(context.getResources().getText(R.string.statu2));
                                break;
                            case "3":
                                holder.tv_time.setBackgroundColor(holder.tv_time.getContext().getResources().getColor(R.color.text_yellow));
                                holder.tv_time.setText(context.getResources().getText(R.string.statu3));
                                break;
                            default:
                                holder.tv_time.setBackgroundColor(0);
                                holder.tv_time.setText("");
                                break;
                        }
                    }
                }
            }

            // Players already in the lineup get button_unchoose, and the rest get button_chose.
            if (selectedNames.contains(persons.get(position).personZhName.trim())) {
                holder.iv_choose.setBackgroundResource(R.drawable.button_unchoose);
            } else {
                holder.iv_choose.setBackgroundResource(R.drawable.button_chose);
            }
            holder.iv_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a listed lineup player removes them. Each slot holding that exact
                    // name is reset to blank values with player_flag false. The strip is rebuilt
                    // with allSelected false, and the counter goes down by one, for example from
                    // 5/5 to 4/5.
                    if (selectedNames.contains(persons.get(position).personZhName.trim())) {
                        //如果已经被选中，点击取消
                        holder.iv_choose.setBackgroundResource(R.drawable.button_chose);
                        selectedNames.remove(persons.get(position).personZhName.trim());
                        //已有的选中的记录里，去掉他的信息
                        for (int i = 0; i < selectPlayer.size(); i++) {
                            if (selectPlayer.get(i).player_name.equals(persons.get(position).personZhName.trim())) {
                                selectPlayer.get(i).player_name = "";
                                selectPlayer.get(i).player_imagUrl1 = "";
                                selectPlayer.get(i).player_imagUrl2 = "";
                                selectPlayer.get(i).player_price = 0.0f;
                                selectPlayer.get(i).player_persionId = "";
                                selectPlayer.get(i).player_flag = false;
                            }
                        }
                        //重新添加空格记录
                        persons.get(position).personZhName = persons.get(position).personZhName + " ";
                        //响应界面
                        recyclerView.setAdapter(new SelectPlayerAdapter(context, selectPlayer, new SelectPlayerAdapter.CallbackListener() {
                            @Override
                            public void onPlayerSelected(ArrayList<SelectPlayerInfo_Model> selectPlayer, int listPosition, boolean close, String position) {
                                SelectPlayer_Activity.this.onPlayerSelected(selectPlayer, listPosition, close, position);
                            }
                        }, false));

                        selectPlayerNuber--;
                        selectedNumber.setText("已选球员:" + selectPlayerNuber + "/" + raceStyle);
                        notifyDataSetChanged();
                        Log.i("TTTT", "true");
                    } else {
                        //如果未选中，点击选中
                        Intent intent = new Intent();
                        // The new entry has player_flag true and takes the listed player's name,
                        // images, position, price, match and id.
                        SelectPlayerInfo_Model selectPlayerInfo = new SelectPlayerInfo_Model(persons.get(position).personZhName.trim(), persons.get(position).playerImgUrl1, persons.get(position).playerImgUrl2, persons.get(position).position, persons.get(position).priceFloat, persons.get(position).matchId, persons.get(position).personId, true);

                        // Removing and then inserting at listPosition keeps the lineup size the
                        // same; listPosition must be between 0 and size - 1.
                        selectPlayer.remove(listPosition);
                        selectPlayer.add(listPosition, selectPlayerInfo);
                        intent.putExtra("allselectPlayer", selectPlayer);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
            holder.tv_name.setText(persons.get(position).personZhName);
            holder.tv_number.setText(persons.get(position).personEnName);
            holder.tv_access.setText(persons.get(position).grade);
            holder.tv_money.setText(persons.get(position).priceFloat + "");

            Glide.with(context).load(persons.get(position).playerImgUrl2).placeholder(R.drawable.btn_clothes).error(R.drawable.btn_clothes).into(holder.imageView);
            df = new DecimalFormat("0.00");
            // holdingRate is a fraction string, with null treated as "0"; "0.1234" becomes 12.34
            // and shows as "12.34%".
            d = Float.parseFloat(persons.get(position).holdingRate == null ? "0" : persons.get(position).holdingRate) * 100;

            holder.tv_get.setText(df.format(d) + "%");

            return convertView;
        }

        /**
         * Caches the row's child views so recycled rows skip the findViewById lookups.
         */
        class ViewHolder {

            private TextView tv_name;
            private TextView tv_number;
            private TextView tv_get;
            private TextView tv_money;
            private TextView tv_access;
            private TextView tv_time;
            private ImageView imageView;
            ImageView iv_choose;

            public ViewHolder(View view) {
                imageView = (ImageView) view.findViewById(R.id.iv_head);
                iv_choose = (ImageView) view.findViewById(R.id.iv_choose);
                tv_money = (TextView) view.findViewById(R.id.tv_money);
                tv_get = (TextView) view.findViewById(R.id.tv_get);
                tv_access = (TextView) view.findViewById(R.id.tv_access);

                tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_number = (TextView) view.findViewById(R.id.tv_number);
                tv_time = (TextView) view.findViewById(R.id.tv_time);
            }
        }
    }


}
