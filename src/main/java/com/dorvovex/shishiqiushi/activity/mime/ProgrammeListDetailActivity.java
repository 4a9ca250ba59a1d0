/*
 * Shows a plan detail screen: a title bar, a RecyclerView with fifteen rows and summary lines for
 * bet count and amount. onCreate binds the views, sets a fixed title and sample figures, and
 * installs the adapter, whose rows carry no data and only alternate their background color.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;

/**
 * 功能描述：方案详情
 */
public class ProgrammeListDetailActivity extends AppCompatActivity implements OnLoadMoreListener {
    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv_qh)
    TextView tvQh;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.tv_zhushu)
    TextView tvZhushu;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private LoadMoreFooterView loadMoreFooter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programme_list_detail);
        ButterKnife.bind(this);
        tbv.setTitle("2017期-胜负彩");
        // Load more is enabled on the list and this activity is registered as its listener, with
        // onLoadMore as the callback.
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(linearLayoutManager);
        iRecyclerView.setOnLoadMoreListener(this);
        iRecyclerView.setIAdapter(new ProgrammeListDetailAdapter(this));
        // Colors only the trailing unit character: in "1234 注" lastIndexOf gives 5 and the length
        // is 6, so the span covers index 5 alone and the digits keep the view's default color.
        // SPAN_EXCLUSIVE_INCLUSIVE would also color text later appended at the end.
        int indexZhushu="1234 注".lastIndexOf("注");
        SpannableStringBuilder stylesZhushu= new SpannableStringBuilder("1234 注");
        stylesZhushu.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")),indexZhushu,"1234 注".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvZhushu.setText(stylesZhushu);
        // Same pattern for the amount: "5678 元" gives the span range 5 to 6.
        int indexMoney="5678 元".lastIndexOf("元");
        SpannableStringBuilder stylesMoney= new SpannableStringBuilder("5678 元");
        stylesMoney.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")),indexMoney,"5678 元".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvMoney.setText(stylesMoney);
    }
    /**
     * 导出按钮的点击
     */
    @OnClick(R.id.tv_export)
    public void onClick() {
    }
    @Override
    public void onLoadMore() {

    }

    /**
     * Adapter with a fixed item count; it keeps the activity only to inflate rows with it.
     */
    public class ProgrammeListDetailAdapter extends RecyclerView.Adapter<ProgrammeListDetailAdapter.Holder> {
        public ProgrammeListDetailActivity activity;

        public ProgrammeListDetailAdapter(ProgrammeListDetailActivity programmeListDetailActivity) {
            this.activity = programmeListDetailActivity;
        }

        @Override
        public int getItemCount() {
            // Always reports 15 rows, independent of any data.
            return 15;
        }

        public Holder createHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(activity, R.layout.programmelistdetailadapter_item, null);
            Holder holder = new Holder(view);

            return holder;
        }

        /**
         * Called by RecyclerView to display the data at the specified position.
         *
         * @param holder   The ViewHolder which should be updated to represent the contents of the
         *                 item at the given position in the data set.
         * @param position The position of the item within the adapter's data set.
         */
        public void bindHolder(Holder holder, int position) {
            // Striped rows: even positions such as 0 and 2 get #F2F6F9, odd positions get white;
            // both branches set a color, so a recycled row never keeps its previous stripe.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(Color.parseColor("#F2F6F9"));
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            bindHolder(holder, position);
        }

        /**
         * Row holder; ButterKnife.bind fills tv1 and tv2 from the row view.
         */
        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv1)
            TextView tv1;
            @BindView(R.id.tv2)
            TextView tv2;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
