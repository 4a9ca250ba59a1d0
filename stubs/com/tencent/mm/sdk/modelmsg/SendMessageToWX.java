// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which can't be had here: a request to
// share a message to a WeChat chat (WXSceneSession) or to Moments (WXSceneTimeline), and its answer.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendMessageToWX {
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        /**
         * There is no WXSceneFavorite (2) here, unlike the WeChat SDK.
         */
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return 2;
        }
    }

    public static class Resp extends BaseResp {
    }
}
