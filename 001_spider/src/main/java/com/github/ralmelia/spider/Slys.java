/*
 * Scrapes one video site and answers the host crawler's home, category, search, detail and player
 * requests as JSON strings. init decodes the site root from the extend argument into a static
 * baseUrl, and every later request is built on it. Most literal strings, such as URL paths, CSS
 * selectors, attribute names, regexes, JSON keys and the request header, are decoded at the point
 * of use from slices of one shared short array. Pages come from HttpClient.get with buildHeaders
 * and are parsed by HtmlParser into HtmlNode trees. Regexes compiled in the constructor pull ids
 * and page numbers out of attributes. Each public method logs any exception and returns an empty
 * string.
 */
package com.github.ralmelia.spider;

import android.content.Context;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.parser.ShortArrayDecoderI;
import com.github.ralmelia.parser.ShortArrayDecoderB;
import com.github.ralmelia.parser.ShortArrayDecoderC;
import com.github.ralmelia.parser.ShortArrayDecoderD;
import com.github.ralmelia.parser.ShortArrayDecoderE;
import com.github.ralmelia.parser.ShortArrayDecoderF;
import com.github.ralmelia.spider.merge.HtmlNode;
import com.github.ralmelia.spider.merge.HttpClient;
import com.github.ralmelia.spider.merge.CodecUtil;
import com.github.ralmelia.spider.merge.ShortArrayDecoderO;
import com.github.ralmelia.spider.merge.ShortArrayDecoderP;
import com.github.ralmelia.spider.merge.ShortArrayDecoderQ;
import com.github.ralmelia.spider.merge.ShortArrayDecoderR;
import com.github.ralmelia.spider.merge.ShortArrayDecoderS;
import com.github.ralmelia.spider.merge.HtmlParser;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class Slys extends Spider {
    /**
     * Each decode call reads one slice of this array, given an offset, a length and a third
     * integer key. The slices lie end to end, so each offset is the previous offset plus its
     * length: 0+23=23, 23+24=47, 47+23=70, 70+43=113. Inserting or removing values shifts every
     * later offset in the class.
     */
    private static final short[] encodedShorts = {940, 937, 947, 948, 1006, 929, 947, 944, 924, 1023, 899, 940, 929, 947, 947, 937, 932, 1021, 1000, 924, 932, 1003, 1001, 1242, 1240, 1217, 1246, 1234, 1177, 1238, 1220, 1223, 1259, 1160, 1268, 1243, 1238, 1220, 1220, 1246, 1235, 1162, 1183, 1259, 1235, 1180, 1182, 1077, 1132, 1141, 1150, 1079, 1130, 1142, 1147, 1123, 1079, 1139, 1150, 1079, 1074, 1094, 1097, 1073, 1075, 1076, 1138, 1134, 1143, 1142, 1787, 1758, 1732, 1731, 1689, 1750, 1732, 1735, 1771, 1672, 1748, 1755, 1750, 1732, 1732, 1758, 1747, 1674, 1670, 1671, 1681, 1732, 1746, 1750, 1733, 1748, 1759, 1728, 1752, 1733, 1747, 1674, 1681, 1735, 1750, 1744, 1746, 1674, 1695, 1771, 1747, 1692, 1694, 1215, 1208, 1227, 1185, 1213, 1193, 1229, 1211, 1209, -25371, 2583, 2619, 2617, 2570, 2614, 2619, 2595, 2623, 2600, 2585, 2613, 2612, 2620, 2611, 2621, 2676, 2602, 2614, 2619, 2595, 2623, 2600, 2565, 2614, 2611, 2601, 2606, 2663, 2674, 2566, 2593, 2676, 2672, 2566, 2599, 2675, 2566, 2678, 2583, 2619, 2617, 2570, 2614, 2619, 2595, 2623, 2600, 2585, 2613, 2612, 2620, 2611, 2621, 2676, 2622, 2613, 2605, 2612, 2623, 2600, 2565, 2614, 2611, 2601, 2606, 2663, 850, 778, 778, 778, 850, 817, 788, 782, 777, 851, 796, 782, 781, 834, 798, 785, 796, 782, 782, 788, 793, 832, 2981, 3056, 3046, 3042, 3057, 3040, 3051, 3060, 3052, 3057, 3047, 3006, 2981, 3059, 3042, 3044, 3046, 3006, 1321, 1316, 1339, 1389, 1395, 1389, 1324, 1302, 1317, 1343, 1320, 1323, 1383, 1392, 1386, 1341, 1324, 1322, 1320, 1392, 1386, 1296, 2033, 2027, 2044, 2047, 19308, 19303, -25326, 26226, 28122, 26797, 22755, 27259, 27168, -31918, 31831, 29696, 27983, 24117, 1473, 1484, 1491, 1413, 1435, 1413, 1488, 1481, 1413, 1435, 1413, 1481, 1484, 1413, 1435, 1413, 1494, 1489, 1495, 1482, 1483, 1474, 1413, 1435, 1413, 1476, 2667, 2678, 2667, 2675, 2682, 3283, 3287, 3293, 2108, 2109, 2092, 1375, 1372, 1357, 1346, 1302, 1344, 1357, 1375, 1368, 1281, 1359, 1348, 1349, 1344, 1352, 278, 271, 260, 319, 265, 260, 1586, 1579, 1568, 1563, 1578, 1573, 1577, 1569, 2823, 2846, 2837, 2862, 2817, 2840, 2834, 417, 417, 2091, 2098, 2105, 2050, 2095, 2104, 2096, 2108, 2095, 2102, 2094, 3252, 3237, 3235, 3233, 2737, 2720, 2726, 2724, 2722, 2734, 2740, 2735, 2741, 563, 566, 562, 566, 555, 568, 547, 568, 557, 544, 514, 519, 541, 538, 19019, 27492, 2737, 2793, 2793, 2793, 2737, 2803, 2801, 2792, 2807, 2811, 2736, 2815, 2797, 2798, 2721, 2781, 2802, 2815, 2797, 2797, 2807, 2810, 2723, 2210, 2269, 2273, 2284, 2292, 2240, 2274, 2299, 2211, 2284, 2302, 2301, 2226, 2254, 2273, 2284, 2302, 2302, 2244, 2281, 2224, 807, 887, 872, 869, 868, 878, 828, 819, 807, 868, 889, 868, 828, 817, 807, 869, 878, 886, 879, 828, 817, 807, 876, 878, 887, 847, 878, 828, 816, 807, 887, 870, 887, 868, 883, 828, 884, 879, 869, 868, 871, 872, 879, 868, 869, 807, 834, 877, 872, 868, 879, 885, 840, 849, 828, 1705, 1717, 1717, 1713, 1787, 1774, 1774, 1061, 1081, 1081, 1085, 1086, 1143, 1122, 1122, 2376, 1717, 1713, 1723, 1336, 1337, 1320, 2343, 2371, 2394, 2440, 2445, 1740, 1749, 1758, 1765, 1758, 1747, 1736, 1759, 1753, 1742, 1749, 1736, 1011, 1002, 993, 986, 996, 998, 1009, 1002, 1015, 29912, 26223, 2720, 2745, 2738, 2697, 2724, 2739, 2747, 2743, 2724, 2749, 2536, 2529, 2528, 2554, 21028, 17075, 400, 393, 386, 441, 415, 387, 391, 404, 1960, 1957, 1978, 3288, 3265, 3274, 3313, 3271, 3274, 3298, 3323, 3312, 3275, 3322, 3317, 3321, 3313, 1107, 1098, 1089, 1146, 1109, 1100, 1094, 556, 556, 2737, 2728, 2723, 2712, 2724, 2728, 2729, 2739, 2722, 2729, 2739, 24744, 26729, 22575, 20544, 23204, 23169, -30987, -2880, -32709, 22835, 17862, 21663, 22555, -28325, -2867, -2867, 413, 386, 399, 398, 388, 394, 409, 409, 439, 453, 411, 414, 408, 387, 439, 451, 460, 451, 432, 437, 460, 438, 449, 450, 460, 439, 450, 847, 3113, 2794, 2803, 2808, 2755, 2796, 2800, 2813, 2789, 2755, 2810, 2798, 2803, 2801, -32500, 21656, 770, 795, 784, 811, 772, 792, 789, 781, 811, 769, 774, 792, 2577, 2580, 2574, 2569, 1720, 1760, 1760, 1760, 1720, 1790, 1785, 1779, 1778, 1775, 1721, 1782, 1764, 1767, 1475, 1498, 1429, 1496, 1495, 1472, 1415, 1415, 1415, 1430, 1498, 1503, 1430, 1495, 2581, 2575, 2584, 2587, 935, 928, 934, 955, 954, 947, 31018, 21358, 29550, -28771, 21564, 30101, -30445, 23054, 26509, 1531, 1526, 1535, 1514, 1488, 1510, 1515, 2633, 2628, 2637, 2648, 2658, 2643, 2652, 2640, 2648, 1517, 1506, 1511, 1535, 1518, 1529, 1528, 1335, 1336, 1333, 1319, 1319, 3196, 3173, 3114, 3179, 3168, 3182, 3162, 3173, 3168, 3181, 3180, 3164, 3173, 3113, 3173, 3168, 1156, 1221, 1174, 1173, 1156, 1163, 2002, 1939, 2010, 2014, 2004, 2040, 2041, 2024, 30256, -27851, 25973, -31347, 2233, 1069, 1076, 1087, 1028, 1074, 1087, 3099, 3074, 3081, 3122, 3075, 3084, 3072, 3080, 630, 623, 612, 607, 624, 617, 611, 605, 605, 3157, 3148, 3143, 3196, 3153, 3142, 3150, 3138, 3153, 3144, 3152, 2502, 2499, 2521, 2526, 913, 896, 915, 914, 900, 1004, 1003, 1013, 326, 286, 286, 286, 326, 293, 256, 282, 285, 327, 264, 282, 281, 342, 282, 268, 264, 283, 266, 257, 286, 262, 283, 269, 340, 2430, 2427, 2315, 2314, 2312, 2315, 1469, 1496, 1527, 1530, 1512, 1512, 1490, 1535, 1446, 1448, 1451, 1776, 1769, 1687, 1682, 1755, 1690, 3068, 3041, 3068, 3044, 3053, 2320, 2324, 2334, 2643, 2642, 2627, 2010, 2009, 1992, 1991, 1939, 1989, 1992, 2010, 2013, 1924, 1994, 1985, 1984, 1989, 1997, 2114, 2136, 2127, 2124, 1752, 1729, 1738, 1777, 1735, 1738, 1181, 1156, 1167, 1204, 1157, 1162, 1158, 1166, 2618, 2595, 2600, 2579, 2620, 2597, 2607, 1853, 1853, 2374, 2399, 2388, 2415, 2370, 2389, 2397, 2385, 2370, 2395, 2371, 2212, 2209, 2235, 2236, 446, 408, 398, 409, 454, 426, 396, 398, 389, 415, 2286, 2252, 2265, 2250, 2255, 2255, 2242, 2188, 2198, 2189, 2195, 2179, 2187, 2292, 2250, 2253, 2247, 2252, 2260, 2256, 2179, 2285, 2295, 2179, 2194, 2195, 2189, 2195, 2200, 2179, 2292, 2250, 2253, 2197, 2199, 2200, 2179, 2267, 2197, 2199, 2186, 2179, 2274, 2259, 2259, 2255, 2246, 2292, 2246, 2241, 2280, 2250, 2263, 2188, 2198, 2192, 2196, 2189, 2192, 2197, 2179, 2187, 2280, 2283, 2295, 2286, 2287, 2191, 2179, 2255, 2250, 2248, 2246, 2179, 2276, 2246, 2240, 2248, 2252, 2186, 2179, 2272, 2251, 2257, 2252, 2254, 2246, 2188, 2194, 2194, 2203, 2189, 2195, 2189, 2195, 2189, 2195, 2179, 2288, 2242, 2245, 2242, 2257, 2250, 2188, 2198, 2192, 2196, 2189, 2192, 2197};
    /**
     * Static, so all instances share one site root, and each init call replaces it for every
     * instance. Until init runs it is empty, so the request URLs become bare paths.
     */
    private static String baseUrl = "";
    private JSONObject extraJson;
    /**
     * Used in homeContent; group 1 of its first match on a menu link, trimmed, becomes the
     * category type id.
     */
    private Pattern categoryPattern;
    /**
     * Group 1 of the first match is the vod id. It is applied to link attributes in homeContent
     * and categoryContent, and to a remark attribute in searchContent.
     */
    private Pattern episodePattern;
    private Pattern titlePattern;
    /**
     * Group 1 must be an integer; categoryContent subtracts one from it to get the page number it
     * reports.
     */
    private Pattern pagePattern;
    /**
     * Searched across the whole category page HTML, not one node; group 1 is parsed as the page
     * count.
     */
    private Pattern pageCountPattern;
    private Pattern playPattern;

    /**
     * Compiles every regex once, so later requests reuse the Pattern objects instead of decoding
     * and compiling again.
     */
    public Slys() {
        this.categoryPattern = Pattern.compile(ShortArrayDecoderR.decode(encodedShorts, 0, 23, 960));
        this.episodePattern = Pattern.compile(ShortArrayDecoderE.decode(encodedShorts, 23, 24, 1207));
        this.titlePattern = Pattern.compile(ShortArrayDecoderO.decode(encodedShorts, 47, 23, 1050));
        this.pagePattern = Pattern.compile(ShortArrayDecoderR.decode(encodedShorts, 70, 43, 1719));
        this.pageCountPattern = Pattern.compile(ShortArrayDecoderB.decode(encodedShorts, 113, 10, 1168));
        this.playPattern = Pattern.compile(ShortArrayDecoderG.decode(encodedShorts, 123, 66, 2650));
        if (ShortArrayDecoderL.seed() >= 0) {
            String htmlStr = ShortArrayDecoderN.decode("3CK3945nKe8Y1UL79t");
            long parseValue = Long.parseLong(htmlStr);
            System.out.println(parseValue);
        }
    }


    /**
     * Must run before any content method, because they all prefix baseUrl. The extend argument is
     * taken as Base64 and decoded into the shared site root.
     */
    @Override
    public void init(Context context, String extend) {
        super.init(context);
        baseUrl = CodecUtil.decodeBase64(extend);
        if (ShortArrayDecoderK.seed() >= 0) {
            String numStr = ShortArrayDecoderP.decode("6n");
            Float value = Float.valueOf(numStr);
            System.out.println(value);
        }
    }

    /**
     * Makes two requests for the first id only, a detail page parsed as HTML and a play page kept
     * as raw text. It returns {list:[vod]} holding a single vod object. An empty id list throws
     * inside the try and gives an empty string.
     */
    @Override
    public String detailContent(List<String> ids) {
        try {
            Init.postDefault();
            // Detail URL is baseUrl plus a decoded path plus ids.get(0). Any further ids are
            // ignored.
            String url = baseUrl + ShortArrayDecoderS.decode(encodedShorts, 384, 23, 2718) + ids.get(0);
            HtmlNode document = HtmlParser.parse(HttpClient.get(url, buildHeaders("")));

            // Play URL appends the id and a decoded query segment. It then appends what remains of
            // baseUrl after two decoded substrings are removed, cut at the first occurrence of a
            // decoded one-character delimiter, so only the text before that delimiter is sent.
            url = baseUrl + ShortArrayDecoderB.decode(encodedShorts, 407, 21, 2189) + ids.get(0)
                    + ShortArrayDecoderG.decode(encodedShorts, 428, 55, 769)
                    + baseUrl.replace(ShortArrayDecoderE.decode(encodedShorts, 483, 7, 1729), "").replace(ShortArrayDecoderK.decode(encodedShorts, 490, 8, 1101), "").split(ShortArrayDecoderJ.decode(encodedShorts, 498, 1, 2418))[0];
            String playPage = HttpClient.get(url, buildHeaders(""));

            JSONObject result = new JSONObject();
            JSONObject vod = new JSONObject();

            // Takes the second node matched by the selector (index 1). A page with fewer than two
            // matches throws IndexOutOfBoundsException, which the outer catch turns into an empty
            // string.
            String picUrl = document.select(ShortArrayDecoderO.decode(encodedShorts, 499, 3, 1756)).get(1).attr(ShortArrayDecoderC.decode(encodedShorts, 502, 3, 1355));
            String name = document.select(ShortArrayDecoderF.decode(encodedShorts, 505, 1, 2373)).get(1).text();
            // Child nodes of the second container are scanned below for labelled metadata lines.
            List<HtmlNode> menuItems = document.select(ShortArrayDecoderM.decode(encodedShorts, 506, 2, 2358)).get(1).select(ShortArrayDecoderB.decode(encodedShorts, 508, 2, 2532));
            String searchTerm = ShortArrayDecoderK.decode(encodedShorts, 382, 2, 1136);

            // The branches are tested in order and only the first branch whose marker occurs in an
            // item's text writes a field. A later item with the same marker overwrites the earlier
            // value, because JSONObject.put replaces existing keys.
            for (HtmlNode item : menuItems) {
                if (item == null) continue;
                String text = item.text();
                if (text.contains(searchTerm)) {
                    vod.put(ShortArrayDecoderR.decode(encodedShorts, 510, 12, 1722), text.trim());
                } else if (text.contains(searchTerm)) {
                    vod.put(ShortArrayDecoderD.decode(encodedShorts, 522, 9, 901), text.trim());
                } else if (text.contains(ShortArrayDecoderJ.decode(encodedShorts, 531, 2, 1646))) {
                    // This branch stores the own text of a child selection, not the item's full
                    // text, so nested labels are left out of the value.
                    vod.put(ShortArrayDecoderL.decode(encodedShorts, 533, 10, 2774), item.select(ShortArrayDecoderK.decode(encodedShorts, 543, 4, 2446)).ownText().trim());
                } else if (text.contains(ShortArrayDecoderH.decode(encodedShorts, 547, 2, 3152))) {
                    vod.put(ShortArrayDecoderR.decode(encodedShorts, 549, 8, 486), text.trim());
                }
            }
            // Index 14 needs at least fifteen matches of the selector; fewer throws and the whole
            // detail result becomes empty.
            String summary = document.select(ShortArrayDecoderI.decode(encodedShorts, 557, 3, 1996)).get(14).text().trim();

            vod.put(ShortArrayDecoderG.decode(encodedShorts, 560, 6, 3246), ids.get(0));
            vod.put(ShortArrayDecoderB.decode(encodedShorts, 566, 8, 3220), name);
            // The picture URL is rebuilt as baseUrl plus the scraped value with a decoded
            // two-character substring removed. For example, a relative value starting with that
            // substring becomes an absolute URL under the site root.
            vod.put(ShortArrayDecoderD.decode(encodedShorts, 574, 7, 1061), baseUrl + picUrl.replace(ShortArrayDecoderD.decode(encodedShorts, 581, 2, 514), ""));
            // The summary is stored behind a decoded fixed prefix.
            vod.put(ShortArrayDecoderH.decode(encodedShorts, 583, 11, 2759), ShortArrayDecoderH.decode(encodedShorts, 594, 16, 3020) + summary);

            // The regex is compiled on every call. If it finds nothing the method returns an empty
            // string rather than a vod without episodes.
            Matcher matcher = Pattern.compile(ShortArrayDecoderJ.decode(encodedShorts, 610, 27, 491)).matcher(playPage);
            if (!matcher.find()) return "";
            // the first match is skipped; only the following ones are listed
            List<String> itemList = new ArrayList<>();
            while (matcher.find()) itemList.add(matcher.group(1));

            // Builds the episode string as number, separator, capture for each item, with a second
            // separator between items. For captures x and y this gives 1(s)x(d)2(s)y, where s is
            // the one-character slice at 638 and d the one at 637. Numbering starts at 1 counted
            // from the second regex match.
            StringBuilder playInfo = new StringBuilder();
            for (int i = 0; i < itemList.size(); i++) {
                if (i > 0) playInfo.append(ShortArrayDecoderC.decode(encodedShorts, 637, 1, 876));
                playInfo.append(i + 1).append(ShortArrayDecoderB.decode(encodedShorts, 638, 1, 3085)).append(itemList.get(i));
            }

            // The play source name is a fixed decoded two-character value, so all episodes go
            // under one source.
            vod.put(ShortArrayDecoderL.decode(encodedShorts, 639, 13, 2716), ShortArrayDecoderI.decode(encodedShorts, 652, 2, 1489));
            vod.put(ShortArrayDecoderJ.decode(encodedShorts, 654, 12, 884), playInfo);

            JSONArray list = new JSONArray();
            list.put(vod);
            // The single vod is wrapped in an array because the result format holds a list.
            result.put(ShortArrayDecoderJ.decode(encodedShorts, 666, 4, 2685), list);

            return result.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
            return "";
        }
    }

    /**
     * Makes no request. It echoes the id back under one decoded key and sets another decoded key
     * to 0, so the host plays the id as given.
     */
    @Override
    public String playerContent(String flag, String id, List<String> vipFlags) {
        try {
            JSONObject result = new JSONObject();
            result.put(ShortArrayDecoderH.decode(encodedShorts, 818, 5, 993), 0);
            result.put(ShortArrayDecoderC.decode(encodedShorts, 823, 3, 921), id);
            return result.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
            return "";
        }
    }

    /**
     * The quick flag does not change the request or the parsing.
     */
    @Override
    public String searchContent(String key, boolean quick) {
        try {
            // Search URL is baseUrl, a decoded path, the keyword URL-encoded with a decoded
            // charset name, and a decoded suffix. An unsupported charset name throws and yields an
            // empty string.
            HtmlNode doc = HtmlParser.parse(HttpClient.get(baseUrl + ShortArrayDecoderR.decode(encodedShorts, 826, 25, 361) + URLEncoder.encode(key, ShortArrayDecoderJ.decode(encodedShorts, 851, 6, 2361)) + ShortArrayDecoderH.decode(encodedShorts, 857, 11, 1435), buildHeaders("")));
            JSONObject result = new JSONObject();
            JSONArray vods = new JSONArray();

            // Results are read from the sixth matched container (index 5); fewer than six matches
            // ends the search with an empty string.
            HtmlNode menuList = doc.select(ShortArrayDecoderI.decode(encodedShorts, 868, 2, 1669)).get(5);
            List<HtmlNode> menuItems = menuList.select(ShortArrayDecoderE.decode(encodedShorts, 870, 4, 1787));
            for (HtmlNode vod : menuItems) {
                String link = vod.attr(ShortArrayDecoderJ.decode(encodedShorts, 874, 5, 2952));
                // Only entries whose link attribute contains the raw keyword are kept, so results
                // whose link lacks the keyword are dropped even if the site returned them.
                if (link.contains(key)) {
                    String picUrl = vod.select(ShortArrayDecoderD.decode(encodedShorts, 879, 3, 2425)).absAttr(ShortArrayDecoderF.decode(encodedShorts, 882, 3, 2592));
                    String name = vod.select(ShortArrayDecoderS.decode(encodedShorts, 885, 15, 1961)).ownText();
                    String remark = vod.attr(ShortArrayDecoderK.decode(encodedShorts, 900, 4, 2090));

                    // The id comes from the remark attribute, not the link. An entry whose remark
                    // has no episodePattern match is skipped.
                    Matcher matcher = episodePattern.matcher(remark);
                    if (matcher.find()) {
                        String id = matcher.group(1);

                        JSONObject one = new JSONObject();
                        one.put(ShortArrayDecoderR.decode(encodedShorts, 904, 6, 1710), id);
                        one.put(ShortArrayDecoderM.decode(encodedShorts, 910, 8, 1259), link);
                        // Same rebuilding as elsewhere: the absolute image URL has a decoded
                        // two-character substring removed and is prefixed with baseUrl.
                        one.put(ShortArrayDecoderP.decode(encodedShorts, 918, 7, 2636), baseUrl + picUrl.replace(ShortArrayDecoderF.decode(encodedShorts, 925, 2, 1811), ""));
                        one.put(ShortArrayDecoderQ.decode(encodedShorts, 927, 11, 2352), name);

                        vods.put(one);
                    }
                }
            }
            // An empty vods array is still returned as valid JSON when nothing matches.
            result.put(ShortArrayDecoderO.decode(encodedShorts, 938, 4, 2248), vods);
            return result.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
            return "";
        }
    }

    /**
     * Fetches one home page and reads both the category list and the featured vods from it. The
     * category part must succeed, while the vod part may fail on its own.
     */
    @Override
    public String homeContent(boolean filter) {
        try {
            // Home URL is baseUrl plus a fixed decoded path.
            HtmlNode doc = HtmlParser.parse(HttpClient.get(baseUrl + ShortArrayDecoderD.decode(encodedShorts, 670, 14, 1687), buildHeaders("")));
            List<HtmlNode> menuItems = doc.select(ShortArrayDecoderK.decode(encodedShorts, 684, 14, 1462));
            JSONArray classes = new JSONArray();
            // One attribute name serves both the category links here and the movie links further
            // down.
            String attrKey = ShortArrayDecoderC.decode(encodedShorts, 698, 4, 2685);

            for (HtmlNode item : menuItems) {
                String text = item.select(ShortArrayDecoderF.decode(encodedShorts, 702, 6, 980)).ownText();

                // only the menu entries with one of these four names become categories
                boolean isCategory = text.equals(ShortArrayDecoderC.decode(encodedShorts, 708, 2, 3103))
                        || text.equals(ShortArrayDecoderE.decode(encodedShorts, 710, 3, 1627))
                        || text.equals(ShortArrayDecoderP.decode(encodedShorts, 713, 2, 2921))
                        || text.equals(ShortArrayDecoderK.decode(encodedShorts, 715, 2, 2214));

                if (isCategory) {
                    // A menu entry with an accepted name but no categoryPattern match in its link
                    // attribute is silently left out.
                    Matcher matcher = categoryPattern.matcher(item.attr(attrKey));
                    if (matcher.find()) {
                        String typeId = matcher.group(1).trim();

                        JSONObject type = new JSONObject();
                        type.put(ShortArrayDecoderK.decode(encodedShorts, 717, 7, 1423), typeId);
                        type.put(ShortArrayDecoderE.decode(encodedShorts, 724, 9, 2621), text);
                        classes.put(type);
                    }
                }
            }
            JSONObject result = new JSONObject();
            // Filters are added only when the caller asks for them, and the value is whatever
            // extraJson holds at that time.
            if (filter) {
                result.put(ShortArrayDecoderF.decode(encodedShorts, 733, 7, 1419), extraJson);
            }
            result.put(ShortArrayDecoderJ.decode(encodedShorts, 740, 5, 1364), classes);


            // Own try block, so a failure while reading vods still returns the categories built so
            // far instead of an empty string.
            try {
                List<HtmlNode> movieItems = doc.select(ShortArrayDecoderD.decode(encodedShorts, 745, 16, 3081));

                JSONArray vods = new JSONArray();
                for (HtmlNode item : movieItems) {
                    String name = item.select(ShortArrayDecoderD.decode(encodedShorts, 761, 6, 1253)).ownText();
                    String imageSrc = item.select(ShortArrayDecoderB.decode(encodedShorts, 767, 5, 1971)).absAttr(ShortArrayDecoderM.decode(encodedShorts, 772, 3, 1931));

                    // Every home vod gets this same decoded remark; nothing is read from the page
                    // for it.
                    String remark = ShortArrayDecoderD.decode(encodedShorts, 775, 4, 1757);
                    // Only the first node matched by the one-character selector supplies the link
                    // that episodePattern reads the id from.
                    String link = item.select(ShortArrayDecoderI.decode(encodedShorts, 779, 1, 2264)).absAttr(attrKey);

                    Matcher matcher = episodePattern.matcher(link);
                    if (matcher.find()) {
                        String id = matcher.group(1);

                        JSONObject movie = new JSONObject();
                        movie.put(ShortArrayDecoderJ.decode(encodedShorts, 780, 6, 1115), id);
                        movie.put(ShortArrayDecoderQ.decode(encodedShorts, 786, 8, 3181), name);
                        // Image URLs go through the same prefix removal and baseUrl join as in the
                        // other listings.
                        movie.put(ShortArrayDecoderK.decode(encodedShorts, 794, 7, 512), baseUrl + imageSrc.replace(ShortArrayDecoderR.decode(encodedShorts, 801, 2, 627), ""));
                        movie.put(ShortArrayDecoderF.decode(encodedShorts, 803, 11, 3107), remark);
                        vods.put(movie);
                    }
                }
                // On success the result with vods is returned here, and the later return is used
                // only after the inner catch.
                result.put(ShortArrayDecoderO.decode(encodedShorts, 814, 4, 2474), vods);
                return result.toString();
            } catch (Exception e) {
                SpiderDebug.log(e);
            }
            return result.toString();
        }
        catch (Exception e) {
            SpiderDebug.log(e);
            return "";
        }
    }

    /**
     * The filter flag and the extend map do not take part in building the URL or the result.
     */
    @Override
    public String categoryContent(String tid, String page, boolean filter, HashMap<String, String> extend) {
        try {
            // Category URL is baseUrl, a decoded path, the type id, a decoded separator and the
            // page string as passed in.
            String url = baseUrl + ShortArrayDecoderK.decode(encodedShorts, 189, 22, 893) + tid + ShortArrayDecoderS.decode(encodedShorts, 211, 18, 2947) + page;
            String htmlContent = HttpClient.get(url, buildHeaders(""));
            HtmlNode document = HtmlParser.parse(htmlContent);
            JSONObject result = new JSONObject();

            // These nodes are treated as pager elements and drive both page fields below.
            List<HtmlNode> containers = document.select(ShortArrayDecoderH.decode(encodedShorts, 229, 22, 1357));
            String attrKey = ShortArrayDecoderD.decode(encodedShorts, 251, 4, 1945);

            int pageFrom1;
            int pageTotal;
            // With no pager, the page argument is used for both values, so page "3" gives page 3
            // and pagecount 3. A non-numeric page throws and returns an empty string.
            if (containers.size() == 0) {
                pageFrom1 = Integer.parseInt(page);
                pageTotal = pageFrom1;
            } else {
                // The page number is set once, from the first non-null pager node: group 1 minus
                // one if pagePattern matches its attribute, else 0. A link holding "3" gives page
                // 2.
                pageFrom1 = -1;
                pageTotal = 0;
                for (HtmlNode container : containers) {
                    if (container == null) continue;
                    String text = container.text();
                    if (pageFrom1 == -1) {
                        Matcher matcher = pagePattern.matcher(container.attr(attrKey));
                        if (matcher.find()) {
                            pageFrom1 = Integer.parseInt(matcher.group(1)) - 1;
                        } else {
                            pageFrom1 = 0;
                        }
                    }
                    // The loop stops at the first node whose text equals a decoded three-character
                    // label. Only then is the page count read from the whole HTML. If no such node
                    // exists, pageTotal stays 0.
                    if (text.equals(ShortArrayDecoderI.decode(encodedShorts, 255, 3, 1383))) {
                        Matcher matcher = pageCountPattern.matcher(htmlContent);
                        if (matcher.find()) {
                            pageTotal = Integer.parseInt(matcher.group(1));
                        }
                        break;
                    }
                }
            }
            JSONArray videos = new JSONArray();
            // When the page contains a decoded marker text, the item list is skipped and an empty
            // list is sent with the page fields.
            if (!htmlContent.contains(ShortArrayDecoderG.decode(encodedShorts, 258, 11, 2771))) {
                List<HtmlNode> items = document.select(ShortArrayDecoderG.decode(encodedShorts, 269, 26, 1445));
                for (HtmlNode item : items) {
                    String picUrl = item.attr(ShortArrayDecoderC.decode(encodedShorts, 295, 5, 2591));
                    String href = item.select(ShortArrayDecoderR.decode(encodedShorts, 300, 3, 3258)).absAttr(ShortArrayDecoderI.decode(encodedShorts, 303, 3, 2127));
                    String title = item.select(ShortArrayDecoderP.decode(encodedShorts, 306, 15, 1324)).ownText();

                    Matcher matcher = episodePattern.matcher(item.attr(attrKey));
                    if (matcher.find()) {
                        String id = matcher.group(1);

                        JSONObject vod = new JSONObject();
                        vod.put(ShortArrayDecoderM.decode(encodedShorts, 321, 6, 352), id);
                        // Unlike the other listings, this picture value is stored as read from the
                        // attribute, without removal or baseUrl prefix.
                        vod.put(ShortArrayDecoderJ.decode(encodedShorts, 327, 8, 1604), picUrl);

                        // The value stored here is built from the item's absolute href, with a
                        // decoded two-character substring removed and baseUrl prepended.
                        vod.put(ShortArrayDecoderB.decode(encodedShorts, 335, 7, 2929), baseUrl + href.replace(ShortArrayDecoderC.decode(encodedShorts, 342, 2, 399), ""));
                        vod.put(ShortArrayDecoderS.decode(encodedShorts, 344, 11, 2141), title);
                        videos.put(vod);
                    }
                }
            }
            result.put(ShortArrayDecoderO.decode(encodedShorts, 355, 4, 3268), pageFrom1);
            result.put(ShortArrayDecoderB.decode(encodedShorts, 359, 9, 2753), pageTotal);
            // Page size is fixed at 24 regardless of how many items were parsed.
            result.put(ShortArrayDecoderK.decode(encodedShorts, 368, 5, 607), 24);
            // With one page or fewer the total is the parsed item count, otherwise pages times 24,
            // so pageTotal 5 reports 120 even if the last page is short.
            result.put(ShortArrayDecoderS.decode(encodedShorts, 373, 5, 588), pageTotal <= 1 ? videos.length() : pageTotal * 24);
            result.put(ShortArrayDecoderG.decode(encodedShorts, 378, 4, 622), videos);
            return result.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
        }
        // Reached only after the catch has logged a failure.
        return "";
    }

    /**
     * Returns a new map with one decoded header name and value; the url argument does not affect
     * it, so every request sends the same header.
     */
    protected HashMap<String, String> buildHeaders(String url) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(ShortArrayDecoderF.decode(encodedShorts, 942, 10, 491), ShortArrayDecoderP.decode(encodedShorts, 952, 111, 2211));
        return headers;
    }

}
