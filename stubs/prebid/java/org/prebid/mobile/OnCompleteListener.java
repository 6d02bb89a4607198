// Stand-in for Prebid Mobile's OnCompleteListener (Prebid SDK, not served).
package org.prebid.mobile;

public interface OnCompleteListener {
    void onComplete(ResultCode resultCode);
}
