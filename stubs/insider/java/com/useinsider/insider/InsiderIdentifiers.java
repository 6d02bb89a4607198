// Stand-in for the Insider SDK's user identifiers: the identifiers are kept, nothing is sent.
package com.useinsider.insider;

import java.util.HashMap;
import java.util.Map;

public class InsiderIdentifiers {
    private final Map<String, String> identifiers = new HashMap<>();

    public InsiderIdentifiers addUserID(String userID) {
        identifiers.put("uuid", userID);
        return this;
    }
}
