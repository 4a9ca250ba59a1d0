package com.dorvovex.shishiqiushi.activity.lineup;

import com.dorvovex.shishiqiushi.bean.SelectPlayerInfo_Model;

import java.util.List;

import rx.functions.Action1;

/**
 * Action1 given as the last step of the chain in onActivityResult. It is typed on the list
 * TeamSelect_Fragment3$3 returns.
 */
class TeamSelect_Fragment3$2 implements Action1<List<SelectPlayerInfo_Model>>{
    final  TeamSelect_Fragment3 fragment;
    TeamSelect_Fragment3$2(TeamSelect_Fragment3 fragment){
        this.fragment=fragment;
    }
    @Override
    public void call(List<SelectPlayerInfo_Model> selectPlayerInfo_models) {

    }
}
