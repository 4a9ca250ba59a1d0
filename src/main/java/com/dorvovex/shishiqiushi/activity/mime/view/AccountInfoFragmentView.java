/*
 * Receives each non-empty wallet detail page from the presenter, along with its request title.
 */
package com.dorvovex.shishiqiushi.activity.mime.view;

import com.dorvovex.shishiqiushi.bean.AccountInfoResponseModel;

public interface AccountInfoFragmentView {
    void showAccountInfo(AccountInfoResponseModel model, String title);
}
