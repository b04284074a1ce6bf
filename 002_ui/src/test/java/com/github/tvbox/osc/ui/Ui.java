/*
 * Shared helpers for the adapter tests: show attaches an adapter to a RecyclerView in a
 * Robolectric activity, loads items and drains the main looper so that row and text can read the
 * bound views.
 */
package com.github.tvbox.osc.ui;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** Test helpers: beans from JSON, an adapter shown in a RecyclerView, its rows. */
public class Ui {
    public static <T> List<T> list(String json, Class<T[]> type) {
        // Gson fills an array that Arrays.asList wraps in a fixed-size list.
        return Arrays.asList(new Gson().fromJson(json, type));
    }

    public static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static <T> RecyclerView show(Activity act, BaseQuickAdapter<T, ?> adapter, List<T> items) {
        RecyclerView rv = new RecyclerView(act);
        // No item animator, so changes appear as soon as the looper is drained.
        rv.setItemAnimator(null);
        rv.setLayoutManager(new LinearLayoutManager(act));
        rv.setAdapter(adapter);
        act.setContentView(rv);
        adapter.setNewData(items);
        // The layout pass is queued on the main looper; without draining it no rows exist yet.
        idle();
        return rv;
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    public static View row(RecyclerView rv, int position) {
        // Throws a NullPointerException when that position has not been laid out.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static int resId(android.graphics.drawable.Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }
}
