/*
 * Opens an app asset through the AssetManager and passes it to a result listener, as an
 * AssetFileDescriptor when kind is 0 or as an InputStream for any other kind. loadData opens the
 * asset, keeps it in data and reports it. cleanup later closes that same object. getDataClass
 * reports which of the two types is produced, so all three must agree on kind.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class AssetPathFetcher implements DataFetcher {

    public final AssetManager assetManager;

    public final String assetPath;

    /**
     * Set only by a successful loadData; it stays null if opening failed, and then cleanup does
     * nothing.
     */
    public Object data;

    public final int kind;

    public AssetPathFetcher(AssetManager assetManager, String assetPath, int kind) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public final Class getDataClass() {
        switch (kind) {
            case 0:
                return AssetFileDescriptor.class;

            default:
                return InputStream.class;
        }
    }

    /**
     * Empty because loadData does all its work in one synchronous call, so nothing is left pending
     * to interrupt.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        Object data = this.data;
        if (data == null) return;

        // Close failures are swallowed, so cleanup never throws an IOException.
        try {
            switch (kind) {
                case 0:
                    ((AssetFileDescriptor) data).close();
                    break;
                default:
                    ((InputStream) data).close();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public final void loadData(Priority priority, ResultListener2 callback) {

        try {
            Object obj;
            AssetManager assetManager = this.assetManager;
            String str = this.assetPath;

            switch (kind) {
                case 0:
                    obj = assetManager.openFd(str);
                    break;
                default:
                    obj = assetManager.open(str);
            }

            this.data = obj;
            callback.onSuccess2(obj);
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the stack trace is logged only when debug logging is on for
            // this tag; the callback gets the error in every case.
            if (Log.isLoggable("AssetPathFetcher", 3)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            callback.onError2(e);
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
