/*
 * Shows the saved-plan list screen. onCreate binds the title bar and the load-more recycler view,
 * installs a vertical layout manager, registers the activity as load-more listener and hands the
 * recycler an adapter that always reports 15 rows. Each row is striped by position parity and
 * opens the plan detail screen when tapped.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;

/**
 *保存方案列表
 * */

public class SaveProgrammeListActivity extends AppCompatActivity implements OnLoadMoreListener {


    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    private LoadMoreFooterView loadMoreFooterView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_programme_list);
        // Binding must come before any use of tbv or iRecyclerView, because both stay null until
        // ButterKnife sets them.
        ButterKnife.bind(this);
        tbv.setTitle("保存方案列表");

        // The cast assumes the recycler's footer is a LoadMoreFooterView; any other footer type
        // throws ClassCastException here.
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(manager);
        iRecyclerView.setOnLoadMoreListener(this);
        //设置适配器
        iRecyclerView.setIAdapter(new SaveProgrammeListAdapter(this));
    }

    @Override
    public void onLoadMore() {

    }

    public class SaveProgrammeListAdapter extends RecyclerView.Adapter{
        public SaveProgrammeListActivity activity;

        public SaveProgrammeListAdapter(SaveProgrammeListActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            // The count does not depend on any data, so rows for positions 0 through 14 are always
            // bound.
            return 15;
        }

        public Holder createHolder(ViewGroup parent, int viewType) {
            // The row is inflated with no parent, so the root's layout params are not resolved
            // against the RecyclerView.
            View view  = View.inflate(activity, R.layout.saveprogrammelistadapter_item,null);
            Holder holder = new Holder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns Holder instances.
            bindHolder((Holder) holder, position);
        }

        public void bindHolder(final Holder holder, final int position) {
            // Parity picks one of two colour pairs for the background and the marker view; for
            // example, position 4 gets the first pair and position 7 gets the second.
            if (position % 2 == 0){
                holder.itemLayout.setBackgroundColor(Color.parseColor("#F2F6F9"));
                holder.view.setBackgroundColor(Color.parseColor("#018bfa"));
            }else {
                holder.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.view.setBackgroundColor(Color.parseColor("#ed5b4f"));
            }
        // A new listener is set on every bind and replaces the one from the holder's previous
        // position; it passes an empty extra key and value.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityExtraUtils.startActivityWithExtra(activity,"","",ProgrammeListDetailActivity.class);
            }
        });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent,viewType);
        }

        public class Holder extends  RecyclerView.ViewHolder{
            @BindView(R.id.view)
            View view;
            @BindView(R.id.tv1)
            TextView tv1;
            @BindView(R.id.tv2)
            TextView tv2;
            @BindView(R.id.tv3)
            TextView tv3;
            @BindView(R.id.llll)
            LinearLayout itemLayout;


            public Holder(View itemView) {
                super(itemView);
                // Binding here fills view, tv1, tv2, tv3 and itemLayout before bindHolder first
                // touches them.
                ButterKnife.bind(this,itemView);
            }
        }


    }
}
