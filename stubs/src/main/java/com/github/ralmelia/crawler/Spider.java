package com.github.ralmelia.crawler;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the host video app's plug-in base class. The host app loads a plug-in, calls
 * init, then asks it for the home page, a category's page, a title's detail, an episode's
 * address and a search; every answer is JSON text, or "" when the plug-in has none.
 */
public abstract class Spider {
    protected Context context;

    public void init(Context context) {
        this.context = context;
    }

    public void init(Context context, String extend) {
        init(context);
    }

    public String homeContent(boolean filter) {
        return "";
    }

    public String homeVideoContent() {
        return "";
    }

    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        return "";
    }

    public String detailContent(List<String> ids) {
        return "";
    }

    public String playerContent(String flag, String id, List<String> vipFlags) {
        return "";
    }

    public String searchContent(String key, boolean quick) {
        return "";
    }
}
