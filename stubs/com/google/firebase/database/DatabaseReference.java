// Replacement for the Firebase Realtime Database client: a reference to one child of the root
// of the JSON file that FirebaseDatabase names.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {

    private final String path;
    private final Handler handler = new Handler(Looper.getMainLooper());

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the file and hands the listener a snapshot of this child, or the reason the read
     * failed (no file, or no JSON object in it), on the main thread after this call has
     * returned, as the client does.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                JsonElement node;
                try {
                    String file = System.getProperty("firebase.database.file");
                    if (file == null) throw new IOException("firebase.database.file is not set");
                    JsonElement root = JsonParser.parseString(
                            new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                    node = root.getAsJsonObject().get(path);
                } catch (IOException | RuntimeException e) {
                    listener.onCancelled(new DatabaseError("Cannot read the database: " + e));
                    return;
                }
                listener.onDataChange(new DataSnapshot(node));
            }
        }, listener, SystemClock.uptimeMillis());
        return listener;
    }

    /** Detaches the listener: a read not yet handed to it is dropped. */
    public void removeEventListener(ValueEventListener listener) {
        handler.removeCallbacksAndMessages(listener);
    }
}
