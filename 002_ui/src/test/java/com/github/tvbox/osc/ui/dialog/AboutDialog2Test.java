/*
 * Checks AboutDialog2's two forms: with no text it shows the fixed notice and a tappable link;
 * with a given text it shows that text and hides the link. Both forms keep the image gone.
 */
package com.github.tvbox.osc.ui.dialog;

import static com.github.tvbox.osc.ui.Ui.*;
import static org.junit.Assert.*;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.ji.le.zb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutDialog2Test {
    @Test
    public void showsTheLinkOrTheGivenText() {
        AboutDialog2 about = new AboutDialog2(activity());
        about.show();
        TextView link = about.findViewById(R.id.about_tv);
        assertEquals(View.GONE, about.findViewById(R.id.img_wx_qrcode).getVisibility());
        // The title is read through the decor view, since the text helper takes a parent view.
        assertTrue(text(about.getWindow().getDecorView(), R.id.about_title_tv).startsWith("本软件只提供聚合展示功能"));
        assertEquals(View.VISIBLE, link.getVisibility());
        // The link is a URLSpan inside the text; LinkMovementMethod makes it open when tapped.
        URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class);
        assertEquals("https://source.example/osc", spans[0].getURL());
        assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);

        AboutDialog2 given = new AboutDialog2(activity(), "Hello");
        given.show();
        assertEquals("Hello", text(given.getWindow().getDecorView(), R.id.about_title_tv));
        // The link view is invisible, not gone, so the layout keeps its space.
        assertEquals(View.INVISIBLE, given.findViewById(R.id.about_tv).getVisibility());
        assertEquals(View.GONE, given.findViewById(R.id.img_wx_qrcode).getVisibility());
    }
}
