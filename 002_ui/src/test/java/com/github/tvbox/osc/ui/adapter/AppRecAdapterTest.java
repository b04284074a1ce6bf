/*
 * Binds one app entry through AppRecAdapter in a Robolectric activity and checks the texts, the
 * icon load and the intent that the install button starts.
 */
package com.github.tvbox.osc.ui.adapter;

import static com.github.tvbox.osc.ui.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.ji.le.zb.R;
import com.uisupport.bean.RspAppList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRecAdapterTest {
    private final Activity act = activity();

    /**
     * Shows the given JSON list and returns the first row.
     */
    private View bind(String json) {
        RecyclerView rv = show(act, new AppRecAdapter(act), list(json, RspAppList.RecApp[].class));
        return row(rv, 0);
    }

    @Test
    public void showsTheAppAndInstallOpensItsUrl() {
        // Gson reads these unquoted keys and single-quoted strings because it parses leniently.
        View row = bind("[{name:'Box',brief:'A player',versionName:'1.2',size:'5M',downloadCount:300,"
                + "url:'https://apps.example/box.apk',iconUrl:''}]");
        assertEquals("Box", text(row, R.id.tvAppName));
        assertEquals("A player", text(row, R.id.tvBrief));
        // Version, size in brackets and install count are joined into one line.
        assertEquals("版本：1.2【5M】300次安装", text(row, R.id.tv_install_count));
        // A Glide request in the icon's tag shows the load has begun.
        assertTrue(row.findViewById(R.id.app_icon).getTag() instanceof Request);

        row.findViewById(R.id.install_btn).performClick();
        // The click starts an ACTION_VIEW intent whose data is the entry's url.
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://apps.example/box.apk", intent.getDataString());
    }

    @Test
    public void emptyUrlShowsThePlaceholderWithoutLoading() {
        // Only url is empty here, yet the icon shows the placeholder and no Glide request is made.
        ImageView icon = bind("[{name:'Box',url:'',iconUrl:'x'}]").findViewById(R.id.app_icon);
        assertNull(icon.getTag());
        assertEquals(R.drawable.img_loading_placeholder, resId(icon.getDrawable()));
    }
}
