package com.github.tvbox.osc.bean;

public class Movie {
    /** One video of a search result; sourceKey is the key of the site it came from. */
    public static class Video {
        public String sourceKey;
        public String name;
        public String type;
        public String note;
        public String pic;
    }
}
