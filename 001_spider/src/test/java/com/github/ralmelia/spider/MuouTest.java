/*
 * Drives the Muou plug-in the way a host app does. Each test starts a SiteServer on the shared
 * catalog, loads Muou by name, initializes it with the server's extend text, then compares the
 * JSON answers of its content methods with values from that catalog. Helpers flatten JSON arrays
 * into joined strings, so one assertEquals checks many fields and their order at once. Some tests
 * set JVM-wide sites.muou.* properties first, and teardown clears them so they do not carry over
 * to later tests.
 */
package com.github.ralmelia.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.sites.SiteServer;

import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Muou's jobs against its stand-in site (stubs' MuouSite) on the catalog stubs/catalog.json.
 */
@RunWith(RobolectricTestRunner.class)
public class MuouTest {
    /**
     * Assigned in setup and closed in teardown, so each test gets its own server. The muou helper
     * reads it for the extend text.
     */
    private SiteServer sites;

    @Before
    public void start() throws Exception {
        // The relative path resolves against the working directory, so the tests are run from the
        // module directory, one level below stubs.
        sites = SiteServer.start(Paths.get("../stubs/catalog.json"));
    }

    @After
    public void stop() {
        // Closing first releases the server even if clearing the properties below were to fail.
        sites.close();
        // System properties live for the whole JVM, so a property set by one test would otherwise
        // still be set for every later test.
        System.clearProperty("sites.muou.encrypted");
        System.clearProperty("sites.muou.hostFile");
    }

    /**
     * A Muou as the host app makes it.
     */
    private Spider muou() throws Exception {
        // Loading by class name with the no-argument constructor is how the host app creates
        // plug-ins. The constructor must be accessible, or newInstance throws.
        Spider spider = (Spider) Class.forName("com.github.ralmelia.spider.Muou").getDeclaredConstructor().newInstance();
        // The extend text comes from the running server, so this must run after setup has started
        // it.
        spider.init(RuntimeEnvironment.getApplication(), sites.extend("Muou"));
        return spider;
    }

    /**
     * The fields of each entry of the answer's array, "a b,a b".
     */
    private static String column(String answer, String array, String... fields) throws Exception {
        // Fails on a missing array; getString below also fails on a missing field, so an absent
        // field fails the test instead of reading as empty. Example:
        // [{"type_id":"10","type_name":"电影"},{"type_id":"11","type_name":"电视剧"}] with fields
        // type_id, type_name gives "10 电影,11 电视剧".
        JSONArray entries = new JSONObject(answer).getJSONArray(array);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            List<String> row = new ArrayList<>();
            for (String field : fields) row.add(entries.getJSONObject(i).getString(field));
            rows.add(String.join(" ", row));
        }
        return String.join(",", rows);
    }

    private static JSONObject detail(Spider muou, String id) throws Exception {
        // Asks for one id and returns the first entry of the answer's list, which is where that
        // id's fields are expected.
        return new JSONObject(muou.detailContent(Collections.singletonList(id))).getJSONArray("list").getJSONObject(0);
    }

    @Test
    public void homeGivesTheTypes() throws Exception {
        assertEquals("10 电影,11 电视剧,12 综艺,13 动漫,14 纪录片", column(muou().homeContent(true), "class", "type_id", "type_name"));
    }

    @Test
    public void homeVideoGivesTheListOfTheThirdHomeBlock() throws Exception {
        assertEquals("301 Kitchen Duel Weekly", column(muou().homeVideoContent(), "list", "vod_id", "vod_name", "vod_remarks"));
    }

    @Test
    public void categoryGivesThePageWithTheCodesFigures() throws Exception {
        JSONObject page = new JSONObject(muou().categoryContent("10", "1", false, new HashMap<>()));
        assertEquals("101 Harbor Lights HD,102 Night Train BD", column(page.toString(), "list", "vod_id", "vod_name", "vod_remarks"));
        // 2147483647 is Integer.MAX_VALUE, so the answer is expected to carry that as its total
        // rather than a count of titles. The limit is 18 even though the page holds two titles.
        assertEquals("1 1 18 2147483647", page.getInt("page") + " " + page.getInt("pagecount") + " " + page.getInt("limit") + " " + page.getInt("total"));
    }

    @Test
    public void detailGivesTheFieldsAndTheSourcesWithTheirEpisodes() throws Exception {
        JSONObject vod = detail(muou(), "201");
        // All six fields are joined into one string, so a single assertion shows every field that
        // differs.
        assertEquals("201 River Town 电视剧 2024 Wang Fang, Li Jun Ep 3", vod.getString("vod_id") + " " + vod.getString("vod_name") + " "
                + vod.getString("type_name") + " " + vod.getString("vod_year") + " " + vod.getString("vod_actor") + " " + vod.getString("vod_remarks"));
        String content = vod.getString("vod_content");
        // Checking only the ending, plus a greater length, allows text in front of the catalog's
        // description without fixing what it is.
        assertTrue(content.endsWith("Three families on one street.") && content.length() > "Three families on one street.".length());
        // Two source names joined by $$$, in the order their episode lists appear in vod_play_url.
        assertEquals("Muou HD$$$Direct", vod.getString("vod_play_from"));
        // each episode is name$address, then its source's code after the plug-in's own separator
        String media = "http://127\\.0\\.0\\.1:\\d+/media/201/";
        // The port is matched as \d+ because the test does not fix the server's port. The first
        // argument prints the whole play url when the match fails.
        assertTrue(vod.getString("vod_play_url"), vod.getString("vod_play_url").matches("Ep 1\\$201-1.muou#Ep 2\\$201-2.muou#Ep 3\\$201-3.muou\\$\\$\\$"
                + "Ep 1\\$" + media + "1\\.m3u8.m3u8#Ep 2\\$" + media + "2\\.m3u8.m3u8#Ep 3\\$" + media + "3\\.m3u8.m3u8"));
    }

    @Test
    public void playerGivesTheParsersAddressOrTheMediaAddress() throws Exception {
        Spider muou = muou();
        // Splitting on $$$ gives one string per source, in the same order as vod_play_from.
        String[] sources = detail(muou, "201").getString("vod_play_url").split("\\$\\$\\$");
        // Trace: sources[0] "Ep 1$201-1.muou#Ep 2$201-2.muou#Ep 3$201-3.muou" splits on # to "Ep
        // 2$201-2.muou", then on $ to "201-2.muou". The same steps take the second episode's
        // address from the direct source.
        String parsed = sources[0].split("#")[1].split("\\$")[1], direct = sources[1].split("#")[1].split("\\$")[1];
        // Keeps the address up to and including the first ".m3u8". indexOf gives the position of
        // the dot, and adding its five characters ends the cut just after "m3u8", as in
        // ".../media/201/2.m3u8".
        String media = direct.substring(0, direct.indexOf(".m3u8") + 5);
        // Compared as text, so the plug-in must write exactly this JSON: the url key, then parse
        // as the number 0.
        String answer = new JSONObject().put("url", media).put("parse", 0).toString();
        assertEquals(answer, muou.playerContent("Muou HD", parsed, new ArrayList<>()));
        // Both sources are expected to resolve episode 2 to the same media address.
        assertEquals(answer, muou.playerContent("Direct", direct, new ArrayList<>()));
        // a source the site does not list goes to the exchange's default parser
        assertEquals(answer, muou.playerContent("Other", parsed.replace("muou", "other"), new ArrayList<>()));
    }

    @Test
    public void searchGivesTheTitlesThatHoldTheKeyword() throws Exception {
        Spider muou = muou();
        assertEquals("102 Night Train BD", column(muou.searchContent("Night", false), "list", "vod_id", "vod_name", "vod_remarks"));
        // An empty result is expected as exactly this text, not an empty string.
        assertEquals("{\"list\":[]}", muou.searchContent("Nothing", false));
    }

    @Test
    public void sliceCutsStartCharactersFromTheFrontAndStopCharactersFromTheBack() throws Exception {
        // slice is private, so it is reached by reflection; the lookup fails if its parameter
        // types change.
        Method slice = Muou.class.getDeclaredMethod("slice", String.class, int.class, int.class);
        slice.setAccessible(true);
        Muou muou = new Muou();
        // Two characters off the front and two off the back of "abcdef" leave "cd".
        assertEquals("cd", slice.invoke(muou, "abcdef", 2, 2));
        // When the two cuts overlap, as with 2 + 2 characters on a three-character text, the
        // expected result is an empty string rather than an exception.
        assertEquals("", slice.invoke(muou, "abc", 2, 2));
    }

    @Test
    public void theFirstCallFetchesKeysAndEveryLaterCallLoadsNewOnes() throws Exception {
        // each exchange gives new keys, and the host comes from the file that the extend text names
        System.setProperty("sites.muou.encrypted", "true");
        System.setProperty("sites.muou.hostFile", "true");
        Spider muou = muou();
        String types = "10,11,12,13,14";
        assertEquals(types, column(muou.homeContent(true), "class", "type_id"));
        // The second call must give the same types as the first; a failure on the second exchange
        // would show here.
        assertEquals(types, column(muou.homeContent(true), "class", "type_id"));
    }

    @Test
    public void plainAndEncryptedAnswersGiveTheSame() throws Exception {
        // The plain answers are taken before the property is set, so the two runs differ only in
        // that property.
        List<String> plain = jobs(), encrypted;
        System.setProperty("sites.muou.encrypted", "true");
        encrypted = jobs();
        assertEquals(plain, encrypted);
        // Without this, two runs that both gave empty answers would still compare equal.
        assertFalse(plain.contains("") || plain.contains(null));
    }

    private List<String> jobs() throws Exception {
        // A fresh plug-in per run, so nothing from the plain run's init is reused by the encrypted
        // run.
        Spider muou = muou();
        String home = muou.homeContent(true), homeVideo = muou.homeVideoContent(), category = muou.categoryContent("11", "1", false, new HashMap<>());
        String detail = muou.detailContent(Collections.singletonList("201"));
        // Trace: "Ep 1$201-1.muou#..." splits on # to "Ep 1$201-1.muou", then on $ to
        // "201-1.muou", the first episode's address.
        String episode = new JSONObject(detail).getJSONArray("list").getJSONObject(0).getString("vod_play_url").split("#")[0].split("\\$")[1];
        return Arrays.asList(home, homeVideo, category, detail, muou.playerContent("Muou HD", episode, new ArrayList<>()), muou.searchContent("Night", false));
    }
}
