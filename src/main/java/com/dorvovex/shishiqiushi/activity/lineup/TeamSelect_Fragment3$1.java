package com.dorvovex.shishiqiushi.activity.lineup;

import android.view.View;

/**
 * Modify button handler: it moves the fragment from read-only view to editing mode.
 */
class TeamSelect_Fragment3$1 implements View.OnClickListener {
    final  TeamSelect_Fragment3 fragment;
    TeamSelect_Fragment3$1(TeamSelect_Fragment3 fragment){
        this.fragment=fragment;
    }
    @Override
    public void onClick(View v) {
        // Clearing flag re-enables onClick. The new action makes the next commit update the lineup
        // instead of creating one.
        fragment.presenter.requestSelectPlayers(fragment.raceId,"11");
        fragment.commitButton.setVisibility(View.VISIBLE);
        fragment.modifyButton.setVisibility(View.GONE);
        fragment.recommendButton.setVisibility(View.VISIBLE);
        fragment.flag = false;
        fragment.lineupAction = "updateUserRaceLineups";
    }
}
