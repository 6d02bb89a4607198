/*
 * Handler that maps a network request data object to a network response data object.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.impl.data.NetworkRequestData;
import com.google.ads.interactivemedia.v3.impl.data.NetworkResponseData;

public interface NetworkHandler {
  NetworkResponseData handle(NetworkRequestData networkRequestData);
}
