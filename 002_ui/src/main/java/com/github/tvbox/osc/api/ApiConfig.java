package com.github.tvbox.osc.api;

import com.github.tvbox.osc.bean.SiteBean;

import java.util.LinkedHashMap;
import java.util.List;

/** The loaded source config: the sites, found by key. */
public class ApiConfig {
    private static final ApiConfig instance = new ApiConfig();
    private final LinkedHashMap<String, SiteBean> sites = new LinkedHashMap<>();

    public static ApiConfig getInstance() {
        return instance;
    }

    /** Replaces the known sites with those of a loaded config. */
    public void setSites(List<SiteBean> list) {
        sites.clear();
        for (SiteBean site : list) sites.put(site.getKey(), site);
    }

    /** The site with this key, or null. */
    public SiteBean getSiteBean(String key) {
        return sites.get(key);
    }
}
