/*
 * Receives each non-empty betting record page from the presenter, along with its request title.
 */
package com.dorvovex.shishiqiushi.activity.mime.view;

import com.dorvovex.shishiqiushi.bean.BettingRecordResponseModel;

public interface BettingRecordFragmentView {
    void showBettingRecords(BettingRecordResponseModel model, String title);
}
