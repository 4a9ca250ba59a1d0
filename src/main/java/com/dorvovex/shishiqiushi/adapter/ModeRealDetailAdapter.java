/*
 * Shows one row per GoalInModelRealBean.DataEntity, with goal badges, trigger text, a value text
 * and two progress bars for each of home and guest. Each side's bars are scaled by that side's own
 * trigger rather than a shared scale. updateHomeProgress and updateGuestProgress set the trigger
 * times 100 as the max and the shots times 100 as the name bar's progress. They swap the name
 * bar's drawable once shots reach a nonzero trigger. A side with no value, or a "点球" row with no
 * goals, falls back to a fixed reset state, and bind hides the goal badges before showing them for
 * a positive count.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.GoalInModelRealBean;

import java.text.DecimalFormat;

public class ModeRealDetailAdapter extends BaseAdapter {
    /**
     * Null until set; getCount then returns 0.
     */
    private GoalInModelRealBean data;
    DecimalFormat formatter = new DecimalFormat("0.00");

    /**
     * A non-null argument must be a GoalInModelRealBean, or the cast throws ClassCastException.
     */
    public ModeRealDetailAdapter(Object data) {
        if (data != null) {
            this.data = (GoalInModelRealBean) data;
        }
    }

    /**
     * Nothing is derived from the data, so no recomputation is needed, but the list is not told to
     * refresh here.
     */
    public void setData(GoalInModelRealBean data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return (data != null && data.data != null) ? data.data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // There is a single view type, so any recycled row view can be reused for any
            // position.
            view = View.inflate(BaseApplication.getInstance(), R.layout.item_real_time_detail, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.bind(data.data.get(i));
        return view;
    }


    /**
     * Finds the row's views once per inflation, so recycled rows skip findViewById.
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

        TextView homeGoalsText;
        TextView guestGoalsText;
        ImageView homeGoalsPic;
        ImageView guestGoalsPic;


        ViewHolder(View view) {
            homePoaView = (TextView) view.findViewById(R.id.real_data_home_mode_in);
            modelNameView = (TextView) view.findViewById(R.id.real_mode_in_name);
            modeInTriggerView = (TextView) view.findViewById(R.id.real_mode_in_trigger);
            guestPoaView = (TextView) view.findViewById(R.id.real_data_guest_mode_in);
            homeTriggerView = (TextView) view.findViewById(R.id.home_real_trigger);
            guestTriggerView = (TextView) view.findViewById(R.id.guest_real_trigger);
            homeNameProgress = (ProgressBar) view.findViewById(R.id.real_mode_progress_name_home);
            homeTriggerProgress = (ProgressBar) view.findViewById(R.id.real_mode_progress_trigger_home);
            guestNameProgress = (ProgressBar) view.findViewById(R.id.real_mode_progress_name_guest);
            guestTriggerProgress = (ProgressBar) view.findViewById(R.id.real_mode_progress_trigger_guest);

            homeGoalsText = (TextView) view.findViewById(R.id.home_goals_txt);
            guestGoalsText = (TextView) view.findViewById(R.id.guest_goals_txt);
            homeGoalsPic = (ImageView) view.findViewById(R.id.home_goals_pic);
            guestGoalsPic = (ImageView) view.findViewById(R.id.guest_goals_pic);
        }

        /**
         * Fixed state for a side with no value: the name bar shows 2 of 20 with the "1" drawable.
         * homeTriggerProgress is not touched and keeps what it last showed.
         */
        private void resetHomeProgress() {
            homeNameProgress.setMax(20);
            homeNameProgress.setProgress(2);
            homeNameProgress.setProgressDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.mode_real_time_left1));
        }

        private void resetGuestProgress() {
            guestNameProgress.setMax(20);
            guestNameProgress.setProgress(2);
            guestNameProgress.setProgressDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.mode_real_time_right1));
        }

        /**
         * Converts trigger and shots to hundredths by float parsing times 100, truncated; a
         * missing trigger counts as 0 and null shots as "0". With trigger "1.25" and shots "1.5",
         * trigger is 125 and shots 150, so the drawable becomes left2. The name bar is then full,
         * since ProgressBar clamps progress to its max.
         */
        private void updateHomeProgress(GoalInModelRealBean.DataEntity itemInfo) {
            int trigger = 0;
            if (!TextUtils.isEmpty(itemInfo.homeTrigger)) {
                trigger = (int) (Float.parseFloat(itemInfo.homeTrigger) * 100);
            }
            int shots = (int) (Float.parseFloat((itemInfo.homeShots == null ? "0" : itemInfo.homeShots)) * 100);
            // The trigger != 0 test stops a missing trigger, with shots also 0, from counting as
            // reached.
            if (shots >= trigger && trigger != 0) {
                homeNameProgress.setProgressDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.mode_real_time_left2));
            } else {
                homeNameProgress.setProgressDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.mode_real_time_left1));
            }
            homeNameProgress.setMax(trigger);
            homeNameProgress.setProgress(shots);
            // The trigger bar is set to trigger of trigger, so it is full whenever trigger is
            // above 0.
            homeTriggerProgress.setMax(trigger);
            homeTriggerProgress.setProgress(trigger);
        }

        /**
         * Mirror of updateHomeProgress for the guest side, using the right-hand drawables.
         */
        private void updateGuestProgress(GoalInModelRealBean.DataEntity itemInfo) {
            int trigger = 0;
            if (!TextUtils.isEmpty(itemInfo.guestTrigger)) {
                trigger = (int) (Float.parseFloat(itemInfo.guestTrigger) * 100);
            }
            int shots = (int) (Float.parseFloat((itemInfo.guestShots == null ? "0" : itemInfo.guestShots)) * 100);

            if (shots >= trigger && trigger != 0) {
                guestNameProgress.setProgressDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.mode_real_time_right2));
            } else {
                guestNameProgress.setProgressDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.mode_real_time_right1));
            }
            guestNameProgress.setMax(trigger);
            guestNameProgress.setProgress(shots);
            guestTriggerProgress.setMax(trigger);
            guestTriggerProgress.setProgress(trigger);
        }

        void bind(GoalInModelRealBean.DataEntity itemInfo) {
            // Badges are hidden first because rows are recycled; a view reused from a row with
            // goals would otherwise keep them visible.
            homeGoalsPic.setVisibility(View.INVISIBLE);
            homeGoalsText.setVisibility(View.INVISIBLE);
            guestGoalsPic.setVisibility(View.INVISIBLE);
            guestGoalsText.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(itemInfo.homeGoals)) {
                // Integer.parseInt throws NumberFormatException on text that is not a whole
                // number, such as "1.0".
                int homegoals = Integer.parseInt(itemInfo.homeGoals);
                if (homegoals > 0) {
                    homeGoalsPic.setVisibility(View.VISIBLE);
                    homeGoalsText.setVisibility(View.VISIBLE);
                    homeGoalsText.setText(itemInfo.homeGoals);
                }
            }

            if (!TextUtils.isEmpty(itemInfo.guestGoals)) {
                int guestgoals = Integer.parseInt(itemInfo.guestGoals);
                if (guestgoals > 0) {
                    guestGoalsPic.setVisibility(View.VISIBLE);
                    guestGoalsText.setVisibility(View.VISIBLE);
                    guestGoalsText.setText(itemInfo.guestGoals);
                }
            }
            // A missing trigger shows "(0.0)"; otherwise the value is shown with two decimals, so
            // "2" shows as "(2.00)".
            if (TextUtils.isEmpty(itemInfo.homeTrigger)) {
                homeTriggerView.setText("(0.0)");
            } else {
                homeTriggerView.setText("(" + formatter.format(Double.parseDouble((itemInfo.homeTrigger == null ? "0" : itemInfo.homeTrigger))) + ")");
            }
            if (TextUtils.isEmpty(itemInfo.guestTrigger)) {
                guestTriggerView.setText("(0.0)");
            } else {
                guestTriggerView.setText("(" + formatter.format(Double.parseDouble((itemInfo.guestTrigger == null ? "0" : itemInfo.guestTrigger))) + ")");
            }

            modelNameView.setText(itemInfo.modelName);
            if (!"点球".equals(itemInfo.modelName)) {

                // Only the exact text "0.000" counts as zero here; "0" or "0.00" pass through to
                // updateHomeProgress, which then scales by the trigger.
                if (!TextUtils.isEmpty(itemInfo.homeGoalsValue) && !"0.000".equals(itemInfo.homeGoalsValue)) {
                    homePoaView.setText(formatter.format(Double.parseDouble((itemInfo.homeGoalsValue == null ? "0" : itemInfo.homeGoalsValue))));
                    updateHomeProgress(itemInfo);
                } else {
                    homePoaView.setText("0.00");
                    resetHomeProgress();
                }
                if (!TextUtils.isEmpty(itemInfo.guestGoalsValue) && !"0.000".equals(itemInfo.guestGoalsValue)) {
                    guestPoaView.setText(formatter.format(Double.parseDouble((itemInfo.guestGoalsValue == null ? "0" : itemInfo.guestGoalsValue))));
                    updateGuestProgress(itemInfo);
                } else {
                    guestPoaView.setText("0.00");
                    resetGuestProgress();
                }
            } else {
                // For "点球" rows, the value text is the goal count with two decimals, e.g. "2"
                // becomes "2.00", and a positive count fills both bars as 1 of 1.
                int homegoals = TextUtils.isEmpty(itemInfo.homeGoals) ? 0 : Integer.parseInt(itemInfo.homeGoals);
                if (!TextUtils.isEmpty(itemInfo.homeGoals) && homegoals > 0) {
                    homePoaView.setText(formatter.format(Double.parseDouble(itemInfo.homeGoals)));
                    homeTriggerProgress.setMax(1);
                    homeTriggerProgress.setProgress(1);
                    homeNameProgress.setMax(1);
                    homeNameProgress.setProgress(1);
                } else {
                    homePoaView.setText("0.00");
                    resetHomeProgress();
                }
                // Same rule for the guest side; zero or missing goals reset it.
                int guestgoals = TextUtils.isEmpty(itemInfo.guestGoals) ? 0 : Integer.parseInt(itemInfo.guestGoals);
                if (!TextUtils.isEmpty(itemInfo.guestGoals) && guestgoals > 0) {
                    guestPoaView.setText(formatter.format(Double.parseDouble(itemInfo.guestGoals)));
                    guestTriggerProgress.setMax(1);
                    guestTriggerProgress.setProgress(1);
                    guestNameProgress.setMax(1);
                    guestNameProgress.setProgress(1);
                } else {
                    guestPoaView.setText("0.00");
                    resetGuestProgress();
                }
            }
        }
    }

}
