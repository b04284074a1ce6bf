/*
 * Shows one tab per SiteBean and highlights the tab whose key matches, ignoring case, the last key
 * passed to setClickKey. The key starts out empty.
 */
package com.github.tvbox.osc.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.bean.SiteBean;
import com.ji.le.zb.R;

import java.util.ArrayList;

public class SearchSortAdapter extends BaseQuickAdapter<SiteBean, BaseViewHolder> {
    private String mClickKey;

    public SearchSortAdapter() {
        super(R.layout.item_search_sort, new ArrayList<>());
        mClickKey = "";
    }

    public void setClickKey(String key) {
        // Only stores the key; rows show the new highlight after the caller notifies the adapter.
        mClickKey = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteBean item) {

            helper.setText(R.id.tvSearchSort, item.getName());

            TextView sortView = helper.itemView.findViewById(R.id.tvSearchSort);
            // The default background is reset on every bind, so a recycled tab drops an earlier
            // highlight.
            sortView.setBackgroundResource(R.drawable.selector_front_transparent);

            // highlight the site that was clicked last
            if (mClickKey.equalsIgnoreCase(item.getKey())) {
                sortView.setBackgroundResource(R.drawable.shape_button_pressed);
            }
    }
}
