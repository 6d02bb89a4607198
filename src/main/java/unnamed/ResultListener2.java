/*
 * Callback with one method for a successful result and one for an exception.
 */
package unnamed;

public interface ResultListener2 {
	void onError2(Exception obj);
	void onSuccess2(Object obj);
}
