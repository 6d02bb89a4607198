package unnamed;

import tv.teads.coil.size.Size;

public interface ImageFetcher {
	Object fetch(BitmapPool resource, Object data, Size drawableSize, ImageRequestOptions options, FetchCallback callback);
	String getKey(Object value);
	boolean handles(Object data);
}
