/*
 * Lists matches in a RecyclerView, one row for each entry of the matches array. Each row holds
 * team texts, a title pair, a score or VS marker, an optional visibility notice and a nested grid
 * of options. onCreateViewHolder inflates a row and binds its views through ButterKnife, and
 * onBindViewHolder casts the holder back and fills it in bindItem. Every bind creates a new
 * GridViewAdapter over that match's contentDisPlay list. visibleType and settleType are shared by
 * all rows, so every row shows the same notice.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.bean.MatchListModel;
import com.dorvovex.shishiqiushi.common.Constants;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex_common.extendedview.MyGridView;

import java.util.List;

public class DocumentaryMaster_AllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MatchListModel[] matches;
    public Activity activity;
    public int settleType;
    public int visibleType;

    public DocumentaryMaster_AllAdapter(Activity activity, MatchListModel[] matches, int visibleType, int settleType) {
        this.activity = activity;
        this.matches = matches;
        this.visibleType = visibleType;
        this.settleType = settleType;
    }

    @Override
    public int getItemCount() {

        // matches must be non-null, and its length is the row count.
        return matches.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so every row uses one layout; because no parent is passed, the
        // layout root's layout_ attributes are not applied.
        View inflate = View.inflate(activity, R.layout.mainprogrammedetailactivity_alladapter, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(final ViewHolder holder, final int position) {

        final String lets;
        // A non-null LET is appended to the HTEAM text in parentheses, so LET 1 gives HTEAM(1); a
        // null LET adds nothing.
        if (matches[position].LET != null) {
            lets = "(" + matches[position].LET + ")";
        } else {
            lets = "";
        }
        final String s1 = matches[position].HTEAM + lets;
        final String s3 = matches[position].ATEAM;
        String s2 = null;
        String s4total;
        String s4half;

        holder.tv1.setText(s1);
        holder.tv3.setText(s3);
        holder.tvTitle1.setText(matches[position].LN);
        // XID needs at least nine characters: the first six go to DateUtils.getWeekdayName and the
        // characters at indexes 6 to 8 are appended, so a shorter XID throws.
        holder.tvTitle2.setText(DateUtils.getWeekdayName(matches[position].XID.substring(0, 6)) + matches[position].XID.substring(6, 9));

        System.out.println(visibleType + "可见");
        System.out.println(settleType + "截止和结算");

        // visibleType 0 shows the notice, and settleType picks its text: 1 gives the first label,
        // any other value the second. Any visibleType other than 0 hides the notice.
        if (visibleType == 0) {
            holder.tv_hide.setVisibility(View.VISIBLE);
            if (settleType == 1) {
                holder.tv_hide.setText("截止可见");
            } else {
                holder.tv_hide.setText("结算可见");
            }
        } else {
            holder.tv_hide.setVisibility(View.GONE);
        }

        holder.mygridview.setAdapter(new GridViewAdapter(activity, matches[position].contentDisPlay));

        // Without PROFIT_RATE the middle text is always VS. Otherwise each part needs both of its
        // values: HS 2, AS 1, HALF_HS 1 and HALF_AS 0 give 2:1(1:0), the half-time pair alone
        // gives (1:0), and neither pair falls back to VS.
        if (matches[position].PROFIT_RATE != null) {
            if (matches[position].HS != null && matches[position].AS != null) {
                s4total = matches[position].HS + ":" + matches[position].AS;
            } else {
                s4total = null;
            }
            if (matches[position].HALF_HS != null && matches[position].HALF_AS != null) {
                s4half = "(" + matches[position].HALF_HS + ":" + matches[position].HALF_AS + ")";
            } else {
                s4half = null;
            }

            if (TextUtils.isEmpty(s4total) && TextUtils.isEmpty(s4half)) {
                s2 = "VS";
            } else {
                s2 = (s4total != null ? s4total : "") + (s4half != null ? s4half : ""); //全场加上半场的比分
            }
        } else {
            s2 = "VS";
        }

        holder.tv2.setText(s2);
    }

    /**
     * The generated binding class fills these fields through ButterKnife.bind, so they cannot be
     * private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_title2)
        TextView tvTitle2;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv_hide)
        TextView tv_hide;
        @BindView(R.id.mygridview)
        MyGridView mygridview;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Backs the per-row grid, and items must be non-null because getCount reads its size. getItem
     * returns null and getItemId returns 0 for every position, so items cannot be looked up
     * through them.
     */
    public class GridViewAdapter extends BaseAdapter {

        public Activity activity;
        public List<MatchListModel.ContentDisPlay> items;

        public GridViewAdapter(Activity activity, List<MatchListModel.ContentDisPlay> list) {
            this.activity = activity;
            this.items = list;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views come back with the previous item's state, and the NO_DATA branch
            // below changes only the background.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.gridviewadapter_item, null);
            }
            TextView tv1 = (TextView) convertView.findViewById(R.id.tv_item1);
            TextView tv2 = (TextView) convertView.findViewById(R.id.tv_item2);
            RelativeLayout rl = (RelativeLayout) convertView.findViewById(R.id.rl);

            // The label is looked up in Constants.betOptionLabels by the item's key; an empty or
            // null value shows a fixed placeholder text.
            tv1.setText(Constants.betOptionLabels.get(items.get(position).key));
            tv2.setText(TextUtils.isEmpty(items.get(position).value) ? "暂无" : items.get(position).value);

            // A NO_DATA value gets a transparent background. Any other value uses display to
            // choose between a solid highlight with light text and a drawable background with
            // darker text.
            if ("NO_DATA".equals(items.get(position).value)) {
                rl.setBackgroundColor(Color.TRANSPARENT);
            } else {
                if (items.get(position).display) {
                    rl.setBackgroundColor(Color.parseColor("#018bfa"));
                    tv1.setTextColor(Color.WHITE);
                    tv2.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    rl.setBackgroundResource(R.drawable.background_basae_c9);
                    tv1.setTextColor(Color.BLACK);
                    tv2.setTextColor(Color.parseColor("#bff68500"));
                }
            }
            return convertView;
        }
    }
}
