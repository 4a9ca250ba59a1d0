/*
 * Lets a user push one product to a display device: the screen shows the author name, avatar,
 * product id and closing time taken from the launching Intent, offers two spinners (bound device
 * and screen area), and submits the pick with updateDeviceLocation. The device spinner is filled
 * by loadBindingDevices through populateDevices, which also sets noDeviceBound; the submit handler
 * reads that flag and shows TipsDialog instead of sending a request when it is true. A user-info
 * request decides whether the lldisplay block is shown, and onRestart reloads the device list.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.about_qrcode.DeviceListActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.AccecssBindingDeviceAResponse_Model;
import com.dorvovex.shishiqiushi.bean.CurrentUserInfoCResponseModel;
import com.dorvovex.shishiqiushi.bean.UpdateLocationResponse_Model;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.GlideUtils;
import com.dorvovex.shishiqiushi.utils.PhoneStatusUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex_common.extendedview.RippleView;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class OneKeyScreenActivity extends BasicActivity {
  @BindView(R.id.tbv)
  TitleBarView tbv;
  @BindView(R.id.tv_image)
  CircleImageView tvImage;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_info)
  TextView tvInfo;
  @BindView(R.id.tv_tips)
  TextView tvTips;
  @BindView(R.id.textView9)
  TextView textView9;
  @BindView(R.id.spinner1)
  Spinner spinner1;
  @BindView(R.id.spinner2)
  Spinner spinner2;
  @BindView(R.id.btn_submit)
  RippleView btnSubmit;
  @BindView(R.id.qq_server)
  ImageButton qqServer;
  /**
   * productId and closingTime come from Intent extras in onCreate; selectedArea and
   * selectedDeviceId are written only by the two spinner listeners and are sent as they stand on
   * submit.
   */
  private String productId;
  private String selectedArea, closingTime, selectedDeviceId;
  @BindView(R.id.lldisplay)
  LinearLayout lldisplay;
  /**
   * Set true only when the binding list comes back empty. It stays false until that response
   * arrives, and is set back to false when a later response lists devices.
   */
  public boolean noDeviceBound = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_one_key_screen);
    ButterKnife.bind(this);
    tbv.setTitle("一键上屏");
    // Each request in this class starts from the shared common headers and adds the accessToken
    // read from shared preferences under the key "token".
    ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
    map.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
    // The subscription is registered with the activity's composite subscription rather than held
    // in a field.
    this.addToCompositeSubscription(Retrofit_RequestUtils.getApiService()
        .getCurrentStoreUser(map)
        .compose(new Transformers<CurrentUserInfoCResponseModel>())
        .subscribe(new Subscriber<CurrentUserInfoCResponseModel>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            // A failed user-info request only shows the exception text; lldisplay keeps whatever
            // visibility the layout gave it.
            Toast.makeText(OneKeyScreenActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onNext(CurrentUserInfoCResponseModel currentUserInfoCResponseModel) {
            // The role check runs only when errcode is the string "0"; any other code shows
            // lldisplay.
            if (("0".equals(currentUserInfoCResponseModel.errcode))) {
              if (currentUserInfoCResponseModel != null
                  && currentUserInfoCResponseModel.data != null&&currentUserInfoCResponseModel.data.roles.length>0) {
                // Roles are scanned in order: the first "TV_MANAGER" hides lldisplay, reloads the
                // devices and stops the loop. Each non-matching role before it sets lldisplay
                // visible, so for roles {"USER", "TV_MANAGER"} the block is shown and then hidden.
                for (int i = 0; i < currentUserInfoCResponseModel.data.roles.length; i++) {
                  if (currentUserInfoCResponseModel.data.roles[i].equals("TV_MANAGER")) {
                    lldisplay.setVisibility(View.GONE);
                    loadBindingDevices();
                    break;
                  } else {
                    lldisplay.setVisibility(View.VISIBLE);
                  }
                }
              } else {
                lldisplay.setVisibility(View.VISIBLE);
              }
            } else {

              lldisplay.setVisibility(View.VISIBLE);
            }
          }
        }));
    // The heading before the newline is four characters long, which is why both spans cover the
    // range 0 to 4: that heading gets a 16dp size converted to pixels and the colour #4a4a4a, and
    // the second line keeps the TextView's style.
    SpannableStringBuilder style = new SpannableStringBuilder("上屏设置" + "\n" + "仅支持2场比赛的胜平负、让球胜平负的2串1方案");
    style.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.dpToPx(this, 16)), 0, 4,
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    style.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, 4,
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    tvTips.setText(style);
    Intent intent = getIntent();
    productId = intent.getStringExtra("productIdValue");
    closingTime = intent.getStringExtra("closingTime");
    String ZJMC = intent.getStringExtra("ZJMC");
    String ZJTX = intent.getStringExtra("ZJTX");
    tvName.setText(ZJMC);
    GlideUtils.loadImage(this, tvImage, ZJTX);
    tvInfo.setText("方案编号" + "   " + productId + "\n" + "过期时间" + "   " + closingTime);
    // The device list is requested here for every user, independent of the role check, which may
    // request it again.
    loadBindingDevices();
    // The area spinner's labels are fixed; the listener maps them to the request values, for
    // example position 1 gives the second label, which is not the first one, so selectedArea
    // becomes "LOCAL_2".
    final String[] areas = {"区域-1", "区域-2"};
    ArrayAdapter<String> _Adapter =
        new ArrayAdapter(BaseApplication.getInstance(), R.layout.spinnermain, areas);
    _Adapter.setDropDownViewResource(R.layout.spinneritem);
    spinner2.setAdapter(_Adapter);
    spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedArea = areas[position].equals("区域-1") ? "LOCAL_1" : "LOCAL_2";
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  /**
   * One handler serves both buttons and switches on the clicked view's id.
   */
  @OnClick({ R.id.btn_submit, R.id.qq_server }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.qq_server:
        ActivityExtraUtils.openQqChat(this);
        break;
      case R.id.btn_submit:
        // While the last device list came back empty, submitting only opens the tips dialog and
        // sends nothing.
        if (noDeviceBound) {
          new TipsDialog(this).show(getSupportFragmentManager(), "dialog");
          return;
        }
        ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
        map.put("accessToken", SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "token"));
        map.put("deviceId", selectedDeviceId);
        map.put("local", selectedArea);
        map.put("productId", productId);
        // The closing time from the Intent is sent as expiredTime.
        map.put("expiredTime", closingTime);
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService()
            .updateDeviceLocation(map)
            .compose(new Transformers<UpdateLocationResponse_Model>())
            .subscribe(new Subscriber<UpdateLocationResponse_Model>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
              }

              @Override
              public void onNext(UpdateLocationResponse_Model updateLocationResponse_model) {
                // Only errcode "0" counts as success: the activity then closes; any other code
                // shows the server's errmsg and keeps the screen open. Network errors reach the
                // empty onError and show nothing.
                if (("0".equals(updateLocationResponse_model.errcode))) {
                  Toast.makeText(BaseApplication.getInstance(), "更新成功", Toast.LENGTH_SHORT).show();
                  finish();
                } else {
                  Toast.makeText(BaseApplication.getInstance(), updateLocationResponse_model.errmsg, Toast.LENGTH_SHORT)
                      .show();
                }
              }
            }));
        break;
    }
  }

  /**
   * Reloading here refreshes the spinner and noDeviceBound when the user comes back from another
   * screen, such as the device list the tips dialog opens.
   */
  @Override protected void onRestart() {
    super.onRestart();
    loadBindingDevices();
  }

  private void loadBindingDevices() {
    ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
    map.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
    this.addToCompositeSubscription(Retrofit_RequestUtils.getApiService()
        .getDevice(map)
        .compose(new Transformers<AccecssBindingDeviceAResponse_Model>())
        .subscribe(new Subscriber<AccecssBindingDeviceAResponse_Model>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(AccecssBindingDeviceAResponse_Model model) {
            // On errcode "0" the data block is handed to populateDevices; otherwise the server
            // message is shown and the spinner and flag keep their previous state.
            if ("0".equals(model.errcode)) {
              populateDevices(model.data);

            } else {
              Toast.makeText(OneKeyScreenActivity.this, model.errmsg, Toast.LENGTH_SHORT).show();
            }
          }
        }));
  }

  private void populateDevices(final AccecssBindingDeviceAResponse_Model.DataBeanX model) {
    // noDeviceBound follows the size of the raw list, before devices without an alias are filtered
    // out.
    if (model.data.size() == 0) {
      noDeviceBound = true;
    } else {
      noDeviceBound = false;
      final List<String> bindedDevices = new ArrayList<>();
      final List<String> bindedDevicesId = new ArrayList<>();
      // Devices with an empty alias are skipped in both lists at once, keeping names and ids at
      // the same index. For entries (TV1, d1), ("", d2), (TV3, d3) the spinner shows TV1 and TV3,
      // and position 1 selects d3.
      for (int i = 0; i < model.data.size(); i++) {
        if (!TextUtils.isEmpty(model.data.get(i).deviceAlias)) {
          bindedDevices.add(model.data.get(i).deviceAlias);
          bindedDevicesId.add(model.data.get(i).deviceId);
        }
      }
      String[] mItems = (String[]) bindedDevices.toArray(new String[bindedDevices.size()]);
      ArrayAdapter<String> _Adapter =
          new ArrayAdapter(BaseApplication.getInstance(), R.layout.spinnermain, mItems);
      _Adapter.setDropDownViewResource(R.layout.spinneritem);
      spinner1.setAdapter(_Adapter);
      spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          selectedDeviceId = bindedDevicesId.get(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
      });
    }
  }

  /**
   * Prompt shown on submit when no device is bound; its second button opens the device list.
   */
  @SuppressLint("ValidFragment") public static class TipsDialog extends DialogFragment {
    public OneKeyScreenActivity activity;

    /**
     * The no-argument constructor lets the fragment framework recreate the dialog; only the other
     * constructor sets activity.
     */
    public TipsDialog() {
    }

    public TipsDialog(OneKeyScreenActivity activity) {
      this.activity = activity;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Requests a full-screen theme with no title bar for the dialog window.
      int style = DialogFragment.STYLE_NORMAL,
          theme = android.R.style.Theme_Black_NoTitleBar_Fullscreen;
      setStyle(style, theme);
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      LayoutInflater inflater = getActivity().getLayoutInflater();
      final View view = inflater.inflate(R.layout.tipsdialog, null);
      final TextView tv3 = (TextView) view.findViewById(R.id.tv3);
      final TextView tv4 = (TextView) view.findViewById(R.id.tv4);
      tv3.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          dismiss();
        }
      });
      // This opens DeviceListActivity with empty extras and leaves the dialog open.
      tv4.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          ActivityExtraUtils.startActivityWithExtra(getActivity(), "", "", DeviceListActivity.class);
        }
      });
      Dialog dialog = builder.setView(view).create();
      // Touching outside the dialog cancels it, as does the tv3 button.
      dialog.setCanceledOnTouchOutside(true);
      return dialog;
    }

    @Override public void onStart() {
      super.onStart();
      Dialog dialog = getDialog();
      if (dialog != null) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The width is three quarters of the screen width, for example 1080 px becomes 810 px; the
        // height wraps the content.
        int width = (int) (displayMetrics.widthPixels * 0.75);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
      }
    }
  }
}
