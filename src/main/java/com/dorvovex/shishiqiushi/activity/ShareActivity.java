/*
 * Presents a share dialog that sends either a local image (type 1) or a web page link with a fixed
 * title and description (type 2) to WeChat chat or Moments, Weibo, QQ or Qzone. onCreate creates
 * the three SDK handles, then loadShareContent reads the Intent and starts a background thread
 * that fills a bitmap field the WeChat path reads later. It also registers a receiver that
 * onDestroy unregisters. onClick checks that the target client is installed, then each share
 * method branches on shareType. Results return through onResp for WeChat, onNewIntent into
 * onResponse for Weibo, and onActivityResult into BaseUiListener for QQ; each sets result code
 * 100, and most also finish.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.broadcast.WXShareSccessReceiver;
import com.dorvovex.shishiqiushi.utils.ImageUtils;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the WeChat event handler and the Weibo response callback, so this activity
 * itself receives the outcome of a share started from it.
 */
public class ShareActivity extends BasicActivity implements IWXAPIEventHandler, IWeiboHandler.Response {

    @BindView(R.id.btn_share_wechat)
    TextView btnShareWechat;
    @BindView(R.id.btn_share_pyq)
    TextView btnSharePyq;
    @BindView(R.id.btn_share_weibo)
    TextView btnShareWeibo;
    @BindView(R.id.btn_share_qq)
    TextView btnShareQq;
    @BindView(R.id.btn_share_qzone)
    TextView btnShareQzone;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.pop_layout2)
    LinearLayout popLayout2;

    /**
     * Local file path from the "imgUrl" extra in type 1. It is decoded for WeChat, passed directly
     * to Weibo, QQ and Qzone, and recorded by uploadShareRecord when url is null.
     */
    private String imagePath;
    private String url;
    private String description;
    private String title;
    /**
     * Written by the decode thread in loadShareContent and read on the UI thread in sendToWeixin,
     * hence volatile. It stays null until decoding finishes, or for good if decoding fails.
     */
    private volatile Bitmap shareBitmap;
    /**
     * Filled by the download thread for type 2; while it is null, sendToWeixin falls back to the
     * banner drawable as the thumbnail.
     */
    private Bitmap thumbBitmap;
    /**
     * 1 means image share and 2 means web page share; any other value makes every share method a
     * no-op, because their switches have no default.
     */
    private int shareType;
    private String userId;
    private String uuid;
    private String imageUrl;
    private IWXAPI wxApi;
    private IWeiboShareAPI weiboShareApi;
    private Tencent tencent;
    /**
     * Created once with the activity so that the same instance registered in onCreate can be
     * unregistered in onDestroy.
     */
    private final WXShareSccessReceiver wxShareReceiver = new WXShareSccessReceiver();

    /**
     * Appended to the base address in uploadShareRecord to form the endpoint path.
     */
    private static final String POST_SHARE = "/createShare";


    /**
     * Prefixes the current time in milliseconds with the type, so "img" at 1234 ms gives
     * "img1234"; a null type yields just "1234".
     */
    private String makeTransactionId(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    // 分享到微信
    private void sendToWeixin(boolean isScreen) {

        // isScreen true targets the Moments timeline scene, false a one-to-one chat session; both
        // branches use the same scene rule.
        switch (shareType) {
            case 1:
                // The bitmap is decoded on a background thread, so a tap before decoding ends, or
                // after it failed, sends nothing and gives no message.
                if (shareBitmap == null) {
                    break;
                }
                WXImageObject imageObject = new WXImageObject(shareBitmap);

                WXMediaMessage messageMedia = new WXMediaMessage();
                messageMedia.mediaObject = imageObject;
                // Scales to a fixed 150x200 thumbnail whatever the source aspect ratio; the full
                // bitmap travels separately in the image object.
                Bitmap thumb = Bitmap.createScaledBitmap(shareBitmap, 150, 200, true);
                byte[] thumbDatas = ImageUtils.bitmapToBytes(thumb, true);
                messageMedia.thumbData = thumbDatas;
                SendMessageToWX.Req reqMedia = new SendMessageToWX.Req();
                reqMedia.transaction = makeTransactionId("img");
                reqMedia.message = messageMedia;
                if(isScreen){
                    reqMedia.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    reqMedia.scene = SendMessageToWX.Req.WXSceneSession;
                }
                wxApi.sendReq(reqMedia);
                break;

            case 2:
                //初始化一个WXWebpageObject对象
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;

                //用WXWebpageObject对象初始化一个WXMediaMessage对象
                WXMediaMessage message = new WXMediaMessage(webpage);
                message.title = title;
                message.description = description;

                // Uses the downloaded icon when the background fetch has finished, otherwise
                // decodes the bundled banner resource so a thumbnail is always attached.
                if (thumbBitmap != null) {
                    // Squashes the icon to 120x120 before converting it to bytes for thumbData.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbBitmap, 120, 120, true);
                    message.thumbData = ImageUtils.bitmapToBytes(thumbBmp, true);
                }else {
                    Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.drawable.banner);
                    message.thumbData = ImageUtils.bitmapToBytes(thumbBmp, true);
                }

                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = makeTransactionId("webpage");
                req.message = message;
                if(isScreen){
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }

                //调用api接口发送数据到微信
                wxApi.sendReq(req);
                break;
        }
    }

    // 分享到微博
    private void sendWeiboMessage(boolean hasText, boolean hasImage) {

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息

        // Each part is optional; in this class the method is only called with both true, giving
        // the fixed app-name text plus the image at imagePath.
        if (hasText) {
            weiboMessage.textObject = buildTextObject();
        }
        if (hasImage) {
            weiboMessage.imageObject = buildImageObject();
        }

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // Opens the Weibo client; its answer comes back through onNewIntent, which hands it to
        // handleWeiboResponse and then onResponse.
        weiboShareApi.sendRequest(ShareActivity.this, request);//发送请求消息到微博，唤起微博分享界面
    }

    /**
     * 检查第三方APP是否安装
     *
     * @param context 上下文
     * @param packageName 包名
     * @return true安装，false没有安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Scans every installed package for an exact name match, returning false when the list is
        // null or no entry matches.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager
                .getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String pn = packageInfos.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void loadShareContent(){

        // A missing "type" extra defaults to the image share.
        shareType = getIntent().getIntExtra("type", 1);
        if (shareType == 1) {
            imagePath = getIntent().getStringExtra("imgUrl");

            // Decoding runs off the UI thread and this method returns at once, so shareBitmap
            // stays null for a while after onCreate; an IOException such as a missing file leaves
            // it null.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        shareBitmap = BitmapFactory.decodeStream(new FileInputStream(new File(imagePath)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        } else if (shareType == 2){
            url = getIntent().getStringExtra("url");
            title = "实时球市";
            description = "每天一场足球比赛分析，最全单场数据，多维度解析一场球赛";
            imageUrl = "http://files.example/ssqs/images/copyIcon-76.png?Expires=4629409058&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE";

            // Downloads the thumbnail icon in the background; a network failure is only printed,
            // leaving thumbBitmap null so WeChat uses the banner instead.
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        thumbBitmap = BitmapFactory.decodeStream(new URL(imageUrl).openStream());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        }
    }

    private void shareToWeibo(){

        switch (shareType){
            case 1:
                sendWeiboMessage(true, true);
                break;
            case 2:
                TextObject textObject = new TextObject();
                // Puts the bracketed app name before title, description and url, separated by
                // spaces; since title is the app name, url "u" gives "【实时球市】实时球市 " followed by the
                // description, a space and "u".
                String shareText = "【实时球市】" + title + " " + description + " " + url;
                textObject.text = shareText;

                WeiboMultiMessage message = new WeiboMultiMessage();//初始化微博的分享消息
                //分享文本到微博
                message.textObject = textObject;

                SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.multiMessage = message;

                weiboShareApi.sendRequest(ShareActivity.this, request);//发送请求消息到微博，唤起微博分享界面
                break;
        }
    }

    private void shareToQzone(){

        switch (shareType){
            case 1:
                // 分享图片
                Bundle multiParams = new Bundle();
                multiParams.putString("title", "实时球市");
                multiParams.putString("targetUrl", "http://www.weibo.com/shareaccount");
                multiParams.putString("summary", "购彩方案");
                ArrayList<String> imgPathList = new ArrayList<>();
                imgPathList.add(imagePath);

                multiParams.putStringArrayList("imageUrl", imgPathList);
                // The listener's result arrives only after onActivityResult forwards the returned
                // data to Tencent.onActivityResultData.
                tencent.shareToQzone(ShareActivity.this, multiParams, new BaseUiListener());
                break;
            case 2:
                Bundle imgTextParams = new Bundle();
                imgTextParams.putInt("req_type", 1);
                imgTextParams.putString("title", title);
                imgTextParams.putString("summary", description);
                imgTextParams.putString("targetUrl", url);
                // Unlike the type-1 branch, this list holds the remote icon address rather than a
                // local path.
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(imageUrl);

                imgTextParams.putStringArrayList("imageUrl", imageList);
                imgTextParams.putInt("cflag", 1);
                tencent.shareToQzone(ShareActivity.this, imgTextParams, new BaseUiListener());
                break;
        }
    }

    private void shareToQq(){

        switch (shareType){
            case 1:
                // Shares only the local image by path; title and url are not used in type 1.
                final Bundle params = new Bundle();
                params.putString("imageLocalUrl", imagePath);
                params.putString("appName", "实时球市");
                params.putInt("req_type", 5);
                params.putInt("cflag", 2);
                tencent.shareToQQ(ShareActivity.this, params, new BaseUiListener());
                break;
            case 2:
                final Bundle paramsShare = new Bundle();
                paramsShare.putInt("req_type", 1);
                paramsShare.putString("title", title);
                paramsShare.putString("summary", description);
                paramsShare.putString("targetUrl", url);
                paramsShare.putString("imageUrl", imageUrl);
                paramsShare.putString("appName", "实时球市");
                paramsShare.putInt("cflag", 123);
                tencent.shareToQQ(ShareActivity.this, paramsShare, new BaseUiListener());
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_share);
        // The SDK handles must exist before any button tap, and Weibo's registerApp runs before
        // any sendRequest.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", ShareActivity.this);
        weiboShareApi = WeiboShareSDK.createWeiboAPI(ShareActivity.this, "YOUR_WEIBO_APP_KEY");
        weiboShareApi.registerApp();
        // Binding comes before the touch listener, which reads popLayout and popLayout2 each time
        // a touch arrives.
        ButterKnife.bind(this);

        // Starts the background loads as early as possible so the bitmaps are more likely to be
        // ready when the user taps a button.
        loadShareContent();
        // This registration is paired with the unregisterReceiver call in onDestroy.
        IntentFilter filter = new IntentFilter("com.dorvovex.shishiqiushi.action.wx.share");
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(wxShareReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxShareReceiver, filter);
        }

        // 点击弹出层上方或下方的区域时关闭分享页
        getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On ACTION_UP, a touch above the top edge of popLayout or below the bottom edge
                // of popLayout2 closes the dialog with code 100. Every event is consumed by
                // returning true.
                int height = popLayout.getTop();
                int y = (int) motionEvent.getY();
                if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                    if(y < height){
                        setResult(100, getIntent());
                        finish();
                    }
                }

                int height2 = popLayout2.getBottom();
                int y2 = (int) motionEvent.getY();
                if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                    if(y2 > height2){
                        setResult(100, getIntent());
                        finish();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void onResp(BaseResp resp) {
        // Success, user cancel and denied authorization all close the dialog with code 100; any
        // other error code is ignored and the dialog stays open.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                setResult(100, getIntent());
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                setResult(100, getIntent());
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                setResult(100, getIntent());
                finish();
                break;
        }
    }

    @Override
    public void onReq(BaseReq req) {

        switch (req.getType()) {
        }
    }

    /**
     * The text is always the fixed app name, independent of title and description.
     */
    private TextObject buildTextObject() {
        TextObject textObject = new TextObject();
        textObject.text = "实时球市";
        return textObject;
    }

    /**
     * 创建ImageObject。
     *
     * @return 返回ImageObject对象。
     */
    private ImageObject buildImageObject() {
        // Weibo reads the image from the file path, so this path does not depend on the background
        // decode of shareBitmap.
        ImageObject imageObject = new ImageObject();
        imageObject.imagePath = imagePath;
        return imageObject;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Hands QQ or Qzone results back to the Tencent SDK, which then calls the new
        // BaseUiListener.
        if (tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, intent, new BaseUiListener());
        }
    }

    /**
     * Only onComplete closes the dialog; an error or cancel just sets code 100 and leaves it open
     * so another target can be picked.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            setResult(100, getIntent());
            finish();
        }

        @Override
        public void onError(UiError e) {
            setResult(100, getIntent());
        }

        @Override
        public void onCancel() {
            setResult(100, getIntent());
            LogUtils.logInfo("cancel");
        }
    }


    @OnClick({R.id.btn_share_wechat, R.id.btn_share_pyq, R.id.btn_share_weibo,
            R.id.btn_share_qq, R.id.btn_share_qzone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_share_wechat:
                // WeChat and Moments both need the same client, so each checks the same package
                // before sending.
                if(!isAppInstalled(this, "com.tencent.mm")){
                    Toast.makeText(ShareActivity.this, "没有安装微信", Toast.LENGTH_SHORT).show();
                } else {
                    sendToWeixin(false);
                }
                break;
            case R.id.btn_share_pyq:
                if(!isAppInstalled(this, "com.tencent.mm")){
                    Toast.makeText(ShareActivity.this, "没有安装微信", Toast.LENGTH_SHORT).show();
                } else {
                    sendToWeixin(true);
                }
                break;
            case R.id.btn_share_weibo:
                if(!isAppInstalled(this, "com.sina.weibo")){
                    Toast.makeText(ShareActivity.this, "没有安装新浪微博客户端", Toast.LENGTH_SHORT).show();
                } else {
                    shareToWeibo();
                }
                break;
            case R.id.btn_share_qq:
                // QQ and Qzone sharing both require the QQ client package.
                if(!isAppInstalled(this, "com.tencent.mobileqq")){
                    Toast.makeText(ShareActivity.this, "没有安装QQ客户端", Toast.LENGTH_SHORT).show();
                } else {
                    shareToQq();
                }
                break;
            case R.id.btn_share_qzone:
                if(!isAppInstalled(this, "com.tencent.mobileqq")){
                    Toast.makeText(ShareActivity.this, "没有安装QQ客户端", Toast.LENGTH_SHORT).show();
                } else {
                    shareToQzone();
                }
                break;
        }
    }

    /**
     * Builds a JSON record of the share: the stored user name, the url or imagePath when url is
     * null, and contentId and contentType from the Intent. userId and uuid are added only when
     * non-empty.
     */
    public void uploadShareRecord() {
        JSONObject object = new JSONObject();
        try {
            object.put("name", SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "userName"));
            object.put("url", url == null ? imagePath : url);
            object.put("contentId", getIntent().getStringExtra("contentId"));
            object.put("type", getIntent().getStringExtra("contentType"));
            if(!TextUtils.isEmpty(userId)){
                object.put("userId", userId);
            }
            if(!TextUtils.isEmpty(uuid)){
                object.put("uuid", uuid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logInfo(object.toString());

        // Posts the record with the app id and the current token as query parameters; the success
        // callback only defers to the base handler.
        JsonObjectRequest request = VolleyUtils.postJson("https://api.example/" + POST_SHARE
                        + "?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token,
                object, new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        super.onSuccess(object);
                    }
                });
        VolleyUtils.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // As with WeChat, success, cancel and failure each close the dialog with code 100; other
        // codes leave it open.
        switch (baseResponse.errCode){
            case WBConstants.ErrorCode.ERR_OK:
                setResult(100, getIntent());
                finish();
                break;
            case WBConstants.ErrorCode.ERR_CANCEL:
                setResult(100, getIntent());
                finish();
                break;
            case WBConstants.ErrorCode.ERR_FAIL:
                setResult(100, getIntent());
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        unregisterReceiver(wxShareReceiver);
        setResult(100, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so getIntent returns the one carrying the Weibo reply, then
        // lets the Weibo SDK parse it and call onResponse.
        setIntent(intent);
        weiboShareApi.handleWeiboResponse(intent, this);
        setResult(100, getIntent());
    }
}
