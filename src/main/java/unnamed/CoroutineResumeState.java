/*
 * Continuation for CoroutineHost.resume that stores the host, the value it is resumed with and a
 * state word, then calls resume again with itself.
 */
package unnamed;

public final class CoroutineResumeState extends ContinuationImpl {
    public final CoroutineHost owner;
    public FlowCollector2 collector;
    public String[] args;
    public int count;
    public int index;
    public int limit;
    public String name;
    public Object result;
    /**
     * invokeSuspend sets the sign bit; Integer.MIN_VALUE is that bit alone.
     */
    public int state;

    public CoroutineResumeState(CoroutineHost coroutineHost, ContinuationImpl continuation) {
        super(continuation);
        this.owner = coroutineHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed.
        this.state |= Integer.MIN_VALUE;
        return CoroutineHost.resume(this.owner, null, 0, this);
    }
}
