/*
 * Empty class that joins the zztw base with OrderingContract and adds no members of its own.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zztw;

public class OrderingAdapter extends zztw implements OrderingContract {
}
