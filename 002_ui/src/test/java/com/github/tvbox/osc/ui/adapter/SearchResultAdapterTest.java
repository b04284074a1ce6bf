/*
 * Checks SearchResultAdapter's two row layouts: full rows by default and one-line rows when the
 * search_view setting is 0. A site name comes from ApiConfig by the video's source key, so the
 * sites are loaded before every test.
 */
package com.github.tvbox.osc.ui.adapter;

import static com.github.tvbox.osc.ui.Ui.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.github.tvbox.osc.api.ApiConfig;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.SiteBean;
import com.ji.le.zb.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchResultAdapterTest {
    /**
     * The second video's source key is in no site, its note is empty and it has no picture.
     */
    private static final String VIDEOS = "[{sourceKey:'a',name:'Film',type:'drama',note:'HD',pic:'x.jpg'},"
            + "{sourceKey:'gone',name:'Other',note:''}]";

    @Before
    public void sites() {
        // ApiConfig is a single shared instance, so each test sets the sites itself and does not
        // rely on another test.
        ApiConfig.getInstance().setSites(list("[{key:'a',name:'SiteA'}]", SiteBean[].class));
    }

    private RecyclerView bind() {
        return show(activity(), new SearchResultAdapter(), list(VIDEOS, Movie.Video[].class));
    }

    @Test
    public void fullRowsShowNameSiteAndNote() {
        RecyclerView rv = bind();
        View first = row(rv, 0);
        assertEquals("Film", text(first, R.id.tvName));
        assertEquals("SiteA", text(first, R.id.tvSite));
        assertEquals("HD", text(first, R.id.tvNote));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvNote).getVisibility());
        assertTrue(first.findViewById(R.id.ivThumb).getTag() instanceof Request);

        View second = row(rv, 1);
        // An unknown source key leaves the site text empty.
        assertEquals("", text(second, R.id.tvSite));
        // An empty note hides the note view but keeps its space.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.tvNote).getVisibility());
        ImageView thumb = second.findViewById(R.id.ivThumb);
        // With no picture the thumbnail shows the placeholder.
        assertEquals(R.drawable.img_loading_placeholder, resId(thumb.getDrawable()));
    }

    @Test
    public void liteRowsShowOneLineWhenTheSettingIsZero() {
        // Set before bind, so the adapter picks the lite layout when it is built.
        Hawk.put("search_view", 0);
        RecyclerView rv = bind();
        // The lite layout has no site view.
        assertNull(row(rv, 0).findViewById(R.id.tvSite));
        // Site name, two spaces, then name, type and note, each after one space.
        assertEquals("SiteA  Film drama HD", text(row(rv, 0), R.id.tvName));
        // The second row's text is empty, though the video has a name.
        assertEquals("", text(row(rv, 1), R.id.tvName));
    }
}
