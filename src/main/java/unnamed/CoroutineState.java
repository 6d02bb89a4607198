/*
 * Three enum constants, compared by identity like any enum.
 */
package unnamed;

public enum CoroutineState {
  COROUTINE_SUSPENDED,
  UNDECIDED,
  RESUMED;


  private CoroutineState() {
  }
}
