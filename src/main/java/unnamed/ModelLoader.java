/*
 * Chooses how a request's image is decoded: inline bytes win over a URI, and a request with
 * neither yields null.
 */
package unnamed;

import android.net.Uri;

@SuppressWarnings("unused")
public interface ModelLoader {
   PendingResult decodeBytes(byte[] bytes);
   PendingResult decodeUri(Uri uri);
   default PendingResult load(ModelRequest request) {
       byte[] bytes = request.imageData;
       if (bytes != null) return decodeBytes(bytes);
       Uri uri = request.imageUri;
       if (uri != null) return decodeUri(uri);
       else return null;
   }
}
