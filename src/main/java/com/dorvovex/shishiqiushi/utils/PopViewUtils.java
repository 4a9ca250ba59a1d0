/*
 * Shows a custom view as a dropdown popup below an anchor view.
 */
package com.dorvovex.shishiqiushi.utils;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopView工具类
 */
public class PopViewUtils {

    /**
     * Created lazily and then reused by every later showPopup call.
     */
    private PopupWindow popupWindow;

    /**
     * 显示PopView
     * @param anchor  显示在哪个view下
     * @param customView  显示的自定义视图
     * @param dialogAddWidth  弹框加宽度
     * @param offX  相对anchor向右偏移
     * @param offY  相对anchor向下偏移
     */
    public PopupWindow showPopup(View anchor, View customView, int dialogAddWidth, int offX, int offY ){
        // The window is built only once, so customView and the width from the first call are kept.
        // For example, with an anchor 300 wide and dialogAddWidth 40, the width is 340.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(customView, anchor.getWidth()+dialogAddWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT );
        }
        // A background drawable is needed on older Android versions for outside touches to dismiss
        // the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(anchor, offX, offY);
        return popupWindow;
    }
}
