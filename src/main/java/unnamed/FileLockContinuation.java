/*
 * Holds the suspended state of FileLockHelper.acquire: lock holder, input stream, file lock,
 * locked flag and label are kept between suspensions, and invokeSuspend stores the resumed result
 * and re-enters acquire with this object.
 */
package unnamed;

import java.io.FileInputStream;
import java.nio.channels.FileLock;

public final class FileLockContinuation
extends ContinuationImpl {
    public LockHolder lockHolder;
    public FileInputStream inputStream;
    public FileLock fileLock;
    public boolean locked;
    public Object result;
    public int label;
    public final FileLockHelper owner;

    public FileLockContinuation(FileLockHelper owner, ContinuationImpl continuationimpl) {
        super(continuationimpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // mark the call as a resumption
        this.label |= 0x80000000;
        return this.owner.acquire(null, this);
    }
}
