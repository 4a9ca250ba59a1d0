/*
 * Shows a paged list of matches filtered by league and play type, under a header with a league
 * grid, four play-type radio buttons and a confirm button. The starting state comes from the
 * launching intent, and onCreate asks for page 1. Grid taps toggle names in selectedLeagues and
 * radio buttons change playType. Only the confirm click maps the chosen names to a comma-separated
 * id list and reloads page 1. Reaching the end asks for the next page with the same filters.
 * requestData tracks each call in one subscription set, and updateList either replaces the adapter
 * (refresh) or appends to it (load more).
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.base.BasicAdapter;
import com.dorvovex.shishiqiushi.bean.ProgramSelectionRequest_Model;
import com.dorvovex.shishiqiushi.bean.RaceScreeningResponse_Model;
import com.dorvovex.shishiqiushi.fragment.LoadingDialogFragment;
import com.dorvovex.shishiqiushi.utils.GlideUtils;
import com.dorvovex.shishiqiushi.utils.PhoneStatusUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SerializableMap;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex_common.extendedview.MyGridView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class CompetitionScreenActivity extends BasicActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, OnLoadMoreListener {
    @BindView(R.id.btn_title_return)
    TextView btnTitleReturn;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    /**
     * All league names shown in the grid; grid positions index straight into this list.
     */
    private List<String> allLeagues;
    /**
     * Names the user has picked. The grid toggles entries here and LegAdapter colours cells from
     * it, but the names only reach the server after being mapped through leagueMap.
     */
    private ArrayList<String> selectedLeagues;
    /**
     * League name to numeric id, taken from the intent's SerializableMap. Selected names with no
     * entry are dropped when ids are built.
     */
    private HashMap<String, Integer> leagueMap;
    /**
     * Ids of the selected leagues, rebuilt from selectedLeagues before each confirm or load-more
     * request.
     */
    public ArrayList<Integer> selectedIndices;
    /**
     * Holds every network subscription so that onDestroy can cancel pending requests in one call.
     */
    private CompositeSubscription subscriptions;
    private LoadingDialogFragment loadingDialog;
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    private CompetitionScreenAdapter adapter;
    /**
     * Play-type code sent as the lottid header; the values handled are "1", "2", "3" and "6".
     */
    private String playType;
    private List<ProgramSelectionRequest_Model.AttributesBean> attributeList = new ArrayList<>();
    /**
     * Last page requested. It is reset to 1 on confirm and pre-incremented on load more, so page 2
     * is the first extra page asked for.
     */
    public int pageNumber = 1;
    /**
     * Holds a copy of the latest refresh page. The adapter is built over the response list itself,
     * not over this one.
     */
    public List<RaceScreeningResponse_Model.DataBeanX.DataBean> dataList = new ArrayList<>();
    private LoadMoreFooterView loadMoreFooter;
    /**
     * selectedIdsText is built once from the intent for the first request; selectedIdsBuilder is
     * rebuilt on each load more.
     */
    private StringBuilder selectedIdsText, selectedIdsBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_screen);
        ButterKnife.bind(this);
        subscriptions = new CompositeSubscription();
        loadingDialog = new LoadingDialogFragment(getSupportFragmentManager());
        // The launching intent must carry these five extras. selectedIndices and the map are used
        // right away.
        allLeagues = getIntent().getStringArrayListExtra("allLeagues");
        selectedLeagues = getIntent().getStringArrayListExtra("selectValue");
        playType = getIntent().getStringExtra("playType");
        selectedIndices = getIntent().getIntegerArrayListExtra("selectListValue");
        leagueMap = ((SerializableMap) getIntent().getExtras().get("map")).getMap();
        // Turns the initial ids into a comma list with a trailing comma, e.g. [3, 7] gives "3,7,";
        // an empty list gives an empty string.
        selectedIdsText = new StringBuilder();
        for (int i = 0; i < selectedIndices.size(); i++) {
            selectedIdsText.append(String.valueOf(selectedIndices.get(i)) + "").append(",");
        }
        // The grid, radio group and confirm button belong to this inflated header rather than the
        // activity layout, so they are found on it by hand instead of through the binding.
        View view = View.inflate(this, R.layout.competitionscreen_headview, null);
        view.findViewById(R.id.tv_select).setOnClickListener(this);
        MyGridView grid = (MyGridView) view.findViewById(R.id.grid);
        grid.setAdapter(new LegAdapter(this, allLeagues));
        grid.setOnItemClickListener(this);
        // The footer is kept so that request callbacks can set the load-more state (hidden,
        // loading, end).
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        RadioGroup rg = (RadioGroup) view.findViewById(R.id.rg);
        RadioButton rb1 = (RadioButton) view.findViewById(R.id.rb1);
        RadioButton rb2 = (RadioButton) view.findViewById(R.id.rb2);
        RadioButton rb3 = (RadioButton) view.findViewById(R.id.rb3);
        RadioButton rb4 = (RadioButton) view.findViewById(R.id.rb4);
        // Checks the button matching the incoming play type, the reverse of onCheckedChanged. A
        // value outside these four leaves every button unchecked.
        switch (playType) {
            case "2":
                rb3.setChecked(true);
                break;
            case "6":
                rb1.setChecked(true);
                break;
            case "3":
                rb4.setChecked(true);
                break;
            case "1":
                rb2.setChecked(true);
                break;
        }
        // The listener is registered after the initial check, so that check does not call
        // onCheckedChanged.
        rg.setOnCheckedChangeListener(this);
        iRecyclerView.setLoadMoreEnabled(true);
        iRecyclerView.addHeaderView(view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(linearLayoutManager);
        iRecyclerView.setOnLoadMoreListener(this);
        // Page size is always "6". The first load runs in refresh mode, so it is the call that
        // creates the adapter.
        requestData(playType + "", selectedIdsText.toString(), "6", 1, "onRefresh");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear unsubscribes pending requests, so their callbacks no longer run after the activity
        // is gone.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // Toggles the tapped name. btn_tools_nor1 marks a selected cell and btn_tools_chosse an
        // unselected one, matching LegAdapter.getView so redraws keep the same look.
        if (!selectedLeagues.contains(allLeagues.get(position))) {
            selectedLeagues.add(allLeagues.get(position));
            v.setBackgroundResource(R.drawable.btn_tools_nor1);
        } else {
            selectedLeagues.remove(allLeagues.get(position));
            v.setBackgroundResource(R.drawable.btn_tools_chosse);
        }
    }

    @OnClick(R.id.btn_title_return)
    @Override
    public void onClick(View v) {
        // btn_title_return arrives through the binding's listener, and tv_select through the
        // listener set on the header in onCreate.
        switch (v.getId()) {
            case R.id.btn_title_return:
                finish();
                break;
            case R.id.tv_select:
                // A new filter starts again from page 1 with the footer hidden, so an earlier end
                // state does not block further loading.
                pageNumber = 1;
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                selectedIndices.clear();
                // Ids follow the HashMap's iteration order, not the order in which the names were
                // picked.
                for (Map.Entry<String, Integer> entry : leagueMap.entrySet()) {
                    if (selectedLeagues.contains(entry.getKey()))
                        selectedIndices.add(entry.getValue());
                }
                // This local builder shadows the field of the same name. The result has the form
                // "3,7,".
                StringBuilder selectedIdsBuilder = new StringBuilder();
                for (int i = 0; i < selectedIndices.size(); i++) {
                    selectedIdsBuilder.append(String.valueOf(selectedIndices.get(i)) + "").append(",");
                }
                requestData(playType, selectedIdsBuilder.toString(), "6", 1, "onRefresh");
                break;
            default:
                break;


        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // This only records the choice. No request is sent until tv_select is clicked or more
        // pages load. Other ids leave playType as it is.
        switch (checkedId) {
            case R.id.rb1:
                playType = "6";
                break;
            case R.id.rb2:
                playType = "1";
                break;
            case R.id.rb3:
                playType = "2";
                break;
            case R.id.rb4:
                playType = "3";
                break;
            default:
                break;
        }

    }

    /**
     * Row adapter for the match list. items is kept by reference, so the list passed in is the one
     * read from and appended to.
     */
    public class CompetitionScreenAdapter extends RecyclerView.Adapter {
        public List<RaceScreeningResponse_Model.DataBeanX.DataBean> items;
        public Context context;


        public CompetitionScreenAdapter(Context context, List<RaceScreeningResponse_Model.DataBeanX.DataBean> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.hometoolsrecycelviewitem, null);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((ViewHolder) holder, position);
        }

        /**
         * A row tap opens RoundDetails_Activity with the match fields, the activity's current
         * playType and a round label joined from ln and lc.
         */
        public void bindViewHolder(final ViewHolder holder, final int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CompetitionScreenActivity.this, RoundDetails_Activity.class);
                    intent.putExtra("homeScore", items.get(position).hscore);
                    intent.putExtra("guestScore", items.get(position).ascore);
                    intent.putExtra("homePm", items.get(position).hpm);
                    intent.putExtra("guestPm", items.get(position).apm);
                    intent.putExtra("homeImage", items.get(position).hlogo);
                    intent.putExtra("guestImage", items.get(position).alogo);
                    intent.putExtra("matchStatu", items.get(position).state);
                    intent.putExtra("matchTime", items.get(position).mtime);
                    intent.putExtra("homeName", items.get(position).hteam);
                    intent.putExtra("guestName", items.get(position).ateam);
                    intent.putExtra("midValue", items.get(position).mid);
                    intent.putExtra("lottid", playType);
                    intent.putExtra("round", items.get(position).ln + items.get(position).lc);
                    startActivity(intent);
                }
            });
            // The home team gets a "[主]" (home) tag. Text before the last "[" is sized from 14 and
            // the tag from 10, both through PhoneStatusUtils.toPixels. For example, "Lyon" gives
            // "Lyon[主]", with 0–4 at 14 and 4–7 at 10. lastIndexOf keeps the split on the tag even
            // if the name itself contains "[".
            String teamName = items.get(position).hteam + "[主]";
            int index = teamName.lastIndexOf("[");
            SpannableStringBuilder ssb = new SpannableStringBuilder(teamName);
            ssb.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.toPixels(context, 14)), 0, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.toPixels(context, 10)), index, teamName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvHomename.setText(ssb);
            holder.guestname.setText(items.get(position).ateam);
            // The round line is ln and lc joined, then four spaces and the match time.
            holder.tvRound.setText(items.get(position).ln + items.get(position).lc + "    " + items.get(position).mtime);
            // The labels read home win (主胜), draw (平局) and away win (客胜), each followed by the s,
            // c or m value.
            holder.homewin.setText("主胜" + items.get(position).s);
            holder.tvAnd.setText("平局" + items.get(position).c);
            holder.guestwin.setText("客胜" + items.get(position).m);
            GlideUtils.loadImageWithPlaceholder(context, items.get(position).hlogo, R.mipmap.ic_launcher, R.mipmap.ic_launcher, holder.iv_homename);
            GlideUtils.loadImageWithPlaceholder(context, items.get(position).alogo, R.mipmap.ic_launcher, R.mipmap.ic_launcher, holder.iv_guestname);
        }


        @Override
        public int getItemCount() {
            // This equals items.size(), since a size is never negative.
            return items.size() > 0 ? items.size() : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_round)
            TextView tvRound;
            @BindView(R.id.tv_homename)
            TextView tvHomename;
            @BindView(R.id.guestname)
            TextView guestname;
            @BindView(R.id.homewin)
            TextView homewin;
            @BindView(R.id.guestwin)
            TextView guestwin;
            @BindView(R.id.tv_and)
            TextView tvAnd;
            @BindView(R.id.tv_info)
            TextView tvInfo;
            @BindView(R.id.iv_homename)
            ImageView iv_homename;
            @BindView(R.id.iv_guestname)
            ImageView iv_guestname;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }

        /**
         * Appends to the list the adapter was built with and then redraws every row.
         */
        public void addItems(List<RaceScreeningResponse_Model.DataBeanX.DataBean> items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Grid adapter for league names. context2 holds the Context and context3 the name list, and
     * getView reads both directly.
     */
    public class LegAdapter extends BasicAdapter {
        public Context context2;
        public List<String> context3;

        public LegAdapter(Context context, List context2) {
            super(context, context2);
            this.context2 = context;
            this.context3 = context2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh cell is inflated on each call and its background is recomputed from
            // selectedLeagues, so cells match the current selection whenever the grid redraws.
            View view = View.inflate(context2, R.layout.legadapteritem, null);
            TextView leg = (TextView) view.findViewById(R.id.tv);
            if (selectedLeagues.contains(context3.get(position))) {
                view.setBackgroundResource(R.drawable.btn_tools_nor1);
            } else {
                view.setBackgroundResource(R.drawable.btn_tools_chosse);
            }
            leg.setText(context3.get(position));
            return view;
        }
    }

    /**
     * Query values travel as headers on top of the common ones: lottid, league (the comma id
     * list), pageSize and currentPage. The loading dialog shown here is dismissed in onNext or
     * onError. mode tells updateList whether to replace the list or append to it.
     */
    private void requestData(String lottId, String league, String pageSize, int currentPage, final String mode) {
        loadingDialog.showLoading();
        ArrayMap<String, String> headers = Retrofit_RequestUtils.getCommonHeaders();
        headers.put("lottid", lottId);
        headers.put("league", league);
        headers.put("pageSize", pageSize);
        headers.put("currentPage", currentPage + "");
        // The result of compose(new Transformers()) is subscribed to, and the subscription joins
        // the set that onDestroy clears.
        subscriptions.add(Retrofit_RequestUtils.getApiService().getMatchesByLeague(headers).compose(new Transformers()).
                subscribe(new Subscriber<RaceScreeningResponse_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismissLoading();
                        // On failure only the dialog and the footer are reset; the list stays as
                        // it was.
                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    }

                    @Override
                    public void onNext(RaceScreeningResponse_Model raceScreeningResponse_model) {
                        loadingDialog.dismissLoading();
                        // An errcode of "0" means success. Any other code shows errmsg as a toast
                        // and leaves the list unchanged.
                        if (raceScreeningResponse_model.errcode.equals("0")) {
                            updateList(raceScreeningResponse_model.data, mode);
                        } else {
                            Toast.makeText(CompetitionScreenActivity.this, raceScreeningResponse_model.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    private void updateList(RaceScreeningResponse_Model.DataBeanX data, String mode) {
        // A null data list marks the footer THE_END in either mode.
        if (data.data != null) {
            // In this branch mode is "onRefresh", so a new adapter is built over the response list
            // and installed every time; dataList only receives a copy.
            if ("onRefresh".equals(mode)) {
                dataList.clear();
                dataList.addAll(data.data);
                if ("onLoadMore".equals(mode) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new CompetitionScreenAdapter(this, data.data);
                    iRecyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(mode)) {
                // An empty extra page ends paging. Otherwise the footer hides and the rows are
                // appended through the adapter.
                if (data.data.size() == 0) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addItems(data.data);
                }
            }
        } else {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onLoadMore() {
        // Runs only when the footer allows loading and the list already has rows, so an empty
        // first page does not trigger paging.
        if (loadMoreFooter.canLoadMore() && adapter.getItemCount() > 0) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            selectedIndices.clear();
            for (Map.Entry<String, Integer> entry : leagueMap.entrySet()) {
                if (selectedLeagues.contains(entry.getKey()))
                    selectedIndices.add(entry.getValue());
            }
            selectedIdsBuilder = new StringBuilder();
            for (int i = 0; i < selectedIndices.size(); i++) {
                selectedIdsBuilder.append(String.valueOf(selectedIndices.get(i)) + "").append(",");
            }
            // The pre-increment makes the first load more ask for page 2: pageNumber goes from 1
            // to 2 before the request.
            requestData(playType + "", selectedIdsBuilder.toString(), "6", ++pageNumber, "onLoadMore");
        }
    }
}
