/*
 * Feeds a RecyclerView with an optional header at position 0 followed by one row per topic. Item
 * positions are shifted by one, so topic index = position - 1. getItemViewType tags position 0 as
 * type 0 only when a header view is set, and onCreateViewHolder wraps that header view in a
 * ViewHolder without binding its fields. Every other position inflates a topic row whose fields
 * ButterKnife binds. Row clicks go to the listener set through setClickListener, which must be set
 * before a row is tapped.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.HomeShowBean;
import com.dorvovex.shishiqiushi.retrofitandrxjava.OnRecyclerViewCallbackClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeRecyAdapter extends RecyclerView.Adapter {
    public Activity activity;
    private View headerView;
    public OnRecyclerViewCallbackClickListener clickListener;
    private List<HomeShowBean.DataEntity.HotTopicListEntity> topicList = new ArrayList<>();

    public HomeRecyAdapter(Activity activity) {
        this.activity = activity;
    }


    @Override
    public int getItemCount() {
        // One extra slot is always counted for the header, so it shows even with no topics.
        return topicList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Without a header view, position 0 is type 1 and gets a normal inflated row, which
        // bindItem still leaves unfilled.
        return (null != headerView && 0 == position)
                ? 0
                : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        if ((null != headerView) && (0 == viewType)) {
            viewHolder = new ViewHolder(headerView);
        } else {
            View rootView = View.inflate(activity, R.layout.item_ball_market, null);
            viewHolder = new ViewHolder(rootView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Rebinds only slot 0, so the header appears without reloading the topic rows.
        notifyItemChanged(0);
    }

    public void bindItem(ViewHolder holder, final int position) {

        // Position 0 is the header slot and has no topic data to bind.
        if (position == 0) return;
        // Captures the bind-time position. Position 3 reports topic index 2 to the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(position - 1);
            }
        });
        Glide.with(BaseApplication.getInstance()).load(topicList.get(position - 1).headingURL).into(holder.iv_icon_market);
        holder.tv_market_username.setText(topicList.get(position - 1).userName);
        holder.tv_market_title.setText(topicList.get(position - 1).title);
        holder.tv_market_time.setText(topicList.get(position - 1).topicTime);
        holder.tv_market_com_num.setText(topicList.get(position - 1).commentTime + "");
        holder.tv_market_like.setText(topicList.get(position - 1).like + "");
        // INVISIBLE hides the comment count and like count but keeps their layout space.
        holder.tv_market_com_num.setVisibility(View.INVISIBLE);
        holder.tv_market_like.setVisibility(View.INVISIBLE);
    }

    public void setClickListener(OnRecyclerViewCallbackClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list have
     * no effect until this is called again.
     */
    public void replaceTopics(List<HomeShowBean.DataEntity.HotTopicListEntity> list) {
        topicList.clear();
        topicList.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_icon_market)
        CircleImageView iv_icon_market;
        @BindView(R.id.tv_market_username)
        TextView tv_market_username;
        @BindView(R.id.tv_market_title)
        TextView tv_market_title;
        @BindView(R.id.tv_market_time)
        TextView tv_market_time;
        @BindView(R.id.tv_market_com_num)
        TextView tv_market_com_num;
        @BindView(R.id.tv_market_like)
        TextView tv_market_like;

        public ViewHolder(View itemView) {
            super(itemView);
            // The header view has none of the topic-row ids, so binding it would fail the
            // required-view lookups.
            if (itemView != headerView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
