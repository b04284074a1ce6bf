/*
 * Shows the about dialog with the img_wx_qrcode image hidden in both forms. The single-argument
 * constructor shows a fixed disclaimer and a clickable source link. The constructor that takes
 * content uses the caller's text as the title and keeps the link view invisible.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ji.le.zb.R;

public class AboutDialog2 extends BaseDialog {
    public AboutDialog2(Context context) {
        super(context);
        setContentView(R.layout.dialog_about);

        ImageView wxQrImgView = findViewById(R.id.img_wx_qrcode);
        wxQrImgView.setVisibility(View.GONE);

        TextView about_title_tv = findViewById(R.id.about_title_tv);
        TextView tvTip = findViewById(R.id.about_tv);

        about_title_tv.setText("本软件只提供聚合展示功能，所有资源来自网上, 软件不参与影片任何制作, 上传, 储存, 下载等内容. 软件仅供学习参考\n代码开源地址：");
        // Html.fromHtml turns the anchor into a link span, and LinkMovementMethod makes that span
        // respond to taps.
        tvTip.setText(Html.fromHtml("<a href='https://source.example/osc'>https://source.example/osc</a>"));
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());

        tvTip.setVisibility(View.VISIBLE);
        about_title_tv.setVisibility(View.VISIBLE);
    }

    public AboutDialog2(Context context, String content) {
        super(context);
        setContentView(R.layout.dialog_about);

        ImageView wxQrImgView = findViewById(R.id.img_wx_qrcode);
        wxQrImgView.setVisibility(View.GONE);

        TextView about_title_tv = findViewById(R.id.about_title_tv);
        TextView tvTip = findViewById(R.id.about_tv);

        about_title_tv.setText(content);
        about_title_tv.setVisibility(View.VISIBLE);
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        // INVISIBLE keeps the link row's space in the layout while only the given content is
        // shown.
        tvTip.setVisibility(View.INVISIBLE);
    }
}
