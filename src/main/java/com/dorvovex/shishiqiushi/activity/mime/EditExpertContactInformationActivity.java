/*
 * Lets the user see and change a store's contact phone, WeChat and QQ. onCreate binds the views,
 * then loadContactInfo fetches the current values with getStoreInfo and writes them into the three
 * fields. onViewClicked sends the non-blank values to updateStoreContact and closes the screen
 * when the reply's errcode is "0". Both requests pass their parameters as entries in the map from
 * Retrofit_RequestUtils.getCommonHeaders, with the saved "token" as accessToken.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.MHSingleSelect;
import com.dorvovex.shishiqiushi.bean.MyQQWECHATDetailResponse;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex_common.extendedview.RippleView;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import rx.Subscriber;

/**
 * Description: 修改用户联系方式
 */
public class EditExpertContactInformationActivity extends BasicActivity {


  @BindView(R.id.tbv)
  TitleBarView tbv;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.et_wx)
  EditText etWx;
  @BindView(R.id.et_qq)
  EditText etQq;
  @BindView(R.id.btn_exit)
  RippleView btnExit;


  private void loadContactInfo() {
    ArrayMap<String, String> mCommonHeaders = Retrofit_RequestUtils.getCommonHeaders();
    // Only the lookup adds a fixed categoryId; the update request does not send one.
    mCommonHeaders.put("categoryId", "0001");
    mCommonHeaders.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
    addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getStoreInfo(mCommonHeaders)
        .compose(new Transformers<>())
        .subscribe(new Subscriber<MyQQWECHATDetailResponse>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(MyQQWECHATDetailResponse myQQWECHATDetailResponse) {
            // errcode is compared as the string "0"; because "0".equals is used, a null errcode
            // takes the toast branch instead of throwing.
            if ("0".equals(myQQWECHATDetailResponse.errcode)) {
              etPhone.setText(myQQWECHATDetailResponse.data.store.contactPhone);
              etQq.setText(myQQWECHATDetailResponse.data.store.contactQq);
              etWx.setText(myQQWECHATDetailResponse.data.store.contactWechat);
            } else {
              // Appending "" turns a null errmsg into the text "null" before it reaches makeText.
              Toast.makeText(EditExpertContactInformationActivity.this, (myQQWECHATDetailResponse.errmsg + ""), Toast.LENGTH_SHORT).show();
            }
          }
        }));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_expert_contact_information);
    ButterKnife.bind(this);
    tbv.setTitle("修改用户联系方式");
    // Runs after bind so the fields exist when the reply fills them.
    loadContactInfo();
  }


  @OnClick(R.id.btn_exit)
  public void onViewClicked() {
    // Saving is refused only when all three trimmed fields are blank; one filled field is enough.
    if (TextUtils.isEmpty(etPhone.getText().toString().trim())
        && TextUtils.isEmpty(etQq.getText().toString().trim())
        && TextUtils.isEmpty(etWx.getText().toString().trim())) {
      Toast.makeText(this, "联系电话、微信或QQ不能为空", Toast.LENGTH_SHORT).show();
    } else {
      ArrayMap<String, String> mCommonHeaders = Retrofit_RequestUtils.getCommonHeaders();
      mCommonHeaders.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
      // Blank fields are left out of the map, so entering only a phone sends accessToken and
      // contactPhone on top of the common entries.
      if (!TextUtils.isEmpty(etPhone.getText().toString().trim())) {
        mCommonHeaders.put("contactPhone", etPhone.getText().toString().trim());
      }
      if (!TextUtils.isEmpty(etQq.getText().toString().trim())) {
        mCommonHeaders.put("contactQq", etQq.getText().toString().trim());
      }
      if (!TextUtils.isEmpty(etWx.getText().toString().trim())) {
        mCommonHeaders.put("contactWechat", etWx.getText().toString().trim());
      }
      addToCompositeSubscription(Retrofit_RequestUtils.getApiService().updateStoreContact(mCommonHeaders)
          .compose(new Transformers<>())
          .subscribe(new Subscriber<MHSingleSelect>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
              Toast.makeText(EditExpertContactInformationActivity.this, "用户信息修改失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(MHSingleSelect mhSingleSelect) {
              if ("0".equals(mhSingleSelect.errcode)) {
                Toast.makeText(EditExpertContactInformationActivity.this, "用户信息修改成功", Toast.LENGTH_SHORT).show();
                // The screen closes only on success; on an error code the form stays open for
                // another try.
                EditExpertContactInformationActivity.this.finish();
              } else {
                Toast.makeText(EditExpertContactInformationActivity.this, (mhSingleSelect.errmsg + ""), Toast.LENGTH_SHORT).show();
              }
            }
          }));
    }
  }

}
