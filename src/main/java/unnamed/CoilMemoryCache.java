/*
 * Sizes and disposes of bitmap cache entries for two cache key families, chosen once by the
 * constructor that is called. The (MultiModeHolder, int) constructor sets mode 0, which works with
 * tv.teads.coil keys and BitmapCacheEntry values. The (int, MultiRoleHolder) constructor sets mode
 * 1, which works with coil.memory keys and BitmapResult values. Both overrides switch on that
 * mode, so the key type, value type and owner type must always match.
 */
package unnamed;

import android.graphics.Bitmap;

import tv.teads.coil.memory.MemoryCache$Key;

public final class CoilMemoryCache extends AbstractSizedBuffer {
    /**
     * Fixed at construction: 0 for the MultiModeHolder constructor, 1 for the MultiRoleHolder one;
     * any value other than 0 takes the default branches.
     */
    public final int mode;
    /**
     * Either a MultiModeHolder or a MultiRoleHolder; entryRemoved casts it according to mode, so
     * the two must never be mixed.
     */
    public final Object owner;

    public CoilMemoryCache(MultiModeHolder multiModeHolder, int i) {
        super(i);
        this.mode = 0;
        this.owner = multiModeHolder;
    }

    /**
     * Returns the weight the entry counts for: BitmapCacheEntry.size in mode 0 and
     * BitmapResult.count otherwise; the key is only cast, never read.
     */
    @Override
    public final int sizeOf(Object obj, Object obj2) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                MemoryCache$Key key = (MemoryCache$Key) obj;
                BitmapCacheEntry bitmapCacheEntry2 = (BitmapCacheEntry) obj2;
                // Calling getClass on a null key or entry throws NullPointerException, so both are
                // rejected before size is read.
                key.getClass();
                bitmapCacheEntry2.getClass();
                return bitmapCacheEntry2.size;
            default:
                coil.memory.MemoryCache$Key key2 = (coil.memory.MemoryCache$Key) obj;
                return ((BitmapResult) obj2).count;
        }
    }

    @Override
    public final void entryRemoved(boolean z, Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                MemoryCache$Key memoryCache$Key = (MemoryCache$Key) obj;
                BitmapCacheEntry bitmapCacheEntry = (BitmapCacheEntry) obj2;
                BitmapCacheEntry bitmapCacheEntry2 = (BitmapCacheEntry) obj3;
                memoryCache$Key.getClass();
                bitmapCacheEntry.getClass();
                MultiModeHolder multiModeHolder = (MultiModeHolder) owner;
                Bitmap bitmap = bitmapCacheEntry.bitmap;
                // The bitmap is first offered to the BitmapPool held as secondary; if release
                // returns true, nothing is stored, and only a refused bitmap reaches the
                // CacheListener with its sampled flag and size.
                if (((BitmapPool) multiModeHolder.secondary).release(bitmap)) {
                    return;
                }
                ((CacheListener) multiModeHolder.primary).store(memoryCache$Key, bitmap, bitmapCacheEntry.sampled, bitmapCacheEntry.size);
                return;
            }
            default: {
                // Mode 1 makes no release attempt: the old BitmapResult's bitmap, headers and
                // count always go straight to the owner's target.
                coil.memory.MemoryCache$Key memoryCache$Key2 = (coil.memory.MemoryCache$Key) obj;
                BitmapResult bitmapResult = (BitmapResult) obj2;
                BitmapResult bitmapResult2 = (BitmapResult) obj3;
                ((HttpResponse) ((MultiRoleHolder) owner).target).store(memoryCache$Key2, bitmapResult.bitmap, bitmapResult.headers, bitmapResult.count);
                return;
            }
        }
    }

    public CoilMemoryCache(int i, MultiRoleHolder multiRoleHolder) {
        super(i);
        this.mode = 1;
        this.owner = multiRoleHolder;
    }
}
