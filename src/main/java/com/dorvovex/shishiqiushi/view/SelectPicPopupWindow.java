/*
 * Shows a full-width popup with three buttons: take a photo, pick from the album, and cancel. All
 * three buttons report to one listener supplied by the caller. A release in the transparent area
 * above the panel closes the popup.
 */
package com.dorvovex.shishiqiushi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.dorvovex.shishiqiushi.R;

public class SelectPicPopupWindow extends PopupWindow {

    /**
     * All three buttons report to the same caller listener, which must tell them apart by view id.
     */
    private Button takePhotoButton, pickPhotoButton, cancelButton;
    private View contentView;

    @SuppressLint("InflateParams")
    public SelectPicPopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_dialog_pic, null);

        // 拍照按钮
        takePhotoButton = (Button) contentView.findViewById(R.id.takePhotoBtn);

        // 从相册中选择
        pickPhotoButton = (Button) contentView.findViewById(R.id.pickPhotoBtn);

        // 取消按钮
        cancelButton = (Button) contentView.findViewById(R.id.cancelBtn);

        // 设置按钮监听
        cancelButton.setOnClickListener(itemsOnClick);
        // The popup does not close itself on any of these clicks; that is up to itemsOnClick.
        pickPhotoButton.setOnClickListener(itemsOnClick);
        takePhotoButton.setOnClickListener(itemsOnClick);
        // 设置SelectPicPopupWindow的View
        setContentView(contentView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupAnimation);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {

                // pop_layout's top is relative to contentView, like event.getY(); a release with y
                // below that top value is above the panel, for example y = 120 with a top of 500.
                int height = contentView.findViewById(R.id.pop_layout)
                        .getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch is consumed, so touches on the panel background go no further.
                return true;
            }
        });

    }

}
