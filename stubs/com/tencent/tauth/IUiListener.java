// Stand-in for the QQ SDK (com.tencent.tauth), which can't be had here: the callback of a QQ
// sign-in, share or open-API call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
