/*
 * Runs the shop-certification screen: it loads a province list from a bundled JSON asset, then
 * fetches the shop record and fills ten text rows, an area row, two lottery-type checkboxes and
 * three pictures. `shopStatus` from the launching intent drives the flow. It sets `locked`, which
 * disables the area and picture pickers for certain lottery types, and it chooses which endpoint
 * receives the submit. Pictures come from the camera or the gallery. Each is downsampled and
 * rewritten as a JPEG on external storage, then uploaded as multipart, and the returned URL
 * replaces the matching picture URL field. The chain is: `loadProvinces` completes, then
 * `loadShopInfo`, then `fillShopInfo`. Province names can only be resolved after the list is
 * filled.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.documentary.OrderNumberDetailItemView;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.PhotoResponseModel;
import com.dorvovex.shishiqiushi.bean.ShopInformationResponseModel;
import com.dorvovex.shishiqiushi.bean.UpdateShopInformationResponseModel;
import com.dorvovex.shishiqiushi.bean.cityselect.City;
import com.dorvovex.shishiqiushi.bean.cityselect.County;
import com.dorvovex.shishiqiushi.bean.cityselect.Province;
import com.dorvovex.shishiqiushi.utils.GlideUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.view.SelectPicPopupWindow;
import com.dorvovex.shishiqiushi.view.cityselect.CityPickerDialog;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 描述:彩店认证界面
 */

public class ShopInformationActivity extends BasicActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Ten text rows. `fillShopInfo` fills them, and `submitShopInfo` reads them back in the same
     * order (shopName, contactPhone, contactQq, contactWeixin, address, shopkeeperName,
     * shopkeeperIdentity, shopkeeperAlipay, shopkeeperWeixin, licenseCode). `siit5` sits after the
     * area row on screen.
     */
    @BindView(R.id.siit1)
    ShopInformationItemView siit1;
    @BindView(R.id.siit2)
    ShopInformationItemView siit2;
    @BindView(R.id.siit3)
    ShopInformationItemView siit3;
    @BindView(R.id.siit4)
    ShopInformationItemView siit4;
    /**
     * Area row. Its second text shows "province city" names, and a click opens the city picker
     * unless the lock rule in `onViewClicked` blocks it.
     */
    @BindView(R.id.ondiNONE)
    OrderNumberDetailItemView ondiNONE;
    @BindView(R.id.siit5)
    ShopInformationItemView siit5;
    @BindView(R.id.siit6)
    ShopInformationItemView siit6;
    @BindView(R.id.siit7)
    ShopInformationItemView siit7;
    @BindView(R.id.siit8)
    ShopInformationItemView siit8;
    @BindView(R.id.siit9)
    ShopInformationItemView siit9;
    @BindView(R.id.siit10)
    ShopInformationItemView siit10;
    /**
     * Hidden in `onCreate` when the status is WAITING. A click calls `submitShopInfo`.
     */
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tbv)
    TitleBarView tbv;
    /**
     * The two boxes behave as one choice. `checkbox1` checked means lottery type "1" on submit,
     * otherwise "6".
     */
    @BindView(R.id.checkbox1)
    AppCompatCheckBox checkbox1;
    @BindView(R.id.checkbox2)
    AppCompatCheckBox checkbox2;
    @BindView(R.id.tvlook1)
    TextView tvlook1;
    @BindView(R.id.tvlook2)
    TextView tvlook2;
    @BindView(R.id.tvlook3)
    TextView tvlook3;
    /**
     * Targets for the license, identity and shop pictures, in that order. They are loaded from the
     * server record and reloaded after each successful upload.
     */
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    /**
     * Click rows that open the picture-source popup for `iv1`, `iv2` and `iv3` respectively.
     */
    @BindView(R.id.ll0)
    LinearLayout ll0;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    private Gson gson;
    /**
     * Filled on an io thread by `loadProvinces`. It is read by `fillShopInfo` for name lookup and
     * handed to `CityPickerDialog`. An empty list makes the area row show a toast instead of the
     * picker.
     */
    private ArrayList<Province> provinces = new ArrayList<>();
    /**
     * Area codes sent on submit. `fillShopInfo` overwrites them with the shop's codes, and the
     * city picker overwrites them with the picked area.
     */
    private String provinceCode = "310000";
    private String cityCode = "310110";
    /**
     * Status from the intent extra. Every comparison is written literal-first, so a missing extra
     * (null) behaves like an unknown value and falls through to the default branches.
     */
    private String shopStatus = "";
    /**
     * Set from the loaded shop record and sent as "id" on submit. It stays null if loading fails.
     */
    private String shopId;//彩店id
    /**
     * Recreated on every upload and cancelled in both `onNext` and `onError` of that upload.
     */
    private SweetAlertDialog progressDialog;//上传图片进度条

    /**
     * The three picture URLs start empty. The server record and uploads replace them, submit sends
     * whatever they hold, and the "look" buttons open a preview only when they are non-empty.
     */
    public String shopPictureUrl = "";//彩店照片URL
    public String identityPictureUrl = "";//身份证照片URL
    public String licensePictureUrl = "";//经营许可照片URL
    /**
     * Set by `onViewClicked` before the source popup opens, and read by `saveImageFromUri` to
     * choose the upload name. "-1" matches no case, so nothing is uploaded until a row has been
     * tapped.
     */
    public String pendingImageTarget = "-1";//从相机或者相册回来后需上传的图片位置


    /**
     * Decodes in two passes so the full-size image is never loaded. The first pass reads only the
     * dimensions, and the second decodes with the sample size derived from them.
     */
    private Bitmap decodeSampledBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
        // With `inJustDecodeBounds` set, this call returns no bitmap but fills `outWidth` and
        // `outHeight` on `options`.
        BitmapFactory.decodeFile(filePath, options);
        // 计算缩放比
        options.inSampleSize = calculateInSampleSize(options);
        //inSampleSize 表示缩略图大小为原始图片大小的几分之一。若该值为3，则取出的缩略图的宽和高都是原始图片的1/3
        options.inJustDecodeBounds = false;
        // The second decode uses the computed `inSampleSize`, so a 4000x3000 photo comes back at
        // about a quarter of its size per side (see the calculation below).
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Scales by the longer side: landscape is bounded to 480 wide, portrait to 800 high. For
     * 4000x3000, 4000/480 = 8.33 truncates to 8. For 3000x4000, 4000/800 = 5. A square image
     * matches neither branch and keeps 1, as does a 400x300 image that is already small.
     */
    private int calculateInSampleSize(BitmapFactory.Options options) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        // 以较大的边进行压缩，如果是横向照片，以width为基准，反之height为基准
        if (width > height && width > 480) {
            inSampleSize = (int) (options.outWidth / (float) 480);
        } else if (width < height && height > 800) {
            inSampleSize = (int) (options.outHeight / (float) 800);
        }
        // Never returns less than 1, even if the truncation or unset bounds (0x0 from a failed
        // first decode) yield 0.
        return inSampleSize > 0 ? inSampleSize : 1;
    }

    /**
     * A Uri with no scheme or a file scheme yields its path directly. A content Uri is resolved
     * through the MediaStore DATA column. Any other scheme, a null Uri, an empty cursor or a
     * missing column all give null, which `saveImageFromUri` treats as a bad format.
     */
    public String getRealPathFromUri(Context context, Uri uri) {
        String filePath = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null)
                filePath = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                filePath = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            filePath = cursor.getString(index);
                        }
                    }
                    // Closed whether or not a row was found.
                    cursor.close();
                }
            }
        }
        return filePath;
    }

    /**
     * Shared by the gallery and camera results. It resolves the Uri to a file path, checks the
     * extension, writes a downsampled JPEG copy to the external storage root and uploads it under
     * the name chosen by `pendingImageTarget`. When storage is not mounted it only logs and
     * nothing is uploaded.
     */
    private void saveImageFromUri(Uri uri) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The copy is named after the current time in yyyyMMdd_hhmmss form. Two picks within
            // the same second reuse one file name.
            String currentTime = (String) DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA));
            String defaultFileName = currentTime + ".jpg";
            String realFilePath = getRealPathFromUri(ShopInformationActivity.this, uri);
            // The suffix check is case-sensitive. A path ending in "JPG" or "PNG" takes the else
            // branch and shows the format toast.
            if (realFilePath != null && (realFilePath.endsWith("jpg") || realFilePath.endsWith("jpeg") || realFilePath.endsWith("png"))) {
                Bitmap bitmap = decodeSampledBitmap(realFilePath);
                Log.i("PATH", Environment.getExternalStorageDirectory().getAbsolutePath());
                // The copy goes directly under the external storage root, not into a subfolder.
                String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
                File dir = new File(dirPath);
                dir.mkdirs();
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + defaultFileName;
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(path);
                    // Always re-encoded as JPEG at quality 100, so a picked PNG is uploaded as
                    // JPEG data under a .jpg name. That name also satisfies the suffix check in
                    // `uploadPhoto`.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Maps the tapped row to the upload name: "1.jpg" for the license, "2.jpg" for the
                // identity card, "3.jpg" for the shop. The upload callback uses the same names to
                // pick the URL field and image view.
                switch (pendingImageTarget) {
                    case "displayiv1":
                        uploadPhoto("1.jpg", path);//经营许可照片
                        break;
                    case "displayiv2":
                        uploadPhoto("2.jpg", path);//身份证照片
                        break;
                    case "displayiv3":
                        uploadPhoto("3.jpg", path);//门店照片
                        break;
                }
            } else {
                Toast.makeText(this, "图片格式错误请重新选择", Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.i("TestFile",
                    "SD card is not avaiable/writeable right now.");
        }
    }

    /**
     * Kept between `takePhoto` and `onActivityResult`. With EXTRA_OUTPUT the camera writes to this
     * Uri, so the 4098 result is read from here rather than from the returned Intent.
     */
    public Uri cameraUri;

    /**
     * Builds an output location for the system camera and launches it with request code 4098. A
     * toast is shown and nothing is launched when external storage is not mounted.
     */
    private void takePhoto() {
        String folderPath = "";
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            // The ssqs/Camera folder is created here, but the output file below is placed directly
            // in the external storage directory.
            folderPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/ssqs/Camera/";
            File f = new File(folderPath);
            if (!f.exists()) {
                f.mkdirs();
            }
        }
        // An empty folder path means the mount check above failed.
        if (TextUtils.isEmpty(folderPath)) {
            ToastUtils.showAppShortToast("无法保存照片，请检查SD卡是否挂载");
            return;
        }
        // Output name is "ssqs" plus a 24-hour yyyyMMddHHmmss timestamp and ".jpg".
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = "ssqs" + df.format(new Date()) + ".jpg";
        File out = new File(Environment.getExternalStorageDirectory(),
                fileName);

        Uri uri = null;
        // Android 7.0及以上通过MediaStore创建一个content类型的Uri
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 the file Uri is replaced by a content Uri obtained by inserting a MediaStore
        // row whose DATA column is the target path. Below 24 a plain file Uri is passed.
        if (VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, out.getAbsolutePath());
            uri = this.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues);
        } else {
            uri = Uri.fromFile(out);
        }

        // The capture is only launched when the Uri renders to a non-empty string. The same Uri is
        // stored in `cameraUri` for the result.
        String uriString = uri.toString();
        if (!TextUtils.isEmpty(uriString)) {
            cameraUri = uri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 4098);
        }
    }


    /**
     * Opens a gallery chooser with request code 4097. `args` is the popup's code (10001 to 10003)
     * attached as the "flag" extra. The slot that the result fills is decided by
     * `pendingImageTarget`.
     */
    public void pickPhoto(int args) {
        // Below API 19, GET_CONTENT is limited to image/jpeg. From 19, PICK on the external images
        // store is used with a png/jpeg type.
        if (VERSION.SDK_INT < 19) {
            Intent getAlbum = new Intent();
            getAlbum.setAction(Intent.ACTION_GET_CONTENT);
            getAlbum.setType("image/jpeg");
            getAlbum.putExtra("flag", args);
            startActivityForResult(Intent.createChooser(getAlbum, "选择图片"), 4097);
        } else {
            Intent getAlbum = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            getAlbum.setType("image/png,image/jpeg");
            getAlbum.putExtra("flag", args);
            startActivityForResult(Intent.createChooser(getAlbum, "选择图片"), 4097);
        }
    }

    /**
     * Uploads the local file at `url` as multipart form data under the logical name `fileName`. On
     * errcode "0" it stores the returned address in the matching URL field and shows it. Any other
     * errcode shows the server message, and a transport error shows the throwable text.
     */
    public void uploadPhoto(final String fileName, String url) {
        // The same suffix rule as `saveImageFromUri`. Paths produced there always end in .jpg, so
        // this branch mainly guards direct callers.
        if (url.endsWith("jpg") || url.endsWith("png") || url.endsWith("jpeg")) {
            progressDialog = new SweetAlertDialog(ShopInformationActivity.this, SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            progressDialog.setTitleText("图片上传中...");
            progressDialog.setCancelable(true);
            progressDialog.show();
            File file = new File(url);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            // Extra form parts: user id from shared preferences, the logical file name,
            // `BaseApplication.sessionKey` sent as "_client_version", a fixed client type "200"
            // and the OS release string.
            MultipartBody.Part userId = MultipartBody.Part.createFormData("userId", SharedPreferencesUtils.getString2(this, "userId"));
            MultipartBody.Part requestFileName = MultipartBody.Part.createFormData("fileName", fileName);
            MultipartBody.Part client_version = MultipartBody.Part.createFormData("_client_version", BaseApplication.sessionKey);
            MultipartBody.Part client_type = MultipartBody.Part.createFormData("_client_type", "200");
            MultipartBody.Part client_os_version = MultipartBody.Part.createFormData("_client_os_version", Build.VERSION.RELEASE);

            // Registered with the activity's composite subscription and passed through
            // `Transformers` before subscribing.
            addToCompositeSubscription(Retrofit_RequestUtils.getApiService().uploadShopFiles(body,userId,requestFileName,client_version,client_type,client_os_version)
                    .compose(new Transformers()).subscribe(new Subscriber<PhotoResponseModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(PhotoResponseModel photoResponseModel) {
                            // Cancelled before the errcode check so the progress dialog closes on
                            // success and failure alike.
                            progressDialog.cancel();
                            if ("0".equals(photoResponseModel.errcode)) {
                                //上传成功
                                if ("1.jpg".equals(fileName)) {
                                    licensePictureUrl = photoResponseModel.data.address;
                                    Glide.with(ShopInformationActivity.this).load(licensePictureUrl).into(iv1);
                                } else if ("2.jpg".equals(fileName)) {
                                    identityPictureUrl = photoResponseModel.data.address;
                                    Glide.with(ShopInformationActivity.this).load(identityPictureUrl).into(iv2);
                                } else {
                                    shopPictureUrl = photoResponseModel.data.address;
                                    Glide.with(ShopInformationActivity.this).load(shopPictureUrl).into(iv3);
                                }
                            } else {
                                Toast.makeText(ShopInformationActivity.this, photoResponseModel.errmsg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressDialog.cancel();
                            Toast.makeText(ShopInformationActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        } else {
            Toast.makeText(ShopInformationActivity.this, "选择的图片格式不正确", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ignores cancelled or failed results. Request 4097 carries the picked Uri in `data`, while
     * 4098 relies on `cameraUri` set by `takePhoto`. Other request codes are ignored.
     */
    @Override
    @SuppressLint("SdCardPath")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {//返回不为RESULT_OK时直接结束处理进程
            return;
        }
        switch (requestCode) {
            case 4097://从相册选取回来
                // A gallery result without an Intent is dropped silently.
                if (data != null)
                    saveImageFromUri(data.getData());
                break;
            case 4098://拍照回来
                saveImageFromUri(cameraUri);
                break;
        }
    }

    /**
     * Keeps exactly one box checked. Checking `checkbox1` unchecks `checkbox2`, which re-enters
     * here with false and sets `checkbox1` true again. That is already its state, so no further
     * callback fires. Unchecking either box re-checks the other.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.checkbox1:
                if (isChecked) {
                    checkbox2.setChecked(false);
                } else {
                    checkbox2.setChecked(true);
                }
                break;
            case R.id.checkbox2:
                if (isChecked) {
                    checkbox1.setChecked(false);
                } else {
                    checkbox1.setChecked(true);
                }
                break;
        }
        // When locked, the boxes are forced back to the shop's lottery type after any change: "1"
        // selects `checkbox1` and "6" selects `checkbox2`. Other values are not forced.
        if (locked && "1".equals(lotteryType)) {
            checkbox1.setChecked(true);
            checkbox2.setChecked(false);
        } else if (locked && "6".equals(lotteryType)) {
            checkbox1.setChecked(false);
            checkbox2.setChecked(true);
        }
    }

    /**
     * Set only by `fillShopInfo`: true for WAITING and PASSED, false otherwise. Until the shop
     * loads it is false, so nothing is blocked.
     */
    boolean locked;
    /**
     * The shop's lottery type from the server. It drives the checkbox lock and the click guards in
     * `onViewClicked`.
     */
    private String lotteryType;

    /**
     * Binds views, sets titles and hints, reads the status and then starts the load chain. The
     * checkbox listeners are attached before `fillShopInfo` runs, so its initial `setChecked`
     * calls also pass through `onCheckedChanged`.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_information);
        ButterKnife.bind(this);
        gson = new Gson();
        tbv.setTitle("彩店认证");
        setFieldTitles();
        setInputHints();
        ondiNONE.setTv2setHint("上海市 杨浦区");
        ondiNONE.setTv2Color(Color.BLACK);
        shopStatus = getIntent().getStringExtra("shopStatus");
        checkbox1.setOnCheckedChangeListener(this);
        checkbox2.setOnCheckedChangeListener(this);
        // In WAITING the submit button is hidden entirely, so no request can be sent from this
        // screen in that state.
        if ("WAITING".equals(shopStatus)) {//状态为WAITING时控制彩店认证界面上传彩店资料按钮的显示或者隐藏

            tvCommit.setVisibility(View.GONE);
        } else {

            tvCommit.setVisibility(View.VISIBLE);
        }
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitShopInfo();
            }
        });

        loadProvinces();
    }

    /**
     * Wraps the list in an Observable whose `doOnNext` parses the "address.txt" asset on an io
     * thread. `onNext` then runs on the main thread and starts `loadShopInfo`. Any parse or read
     * exception is swallowed, leaving the list empty or partly filled, and the chain still
     * continues to `loadShopInfo`.
     */
    private void loadProvinces() {
        // Cleared first so a repeated call does not append a second copy of every province.
        provinces.clear();
        Observable.just("1")
                .map(new Func1<String, ArrayList<Province>>() {
                    @Override
                    public ArrayList<Province> call(String s) {
                        return provinces;
                    }
                }).doOnNext(new Action1<ArrayList<Province>>() {
            @Override
            public void call(ArrayList<Province> provinces) {
                InputStream is = null;
                try {
                    is = getResources().getAssets().open("address.txt");
                    StringBuilder strBuilder = new StringBuilder();
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(is));
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        strBuilder.append(line);
                    }
                    String jsonStr = strBuilder.toString();
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    Province province = null;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String provinceStr = jsonArray.getString(i);
                        province = gson.fromJson(provinceStr,
                                Province.class);
                        // The list is mutated on the io thread. The main thread reads it only
                        // after `observeOn` delivers `onNext`.
                        provinces.add(province);
                    }
                } catch (Exception e) {
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ArrayList<Province>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ArrayList<Province> provinces) {
                //到了这里地区加载好了，然后加载彩店信息
                loadShopInfo();
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Fetches the current shop using the common header map plus the stored access token. Only
     * errcode "0" fills the form. Other codes are reported through `sendErrorInfo` with the
     * endpoint path and params, and transport errors are ignored.
     */
    private void loadShopInfo() {
        final ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("accessToken", SharedPreferencesUtils.getString2(ShopInformationActivity.this, "token"));
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getShop(params)
                .compose(new Transformers())
                .subscribe(new Subscriber<ShopInformationResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ShopInformationResponseModel shopInformationResponseModel) {
                        if ("0".equals(shopInformationResponseModel.errcode)) {
                            fillShopInfo(shopInformationResponseModel.data.shop);
                        } else {
                            sendErrorInfo("/shops/shop", params.toString(), shopInformationResponseModel.errmsg);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }));
    }


    /**
     * Copies the server record into the form and derives `locked` from the status. It also
     * resolves the stored province and city codes to display names, remembers the picture URLs and
     * lottery type, and sets the checkboxes.
     */
    private void fillShopInfo(ShopInformationResponseModel.DataBean.ShopBean shop) {
        // The Alipay and WeChat rows get true with a grey colour only in WAITING. In PASSED they
        // get false like the default branch, while the rows below receive `locked`, which is true
        // in PASSED.
        if ("WAITING".equals(shopStatus)) {
            locked = true;
            siit8.setTvRightValue(shop.shopkeeperAlipay, true, "#e8e9eb");
            siit9.setTvRightValue(shop.shopkeeperWeixin, true, "#e8e9eb");
        } else if ("PASSED".equals(shopStatus)) {
            locked = true;
            siit8.setTvRightValue(shop.shopkeeperAlipay, false, "#000000");
            siit9.setTvRightValue(shop.shopkeeperWeixin, false, "#000000");
        } else {
            locked = false;
            siit8.setTvRightValue(shop.shopkeeperAlipay, false, "#000000");
            siit9.setTvRightValue(shop.shopkeeperWeixin, false, "#000000");
        }

        if (locked) {
            // Only locked states relabel the button. Otherwise it keeps its layout text.
            tvCommit.setText("更新彩店信息");
        }

        // Linear scan for the province whose area id equals the shop's code. The name stays empty
        // when nothing matches.
        String tv1tip0 = "";
        for (int i = 0; i < provinces.size(); i++) {
            if (shop.provinceCode.equals(provinces.get(i).getAreaId())) {
                tv1tip0 = provinces.get(i).getAreaName();
                break;
            }
        }

        // Scans every city of every province. The last match wins, and the name stays empty when
        // no city matches.
        String tv1tip1 = "";
        for (int i = 0; i < provinces.size(); i++) {
            for (int j = 0; j < provinces.get(i).getCities().size(); j++) {
                tv1tip1 = shop.cityCode.equals(((City) provinces.get(i).getCities().get(j)).getAreaId()) ? ((City) provinces.get(i).getCities().get(j)).getAreaName() : tv1tip1;
            }
        }
        // The codes are stored for submit even when no display name was found.
        provinceCode = shop.provinceCode;
        cityCode = shop.cityCode;
        // When the city code equals "310000", the displayed district text is replaced by a fixed
        // name instead of the lookup result.
        if ("310000".equals(shop.cityCode)) {//如果城市是310000则进行处理转化
            tv1tip1 = "杨浦区";
        }
        ondiNONE.setTv2(tv1tip0 + " " + tv1tip1);

        Log.i("TAGSSSSS", tv1tip1 + "1212121212");
        ondiNONE.setTv2Color(Color.parseColor("#55000000"));
        shopId = shop.id;
        siit1.setTvRightValue(shop.shopName, locked, "#55000000");
        siit2.setTvRightValue(shop.contactPhone, locked, "#55000000");
        siit3.setTvRightValue(shop.contactQq, locked, "#55000000");
        siit4.setTvRightValue(shop.contactWeixin, locked, "#55000000");
        siit5.setTvRightValue(shop.address, locked, "#55000000");

        siit6.setTvRightValue(shop.shopkeeperName, locked, "#55000000");
        siit7.setTvRightValue(shop.shopkeeperIdentity, locked, "#55000000");
        // The license number row always gets true, regardless of `locked`.
        siit10.setTvRightValue(shop.licenseCode, true, "#55000000");

        // The picture URLs are resent unchanged on submit unless a new upload replaces them.
        licensePictureUrl = shop.pictureLicense;
        identityPictureUrl = shop.pictureIdentity;
        shopPictureUrl = shop.pictureShop;

        GlideUtils.loadImage(this, iv1, shop.pictureLicense);
        GlideUtils.loadImage(this, iv2, shop.pictureIdentity);
        GlideUtils.loadImage(this, iv3, shop.pictureShop);

        lotteryType = shop.lotteryType;
        // "1" checks `checkbox1`, and any other value, including null, checks `checkbox2`. The
        // listener then unchecks the other box and, when locked, enforces the type.
        if ("1".equals(shop.lotteryType)) {
            checkbox1.setChecked(true);
        } else {
            checkbox2.setChecked(true);
        }
    }

    /**
     * Placeholder texts for the ten rows, in the same order as the titles.
     */
    private void setInputHints() {
        siit1.setTvRigHintValue("请输入站点名称");
        siit2.setTvRigHintValue("请输入站点联系电话");
        siit3.setTvRigHintValue("请输入站点联系QQ");
        siit4.setTvRigHintValue("请输入站点联系微信");
        siit5.setTvRigHintValue("请输入详细地址");
        siit6.setTvRigHintValue("请输入站主姓名");
        siit7.setTvRigHintValue("请输入站主身份证号");
        siit8.setTvRigHintValue("请输入站主支付宝账号");
        siit9.setTvRigHintValue("请输入站主微信账号");
        siit10.setTvRigHintValue("请输入许可证编号");
    }

    /**
     * Row titles. The boolean passed with each title is true exactly for the titles marked 必填.
     */
    private void setFieldTitles() {
        siit1.setTvLeftValue("站点名称(必填)", true);
        siit2.setTvLeftValue("站点联系电话(必填)", true);
        siit3.setTvLeftValue("站点联系QQ", false);
        siit4.setTvLeftValue("站点联系微信", false);
        ondiNONE.setTv1("站点地址(必填)");
        ondiNONE.setTv1Color("站点地址(必填)");
        siit5.setTvLeftValue("详细地址(必填)", true);
        siit6.setTvLeftValue("站主姓名(必填)", true);
        siit7.setTvLeftValue("站主身份证号(必填)", true);
        siit8.setTvLeftValue("站主支付宝账号(二选一可更改)", false);
        siit9.setTvLeftValue("站主微信账号(二选一可更改)", false);
        siit10.setTvLeftValue("许可证编号(必填)", true);
    }

    /**
     * Sends every form value together with the stored codes and URLs. The endpoint depends on the
     * status: FAILED uses `updateShop`, NO uses `saveShop`, PASSED uses `updateShopPay`. WAITING
     * or any other status sends nothing. Success toasts and finishes the activity, and a non-zero
     * errcode is reported and toasted.
     */
    private void submitShopInfo() {
        final ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("accessToken", SharedPreferencesUtils.getString2(ShopInformationActivity.this, "token"));
        params.put("id", shopId);
        params.put("shopName", siit1.getTitleValue());
        params.put("contactPhone", siit2.getTitleValue());
        params.put("contactQq", siit3.getTitleValue());
        params.put("contactWeixin", siit4.getTitleValue());
        params.put("provinceCode", provinceCode);
        params.put("cityCode", cityCode);
        // The district code is always sent empty.
        params.put("districtCode", "");
        params.put("address", siit5.getTitleValue());
        params.put("shopkeeperName", siit6.getTitleValue());
        params.put("shopkeeperIdentity", siit7.getTitleValue());
        params.put("shopkeeperAlipay", siit8.getTitleValue());
        params.put("shopkeeperWeixin", siit9.getTitleValue());
        params.put("licenseCode", siit10.getTitleValue());
        // Derived only from `checkbox1`: checked gives "1", unchecked gives "6".
        params.put("lotteryType", checkbox1.isChecked() ? "1" : "6");
        params.put("pictureLicense", licensePictureUrl);
        params.put("pictureIdentity", identityPictureUrl);
        params.put("pictureShop", shopPictureUrl);
        if ("FAILED".equals(shopStatus)) {//审核失败时更新彩店信息
            addToCompositeSubscription(Retrofit_RequestUtils.getApiService().updateShop(params)
                    .compose(new Transformers())
                    .subscribe(new Subscriber<UpdateShopInformationResponseModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(UpdateShopInformationResponseModel updateShopInformationResponseModel) {
                            if ("0".equals(updateShopInformationResponseModel.errcode)) {
                                Toast.makeText(ShopInformationActivity.this, "彩店信息更新成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                sendErrorInfo("/shops/update", params.toString(), updateShopInformationResponseModel.errmsg);
                                Toast.makeText(ShopInformationActivity.this, updateShopInformationResponseModel.errmsg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    }));
        } else if ("NO".equals(shopStatus)) {
            addToCompositeSubscription(Retrofit_RequestUtils.getApiService().saveShop(params)
                    .compose(new Transformers())
                    .subscribe(new Subscriber<ShopInformationResponseModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(ShopInformationResponseModel shopInformationResponseModel) {
                            if ("0".equals(shopInformationResponseModel.errcode)) {
                                Toast.makeText(ShopInformationActivity.this, "提交信息成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                sendErrorInfo("/shops/save", params.toString(), shopInformationResponseModel.errmsg);
                                Toast.makeText(ShopInformationActivity.this, shopInformationResponseModel.errmsg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    }));
        } else if ("PASSED".equals(shopStatus)) {
            addToCompositeSubscription(Retrofit_RequestUtils.getApiService().updateShopPay(params)
                    .compose(new Transformers())
                    .subscribe(new Subscriber<UpdateShopInformationResponseModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(UpdateShopInformationResponseModel updateShopInformationResponseModel) {
                            if ("0".equals(updateShopInformationResponseModel.errcode)) {
                                Toast.makeText(ShopInformationActivity.this, "支付信息修改成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                sendErrorInfo("/shops/updatePay", params.toString(), updateShopInformationResponseModel.errmsg);
                                Toast.makeText(ShopInformationActivity.this, updateShopInformationResponseModel.errmsg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    }));
        }
    }

    /**
     * Routes the area row, the three picture rows and the three preview buttons. Each editing
     * action is skipped when the lock rule for the shop's lottery type applies.
     */
    @OnClick({R.id.ll0, R.id.ll1, R.id.ll2, R.id.ondiNONE, R.id.tvlook1, R.id.tvlook2, R.id.tvlook3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ondiNONE://站点地址(必填)
                // Area editing is blocked when locked with lottery type "1" or "2". If the
                // province list is empty, a toast replaces the picker.
                if ((locked && "1".equals(lotteryType)) || (locked && "2".equals(lotteryType))) {

                } else {
                    if (provinces.size() > 0) {
                        showCityPicker();
                    } else {
                        Toast.makeText(this, "数据初始化失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.ll0:
                // Picture editing is blocked when locked with lottery type "1" or "6". Otherwise
                // the target is recorded first, so the later result knows which slot to upload.
                if ((locked && "1".equals(lotteryType)) || (locked && "6".equals(lotteryType))) {

                } else {
                    pendingImageTarget = "displayiv1";
                    // The popup is created with a listener carrying code 10001. The listener
                    // forwards that code to `pickPhoto` as the "flag" extra.
                    photoClickListener = new PhotoOnClickListener(10001);
                    popupWindow = new SelectPicPopupWindow(this, photoClickListener);
                    //显示窗口
                    popupWindow.showAtLocation((View) findViewById(R.id.tv_commit), Gravity.TOP | Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
                }
                break;
            case R.id.ll1:
                if ((locked && "1".equals(lotteryType)) || (locked && "6".equals(lotteryType))) {
                } else {
                    pendingImageTarget = "displayiv2";
                    photoClickListener = new PhotoOnClickListener(10002);
                    popupWindow = new SelectPicPopupWindow(this, photoClickListener);
                    //显示窗口
                    popupWindow.showAtLocation((View) findViewById(R.id.tv_commit), Gravity.TOP | Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
                }
                break;
            case R.id.ll2:
                if ((locked && "1".equals(lotteryType)) || (locked && "6".equals(lotteryType))) {
                } else {
                    pendingImageTarget = "displayiv3";
                    photoClickListener = new PhotoOnClickListener(10003);
                    popupWindow = new SelectPicPopupWindow(this, photoClickListener);
                    //显示窗口
                    popupWindow.showAtLocation((View) findViewById(R.id.tv_commit), Gravity.TOP | Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
                }
                break;
            case R.id.tvlook1:
                // The preview opens only when a URL exists, either from the server or from an
                // upload.
                if (!TextUtils.isEmpty(licensePictureUrl)) {
                    new PhotoDialogFragment(this, licensePictureUrl).show(getSupportFragmentManager(), "photoDialogFragment1");
                }
                break;
            case R.id.tvlook2:
                if (!TextUtils.isEmpty(identityPictureUrl)) {
                    new PhotoDialogFragment(this, identityPictureUrl).show(getSupportFragmentManager(), "photoDialogFragment2");
                }
                break;
            case R.id.tvlook3:
                if (!TextUtils.isEmpty(shopPictureUrl)) {
                    new PhotoDialogFragment(this, shopPictureUrl).show(getSupportFragmentManager(), "photoDialogFragment3");
                }
                break;
        }
    }

    /**
     * 展示市级列表
     */
    private void showCityPicker() {
        // 监听选择地区结果
        CityPickerDialog.onCityPickedListener listener = new CityPickerDialog.onCityPickedListener() {
            @Override
            public void onCityPicked(Province province, City city, County county) {
                // The displayed text tolerates a null province or city by writing an empty name
                // for it.
                StringBuilder sb = new StringBuilder();
                sb.append(province != null ? province.getAreaName() : "").append(" ")
                        .append(city != null ? city.getAreaName() : "");
                ondiNONE.setTv2(sb.toString());
                // Updates the codes that `submitShopInfo` sends, so the picked area replaces the
                // shop's stored one.
                provinceCode = province.getAreaId();
                cityCode = city.getAreaId();
            }
        };

        // 这里为了方便直接指定默认值了
        Province currentSelectedProvince = new Province("310000", "上海市");
        // Fixed initial selection handed to the picker, alongside the loaded province list.
        City currentSelectedCity = new City("310000", "黄浦区");
        County currentSelectedCounty = new County("310110", "黄浦区");
        new CityPickerDialog(this, provinces, currentSelectedProvince, currentSelectedCity, currentSelectedCounty, listener).show();
    }


    /**
     * Click handler for the popup's two buttons. It carries the row's code (10001 to 10003)
     * through to `pickPhoto`.
     */
    public class PhotoOnClickListener implements View.OnClickListener {
        public int requestCode;

        public PhotoOnClickListener(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onClick(View v) {
            // The popup is dismissed before any action, including clicks on other views that fall
            // to default.
            popupWindow.dismiss();
            switch (v.getId()) {
                case R.id.takePhotoBtn:
                    // From API 23 the camera permission is checked. If it is missing, only the
                    // request (code 1) is made and no photo is taken on this tap. Below 23, the
                    // storage permission is requested when missing but `takePhoto` runs in either
                    // case.
                    if (VERSION.SDK_INT >= VERSION_CODES.M) {
                        //检查版本是否支持动态授权
                        if (checkSelfPermission(Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            //申请拍照权限
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                        } else
                            takePhoto();
                    } else {
                        // 检查该权限是否已经获取
                        int i = ContextCompat.checkSelfPermission(
                                ShopInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // 权限是否已经 授权GRANTED---授权 DINIED---拒绝
                        if (i != PackageManager.PERMISSION_GRANTED) {
                            // 如果没有授予该权限，就去提示用户请求
                            ActivityCompat.requestPermissions(
                                    ShopInformationActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    2);
                        }
                        takePhoto();
                    }
                    break;
                // The storage permission is requested when missing, and the gallery is opened
                // either way.
                case R.id.pickPhotoBtn:
                    // 检查该权限是否已经获取
                    int i2 = ContextCompat.checkSelfPermission(
                            ShopInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // 权限是否已经 授权GRANTED---授权 DINIED---拒绝
                    if (i2 != PackageManager.PERMISSION_GRANTED) {
                        // 如果没有授予该权限，就去提示用户请求
                        ActivityCompat.requestPermissions(
                                ShopInformationActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                2);

                    }
                    pickPhoto(requestCode);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Held as a field so `PhotoOnClickListener` can dismiss the popup it was created for.
     */
    private SelectPicPopupWindow popupWindow;
    private PhotoOnClickListener photoClickListener;

    /**
     * Fragments are recreated through the public no-argument constructor; imageUrl is kept in the
     * arguments and hostActivity is the activity it is attached to, so a recreated preview shows
     * its picture again. The lint suppression covers the extra constructor.
     */
    @SuppressLint("ValidFragment")
    public static class PhotoDialogFragment extends DialogFragment {
        public Activity hostActivity;
        public String imageUrl;

        public PhotoDialogFragment() {
        }

        public PhotoDialogFragment(Activity hostActivity, String imageUrl) {
            this.hostActivity = hostActivity;
            this.imageUrl = imageUrl;
            Bundle args = new Bundle();
            args.putString("imageUrl", imageUrl);
            setArguments(args);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            hostActivity = getActivity();
            // Both construction paths take the URL from the arguments bundle, so a recreated
            // instance gets the same URL as the original.
            imageUrl = getArguments().getString("imageUrl");
            // Full-screen, no-title black theme for the preview.
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // Inflated without a parent. The view is set as the whole content of the
            // `AlertDialog`.
            View v = inflater.inflate(R.layout.photodialogfragment, null);
            ImageView iv = (ImageView) v.findViewById(R.id.iv);
            TextView tv = (TextView) v.findViewById(R.id.close);
            GlideUtils.loadImage(hostActivity, iv, imageUrl);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            Dialog dialog = builder.setView(v).create();
            // The preview closes on an outside touch or on the close text.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Runs after `onCreateDialog`, so `getDialog` already returns the dialog whose window
            // gets a white background.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }


}
