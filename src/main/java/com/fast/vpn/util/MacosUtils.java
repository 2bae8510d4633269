/*
 * Each instance owns one KeyReader, and getKey returns whatever that reader last stored. read()
 * must therefore run before getKey returns the loaded key.
 */
package com.fast.vpn.util;

/**
 * Holds the API key that BaseService signs its requests with. The maker's key is not part of this
 * project, so the reader gives a placeholder.
 */
public class MacosUtils {
    public final KeyReader reader = new KeyReader();

    public String getKey() {
        return reader.key;
    }

    public static class KeyReader {
        public String key = "";

        /**
         * Loads the key and returns it.
         */
        public String read() {
            key = "YOUR_API_KEY";
            return key;
        }
    }
}
