/*
 * Subscription hook that connects an incoming ReactiveSubscriber to the delegate publisher
 * according to kind. Kinds 0 and 1 wrap the subscriber in a ForwardingSubscriber paired with the
 * stored object, cast to SourceObservable or to Subscriber. Other kinds build a ResourceHolder and
 * subscribe the delegate to it.
 */
package unnamed;

public final class TypefaceRequestCallback extends BundleBuilder {
  public final int kind;
  public final BundleBuilder delegate;
  public final Object typeface;

  public TypefaceRequestCallback(final BundleBuilder publisher, final Object subscriber, int kind) {
    super(0);
    this.kind = kind;
    this.delegate = publisher;
    this.typeface = subscriber;
  }

  @Override
  public final void onSubscribe(final ReactiveSubscriber subscriber) {
    switch (this.kind) {
      case 0:
        this.delegate.subscribe(new ForwardingSubscriber(subscriber, (SourceObservable) this.typeface, 0));
        return;
      case 1:
        this.delegate.subscribe(new ForwardingSubscriber(subscriber, (Subscriber) this.typeface, 1));
        return;
      default:
        final ResourceHolder flowableCreate = new ResourceHolder(subscriber, (ResourceSource) this.typeface);
        // The downstream receives its Subscription before the delegate is subscribed, so it holds
        // that Subscription before any upstream signal arrives.
        subscriber.onSubscribe((Subscription) flowableCreate.state);
        this.delegate.subscribe(flowableCreate);
    }
  }
}
