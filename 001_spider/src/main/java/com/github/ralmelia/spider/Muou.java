package com.github.ralmelia.spider;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.parser.TextMask;
import com.github.ralmelia.parser.TextTable;
import com.github.ralmelia.parser.TextXor;
import com.github.ralmelia.parser.TextShift;
import com.github.ralmelia.parser.TextKey;
import com.github.ralmelia.parser.TextCodec;
import com.github.ralmelia.spider.merge.HttpClient;
import com.github.ralmelia.spider.merge.CodecUtil;
import com.github.ralmelia.spider.merge.StringMask;
import com.github.ralmelia.spider.merge.StringTable;
import com.github.ralmelia.spider.merge.StringXor;
import com.github.ralmelia.spider.merge.StringShift;
import com.github.ralmelia.spider.merge.StringKey;
import com.github.ralmelia.spider.merge.RandomUtil;
import com.github.ralmelia.spider.merge.CryptoUtil;
import com.github.ralmelia.spider.merge.HttpRequest;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Muou extends Spider {

    private String token = "";
    private String salt = "";
    private String secret = "";
    private String brand = Build.BRAND;
    private String deviceId = "";
    private String aesKey = "";
    private String aesIv = "";
    JSONArray items;
    private String siteUrl = "";
    private String cookie = "";
    private String host = "";

    public Muou() {
        int state = TextShift.state();
        if (state >= 0) {
            long parseLong = Long.parseLong(TextTable.decodeText("eBk387XJMXU04658OZ63Av"));
            System.out.println(parseLong);
        }
    }

    private void loadItems() {
        String webdata = CodecUtil.decodeBase64(siteUrl.replace(StringMask.decode(shortTable, 0, 6, 1725), ""));
        String[] part = webdata.split(StringShift.decode(shortTable, 6, 2, 698));

        if (part[0].endsWith(CharMask.decode(shortTable, 8, 4, 2232))
                || part[0].endsWith(TextCodec.decode(shortTable, 12, 5, 1496))) {
            host = HttpClient.get(part[0], null);
        } else {
            host = part[0];
        }
        salt = part[1];
        secret = part[2];
        String url = host + StringXor.decode(shortTable, 17, 13, 1538);

        HashMap<String, String> header = new HashMap<>();
        String ts = String.valueOf(System.currentTimeMillis() / 1000L);
        String sign = CryptoUtil.md5(ts + salt).toLowerCase();
        String xSign = CryptoUtil.md5(ts + sign + StringShift.decode(shortTable, 30, 7, 1919)).toLowerCase();

        header.put(StringMask.decode(shortTable, 37, 1, 746), ts);
        header.put(CharTable.decode(shortTable, 38, 1, 815), xSign);
        header.put(StringMask.decode(shortTable, 39, 1, 2457), sign);
        HttpClient.post(HttpClient.getClient(), url, header, buildHeaders(ts), new HttpRequest.ResponseCallback() {
            private final short[] shortTable = {1294, 2300, 2297, 2284, 2297, 2211, 1380, 1504, 1518, 1522,
                    1217, 1246, 813, 807, 788, 788, 1146, 1136, 1088, 1112, 1112, 1109};

            {
                int state = CharXor.state();
                if (state >= 0) {
                    Integer integer = Integer.valueOf(CharShift.decodeText("20VSKST2SbXC1rixJihoCDtw"));
                    System.out.println(integer);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                SpiderDebug.log(e);
            }
    
            @Override
            public String onResponse(String result) {
                try {
                    JSONObject resultObject = new JSONObject(result);
                    String key = CryptoUtil.encryptWithKey(resultObject.getString(StringShift.decode(shortTable, 0, 1, 1391)), CryptoUtil.KEY);
                    key = key.substring(0, 16);
                    String iv = CryptoUtil.encryptWithKey(xSign, CryptoUtil.KEY);
                    iv = iv.substring(0, 16);
                    JSONObject urlObject;
                    String responseData = CodecUtil.aesDecrypt(
                        slice(resultObject.optString(StringMask.decode(shortTable, 1, 4, 2200)),
                            resultObject.optInt(CharShift.decode(shortTable, 5, 1, 2256)),
                            resultObject.optInt(StringKey.decode(shortTable, 6, 1, 1281))),
                        key, iv);

                    urlObject = new JSONObject(responseData);
                    aesKey = CryptoUtil.encryptWithKey(urlObject.optString(StringMask.decode(shortTable, 7, 3, 1419)), CryptoUtil.KEY);
                    aesKey = aesKey.substring(0, 16);
                    aesIv = CryptoUtil.encryptWithKey(urlObject.optString(StringShift.decode(shortTable, 10, 2, 1192)), CryptoUtil.KEY);
                    aesIv = aesIv.substring(0, 16);
                    token = urlObject.optString(StringKey.decode(shortTable, 12, 4, 869));
                    cookie = urlObject.optString(CharTable.decode(shortTable, 16, 6, 1074));

                } catch (Exception e) {
                    SpiderDebug.log(e);
                }
                return result;
            }
        });
        int state = StringShift.state();
        if (state <= 0) {
            Double d = Double.valueOf(CharText.decodeText("Te9m8r4SfZ9AX1xPE"));
            System.out.println(d);
        }
    }

    private String slice(String s, int start, int stop) {
        if (s == null || s.isEmpty()) {
            return s;
        }
        int len = s.length();
        if (start < 0) {
            throw new IllegalArgumentException(TextXor.decode(shortTable, 40, 7, 1740));
        }
        if (stop < 0) {
            throw new IllegalArgumentException(TextXor.decode(shortTable, 40, 7, 1740));
        }
        if (start + stop > len) {
            s = "";
        } else {
            s = s.substring(start, len - stop);
        }
        return s;
    }

    private HashMap<String, String> buildHeaders(String ts) {
        if (ts.isEmpty()) {
            ts = String.valueOf(System.currentTimeMillis() / 1000L);
        }
        HashMap<String, String> header = new HashMap<>();
        header.put(TextKey.decode(shortTable, 47, 10, 2500), StringShift.decode(shortTable, 57, 113, 2947));
        header.put(TextKey.decode(shortTable, 170, 11, 2860), brand);
        header.put(StringTable.decode(shortTable, 181, 10, 876), CharXor.decode(shortTable, 191, 6, 1351));
        header.put(TextMask.decode(shortTable, 197, 8, 2452), ts);
        header.put(CharCodec.decode(shortTable, 205, 11, 3035), CharTable.decode(shortTable, 216, 2, 1160));
        header.put(CharXor.decode(shortTable, 218, 6, 798), deviceId);
        header.put(TextKey.decode(shortTable, 224, 2, 2273), CharTable.decode(shortTable, 226, 7, 690));
        header.put(CharShift.decode(shortTable, 233, 11, 1350), secret);
        return header;
    }

    private String findItemValue(String target) {
        int itemCount = items.length();
        for (int i = 0; i < itemCount; i++) {
            JSONObject item = items.optJSONObject(i);
            if (target.equals(item.optString(TextShift.decode(shortTable, 244, 10, 1355)))) {
                return item.optString(TextShift.decode(shortTable, 254, 12, 3059));
            }
        }
        return null;
    }

    private void fetchKeys() {
        String webdata = CodecUtil.decodeBase64(siteUrl);
        String[] part = webdata.split(CharTable.decode(shortTable, 266, 2, 2476));

        if (part[0].endsWith(CharKey.decode(shortTable, 268, 4, 2322))
                || part[0].endsWith(TextShift.decode(shortTable, 272, 5, 2519))) {
            host = HttpClient.get(part[0], null);
        } else {
            host = part[0];
        }
        salt = part[1];
        secret = part[2];
        String url = host + TextKey.decode(shortTable, 277, 9, 972);

        HashMap<String, String> header = new HashMap<>();
        String ts = String.valueOf(System.currentTimeMillis() / 1000L);
        String sign = CryptoUtil.md5(ts + salt).toLowerCase();
        String xSign = CryptoUtil.md5(ts + sign).toLowerCase();

        header.put(StringShift.decode(shortTable, 286, 1, 2897), ts);
        header.put(CharKey.decode(shortTable, 287, 1, 651), xSign);
        header.put(CharCodec.decode(shortTable, 288, 1, 3216), sign);
        HttpClient.post(HttpClient.getClient(), url, header, buildHeaders(ts), new HttpRequest.ResponseCallback() {
            private final short[] shortTable = {3130, 3111, 3107, 3115, 2481, 2484, 2465, 2484, 2473, 2471,
                    2491, 2344, 2359, 782, 772, 823, 823, 740, 750, 734, 710, 710, 715};

            {
                int state = TextMask.state();
                if (state >= 0) {
                    double parseDouble = Double.parseDouble(CharShift.decodeText("Dsp131mzgkht9C4dJM"));
                    System.out.println(parseDouble);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                SpiderDebug.log(e);
            }

            @Override
            public String onResponse(String result) {
                try {
                    JSONObject resultObject = new JSONObject(result);
                    String key = CryptoUtil.encryptWithKey(String.valueOf(resultObject.getLong(CharKey.decode(shortTable, 0, 4, 3150))), CryptoUtil.KEY);
                    key = key.substring(0, 16);
                    String iv = CryptoUtil.encryptWithKey(xSign, CryptoUtil.KEY);
                    iv = iv.substring(0, 16);
                    JSONObject urlObject;
                    String responseData = CodecUtil.aesDecrypt(resultObject.optString(TextMask.decode(shortTable, 4, 4, 2517)), key, iv);
                    urlObject = new JSONObject(responseData);
                    aesKey = CryptoUtil.encryptWithKey(urlObject.optString(TextCodec.decode(shortTable, 8, 3, 2498)), CryptoUtil.KEY);
                    aesKey = aesKey.substring(0, 16);
                    aesIv = CryptoUtil.encryptWithKey(urlObject.optString(TextKey.decode(shortTable, 11, 2, 2369)), CryptoUtil.KEY);
                    aesIv = aesIv.substring(0, 16);
                    token = urlObject.optString(StringTable.decode(shortTable, 13, 4, 838));
                    cookie = urlObject.optString(CharKey.decode(shortTable, 17, 6, 684));

                } catch (Exception e) {
                    SpiderDebug.log(e);
                }
                return result;
            }
        });
    }

    public String categoryContent(String t, String pg, boolean filter, HashMap<String, String> extend) {
        int page = 1;
        String cleanKey = TextCodec.decode(shortTable, 289, 11, 1293);
        String thirdKey = CharMask.decode(shortTable, 300, 7, 1072);
        String secondKey = TextCodec.decode(shortTable, 307, 8, 1955);
        String firstKey = TextMask.decode(shortTable, 315, 6, 433);
        String listKey = TextMask.decode(shortTable, 321, 4, 3272);
        try {
            if (token.isEmpty() && !siteUrl.contains(StringXor.decode(shortTable, 325, 6, 1683))) {
                fetchKeys();
            } else {
                loadItems();
            }
            page = Integer.parseInt(pg);
            if (page == 0) {
                page = 1;
            }
            String url = token + StringXor.decode(shortTable, 331, 21, 1218) + t + CharMask.decode(shortTable, 352, 33, 2839) + page + CharCodec.decode(shortTable, 385, 7, 2608) + 18;
            JSONArray list = new JSONArray();
            String result = HttpClient.get(url, buildHeaders(""));
            String dataKey = TextTable.decode(shortTable, 392, 4, 1927);
            JSONObject resultObject;
            JSONArray videos;
            // the response is either plain JSON or encrypted
            if (result.contains(listKey)) {
                resultObject = new JSONObject(result);
                videos = resultObject.optJSONObject(dataKey).getJSONArray(listKey);
            } else {
                resultObject = new JSONObject(CodecUtil.aesDecrypt(result, aesKey, aesIv));
                videos = resultObject.optJSONObject(dataKey).getJSONArray(listKey);
            }
            for (int i = 0, videosLength = videos.length(); i < videosLength; i++) {
                JSONObject vod = videos.optJSONObject(i);
                JSONObject video = new JSONObject();
                video.put(firstKey, vod.optString(firstKey));
                video.put(secondKey, vod.optString(secondKey));
                video.put(thirdKey, vod.optString(thirdKey));
                String cleanValue = vod.optString(cleanKey);
                if (cleanValue.equals(CharTable.decode(shortTable, 396, 4, 2605))) {
                    cleanValue = "";
                }
                video.put(cleanKey, cleanValue);
                list.put(video);
            }
            JSONObject content = new JSONObject();
            content.put(StringKey.decode(shortTable, 400, 4, 2236), page);
            if (list.length() == 18) {
                page++;
            }
            content.put(CharShift.decode(shortTable, 404, 9, 2697), page);
            content.put(CharMask.decode(shortTable, 413, 5, 2541), 18);
            content.put(CharMask.decode(shortTable, 418, 5, 1952), 2147483647);
            content.put(listKey, list);
            return content.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
        }
        return "";
    }

    public String detailContent(List<String> ids) {
        String infoKey = TextMask.decode(shortTable, 423, 11, 2269);
        String separator = CharMask.decode(shortTable, 434, 3, 1157);
        String prefixedKey = StringMask.decode(shortTable, 437, 11, 1308);
        String seventhKey = TextMask.decode(shortTable, 448, 12, 2540);
        String sixthKey = StringShift.decode(shortTable, 460, 9, 838);
        String placeholder = TextShift.decode(shortTable, 469, 4, 1314);
        String fifthKey = TextMask.decode(shortTable, 473, 8, 1711);
        String fourthKey = StringKey.decode(shortTable, 481, 8, 1004);
        String thirdKey = StringKey.decode(shortTable, 489, 7, 2346);
        String secondKey = CharMask.decode(shortTable, 496, 8, 3210);
        String firstKey = CharMask.decode(shortTable, 504, 6, 2480);
        String listKey = CharKey.decode(shortTable, 510, 4, 2891);
        try {
            if (token.isEmpty() && !siteUrl.contains(StringShift.decode(shortTable, 514, 6, 701))) {
                fetchKeys();
            } else {
                loadItems();
            }
            Init.postDefault();
            List<String> sourceUrls = new ArrayList<>();
            List<String> sourceNames = new ArrayList<>();
            String url = token + TextCodec.decode(shortTable, 520, 30, 999) + ids.get(0);
            JSONObject show = new JSONObject();
            String text = HttpClient.get(url, buildHeaders(""));
            String dataKey = CharMask.decode(shortTable, 550, 4, 2206);
            JSONObject resultObject;
            JSONObject detail;
            if (text.contains(listKey)) {
                resultObject = new JSONObject(text);
                detail = resultObject.optJSONObject(dataKey);
            } else {
                resultObject = new JSONObject(CodecUtil.aesDecrypt(text, aesKey, aesIv));
                detail = resultObject.optJSONObject(dataKey);
            }
            show.put(firstKey, detail.optString(firstKey));
            show.put(secondKey, detail.optString(secondKey));
            show.put(thirdKey, detail.optString(thirdKey));
            show.put(TextMask.decode(shortTable, 554, 9, 675), detail.optString(StringShift.decode(shortTable, 563, 9, 1807)));
            show.put(fourthKey, detail.optString(fourthKey));
            show.put(fifthKey, detail.optString(fifthKey));
            String remark = detail.optString(TextShift.decode(shortTable, 572, 11, 1253));
            if (remark.equals(placeholder)) {
                remark = "";
            }
            show.put(TextXor.decode(shortTable, 584, 11, 1215), remark);
            show.put(sixthKey, detail.optString(sixthKey));
            show.put(seventhKey, detail.optString(seventhKey));
            String actual = detail.optString(prefixedKey);
            if (actual.equals(placeholder)) {
                actual = "";
            }
            show.put(prefixedKey, StringMask.decode(shortTable, 595, 16, 1501) + actual);
            JSONObject sources = detail.optJSONObject(CharTable.decode(shortTable, 611, 13, 1869));
            Iterator<String> sourceKeys = sources.keys();
            while (sourceKeys.hasNext()) {
                JSONObject source = sources.optJSONObject(sourceKeys.next());
                String sourceName = source.optJSONObject(infoKey).optString(CharShift.decode(shortTable, 624, 4, 910)).trim();
                String player = source.optJSONObject(infoKey).optString(TextCodec.decode(shortTable, 628, 4, 397)).trim();
                sourceNames.add(sourceName);
                JSONObject urls = source.optJSONObject(CharCodec.decode(shortTable, 632, 4, 2491));
                List<String> episodes = new ArrayList<>();
                Iterator<String> keys = urls.keys();
                while (keys.hasNext()) {
                    JSONObject episode = urls.optJSONObject(keys.next());
                    String episodeUrl = episode.optString(StringTable.decode(shortTable, 636, 3, 1359));
                    String episodeName = episode.optString(CharShift.decode(shortTable, 639, 4, 2007));
                    episodes.add(episodeName + CharShift.decode(shortTable, 643, 1, 675) + episodeUrl + CharShift.decode(shortTable, 644, 1, 876) + player);
                }
                sourceUrls.add(TextUtils.join(TextKey.decode(shortTable, 645, 1, 2928), episodes));
            }
            String playFrom = TextUtils.join(separator, sourceNames);
            String playUrl = TextUtils.join(separator, sourceUrls);
            show.put(CharKey.decode(shortTable, 646, 13, 2287), playFrom);
            show.put(StringShift.decode(shortTable, 659, 12, 3138), playUrl);
            JSONObject content = new JSONObject();
            JSONArray list = new JSONArray();
            list.put(show);
            content.put(listKey, list);
            return content.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public String homeContent(boolean filter) {
        String firstKey = TextTable.decode(shortTable, 671, 7, 2553);
        String secondKey = StringKey.decode(shortTable, 678, 9, 1229);
        String listKey = CharMask.decode(shortTable, 687, 8, 2408);
        try {
            if (token.isEmpty() && !siteUrl.contains(CharKey.decode(shortTable, 695, 6, 471))) {
                fetchKeys();
            } else {
                loadItems();
            }
            String url = token + StringShift.decode(shortTable, 701, 21, 2809);
            String result = HttpClient.get(url, buildHeaders(""));
            String dataKey = TextKey.decode(shortTable, 722, 4, 3208);
            JSONObject resultObject;
            JSONArray types;
            if (result.contains(listKey)) {
                resultObject = new JSONObject(result);
                types = resultObject.optJSONObject(dataKey).getJSONArray(listKey);
            } else {
                resultObject = new JSONObject(CodecUtil.aesDecrypt(result, aesKey, aesIv));
                types = resultObject.optJSONObject(dataKey).getJSONArray(listKey);
            }
            JSONArray list = new JSONArray();
            for (int i = 0, typesLength = types.length(); i < typesLength; i++) {
                JSONObject item = types.optJSONObject(i);
                JSONObject type = new JSONObject();
                type.put(firstKey, item.optString(firstKey));
                type.put(secondKey, item.optString(secondKey));
                list.put(type);
            }
            JSONObject content = new JSONObject();
            content.put(CharXor.decode(shortTable, 726, 5, 697), list);
            return content.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
        }
        return "";
    }

    public String homeVideoContent() {
        String fourthKey = TextKey.decode(shortTable, 731, 11, 1030);
        String thirdKey = CharShift.decode(shortTable, 742, 7, 2624);
        String secondKey = CharMask.decode(shortTable, 749, 8, 2689);
        String firstKey = CharMask.decode(shortTable, 757, 6, 2030);
        String listKey = TextShift.decode(shortTable, 763, 8, 1545);
        try {
            if (token.isEmpty() && !siteUrl.contains(TextKey.decode(shortTable, 771, 6, 2945))) {
                fetchKeys();
            } else {
                loadItems();
            }
            JSONArray list = new JSONArray();
            String url = token + CharXor.decode(shortTable, 777, 39, 1603);
            String result = HttpClient.get(url, buildHeaders(""));
            String dataKey = StringKey.decode(shortTable, 816, 4, 2359);
            JSONObject resultObject;
            JSONArray videos;
            if (result.contains(listKey)) {
                resultObject = new JSONObject(result);
                videos = resultObject.getJSONArray(dataKey).optJSONObject(2).getJSONArray(listKey);
            } else {
                resultObject = new JSONObject(CodecUtil.aesDecrypt(result, aesKey, aesIv));
                videos = resultObject.getJSONArray(dataKey).optJSONObject(2).getJSONArray(listKey);
            }
            for (int i = 0, videosLength = videos.length(); i < videosLength; i++) {
                JSONObject vod = videos.optJSONObject(i);
                JSONObject video = new JSONObject();
                video.put(firstKey, vod.optString(firstKey));
                video.put(secondKey, vod.optString(secondKey));
                video.put(thirdKey, vod.optString(thirdKey));
                video.put(fourthKey, vod.optString(fourthKey));
                list.put(video);
            }
            JSONObject content = new JSONObject();
            content.put(TextShift.decode(shortTable, 820, 4, 1478), list);
            return content.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
        }
        return "";
    }

    @Override
    public void init(Context context, String extend) {
        super.init(context);
        siteUrl = extend;
        deviceId = RandomUtil.randomString(16);
    }

    public String playerContent(String flag, String id, List<String> vipFlags) {
        String listKey = CharTable.decode(shortTable, 824, 10, 2749);
        try {
            String url = host + TextMask.decode(shortTable, 834, 26, 738);
            String result = HttpClient.get(url, buildHeaders(""));
            String dataKey = CharShift.decode(shortTable, 860, 4, 1202);
            JSONObject resultObject;
            if (result.contains(listKey)) {
                resultObject = new JSONObject(result);
                items = resultObject.optJSONObject(dataKey).getJSONArray(listKey);
            } else {
                resultObject = new JSONObject(CodecUtil.aesDecrypt(result, aesKey, aesIv));
                items = resultObject.optJSONObject(dataKey).getJSONArray(listKey);
            }
            String[] splitId = id.split(TextKey.decode(shortTable, 864, 1, 2915));
            String player = splitId[1];
            String episodeUrl = splitId[0];
            String parseUrl = findItemValue(player);
            if (parseUrl == null) parseUrl = cookie;
            boolean fetchPlay = parseUrl.contains(CharShift.decode(shortTable, 865, 4, 2647));
            String zeroKey = CharCodec.decode(shortTable, 869, 5, 1962);
            String resultKey = CharTable.decode(shortTable, 874, 3, 824);
            if (fetchPlay) {
                String parseResult = HttpClient.get(parseUrl + episodeUrl, buildHeaders(""));
                JSONObject playObject;
                if (parseResult.contains(CharTable.decode(shortTable, 877, 1, 3046))) {
                    playObject = new JSONObject(parseResult);
                } else {
                    playObject = new JSONObject(CodecUtil.aesDecrypt(parseResult, aesKey, aesIv));
                }
                String resultValue;
                if (playObject.has(resultKey)) {
                    resultValue = playObject.optString(resultKey);
                } else {
                    resultValue = playObject.optJSONObject(dataKey).optString(resultKey);
                }
                JSONObject content = new JSONObject();
                content.put(resultKey, resultValue);
                content.put(zeroKey, 0);
                return content.toString();
            }
            if (episodeUrl.contains(CharShift.decode(shortTable, 878, 4, 1156))
                    || episodeUrl.contains(TextShift.decode(shortTable, 882, 3, 2734))) {
                JSONObject content = new JSONObject();
                content.put(resultKey, episodeUrl);
                content.put(zeroKey, 0);
                return content.toString();
            }
            return null;
        } catch (Exception e) {
            SpiderDebug.log(e);
        }
        return null;
    }

    public String searchContent(String key, boolean quick) {
        String cleanKey = CharCodec.decode(shortTable, 885, 11, 1903);
        String thirdKey = CharKey.decode(shortTable, 896, 7, 767);
        String secondKey = TextCodec.decode(shortTable, 903, 8, 3029);
        String firstKey = CharMask.decode(shortTable, 911, 6, 1508);
        String listKey = StringShift.decode(shortTable, 917, 4, 2686);
        JSONArray list = new JSONArray();
        try {
            if (token.isEmpty() && !siteUrl.contains(TextKey.decode(shortTable, 921, 6, 1532))) {
                fetchKeys();
            } else {
                loadItems();
            }
            String url = token + TextShift.decode(shortTable, 927, 19, 758) + URLEncoder.encode(key) + StringKey.decode(shortTable, 946, 16, 1672);
            String result = HttpClient.get(url, buildHeaders(""));
            String dataKey = CharShift.decode(shortTable, 962, 4, 2846);
            JSONObject resultObject;
            JSONArray videos;
            if (result.contains(listKey)) {
                resultObject = new JSONObject(result);
                videos = resultObject.optJSONObject(dataKey).getJSONArray(listKey);
            } else {
                resultObject = new JSONObject(CodecUtil.aesDecrypt(result, aesKey, aesIv));
                videos = resultObject.optJSONObject(dataKey).getJSONArray(listKey);
            }
            for (int i = 0, videosLength = videos.length(); i < videosLength; i++) {
                JSONObject vod = videos.optJSONObject(i);
                JSONObject video = new JSONObject();
                video.put(firstKey, vod.optString(firstKey));
                video.put(secondKey, vod.optString(secondKey));
                video.put(thirdKey, vod.optString(thirdKey));
                String cleanValue = vod.optString(cleanKey);
                if (cleanValue.equals(TextCodec.decode(shortTable, 966, 4, 2045))) {
                    cleanValue = "";
                }
                video.put(cleanKey, cleanValue);
                list.put(video);
            }
            JSONObject content = new JSONObject();
            content.put(listKey, list);
            return content.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
        }
        return "";
    }

    private static final short[] shortTable = {1740, 1748, 1756, 1746, 1751, 1748, 742, 710, 2198, 2252, 2240, 2252, 1526,
            1458, 1451, 1463, 1462, 1581, 1635, 1650, 1650, 1629, 1643, 1644, 1636, 1645, 1580, 1650, 1642, 1650, 1810,
            1802, 1808, 1802, 1822, 1807, 1807, 670, 834, 2551, 21774, 25532, 18625, -31183, 18678, -29741, 25532, 2449,
            2487, 2465, 2486, 2537, 2437, 2467, 2465, 2474, 2480, 3022, 3052, 3065, 3050, 3055, 3055, 3042, 2988, 2998,
            2989, 2995, 2979, 2987, 3023, 3050, 3053, 3062, 3067, 3000, 2979, 3010, 3053, 3047, 3057, 3052, 3050, 3047,
            2979, 2994, 2993, 2986, 2979, 3010, 3059, 3059, 3055, 3046, 3028, 3046, 3041, 3016, 3050, 3063, 2988, 2998,
            2992, 2996, 2989, 2992, 2997, 2979, 2987, 3016, 3019, 3031, 3022, 3023, 2991, 2979, 3055, 3050, 3048, 3046,
            2979, 3012, 3046, 3040, 3048, 3052, 2986, 2979, 3008, 3051, 3057, 3052, 3054, 3046, 2988, 3002, 2993, 2989,
            2995, 2989, 2999, 2998, 2994, 2998, 2989, 2994, 2995, 2998, 2979, 3022, 3030, 3020, 3030, 3010, 3027, 3027,
            2988, 2994, 2995, 2989, 3003, 2989, 2999, 2998, 2995, 2997, 2989, 2999, 2995, 2995, 2894, 2910, 2893, 2882,
            2888, 2817, 2881, 2883, 2888, 2889, 2880, 781, 796, 796, 833, 776, 777, 794, 773, 783, 777, 1321, 1320,
            1315, 1318, 1331, 1318, 2549, 2532, 2532, 2489, 2528, 2557, 2553, 2545, 2984, 2978, 2984, 3062, 2989, 3006,
            2985, 2984, 2994, 2996, 2997, 1209, 1208, 890, 891, 872, 887, 893, 891, 2190, 2194, 755, 732, 726, 704, 733,
            731, 726, 1319, 1334, 1334, 1387, 1328, 1315, 1332, 1333, 1327, 1321, 1320, 1339, 1319, 1322, 1330, 1326,
            1337, 1317, 1322, 1318, 1326, 2947, 2975, 2962, 2954, 2966, 2945, 2969, 2970, 2966, 2968, 2972, 2950, 2544,
            2512, 2364, 2406, 2410, 2406, 2553, 2493, 2468, 2488, 2489, 995, 933, 930, 938, 931, 994, 956, 932, 956,
            2853, 742, 3326, 1403, 1378, 1385, 1362, 1407, 1384, 1376, 1388, 1407, 1382, 1406, 1094, 1119, 1108, 1135,
            1088, 1113, 1107, 2005, 1996, 1991, 2044, 1997, 1986, 1998, 1990, 455, 478, 469, 494, 472, 469, 3236, 3233,
            3259, 3260, 1762, 1786, 1778, 1788, 1785, 1786, 1261, 1187, 1202, 1195, 1260, 1202, 1194, 1202, 1261, 1204,
            1267, 1260, 1204, 1197, 1190, 1277, 1206, 1211, 1202, 1191, 1279, 2865, 2932, 2939, 2934, 2916, 2916, 2858,
            2865, 2934, 2917, 2930, 2934, 2858, 2865, 2926, 2930, 2934, 2917, 2858, 2865, 2933, 2926, 2858, 2915, 2942,
            2938, 2930, 2865, 2919, 2934, 2928, 2930, 2858, 2582, 2652, 2649, 2653, 2649, 2628, 2573, 2019, 2022, 2035,
            2022, 2627, 2648, 2625, 2625, 2252, 2269, 2267, 2265, 2809, 2792, 2798, 2796, 2794, 2790, 2812, 2791, 2813,
            2433, 2436, 2432, 2436, 2457, 2004, 1999, 2004, 1985, 1996, 2221, 2225, 2236, 2212, 2232, 2223, 2178, 2228,
            2227, 2235, 2226, 1185, 1185, 1185, 1386, 1395, 1400, 1347, 1407, 1395, 1394, 1384, 1401, 1394, 1384, 2458,
            2435, 2440, 2483, 2440, 2437, 2462, 2441, 2447, 2456, 2435, 2462, 816, 809, 802, 793, 807, 805, 818, 809,
            820, 1356, 1367, 1358, 1358, 1753, 1728, 1739, 1776, 1742, 1757, 1738, 1742, 922, 899, 904, 947, 917, 905,
            909, 926, 2396, 2373, 2382, 2421, 2394, 2371, 2377, 3324, 3301, 3310, 3285, 3300, 3307, 3303, 3311, 2502,
            2527, 2516, 2543, 2521, 2516, 2855, 2850, 2872, 2879, 716, 724, 732, 722, 727, 724, 968, 902, 919, 910, 969,
            919, 911, 919, 968, 913, 982, 969, 913, 904, 899, 968, 899, 898, 915, 902, 910, 907, 984, 913, 904, 899,
            952, 910, 899, 986, 2298, 2303, 2282, 2303, 727, 730, 723, 710, 764, 717, 706, 718, 710, 1913, 1888, 1899,
            1872, 1900, 1891, 1902, 1916, 1916, 1171, 1162, 1153, 1210, 1175, 1152, 1160, 1156, 1175, 1166, 1174, 1221,
            1225, 1232, 1243, 1248, 1229, 1242, 1234, 1246, 1229, 1236, 1228, 28345, 26232, 22078, 24145, 21685, 21648,
            -30492, -1327, -29142, 22306, 19415, 23182, 22026, -24758, -1316, -1316, 1851, 1826, 1833, 1810, 1853, 1825,
            1836, 1844, 1810, 1825, 1828, 1854, 1849, 1021, 998, 993, 1017, 491, 511, 482, 480, 2510, 2505, 2519, 2504,
            1338, 1341, 1315, 1977, 1974, 1978, 1970, 647, 842, 2899, 2201, 2176, 2187, 2224, 2207, 2179, 2190, 2198,
            2224, 2185, 2205, 2176, 2178, 3124, 3117, 3110, 3101, 3122, 3118, 3107, 3131, 3101, 3127, 3120, 3118, 2445,
            2432, 2441, 2460, 2470, 2448, 2461, 1209, 1204, 1213, 1192, 1170, 1187, 1196, 1184, 1192, 2332, 2321, 2328,
            2317, 2308, 2305, 2331, 2332, 422, 446, 438, 440, 445, 446, 2774, 2712, 2697, 2704, 2775, 2697, 2705, 2697,
            2774, 2703, 2760, 2775, 2703, 2710, 2717, 2774, 2701, 2688, 2697, 2716, 2698, 3308, 3305, 3324, 3305, 730,
            725, 728, 714, 714, 1136, 1129, 1122, 1113, 1140, 1123, 1131, 1127, 1140, 1133, 1141, 2614, 2607, 2596,
            2591, 2608, 2601, 2595, 2807, 2798, 2789, 2782, 2799, 2784, 2796, 2788, 1944, 1921, 1930, 1969, 1927, 1930,
            1663, 1638, 1645, 1622, 1637, 1632, 1658, 1661, 3056, 3048, 3040, 3054, 3051, 3048, 1644, 1570, 1587, 1578,
            1645, 1587, 1579, 1587, 1644, 1589, 1650, 1645, 1589, 1580, 1575, 1644, 1547, 1580, 1582, 1574, 1546, 1581,
            1575, 1574, 1595, 1660, 1587, 1570, 1572, 1574, 1662, 1637, 1583, 1578, 1582, 1578, 1591, 1662, 1653, 2387,
            2390, 2371, 2390, 1450, 1455, 1461, 1458, 2765, 2769, 2780, 2756, 2776, 2767, 2772, 2771, 2779, 2770, 717,
            643, 658, 651, 716, 658, 650, 658, 733, 643, 641, 662, 651, 653, 652, 735, 658, 654, 643, 667, 647, 656,
            651, 652, 644, 653, 1238, 1235, 1222, 1235, 2885, 2623, 2595, 2595, 2599, 2010, 1995, 2008, 2009, 1999, 845,
            842, 852, 2973, 1257, 1207, 1265, 1212, 2755, 2782, 2714, 1817, 1792, 1803, 1840, 1821, 1802, 1794, 1806,
            1821, 1796, 1820, 649, 656, 667, 672, 655, 662, 668, 2979, 3002, 2993, 2954, 3003, 2996, 3000, 2992, 1426,
            1419, 1408, 1467, 1421, 1408, 2578, 2583, 2573, 2570, 1421, 1429, 1437, 1427, 1430, 1429, 729, 663, 646,
            671, 728, 646, 670, 646, 729, 640, 711, 728, 640, 665, 658, 713, 641, 658, 715, 1710, 1764, 1761, 1765,
            1761, 1788, 1717, 1721, 1712, 1710, 1784, 1769, 1775, 1773, 1717, 1721, 2938, 2943, 2922, 2943, 1939, 1928,
            1937, 1937};
}
