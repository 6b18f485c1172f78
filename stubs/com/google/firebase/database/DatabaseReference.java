// Stand-in for the Firebase Realtime Database: a path into the JSON document named by the system
// property "firebase.database.file"; single reads answer on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Reads and walks the JSON file again on every single-value read. Unlike Firebase, which reports a
 * missing node through onDataChange with a null-valued snapshot, this stub calls onCancelled for a
 * missing node, a missing or unreadable file, or a JSON null.
 */
public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Object node = null;
        try {
            String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
            if (file != null) {
                node = new JSONObject(read(file));
                for (String key : path.split("/")) {
                    if (key.isEmpty()) {
                        continue;
                    }
                    if (node instanceof JSONObject) {
                        node = ((JSONObject) node).opt(key);
                    } else if (node instanceof JSONArray && key.matches("\\d+")) {
                        node = ((JSONArray) node).opt(Integer.parseInt(key));
                    } else {
                        node = null;
                    }
                }
            }
        } catch (Exception e) {
            node = null;
        }
        final Object value = node == JSONObject.NULL ? null : node;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (value == null) {
                    listener.onCancelled(new DatabaseError());
                } else {
                    listener.onDataChange(new DataSnapshot(value));
                }
            }
        });
    }

    private static String read(String file) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toString("UTF-8");
    }
}
