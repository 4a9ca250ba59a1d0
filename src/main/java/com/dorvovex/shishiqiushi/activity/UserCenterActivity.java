/*
 * Drives the signed-in user's personal center: it loads profile, wallet balance and store
 * statistics from the server, sends taps on its entries to other screens, and lets the user
 * replace the avatar. The profile is fetched on every onStart, and the balance and store figures
 * on every onResume. The version check runs once per onCreate. Replacing the avatar chains several
 * activity results: camera or gallery, then the system crop screen, then a background thread that
 * builds a thumbnail and posts the bitmap to a main-thread handler, which shows and uploads it.
 * Fields such as userId, accountData, cropPath, cameraUri and thumbFile carry state between these
 * steps.
 */
package com.dorvovex.shishiqiushi.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.dorvovex.shishiqiushi.activity.mainpage.Expert2SearchActivity;
import com.dorvovex.shishiqiushi.activity.single_lotteryticket.OrderList_Activity;
import com.dorvovex.shishiqiushi.activity.mainpage.Expert3SearchActivity;
import com.dorvovex.shishiqiushi.activity.mime.AccountInfoActivity;
import com.dorvovex.shishiqiushi.activity.mime.BettingRecordActivity;
import com.dorvovex.shishiqiushi.activity.mime.ExpertHomepageActivity;
import com.dorvovex.shishiqiushi.activity.mime.MyMessageActivity;
import com.dorvovex.shishiqiushi.activity.mime.SaveProgrammeListActivity;
import com.dorvovex.shishiqiushi.activity.mime.SettingActivity;
import com.dorvovex.shishiqiushi.activity.shopkeeper.ShopkeeperManagerActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.CurrentUserInfoCResponseModel;
import com.dorvovex.shishiqiushi.bean.GetBusinessalletResponse_Model;
import com.dorvovex.shishiqiushi.bean.MyQQWECHATDetailResponse;
import com.dorvovex.shishiqiushi.bean.UserSetBean;
import com.dorvovex.shishiqiushi.bean.VersionBean;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.FileUtil;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.ImageUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.SelectPicPopupWindow;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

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
 * 用户中心页
 */
public class UserCenterActivity extends BasicActivity implements View.OnClickListener {
    public boolean hasChanged = false;
    @BindView(R.id.iv_icon)
    CircleImageView iv_icon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_sigh)
    TextView tvUserSigh;
    @BindView(R.id.tv_moh)
    TextView tvMohe;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_homepage)
    TextView tvHomepage;
    @BindView(R.id.tv_onlineservice)
    TextView tvOnlineservice;
    @BindView(R.id.tv_setting)
    RelativeLayout tv_setting;

    @BindView(R.id.account_info)
    TextView account_info;
    @BindView(R.id.ll00)
    LinearLayout ll00;
    @BindView(R.id.ll01)
    LinearLayout ll01;
    @BindView(R.id.lll)
    LinearLayout lll;
    @BindView(R.id.btn_title_return)
    TextView btn_title_return;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.tv_withdrawals)
    TextView tvWithdrawals;
    @BindView(R.id.tv_binddevice)
    TextView tv_binddevice;
    @BindView(R.id.tv_minemessage)
    TextView tv_minemessage;

    /**
     * Filled in onCreate from the "Values" preference.
     */
    @BindView(R.id.text)
    EditText text;


    /**
     * Read from preferences in loadUserSettings on every onStart; passed to the settings and
     * edit-information screens and sent with avatar uploads.
     */
    private String userId;

    /**
     * Wallet data from the last successful balance response. It stays null until one arrives, and
     * while it is null the withdrawal entry shows the bind-card toast instead of opening.
     */
    private GetBusinessalletResponse_Model.DataBeanX accountData;

    /**
     * Crop outputs are written under this folder; the path is computed once, when the class loads,
     * from the external storage root.
     */
    private static final String portraitDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ssqs/Portrait/";

    /**
     * Phone-binding flag from the profile response, forwarded to SettingActivity; null until
     * bindUserInfo has run.
     */
    private String bindPhoneFlag;

    /**
     * Request codes for the pick, camera and crop steps; onActivityResult checks them only after
     * the result code has matched -1.
     */
    private final int requestPickPhoto = 4097;

    private final int requestCamera = 4098;

    private final int requestCrop = 4099;

    /**
     * Output size asked of the crop screen through outputX and outputY; with the 1:1 aspect this
     * gives a 150 by 150 square.
     */
    private int cropWidth = 150;

    private int cropHeight = 150;

    /**
     * Destination of the camera photo: a MediaStore content Uri on API 24 and up, a file Uri
     * below. Set by openCamera and read when the camera result returns.
     */
    Uri cameraUri;
    private File cropFile;

    /**
     * Bitmap from the latest crop result, stored by imageHandler before it is encoded and
     * uploaded.
     */
    private Bitmap avatarBitmap;

    /**
     * Path of the crop output, set in createCropOutputUri before the crop screen starts and read
     * again when its result arrives on the background thread.
     */
    private String cropPath;
    /**
     * Thumbnail built from the crop; imageHandler loads thumbFile into the avatar view rather than
     * the decoded bitmap.
     */
    private String thumbPath;

    /**
     * Extension taken from the source image, so the crop file keeps the same type; it falls back
     * to jpg.
     */
    private String fileExtension;
    private File thumbFile;


    /**
     * Binds views, restores the saved text and starts the version check. The long-press listener
     * returns true, so the press counts as handled and no normal click on settings follows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);
        String value = SharedPreferencesUtils.getString(this, "Values");
        text.setText(value);

        tv_setting.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Long-pressing settings shows the environment and publish addresses in a short
                // toast.
                Toast.makeText(UserCenterActivity.this, "环境地址：\nhttp://api.sportsdata.example/\nH5发布地址：\nhttp://api.sportsdata.example/webapp/product_publish.html", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        // Runs only here, once per creation, unlike the profile and balance loads that repeat on
        // onStart and onResume.
        checkVersion();
    }


    @Override
    @OnClick({R.id.tv_recharge, R.id.tv_homepage, R.id.tv_onlineservice,
            R.id.tv_setting, R.id.btn_title_return, R.id.iv_icon,
            R.id.ll00, R.id.tv_order, R.id.tv_guanzhu,
            R.id.tv_fans, R.id.tv_withdrawals, R.id.account_info, R.id.tv_release, R.id.tv_fabu, R.id.tv_record, R.id.tv_minemessage, R.id.tv_moh, R.id.tv_binddevice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_return:
                finish();
                break;
            case R.id.tv_binddevice:
                ActivityExtraUtils.startActivityWithExtra(this, "", "", ShopkeeperManagerActivity.class);
                break;
            case R.id.tv_setting:
                // userId and bindPhoneFlag come from the profile load, so a tap before that
                // response arrives passes a null phone flag.
                ActivityExtraUtils.startActivityWithTwoExtras(UserCenterActivity.this, "userId", userId, "phoneFlag", bindPhoneFlag, SettingActivity.class);
                break;
            case R.id.tv_release:
                // Opens the user's own expert home page, keyed by the id read fresh from
                // preferences rather than by the userId field.
                ActivityExtraUtils.startActivityWithExtra(UserCenterActivity.this, "userId", SharedPreferencesUtils.getString(UserCenterActivity.this, "userId"), ExpertHomepageActivity.class);
                break;
            case R.id.tv_record:
                ActivityExtraUtils.startActivityWithExtra(UserCenterActivity.this, "", "", BettingRecordActivity.class);
                break;
            case R.id.iv_icon:
                // A new popup is built on every tap and kept in picPopupWindow so
                // popupClickListener can dismiss it; it is anchored at the top center of the root
                // layout.
                picPopupWindow = new SelectPicPopupWindow(UserCenterActivity.this,
                        popupClickListener);
                picPopupWindow.showAtLocation((View) findViewById(R.id.lll),
                        Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_recharge:

                System.out.println("hehe");

                ActivityExtraUtils.startActivityWithExtra(UserCenterActivity.this, "typeValue", "2", FollowPlanActivity.class);

                break;
            case R.id.tv_homepage:
                // Store detail uses the fixed category "0001", the same category that
                // loadStoreStats queries, with the user id as the store id.
                ActivityExtraUtils.startActivityWithTwoExtras(UserCenterActivity.this, "categoryId", "0001", "storeId", SharedPreferencesUtils.getString(UserCenterActivity.this, "userId"), ProgrammeDetails_Activity.class);
                break;
            case R.id.ll00:
                Intent intent = new Intent(this, EditInformationActivity.class);
                intent.putExtra("content", tvName.getText().toString());
                intent.putExtra("userId", userId);
                intent.putExtra("note", tvUserSigh.getText().toString());
                // Started with request code 1024, but onActivityResult dispatches on the result
                // code, so the edited name and note come back through the -3 and -4 cases.
                startActivityForResult(intent, 1024);
                break;
            case R.id.tv_order:
                ActivityExtraUtils.startActivityWithExtra(UserCenterActivity.this, "OrderList_Fragment", "OrderList_Fragment", OrderList_Activity.class);
                break;
            case R.id.tv_moh:
                ActivityExtraUtils.startActivityWithExtra(UserCenterActivity.this, "", "", SaveProgrammeListActivity.class);
                break;
            case R.id.tv_fabu:
                ActivityExtraUtils.startActivityWithExtra(UserCenterActivity.this, "", "", ReleasePlanActivity.class);
                break;
            case R.id.tv_minemessage:
                ActivityExtraUtils.startActivityWithExtra(UserCenterActivity.this, "", "", MyMessageActivity.class);
                break;
            case R.id.tv_fans:
                ActivityExtraUtils.startActivityWithExtra(UserCenterActivity.this, "typeValue", "3", Expert3SearchActivity.class);
                break;
            case R.id.tv_guanzhu:
                ActivityExtraUtils.startActivityWithExtra(UserCenterActivity.this, "typeValue", "2", Expert2SearchActivity.class);
                break;
            case R.id.tv_withdrawals:
                // Withdrawal needs at least one bound card. The first card's holder name and
                // number are sent with the amount divided by 100 as a string; for example, amount
                // 5000 becomes "50.0".
                if (accountData != null && accountData.data != null && accountData.data.cards != null && accountData.data.cards.size() > 0) {
                    ActivityExtraUtils.startActivityWithThreeExtras(UserCenterActivity.this, "userName", accountData.data.cards.get(0).realName, "bankNumber", accountData.data.cards.get(0).code, "money", accountData.data.amount / 100.0 + "", WithdrawalsActivity.class);
                } else {
                    Toast.makeText(this, "请先绑定银行卡", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.account_info:
                ActivityExtraUtils.startActivityWithExtra(UserCenterActivity.this, "", "", AccountInfoActivity.class);
                break;
            case R.id.tv_onlineservice:

                ActivityExtraUtils.openQqChat(UserCenterActivity.this);
                break;
        }
    }

    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            picPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.takePhotoBtn:// 拍照
                    // From API 23 the camera permission is asked with request code 1; if it is
                    // missing, openCamera waits for onRequestPermissionsResult, otherwise it runs
                    // at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                        } else {

                            openCamera();
                        }
                    } else {
                        // Below API 23 a storage request with code 2 may be issued, but openCamera
                        // is called in the same tap whatever its outcome.
                        if (ContextCompat.checkSelfPermission(UserCenterActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(UserCenterActivity.this,
                                    new String[]{
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    2);
                        }
                        openCamera();
                    }
                    break;
                case R.id.pickPhotoBtn:// 从相册中选择
                    // The gallery path also issues the storage request with code 2 when needed and
                    // opens the gallery in the same tap.
                    if (ContextCompat.checkSelfPermission(UserCenterActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(UserCenterActivity.this,
                                new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                2);
                    }
                    openGallery();
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Null until the first avatar tap; popupClickListener is reached only from this popup, so it
     * is set by then.
     */
    private SelectPicPopupWindow picPopupWindow;

    /**
     * Below API 19 any app offering image content is asked through ACTION_GET_CONTENT; from 19 the
     * MediaStore image collection is used. Both go through a chooser, and the result returns with
     * requestPickPhoto carrying the picked Uri.
     */
    public void openGallery() {
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), requestPickPhoto);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), requestPickPhoto);
        }
    }

    /**
     * Dispatches on the result code, not the request code. 10085 is the QR scan result, -1
     * (RESULT_OK) is an avatar step told apart by the request code, and -3 and -4 carry edited
     * profile text. Any other code, including a cancel (0), is ignored.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        switch (resultCode) {
            case 10085:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // A scan result without extras is dropped.
                    if (bundle == null) {
                        return;
                    }
                    // result_type 1 carries the decoded text in result_string and 2 means decoding
                    // failed; any other value shows nothing.
                    if (bundle.getInt("result_type") == 1) {
                        Toast.makeText(this, "解析结果:" + bundle.getString("result_string"), Toast.LENGTH_LONG).show();
                    } else if (bundle.getInt("result_type") == 2) {
                        Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case -1:
//                设置图片
                new Thread() {
                    @Override
                    public void run() {
                        Bitmap bm = null;
                        // Pick and camera results only launch the crop screen and leave bm null,
                        // so nothing is posted yet. The avatar is set later, when the crop's own
                        // result arrives with requestCrop.
                        if (requestCode == requestPickPhoto) {
                            // A gallery result without data is abandoned and no crop starts.
                            if (data == null) {
                                return;
                            } else {
                                cropImage(data.getData());
                                bm = null;
                            }
                        } else if (requestCode == requestCamera) {
                            cropImage(cameraUri);
                            bm = null;
                        } else if (requestCode == requestCrop) {
                            // ECLAIR_MR1 is API 7, so the by-name load via ImageUtils is tried
                            // first on current devices. If it yields nothing, the crop file at
                            // cropPath is decoded with a requested size of 100 by 100.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
                                String fileName = FileUtil.getFileName(cropPath);

                                bm = ImageUtils.getBitmapByName(UserCenterActivity.this, fileName, 3);
                            }
                            if (bm == null && !TextUtils.isEmpty(cropPath)) {
                                bm = ImageUtils.decodeSampledBitmap(cropPath, 100, 100);
                            }
                        }

                        // Work continues only when a bitmap was obtained from the crop.
                        if (bm != null) {
                            // Thumbnails go into a separate Camera folder on external storage,
                            // created on demand.
                            String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/haoxipartner/Camera/";
                            File dirFile = new File(dir);
                            if (!dirFile.exists()) {
                                dirFile.mkdirs();
                            }
                            String fileName = FileUtil.getFileName(cropPath);

                            // 已有缩略图则直接使用，否则生成 thumb_ 前缀的缩略图
                            String path = dir + fileName;
                            // For a crop file named "partner_crop_T.jpg", thumbPath becomes dir +
                            // "thumb_partner_crop_T.jpg", and a file already at that path is
                            // reused instead of being rebuilt.
                            if (fileName.startsWith("thumb_") && new File(path).exists()) {
                                thumbPath = path;
                                thumbFile = new File(thumbPath);
                            } else {
                                thumbPath = dir + "thumb_" + fileName;
                                if (new File(thumbPath).exists()) {
                                    thumbFile = new File(thumbPath);
                                } else {
                                    try {
                                        // If compressToThumbnail throws, thumbFile keeps its
                                        // previous value, and the handler loads that older file.
                                        ImageUtils.compressToThumbnail(UserCenterActivity.this, cropPath, thumbPath, 100, 80);
                                        thumbFile = new File(thumbPath);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // what = 1 is the only code imageHandler acts on; obj carries the
                            // decoded bitmap.
                            Message message = new Message();
                            message.what = 1;
                            message.obj = bm;
                            imageHandler.sendMessage(message);
                        }
                    }
                }.start();
                break;


//   编辑资料
            case -3:
                // Both edit-information codes carry the new name and note as extras and are
                // handled the same way. data is read without a null check here.
                tvName.setText(data.getStringExtra("name"));
                tvUserSigh.setText(data.getStringExtra("note"));
                break;
            case -4:
                tvName.setText(data.getStringExtra("name"));
                tvUserSigh.setText(data.getStringExtra("note"));
                break;
        }
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it is bound to
     * the main looper and handleMessage may touch views. It shows the thumbnail file, encodes the
     * bitmap to Base64 and passes it to uploadAvatar.
     */
    private Handler imageHandler = new Handler() {
        public void handleMessage(Message paramMessage) {
            if ((paramMessage.what == 1) && (paramMessage.obj != null)) {
                avatarBitmap = ((Bitmap) paramMessage.obj);
                Glide.with(UserCenterActivity.this).load(thumbFile).into(iv_icon);
                String s = encodeBitmapToBase64(avatarBitmap);
                System.out.println(s);
                uploadAvatar(s);
            }
        }
    };

    /**
     * Names the crop destination under portraitDir as "partner_crop_" + timestamp + the source's
     * extension, and records it in cropPath and cropFile for the crop result. A source ending in
     * ".png" yields "partner_crop_<yyyyMMddHHmmss>.png"; a source with no resolvable extension
     * yields ".jpg". When external storage is not mounted it returns null and leaves cropPath
     * unchanged.
     */
    private Uri createCropOutputUri(Uri source) {
        Uri imageUri = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File tmpDir = new File(portraitDir);
            if (!tmpDir.exists()) {
                tmpDir.mkdirs();
            }
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                    .format(new Date());

            // The source's file path is found with ImageUtils.getPathFromUri first, then
            // ImageUtils.queryPathFromUri when that gives nothing.
            String path = ImageUtils.getPathFromUri(source);
            if (TextUtils.isEmpty(path)) {
                path = ImageUtils.queryPathFromUri(UserCenterActivity.this, source);
            }
            fileExtension = FileUtil.getFileExtension(path);
            if (TextUtils.isEmpty(fileExtension)) {
                fileExtension = "jpg";
            }
            String tmpName = "partner_crop_" + timeStamp + "." + fileExtension;
            this.cropPath = portraitDir + tmpName;
            this.cropFile = new File(cropPath);
            imageUri = Uri.fromFile(this.cropFile);
        }
        return imageUri;
    }

    /**
     * 图像裁切
     *
     * @param source 原始图片Uri
     */
    private void cropImage(Uri source) {
        // Sends the system crop action with a 1:1 aspect and 150 by 150 output, written to the Uri
        // from createCropOutputUri; scaleUpIfNeeded lets smaller images be enlarged to that size.
        // createCropOutputUri runs before the launch because it sets cropPath, which the
        // requestCrop result reads.
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(source, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                createCropOutputUri(source));

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", cropWidth);
        intent.putExtra("outputY", cropHeight);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);

        startActivityForResult(intent, requestCrop);
    }

    /**
     * The profile is reloaded each time the screen becomes visible, so changes made in other
     * screens show on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadUserSettings();
    }

    /**
     * Balance and store figures are refreshed on every resume, for example after coming back from
     * a withdrawal.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAccountBalance();
        loadStoreStats();
    }

    private SpannableStringBuilder balanceText;

    /**
     * 获取余额
     */
    private void loadAccountBalance() {
        ArrayMap<String, String> param = Retrofit_RequestUtils.createParams();
        param.put("accessToken", SharedPreferencesUtils.getString(this, "token"));
        addToCompositeSubscription(
                Retrofit_RequestUtils.getApiService().getWallet(param).compose(new Transformers())
                        .subscribe(new Subscriber<GetBusinessalletResponse_Model>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                tv_money.setText("账户余额\n0.00元");
                            }

                            @Override
                            public void onNext(GetBusinessalletResponse_Model response) {
                                if ("0".equals(response.errcode)) {
                                    accountData = response.data;
                                    balanceText = new SpannableStringBuilder("账户余额\n" + response.data.data.amount / 100.0 + "元");
                                } else {
                                    balanceText = new SpannableStringBuilder("账户余额\n0.00元");
                                }
                                // Colors the first four characters, the label before the newline;
                                // both branches start with the same four-character label, so the
                                // range fits either text.
                                balanceText.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_money.setText(balanceText);
                            }
                        })
        );
    }

    /**
     * Fetches the store statistics for category "0001" and fills rank, profit rate, follow count
     * and fan count. Request errors change nothing; a nonzero errcode toasts errmsg.
     */
    private void loadStoreStats() {
        ArrayMap<String, String> param = Retrofit_RequestUtils.createParams();
        param.put("categoryId", "0001");
        param.put("accessToken", SharedPreferencesUtils.getString(this, "token"));
        addToCompositeSubscription(
                Retrofit_RequestUtils.getApiService().getStoreInfo(param).compose(new Transformers())
                        .subscribe(new Subscriber<MyQQWECHATDetailResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(MyQQWECHATDetailResponse response) {
                                if ("0".equals(response.errcode)) {
                                    textView8.setText(response.data.store.allRank != null ? response.data.store.allRank : "暂无");
                                    // profitRate is divided by 100, so "1250" shows "12.5%"; a
                                    // null rate or rank shows the placeholder.
                                    textView9.setText(response.data.store.profitRate != null ? Float.parseFloat(response.data.store.profitRate) / 100f + "%" : "暂无");
                                    // An empty or "0" count shows the placeholder instead of a
                                    // number: "0" gives "暂无\n关注", "12" gives "12\n关注".
                                    tvGuanzhu.setText(TextUtils.isEmpty(response.data.subscribe) || "0".equals(response.data.subscribe) ? "暂无\n关注" : response.data.subscribe + "\n关注");
                                    tvFans.setText(TextUtils.isEmpty(response.data.fans) || "0".equals(response.data.fans) ? "暂无\n粉丝" : response.data.fans + "\n粉丝");
                                } else {
                                    Toast.makeText(UserCenterActivity.this, "" + response.errmsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
        );
    }

    /**
     * Reads userId from preferences and posts it as JSON to the userSet endpoint, with
     * BaseApplication.token in the URL; the parsed reply goes to bindUserInfo. Each run also asks
     * for storage permission with code 2 when it is missing, and queries the current store user.
     */
    protected void loadUserSettings() {
        userId = SharedPreferencesUtils.getString(this, "userId");

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest =
                VolleyUtils.createRequest("https://api.sportsdata.example//userSet?appId=YOUR_APP_ID&accessToken="
                        + BaseApplication.token, jsonRequest, new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        System.out.println("设置" + jsonObject.toString());
                        UserSetBean userSetBean = GsonTools.fromJson(jsonObject.toString(), UserSetBean.class);
                        bindUserInfo(userSetBean);
                    }
                });

        // Queued on the shared VolleyUtils queue; the success callback parses the reply and
        // updates the header views.
        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);
        new AlertDialog.Builder(this).setView(
                R.layout.activity_web_view);

        if (ContextCompat.checkSelfPermission(UserCenterActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(UserCenterActivity.this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2);
        }

        ArrayMap<String, String> param = Retrofit_RequestUtils.createParams();
        param.put("accessToken", SharedPreferencesUtils.getString(this, "token"));
        addToCompositeSubscription(
                Retrofit_RequestUtils.getApiService().getCurrentStoreUser(param).compose(new Transformers())
                        .subscribe(new Subscriber<CurrentUserInfoCResponseModel>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CurrentUserInfoCResponseModel model) {
                                if ("0".equals(model.errcode)) {
                                }
                            }
                        })
        );
    }

    /**
     * Code 1 is the camera request from the avatar popup and reopens the camera once granted. Code
     * 10089 starts CaptureActivity with request 10085, whose result is handled by the 10085 case
     * in onActivityResult. Code 2 has no branch, and a denial or an empty grantResults does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        System.out.println(requestCode);
        System.out.println(permissions);
        if (requestCode == 1) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            Log.i("TAG", "onRequestPermissionsResult granted=" + granted);
            if (granted) {
                openCamera();
            }
        } else if (requestCode == 10089) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                startActivityForResult(new Intent(getApplication(), CaptureActivity.class), 10085);
            }
        }
    }


    /**
     * Creates a timestamped "ssqs<yyyyMMddHHmmss>.jpg" in the ssqs/Camera folder and asks the
     * camera to write the photo there. From API 24 a file Uri cannot be exposed to another app, so
     * a MediaStore row holding that path provides a content Uri; older versions use a plain file
     * Uri.
     */
    private void openCamera() {
        //检查sd卡
        String rootDir = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ssqs/Camera/";
            File dirFile = new File(rootDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        }
        // rootDir stays empty when external storage is not mounted, so no photo can be saved.
        if (TextUtils.isEmpty(rootDir)) {
            ToastUtils.showToast("无法保存照片，请检查SD卡是否挂载");
            return;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imgFileName = "ssqs" + timeStamp + ".jpg";

        File imageFile = new File(rootDir, imgFileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imgUri;
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
            imgUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            imgUri = Uri.fromFile(imageFile);
        }
        // Kept because a camera result launched with EXTRA_OUTPUT usually returns no data Uri, and
        // the crop step needs this one.
        cameraUri = imgUri;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(intent, requestCamera);
    }

    /**
     * Sends the Base64 image twice: through Volley to updateUserImg with userId, and through
     * Retrofit to updateStoreDetail with the currently displayed name. Only the second reply is
     * shown to the user, as a success or failure toast.
     */
    private void uploadAvatar(String paramString) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("imgStr", paramString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = VolleyUtils.createRequest("https://api.sportsdata.example//updateUserImg?appId=YOUR_APP_ID&accessToken="
                + BaseApplication.token, object, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                System.out.println(jsonObject);
            }
        });

        VolleyUtils.getInstance().addToRequestQueue(request);
        ArrayMap<String, String> param = Retrofit_RequestUtils.createParams();
        param.put("accessToken", SharedPreferencesUtils.getString(this, "token"));
        param.put("headImg", paramString);
        param.put("name", tvName.getText().toString());
        addToCompositeSubscription(
                Retrofit_RequestUtils.getApiService().updateStoreDetail(param).compose(new Transformers())
                        .subscribe(new Subscriber<CurrentUserInfoCResponseModel>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(CurrentUserInfoCResponseModel model) {
                                if ("0".equals(model.errcode)) {
                                    Toast.makeText(UserCenterActivity.this, "修改专家头像成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(UserCenterActivity.this, "修改专家头像失败" + model.errmsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
        );
    }

    /**
     * 将 bitmap 转为 Base64 字符串
     *
     * @param b bitmap资源
     */
    public String encodeBitmapToBase64(Bitmap b) {
        ByteArrayOutputStream baos = null;
        String result = "";
        try {
            if (null != b) {
                baos = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.JPEG, 90, baos);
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
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The head image is loaded with the application context, so that Glide request is not tied to
     * this activity's lifecycle. A missing name falls back to the default title, and a missing
     * note leaves the current text in place.
     */
    private void bindUserInfo(UserSetBean paramAnonymousUserSetBean) {
        UserSetBean.DataEntity dataEntity = paramAnonymousUserSetBean.getData();
        String head = dataEntity.getHeadImgUrl();
        if (null != head) {
            Glide.with(BaseApplication.getContext()).load(head).into(iv_icon);
        }

        if (null != dataEntity.getUserName()) {
            tvName.setText(dataEntity.getUserName());
        } else {
            tvName.setText("实时球市");
        }

        if (null != dataEntity.getNote()) {
            tvUserSigh.setText(dataEntity.getNote());
        }

        bindPhoneFlag = dataEntity.getBindPhoneFlg();
    }

    /**
     * 检查新版本
     */
    private void checkVersion() {
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            SharedPreferencesUtils.putString(this, "versionName", info.versionName);

            final int versionCode = info.versionCode;

            JSONObject jsonRequest = new JSONObject();

            JsonObjectRequest jsonObjectRequest =
                    VolleyUtils.createRequest("http://api.sportsdata.example//getLatestVersion?id=APP_B", jsonRequest, new VolleyInterface() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            super.onSuccess(jsonObject);
                            System.out.println(jsonObject.toString());
                            VersionBean versionBean = GsonTools.fromJson(jsonObject.toString(), VersionBean.class);
                            // The server's versionName field is a number compared with the local
                            // versionCode. logLevel is incremented once the dialog is shown, so
                            // later responses no longer see 1 and skip it.
                            if (versionCode < versionBean.data.versionName && BaseApplication.logLevel == 1) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(UserCenterActivity.this);
                                String string = "";
                                if (versionBean.data.content != null) {
                                    // "XX" separates lines in the release notes: "aXXbXXc" becomes
                                    // "a\nb\nc", with no newline after the last part. Content
                                    // without "XX" is shown as is.
                                    if (versionBean.data.content.contains("XX")) {
                                        String strs[] = versionBean.data.content.split("XX");
                                        for (int i = 0; i < strs.length; i++) {
                                            if (i == strs.length - 1)
                                                string = string + strs[i];
                                            else
                                                string = string + strs[i] + "\n";
                                        }
                                    }else{
                                        string = versionBean.data.content;
                                    }
                                }
                                // Splits the number into digits for the title: 123 gives "1.2.3"
                                // and 1210 gives "12.1.0", because only the last two digits become
                                // the minor and patch parts.
                                builder.setTitle("您将更新到版本:" + versionBean.data.versionName / 100 + "." + (versionBean.data.versionName % 100 / 10) + "." + versionBean.data.versionName % 10);
                                builder.setMessage(string);
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent downloader = new Intent();
                                        downloader.setAction(Intent.ACTION_VIEW);
                                        downloader.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        downloader.setData(Uri.parse("http://click.hm.baidu.com/app.gif?ap=YOUR_APP_ID&ch=YOUR_CHANNEL_ID"));
                                        startActivity(downloader);
                                        // After the download page is launched, the process is
                                        // killed, so the app closes behind the browser.
                                        Process.killProcess(Process.myPid());
                                        System.exit(0);
                                    }
                                });
                                // The dialog cannot be dismissed with back or an outside tap; the
                                // confirm button is its only way out.
                                builder.setCancelable(false);
                                AlertDialog alertDialog = builder.create();
                                // A failing show, for example when the activity is already
                                // finishing, is swallowed so the response callback does not crash.
                                try {
                                    alertDialog.show();
                                } catch (Exception e) {

                                }
                                BaseApplication.logLevel++;
                                System.out.println(versionBean.data.versionName + "~~~~~~~");
                            }
                        }
                    });

            VolleyUtils.getInstance().getRequestQueue().add(jsonObjectRequest);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

}
