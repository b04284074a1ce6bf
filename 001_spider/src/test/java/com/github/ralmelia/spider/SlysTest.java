/*
 * Tests the Slys plug-in against a SiteServer started inside each test, either on the shared
 * catalog or on a generated catalog of 30 titles. The start helper decodes the extend text into
 * the base address, so expected addresses can be written as base plus a path, then keeps the
 * initialized plug-in in a field. Each test must call start before it uses slys or base, and
 * teardown closes the server afterwards.
 */
package com.github.ralmelia.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.sites.SiteServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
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

@RunWith(RobolectricTestRunner.class)
public class SlysTest {
    /**
     * All three fields are set by start.
     */
    private SiteServer sites;
    private Spider slys;
    private String base;

    private void start(Path catalog) throws Exception {
        sites = SiteServer.start(catalog);
        // The extend text is the Base64 of the base address. Decoding it as UTF-8 gives the prefix
        // the plug-in is expected to put on pictures and media.
        base = new String(Base64.getDecoder().decode(sites.extend("Slys")), StandardCharsets.UTF_8);
        slys = (Spider) Class.forName("com.github.ralmelia.spider.Slys").getDeclaredConstructor().newInstance();
        // Passes the same extend text that was decoded above, so base and the plug-in's address
        // agree.
        slys.init(RuntimeEnvironment.getApplication(), sites.extend("Slys"));
    }

    private void start() throws Exception {
        start(Paths.get("../stubs/catalog.json"));
    }

    @After
    public void stop() {
        // Every test calls start, so sites is set by the time this runs.
        sites.close();
    }

    private static JSONArray list(String answer) throws Exception {
        return new JSONObject(answer).getJSONArray("list");
    }

    @Test
    public void homeKeepsItsFourCategoriesAndTheHotListWithPicturesUnderTheBase() throws Exception {
        start();
        JSONObject home = new JSONObject(slys.homeContent(false));
        JSONArray classes = home.getJSONArray("class");
        // Four categories are kept, from 10 first to 13 last.
        assertEquals(4, classes.length());
        assertEquals("10", classes.getJSONObject(0).getString("type_id"));
        assertEquals("13", classes.getJSONObject(3).getString("type_id"));
        JSONObject first = home.getJSONArray("list").getJSONObject(0);
        assertEquals("101", first.getString("vod_id"));
        // Unlike Nmvod, the picture is expected as an absolute address under the base.
        assertEquals(base + "/pic/101.jpg", first.getString("vod_pic"));
    }

    @Test
    public void categoryListsThePageWithItsFigures() throws Exception {
        start();
        JSONObject page = new JSONObject(slys.categoryContent("10", "1", false, new HashMap<>()));
        assertEquals(1, page.getInt("page"));
        assertEquals(1, page.getInt("pagecount"));
        // The limit is 24 while the category holds two titles, and the total is 2.
        assertEquals(24, page.getInt("limit"));
        assertEquals(2, page.getInt("total"));
        assertEquals("Night Train", page.getJSONArray("list").getJSONObject(1).getString("vod_name"));
        assertEquals(base + "/pic/102.jpg", page.getJSONArray("list").getJSONObject(1).getString("vod_pic"));
    }

    @Test
    public void pagingFiguresComeFromThePagerAndThePageCount() throws Exception {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < 30; i++)
            titles.append(i == 0 ? "" : ",").append("{\"id\":\"").append(500 + i).append("\",\"name\":\"T").append(i).append("\",\"category\":\"10\"}");
        Path catalog = Files.createTempFile("catalog", ".json");
        Files.write(catalog, ("{\"categories\":[{\"id\":\"10\",\"name\":\"x\"}],\"titles\":[" + titles + "]}").getBytes(StandardCharsets.UTF_8));
        start(catalog);
        JSONObject first = new JSONObject(slys.categoryContent("10", "1", false, new HashMap<>()));
        assertEquals(1, first.getInt("page"));
        // 30 titles at 24 a page make two pages.
        assertEquals(2, first.getInt("pagecount"));
        // The total is worked out as 2 pages × 24 = 48, not the 30 titles.
        assertEquals(48, first.getInt("total"));
        assertEquals(24, first.getJSONArray("list").length());
        // past the last page the site finds nothing: no titles, the pager's figures still given
        JSONObject past = new JSONObject(slys.categoryContent("10", "3", false, new HashMap<>()));
        // The requested page number is kept even past the last page.
        assertEquals(3, past.getInt("page"));
        assertEquals(0, past.getJSONArray("list").length());
    }

    @Test
    public void detailGivesTheFieldsAndEveryEpisodeButTheFirstPlayMatch() throws Exception {
        start();
        JSONObject vod = list(slys.detailContent(Collections.singletonList("201"))).getJSONObject(0);
        assertEquals("River Town", vod.getString("vod_name"));
        assertEquals(base + "/pic/201.jpg", vod.getString("vod_pic"));
        // The remark field is vod_remark, as in Nmvod.
        assertEquals("Ep 3", vod.getString("vod_remark"));
        // Only the ending is checked, so text in front of the year does not fail the test.
        assertTrue(vod.getString("vod_year").endsWith("2024"));
        assertTrue(vod.getString("vod_content").endsWith("Three families on one street."));
        // Episodes are named by their number and given absolute media addresses under the base,
        // joined by #.
        assertEquals("1$" + base + "/media/201/1.m3u8#2$" + base + "/media/201/2.m3u8#3$" + base + "/media/201/3.m3u8",
                vod.getString("vod_play_url"));
    }

    @Test
    public void playerGivesTheEpisodeAddressItself() throws Exception {
        start();
        // An empty flag and an empty list are enough; the address comes back unchanged and with
        // parse 0.
        JSONObject player = new JSONObject(slys.playerContent("", base + "/media/101/1.m3u8", Collections.emptyList()));
        assertEquals(0, player.getInt("parse"));
        assertEquals(base + "/media/101/1.m3u8", player.getString("url"));
    }

    @Test
    public void searchKeepsOnlyTitlesWhoseLinkHoldsTheKeyword() throws Exception {
        start();
        JSONArray found = list(slys.searchContent("Night", false));
        assertEquals(1, found.length());
        assertEquals("102", found.getJSONObject(0).getString("vod_id"));
        // the site matches in any case; the plug-in keeps exact matches only
        assertEquals(0, list(slys.searchContent("night", false)).length());
        // A keyword found nowhere gives an empty list rather than an error.
        assertEquals(0, list(slys.searchContent("zzz", false)).length());
    }
}
