/*
 * Process-wide file cache. get returns one ACache per directory path, put writes a key's value to
 * a file named by the key's hash code, and the getters read that file back, parsing JSON with a
 * shared Gson when a type is given. Reads, writes and removes on one instance are synchronized.
 * I/O failures are printed and become a null read or a lost write rather than an exception.
 */
package com.base.app.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Small key-value store kept as one text file per key under the app's files folder. Strings are
 * stored as they are, every other value as Gson JSON.
 */
public class ACache {
    /**
     * Keyed by absolute path and guarded by the static synchronized get.
     */
    private static final Map<String, ACache> instances = new HashMap<>();
    private static final Gson gson = new Gson();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // The mkdirs result is ignored, so if it fails, later writes print their IOException
        // instead.
        cacheDir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getFilesDir(), "ACache");
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is key.hashCode(), so keys with equal hashes share one file. For example,
        // "Aa" and "BB" both hash to 2112 and overwrite each other.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, String value) {
        try {
            // Files.write truncates an existing file, so each put replaces the old value.
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A String argument picks the String overload at compile time. A String passed with static
     * type Object lands here and is stored as quoted JSON.
     */
    public void put(String key, Object value) {
        put(key, gson.toJson(value));
    }

    public synchronized String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean getBoolean(String key) {
        // Anything other than "true" in any letter case reads as false, and so does a key that was
        // never written.
        return Boolean.parseBoolean(getAsString(key));
    }

    public ArrayList getAsArrayList(String key, Type type) {
        String json = getAsString(key);
        // Returns null when the key was never written, and Gson throws on malformed JSON.
        return json == null ? null : gson.fromJson(json, type);
    }

    public <T> T getAsObject(String key, Class<T> clazz) {
        String json = getAsString(key);
        return json == null ? null : gson.fromJson(json, clazz);
    }

    public synchronized boolean remove(String key) {
        // Returns false when the key had no file.
        return file(key).delete();
    }
}
