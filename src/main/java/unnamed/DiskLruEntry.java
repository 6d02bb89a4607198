/*
 * Records one key's state in a disk cache: two clean file paths, the two matching .tmp dirty paths
 * under the cache directory, and the flags and counters the cache reads. newSnapshot gives a read
 * view only when the entry is readable and not being edited. If any clean file has gone missing,
 * it removes the entry instead.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class DiskLruEntry {
	public boolean readable;
	public final long[] sizes;
	public boolean writable;
	public final DiskCache cache;
	public final ArrayList cleanFiles;
	/**
	 * The ongoing edit or null.
	 */
	public ResourceHolder currentEditor;
	public final ArrayList dirtyFiles;
	public final String key;
	/**
	 * Incremented for each snapshot handed out.
	 */
	public int successCount;

	public DiskLruEntry(final DiskCache cache, final String key) {
		this.cache = cache;
		this.key = key;
		sizes = new long[2];
		cleanFiles = new ArrayList(2);
		dirtyFiles = new ArrayList(2);
		// One builder is reused for every name: for key k it yields k.0, k.0.tmp, k.1 and k.1.tmp,
		// cut back to "k." after each index.
		StringBuilder builder = new StringBuilder(key);
		builder.append('.');
		final int truncateTo = builder.length();
		for (int i = 0; i < 2; ++i) {
			builder.append(i);
			this.cleanFiles.add(this.cache.directory.resolve(builder.toString()));
			builder.append(".tmp");
			this.dirtyFiles.add(this.cache.directory.resolve(builder.toString()));
			builder.setLength(truncateTo);
		}
	}

	public final DiskSnapshot newSnapshot() {
		// Returns null unless readable is set and there is neither an open editor nor the writable
		// flag.
		if (!this.readable || this.currentEditor != null || this.writable) return null;

		// Make sure that all files still exist.
		final var cleanFiles = this.cleanFiles;
		for (int size = cleanFiles.size(), i = 0; i < size; i++) {
			final FsPath file = ((FsPath) cleanFiles.get(i));
			if (!this.cache.fileSystem.exists(file)) {
				// A failed removal is ignored; the caller still gets null, so a missing file never
				// produces a snapshot.
				try {
					this.cache.removeEntry(this);
				} catch (final IOException ignored) {
				}
				return null;
			}
		}

		++this.successCount;
		return new DiskSnapshot(this.cache, this);
	}
}
