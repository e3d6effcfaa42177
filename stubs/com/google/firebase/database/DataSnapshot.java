// Stand-in for Firebase Realtime Database: a snapshot of one node of the JSON document.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /**
     * In this stub the path is one key: unlike Firebase, a slash-separated path is not followed
     * into nested nodes and invalid key characters raise no error.
     */
    public DataSnapshot child(String path) {
        return new DataSnapshot(node != null && node.isJsonObject() ? node.getAsJsonObject().get(path) : null);
    }

    /** As Firebase answers: text as String, a whole number as Long, a missing node as null. */
    public Object getValue() {
        return valueOf(node);
    }

    private static Object valueOf(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), valueOf(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(valueOf(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            return primitive.getAsString().matches("-?\\d+") ? (Object) primitive.getAsLong() : (Object) primitive.getAsDouble();
        }
        return primitive.getAsString();
    }
}
