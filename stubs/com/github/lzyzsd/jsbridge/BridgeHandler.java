// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which can't be had here: a named handler the
// page can call; it answers through the function it is given.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
