package com.github.ralmelia.sites;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in sites' data: the categories and titles of a catalog file (JSON), from which every page
 * of the three stand-in sites is rendered.
 */
public class Catalog {
    private final List<JSONObject> categories = new ArrayList<>();
    private final List<JSONObject> titles = new ArrayList<>();

    public Catalog(Path file) throws IOException, JSONException {
        JSONObject root = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        addAll(root.getJSONArray("categories"), categories);
        addAll(root.getJSONArray("titles"), titles);
    }

    private static void addAll(JSONArray from, List<JSONObject> to) throws JSONException {
        for (int i = 0; i < from.length(); i++) to.add(from.getJSONObject(i));
    }

    public List<JSONObject> categories() {
        return categories;
    }

    public List<JSONObject> titles() {
        return titles;
    }

    public List<JSONObject> titlesIn(String categoryId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject title : titles) if (title.optString("category").equals(categoryId)) found.add(title);
        return found;
    }

    public JSONObject title(String id) {
        for (JSONObject title : titles) if (title.optString("id").equals(id)) return title;
        return null;
    }

    /**
     * Titles whose name holds the keyword, in any case.
     */
    public List<JSONObject> search(String keyword) {
        List<JSONObject> found = new ArrayList<>();
        String lower = keyword.toLowerCase(Locale.ROOT);
        for (JSONObject title : titles) if (title.optString("name").toLowerCase(Locale.ROOT).contains(lower)) found.add(title);
        return found;
    }

    /**
     * Page n (from 1) of the list, size items a page; empty past the last.
     */
    public static List<JSONObject> page(List<JSONObject> list, int n, int size) {
        int from = Math.max(0, (n - 1) * size);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    public static int pageCount(List<JSONObject> list, int size) {
        return Math.max(1, (list.size() + size - 1) / size);
    }
}
