/*
 * Value key made of a URL plus extra parameters, header, cookie and request metadata. Two keys are
 * equal only when all five parts match, and the hash mixes the same five parts. A shared EMPTY_KEY
 * constant is built once in the static initializer.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CacheKey implements CacheEntry
{
    public static final KeyConfig EMPTY_KEY;
    public final CookieInfo cookieInfo;
    public final HeaderInfo headerInfo;
    public final ExtraParams extraParams;
    public final String url;
    public final RequestMeta requestMeta;
    
    static {
        final KeyConfigBuilder builder = new KeyConfigBuilder();
        final SharedList sharedList = SharedLists.EMPTY;
        final PackedList packedList = PackedList.EMPTY;
        final List emptyList = Collections.emptyList();
        final PackedList packedList2 = PackedList.EMPTY;
        builder.build();
        final RequestMeta meta = RequestMeta.EMPTY;
        EMPTY_KEY = new KeyConfig(3);
    }
    
    public CacheKey(final String url, final ExtraParams extraParams, final HeaderInfo headerInfo, final CookieInfo cookieInfo, final RequestMeta requestMeta) {
        super();
        this.url = url;
        this.headerInfo = headerInfo;
        this.cookieInfo = cookieInfo;
        this.requestMeta = requestMeta;
        this.extraParams = extraParams;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CacheKey) {
            final CacheKey cacheKey = (CacheKey)o;
            // url, headerInfo and requestMeta are compared through Constants4.equal, while
            // extraParams and cookieInfo call equals directly and so must not be null.
            if (Constants4.equal(this.url, cacheKey.url) && this.extraParams.equals(cacheKey.extraParams) && Constants4.equal(this.headerInfo, cacheKey.headerInfo) && this.cookieInfo.equals(cacheKey.cookieInfo) && Constants4.equal(this.requestMeta, cacheKey.requestMeta)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // url, cookieInfo, extraParams and requestMeta are dereferenced here, so only headerInfo
        // may be null; a null header contributes 0.
        final int hashCode = this.url.hashCode();
        final HeaderInfo headerInfo = this.headerInfo;
        int hashCode2;
        if (headerInfo != null) {
            hashCode2 = headerInfo.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        // Folds the parts by 31 in the order url, header, cookie, extra, meta. For example, if
        // every part hashes to 1: 1*31+1=32, 1+32*31=993, 1+993*31=30784, and 1+30784*31=954305.
        return this.requestMeta.hashCode() + (this.extraParams.hashCode() + (this.cookieInfo.hashCode() + (hashCode * 31 + hashCode2) * 31) * 31) * 31;
    }
}
