/*
 * Writes the capacity wheel's selected item into raceCapacityView when its picker dialog is
 * cancelled; once the rules are loaded, that setText fires the activity's watcher and rebuilds the
 * award list.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.content.DialogInterface;

import com.dorvovex.shishiqiushi.view.WheelView;

class RaceCapacityCancelListener implements DialogInterface.OnCancelListener {
    final CreateRoomActivity activity;
    final WheelView wheelView;

    RaceCapacityCancelListener(CreateRoomActivity activity, WheelView wheelView) {
        this.activity = activity;
        this.wheelView = wheelView;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.raceCapacityView.setText(wheelView.getSeletedItem());
    }
}
