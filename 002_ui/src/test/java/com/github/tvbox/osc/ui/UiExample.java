/*
 * Runs the app's adapters and dialogs on one screen and prints their view trees. The order
 * matters: the sites go into ApiConfig before any search row is bound, the search_view setting
 * changes between the two search adapters, and a dialog's button is clicked only after it is
 * shown. show, rows, dialog and print all read the shared act field.
 */
package com.github.tvbox.osc.ui;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.api.ApiConfig;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.ui.adapter.AppRecAdapter;
import com.github.tvbox.osc.ui.adapter.GoodstemAdapter;
import com.github.tvbox.osc.ui.adapter.SearchResultAdapter;
import com.github.tvbox.osc.ui.adapter.SearchSortAdapter;
import com.github.tvbox.osc.ui.dialog.AboutDialog2;
import com.github.tvbox.osc.ui.dialog.ActiveDialog;
import com.google.gson.Gson;
import com.ji.le.zb.R;
import com.orhanobut.hawk.Hawk;
import com.uisupport.bean.Goods;
import com.uisupport.bean.RspAppList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The app's part, under Robolectric: one screen with a list shows each adapter with the items of
 * UiExample.json, selects a goods row and clicks a site key, then opens each dialog. It prints
 * what every row and dialog shows.
 */
@RunWith(RobolectricTestRunner.class)
public class UiExample {
    /** The data file. */
    static class Data {
        /**
         * Filled by Gson from the keys of the same names in the JSON file.
         */
        List<SiteBean> sites;
        List<RspAppList.RecApp> apps;
        List<Goods> goods;
        List<Movie.Video> videos;
    }

    /** The screen: a single vertical list. */
    public static class ListActivity extends Activity {
        RecyclerView list;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // One RecyclerView, reused for each adapter in turn by show.
            list = new RecyclerView(this);
            list.setItemAnimator(null);
            list.setLayoutManager(new LinearLayoutManager(this));
            setContentView(list);
        }
    }

    /**
     * Set in run before any helper is called; every helper reads its list or resources.
     */
    private ListActivity act;

    @Test
    public void run() throws Exception {
        // The JSON resource is looked up beside this class in its package.
        Data data = new Gson().fromJson(new InputStreamReader(
                UiExample.class.getResourceAsStream("UiExample.json"), StandardCharsets.UTF_8), Data.class);
        // The search result rows look up site names here, so this comes before they are bound.
        ApiConfig.getInstance().setSites(data.sites);
        act = Robolectric.buildActivity(ListActivity.class).setup().get();

        show("AppRecAdapter", new AppRecAdapter(act), data.apps);

        GoodstemAdapter goods = new GoodstemAdapter();
        show("GoodstemAdapter", goods, data.goods);
        // The index is counted from 0, so 1 selects the second row, as the title says.
        goods.setSelectedChannelIndex(1);
        rows("GoodstemAdapter after selecting row 2");

        show("SearchResultAdapter, search_view 1 (full rows)", new SearchResultAdapter(), data.videos);
        // Set before the second adapter is made, so that only it shows the lite rows.
        Hawk.put("search_view", 0);
        show("SearchResultAdapter, search_view 0 (lite rows)", new SearchResultAdapter(), data.videos);

        SearchSortAdapter sort = new SearchSortAdapter();
        show("SearchSortAdapter", sort, data.sites);
        // What the app does when a site key is clicked.
        sort.setClickKey(data.sites.get(1).getKey());
        // setClickKey alone does not rebind rows; this makes them redraw with the new highlight.
        sort.notifyDataSetChanged();
        rows("SearchSortAdapter after clicking " + data.sites.get(1).getKey());

        dialog("AboutDialog2(context)", new AboutDialog2(act));
        dialog("AboutDialog2(context, content)", new AboutDialog2(act, "Thanks for watching."));

        ActiveDialog active = new ActiveDialog(act);
        dialog("ActiveDialog", active);
        active.findViewById(R.id.ok_btn).performClick();
        // With both fields empty, the toast comes straight from the click.
        System.out.println("OK with empty fields -> toast: " + ShadowToast.getTextOfLatestToast());
        ((EditText) active.findViewById(R.id.input_name)).setText("viewer");
        ((EditText) active.findViewById(R.id.input_password)).setText("letmein");
        // Cleared so that the loop below waits for the toast of the next click, not this one.
        ShadowToast.reset();
        active.findViewById(R.id.ok_btn).performClick();
        // That answer comes later, so this sleeps and drains the main looper until a toast
        // appears, for at most 500 rounds of 10 ms, about five seconds.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        System.out.println("OK with viewer/letmein -> toast: " + ShadowToast.getTextOfLatestToast()
                + "; dialog showing: " + active.isShowing() + "; activated flag saved: "
                + PreferenceManager.getDefaultSharedPreferences(act).contains("pre_key_actived"));
    }

    private <T> void show(String title, BaseQuickAdapter<T, ?> adapter, List<T> items) {
        // Setting a new adapter replaces the rows of the previous one on the same list.
        act.list.setAdapter(adapter);
        adapter.setNewData(items);
        rows(title);
    }

    private void rows(String title) {
        // Runs the pending layout, so the children below are the newly bound rows.
        shadowOf(getMainLooper()).idle();
        System.out.println("\n== " + title);
        // Only rows that have been laid out are children, so items beyond the screen are not
        // printed.
        for (int i = 0; i < act.list.getChildCount(); i++) {
            System.out.println("row " + (i + 1) + ":");
            print(act.list.getChildAt(i), "  ");
        }
    }

    private void dialog(String title, Dialog dialog) {
        dialog.show();
        shadowOf(getMainLooper()).idle();
        System.out.println("\n== " + title);
        // The first child of the content frame is the root of the dialog's own layout.
        print(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0), "  ");
    }

    private void print(View v, String indent) {
        StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) s.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
        // Every visibility other than visible or gone is printed as invisible.
        s.append(v.getVisibility() == View.VISIBLE ? " visible" : v.getVisibility() == View.GONE ? " gone" : " invisible");
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            s.append(" text \"").append(t.getText()).append('"')
                    .append(String.format(" colour #%08X", t.getCurrentTextColor()));
            if (t.getHint() != null) s.append(" hint \"").append(t.getHint()).append('"');
        }
        if (v.getBackground() != null) s.append(" background ").append(name(v.getBackground()));
        if (v instanceof ImageView) {
            s.append(" image ").append(name(((ImageView) v).getDrawable()));
            // The adapters' image rows store a Glide request in the tag once a load has begun.
            if (v.getTag() instanceof Request) s.append(" (Glide request)");
        }
        System.out.println(s);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    /**
     * Names a drawable by the resource it came from, else by its colour in hex, else by its class.
     */
    private String name(Drawable d) {
        if (d == null) return "none";
        int id = shadowOf(d).getCreatedFromResId();
        if (id > 0) return act.getResources().getResourceName(id);
        if (d instanceof ColorDrawable) return String.format("#%08X", ((ColorDrawable) d).getColor());
        return d.getClass().getSimpleName();
    }
}
