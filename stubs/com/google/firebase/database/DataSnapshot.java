/*
 * Stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): the data at one path.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private static final Gson GSON = new Gson();

    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * The children in Firebase's key order: keys that are integers first, by value, then the rest
     * as strings.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        children.sort((a, b) -> {
            boolean aNumber = a.key.matches("-?\\d{1,9}");
            boolean bNumber = b.key.matches("-?\\d{1,9}");
            if (aNumber && bNumber) {
                return Integer.compare(Integer.parseInt(a.key), Integer.parseInt(b.key));
            }
            return aNumber != bNumber ? (aNumber ? -1 : 1) : a.key.compareTo(b.key);
        });
        return children;
    }

    /**
     * The snapshot at a relative path, with no value when nothing is there.
     */
    public DataSnapshot child(String path) {
        JsonElement node = value;
        String childKey = key;
        for (String part : path.split("/")) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(part) : null;
            childKey = part;
        }
        return new DataSnapshot(childKey, node);
    }

    public <T> T getValue(Class<T> valueType) {
        return GSON.fromJson(value, valueType);
    }
}
