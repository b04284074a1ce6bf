/*
 * Lists Goods in item_goods rows and highlights one of them. The row whose id minus one equals the
 * stored selection index gets a colored name and a visible icon, and every other row gets dark
 * gray text and a hidden icon. setSelectedChannelIndex changes that index on the main thread and
 * refreshes only the old row and the new row.
 */
package com.github.tvbox.osc.ui.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ji.le.zb.R;
import com.uisupport.bean.Goods;

import java.util.ArrayList;

public class GoodstemAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    /**
     * A value of -1 means nothing is selected. The value is used as an adapter position for
     * refreshes and as id minus one in convert, so the item at position p must carry id p+1.
     */
    private int mSelectIndex = -1;

    private Handler mHandler;

    public GoodstemAdapter() {
        super(R.layout.item_goods, new ArrayList<>());
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        TextView tvChannelName = helper.getView(R.id.tvChannelName);
        ImageView goIcon = helper.getView(R.id.go_icon);
        tvChannelName.setText(item.getName());

        // goods ids start at 1, the selection index at 0
        if (item.getId() - 1 == mSelectIndex ) {
            tvChannelName.setTextColor(mContext.getResources().getColor(R.color.color_3700B3));
            goIcon.setVisibility(View.VISIBLE);
        } else {
            tvChannelName.setTextColor(Color.DKGRAY);
            // INVISIBLE keeps the icon's space, so the text does not shift when the selection
            // moves.
            goIcon.setVisibility(View.INVISIBLE);
        }
    }

  public void setSelectedChannelIndex(int selectIndex) {
    if (selectIndex == mSelectIndex) return;

    if (mHandler != null) {
      // Posting to the main looper lets callers on any thread change the selection, because
      // adapter notifications belong on the UI thread.
      mHandler.post(() -> {
        int lastIndex = mSelectIndex ;
        mSelectIndex = selectIndex;
        if (lastIndex != -1) {
          notifyItemChanged(lastIndex);
        }
        if (mSelectIndex != -1) {
          notifyItemChanged(mSelectIndex);
        }
      });
    }
  }
}
