// Stand-in for NullUtil of the maker's support kit com.lcstudio.commonsurport: only the members the app calls.
package com.lcstudio.commonsurport.util;

public class NullUtil {
    /** True for null or "". */
    public static boolean isNull(String s) {
        return s == null || s.isEmpty();
    }
}
