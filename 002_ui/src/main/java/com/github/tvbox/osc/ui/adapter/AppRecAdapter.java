/*
 * Binds recommended-app entries into item_rec_app rows. Each row shows the name, the brief and a
 * version, size and install-count line, loads an icon with Glide and wires an install button that
 * passes the entry's url to UiHelper.viewClick together with the owning Activity.
 */
package com.github.tvbox.osc.ui.adapter;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.UiHelper;
import com.ji.le.zb.R;
import com.lcstudio.commonsurport.util.NullUtil;
import com.uisupport.bean.RspAppList;

import java.util.ArrayList;

public class AppRecAdapter extends BaseQuickAdapter<RspAppList.RecApp, BaseViewHolder> {
    /**
     * The Activity that UiHelper.viewClick receives whenever an install button is tapped.
     */
    private Activity mAct;
    public AppRecAdapter(Activity act) {
        // The adapter starts with an empty mutable list, and rows appear only after data is set or
        // added through BaseQuickAdapter.
        super(R.layout.item_rec_app, new ArrayList<>());
        mAct = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, RspAppList.RecApp item) {
        helper.setText(R.id.tvAppName, item.name);
        helper.setText(R.id.tvBrief, item.brief);
        // For example, versionName 1.2, size 8M and downloadCount 35 give 版本：1.2【8M】35次安装.
        helper.setText(R.id.tv_install_count, "版本："+item.versionName+"【"+item.size+"】"+ item.downloadCount + "次安装");

        Button installBtn = helper.getView(R.id.install_btn);
        // The listener is replaced on every bind, so a recycled button acts on the entry it
        // currently shows.
        installBtn.setOnClickListener(v->{
          UiHelper.viewClick(mAct, item.url, installBtn);
        });

        ImageView appIcon = helper.getView(R.id.app_icon);
        if (!NullUtil.isNull(item.url)) {//如果url为空就不显示图片了
            Glide.with(App.getInstance().getApplicationContext())
                    .load(item.iconUrl)
                    .placeholder(R.drawable.img_loading_placeholder)
                    .error(R.drawable.img_loading_placeholder)
                    .into(appIcon);
        } else {
            appIcon.setImageResource(R.drawable.img_loading_placeholder);
        }
    }

}
