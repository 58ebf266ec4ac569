/*
 * Replacement for OkGo 3.x's HttpHeaders (com.lzy.okgo.model), which no registry serves.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Request headers in the order they were put. A null key or value is dropped.
 */
public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }
}
