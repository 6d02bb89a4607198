/*
 * Serves two Tag Manager function-call macros: a per-instance call counter and a remainder. Any
 * other macro name throws.
 */
package com.belneza.kompas.official.components;

import com.google.android.gms.tagmanager.Container;

import java.util.Map;

public class CustomMacroCallback implements Container.FunctionCallMacroCallback {
    private int numCalls;

    @Override
    public Object getValue(String name, Map<String, Object> parameters) {
        if ("increment".equals(name)) {
            // Pre-increment, so the first call returns 1.
            return ++numCalls;
        } else if ("mod".equals(name)) {
            // key1 must arrive as a Long and key2 as a numeric string. For example, 17 and "5"
            // give 2.
            return (Long) parameters.get("key1") % Integer.valueOf((String) parameters.get("key2"));
        } else {
            throw new IllegalArgumentException("Custom macro name: " + name
                    + " is not supported.");
        }
    }
}
