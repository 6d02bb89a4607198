// Stand-in for Prebid Mobile's ResultCode (Prebid SDK, not served).
package org.prebid.mobile;

public enum ResultCode {
    SUCCESS,
    NO_BIDS
}
