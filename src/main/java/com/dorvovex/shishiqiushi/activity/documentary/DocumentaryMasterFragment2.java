/*
 * Shows a horizontally scrolling chart for one plan. Two requests run in parallel, one for the
 * plan's issue list and one for the stage list of a given issue, and zip combines their replies
 * into one ABMoldel. bindData turns that model into a flat list of DisplayModel columns in a fixed
 * order: one column per past issue, marked hit or miss, then one current column whose eight cells
 * carry per-stage markers, then three blank future columns. It then installs the inner adapter,
 * which picks each column's look only from its status string, so the strings written in bindData
 * must match the cases in bindItem exactly. A failed request or a non-"0" errcode hides the chart
 * and shows the status text instead.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.ABMoldel;
import com.dorvovex.shishiqiushi.bean.IssueListResponseModel;
import com.dorvovex.shishiqiushi.bean.StageListResponseModel;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * Registers itself as the recycler view's load-more listener in onCreateView.
 */
public class DocumentaryMasterFragment2 extends BasicFragment implements OnLoadMoreListener {
    private IRecyclerView recyclerView;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * The same list object is handed to the adapter, so what bindData appends here is exactly what
     * the adapter displays.
     */
    public List<DisplayModel> displayModels = new ArrayList<>();
    private TextView statusText;
    private RelativeLayout rootLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = View.inflate(inflater.getContext(), R.layout.documentarymasterfragment2, null);
        recyclerView = (IRecyclerView) rootView.findViewById(R.id.recyclerview);
        // The fragment's fields can outlive its view, and bindData only appends, so without this
        // clear a recreated view would show every column twice.
        displayModels.clear();
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setLoadMoreEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Horizontal orientation makes each item a vertical column, and the user scrolls sideways
        // through issues.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置横向滑动
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setOnLoadMoreListener(this);
        statusText = (TextView) rootView.findViewById(R.id.tv_status);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl);
        // The fragment needs an arguments bundle holding "planId" and "issue"; with no bundle,
        // b.getString throws a NullPointerException.
        Bundle b = getArguments();
        final String planId = b.getString("planId");
        final String issue = b.getString("issue");
        // The issue-list request takes only planId on top of the common headers.
        final ArrayMap<String, String> arrayMap = Retrofit_RequestUtils.getCommonHeaders();
        arrayMap.put("planId", planId);
        Observable observable1 = Retrofit_RequestUtils.getApiService().getIssueList(arrayMap);
        // The stage-list request is filled from its own getCommonHeaders() call and adds both
        // planId and issue.
        final ArrayMap<String, String> arrayMap1 = Retrofit_RequestUtils.getCommonHeaders();
        arrayMap1.put("planId", planId);
        arrayMap1.put("issue", issue);
        Observable observable2 = Retrofit_RequestUtils.getApiService().getStageList(arrayMap1);
        // zip waits until both requests have replied and pairs their first items into one
        // ABMoldel, so bindData always sees both replies together. An error from either request
        // goes to onError instead.
        addToCompositeSubscription(Observable.zip(observable1, observable2, new Func2<IssueListResponseModel, StageListResponseModel, ABMoldel>() {
            @Override
            public ABMoldel call(IssueListResponseModel issueListResponseModel, StageListResponseModel stageListResponseModel) {
                ABMoldel abMoldel = new ABMoldel(issueListResponseModel, stageListResponseModel);
                return abMoldel;
            }
        }).compose(new Transformers())
                .subscribe(new Subscriber<ABMoldel>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Network or parse failure: the chart container is hidden and the status text
                    // is shown in its place.
                    @Override
                    public void onError(Throwable e) {
                        //网络请求数据异常,展示一个没有网络服务的界面
                        statusText.setVisibility(View.VISIBLE);
                        rootLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(final ABMoldel moldel) {
                        // Only the issue-list errcode decides success here; bindData then reads
                        // the data of both replies.
                        String errCode = moldel.issueListResponseModel.errcode;
                        if ("0".equals(errCode)) {
                            bindData(moldel);
                        } else {
                            //网络请求数据异常,展示一个没有网络服务的界面
                            statusText.setVisibility(View.VISIBLE);
                            rootLayout.setVisibility(View.GONE);
                            // Passes sendErrorInfo a request path, the issue-list parameter map as
                            // text, and the stage-list errmsg.
                            sendErrorInfo("/plan/stageList", arrayMap.toString(), moldel.stageListResponseModel.errmsg);
                        }
                    }
                }));
        return rootView;
    }

    /**
     * Example: 5 issues in the issue list gives 9 columns. Positions 0 to 4 are hit or miss
     * columns, position 5 is the current column and positions 6 to 8 are unknown columns, which
     * bindItem labels 1 to 9.
     */
    private void bindData(ABMoldel moldel) {
        /**
         * 此期的命中与未命中---先往List里添加,然后再添加当前期、未知期
         */
        for (int i = 0; i < moldel.issueListResponseModel.data.issueList.size(); i++) {
            // A profit of exactly 0 counts as a hit. currentStage is stored as the column's stage
            // string, and bindItem uses it to pick which of cells 1 to 8 gets the win image.
            if (moldel.issueListResponseModel.data.issueList.get(i).profit >= 0) {
                displayModels.add(new DisplayModel("此期命中", moldel.issueListResponseModel.data.issueList.get(i).currentStage, new DisplayModel.CurrentDateValue()));
            } else {
                displayModels.add(new DisplayModel("此期未命中", moldel.issueListResponseModel.data.issueList.get(i).currentStage, new DisplayModel.CurrentDateValue()));
            }
        }

        /**
         * 添加当前期---按照totalProfit跟0的关系标记为圆环或黑点
         */
        String result1 = null;
        // result1 to result8 hold the markers for stages 1 to 8 (cells tv1 to tv8). A slot stays
        // null when the stage list is shorter, and bindItem paints a null slot plain amber.
        String result2 = null;
        String result3 = null;
        String result4 = null;
        String result5 = null;
        String result6 = null;
        String result7 = null;
        String result8 = null;
        // Example: totalProfit values "1.5", "-2" and "0" set result1 to "圆环", result2 to "黑点" and
        // result3 to "圆环", and leave result4 to result8 null.
        for (int i = 0; i < moldel.stageListResponseModel.data.stageList.size(); i++) {
            String totalProfit = moldel.stageListResponseModel.data.stageList.get(i).totalProfit;
            // Float.parseFloat throws a NumberFormatException for a null or non-numeric
            // totalProfit, and it also parses forms such as "1e3".
            float v = Float.parseFloat(totalProfit);
            if (v >= 0) {
                // Indexes from 8 upward match no case and are dropped, so only the first eight
                // stages can appear in the current column.
                switch (i) {
                    case 0://1期
                        result1 = "圆环";
                        break;
                    case 1:
                        result2 = "圆环";
                        break;
                    case 2:
                        result3 = "圆环";
                        break;
                    case 3:
                        result4 = "圆环";
                        break;
                    case 4:
                        result5 = "圆环";
                        break;
                    case 5:
                        result6 = "圆环";
                        break;
                    case 6:
                        result7 = "圆环";
                        break;
                    case 7:
                        result8 = "圆环";
                        break;
                }
            } else {
                switch (i) {
                    case 0:
                        result1 = "黑点";
                        break;
                    case 1:
                        result2 = "黑点";
                        break;
                    case 2:
                        result3 = "黑点";
                        break;
                    case 3:
                        result4 = "黑点";
                        break;
                    case 4:
                        result5 = "黑点";
                        break;
                    case 5:
                        result6 = "黑点";
                        break;
                    case 6:
                        result7 = "黑点";
                        break;
                    case 7:
                        result8 = "黑点";
                        break;
                }
            }
        }
        // The eight slots are passed in positional order, so slot n becomes resultn and is drawn
        // in cell tvn.
        DisplayModel.CurrentDateValue currentDateValue = new DisplayModel.CurrentDateValue(result1, result2, result3, result4, result5, result6, result7, result8);
        // The current column leaves stage empty because bindItem reads its per-cell markers from
        // dateValue instead.
        displayModels.add(new DisplayModel("当前期", "", currentDateValue));

        /**
         * 添加未知期--3期
         */
        for (int i = 0; i < 3; i++) {
            // Three placeholder columns always follow the current one, whatever the data holds.
            displayModels.add(new DisplayModel("未知期", "", new DisplayModel.CurrentDateValue()));
        }
        // A new adapter wraps the shared list on every bindData call, so no notify call is needed
        // after appending.
        recyclerView.setAdapter(new DocumentaryMaster2Adapter(activity, displayModels));
    }

    //每次不同的Fragment重写这个方法设置不同的layout
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Renders each DisplayModel as one column of eight stage cells (tv1 to tv8), a label cell tv9
     * and the container ll. The look comes from the model's status.
     */
    public class DocumentaryMaster2Adapter extends RecyclerView.Adapter {
        public Activity activity;
        /**
         * This is the same list instance as the fragment's displayModels.
         */
        public List<DisplayModel> items;

        public DocumentaryMaster2Adapter(Activity activity, List<DisplayModel> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored because every column uses the same item layout.
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only this adapter's ViewHolder.
            bindItem((ViewHolder) holder, position);
        }

        /**
         * Holders are reused across positions, so each branch rewrites the texts and backgrounds
         * it depends on rather than relying on a fresh view. A status matching no case leaves the
         * holder as it was last bound.
         */
        public void bindItem(ViewHolder holder, final int position) {
            switch (items.get(position).status) {
                case "此期命中":
                    holder.tv1.setText("");
                    holder.tv2.setText("");
                    holder.tv3.setText("");
                    holder.tv4.setText("");
                    holder.tv5.setText("");
                    holder.tv6.setText("");
                    holder.tv7.setText("");
                    holder.tv8.setText("");
                    // The text size is set back to 12 because a holder last used for the current
                    // column carries tv9 at size 8.
                    holder.tv9.setTextSize(12.0f);
                    // tv9 shows the 1-based position, so position 0 is labelled "1".
                    holder.tv9.setText((position + 1) + "");
                    // Even positions get light-blue cells under a white label and odd positions
                    // are all white, which stripes the columns. For example, position 0 is blue
                    // and position 1 is white.
                    if (position % 2 == 0) {//偶数
                        holder.tv9.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.ll.setBackgroundColor(Color.parseColor("#e7f4ff"));
                        holder.tv8.setBackgroundColor(Color.parseColor("#e7f4ff"));
                        holder.tv7.setBackgroundColor(Color.parseColor("#e7f4ff"));
                        holder.tv6.setBackgroundColor(Color.parseColor("#e7f4ff"));
                        holder.tv5.setBackgroundColor(Color.parseColor("#e7f4ff"));
                        holder.tv4.setBackgroundColor(Color.parseColor("#e7f4ff"));
                        holder.tv3.setBackgroundColor(Color.parseColor("#e7f4ff"));
                        holder.tv2.setBackgroundColor(Color.parseColor("#e7f4ff"));
                        holder.tv1.setBackgroundColor(Color.parseColor("#e7f4ff"));
                    } else {//奇数
                        holder.ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv9.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv8.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv7.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv6.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv5.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                    // A stage of "1" to "8" replaces that one cell's stripe colour with the win
                    // image. For example, stage "3" marks tv3. Any other stage value leaves the
                    // column plain.
                    switch (items.get(position).stage) {
                        case "1":
                            holder.tv1.setBackgroundResource(R.drawable.img_win);
                            break;
                        case "2":
                            holder.tv2.setBackgroundResource(R.drawable.img_win);
                            break;
                        case "3":
                            holder.tv3.setBackgroundResource(R.drawable.img_win);
                            break;
                        case "4":
                            holder.tv4.setBackgroundResource(R.drawable.img_win);
                            break;
                        case "5":
                            holder.tv5.setBackgroundResource(R.drawable.img_win);
                            break;
                        case "6":
                            holder.tv6.setBackgroundResource(R.drawable.img_win);
                            break;
                        case "7":
                            holder.tv7.setBackgroundResource(R.drawable.img_win);
                            break;
                        case "8":
                            holder.tv8.setBackgroundResource(R.drawable.img_win);
                            break;
                    }
                    break;
                // A miss column is grey, and its message runs as four single characters in tv6,
                // tv5, tv4 and tv3.
                case "此期未命中":
                    holder.tv9.setText((position + 1) + "");
                    holder.ll.setBackgroundColor(Color.parseColor("#e8e9eb"));
                    holder.tv8.setText("");
                    holder.tv7.setText("");
                    holder.tv6.setText("本");
                    holder.tv5.setText("期");
                    holder.tv4.setText("不");
                    holder.tv3.setText("中");
                    holder.tv1.setText("");
                    holder.tv1.setText("");
                    // The four message cells get a translucent dark text colour.
                    holder.tv6.setTextColor(Color.parseColor("#8c040404"));
                    holder.tv5.setTextColor(Color.parseColor("#8c040404"));
                    holder.tv4.setTextColor(Color.parseColor("#8c040404"));
                    holder.tv3.setTextColor(Color.parseColor("#8c040404"));
                    holder.tv9.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.tv8.setBackgroundColor(Color.parseColor("#e8e9eb"));
                    holder.tv7.setBackgroundColor(Color.parseColor("#e8e9eb"));
                    holder.tv6.setBackgroundColor(Color.parseColor("#e8e9eb"));
                    holder.tv5.setBackgroundColor(Color.parseColor("#e8e9eb"));
                    holder.tv4.setBackgroundColor(Color.parseColor("#e8e9eb"));
                    holder.tv3.setBackgroundColor(Color.parseColor("#e8e9eb"));
                    holder.tv2.setBackgroundColor(Color.parseColor("#e8e9eb"));
                    holder.tv1.setBackgroundColor(Color.parseColor("#e8e9eb"));
                    break;
                // Unknown columns are blank and use the same even/odd stripes as hit columns.
                case "未知期":
                    holder.tv8.setText("");
                    holder.tv7.setText("");
                    holder.tv6.setText("");
                    holder.tv5.setText("");
                    holder.tv4.setText("");
                    holder.tv3.setText("");
                    holder.tv2.setText("");
                    holder.tv1.setText("");
                    holder.tv9.setText((position + 1) + "");
                    if (position % 2 == 0) {
                        holder.tv9.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.ll.setBackgroundColor(Color.parseColor("#e7f4ff"));
                        holder.tv8.setBackgroundColor(Color.parseColor("#e7f4ff"));
                        holder.tv7.setBackgroundColor(Color.parseColor("#e7f4ff"));
                        holder.tv6.setBackgroundColor(Color.parseColor("#e7f4ff"));
                        holder.tv5.setBackgroundColor(Color.parseColor("#e7f4ff"));
                        holder.tv4.setBackgroundColor(Color.parseColor("#e7f4ff"));
                        holder.tv3.setBackgroundColor(Color.parseColor("#e7f4ff"));
                        holder.tv2.setBackgroundColor(Color.parseColor("#e7f4ff"));
                        holder.tv1.setBackgroundColor(Color.parseColor("#e7f4ff"));
                    } else {
                        holder.ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv9.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv8.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv7.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv6.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv5.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.tv1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                    break;
                // The current column is amber and is labelled with a smaller "本期" text in place of
                // a number.
                case "当前期":
                    holder.ll.setBackgroundColor(Color.parseColor("#f7ba00"));
                    holder.tv9.setText("本期");
                    holder.tv9.setTextSize(8f);
                    holder.tv8.setText("");
                    holder.tv7.setText("");
                    holder.tv6.setText("");
                    holder.tv5.setText("");
                    holder.tv4.setText("");
                    holder.tv3.setText("");
                    holder.tv2.setText("");
                    holder.tv1.setText("");
                    {
                        // Each cell follows the same rule for its own slot: "圆环" shows img_now,
                        // any other non-empty value such as "黑点" shows img_lose, and a null or
                        // empty slot keeps the amber colour. With the earlier example, tv1 gets
                        // img_now, tv2 gets img_lose, tv3 gets img_now and tv4 to tv8 stay amber.
                        if (!TextUtils.isEmpty(items.get(position).dateValue.result1)) {
                            if ("圆环".equals(items.get(position).dateValue.result1)) {
                                holder.tv1.setBackgroundResource(R.drawable.img_now);
                            } else {
                                holder.tv1.setBackgroundResource(R.drawable.img_lose);
                            }
                        } else {
                            holder.tv1.setBackgroundColor(Color.parseColor("#f7ba00"));
                        }
                    }
                    {
                        if (!TextUtils.isEmpty(items.get(position).dateValue.result2)) {
                            if ("圆环".equals(items.get(position).dateValue.result2)) {
                                holder.tv2.setBackgroundResource(R.drawable.img_now);
                            } else {
                                holder.tv2.setBackgroundResource(R.drawable.img_lose);
                            }
                        } else {
                            holder.tv2.setBackgroundColor(Color.parseColor("#f7ba00"));
                        }
                    }
                    {
                        if (!TextUtils.isEmpty(items.get(position).dateValue.result3)) {
                            if ("圆环".equals(items.get(position).dateValue.result3)) {
                                holder.tv3.setBackgroundResource(R.drawable.img_now);
                            } else {
                                holder.tv3.setBackgroundResource(R.drawable.img_lose);
                            }
                        } else {
                            holder.tv3.setBackgroundColor(Color.parseColor("#f7ba00"));
                        }
                    }
                    {
                        if (!TextUtils.isEmpty(items.get(position).dateValue.result4)) {
                            if ("圆环".equals(items.get(position).dateValue.result4)) {
                                holder.tv4.setBackgroundResource(R.drawable.img_now);
                            } else {
                                holder.tv4.setBackgroundResource(R.drawable.img_lose);
                            }
                        } else {
                            holder.tv4.setBackgroundColor(Color.parseColor("#f7ba00"));
                        }
                    }
                    {
                        if (!TextUtils.isEmpty(items.get(position).dateValue.result5)) {
                            if ("圆环".equals(items.get(position).dateValue.result5)) {
                                holder.tv5.setBackgroundResource(R.drawable.img_now);
                            } else {
                                holder.tv5.setBackgroundResource(R.drawable.img_lose);
                            }
                        } else {
                            holder.tv5.setBackgroundColor(Color.parseColor("#f7ba00"));
                        }
                    }
                    {
                        if (!TextUtils.isEmpty(items.get(position).dateValue.result6)) {
                            if ("圆环".equals(items.get(position).dateValue.result6)) {
                                holder.tv6.setBackgroundResource(R.drawable.img_now);
                            } else {
                                holder.tv6.setBackgroundResource(R.drawable.img_lose);
                            }
                        } else {
                            holder.tv6.setBackgroundColor(Color.parseColor("#f7ba00"));
                        }
                    }
                    {
                        if (!TextUtils.isEmpty(items.get(position).dateValue.result7)) {
                            if ("圆环".equals(items.get(position).dateValue.result7)) {
                                holder.tv7.setBackgroundResource(R.drawable.img_now);
                            } else {
                                holder.tv7.setBackgroundResource(R.drawable.img_lose);
                            }
                        } else {
                            holder.tv7.setBackgroundColor(Color.parseColor("#f7ba00"));
                        }
                    }
                    {
                        // The last block handles stage 8, the highest index bindData can fill.
                        if (!TextUtils.isEmpty(items.get(position).dateValue.result8)) {
                            if ("圆环".equals(items.get(position).dateValue.result8)) {
                                holder.tv8.setBackgroundResource(R.drawable.img_now);
                            } else {
                                holder.tv8.setBackgroundResource(R.drawable.img_lose);
                            }
                        } else {
                            holder.tv8.setBackgroundColor(Color.parseColor("#f7ba00"));
                        }
                    }
                    break;
            }
        }


        /**
         * Inflated with the activity and no parent, the same way for every position.
         */
        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(activity, R.layout.documentarymaster2adapter, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        /**
         * Holds the column's eight stage cells tv1 to tv8, the label tv9 and the container ll.
         */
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
            TextView tv5;
            @BindView(R.id.tv6)
            TextView tv6;
            @BindView(R.id.tv7)
            TextView tv7;
            @BindView(R.id.tv8)
            TextView tv8;
            @BindView(R.id.tv9)
            TextView tv9;
            @BindView(R.id.ll)
            LinearLayout ll;

            public ViewHolder(View itemView) {
                super(itemView);
                // This fills the annotated fields through the generated binding, so the fields are
                // set before bindItem can touch them.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * One chart column. status selects the renderer branch and must be one of the four strings
     * bindData writes. stage and dateValue are each read only for their matching status.
     */
    public static class DisplayModel {
        public String status;//此期命中,此期未命中,当前期,未知期
        /**
         * This value is read only for hit columns, and only "1" to "8" have any visible effect.
         */
        public String stage;//此期命中的期数(1~8),根据status去判断
        public CurrentDateValue dateValue;

        public DisplayModel(String status, String stage, CurrentDateValue dateValue) {
            this.status = status;
            this.stage = stage;
            this.dateValue = dateValue;
        }

        /**
         * Per-stage markers for the current column. Each slot holds "圆环", "黑点" or null.
         */
        public static class CurrentDateValue {
            public String result1, result2, result3, result4, result5, result6, result7, result8;

            /**
             * Leaves every slot null. Other columns use this because bindItem never reads their
             * slots.
             */
            public CurrentDateValue() {
            }

            public CurrentDateValue(String result1, String result2, String result3, String result4, String result5, String result6, String result7, String result8) {
                this.result1 = result1;
                this.result2 = result2;
                this.result3 = result3;
                this.result4 = result4;
                this.result5 = result5;
                this.result6 = result6;
                this.result7 = result7;
                this.result8 = result8;
            }
        }
    }
}
