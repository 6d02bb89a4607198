/*
 * Subscriber callbacks for a subscription handle, each item, an error and completion.
 */
package unnamed;

public interface ReactiveSubscriber {
    void onSubscribe(Disposable2 disposable);

    void onNext(Object item);

    void onError(Throwable error);

    void onComplete();
}
