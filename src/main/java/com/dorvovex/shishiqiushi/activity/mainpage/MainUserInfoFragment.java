/*
 * Runs the signed-in user's "mine" page. After lazy load binds the views, it fires separate
 * Retrofit requests for user settings, wallet and store stats, and their subscribers fill the
 * header, balance and ranking views. onResume repeats the wallet and stats requests once those
 * views exist. Tapping the avatar leads through camera or gallery, then a system crop screen;
 * onActivityResult decodes the crop on a worker thread, writes a thumbnail and posts the bitmap to
 * imageHandler, which shows it and uploads it as Base64. The crop branch relies on cropFilePath
 * having been set earlier by startCrop.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.single_lotteryticket.OrderList_Activity;
import com.dorvovex.shishiqiushi.activity.EditInformationActivity;
import com.dorvovex.shishiqiushi.activity.ProgrammeDetails_Activity;
import com.dorvovex.shishiqiushi.activity.RechargeActivity;
import com.dorvovex.shishiqiushi.activity.ReleasePlanActivity;
import com.dorvovex.shishiqiushi.activity.WithdrawalsActivity;
import com.dorvovex.shishiqiushi.activity.mime.AccountInfoActivity;
import com.dorvovex.shishiqiushi.activity.mime.BettingRecordActivity;
import com.dorvovex.shishiqiushi.activity.mime.ExpertHomepageActivity;
import com.dorvovex.shishiqiushi.activity.mime.MyMessageActivity;
import com.dorvovex.shishiqiushi.activity.mime.SaveProgrammeListActivity;
import com.dorvovex.shishiqiushi.activity.mime.SettingActivity;
import com.dorvovex.shishiqiushi.activity.shopkeeper.ShopkeeperManagerActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.CurrentUserInfoCResponseModel;
import com.dorvovex.shishiqiushi.bean.GetBusinessalletResponse_Model;
import com.dorvovex.shishiqiushi.bean.MyQQWECHATDetailResponse;
import com.dorvovex.shishiqiushi.bean.UserSetBean;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.FileUtil;
import com.dorvovex.shishiqiushi.utils.ImageUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.SelectPicPopupWindow;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 我的界面
 */
public class MainUserInfoFragment extends BasicFragment {
    /**
     * Built once when the class loads; each crop output is written here under a timestamped name
     * chosen by createCropOutputUri.
     */
    private static final String portraitDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ssqs/Portrait/";
    @BindView(R.id.text)
    EditText text;   //设置邀请码
    @BindView(R.id.tv_setting)
    RelativeLayout tv_setting;   //设置
    @BindView(R.id.tv_binddevice)
    TextView tv_binddevice;   //绑定设备
    @BindView(R.id.iv_icon)
    CircleImageView iv_icon;   //头像
    @BindView(R.id.ll00)
    LinearLayout ll00;   //编辑
    @BindView(R.id.tv_order)
    TextView tvOrder;   //我的方案
    @BindView(R.id.tv_homepage)
    TextView tvHomepage;    //店铺主页
    @BindView(R.id.tv_withdrawals)
    TextView tvWithdrawals;    //我要提现
    @BindView(R.id.account_info)
    TextView account_info;    //财富明细
    @BindView(R.id.tv_release)
    TextView tvRelease;    //我要发帖
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;    //发布方案
    @BindView(R.id.tv_record)
    TextView tv_record;    //投注记录
    @BindView(R.id.tv_minemessage)
    TextView tv_minemessage;    //我的信息
    @BindView(R.id.tv_moh)
    TextView tvMohe;    //收藏方案
    @BindView(R.id.tv_onlineservice)
    TextView tvOnlineservice;    //在线客服
    @BindView(R.id.btn_title_return)
    TextView btn_title_return;
    @BindView(R.id.lll)
    LinearLayout lll;

    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;    //关注人数
    @BindView(R.id.tv_follow)
    TextView tvFollow;    //关注
    @BindView(R.id.tv_fans)
    TextView tvFans;    //粉丝
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;    //我要充值
    @BindView(R.id.tv_user_sigh)
    TextView tvUserSigh;    //个性签名
    @BindView(R.id.tv_name)
    TextView tvName;    //用户名
    /**
     * Found by hand in onLazyLoad rather than bound, so it stays null until then, which is why
     * onResume checks it before reloading the balance.
     */
    TextView moneyText;    //账户余额
    /**
     * Filled from the settings response and passed on to SettingActivity; it is null until that
     * response arrives, and a null from the server replaces any earlier value.
     */
    private String bindPhoneFlag;   //是否已经绑定手机号
    /**
     * Read from preferences at the start of loadUserInfo and later sent with settings, edit,
     * setting-screen and avatar-upload requests.
     */
    private String userId;
    @BindView(R.id.ll01)
    LinearLayout ll01;
    @BindView(R.id.textView8)
    TextView textView8;  //人气排名
    @BindView(R.id.textView9)
    TextView textView9;    //回报率
    /**
     * Replaced only by a wallet response whose errcode is "0", so a failed reload keeps the
     * previous data; the withdrawals tap reads its first bank card.
     */
    private GetBusinessalletResponse_Model.DataBeanX accountData;  //账户信息

    /**
     * Rebuilt on every wallet response so the grey label span always matches the current text.
     */
    private SpannableStringBuilder balanceText;

    //camera params
    private final int pickPhotoRequestCode = 0x1001;
    /**
     * The three request codes differ so the crop flow can tell gallery, camera and crop results
     * apart; onActivityResult reaches that branch only when resultCode is RESULT_OK.
     */
    private final int takePhotoRequestCode = 0x1002;
    /**
     * Set by startCamera just before the capture screen opens, and read back when the camera
     * result arrives so that the same Uri is handed to the crop step.
     */
    Uri cameraUri;
    //取出来的图片
    private File cropFile;

    /**
     * cropExtension, cropFilePath and cropFile are all written by createCropOutputUri; the
     * crop-result branch then reads cropFilePath to locate the cropped file.
     */
    private String cropExtension;
    private String cropFilePath;
    private final int cropRequestCode = 0x1003;
    /**
     * Requested crop output size in pixels; with aspect 1:1 the avatar comes back as a 150 by 150
     * square.
     */
    private int cropOutputX = 150;
    private int cropOutputY = 150;


    /**
     * thumbFilePath and thumbFile are written on the worker thread in onActivityResult before the
     * message is posted, and imageHandler then reads thumbFile on the main thread to show it.
     */
    private String thumbFilePath;
    private File thumbFile;
    private Bitmap avatarBitmap;


    /**
     * Replaced by a new popup on every avatar tap; popupClickListener dismisses whichever instance
     * is current.
     */
    private SelectPicPopupWindow picPopupWindow;

    /**
     * Dismisses the popup first so it closes whatever button was pressed, then branches on the
     * button id.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            picPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.takePhotoBtn:
                    // 拍照
                    if (Build.VERSION.SDK_INT >= 23) {
                        // On API 23 and above the camera starts only when the permission is
                        // already held; otherwise the tap only asks for permission with request
                        // code 1, and the user must tap again.
                        if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                            // 2.用户未同意该权限，向用户申请该权限
                            requestPermissions(new String[]{Manifest.permission.CAMERA},
                                    1);
                        } else { // 1.该权限已经被同意了
                            startCamera();
                        }
                    } else {
                        // Below API 23 a missing storage permission is requested, but the camera
                        // is launched in any case without waiting for an answer.
                        int hasWriteCameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (hasWriteCameraPermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        }
                        // 低于6.0的手机直接打开拍照
                        startCamera();
                    }
                    break;
                case R.id.pickPhotoBtn:
                    // Same pattern for the gallery: storage permission is requested if missing,
                    // and the picker opens straight after without waiting.
                    int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    }
                    dispatchLazyLoad();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Creates a timestamped target file on external storage, turns it into a Uri the camera app
     * can write to, stores that Uri in the field and starts the capture screen under
     * takePhotoRequestCode.
     */
    private void startCamera() {

        // 执行拍照前，应该先判断SD卡是否存在  
        String SDState = Environment.getExternalStorageState();
        // An empty path marks storage as unavailable, so the toast below fires and no camera is
        // started.
        String imageFilePath = "";
        if (SDState.equals(Environment.MEDIA_MOUNTED)) {
            imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ssqs/Camera/";
            File file = new File(imageFilePath);
            if (!file.exists()) file.mkdirs();
        }
        if (TextUtils.isEmpty(imageFilePath)) {
            ToastUtils.showAppShortToast("无法保存照片，请检查SD卡是否挂载");
            return;
        }
        // The name holds fourteen digits from year down to second, so two shots taken in the same
        // second get the same file name.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");

        String cameraFileName = "ssqs" + fmt.format(new Date()) + ".jpg";
        File outFile = new File(imageFilePath, cameraFileName);
        Uri cameraUri;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 a file Uri handed to another app raises FileUriExposedException, so a
        // MediaStore row pointing at the target path is inserted and its content Uri is used
        // instead.
        if (Build.VERSION.SDK_INT >= 24) {
            cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, outFile.getAbsolutePath());
            cameraUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            cameraUri = Uri.fromFile(outFile);
        }
        // The local variable shadows the field, so this copy is what lets onActivityResult find
        // the photo later.
        this.cameraUri = cameraUri;
        // 指定调用相机拍照后照片的储存路径
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(cameraIntent, takePhotoRequestCode);
    }


    @Override
    protected void onLazyLoad() {
        // Binding must come first, since every load below and every response writes into bound
        // views.
        ButterKnife.bind(this, getContentView());

        EditText editText;
        editText = (EditText) getContentView().findViewById(R.id.text);
        moneyText = (TextView) getContentView().findViewById(R.id.tv_money);

        // Restores the invitation-code box from the "Values" preference.
        String value = SharedPreferencesUtils.getString2(getActivity(), "Values");
        editText.setText(value);

        // A long press on the settings row shows the server addresses in use; returning true
        // consumes the gesture so the normal click does not also fire.
        tv_setting.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "环境地址：\nhttp://api.example/\nH5发布地址：\nhttp://api.example/webapp/product_publish.html",
                        Toast.LENGTH_SHORT).show();
                return true;
            }
        });


        // The three loads run independently and their responses may arrive in any order; each one
        // touches only its own views.
        loadUserInfo();
        loadAccountBalance();
        loadStoreStats();

        Log.i("TAG", "执行");

    }

    /**
     * Asks for store statistics for category "0001" using the saved access token, then fills
     * ranking, return rate, follow count and fan count.
     */
    private void loadStoreStats() {
        ArrayMap<String, String> headers = Retrofit_RequestUtils.getCommonHeaders();
        headers.put("categoryId", "0001");
        headers.put("accessToken", SharedPreferencesUtils.getString2(getActivity(), "token"));
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getStoreInfo(headers)
                .compose(new Transformers())
                .subscribe(new Subscriber<MyQQWECHATDetailResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyQQWECHATDetailResponse ret) {
                        // Views change only when errcode is "0"; other codes and errors leave the
                        // previous text in place.
                        if ("0".equals(ret.errcode)) {
                            textView8.setText(ret.data.store.allRank != null ? ret.data.store.allRank : "暂无");
                            // The rate string is parsed and divided by 100, so "1250" gives 12.5
                            // and shows as "12.5%"; a null rate shows the placeholder instead.
                            textView9.setText(ret.data.store.profitRate != null ? (Float.parseFloat(ret.data.store.profitRate) / 100) + "%" : "暂无");
                            // An empty or "0" count shows the placeholder; otherwise the count
                            // sits above its label on a second line, for example "7\n关注".
                            tvGuanzhu.setText(TextUtils.isEmpty(ret.data.subscribe) || "0".equals(ret.data.subscribe) ? "暂无\n关注" : ret.data.subscribe + "\n关注");
                            tvFans.setText(TextUtils.isEmpty(ret.data.fans) || "0".equals(ret.data.fans) ? "暂无\n粉丝" : ret.data.fans + "\n粉丝");
                        }
                    }
                }));
    }

    /**
     * Fetches the wallet with the saved token, stores the account data for the withdrawals tap and
     * writes the balance into moneyText.
     */
    private void loadAccountBalance() {
        ArrayMap<String, String> headers = Retrofit_RequestUtils.getCommonHeaders();
        headers.put("accessToken", SharedPreferencesUtils.getString2(getActivity(), "token"));
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getWallet(headers)
                .compose(new Transformers())
                .subscribe(new Subscriber<GetBusinessalletResponse_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows a zero balance rather than leaving the old
                        // figure.
                        moneyText.setText("账户余额\n0.00元");
                    }

                    @Override
                    public void onNext(GetBusinessalletResponse_Model ret) {
                        if ("0".equals(ret.errcode)) {
                            // Saved only here, so withdrawal details always come from the last
                            // successful response.
                            accountData = ret.data;
                            // Adds amount and amountFixed, then divides by 100.0: 1234 plus 66
                            // gives 13.0, shown as "13.0元", because default double formatting does
                            // not pad to two decimals.
                            balanceText = new SpannableStringBuilder("账户余额\n" + ((ret.data.data.amount + ret.data.data.amountFixed) / 100.0) + "元");
                        } else {
                            balanceText = new SpannableStringBuilder("账户余额\n" + "0.00" + "元");
                        }
                        // Colours only the label part, from 0 to the label's length; the amount
                        // after the line break keeps the view's own colour.
                        balanceText.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, ("账户余额").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        moneyText.setText(balanceText);
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    /**
     * Opens an image chooser whose result comes back under pickPhotoRequestCode; below KitKat it
     * uses GET_CONTENT for any image, otherwise it uses ACTION_PICK on the MediaStore images
     * table.
     */
    public void dispatchLazyLoad()   //本地图片放入ImageView上
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            /* 开启Pictures画面Type设定为image */
            intent.setType("image/*");
            /* 使用Intent.ACTION_GET_CONTENT这个Action */
            intent.setAction(Intent.ACTION_GET_CONTENT);
            /* 取得相片后返回本画面 */
            startActivityForResult(Intent.createChooser(intent, "选择图片"),
                    pickPhotoRequestCode);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"),
                    pickPhotoRequestCode);
        }
    }


    /**
     * Switches on resultCode and not requestCode, so RESULT_OK covers all three image steps, while
     * the other cases match whichever screen returned that code.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {

        // resultCode为回传的标记，回传的是RESULT_OK
        switch (resultCode) {
            case Activity.RESULT_OK:
                // 启动新线程来讲图片缓存到本地
                new Thread() {
                    @Override
                    public void run() {
                        // data为开启相机时存放图片的地址
                        // 从相册返回的数据
                        Bitmap bitmap = null;
                        if (requestCode == pickPhotoRequestCode) {
                            // A gallery result without data ends the work silently.
                            if (data == null) {
                                return;
                            }
                            startCrop(data.getData());
                        } else if (requestCode == takePhotoRequestCode) {
                            // Gallery and camera results only start the crop step and leave bitmap
                            // null, so nothing is posted until the crop screen returns.
                            startCrop(cameraUri);
                        } else if (requestCode == cropRequestCode) {
                            // First tries the MediaStore micro thumbnail found by the crop file's
                            // name; ECLAIR_MR1 is API 7, so this check passes on any device that
                            // can run the support library.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
                                String filename = FileUtil.getFileName(cropFilePath);
                                bitmap = ImageUtils.loadThumbnail(getActivity(), filename, MediaStore.Images.Thumbnails.MICRO_KIND);
                            }
                            // Falls back to decoding the crop file itself, scaled to about 100 by
                            // 100, when no MediaStore thumbnail is found.
                            if (bitmap == null && !TextUtils.isEmpty(cropFilePath)) {
                                bitmap = ImageUtils.decodeScaledFile(cropFilePath, 100, 100);
                            }
                        }
                        if (bitmap != null) {
                            // Thumbnails go to a separate external directory, created if it does
                            // not exist.
                            String imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/haoxipartner/Camera/";
                            File file = new File(imageFilePath);
                            if (!file.exists()) file.mkdirs();
                            String thumbName = FileUtil.getFileName(cropFilePath);
                            String filePath = imageFilePath + thumbName;
                            // Reuses a file when the name already starts with "thumb_" and exists;
                            // otherwise "partner_crop_X.jpg" becomes "thumb_partner_crop_X.jpg",
                            // and the file is compressed only if that name is not yet on disk.
                            if (thumbName.startsWith("thumb_") && new File(filePath).exists()) {
                                thumbFilePath = filePath;
                                thumbFile = new File(thumbFilePath);
                            } else {
                                thumbName = "thumb_" + thumbName;
                                thumbFilePath = imageFilePath + thumbName;
                                if (new File(thumbFilePath).exists()) {
                                    thumbFile = new File(thumbFilePath);
                                } else {
                                    try {
                                        ImageUtils.compressAndSave(getActivity(), cropFilePath, thumbFilePath, 100, 80);
                                        thumbFile = new File(thumbFilePath);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            Message message = new Message();
                            // what = 1 is the only tag imageHandler acts on.
                            message.what = 1;
                            message.obj = bitmap;
                            imageHandler.sendMessage(message);
                        }
                    }
                }.start();
                break;
            // Codes -4 and -3 are handled the same way: the returned name and note extras replace
            // the header text.
            case -4://返回编辑
                Intent intent = data;
                String name1 = intent.getStringExtra("name");
                String note1 = intent.getStringExtra("note");
                tvName.setText(name1);
                tvUserSigh.setText(note1);
                break;
            case -3://返回编辑
                Intent intent1 = data;
                String name2 = intent1.getStringExtra("name");
                String note2 = intent1.getStringExtra("note");
                tvName.setText(name2);
                tvUserSigh.setText(note2);
                break;
            // Reloads the balance so a finished recharge shows at once.
            case -100://返回充值成功
                loadAccountBalance();
                break;
            // result_type 1 shows the decoded QR text, 2 shows a failure toast, and any other
            // value or a missing bundle does nothing.
            case 10085:
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        Toast.makeText(getActivity(), "解析结果:" + result, Toast.LENGTH_LONG).show();
                    } else if (bundle.getInt("result_type") == 2) {
                        Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * ButterKnife sends taps on every listed id here; tv_follow and btn_title_return have no case
     * below, so their taps do nothing.
     */
    @OnClick({R.id.account_info, R.id.tv_recharge, R.id.tv_fans, R.id.tv_withdrawals, R.id.tv_moh, R.id.tv_minemessage,
            R.id.tv_record, R.id.ll00, R.id.tv_fabu, R.id.iv_icon, R.id.tv_setting, R.id.btn_title_return,
            R.id.tv_order, R.id.tv_homepage, R.id.tv_guanzhu, R.id.tv_release, R.id.tv_binddevice,
            R.id.tv_onlineservice, R.id.tv_follow})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_icon://头像
                // The popup is anchored at the top, centred horizontally, over the lll layout; its
                // buttons go to popupClickListener.
                picPopupWindow = new SelectPicPopupWindow(getActivity(), popupClickListener);
                picPopupWindow.showAtLocation((View) getContentView().findViewById(R.id.lll), Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.tv_binddevice://绑定设备
                ActivityExtraUtils.startActivityWithExtra(getActivity(),"","",ShopkeeperManagerActivity.class);
                break;
            case R.id.tv_setting:
                // userId and bindPhoneFlag can still be null if the settings response has not yet
                // arrived.
                ActivityExtraUtils.startActivityWithTwoExtras(getActivity(),"userId",userId,"phoneFlag",bindPhoneFlag,SettingActivity.class);
                break;
            case R.id.tv_recharge://充值
                ActivityExtraUtils.startActivityWithExtra(getActivity(), "typeValue", "2", RechargeActivity.class);

                break;
            case R.id.ll00://编辑
                intent = new Intent(getActivity(), EditInformationActivity.class);
                intent.putExtra("content", tvName.getText().toString());
                intent.putExtra("userId", userId);
                intent.putExtra("note", tvUserSigh.getText().toString());
                // Request code 1024 is not checked on return; the edited name and note come back
                // through the -3 and -4 result codes.
                startActivityForResult(intent, 1024);
                break;
            case R.id.tv_order://我的方案
                ActivityExtraUtils.startActivityWithExtra(getActivity(), "OrderList_Fragment", "OrderList_Fragment", OrderList_Activity.class);
                break;
            case R.id.tv_homepage://店铺主页
                ActivityExtraUtils.startActivityWithTwoExtras(getActivity(), "categoryId",
                        "0001", "storeId", SharedPreferencesUtils.getString2(getActivity(),"userId"), ProgrammeDetails_Activity.class);
                break;
            case R.id.tv_guanzhu://关注列表
                ActivityExtraUtils.startActivityWithExtra(getActivity(), "typeValue", "2", Expert2SearchActivity.class);
                break;
            case R.id.tv_fans://粉丝列表
                ActivityExtraUtils.startActivityWithExtra(getActivity(), "typeValue", "3", Expert3SearchActivity.class);
                break;
            case R.id.tv_withdrawals://提现
                Intent intent2;
                // Needs a successful wallet response with at least one bank card; otherwise the
                // toast sends the user to settings to bind a card.
                if (null != accountData && null != accountData.data && null != accountData.data.cards && accountData.data.cards.size() > 0) {
                    intent2 = new Intent(getActivity(), WithdrawalsActivity.class);
                    intent2.putExtra("userName", accountData.data.cards.get(0).realName);
                    intent2.putExtra("bankNumber", accountData.data.cards.get(0).code);
                    // Only amount is passed here, without amountFixed, so the withdrawable figure
                    // can be lower than the shown balance: amount 1234 gives "12.34".
                    intent2.putExtra("money", "" + accountData.data.amount / 100.0);
                    startActivityForResult(intent2, 10000);
                } else {
                    Toast.makeText(getActivity(), "请点击右上角的设置按钮先绑定银行卡", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.account_info:   //财富明细
                ActivityExtraUtils.startActivityWithExtra(getActivity(), "", "", AccountInfoActivity.class);
                break;
            case R.id.tv_release://我要发帖
                ActivityExtraUtils.startActivityWithExtra(getActivity(), "userId", SharedPreferencesUtils.getString2(getActivity(), "userId"), ExpertHomepageActivity.class);

                break;
            case R.id.tv_fabu://发布方案
                ActivityExtraUtils.startActivityWithExtra(getActivity(), "", "", ReleasePlanActivity.class);
                break;
            case R.id.tv_record://投注记录
                ActivityExtraUtils.startActivityWithExtra(getActivity(), "", "", BettingRecordActivity.class);
                break;
            case R.id.tv_minemessage://我的信息
                ActivityExtraUtils.startActivityWithExtra(getActivity(), "", "", MyMessageActivity.class);
                break;
            case R.id.tv_moh://收藏方案
                ActivityExtraUtils.startActivityWithExtra(getActivity(), "", "", SaveProgrammeListActivity.class);
                break;
            case R.id.tv_onlineservice://在线客服
                ActivityExtraUtils.openQqChat(getActivity());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before onLazyLoad binds the views, so the reloads run only once the
        // views they write to are present.
        if (textView8 != null && textView9 != null && tvGuanzhu != null && tvFans != null) {
            loadStoreStats();
        }

        if (moneyText != null) {
            loadAccountBalance();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    protected void loadUserInfo() {
        // userId has to be set before the settings request below and before any later avatar
        // upload or tap that reads it.
        userId = SharedPreferencesUtils.getString2(getActivity(), "userId");

        ArrayMap<String, String> headers = Retrofit_RequestUtils.getCommonHeaders();
        headers.put("userId", userId);
        // On success applyUserInfo fills the avatar, name, signature and phone flag; other
        // errcodes and errors leave the header unchanged.
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getUserSettings(headers)
                .compose(new Transformers())
                .subscribe(new Subscriber<UserSetBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserSetBean ret) {
                        if ("0".equals(ret.getErrcode())) {
                            applyUserInfo(ret);
                        }
                    }
                }));

        new AlertDialog.Builder(getActivity()).setView(R.layout.activity_web_view);

        // Asks for storage permission with request code 2 when it is missing, ahead of any avatar
        // work.
        int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        }

        ArrayMap<String, String> headers2 = Retrofit_RequestUtils.getCommonHeaders();
        headers2.put("accessToken", SharedPreferencesUtils.getString2(getActivity(), "token"));
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getCurrentStoreUser(headers2)
                .compose(new Transformers())
                .subscribe(new Subscriber<CurrentUserInfoCResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CurrentUserInfoCResponseModel ret) {
                        if ("0".equals(ret.errcode)) {
                        }
                    }
                }));
    }


    /**
     * Missing fields are handled one by one: no icon leaves the current image, a null name shows
     * the app's default name, a null note keeps the old signature, and the phone flag is always
     * overwritten.
     */
    private void applyUserInfo(UserSetBean userData) {
        UserSetBean.DataEntity data = userData.getData();
        String icon = data.getHeadImgUrl();
        if (null != icon) {
            // Glide uses the application context here, so the load is not tied to this fragment's
            // lifecycle.
            Glide.with(BaseApplication.getInstance()).load(icon).into(iv_icon);
        }
        if (null != data.getUserName()) {
            tvName.setText(data.getUserName());
        } else {
            tvName.setText("实时球市");
        }
        if (null != data.getNote()) {
            tvUserSigh.setText(data.getNote());
        }
        bindPhoneFlag = data.getBindPhoneFlg();
    }

    /**
     * 创建裁剪的图片输出Uri
     */
    private Uri createCropOutputUri(Uri uri) {
        // Returns null when external storage is not mounted, in which case the crop intent gets no
        // output target and cropFilePath keeps its previous value.
        Uri outputUri = null;
        String externalStorageState = Environment.getExternalStorageState();
        if (externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(portraitDirectory);
            if (!file.exists()) file.mkdirs();
            SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
            String cropFileName = "partner_crop_" + fmt.format(new Date());
            // Resolves the source file path with one helper and falls back to a second, so the
            // crop file can keep the source extension; a source ending in ".png" gives
            // "partner_crop_" plus fourteen timestamp digits plus ".png", and no extension falls
            // back to "jpg".
            String filePath = ImageUtils.uriToFilePath(uri);
            if (TextUtils.isEmpty(filePath)) {
                filePath = ImageUtils.getRealPathFromUri(getActivity(), uri);
            }
            cropExtension = FileUtil.getFileExtension(filePath);
            cropExtension = TextUtils.isEmpty(cropExtension) ? "jpg" : cropExtension;
            cropFileName = cropFileName + "." + cropExtension;
            cropFilePath = portraitDirectory + cropFileName;
            cropFile = new File(cropFilePath);
            outputUri = Uri.fromFile(cropFile);
        }
        return outputUri;
    }

    /**
     * 图片裁剪
     */
    private void startCrop(Uri uri) {
        // Uses the crop action that camera and gallery apps may handle; the output Uri is made
        // here, so cropFilePath matches the file the crop screen writes before cropRequestCode
        // returns.
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, createCropOutputUri(uri));
        cropIntent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例，这里设置正方形
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        cropIntent.putExtra("outputX", cropOutputX);
        cropIntent.putExtra("outputY", cropOutputY);
        // scale and scaleUpIfNeeded let a small source be enlarged to the full 150 by 150 output
        // instead of leaving a border.
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(cropIntent, cropRequestCode);
    }

    /**
     * Created while the fragment is built, so it runs on that thread's Looper and can update
     * iv_icon safely from worker-thread messages.
     */
    private Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                Object objs = message.obj;
                if (objs != null) {
                    avatarBitmap = (Bitmap) message.obj;
                    // Shows the thumbnail file rather than the bitmap, while the bitmap itself is
                    // what gets encoded and uploaded.
                    Glide.with(getActivity()).load(thumbFile).into(iv_icon);
                    String s = encodeBitmapToBase64(avatarBitmap);

                    System.out.println(s);
                    uploadAvatar(s);
                }
            }
        }
    };

    /**
     * Sends the same Base64 image twice: a Volley JSON post with userId, whose reply is only
     * printed, and a Retrofit store-detail update whose result is shown as a toast.
     */
    private void uploadAvatar(String avatar) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("imgStr", avatar);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The token here comes from BaseApplication.token, whereas the other requests in this
        // class read it from preferences.
        String url = "https://api.example/" + "/updateUserImg?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token;

        JsonObjectRequest jsonObjectRequest = VolleyUtils.postJson(url, jsonObject, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject result) {
                System.out.println(result);
            }
        });
        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);


        ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
        map.put("accessToken", SharedPreferencesUtils.getString2(getActivity(), "token"));
        // The whole Base64 image goes into the header map, and the name is taken from tvName,
        // which holds the default name if settings never loaded.
        map.put("headImg", avatar);
        map.put("name", tvName.getText().toString());
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().updateStoreDetail(map)
                .compose(new Transformers())
                .subscribe(new Subscriber<CurrentUserInfoCResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CurrentUserInfoCResponseModel ret) {
                        if ("0".equals(ret.errcode)) {
                            Toast.makeText(getActivity(), "修改专家头像成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "修改专家头像失败" + ret.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Compresses to JPEG at quality 90 and encodes with Base64.DEFAULT, which adds a line break
     * every 76 characters; a null bitmap or any exception returns "".
     */
    public String encodeBitmapToBase64(Bitmap bitmap) {
        String result = "";
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    // Closing a ByteArrayOutputStream has no effect, so the second close after the
                    // one in the try block is harmless.
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
