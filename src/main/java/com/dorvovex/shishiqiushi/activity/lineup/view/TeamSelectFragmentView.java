/*
 * Callbacks for a view to show and hide its loading indicator and to display one recommendation
 * data bean.
 */
package com.dorvovex.shishiqiushi.activity.lineup.view;

import com.dorvovex.shishiqiushi.bean.RecommendForJackson;

public interface TeamSelectFragmentView {
    void showLoading();

    void showRecommend(RecommendForJackson.DataBean dataBean);

    void hideLoading();
}
