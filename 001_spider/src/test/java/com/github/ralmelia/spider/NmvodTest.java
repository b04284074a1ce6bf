/*
 * Tests the Nmvod plug-in against a local SiteServer, started either on the shared catalog or on a
 * generated one with 61 titles in one category so that paging and a title without episodes can be
 * reached. The start helper creates the plug-in by name and initializes it with the server's
 * extend text, like the host app, and keeps the server for teardown. The fields and vod helpers
 * reduce JSON answers to short strings or to the single detail entry.
 */
package com.github.ralmelia.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.sites.SiteServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Nmvod against its stand-in site, joined as the host app does (see PluginExample). The site's
 * fixed address reaches the stand-in through the settings in 001_spider/pom.xml.
 */
@RunWith(RobolectricTestRunner.class)
public class NmvodTest {
    /**
     * Stays null until start runs; teardown checks for that.
     */
    private SiteServer sites;

    private Spider start(Path catalog) throws Exception {
        // Assigned before the plug-in is created, so teardown can close the server even if loading
        // or init then throws.
        sites = SiteServer.start(catalog);
        Spider spider = (Spider) Class.forName("com.github.ralmelia.spider.Nmvod").getDeclaredConstructor().newInstance();
        spider.init(RuntimeEnvironment.getApplication(), sites.extend("Nmvod"));
        return spider;
    }

    private Spider sample() throws Exception {
        return start(Paths.get("../stubs/catalog.json"));
    }

    /**
     * 61 titles in one category, so three pages of 30; only the first has an episode.
     */
    private Spider manyTitles() throws Exception {
        // At 30 titles a page, 61 titles fill pages of 30, 30 and 1.
        JSONArray titles = new JSONArray();
        for (int i = 0; i < 61; i++)
            titles.put(new JSONObject().put("id", String.valueOf(500 + i)).put("name", "T" + i).put("category", "10")
                    .put("episodes", new JSONArray(i == 0 ? "[{\"name\": \"Film\", \"url\": \"/media/500/1.m3u8\"}]" : "[]")));
        Path file = Files.createTempFile("catalog", ".json");
        // The file lasts until the JVM exits, and the server may read it at any point in the test.
        file.toFile().deleteOnExit();
        JSONArray categories = new JSONArray().put(new JSONObject().put("id", "10").put("name", "电影"));
        // Written with the same "categories" and "titles" keys as the shared catalog, with a
        // single category, 10.
        Files.writeString(file, new JSONObject().put("categories", categories).put("titles", titles).toString());
        return start(file);
    }

    @After
    public void stop() {
        // If SiteServer.start threw, sites is still null, and calling close would raise a
        // NullPointerException over the real failure.
        if (sites != null) sites.close();
    }

    private static String fields(JSONArray list, String... keys) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.length(); i++)
            for (String key : keys) text.append(list.getJSONObject(i).optString(key)).append(key.equals(keys[keys.length - 1]) ? ";" : ",");
        return text.toString();
    }

    private static JSONObject vod(String detail) throws Exception {
        return new JSONObject(detail).getJSONArray("list").getJSONObject(0);
    }

    @Test
    public void homeKeepsTheMenusKnownCategoriesAndListsEachBlocksFirstTitle() throws Exception {
        JSONObject home = new JSONObject(sample().homeContent(false));
        // Only 10, 12 and 13 are expected, although Muou lists 11 and 14 as well on the same
        // catalog.
        assertEquals("10,电影;12,综艺;13,动漫;", fields(home.getJSONArray("class"), "type_id", "type_name"));
        // Pictures are expected as the site's relative paths, not joined to the base address.
        assertEquals("101,Harbor Lights,/pic/101.jpg;201,River Town,/pic/201.jpg;301,Kitchen Duel,/pic/301.jpg;",
                fields(home.getJSONArray("list"), "vod_id", "vod_name", "vod_pic"));
    }

    @Test
    public void categoryGivesThePageAndNothingPastTheLast() throws Exception {
        Spider nmvod = sample();
        JSONObject page = new JSONObject(nmvod.categoryContent("10", "1", false, new HashMap<>()));
        assertEquals("101,Harbor Lights,HD;102,Night Train,BD;", fields(page.getJSONArray("list"), "vod_id", "vod_name", "vod_remarks"));
        // The limit is 30 while the page holds two titles, and the total is 2.
        assertEquals("1 1 30 2", page.getInt("page") + " " + page.getInt("pagecount") + " " + page.getInt("limit") + " " + page.getInt("total"));
        JSONObject past = new JSONObject(nmvod.categoryContent("10", "2", false, new HashMap<>()));
        // Past the last page, the page comes back as -1, the page count stays 1, and the list and
        // total are empty.
        assertEquals("-1 1 0 0", past.getInt("page") + " " + past.getInt("pagecount") + " " + past.getInt("total") + " " + past.getJSONArray("list").length());
    }

    @Test
    public void detailReadsTheDetailPageAndThePlayList() throws Exception {
        JSONObject vod = vod(sample().detailContent(Collections.singletonList("201")));
        // The remark field here is vod_remark, not vod_remarks, and the actors are joined by a
        // space.
        assertEquals("201,River Town,/pic/201.jpg,He Ping,Wang Fang Li Jun,Ep 3,2024;",
                fields(new JSONArray().put(vod), "vod_id", "vod_name", "vod_pic", "vod_director", "vod_actor", "vod_remark", "vod_year"));
        String content = vod.getString("vod_content");
        assertTrue(content.endsWith("Three families on one street.") && content.length() > "Three families on one street.".length());
        assertFalse(vod.getString("vod_play_from").isEmpty());
        // Three episodes, each followed by a non-blank address; the addresses themselves are left
        // open.
        assertTrue(vod.getString("vod_play_url").matches("Ep 1\\$\\S+#Ep 2\\$\\S+#Ep 3\\$\\S+"));
    }

    @Test
    public void playerGivesTheAddressThatThePlayPageHolds() throws Exception {
        Spider nmvod = sample();
        JSONObject vod = vod(nmvod.detailContent(Collections.singletonList("201")));
        // The address of the second episode, "Ep 2".
        String episode = vod.getString("vod_play_url").split("#")[1].split("\\$")[1];
        JSONObject player = new JSONObject(nmvod.playerContent(vod.getString("vod_play_from"), episode, new ArrayList<>()));
        // The extend text is the Base64 of the site's base address, so decoding it gives the
        // prefix for the expected media url.
        String base = new String(Base64.getDecoder().decode(sites.extend("Nmvod")), StandardCharsets.UTF_8);
        assertEquals(base + "/media/201/2.m3u8", player.getString("url"));
        assertEquals(0, player.getInt("parse"));
    }

    @Test
    public void searchGivesTheRowsOfTheSitesAnswer() throws Exception {
        Spider nmvod = sample();
        // Search rows carry no remark, so the last slot is empty and the entry ends ",;".
        assertEquals("102,Night Train,/pic/102.jpg,;", fields(new JSONObject(nmvod.searchContent("Night", false)).getJSONArray("list"),
                "vod_id", "vod_name", "vod_pic", "vod_remarks"));
        assertEquals("{\"list\":[]}", nmvod.searchContent("Nothing", false));
    }

    @Test
    public void pagerGivesTheCurrentAndTheLastPage() throws Exception {
        JSONObject page = new JSONObject(manyTitles().categoryContent("10", "2", false, new HashMap<>()));
        // Page 2 of 61 titles at 30 a page, so three pages in all.
        assertEquals("2 3", page.getInt("page") + " " + page.getInt("pagecount"));
    }

    @Test
    public void totalIsThePageCountTimesThirty() throws Exception {
        JSONObject page = new JSONObject(manyTitles().categoryContent("10", "3", false, new HashMap<>()));
        // The total is worked out as 3 pages × 30 = 90, not the 61 titles, while page 3 holds the
        // one title left after 60.
        assertEquals("90 1", page.getInt("total") + " " + page.getJSONArray("list").length());
    }

    @Test
    public void detailIsDroppedWhenThePlayBlockHasNoList() throws Exception {
        Spider nmvod = manyTitles();
        // Title 500 has an episode, so its detail is given.
        assertFalse(nmvod.detailContent(Collections.singletonList("500")).isEmpty());
        // Title 501 has an empty episode list, and the whole answer is then an empty string, not
        // JSON.
        assertEquals("", nmvod.detailContent(Collections.singletonList("501")));
    }
}
