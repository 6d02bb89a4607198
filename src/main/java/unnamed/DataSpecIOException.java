/*
 * IOException that wraps a cause together with the request spec, resolved URI, response headers
 * and bytes loaded when the failure happened.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public final class DataSpecIOException extends IOException
{
    public final RequestSpec dataSpec;
    public final long bytesLoaded;
    public final Map responseHeaders;
    public final Uri uri;
    
    public DataSpecIOException(final RequestSpec dataSpec, final Uri uri, final Map responseHeaders, final long bytesLoaded, final Exception ex) {
        // Built with the cause only, so the message is derived from the cause's toString.
        super((Throwable)ex);
        this.dataSpec = dataSpec;
        this.uri = uri;
        this.responseHeaders = responseHeaders;
        this.bytesLoaded = bytesLoaded;
    }
}
