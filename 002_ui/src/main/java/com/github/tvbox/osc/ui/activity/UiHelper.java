package com.github.tvbox.osc.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import com.lcstudio.commonsurport.util.UIUtil;

public class UiHelper {
    /**
     * Opens url in the app that views it (browser or store), which does the download; the clicked
     * button stays as it is. A url nothing can open shows a toast.
     */
    public static void viewClick(Activity act, String url, Button btn) {
        try {
            act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            UIUtil.showToast(act, "无法打开链接");
        }
    }
}
