package com.github.tvbox.osc.bean;

/** A source site: its key in the config and the name shown. */
public class SiteBean {
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
