/*
 * Stand-in for the Firebase Realtime Database: a location whose value is read once per listener
 * on a background thread and handed to the listener on the main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Query {

    protected final String url;
    protected final String path;

    Query(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final JsonElement value = read();
                main.post(() -> listener.onDataChange(new DataSnapshot(value)));
            } catch (final Exception e) {
                main.post(() -> listener.onCancelled(new DatabaseError(String.valueOf(e))));
            }
        }).start();
        return listener;
    }

    /** The value at the path: the whole tree from a file, or PATH.json from a server. */
    JsonElement read() throws Exception {
        if (url == null) {
            throw new IllegalStateException("no database URL is set");
        }
        boolean file = url.startsWith("file:");
        URL source = new URL(file ? url : url.replaceAll("/$", "") + "/" + path + ".json");
        try (InputStream in = source.openStream()) {
            JsonElement value = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            if (file) {
                for (String key : path.split("/")) {
                    value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
                }
            }
            return value;
        }
    }
}
