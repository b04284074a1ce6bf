/*
 * Renders search hits in one of two layouts, chosen by the Hawk setting search_view, which
 * defaults to 1. A value of 0 gives a single-line lite row, and any other value gives a full row
 * with the name, the site, the note and a Glide thumbnail. Each time the site name is needed, it
 * is looked up from ApiConfig by the hit's sourceKey.
 */
package com.github.tvbox.osc.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.api.ApiConfig;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.Movie;
import com.ji.le.zb.R;
import com.lcstudio.commonsurport.util.NullUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class SearchResultAdapter extends BaseQuickAdapter<Movie.Video, BaseViewHolder> {
    public SearchResultAdapter() {
        // When search_view is unset, Hawk returns 1, so the full item_search layout is used.
        super(Hawk.get("search_view", 1)==0?R.layout.item_search_lite:R.layout.item_search, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Movie.Video item) {
        if(Hawk.get("search_view", 1)==0)
        {
            if(ApiConfig.getInstance().getSiteBean(item.sourceKey)!=null) {
                // For example, site A, name Foo, a null type and note HD produce "A  Foo  HD",
                // because a missing type or note becomes an empty slot between spaces. Nothing is
                // written when the sourceKey matches no site.
                helper.setText(R.id.tvName, String.format("%s  %s %s %s", ApiConfig.getInstance().getSiteBean(item.sourceKey).getName(), item.name, NullUtil.isNull(item.type)?"":item.type, NullUtil.isNull(item.note)?"":item.note));
            }
        } else {
            helper.setText(R.id.tvName, item.name);

            if(ApiConfig.getInstance().getSiteBean(item.sourceKey)!=null)
                helper.setText(R.id.tvSite, ApiConfig.getInstance().getSiteBean(item.sourceKey).getName());

            // The note view is hidden when the note is null or empty, and its text is set only
            // when the note will be shown.
            helper.setVisible(R.id.tvNote,item.note != null && !item.note.isEmpty());
            if (item.note != null && !item.note.isEmpty())
                helper.setText(R.id.tvNote,item.note);

          ImageView appIcon = helper.getView(R.id.ivThumb);
          if (!NullUtil.isNull(item.pic)) {
            Glide.with(App.getInstance().getApplicationContext())
                .load(item.pic)
                .placeholder(R.drawable.img_loading_placeholder)
                .error(R.drawable.img_loading_placeholder)
                .into(appIcon);
          } else {
              // Without a pic, the placeholder is set directly, so a recycled view does not keep
              // an earlier thumbnail.
              appIcon.setImageResource(R.drawable.img_loading_placeholder);
          }
        }
    }
}
