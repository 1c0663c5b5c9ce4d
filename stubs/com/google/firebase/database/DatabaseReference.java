/*
 * Stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): a path in the tree.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
    private final File file;
    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(File file, String path) {
        this.file = file;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(file, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /**
     * Reads the tree and tells the listener, on the main thread, the snapshot at this path, or
     * onCancelled when the file can't be read; a listener removed before then hears nothing.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        listeners.add(listener);
        try (Reader reader = new FileReader(file)) {
            JsonElement root = JsonParser.parseReader(reader);
            DataSnapshot snapshot = path.isEmpty() ? new DataSnapshot(null, root) : new DataSnapshot(null, root).child(path);
            main.post(() -> {
                if (listeners.contains(listener)) {
                    listener.onDataChange(snapshot);
                }
            });
        } catch (IOException | JsonParseException e) {
            main.post(() -> {
                if (listeners.contains(listener)) {
                    listener.onCancelled(new DatabaseError());
                }
            });
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
