/*
 * Shows a filter screen: a header with a grid of prize ranges, counters and two progress rings,
 * above a paged list of plans fetched from the server. onCreate reads the game type, condition and
 * issue from the intent, builds the header, then loadSummary fetches the range counts. That reply
 * fills the grid with every range selected and calls loadPlans for page 1. Tapping a grid cell
 * toggles that range, recomputes the totals and the comma-joined range list, and reloads page 1.
 * Scrolling to the end asks loadPlans for the next page; clickable, currentPage and selectedIds
 * are shared between these paths.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.base.BasicAdapter;
import com.dorvovex.shishiqiushi.bean.CompoundDetailListResponseModel;
import com.dorvovex.shishiqiushi.bean.CompoundUPDetailModel;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex_common.extendedview.CircleProgressView;
import com.dorvovex_common.extendedview.MyGridView;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AllFilterProgrammeActivity extends BasicActivity implements AdapterView.OnItemClickListener, OnLoadMoreListener {

    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.iv_anim)
    ImageView iv_anim;
    @BindView(R.id.rl_loading)
    RelativeLayout rl_loading;
    private String gameType;
    private String condition;
    /**
     * Page of the plan list last requested. onLoadMore increments it before asking and
     * onLoadMoreFailed takes it back, so a failed page is asked for again; a grid tap resets it to
     * 1.
     */
    public int currentPage = 1;
    private View headerView;
    private String currentIssue;
    private TextView tvTop;
    private TextView tvMiddle;
    private TextView tvBottom;
    private TextView tvSelectResult;
    private AllFilterProgrammeActivity_AllAdapter listAdapter;
    private AllFilterProgrammeGridAdapter gridAdapter;
    private LoadMoreFooterView footerView;
    /**
     * Sum of the amounts of every range in the summary reply; only showSummary sets it, so taps
     * never change it.
     */
    int totalSum;
    /**
     * Sum of the amounts of the currently selected ranges; showSummary makes it equal to totalSum
     * since every range starts selected, and each tap recomputes it.
     */
    int selectedSum;
    private MyGridView gridView;
    private CircleProgressView progressView;
    private CircleProgressView selectedProgressView;
    /**
     * Gates grid taps. A tap clears it before starting a reload. It is set again when the reply
     * (or the failure) of that reload arrives.
     */
    public boolean clickable = true;
    /**
     * Ranges shown by the grid; the grid adapter holds this same list object.
     */
    private List<Model> bonusModels;
    private Model lastModel;
    /**
     * Keys of the selected ranges, each followed by a comma, e.g. "0-5,5-10,"; it is sent as range
     * and reused by onLoadMore so later pages keep the same selection.
     */
    private StringBuilder selectedIds;

    /**
     * ButterKnife.bind must precede initViews, which uses the bound tbv and iRecyclerView, and the
     * extras must be read first because initViews shows currentIssue and picks title and columns
     * from gameType. initViews must also run before loadSummary, whose reply fills the header
     * views initViews looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_filter_programme);
        ButterKnife.bind(this);
        gameType = getIntent().getStringExtra("stringValue");
        condition = getIntent().getStringExtra("contentValue");
        currentIssue = getIntent().getStringExtra("dqqhValue");
        //加载动画
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.gif_02))
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.details_001)
                .into(iv_anim);

        initViews();
        loadSummary(gameType, condition);
    }

    /**
     * Fetches the per-range counts that fill the header. The loading overlay shown here is hidden
     * by loadPlans' callbacks, or here if this request fails.
     */
    private void loadSummary(String categoryId, String condition) {
        // The category and condition are added to the map from getCommonHeaders, which is passed
        // whole to getCompoundDetail.
        ArrayMap<String, String> headers = Retrofit_RequestUtils.getCommonHeaders();
        headers.put("categoryId", categoryId);
        headers.put("condition", condition);
        rl_loading.setVisibility(View.VISIBLE);
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getCompoundDetail(headers).compose(new Transformers()).subscribe(new Subscriber<CompoundUPDetailModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                rl_loading.setVisibility(View.GONE);
                Toast.makeText(AllFilterProgrammeActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(CompoundUPDetailModel model) {
                // An errcode of "0" marks success; any other code only shows errmsg, and loadPlans
                // is not called.
                if ("0".equals(model.errcode)) {
                    showSummary(model.data);
                } else {
                    Toast.makeText(AllFilterProgrammeActivity.this, "" + model.errmsg, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * Every Model added by showSummary, in order. onItemClick indexes it by grid position, and its
     * entries are the same objects the grid adapter holds, so toggling one here changes what the
     * grid draws next.
     */
    List<Model> allModels = new ArrayList<>();

    /**
     * Starts with every range selected: both totals count all amounts, the first ring is drawn
     * full (progress equals max) and the second empty. Amounts must parse as integers or
     * Integer.parseInt throws. With amounts 10, 20 and 30, totalSum and selectedSum become 60 and
     * the counters show 60, 60 and 0.
     */
    private void showSummary(CompoundUPDetailModel.DataBean data) {
        totalSum = 0;
        selectedSum = 0;

        progressView.setARCPaintColor("#0195fb");
        progressView.setProgress(20);

        selectedProgressView.setARCPaintColor("#f7ba00");
        selectedProgressView.setProgress(20);
        bonusModels = new ArrayList<>();
        bonusModels.clear();
        for (int i = 0; i < data.bonus.size(); i++) {
            lastModel = new Model(data.bonus.get(i).key, data.bonus.get(i).value, true);
            bonusModels.add(lastModel);
            totalSum = totalSum + Integer.parseInt(data.bonus.get(i).value);
            selectedSum = selectedSum + Integer.parseInt(data.bonus.get(i).value);
        }

        progressView.setARCPaintColor("#0195fb");
        progressView.setMaxProgress(selectedSum);
        progressView.setProgress(selectedSum);

        selectedProgressView.setMaxProgress(selectedSum);
        selectedProgressView.setARCPaintColor("#f7ba00");
        selectedProgressView.setProgress(0);

        tvTop.setText("" + totalSum);
        tvMiddle.setText("" + selectedSum);
        tvBottom.setText("0");

        tvSelectResult.setText("已选择" + bonusModels.size() + "项");

        allModels.addAll(bonusModels);
        gridAdapter = new AllFilterProgrammeGridAdapter(this, bonusModels);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(this);

        // The first plan request asks for every key, since all ranges start selected.
        selectedIds = new StringBuilder();
        for (int i = 0; i < allModels.size(); i++) {
            selectedIds.append(data.bonus.get(i).key);
            selectedIds.append(",");
        }
        loadPlans(1, gameType, condition, selectedIds.toString(), "onRefresh");

    }

    /**
     * type is "onRefresh" to replace the list or "onLoadMore" to append. Every failure hides the
     * overlay and frees the grid for taps, and a failed load-more also rolls the page back through
     * onLoadMoreFailed. range carries the comma-joined selected keys; 12 rows are asked for per
     * page.
     */
    private void loadPlans(int currentPage, String categoryId, String condition, String nums, String type) {
        ArrayMap<String, String> headers = Retrofit_RequestUtils.getCommonHeaders();
        headers.put("categoryId", categoryId);
        headers.put("condition", condition);
        headers.put("range", nums);
        headers.put("currentPage", currentPage + "");
        headers.put("pageSize", "12");
        if ("onRefresh".equals(type)) {
        }
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getCompoundDetailList(headers).compose(new Transformers())
                .subscribe(new Subscriber<CompoundDetailListResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_loading.setVisibility(View.GONE);
                        clickable = true;
                        if ("onLoadMore".equals(type)) {
                            onLoadMoreFailed();
                        }
                    }

                    @Override
                    public void onNext(CompoundDetailListResponseModel model) {
                        rl_loading.setVisibility(View.GONE);
                        // On a server error for a refresh the old rows are cleared, so results from
                        // the previous selection don't stay on screen.
                        if ("0".equals(model.errcode)) {
                            updateBonusList(model.data, type);
                        } else {
                            clickable = true;
                            if ("onLoadMore".equals(type)) {
                                onLoadMoreFailed();
                            } else if (listAdapter != null) {
                                listAdapter.bonusList.clear();
                                listAdapter.notifyDataSetChanged();
                            }
                            Toast.makeText(AllFilterProgrammeActivity.this, "" + model.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * A null bonus list returns early and leaves the list as it was; the grid takes taps again.
     */
    private void updateBonusList(CompoundDetailListResponseModel.DataBean data, String type) {
        if (data.bonus == null) {
            clickable = true;
            return;
        }
        // A refresh builds a new adapter around the reply's own list, so later addBonusItems calls
        // append to that same list object.
        if ("onRefresh".equals(type)) {
            if ("onLoadMore".equals(type) && listAdapter != null) {
                listAdapter.notifyDataSetChanged();
                clickable = true;
            } else {
                listAdapter = new AllFilterProgrammeActivity_AllAdapter(this, data.bonus);
                iRecyclerView.setIAdapter(listAdapter);
                clickable = true;
            }
        } else if ("onLoadMore".equals(type)) {
            // An empty page adds nothing and sets the footer to THE_END instead of GONE.
            if (data.bonus.size() > 0) {
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
                listAdapter.addBonusItems(data.bonus);
                clickable = true;
            } else {
                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * The header holding the grid, the counters and both rings is inflated here and added to the
     * recycler, so it scrolls with the plans. gameType "001" gets three grid columns and its own
     * title; any other value gets four.
     */
    private void initViews() {
        footerView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        headerView = View.inflate(this, R.layout.allfilterprogrammeheadview, null);
        gridView = (MyGridView) headerView.findViewById(R.id.mygridview);
        TextView tvQh = (TextView) headerView.findViewById(R.id.tv_qh);
        tvQh.setText(currentIssue + "期" + "方案单注列表");
        tvSelectResult = (TextView) headerView.findViewById(R.id.tv_selectResult);
        tvTop = (TextView) headerView.findViewById(R.id.tvtop);
        tvMiddle = (TextView) headerView.findViewById(R.id.tvmid);
        tvBottom = (TextView) headerView.findViewById(R.id.tvbuttom);
        if ("001".equals(gameType)) {
            tbv.setTitle("胜负彩投注方案过滤");
            gridView.setNumColumns(3);
        } else {
            tbv.setTitle("进球彩投注方案过滤");
            gridView.setNumColumns(4);
        }
        progressView = (CircleProgressView) headerView.findViewById(R.id.circleProgressbar);
        selectedProgressView = (CircleProgressView) headerView.findViewById(R.id.circleProgressbar2);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(layoutManager);
        iRecyclerView.addHeaderView(headerView);

        iRecyclerView.setLoadMoreEnabled(true);
        iRecyclerView.setOnLoadMoreListener(AllFilterProgrammeActivity.this);
    }

    /**
     * Undoes the increment onLoadMore made and shows the error footer; a failed page 3 sets
     * currentPage back to 2, so the next load-more asks for 3 again.
     */
    private void onLoadMoreFailed() {
        currentPage--;
        footerView.setStatus(LoadMoreFooterView.Status.ERROR);
    }

    @Override
    public void onLoadMore() {
        if (footerView.isGoneOrError()) {
            if (listAdapter != null && listAdapter.getItemCount() >= 6) {
                footerView.setStatus(LoadMoreFooterView.Status.LOADING);
                currentPage++;
                loadPlans(currentPage, gameType, condition, selectedIds.toString(), "onLoadMore");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (clickable) {
            clickable = false;
            TextView tv1 = (TextView) view.findViewById(R.id.tv1);
            TextView tv2 = (TextView) view.findViewById(R.id.tv2);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
            int selectedAmount = 0;
            int unSelectedAmount = 0;
            if (allModels.get(i).selected) {
                allModels.get(i).selected = false;
                tv1.setTextColor(Color.parseColor("#65686b"));
                tv2.setTextColor(Color.parseColor("#65686b"));
                ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                tv1.setTextColor(Color.parseColor("#FFFFFF"));
                tv2.setTextColor(Color.parseColor("#FFFFFF"));
                allModels.get(i).selected = true;
                ll.setBackgroundColor(Color.parseColor("#ed5b4f"));
            }

            // All totals are rebuilt from allModels rather than adjusted by the tapped amount.
            // selectedAmount counts selected ranges while unSelectedAmount sums the amounts of the
            // others: with amounts 10, 20, 30 and the second deselected, that gives 2 ranges,
            // selectedSum 40 and unSelectedAmount 20, so the bottom counter shows 40.
            selectedIds = new StringBuilder();
            selectedSum = 0;
            for (int j = 0; j < allModels.size(); j++) {
                if (allModels.get(j).selected) {
                    selectedIds.append(allModels.get(j).key);
                    selectedIds.append(",");
                    selectedSum = selectedSum + Integer.parseInt(allModels.get(j).amount);
                    selectedAmount++;
                } else {
                    unSelectedAmount = unSelectedAmount + Integer.parseInt(allModels.get(j).amount);
                }
            }

            // With no range selected the label changes, but the reload still goes out with an
            // empty range.
            if (selectedAmount != 0) {
                tvSelectResult.setText("已选择" + selectedAmount + "项");
            } else {
                tvSelectResult.setText("查询范围不能为空");
            }
            progressView.setProgress(selectedSum);
            selectedProgressView.setProgress(unSelectedAmount);
            tvTop.setText("" + totalSum);
            tvMiddle.setText("" + selectedSum);
            tvBottom.setText("" + unSelectedAmount * 2);
            // Restarting at page 1 with an idle footer lets load-more continue from page 2 of the
            // new selection.
            currentPage = 1;
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
            loadPlans(currentPage, gameType, condition, selectedIds.toString(), "onRefresh");
        }
    }

    /**
     * Draws one cell per range in the list it is given. Each call inflates a fresh cell, so its
     * colors always follow the model's selected flag.
     */
    public class AllFilterProgrammeGridAdapter extends BasicAdapter {
        public Context context5;
        public List<Model> models;

        public AllFilterProgrammeGridAdapter(Context context, List models) {
            super(context, models);
            this.context5 = context;
            this.models = models;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = View.inflate(context5, R.layout.allfilterprogrammegridadapter, null);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
            TextView tv1 = (TextView) view.findViewById(R.id.tv1);
            TextView tv2 = (TextView) view.findViewById(R.id.tv2);
            // String.split drops trailing empty parts: "10-20" gives two parts and shows as is,
            // "5-" gives one part but contains "-", so it shows as "0-5", and "50" shows
            // unchanged.
            if (models.get(position).key.split("-").length >= 2) {
                tv1.setText(models.get(position).key + "  (万)");
            } else {
                if (models.get(position).key.contains("-")) {
                    tv1.setText("0-" + models.get(position).key.split("-")[0] + "  (万)");
                } else {
                    tv1.setText(models.get(position).key + "  (万)");
                }
            }
            tv2.setText(models.get(position).amount + " 注");
            if (models.get(position).selected) {
                ll.setBackgroundColor(Color.parseColor("#ed5b4f"));
                tv1.setTextColor(Color.parseColor("#FFFFFF"));
                tv2.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv1.setTextColor(Color.parseColor("#65686b"));
                tv2.setTextColor(Color.parseColor("#65686b"));
            }
            return view;
        }
    }

    /**
     * Shows one plan per row from bonusList, which it holds without copying; refreshes build a new
     * adapter and load-more appends through addBonusItems.
     */
    public class AllFilterProgrammeActivity_AllAdapter extends RecyclerView.Adapter {
        public AllFilterProgrammeActivity activity;
        public List<CompoundDetailListResponseModel.DataBean.BonusBean> bonusList;

        public AllFilterProgrammeActivity_AllAdapter(AllFilterProgrammeActivity activity, List<CompoundDetailListResponseModel.DataBean.BonusBean> bonus) {
            this.activity = activity;
            this.bonusList = bonus;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType) {
            View item = View.inflate(activity, R.layout.allfilterprogrammeactivity_alladapter, null);
            ViewHolder viewHolder = new ViewHolder(item);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ViewHolder) holder, position);
        }

        public void bindHolder(ViewHolder holder, int position) {
            // Even positions get a tinted background and odd ones white, giving alternating
            // stripes.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(Color.parseColor("#eff3f6"));
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            holder.tvLeft.setText(bonusList.get(position).id);
            // min and max are divided by 10000 as floats, so a min of 25000 and a max of 50000
            // show as 2.5~5.0.
            holder.tvMid.setText(bonusList.get(position).min / 10000f + "~" + bonusList.get(position).max / 10000f);
            holder.tvRight.setText("" + bonusList.get(position).rate);
        }

        @Override
        public int getItemCount() {
            return bonusList.size();
        }

        /**
         * Appends in place and then redraws every row, not only the new ones.
         */
        public void addBonusItems(List<CompoundDetailListResponseModel.DataBean.BonusBean> bonuss) {
            bonusList.addAll(bonuss);
            notifyDataSetChanged();
        }

        /**
         * Its three TextViews are filled by ButterKnife.bind in the constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_left)
            TextView tvLeft;
            @BindView(R.id.tv_mid)
            TextView tvMid;
            @BindView(R.id.tv_right)
            TextView tvRight;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * One prize range: key goes into the range list, amount must be an integer string because
     * showSummary and onItemClick parse it, and selected drives the cell colors.
     */
    public class Model {
        public String key;
        public String amount;
        public Boolean selected;

        public Model(String key, String amount, boolean selected) {
            this.key = key;
            this.amount = amount;
            this.selected = selected;
        }
    }
}
