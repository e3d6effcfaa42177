// Stand-in for Firebase Realtime Database: a reference to the root of the JSON document in a file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {

    /** Listeners added and not yet removed, through whichever reference. */
    private static final Set<ValueEventListener> listening = new HashSet<>();

    private final String file;

    DatabaseReference(String file) {
        this.file = file;
    }

    /**
     * Reads the document and hands the listener a snapshot of it on the main thread, or, when the
     * file is missing or unreadable, a DatabaseError that says why; a listener removed before
     * then hears nothing.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listening.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listening.contains(listener)) {
                    return;
                }
                JsonElement root;
                try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    root = new JsonParser().parse(reader);
                } catch (IOException | RuntimeException e) {
                    listener.onCancelled(new DatabaseError("Cannot read the database " + file + ": " + e));
                    return;
                }
                listener.onDataChange(new DataSnapshot(root));
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listening.remove(listener);
    }
}
