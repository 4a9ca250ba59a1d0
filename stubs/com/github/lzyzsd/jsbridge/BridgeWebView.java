// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge), which can't be had here. A
// small working replacement: a WebView that, once each page has loaded, gives the page a
// window.WebViewJavascriptBridge object (init, registerHandler, callHandler, send; and the
// document event WebViewJavascriptBridgeReady) that talks to Java through the JS interface
// "JsBridgeAndroid". Page -> Java: callHandler(name, data, id) runs the handler registered under
// name (the default handler for an unknown or empty name) on the main thread, and its answer goes
// back to the page's callback. Java -> page: callHandler / send run the page's handler; calls made
// before the page is ready wait for it.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0,defaultHandler=null;"
            + "function toJava(name,data,cb){var id='';if(cb){id='js_'+(++seq);callbacks[id]=cb;}"
            + "JsBridgeAndroid.callHandler(name||'',data==null?'':String(data),id);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){toJava(name,data,cb);},"
            + "send:function(data,cb){toJava('',data,cb);},"
            + "_fromJava:function(name,data,id){var h=(name&&handlers[name])||defaultHandler;if(!h)return;"
            + "h(data,function(r){if(id)JsBridgeAndroid.respond(id,r==null?'':String(r));});},"
            + "_answer:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<String, CallBackFunction>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    /** Scripts waiting for the page's bridge; null while the bridge is there. */
    private List<String> waiting = new ArrayList<String>();
    private int seq;
    private final Handler main = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Page calls reach Java through this JavaScript interface, whereas the JsBridge library
        // has the page load special bridge URLs that its WebViewClient intercepts and reads.
        addJavascriptInterface(new JsInterface(), "JsBridgeAndroid");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (waiting == null) {
                    waiting = new ArrayList<String>();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bridge script is injected inline after every page load, where the library
                // loads its bundled WebViewJavascriptBridge.js asset; the queued scripts run only
                // after it, so the page's bridge object already exists when they call it.
                evaluateJavascript(BRIDGE_JS, null);
                List<String> scripts = waiting;
                waiting = null;
                if (scripts != null) {
                    for (String script : scripts) {
                        evaluateJavascript(script, null);
                    }
                }
            }
        });
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Runs the page's handler handlerName with data; its answer goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "java_" + (++seq);
            callbacks.put(id, callBack);
        }
        String script = "WebViewJavascriptBridge._fromJava(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data) + "," + JSONObject.quote(id) + ")";
        if (waiting != null) {
            waiting.add(script);
        } else {
            evaluateJavascript(script, null);
        }
    }

    /** Hands data to the page's default handler. */
    public void send(String data) {
        callHandler("", data, null);
    }

    /** What the page reaches as JsBridgeAndroid; its calls come on a page thread. */
    public class JsInterface {
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String id) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    if (handler == null) {
                        handler = defaultHandler;
                    }
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (id != null && id.length() > 0) {
                                evaluateJavascript("WebViewJavascriptBridge._answer(" + JSONObject.quote(id)
                                        + "," + JSONObject.quote(answer) + ")", null);
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void respond(final String id, final String data) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction callBack = callbacks.remove(id);
                    if (callBack != null) {
                        callBack.onCallBack(data);
                    }
                }
            });
        }
    }
}
