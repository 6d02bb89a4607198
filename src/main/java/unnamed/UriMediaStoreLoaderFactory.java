/*
 * Glide-style model loader for Uri models. It wraps each accepted Uri in LoadData keyed by that
 * Uri, with a MediaStoreFileFetcher that receives both wrapped loaders, the requested size, the
 * options and the data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriMediaStoreLoaderFactory implements ModelLoader {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader mediaStoreLoader;
    public final Class dataClass;

    public UriMediaStoreLoaderFactory(Context context, ModelLoader fileLoader, ModelLoader mediaStoreLoader, Class cls) {
        // Keeps the application context, so a short-lived Context such as an Activity passed in is
        // not retained.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.mediaStoreLoader = mediaStoreLoader;
        this.dataClass = cls;
    }

    // Only MediaStore URIs on API 29 and above
    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        Uri uri = (Uri) model;
        return new LoadData(
                new ObjectKey(uri),
                new MediaStoreFileFetcher(this.context, this.fileLoader, this.mediaStoreLoader, uri, width, height, options, this.dataClass));
    }
}
