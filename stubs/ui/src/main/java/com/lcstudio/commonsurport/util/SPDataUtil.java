// Stand-in for SPDataUtil of the maker's support kit com.lcstudio.commonsurport: only the members the app calls.
package com.lcstudio.commonsurport.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Values kept in the app's default shared preferences. */
public class SPDataUtil {
    private final SharedPreferences mPrefs;

    public SPDataUtil(Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void saveBooleanValue(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }
}
