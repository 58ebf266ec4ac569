/*
 * Converts objects to and from JSON through two Gson instances that differ only in which annotated
 * fields they skip, and reads single values out of JSON text with org.json. Every helper here
 * catches parsing errors, logs them and returns null, or 0 for ints, instead of throwing. Callers
 * must therefore treat null as "missing or malformed".
 */
package com.normevex.sleepbutler.base;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class AppGson {

    /**
     * Used only for output. It skips fields marked GsonIgnore or SerializeIgnore, so a
     * DeserializeIgnore field is still written.
     */
    private static final Gson serializeGson = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(GsonIgnore.class) != null
                            || f.getAnnotation(SerializeIgnore.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    /**
     * Used only for input. It skips fields marked GsonIgnore or DeserializeIgnore, so a
     * SerializeIgnore field is still read if it appears in the JSON.
     */
    private static final Gson deserializeGson = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(GsonIgnore.class) != null
                            || f.getAnnotation(DeserializeIgnore.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    private AppGson() {
    }

    public static String toJson(Object src) {
        // A null source is written as the JSON literal null rather than producing a null string.
        if (src == null) {
            return serializeGson.toJson(JsonNull.INSTANCE);
        }
        try {
            return serializeGson.toJson(src);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for malformed JSON. Passing null or empty text also gives null, which is Gson's
     * behaviour.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return deserializeGson.fromJson(json, (Type) classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        try {
            return deserializeGson.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JsonIOException is declared and still propagates, but syntax errors are caught and become
     * null despite the throws clause.
     */
    public static <T extends Object> T fromJson(JsonReader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        try {
            return deserializeGson.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    //解析数据
    public static String getValue(String text, String key) {
        // Parses the whole text on every call. A missing key, an unparsable string or a null text
        // all end in the catch block and return null.
        try {
            JSONObject object = new JSONObject(text);
            return object.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as getValue with the key fixed to "list".
     */
    public static String getListValue(String text) {
        try {
            JSONObject object = new JSONObject(text);
            return object.getString("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //解析数据
    public static Double getDoubleValue(String text, String key) {
        // Returns a boxed Double so that failure can be reported as null; unboxing the result
        // without a null check would throw.
        try {
            JSONObject object = new JSONObject(text);
            return object.getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //解析数据
    public static int getIntValue(String text, String key) {
        // A missing key or bad JSON returns 0, which callers cannot tell apart from a stored 0.
        try {
            JSONObject object = new JSONObject(text);
            return object.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
