// Stand-in for the Insider SDK's event builder: parameters are kept, build() sends nothing.
package com.useinsider.insider;

import java.util.HashMap;
import java.util.Map;

public class InsiderEvent {
    private final String name;
    private final Map<String, Object> parameters = new HashMap<>();

    InsiderEvent(String name) {
        this.name = name;
    }

    public InsiderEvent addParameter(String key, Object value) {
        parameters.put(key, value);
        return this;
    }

    public void build() {
    }
}
