/*
 * Lets the user type or paste a line of text and hands it back to the activity that started this
 * one. Submit returns the trimmed text under "data" with RESULT_OK and finishes, while the copy
 * label fills the field from the clipboard.
 */
package com.dorvovex.shishiqiushi.activity.about_qrcode;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.RippleView;
import com.dorvovex_common.extendedview.TitleBarView;

public class EditVideoURLActivity extends AppCompatActivity {

    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    RippleView btnSubmit;
    @BindView(R.id.tv_copy)
    TextView tv_copy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video_url);
        ButterKnife.bind(this);
        tbv.setTitle("\u8f93\u5165\u4e0a\u5c4f\u5730\u5740");
    }

    @OnClick({R.id.btn_submit, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                Intent intent = new Intent(EditVideoURLActivity.this, VideoControlActivity.class);
                // The class named in this Intent plays no part in delivery: setResult returns the
                // extras to whichever activity started this one for a result.
                intent.putExtra("data", etContent.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_copy:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Overwrites whatever was typed rather than inserting at the cursor.
                etContent.setText(clipboardManager.getText());
                break;
        }
    }
}
