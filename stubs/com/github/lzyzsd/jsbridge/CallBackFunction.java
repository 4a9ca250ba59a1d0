// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which can't be had here: takes the answer
// of a bridge call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
