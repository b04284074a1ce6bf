/*
 * Scrapes a video website into JSON strings: the home page gives categories and a featured list,
 * category pages give paged lists, two pages per item give its details, a form POST gives search
 * results, and a play page gives a media link. Every URL, CSS selector, regex, header and JSON key
 * is rebuilt at the point of use from slices of encodedTable (or the callback's own table), each
 * passed with an offset, a length and a key. detailPattern is shared by the home, category and
 * search lists, so all three derive item ids the same way. playerContent depends on the static
 * siteUrl, which init sets. Failures are logged through SpiderDebug and turned into an empty
 * string, not thrown.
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
import com.github.ralmelia.spider.merge.HttpRequest;
import com.github.ralmelia.spider.merge.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Nmvod extends Spider {
    /**
     * Static, so one value is shared by every instance; the last init call wins, and playerContent
     * prefixes ids with whatever is stored here.
     */
    private static String siteUrl = "";
    private final Pattern itemPattern;
    private final Pattern linkPattern;
    private final Pattern titlePattern;
    private final Pattern detailPattern;
    private final Pattern idPattern;
    private final Pattern pagePattern;
    private final Pattern numberPattern;
    private final Pattern sortPattern;
    private final Pattern descPattern;
    private final Pattern tagPattern;
    private final Pattern ratingPattern;
    private final Pattern yearPattern;
    /**
     * Sent under its own key only when homeContent is called with filter true; nothing in this
     * class assigns it.
     */
    private JSONObject config;

    /**
     * Holds the text of every string this class uses, stored back to back. Each decode call takes
     * an offset and a length, so the slices must not overlap. For example, the slice at offset 122
     * with length 82 ends at 204, where the next slice starts. Changing the length of one entry
     * moves every later offset.
     */
    private static final short[] encodedTable = {534, 591, 598, 605, 532, 589, 576, 585, 604, 532, 592, 605, 532, 529, 613, 605, 530, 528, 532, 585, 606, 532, 529, 613, 605, 530, 528, 535, 593, 589, 596, 597, 714, 659, 650, 641, 657, 668, 661, 640, 653, 657, 648, 649, 714, 717, 697, 641, 718, 716, 715, 653, 657, 648, 649, 2617, 2656, 2681, 2674, 2686, 2658, 2683, 2682, 2617, 2622, 2634, 2674, 2621, 2623, 2616, 2686, 2658, 2683, 2682, 2140, 2053, 2076, 2071, 2142, 2071, 2070, 2055, 2066, 2074, 2079, 2142, 2074, 2071, 2142, 2139, 2095, 2071, 2136, 2138, 2141, 2075, 2055, 2078, 2079, 3046, 3007, 2982, 2989, 3044, 3001, 2981, 2984, 2992, 3044, 2976, 2989, 3044, 3041, 2965, 2970, 3042, 3040, 3047, 2977, 3005, 2980, 2981, 1429, 1484, 1493, 1502, 1431, 1494, 1491, 1481, 1486, 1431, 1491, 1502, 1431, 1426, 1510, 1502, 1425, 1427, 1431, 1482, 1501, 1431, 1426, 1510, 1502, 1425, 1427, 1431, 1493, 1480, 1502, 1503, 1480, 1431, 1431, 1496, 1475, 1431, 1486, 1491, 1495, 1503, 1431, 1497, 1494, 1499, 1481, 1481, 1431, 1418, 1431, 1475, 1503, 1499, 1480, 1431, 1418, 1431, 1494, 1503, 1486, 1486, 1503, 1480, 1431, 1431, 1499, 1480, 1503, 1499, 1431, 1431, 1494, 1499, 1492, 1501, 1431, 1428, 1490, 1486, 1495, 1494, 2926, 2882, 2880, 2931, 2895, 2882, 2906, 2886, 2897, 2912, 2892, 2893, 2885, 2890, 2884, 2829, 2899, 2895, 2882, 2906, 2886, 2897, 2940, 2895, 2890, 2896, 2903, 2846, 2827, 2943, 2904, 2829, 2825, 2943, 2910, 2826, 2943, 2831, 2926, 2882, 2880, 2931, 2895, 2882, 2906, 2886, 2897, 2912, 2892, 2893, 2885, 2890, 2884, 2829, 2887, 2892, 2900, 2893, 2886, 2897, 2940, 2895, 2890, 2896, 2903, 2846, 651, 647, 645, 697, 659, 660, 650, 731, 705, 718, 712, 716, 719, 705, 733, 1637, 1580, 1570, 1598, 1637, 1661, 1637, 1647, 1641, 1645, 1646, 1637, 1643, 685, 761, 740, 746, 758, 685, 693, 685, 679, 673, 677, 678, 685, 675, 2921, 2879, 2850, 2854, 2862, 2921, 2929, 2921, 2915, 2917, 2913, 2914, 2921, 2919, 621, 616, 545, 608, 3158, 3146, 3146, 3150, 3149, 3076, 3089, 3089, 3144, 3159, 3150, 3088, 3145, 3145, 3161, 3140, 3088, 3165, 3152, 3076, 3083, 3084, 3086, 3086, 3089, 3159, 3152, 3162, 3163, 3142, 3088, 3150, 3158, 3150, 3073, 3155, 3075, 3144, 3153, 3162, 3091, 3154, 3159, 3149, 3146, 3091, 3159, 3162, 3091, 2566, 2651, 2636, 2566, 1608, 1546, 1559, 1537, 1536, 1559, 1608, 1608, 1543, 1564, 1608, 1553, 1548, 1544, 1536, 1608, 1542, 1545, 1540, 1558, 1558, 1608, 1621, 1608, 1564, 1536, 1540, 1559, 1608, 1621, 1608, 1545, 1536, 1553, 1553, 1536, 1559, 1608, 1608, 1540, 1559, 1536, 1540, 1608, 1608, 1545, 1540, 1547, 1538, 1608, 1611, 1549, 1553, 1544, 1545, 2231, 2234, 2213, 2301, 2211, 2226, 2228, 2230, 2285, 2226, 618, 624, 615, 612, 3257, 3240, 3246, 3244, 3237, 3232, 3239, 3234, 3222, 3243, 22279, -27828, 26269, 27957, 26690, 22540, 27284, 27343, -31811, 31928, 29935, 28064, 24282, 487, 510, 444, 480, 503, 481, 507, 488, 503, 461, 510, 507, 481, 486, 434, 510, 507, 1140, 1129, 1140, 1132, 1125, 2334, 2331, 2386, 2323, 2386, 2326, 2331, 2308, 2396, 2306, 2331, 2321, 2386, 2331, 2335, 2325, 1706, 1707, 1722, 3175, 3170, 3115, 3178, 3115, 3183, 3170, 3197, 3109, 3195, 3170, 3176, 3115, 3192, 3195, 3178, 3173, 3109, 3192, 3145, 3172, 3199, 3199, 3172, 3174, 3115, 3192, 3195, 3178, 3173, 2652, 2629, 2638, 2677, 2627, 2638, 1226, 1235, 1240, 1251, 1234, 1245, 1233, 1241, 2043, 2018, 2025, 2002, 2045, 2020, 2030, 2578, 2571, 2560, 2619, 2582, 2561, 2569, 2565, 2582, 2575, 2583, 2379, 2394, 2396, 2398, 504, 489, 495, 493, 491, 487, 509, 486, 508, 2523, 2526, 2522, 2526, 2499, 3116, 3127, 3116, 3129, 3124, 1235, 1238, 1228, 1227, 435, 431, 431, 427, 424, 481, 500, 500, 429, 434, 427, 501, 428, 428, 444, 417, 501, 440, 437, 481, 494, 489, 491, 491, 500, 429, 436, 447, 502, 447, 446, 431, 442, 434, 439, 502, 434, 447, 502, 562, 628, 616, 625, 624, 3016, 3028, 3028, 3024, 3027, 2970, 2959, 2959, 3030, 3017, 3024, 2958, 3031, 3031, 3015, 3034, 2958, 3011, 3022, 2970, 2965, 2962, 2960, 2960, 2959, 3030, 3023, 3012, 2957, 3024, 3020, 3009, 3033, 2957, 3017, 3012, 2957, 378, 292, 293, 308, 378, 358, 378, 313, 290, 314, 378, 358, 377, 319, 291, 314, 315, 884, 866, 868, 883, 878, 872, 873, 809, 887, 870, 864, 866, 810, 879, 867, 807, 870, 807, 878, 874, 864, 3019, 3018, 3035, 1572, 1661, 1634, 1592, 1573, 1592, 1568, 1577, 1644, 1581, 1706, 1724, 1722, 1709, 1712, 1718, 1719, 1783, 1705, 1720, 1726, 1724, 1780, 1723, 1725, 1785, 1725, 1712, 1711, 1783, 1725, 1724, 1706, 1722, 1670, 1712, 1709, 1724, 1716, 3290, 3289, 3272, 3271, 22732, 27684, 404, 2300, 2277, 2286, 2261, 2286, 2275, 2296, 2287, 2281, 2302, 2277, 2296, 20338, 28253, 825, 800, 811, 784, 814, 812, 827, 800, 829, 30229, 25762, 1290, 1299, 1304, 1315, 1294, 1305, 1297, 1309, 1294, 1303, 1337, 1328, 1329, 1323, 23821, 19866, 1766, 1791, 1780, 1743, 1769, 1781, 1777, 1762, 1948, 1935, 1929, 1940, 1950, 1937, 1944, 2003, 1945, 1944, 1929, 1948, 1940, 1937, 2000, 1950, 1938, 1939, 1987, 1933, 3295, 3270, 3277, 3318, 3264, 3277, 1570, 1595, 1584, 1547, 1594, 1589, 1593, 1585, 1737, 1744, 1755, 1760, 1743, 1750, 1756, 990, 967, 972, 1015, 971, 967, 966, 988, 973, 966, 988, 28484, 26501, 22467, 24492, 21832, 21869, -30439, -1236, -28713, 22239, 18986, 23411, 22519, -24905, -1247, -1247, 2751, 2738, 2733, 2805, 2751, 2750, 2735, 2746, 2738, 2743, 2699, 2740, 2728, 2735, 2750, 2729, 2706, 2741, 2735, 2729, 2740, 2811, 2728, 2744, 2729, 2738, 2731, 2735, 1946, 1923, 1928, 1971, 1948, 1920, 1933, 1941, 1971, 1930, 1950, 1923, 1921, -30854, 21230, 1775, 1782, 1789, 1734, 1769, 1781, 1784, 1760, 1734, 1772, 1771, 1781, 3035, 3038, 3012, 3011, 2165, 2131, 2117, 2130, 2061, 2145, 2119, 2117, 2126, 2132, 1455, 1421, 1432, 1419, 1422, 1422, 1411, 1485, 1495, 1484, 1490, 1474, 1482, 1454, 1419, 1420, 1431, 1434, 1497, 1474, 1443, 1420, 1414, 1424, 1421, 1419, 1414, 1474, 1491, 1491, 1497, 1474, 1455, 1488, 1490, 1490, 1493, 1448, 1489, 1457, 1441, 1474, 1440, 1431, 1419, 1422, 1414, 1485, 1456, 1449, 1459, 1491, 1484, 1488, 1490, 1490, 1498, 1488, 1492, 1484, 1490, 1490, 1488, 1497, 1474, 1429, 1428, 1483, 1474, 1443, 1426, 1426, 1422, 1415, 1461, 1415, 1408, 1449, 1419, 1430, 1485, 1495, 1489, 1493, 1484, 1489, 1492, 1474, 1482, 1449, 1450, 1462, 1455, 1454, 1486, 1474, 1422, 1419, 1417, 1415, 1474, 1445, 1415, 1409, 1417, 1421, 1483, 1474, 1460, 1415, 1424, 1425, 1419, 1421, 1420, 1485, 1494, 1484, 1490, 1474, 1441, 1418, 1424, 1421, 1423, 1415, 1485, 1493, 1493, 1484, 1490, 1484, 1489, 1498, 1492, 1495, 1484, 1491, 1488, 1490, 1474, 1455, 1459, 1459, 1440, 1424, 1421, 1429, 1425, 1415, 1424, 1485, 1492, 1484, 1488, 1474, 1462, 1440, 1457, 1485, 1490, 1494, 1495, 1493, 1491, 1494, 1474, 1455, 1421, 1408, 1419, 1422, 1415, 1474, 1457, 1411, 1412, 1411, 1424, 1419, 1485, 1495, 1489, 1493, 1484, 1489, 1492, 822, 819, 890, 827, 1313, 1341, 1341, 1337, 1338, 1395, 1382, 1382, 1343, 1312, 1337, 1383, 1342, 1342, 1326, 1331, 1383, 1322, 1319, 1395, 1404, 1403, 1401, 1401, 2615, 2618, 2597, 2672, 2599, 2620, 2595, 2621, 2610, 2597, 2675, 2598, 2623, 2685, 2592, 2596, 2618, 2595, 2614, 2593, 2686, 2596, 2593, 2610, 2595, 2595, 2614, 2593, 2675, 2623, 2618, 2675, 2610, 1241, 1219, 1236, 1239, 29393, 22677, -29257, 31876, 20494, 29970, -30316, 23228, 26431, 29287, 22509, 1103, 1090, 1099, 1118, 1124, 1106, 1119, 1741, 1728, 1737, 1756, 1766, 1751, 1752, 1748, 1756, 1015, 1016, 1021, 997, 1012, 995, 994, 2956, 2947, 2958, 2972, 2972, 1173, 1164, 1230, 1170, 1157, 1171, 1161, 1178, 1157, 1215, 1164, 1161, 1171, 1172, 2644, 2633, 2644, 2636, 2629, 2235, 2238, 2295, 2230, 2295, 2227, 2238, 2209, 2297, 2215, 2238, 2228, 2295, 2238, 2234, 2224, 2096, 2097, 2080, 2139, 2142, 2071, 2134, 2071, 2131, 2142, 2113, 2073, 2119, 2142, 2132, 2071, 2116, 2119, 2134, 2137, 2073, 2116, 2165, 2136, 2115, 2115, 2136, 2138, 2071, 2116, 2119, 2134, 2137, 759, 750, 741, 734, 744, 741, 3121, 3112, 3107, 3096, 3113, 3110, 3114, 3106, 2760, 2769, 2778, 2785, 2766, 2775, 2781, 3114, 3123, 3128, 3075, 3118, 3129, 3121, 3133, 3118, 3127, 3119, 1203, 1206, 1196, 1195, 1905, 1894, 1909, 1831, 1906, 1909, 1899, 1850, 1824, 1839, 1833, 1837, 1838, 1824, 1852, 2713, 2696, 2715, 2714, 2700, 1400, 1407, 1377, 2236, 2208, 2208, 2212, 2215, 2286, 2299, 2299, 2210, 2237, 2212, 2298, 2211, 2211, 2227, 2222, 2298, 2231, 2234, 2286, 2273, 2278, 2276, 2276, 2299, 2237, 2234, 2224, 2225, 2220, 2298, 2212, 2236, 2212, 2283, 2233, 2281, 2210, 2235, 2224, 2297, 2215, 2225, 2229, 2214, 2231, 2236, 2908, 2895, 2053, 2048, 2074, 2077};

    /**
     * Compiles all the patterns once per instance, so a slice that does not decode to a valid
     * regex makes construction itself throw PatternSyntaxException.
     */
    public Nmvod() {
        this.itemPattern = Pattern.compile(ShortArrayDecoderS.decode(encodedTable, 0, 32, 569));
        this.linkPattern = Pattern.compile(ShortTableDecoderO.decode(encodedTable, 32, 23, 741));
        this.titlePattern = Pattern.compile(ShortSliceDecoder.decode(encodedTable, 55, 19, 2582));
        this.detailPattern = Pattern.compile(ShortTableDecoderO.decode(encodedTable, 74, 25, 2163));
        this.idPattern = Pattern.compile(ShortArrayDecoderI.decode(encodedTable, 99, 23, 3017));
        String pageRegex = ShortTableDecoderP.decode(encodedTable, 122, 82, 1466);
        this.pagePattern = Pattern.compile(pageRegex);
        // numberPattern is compiled from the same decoded text as pagePattern, so the two match
        // identically.
        this.numberPattern = Pattern.compile(pageRegex);
        this.sortPattern = Pattern.compile(ShortArrayDecoderR.decode(encodedTable, 204, 66, 2851));
        this.descPattern = Pattern.compile(ShortTableDecoderN.decode(encodedTable, 270, 15, 742));
        this.tagPattern = Pattern.compile(ShortArrayDecoderR.decode(encodedTable, 285, 13, 1607));
        this.ratingPattern = Pattern.compile(ShortArrayDecoderO.decode(encodedTable, 298, 14, 655));
        this.yearPattern = Pattern.compile(ShortTableDecoderP.decode(encodedTable, 312, 14, 2891));
        // When guardValue() is not negative, a decoded string is written to standard output;
        // nothing is stored.
        if (ShortArrayDecoderE.guardValue() >= 0) {
            String value = ShortArrayDecoderS.decodeString("a8HI2dyezylivco5FbMm9f5gBYO");
            System.out.println(value);
        }
    }

    /**
     * c is the category id and p the page number, both pasted into the URL as given. The method
     * fetches the page, reads the pager to get the current and total page counts, then collects
     * every list block whose link matches detailPattern.
     */
    public String categoryContent(String c, String p, boolean filter, HashMap<String, String> extend) {
        String linkSelector = ShortTableDecoderN.decode(encodedTable, 326, 4, 513);
        try {
            String html = HttpClient.get(ShortArrayDecoderE.decode(encodedTable, 330, 49, 3134) + c + ShortArrayDecoderP.decode(encodedTable, 379, 4, 2603) + p + ShortArrayDecoderF.decode(encodedTable, 383, 55, 1637), buildHeaders(""));
            HtmlNode doc = HtmlParser.parse(html);
            JSONObject result = new JSONObject();
            ArrayList<HtmlNode> items = doc.select(ShortArrayDecoderO.decode(encodedTable, 438, 10, 2259));
            String attrName = ShortTableDecoderR.decode(encodedTable, 448, 4, 514);
            // Both counts are declared without values so that each branch below must assign them
            // before they are written to the result.
            int currentPage;
            int totalPages;
            // An empty pager is not an error. If p is not numeric, parseInt throws here and the
            // whole call returns an empty string.
            if (items.size() == 0) {
                // without a pager both values fall back to the requested page
                totalPages = Integer.parseInt(p);
                currentPage = totalPages;
            } else {
                // -1 marks "not found yet", so only the first item carrying the marker attribute
                // sets currentPage. If no item has it, -1 is what ends up in the result.
                currentPage = -1;
                totalPages = 0;
                for (int i = 0; i < items.size(); i++) {
                    HtmlNode item = items.get(i);
                    if (item == null) {
                        continue;
                    }
                    String text = item.text();
                    if (currentPage == -1 && item.hasAttr(ShortArrayDecoderP.decode(encodedTable, 452, 10, 3273))) {
                        // This parses the element's text, not the attribute. A text that is not
                        // a number throws and ends the whole call with an empty string.
                        currentPage = pagePattern.matcher(item.attr(attrName)).find() ? Integer.parseInt(text) : 0;
                    }
                    // The scan stops at the first item with this text whether or not the
                    // pattern matches. totalPages stays 0 when nothing matches, or when no such
                    // item exists.
                    if (text.equals(ShortRangeDecoder.decode(encodedTable, 462, 2, 2873))) {
                        Matcher pageMatcher = pagePattern.matcher(item.attr(attrName));
                        if (pageMatcher.find()) {
                            // Group 2 of pagePattern is taken as the total page count. For
                            // example, a link whose attribute yields "7" in that group gives
                            // totalPages 7.
                            totalPages = Integer.parseInt(pageMatcher.group(2));
                        }
                        break;
                    }
                }
            }
            JSONArray videos = new JSONArray();
            // When the page contains this marker text, no blocks are read and the list stays
            // empty, while the paging values are still reported.
            boolean containsMarker = html.contains(ShortTableDecoderP.decode(encodedTable, 464, 11, 2620));
            if (!containsMarker) {
                ArrayList<HtmlNode> blocks = doc.select(ShortSliceDecoder.decode(encodedTable, 475, 17, 402));
                for (int i = 0; i < blocks.size(); i++) {
                    HtmlNode block = blocks.get(i);
                    // The link value is read from one attribute of the anchor, while the id below
                    // is parsed from the attrName attribute of the same selection.
                    String link = block.select(linkSelector).attr(ShortArrayDecoderC.decode(encodedTable, 492, 5, 1024));
                    String title = block.select(ShortSliceDecoder.decode(encodedTable, 497, 16, 2418)).attr(ShortArrayDecoderE.decode(encodedTable, 513, 3, 1753));
                    String imageUrl = block.select(ShortTableDecoderP.decode(encodedTable, 516, 30, 3083)).text();
                    Matcher detailMatcher = detailPattern.matcher(block.select(linkSelector).attr(attrName));
                    // Blocks whose link does not match detailPattern are dropped silently, so the
                    // list can be shorter than the number of blocks on the page.
                    if (detailMatcher.find()) {
                        String detailId = detailMatcher.group(1);
                        JSONObject video = new JSONObject();
                        video.put(ShortArrayDecoderC.decode(encodedTable, 546, 6, 2602), detailId);
                        video.put(ShortArrayDecoderE.decode(encodedTable, 552, 8, 1212), link);
                        video.put(ShortArrayDecoderQ.decode(encodedTable, 560, 7, 1933), title);
                        video.put(ShortRangeDecoder.decode(encodedTable, 567, 11, 2660), imageUrl);
                        videos.put(video);
                    }
                }
            }
            // The page count is written even when the video list is empty.
            result.put(ShortSliceDecoder.decode(encodedTable, 578, 4, 2363), currentPage);
            result.put(ShortArrayDecoderI.decode(encodedTable, 582, 9, 392), totalPages);
            result.put(ShortArrayDecoderF.decode(encodedTable, 591, 5, 2487), 30);
            // The fixed page size is 30, so total is pages times 30 once there is more than one
            // page. For example, 5 pages give 150, and 1 page with 12 blocks gives 12. With
            // totalPages 0 the actual list length is used.
            result.put(ShortArrayDecoderI.decode(encodedTable, 596, 5, 3160), (totalPages <= 1) ? videos.length() : (totalPages * 30));
            result.put(ShortSliceDecoder.decode(encodedTable, 601, 4, 1215), videos);
            return result.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
            return "";
        }
    }

    /**
     * Only ids.get(0) is used; an empty list throws and yields an empty string. The method fetches
     * two pages for the same id, reads fields from the first and the play list from the second,
     * then wraps the single vod object in an array.
     */
    public String detailContent(List<String> ids) {
        try {
            // Runs before any request in this method.
            Init.postDefault();
            HtmlNode detailDoc = HtmlParser.parse(HttpClient.get(ShortTableDecoderR.decode(encodedTable, 605, 39, 475) + ids.get(0) + ShortRangeDecoder.decode(encodedTable, 644, 5, 540), buildHeaders("")));
            // This second page supplies only playInfo below; everything else comes from detailDoc.
            HtmlNode playDoc = HtmlParser.parse(HttpClient.get(ShortArrayDecoderP.decode(encodedTable, 649, 37, 2976) + ids.get(0) + ShortArrayDecoderR.decode(encodedTable, 686, 17, 343), buildHeaders("")));
            JSONObject result = new JSONObject();
            JSONObject vod = new JSONObject();
            String thumb = detailDoc.select(ShortArrayDecoderF.decode(encodedTable, 703, 21, 775)).attr(ShortArrayDecoderD.decode(encodedTable, 724, 3, 3000));
            String update = detailDoc.select(ShortArrayDecoderQ.decode(encodedTable, 727, 10, 1612)).text();
            // Each row holds a label element and a value. The label text decides which vod key the
            // value goes to.
            Node rows = detailDoc.select(ShortArrayDecoderR.decode(encodedTable, 737, 29, 1753));
            for (int i = 0; i < rows.size(); i++) {
                HtmlNode row = rows.get(i);
                Node labelEl = row.select(ShortRangeDecoder.decode(encodedTable, 766, 4, 3241));
                // A row without a label element is skipped rather than failing the whole detail.
                if (labelEl != null) {
                    String label = labelEl.text();
                    // The checks run in order and stop at the first hit. A label containing two of
                    // the markers is stored only under the earlier one's key.
                    boolean firstMatch = label.contains(ShortArrayDecoderB.decode(encodedTable, 770, 2, 816));
                    String valueSelector = ShortArrayDecoderQ.decode(encodedTable, 772, 1, 501);
                    if (firstMatch) {
                        vod.put(ShortArrayDecoderC.decode(encodedTable, 773, 12, 2186), row.select(valueSelector).text());
                    } else if (label.contains(ShortArrayDecoderS.decode(encodedTable, 785, 2, 329))) {
                        vod.put(ShortArrayDecoderE.decode(encodedTable, 787, 9, 847), row.select(valueSelector).text());
                    } else if (label.contains(ShortArrayDecoderD.decode(encodedTable, 796, 2, 1187))) {
                        // Unlike the other three rows, this value is read with its own selector
                        // instead of valueSelector.
                        vod.put(ShortArrayDecoderI.decode(encodedTable, 798, 10, 1404), row.select(ShortArrayDecoderD.decode(encodedTable, 808, 4, 1375)).text());
                    } else if (label.contains(ShortArrayDecoderE.decode(encodedTable, 812, 2, 889))) {
                        vod.put(ShortRangeDecoder.decode(encodedTable, 814, 8, 1680), row.select(valueSelector).text());
                    }
                }
            }
            // first() is assumed to find the heading; if it finds nothing, the call throws and the
            // method returns an empty string.
            String heading = detailDoc.first(ShortRangeDecoder.decode(encodedTable, 822, 20, 2045)).text().trim();
            vod.put(ShortSliceDecoder.decode(encodedTable, 842, 6, 3241), ids.get(0));
            vod.put(ShortTableDecoderP.decode(encodedTable, 848, 8, 1620), update);
            vod.put(ShortTableDecoderR.decode(encodedTable, 856, 7, 1727), thumb);
            // The stored value is a fixed decoded prefix followed by the trimmed heading text.
            vod.put(ShortArrayDecoderR.decode(encodedTable, 863, 11, 936), ShortTableDecoderO.decode(encodedTable, 874, 16, 1056) + heading);
            // get(0) takes only the first matching container. If there is none, an exception is
            // thrown and the detail is lost.
            String playInfo = playDoc.select(ShortRangeDecoder.decode(encodedTable, 890, 28, 2779)).get(0).html().trim();
            Matcher lastItemMatcher = descPattern.matcher(playInfo);
            // Group 1 of descPattern becomes the play-list value, while the other play field is a
            // fixed decoded constant.
            if (lastItemMatcher.find()) {
                String lastItem = lastItemMatcher.group(1);
                vod.put(ShortArrayDecoderF.decode(encodedTable, 918, 13, 2028), ShortArrayDecoderE.decode(encodedTable, 931, 2, 935));
                vod.put(ShortArrayDecoderQ.decode(encodedTable, 933, 12, 1689), lastItem);
            } else {
                // No play data means no detail at all: the fields already gathered in vod are
                // discarded.
                return "";
            }
            JSONArray array = new JSONArray();
            array.put(vod);
            result.put(ShortArrayDecoderQ.decode(encodedTable, 945, 4, 2999), array);
            return result.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
            return "";
        }
    }

    protected HashMap<String, String> buildHeaders(String url) {
        // the argument is not used; every request gets the same single header
        HashMap<String, String> headers = new HashMap<>();
        String headerName = ShortTableDecoderN.decode(encodedTable, 949, 10, 2080);
        // The header value is a single 187-unit slice, the longest string in the table.
        headers.put(headerName, ShortArrayDecoderD.decode(encodedTable, 959, 187, 1506));
        return headers;
    }

    /**
     * The method builds the category list from the navigation nodes and then, in a separate try,
     * the featured video list. A failure in the second part still returns the categories.
     */
    public String homeContent(boolean filter) {
        String listSelector = ShortArrayDecoderP.decode(encodedTable, 1146, 4, 858);
        try {
            HtmlNode doc = HtmlParser.parse(HttpClient.get(ShortArrayDecoderS.decode(encodedTable, 1150, 24, 1353), buildHeaders("")));
            // These nodes are filtered twice: first by exact text against five names, then by
            // itemPattern on the attrName attribute.
            ArrayList<HtmlNode> nodes = doc.select(ShortArrayDecoderB.decode(encodedTable, 1174, 33, 2643));
            JSONArray classes = new JSONArray();
            String attrName = ShortTableDecoderR.decode(encodedTable, 1207, 4, 1201);
            for (HtmlNode node : nodes) {
                String text = node.text();
                // Only nav nodes with one of these five texts become categories. Any other
                // node is skipped before its link is checked.
                boolean isListed = text.equals(ShortArrayDecoderE.decode(encodedTable, 1211, 2, 2020))
                        || text.equals(ShortTableDecoderO.decode(encodedTable, 1213, 3, 617))
                        || text.equals(ShortArrayDecoderQ.decode(encodedTable, 1216, 2, 3054))
                        || text.equals(ShortArrayDecoderP.decode(encodedTable, 1218, 2, 2068))
                        || text.equals(ShortTableDecoderR.decode(encodedTable, 1220, 2, 1418));
                if (!isListed) {
                    continue;
                }
                // A listed node whose link does not match is left out, so fewer than five
                // categories can be returned. The type id is group 1, trimmed.
                Matcher matcher = itemPattern.matcher(node.attr(attrName));
                if (matcher.find()) {
                    String typeId = matcher.group(1).trim();
                    JSONObject type = new JSONObject();
                    type.put(ShortArrayDecoderR.decode(encodedTable, 1222, 7, 1083), typeId);
                    type.put(ShortTableDecoderP.decode(encodedTable, 1229, 9, 1721), text);
                    classes.put(type);
                }
            }
            JSONObject result = new JSONObject();
            // Putting this key is optional, so with filter false the result has no such key at
            // all.
            if (filter) {
                result.put(ShortArrayDecoderD.decode(encodedTable, 1238, 7, 913), config);
            }
            result.put(ShortArrayDecoderE.decode(encodedTable, 1245, 5, 3055), classes);
            // This inner try keeps a failure in the video list from discarding the categories. In
            // that case the list key is simply absent.
            try {
                ArrayList<HtmlNode> items = doc.select(ShortTableDecoderR.decode(encodedTable, 1250, 14, 1248));
                JSONArray videos = new JSONArray();
                for (int i = 0; i < items.size(); i++) {
                    HtmlNode item = items.get(i);
                    String link = item.select(listSelector).attr(ShortArrayDecoderF.decode(encodedTable, 1264, 5, 2592));
                    String title = item.select(ShortArrayDecoderQ.decode(encodedTable, 1269, 16, 2263)).attr(ShortArrayDecoderQ.decode(encodedTable, 1285, 3, 2115));
                    String imageUrl = item.select(ShortTableDecoderR.decode(encodedTable, 1288, 30, 2103)).text();
                    // The same detailPattern as in categoryContent, so home and category entries
                    // carry ids in the same form.
                    Matcher detailMatcher = detailPattern.matcher(item.select(listSelector).attr(attrName));
                    if (detailMatcher.find()) {
                        String detailId = detailMatcher.group(1);
                        JSONObject video = new JSONObject();
                        video.put(ShortTableDecoderN.decode(encodedTable, 1318, 6, 641), detailId);
                        video.put(ShortTableDecoderO.decode(encodedTable, 1324, 8, 3143), link);
                        video.put(ShortTableDecoderN.decode(encodedTable, 1332, 7, 2750), title);
                        video.put(ShortTableDecoderO.decode(encodedTable, 1339, 11, 3164), imageUrl);
                        videos.put(video);
                    }
                }
                // The key is written only after every item has been processed, so the list is
                // never partly present.
                result.put(ShortArrayDecoderS.decode(encodedTable, 1350, 4, 1247), videos);
            } catch (Exception e) {
                SpiderDebug.log(e);
            }
            return result.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
            return "";
        }
    }

    @Override
    public void init(Context context, String extend) {
        super.init(context);
        // Decodes extend from Base64 into the site prefix that playerContent needs. playerContent
        // run before this call would use the empty initial value.
        siteUrl = CodecUtil.decodeBase64(extend);
    }

    /**
     * flag and vipFlags are not read; only id matters. The method fetches the play page and
     * returns the first regex capture as the link.
     */
    public String playerContent(String flag, String id, List<String> vipFlags) {
        try {
            JSONObject result = new JSONObject();
            // Plain concatenation, so id must already hold the path with any separator the prefix
            // lacks.
            String playUrl = siteUrl + id;
            String html = HttpClient.get(playUrl, buildHeaders(playUrl));
            // Compiled on every call, unlike the patterns built in the constructor.
            Pattern urlPattern = Pattern.compile(ShortArrayDecoderR.decode(encodedTable, 1354, 15, 1799));
            Matcher urlMatcher = urlPattern.matcher(html);
            if (urlMatcher.find()) {
                String link = urlMatcher.group(1);
                // The first field is always 0 and the second is group 1 of the match.
                result.put(ShortArrayDecoderS.decode(encodedTable, 1369, 5, 2793), 0);
                result.put(ShortArrayDecoderI.decode(encodedTable, 1374, 3, 1293), link);
                return result.toString();
            }
        } catch (Exception e) {
            SpiderDebug.log(e);
        }
        // Reached both when the regex finds nothing and after any exception, so callers cannot
        // tell the two cases apart.
        return "";
    }

    public String searchContent(String query, boolean vipFlag) {
        // Final so the anonymous callback can add to it; the result below reads it after post
        // returns.
        final JSONArray videos = new JSONArray();
        try {
            String searchUrl = ShortArrayDecoderF.decode(encodedTable, 1377, 47, 2260);
            HashMap<String, String> params = new HashMap<>();
            // The query goes in as the single form parameter, under a two-unit decoded name.
            params.put(ShortArrayDecoderI.decode(encodedTable, 1424, 2, 2859), query);
            // Only entries added by onResponse before this call returns appear in the result built
            // afterwards.
            HttpClient.post(HttpClient.getClient(), searchUrl, params, buildHeaders(""), new HttpRequest.ResponseCallback() {
                // A second table, private to the callback, that the onResponse decode calls slice
                // with their own offsets.
                private final short[] responseTable = {1582, 1591, 1656, 1599, 1594, 1583, 1594, 1540, 1591, 1586, 1576, 1583, 1659, 1591, 1586, 1971, 1982, 1953, 2041, 1955, 1967, 1955, 1951, 1970, 1982, 1968, 1983, 1955, 2039, 1956, 1959, 1974, 1977, 2041, 1956, 1923, 1982, 1955, 2515, 2526, 2497, 2457, 2503, 2526, 2516, 2455, 2518, 2455, 2526, 2522, 2512, 1284, 1285, 1300, 1337, 1332, 1323, 1395, 1325, 1332, 1342, 1405, 1340, 291, 313, 302, 301, 2315, 2322, 2329, 2338, 2324, 2329, 1475, 1498, 1489, 1514, 1499, 1492, 1496, 1488, 496, 489, 482, 473, 502, 495, 485, 2489, 2464, 2475, 2448, 2493, 2474, 2466, 2478, 2493, 2468, 2492};

                {
                    // An instance initializer that runs when the callback object is created. When
                    // guardValue() is not negative, it parses a decoded string as an Integer and
                    // prints it.
                    if (ShortTableDecoderR.guardValue() >= 0) {
                        Integer value = Integer.valueOf(StringUnscrambler.decodeString("YidHri5tzyYtropHXg3H"));
                        System.out.println(value);
                    }
                }

                // Adds no entries, so a failed request leads to an empty list in the final result.
                @Override
                public void onFailure(Call call, Exception e) {
                    if (ShortTableDecoderR.guardValue() >= 0) {
                        Long value = Long.valueOf(ShortTableDecoderO.decodeString("PbkNG"));
                        System.out.println(value);
                    }
                }

                // The method turns each result row into a video with id, title and picture, and
                // returns the response text unchanged in every case.
                @Override
                public String onResponse(String response) {
                    try {
                        ArrayList<HtmlNode> rows = HtmlParser.parse(response).select(ShortTableDecoderR.decode(responseTable, 0, 15, 1627));
                        for (int i = 0; i < rows.size(); i++) {
                            HtmlNode row = rows.get(i);
                            String title = row.select(ShortArrayDecoderC.decode(responseTable, 15, 23, 2007)).text();
                            String pic = row.select(ShortArrayDecoderF.decode(responseTable, 38, 13, 2487)).attr(ShortTableDecoderO.decode(responseTable, 51, 3, 1399));
                            // get(0) expects at least one matching anchor per row; the id is group
                            // 1 of detailPattern read from its attribute.
                            Matcher matcher = detailPattern.matcher(row.select(ShortArrayDecoderQ.decode(responseTable, 54, 9, 1373)).get(0).attr(ShortArrayDecoderQ.decode(responseTable, 63, 4, 331)));
                            if (matcher.find()) {
                                String id = matcher.group(1);
                                JSONObject video = new JSONObject();
                                video.put(ShortTableDecoderR.decode(responseTable, 67, 6, 2429), id);
                                video.put(ShortArrayDecoderE.decode(responseTable, 73, 8, 1461), title);
                                video.put(ShortArrayDecoderP.decode(responseTable, 81, 7, 390), pic);
                                // The fourth field is always an empty string for search results.
                                video.put(ShortArrayDecoderR.decode(responseTable, 88, 11, 2511), "");
                                videos.put(video);
                            }
                        }
                        // Only JSONException is caught here; any other exception leaves this
                        // method uncaught.
                        return response;
                    } catch (JSONException e) {
                        return response;
                    }
                }
            });
        } catch (Exception e) {
            // a failed search still returns the result collected so far
        }
        // Built in its own try so that the entries gathered before a search failure are still
        // returned.
        try {
            JSONObject result = new JSONObject();
            result.put(ShortTableDecoderR.decode(encodedTable, 1426, 4, 2153), videos);
            return result.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
            return "";
        }
    }

}
