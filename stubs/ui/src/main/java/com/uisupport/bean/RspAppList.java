// Stand-in for RspAppList of the maker's support kit com.uisupport: only the members the app calls.
package com.uisupport.bean;

/** The recommended-apps answer; RecApp is one app in it. */
public class RspAppList {
    public static class RecApp {
        public String name;
        public String brief;
        public String versionName;
        public String size;
        public int downloadCount;
        public String url;
        public String iconUrl;
    }
}
