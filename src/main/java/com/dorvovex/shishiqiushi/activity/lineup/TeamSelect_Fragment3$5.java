package com.dorvovex.shishiqiushi.activity.lineup;

import com.dorvovex.shishiqiushi.bean.SelectPlayerInfo_Model;

import java.util.List;

import rx.functions.Func1;

/**
 * Adds a flagged entry to the fragment's selectList and returns that same shared list. Every
 * result is the same growing list.
 */
class TeamSelect_Fragment3$5 implements Func1<SelectPlayerInfo_Model, List<SelectPlayerInfo_Model>> {
    final  TeamSelect_Fragment3 fragment;
    TeamSelect_Fragment3$5(TeamSelect_Fragment3 fragment){
        this.fragment=fragment;
    }
    @Override
    public List<SelectPlayerInfo_Model> call(SelectPlayerInfo_Model selectPlayerInfo_model) {
        if (selectPlayerInfo_model.player_flag)
            fragment.selectList.add(selectPlayerInfo_model);
        return fragment.selectList;
    }
}
