/*
 * Checks that SearchSortAdapter highlights the row of the clicked site key and leaves the others
 * with the transparent selector.
 */
package com.github.tvbox.osc.ui.adapter;

import static com.github.tvbox.osc.ui.Ui.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;

import com.github.tvbox.osc.bean.SiteBean;
import com.ji.le.zb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchSortAdapterTest {
    private final SearchSortAdapter adapter = new SearchSortAdapter();
    private final RecyclerView rv = show(activity(), adapter,
            list("[{key:'a',name:'SiteA'},{key:'b',name:'SiteB'}]", SiteBean[].class));

    /**
     * The resource id that the row's background was created from.
     */
    private int background(int position) {
        return resId(row(rv, position).findViewById(R.id.tvSearchSort).getBackground());
    }

    @Test
    public void clickedKeyIsHighlighted() {
        assertEquals("SiteB", text(row(rv, 1), R.id.tvSearchSort));
        // The key is 'b' but the click uses "B", so the match is expected to ignore case.
        adapter.setClickKey("B");
        // Rows only change after a rebind.
        adapter.notifyDataSetChanged();
        idle();
        assertEquals(R.drawable.selector_front_transparent, background(0));
        assertEquals(R.drawable.shape_button_pressed, background(1));
    }

    @Test
    public void nothingIsHighlightedBeforeAClick() {
        // With no key clicked, every row keeps the transparent selector.
        assertEquals(R.drawable.selector_front_transparent, background(0));
        assertEquals(R.drawable.selector_front_transparent, background(1));
    }
}
