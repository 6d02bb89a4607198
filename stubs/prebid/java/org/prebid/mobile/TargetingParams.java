// Stand-in for Prebid Mobile's TargetingParams (not served): the app sets no targeting data here, so there is none to clear.
package org.prebid.mobile;

public class TargetingParams {
    /** Clears the user's targeting data, which a logout asks for. */
    public static void clearUserData() {
    }
}
