/*
 * Callbacks through which a view receives a league match response and stops its loading indicator.
 */
package com.dorvovex.shishiqiushi.activity.lineup.view;

import com.dorvovex.shishiqiushi.bean.LeagueMatchResponseModel;

public interface LeagueMatchView {
    void showLeagueMatch(LeagueMatchResponseModel responseModel);
    void hideLoading();
}
