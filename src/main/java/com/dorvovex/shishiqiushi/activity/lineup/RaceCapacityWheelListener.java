/*
 * Reacts to each selection on the capacity wheel. It writes the count into raceCapacityView, then
 * checks whether that count appears in the thirdType and thirdPercentType rule tables and narrows
 * the award options to match. It needs awardRule loaded before it runs.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import com.dorvovex.shishiqiushi.bean.lineup.AwardRuleBean;
import com.dorvovex.shishiqiushi.view.WheelView;

class RaceCapacityWheelListener extends WheelView.OnWheelViewListener {
    final CreateRoomActivity activity;

    RaceCapacityWheelListener(CreateRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int selectedIndex, String item) {
        // This setText fires the activity's watcher before the award setting may be reset below. A
        // reset fires the watcher again, so the final list uses the corrected setting.
        activity.raceCapacityView.setText(item);
        boolean isInThird = false;
        boolean isInPercent = false;
        for (AwardRuleBean.DataBean.ThirdTypeBean thirdBean : activity.awardRule.data.thirdType) {
            if (item.equals(thirdBean.peopleNumber)) {
                isInThird = true;
                break;
            }
        }

        for (AwardRuleBean.DataBean.ThirdPercentTypeBean percentBean : activity.awardRule.data.thirdPercentType) {
            if (item.equals(percentBean.peopleNumber)) {
                isInPercent = true;
                break;
            }
        }
        // Only the percent table has this count: a top-three setting falls back to the first
        // option, and the wheel offers the first and percent choices.
        if (!isInThird && isInPercent) {
            if ("前三名获奖".equals(activity.raceSettingView.getText().toString())) {
                activity.raceSettingView.setText("头名获奖");
            }
            activity.currentAwardOptions = activity.percentAwardOptions;
        } else if (isInThird && !isInPercent) {
            if ("前30%获奖".equals(activity.raceSettingView.getText().toString())) {
                activity.raceSettingView.setText("头名获奖");
            }
            activity.currentAwardOptions = activity.topTwoAwardOptions;
        } else if (!isInThird && !isInPercent) {
            activity.raceSettingView.setText("头名获奖");
            activity.currentAwardOptions = activity.topOneAwardOptions;
        } else {
            activity.currentAwardOptions = activity.fullAwardOptions;
        }
    }
}
