/*
 * Mutable holder for one feed entry's position, view type, offsets, identifiers, JSON payload and
 * render data; it has no behavior of its own.
 */
package unnamed;

import org.json.JSONObject;

public final class FeedItem extends ComposeLambdas {
    public SessionConfig session;
    public JSONObject payload;
    public int position;
    public int viewType;
    public int endOffset;
    public int startOffset;
    public int channel;
    public String guid;
    public String title;
    public RenderInfo renderInfo;
    public boolean expanded;
}
