/*
 * Handles the OK button of the password dialog: it shows the text of the EditText it was given as
 * a toast, then dismisses the activity's pwdDialog if it exists. Nothing is stored or sent.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dorvovex.shishiqiushi.utils.ToastUtils;

class PwdConfirmListener implements DialogInterface.OnClickListener {
    final CreateRoomActivity activity;
    final EditText input;

    PwdConfirmListener(CreateRoomActivity activity, EditText inputServer) {
        this.activity = activity;
        this.input = inputServer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToastUtils.show(input.getText().toString());
        if (activity.pwdDialog != null) {
            activity.pwdDialog.dismiss();
        }
    }
}
