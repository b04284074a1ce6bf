/*
 * Runs one plug-in once through the host app's order of calls and prints each answer: home, home
 * video when the plug-in declares it, the first category's first page, the first listed title's
 * detail, that title's first episode, then a search. Each step takes the first id from the step
 * before, and falls back to an empty string when an earlier answer is empty or lacks the expected
 * array, so later calls still run and print. There are no assertions; the test fails only if a
 * call throws.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.sites.SiteServer;

import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the host app's part for one plug-in against the stand-in sites:
 * mvn -q -pl 001_spider -am install -Dtest=PluginExample -Dplugin=Slys -Dcatalog=stubs/catalog.json -Dkeyword=...
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {

    @Test
    public void run() throws Exception {
        // Each setting comes from a -D option given to Maven and has a default, so the test also
        // runs with none given.
        String plugin = System.getProperty("plugin", "Slys");
        String catalog = System.getProperty("catalog", "../stubs/catalog.json");
        // The try block closes the server when the calls finish or throw.
        try (SiteServer sites = SiteServer.start(Paths.get(catalog))) {
            Spider spider = (Spider) Class.forName("com.github.ralmelia.spider." + plugin).getDeclaredConstructor().newInstance();
            spider.init(RuntimeEnvironment.getApplication(), sites.extend(plugin));
            String home = print("homeContent", spider.homeContent(true));
            // getDeclaredMethods lists only methods declared in the plug-in's own class, so an
            // inherited homeVideoContent is not called.
            for (java.lang.reflect.Method method : spider.getClass().getDeclaredMethods())
                if (method.getName().equals("homeVideoContent")) print("homeVideoContent", spider.homeVideoContent());
            // optJSONArray gives null when "class" is absent, and the next line treats that like
            // an empty array.
            JSONArray classes = home.isEmpty() ? new JSONArray() : new JSONObject(home).optJSONArray("class");
            String tid = classes == null || classes.length() == 0 ? "" : classes.getJSONObject(0).optString("type_id");
            String category = print("categoryContent " + tid, spider.categoryContent(tid, "1", false, new HashMap<>()));
            JSONArray list = category.isEmpty() ? new JSONArray() : new JSONObject(category).optJSONArray("list");
            String id = list == null || list.length() == 0 ? "" : list.getJSONObject(0).optString("vod_id");
            String detail = print("detailContent " + id, spider.detailContent(Collections.singletonList(id)));
            JSONArray vods = detail.isEmpty() ? new JSONArray() : new JSONObject(detail).optJSONArray("list");
            JSONObject vod = vods == null || vods.length() == 0 ? new JSONObject() : vods.getJSONObject(0);
            // Takes the first source name. An empty vod_play_from splits to [""], so the flag is
            // "".
            String flag = vod.optString("vod_play_from").split("\\$\\$\\$")[0];
            // Takes the first episode of the first source and splits it on $. "Ep 1$addr" gives
            // ["Ep 1", "addr"], and the last element is used, so an entry without $ is passed
            // whole.
            String[] episode = vod.optString("vod_play_url").split("\\$\\$\\$")[0].split("#")[0].split("\\$");
            print("playerContent " + flag, spider.playerContent(flag, episode[episode.length - 1], new java.util.ArrayList<>()));
            print("searchContent", spider.searchContent(System.getProperty("keyword", ""), false));
        }
    }

    /**
     * Returns the answer unchanged, so a call's output can be printed and used by the next step in
     * one expression.
     */
    private static String print(String call, String answer) {
        System.out.println(call + ": " + answer);
        return answer;
    }
}
