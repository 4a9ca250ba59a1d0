/*
 * Shows one row per entry of a GoalInModelInBean's goalInModelList, each with a model name, home
 * and guest values, trigger texts and four progress bars. The bars of all rows share one scale,
 * maxProgress, which computeMaxProgress derives from the largest of six numeric fields over every
 * entry. The constructor and setData both recompute it before rows are bound. Rows whose modelName
 * is "点球" ignore that scale and get fixed bar values. setData does not call notifyDataSetChanged,
 * so the caller has to refresh the list.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.GoalInModelInBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModeBGameDetailAdapter extends BaseAdapter {
    private GoalInModelInBean data;

    /**
     * Bar maximum in hundredths. It stays 100 until computed and keeps the last computed value
     * when a later list is null or empty.
     */
    private int maxProgress = 100;
    DecimalFormat formatter = new DecimalFormat("0.00");

    /**
     * Takes Object and casts it, so anything other than a GoalInModelInBean throws
     * ClassCastException. Null leaves data null and getCount at 0.
     */
    public ModeBGameDetailAdapter(Object data) {
        this.data = (GoalInModelInBean) data;
        if (this.data != null) {
            computeMaxProgress(this.data);
        }
    }

    /**
     * Gathers the home and guest POA, possible score and trigger of every entry into one list and
     * takes its largest value; a non-empty list is checked first, so Collections.max always has an
     * element.
     */
    private void computeMaxProgress(GoalInModelInBean data) {
        if (data.data.goalInModelList != null && !data.data.goalInModelList.isEmpty()) {
            List<Double> list = new ArrayList<>();
            for (int i = 0; i < data.data.goalInModelList.size(); i++) {
                // A null or empty field counts as "0". Other non-numeric text throws NumberFormatException.
                list.add(Double.parseDouble(TextUtils.isEmpty(data.data.goalInModelList.get(i).homePOA) ? "0" : data.data.goalInModelList.get(i).homePOA));
                list.add(Double.parseDouble(TextUtils.isEmpty(data.data.goalInModelList.get(i).homePossibleScore) ? "0" : data.data.goalInModelList.get(i).homePossibleScore));
                list.add(Double.parseDouble(TextUtils.isEmpty(data.data.goalInModelList.get(i).homeTrigger) ? "0" : data.data.goalInModelList.get(i).homeTrigger));

                list.add(Double.parseDouble(TextUtils.isEmpty(data.data.goalInModelList.get(i).guestPOA) ? "0" : data.data.goalInModelList.get(i).guestPOA));
                list.add(Double.parseDouble(TextUtils.isEmpty(data.data.goalInModelList.get(i).guestPossibleScore) ? "0" : data.data.goalInModelList.get(i).guestPossibleScore));
                list.add(Double.parseDouble(TextUtils.isEmpty(data.data.goalInModelList.get(i).guestTrigger) ? "0" : data.data.goalInModelList.get(i).guestTrigger));

            }
            double max = (double) Collections.max(list);
            // Rounds the maximum to two decimals, then scales it by 100 to match the
            // value-times-100 that bind sets as progress. For a maximum of 2.5, the text is "2.50"
            // and maxProgress becomes 250.
            maxProgress = (int) (Double.parseDouble(formatter.format(max) == null ? "0" : formatter.format(max)) * 100);
        }
    }

    public void setData(GoalInModelInBean data) {
        this.data = data;
        computeMaxProgress(data);
    }

    @Override
    public int getCount() {
        return (data != null && data.data.goalInModelList != null) ? data.data.goalInModelList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Both types inflate the same layout, so the split only keeps the view made for row 0 from
     * being recycled into other rows, and the other way round.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflates with a null root, so the row gets no layout params from viewGroup; a
            // recycled view reuses the ViewHolder stored in its tag.
            view = View.inflate(BaseApplication.getInstance(), R.layout.item_b_game_detail, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.bind(data.data.goalInModelList.get(i));

        return view;
    }

    /**
     * Holds the row's views, found once per inflated row and reused on recycling. As an inner
     * class, it reads the adapter's formatter and maxProgress.
     */
    class ViewHolder {
        TextView homePoaView;
        TextView modelNameView;
        TextView guestPoaView;
        TextView homeTriggerView;
        TextView guestTriggerView;
        TextView modeInTriggerView;

        ProgressBar homeNameProgress;
        ProgressBar homeTriggerProgress;
        ProgressBar guestNameProgress;
        ProgressBar guestTriggerProgress;

        ViewHolder(View view) {
            homePoaView = (TextView) view.findViewById(R.id.data_home_mode_in);
            modelNameView = (TextView) view.findViewById(R.id.mode_in_name);
            modeInTriggerView = (TextView) view.findViewById(R.id.mode_in_trigger);
            homeTriggerView = (TextView) view.findViewById(R.id.home_bgame_trigger);
            guestTriggerView = (TextView) view.findViewById(R.id.guest_bgame_trigger);
            guestPoaView = (TextView) view.findViewById(R.id.data_guest_mode_in);

            homeNameProgress = (ProgressBar) view.findViewById(R.id.mode_progress_name_home);
            homeTriggerProgress = (ProgressBar) view.findViewById(R.id.mode_progress_trigger_home);
            guestNameProgress = (ProgressBar) view.findViewById(R.id.mode_progress_name_guest);
            guestTriggerProgress = (ProgressBar) view.findViewById(R.id.mode_progress_trigger_guest);
        }

        /**
         * Trigger texts are set only for non-empty values, wrapped in parentheses with two
         * decimals, so "1.5" shows as "(1.50)". POA texts show "0.00" when the field is empty.
         */
        void bind(GoalInModelInBean.DataEntity.GoalInModelListEntity info) {
            modelNameView.setText(info.modelName);
            if (!TextUtils.isEmpty(info.homeTrigger)) {
                homeTriggerView.setText("(" + formatter.format(Double.parseDouble((info.homeTrigger == null ? "0" : info.homeTrigger))) + ")");
            }
            if (!TextUtils.isEmpty(info.guestTrigger)) {
                guestTriggerView.setText("(" + formatter.format(Double.parseDouble((info.guestTrigger == null ? "0" : info.guestTrigger))) + ")");
            }
            homePoaView.setText(formatter.format(Double.parseDouble((TextUtils.isEmpty(info.homePOA) ? "0" : info.homePOA))));
            guestPoaView.setText(formatter.format(Double.parseDouble((TextUtils.isEmpty(info.guestPOA) ? "0" : info.guestPOA))) + "");

            // Each bar's progress is its value times 100, truncated, measured against maxProgress.
            // With maxProgress 150, a homePossibleScore of "0.75" gives 75, a half-filled bar.
            if (!"点球".equals(info.modelName)) {
                homeNameProgress.setMax(maxProgress);
                homeTriggerProgress.setMax(maxProgress);
                guestNameProgress.setMax(maxProgress);
                guestTriggerProgress.setMax(maxProgress);
                homeNameProgress.setProgress((int) (Double.parseDouble(TextUtils.isEmpty(info.homePossibleScore) ? "0" : info.homePossibleScore) * 100));
                homeTriggerProgress.setProgress((int) (Double.parseDouble(TextUtils.isEmpty(info.homeTrigger) ? "0" : info.homeTrigger) * 100));
                guestNameProgress.setProgress((int) (Double.parseDouble(TextUtils.isEmpty(info.guestPossibleScore) ? "0" : info.guestPossibleScore) * 100));
                guestTriggerProgress.setProgress((int) (Double.parseDouble(TextUtils.isEmpty(info.guestTrigger) ? "0" : info.guestTrigger) * 100));
            } else {
                // For "点球" rows the bars ignore the data: both name bars show 2 of 20 and both
                // trigger bars 1 of 20.
                homeNameProgress.setMax(20);
                homeTriggerProgress.setMax(20);
                guestNameProgress.setMax(20);
                guestTriggerProgress.setMax(20);
                homeNameProgress.setProgress(2);
                homeTriggerProgress.setProgress(1);
                guestNameProgress.setProgress(2);
                guestTriggerProgress.setProgress(1);
            }
        }
    }

}
