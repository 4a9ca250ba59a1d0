// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which can't be had here: the handler for
// page messages no named handler takes; it answers with an empty string.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            // Answers with an empty string, where JsBridge's DefaultHandler answers with a fixed
            // response text.
            function.onCallBack("");
        }
    }
}
