// Replacement for the Firebase Realtime Database client: the value of one node, mapped onto a
// class by its field names.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {

    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /**
     * Returns null where the node is missing, and throws where it doesn't map onto the class.
     */
    public <T> T getValue(Class<T> valueType) {
        if (node == null || node.isJsonNull()) return null;
        return new Gson().fromJson(node, valueType);
    }
}
