/*
 * Builds a PictureSelectorStyle from three parts: the title bar, the main list with its selection
 * button, and the bottom bar. The parts share one dark colour. Each call returns a fresh style
 * object.
 */
package com.dalderia.brush.widget.pictureselector;

import android.content.Context;
import android.graphics.Color;

import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

/**
 * desc   : look of the picture picker
 */
public final class MyPictureSelectorStyle {

    /** WeChat-like picker: dark bars and list, numbered selection, a "完成" button. */
    public PictureSelectorStyle WechatPictureSelectorStyle(Context context) {
        // Shared by the title bar, the status bar and the bottom bar.
        int dark = Color.parseColor("#393A3E");

        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(dark);
        titleBarStyle.setTitleTextColor(Color.WHITE);

        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setStatusBarColor(dark);
        mainStyle.setMainListBackgroundColor(Color.BLACK);
        mainStyle.setSelectNumberStyle(true);
        // The button reads the same in both states, and only its colour, gray or white, tells them
        // apart.
        mainStyle.setSelectNormalText("完成");
        mainStyle.setSelectNormalTextColor(Color.GRAY);
        mainStyle.setSelectText("完成");
        mainStyle.setSelectTextColor(Color.WHITE);

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNarBarBackgroundColor(dark);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(Color.WHITE);

        PictureSelectorStyle style = new PictureSelectorStyle();
        style.setTitleBarStyle(titleBarStyle);
        style.setSelectMainStyle(mainStyle);
        style.setBottomBarStyle(bottomNavBarStyle);
        return style;
    }
}
