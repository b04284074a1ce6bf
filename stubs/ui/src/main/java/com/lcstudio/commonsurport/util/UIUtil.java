// Stand-in for UIUtil of the maker's support kit com.lcstudio.commonsurport: only the members the app calls.
package com.lcstudio.commonsurport.util;

import android.content.Context;
import android.widget.Toast;

public class UIUtil {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
