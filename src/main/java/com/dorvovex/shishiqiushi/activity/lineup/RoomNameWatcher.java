/*
 * Limits the room-name field to letters, digits and CJK ideographs and to at most maxNameLength
 * characters. onTextChanged strips all other characters and moves the cursor to the end;
 * afterTextChanged trims any overflow.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.text.Editable;
import android.text.TextWatcher;

class RoomNameWatcher implements TextWatcher {
    private int textLength;
    final CreateRoomActivity activity;
    int selectionEnd;

    RoomNameWatcher(CreateRoomActivity activity) {
        this.activity = activity;
        textLength = 0;
        selectionEnd = 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        textLength = before + count;
        String originalText = activity.roomNameEdit.getText().toString();
        String replacedText = CreateRoomActivity.stripSpecialChars(originalText);
        if (!originalText.equals(replacedText)) {
            // setText runs this watcher again with the stripped text, which then matches and ends
            // the nesting.
            activity.roomNameEdit.setText(replacedText);
        }
        activity.roomNameEdit.setSelection(activity.roomNameEdit.length());
        textLength = activity.roomNameEdit.length();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 超过最大长度时删除多出的部分
        if (textLength > activity.maxNameLength) {
            selectionEnd = activity.roomNameEdit.getSelectionEnd();
            // The cursor sits at the end after onTextChanged, so with 14 characters this deletes
            // indexes 12 to 14, leaving 12.
            s.delete(activity.maxNameLength, selectionEnd);
        }
    }
}
