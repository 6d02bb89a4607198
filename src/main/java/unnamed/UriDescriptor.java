/*
 * Value holder for a URI with a title, tag list and source, compared and hashed by those four
 * fields. extras is the same empty list in every instance, so it never tells two instances apart.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class UriDescriptor {
    public final Uri uri;
    public final String title;
    public final List tags;
    public final String source;
    public final List extras;

    /**
     * title and source may be null, but uri and tags must not be, because equals and hashCode call
     * methods on them.
     */
    public UriDescriptor(Uri uri, String str, List list, String str2) {
        List emptyList = Collections.EMPTY_LIST;
        this.uri = uri;
        this.title = str;
        this.tags = list;
        this.source = str2;
        this.extras = emptyList;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriDescriptor)) {
            return false;
        }
        UriDescriptor uriDescriptor = (UriDescriptor) obj;
        if (!this.uri.equals(uriDescriptor.uri) || !Equality.areEqual(this.title, uriDescriptor.title) || !this.tags.equals(uriDescriptor.tags) || !Equality.areEqual(this.source, uriDescriptor.source)) {
            return false;
        }
        // Both sides here are the same empty list, so this final comparison is always true and the
        // result rests on the four checks above.
        List emptyList = Collections.EMPTY_LIST;
        return emptyList.equals(emptyList);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.uri.hashCode() * 31;
        String str = this.title;
        // 29791 is 31 cubed, which carries the uri and title terms through three multiply-by-31
        // steps; a null title adds 0.
        int hashCode2 = (this.tags.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 29791)) * 31;
        String str2 = this.source;
        return (Collections.EMPTY_LIST.hashCode() + ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31)) * 31;
    }
}
