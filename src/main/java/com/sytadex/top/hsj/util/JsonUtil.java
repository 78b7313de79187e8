/*
 * Wraps a single Gson instance, created on first use by whichever method runs first, for reading
 * objects and lists and for writing lists. fromJsonList parses the array and converts element by
 * element with the given class, since a List<T> type cannot be passed as a Class. jsonValue
 * escapes text for use inside single quotes.
 */
package com.sytadex.top.hsj.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {
    private static Gson gson = null;

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.fromJson(json, clazz);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        if (gson == null) {
            gson = new Gson();
        }
        List<T> list = new ArrayList<>();
        // The input must be a JSON array; any other JSON makes getAsJsonArray throw
        // IllegalStateException.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }

    /**
     * 转义单引号字符串中的值
     */
    public static String jsonValue(String value) {
        // Backslashes are doubled first so the backslashes added before quotes are not doubled
        // again: a'b\c becomes a\'b\\c.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    public static <T> String toJson(List<T> list) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(list);
    }
}
