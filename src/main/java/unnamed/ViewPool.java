/*
 * Keeps one PoolBucket per integer type in a SparseArray, creating each on first request,
 * alongside an identity-based set of active views.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class ViewPool {

  public final SparseArray pools = new SparseArray();

  public final Set activeViews;

  public int pooledCount = 0;

  public ViewPool() {
    this.activeViews = Collections.newSetFromMap(new IdentityHashMap());
  }

  /**
   * Never returns null. An unseen type gets a new bucket stored under it, so later calls return
   * that same bucket.
   */
  public final PoolBucket getPool(int type) {
    PoolBucket pool = (PoolBucket)this.pools.get(type);
    if (pool == null) {
      pool = new PoolBucket();
      this.pools.put(type, (Object)pool);
    }
    return pool;
  }
}
