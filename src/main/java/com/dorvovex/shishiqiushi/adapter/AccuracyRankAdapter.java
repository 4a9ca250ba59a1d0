/*
 * Feeds a list with accuracy-ranking entries held in rankList, which setRankList replaces as a
 * whole before asking the list to redraw. Position 0 is drawn as a large header card inflated
 * fresh on every call, and every later position uses a recycled normal row whose child views are
 * cached in a ViewHolder tag. Both paths read the same entity fields and skip any that are null.
 * Both render win/all counts as HTML with the win count coloured, and pass the accuracy string
 * through Float.parseFloat into a circular progress bar.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.AccuracyRankBean;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 准确率排行
 */
public class AccuracyRankAdapter extends BaseAdapter{
    /**
     * Null until setRankList is called; getCount treats null as zero rows, so getView is not asked
     * for a row before data arrives.
     */
    private List<AccuracyRankBean.DataEntity> rankList;

    /**
     * Stores the given list reference and makes the attached list re-query its count and rebuild
     * the visible rows.
     */
    public void setRankList(List<AccuracyRankBean.DataEntity> rankList) {
        this.rankList = rankList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rankList != null ? rankList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Position 0 is type 0 (header) and every other position is type 1, paired with
     * getViewTypeCount returning 2, so a recycled header view is never handed to a normal row or
     * the reverse.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        // Read before branching because both layouts show the same entity; position must be below
        // getCount or get throws IndexOutOfBoundsException.
        AccuracyRankBean.DataEntity entity = rankList.get(position);

        if (getItemViewType(position) == 0) {
            // The header ignores convertView and inflates a new view on every call, so it carries
            // no ViewHolder tag.
            convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_rank_accuracy_header, null);
            CircleImageView headerImage = (CircleImageView)convertView.findViewById(R.id.civ_rank_income_header);
            TextView headerNameText = (TextView) convertView.findViewById(R.id.tv_rank_header_name);
            TextView headerRankingText = (TextView) convertView.findViewById(R.id.tv_rank_header_ranking);
            TextView headerDesText = (TextView) convertView.findViewById(R.id.tv_rank_header_des);
            TextView headerProgressText = (TextView) convertView.findViewById(R.id.tv_progress_header);
            CircularProgressBar headerProgressBar = (CircularProgressBar) convertView.findViewById(R.id.progress_circle_data);

            if (entity.getHeadImgUrl() != null) {
                Glide.with(BaseApplication.getInstance()).load(entity.getHeadImgUrl()).into(headerImage);
            }

            if (entity.getUserName() != null) {
                headerNameText.setText(entity.getUserName());
            }
            if (entity.getUserRanking() != null) {
                // The font tag colours only the number, e.g. ranking "5" displays "排名:5" with the
                // 5 highlighted.
                headerRankingText.setText(Html.fromHtml("排名:<font color=\"#FFB900\">" + entity.getUserRanking() + "</font>"));
            }
            if (entity.getWinCount() != null && entity.getAllCount() != null) {
                // Builds "win/all", e.g. win 7 and all 10 show "7/10" with the 7 coloured; if
                // either count is null the text is left as the layout default.
                headerDesText.setText(Html.fromHtml("<font color=\"#FFB900\">" + entity.getWinCount() + "</font>/" + entity.getAllCount()));
            }

            if (entity.getUserWagerAccuracy() != null) {
                // The header appends a percent sign, e.g. "62.5" shows "62.5%" and sets the bar to
                // 62.5; a string that is not a number makes parseFloat throw
                // NumberFormatException.
                headerProgressText.setText(entity.getUserWagerAccuracy() + "%");
                headerProgressBar.setProgress(Float.parseFloat(entity.getUserWagerAccuracy()));
            }
        } else {
            ViewHolder holder;
            // A recycled type-1 view already holds its ViewHolder in the tag, so the findViewById
            // lookups run only when a row is inflated.
            if (convertView == null) {
                convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_rank_accuracy_normal, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.bind(entity);
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Caches a normal row's child views so each inflated row is searched once.
     */
    class ViewHolder {
        TextView rankingText;
        CircleImageView avatarImage;
        TextView incomeNameText;
        TextView headerDesText;
        TextView progressText;
        CircularProgressBar progressBar;

        public ViewHolder(View convertView) {
            rankingText = (TextView) convertView.findViewById(R.id.tv_rank_ranking);
            incomeNameText = (TextView) convertView.findViewById(R.id.tv_rank_income_name);
            headerDesText = (TextView) convertView.findViewById(R.id.tv_rank_header_des);
            progressText = (TextView) convertView.findViewById(R.id.tv_progress_normal);
            avatarImage = (CircleImageView)convertView.findViewById(R.id.civ_rank_income);
            progressBar = (CircularProgressBar) convertView.findViewById(R.id.progress_circle_data);
        }

        /**
         * Fields that are null are left untouched, so a recycled row keeps whatever the previous
         * entity wrote there.
         */
        public void bind(AccuracyRankBean.DataEntity entity) {
            if (entity.getUserName() != null) {
                incomeNameText.setText(entity.getUserName());
            }
            String ranking = entity.getUserRanking();
            if (ranking != null) {
                rankingText.setText(entity.getUserRanking());
                // Rankings "1", "2" and "3" get their own background colours, and any other
                // ranking string gets #FFFFFFFF; setting a colour in every branch clears a
                // top-three colour left on a recycled row.
                if ("1".equals(ranking)) {
                    rankingText.setBackgroundColor(Color.parseColor("#FF5400"));
                } else if ("2".equals(ranking)) {
                    rankingText.setBackgroundColor(Color.parseColor("#FF7800"));
                } else if ("3".equals(ranking)) {
                    rankingText.setBackgroundColor(Color.parseColor("#FFB900"));
                } else rankingText.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            }

            if (entity.getHeadImgUrl() != null) {
                Glide.with(BaseApplication.getInstance()).load(entity.getHeadImgUrl()).into(avatarImage);
            }

            if (entity.getWinCount() != null && entity.getAllCount() != null) {
                headerDesText.setText(Html.fromHtml("<font color=\"#FFB900\">" + entity.getWinCount() + "</font>/" + entity.getAllCount()));
            }

            if (entity.getUserWagerAccuracy() != null) {
                // Unlike the header, normal rows show the accuracy without a percent sign.
                progressText.setText(entity.getUserWagerAccuracy());
                progressBar.setProgress(Float.parseFloat(entity.getUserWagerAccuracy()));
            }

        }
    }
}
