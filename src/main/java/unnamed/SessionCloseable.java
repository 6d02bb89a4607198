/*
 * Closeable holder of flows and scope handles. close takes the TaskQueue out of releasableRef and
 * closes it, leaving the other fields untouched.
 */
package unnamed;

import java.io.Closeable;

public final class SessionCloseable implements Closeable {
  public Flow2 ownerFlow;
  public CoroutineScopeHolder scopeHolder;
  public Flow2 stateFlow;
  public ScopeHandle scopeHandle;
  public Flow2 pendingFlow;
  public Flow2 releasableRef;
  public Flow2 resultFlow;

  @Override
  public final void close() {
    ((TaskQueue) this.releasableRef.get()).close();
  }
}
