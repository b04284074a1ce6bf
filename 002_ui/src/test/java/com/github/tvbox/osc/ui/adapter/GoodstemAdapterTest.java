/*
 * Checks GoodstemAdapter's single selection: the selected row's name turns 0xFF3700B3 and its icon
 * shows; every other row is dark grey with the icon invisible.
 */
package com.github.tvbox.osc.ui.adapter;

import static com.github.tvbox.osc.ui.Ui.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ji.le.zb.R;
import com.uisupport.bean.Goods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodstemAdapterTest {
    private final GoodstemAdapter adapter = new GoodstemAdapter();
    /**
     * JUnit makes a new instance for each test, so every test starts from three freshly bound rows
     * and no selection.
     */
    private final RecyclerView rv = show(activity(), adapter,
            list("[{id:1,name:'Monthly'},{id:2,name:'Yearly'},{id:3,name:'Forever'}]", Goods[].class));

    private void assertRow(int position, int colour, int iconVisibility) {
        assertEquals(colour, ((TextView) row(rv, position).findViewById(R.id.tvChannelName)).getCurrentTextColor());
        assertEquals(iconVisibility, row(rv, position).findViewById(R.id.go_icon).getVisibility());
    }

    @Test
    public void selectingARowColoursItAndClearsTheFormerOne() {
        assertEquals("Yearly", text(row(rv, 1), R.id.tvChannelName));
        adapter.setSelectedChannelIndex(0);
        // Selection only shows after the rebind that draining the looper runs.
        idle();
        assertRow(0, 0xFF3700B3, View.VISIBLE);
        adapter.setSelectedChannelIndex(2);
        idle();
        // The former row goes back to dark grey and its icon is invisible, not gone, so it keeps
        // its space.
        assertRow(0, Color.DKGRAY, View.INVISIBLE);
        assertRow(2, 0xFF3700B3, View.VISIBLE);
    }

    @Test
    public void minusOneClearsTheSelection() {
        adapter.setSelectedChannelIndex(1);
        idle();
        // An index of -1 matches no row, so all three go back to the unselected look.
        adapter.setSelectedChannelIndex(-1);
        idle();
        for (int i = 0; i < 3; i++) assertRow(i, Color.DKGRAY, View.INVISIBLE);
    }
}
