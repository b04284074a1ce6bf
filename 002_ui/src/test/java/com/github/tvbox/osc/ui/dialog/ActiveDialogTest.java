/*
 * Checks ActiveDialog's buttons: OK with an empty field toasts at once, OK with a filled form
 * toasts a refusal later, and cancel closes the dialog and every open activity.
 */
package com.github.tvbox.osc.ui.dialog;

import static com.github.tvbox.osc.ui.Ui.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.ji.le.zb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActiveDialogTest {
    private final Activity act = activity();
    private final ActiveDialog dialog = new ActiveDialog(act);

    /**
     * Shows the dialog first; the views are read after show, then OK is clicked.
     */
    private void fill(String name, String pwd) {
        dialog.show();
        ((EditText) dialog.findViewById(R.id.input_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.input_password)).setText(pwd);
        dialog.findViewById(R.id.ok_btn).performClick();
    }

    @Test
    public void emptyFieldsShowTheToast() {
        // One empty field is enough for this toast.
        fill("user", "");
        assertEquals("账号密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFilledFormIsRefusedAndSavesNoFlag() throws InterruptedException {
        fill("user", "secret");
        // The refusal comes later, so this polls the main looper for up to 500 rounds of 10 ms.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused form leaves the dialog open and saves no activated flag.
        assertTrue(dialog.isShowing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(act).contains("pre_key_actived"));
    }

    @Test
    public void cancelDismissesAndClosesEveryActivity() {
        // A second activity, not tied to the dialog, shows that cancel closes more than the
        // dialog's own.
        Activity other = activity();
        dialog.show();
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(act.isFinishing());
        assertTrue(other.isFinishing());
    }
}
