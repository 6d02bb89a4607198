/*
 * Looks up cached data on disk for a list of source keys and starts a load from the first usable
 * entry. b() walks the keys in order and asks the helper for a cache file for each one. For an
 * existing file it gets the loaders for that file and tries them in turn until one gives load data
 * for which helper.c returns non-null. That load is started with this object as listener. l and a
 * forward the result or the failure to the callback, tagged DATA_DISK_CACHE. The key, file, loader
 * list and indices are fields, so each call to b() resumes where the previous one stopped.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class DataCacheGenerator implements yb1, vb1 {
    public final List sourceKeys;
    public final je1 helper;
    public final xb1 callback;
    public int sourceIndex;
    public pr3 sourceKey;
    public List modelLoaders;
    public int loaderIndex;
    public volatile zv4 loadData;
    public File cacheFile;

    public DataCacheGenerator(List sourceKeys, je1 helper, xb1 callback) {
        // Starting at -1 lets the first increment in b() select index 0.
        this.sourceIndex = -1;
        this.sourceKeys = sourceKeys;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final boolean b() {
        while (true) {
            boolean found = false;
            // Leftover loaders for the current file are tried before moving to the next key.
            if (((this.modelLoaders == null || loaderIndex >= modelLoaders.size()) ? false : true)) {
                this.loadData = null;
                // Returns after the current file's loaders even if none succeeded. The next call
                // finds the list exhausted and moves on to the next key.
                while (!found && (loaderIndex < modelLoaders.size())) {
                    List list = this.modelLoaders;
                    int i = loaderIndex;
                    this.loaderIndex = i + 1;
                    this.loadData = ((aw4) list.get(i)).b(this.cacheFile, helper.e, helper.f, helper.i);
                    if (this.loadData != null && helper.c(loadData.c.b()) != null) {
                        loadData.c.g(helper.o, this);
                        found = true;
                    }
                }
                return found;
            }
            this.sourceIndex++;
            if (sourceIndex >= sourceKeys.size()) {
                return false;
            }
            pr3 key = (pr3) sourceKeys.get(sourceIndex);
            je1 currentHelper = this.helper;
            File file = currentHelper.h.a().d(new sb1(key, currentHelper.n));
            this.cacheFile = file;
            // When no cache file exists, the previous, already exhausted loader list is kept, so
            // the loop simply advances to the following key.
            if (file != null) {
                this.sourceKey = key;
                this.modelLoaders = helper.c.a().f(this.cacheFile);
                this.loaderIndex = 0;
            }
        }
    }

    @Override
    public final void cancel() {
        zv4 data = loadData;
        if (data != null) {
            data.c.cancel();
        }
    }

    @Override
    public final void l(Object obj) {
        // loadData is the most recently started load, so callbacks refer to that attempt.
        callback.d(sourceKey, obj, loadData.c, nc1.DATA_DISK_CACHE, sourceKey);
    }

    @Override
    public final void a(Exception exception) {
        callback.c(sourceKey, exception, loadData.c, nc1.DATA_DISK_CACHE);
    }
}
