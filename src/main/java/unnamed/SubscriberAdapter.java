/*
 * Upstream operator whose kind picks the stage inserted between source and subscriber: 0 filters
 * with an ItemPredicate, 1 maps with a PreferencesProvider, any other value gathers every item
 * into an ArrayList. The payload must be of the type its kind expects, or the cast in
 * subscribeActual fails.
 */
package unnamed;

import java.util.ArrayList;

public final class SubscriberAdapter extends AbstractUpstreamOperator {
   public final int kind;
   public final Object payload;

   /**
    * The single-argument form always builds the list-collecting kind.
    */
   public SubscriberAdapter(SourceOperator source) {
      super(source);
      this.kind = 2;
      this.payload = EmptyArrayListFactory.INSTANCE;
   }

   @Override
   public final void subscribeActual(DownstreamSubscriber observer) {
      int kind = this.kind;
      SubscribableSource delegate = this.source;
      Object payload = this.payload;
      switch(kind) {
         case 0:
            ItemPredicate filter = (ItemPredicate)payload;
            // Conditional subscribers get one wrapper class for both filter and map, told apart by
            // its last argument, 0 or 1.
            if (observer instanceof ConditionalSubscriber) {
               delegate.subscribe(new ConditionalWrapperSubscriber((ConditionalSubscriber)observer, filter, 0));
            } else {
               delegate.subscribe(new FilterSubscriber(observer, filter));
            }

            return;
         case 1:
            PreferencesProvider mapper = (PreferencesProvider)payload;
            if (observer instanceof ConditionalSubscriber) {
               delegate.subscribe(new ConditionalWrapperSubscriber((ConditionalSubscriber)observer, mapper, 1));
            } else {
               delegate.subscribe(new MapSubscriber(observer, mapper));
            }

            return;
         default:
            ArrayList list;
            try {
               ((EmptyArrayListFactory)payload).getClass();
               list = new ArrayList();
            } catch (Throwable e) {
               // A failure creating the list is rethrown if fatal, otherwise sent to the observer
               // as an error, and the source is not subscribed.
               Throwable poll = e;
               RxPlugins.throwIfFatal(poll);
               EmptySubscription.error(poll, observer);
               return;
            }

            ToListSubscriber subscriber = new ToListSubscriber(observer);
            // Each subscription gets its own new list.
            subscriber.collection = list;
            delegate.subscribe(subscriber);
      }

   }

   public SubscriberAdapter(SubscribableSource source, Object payload, int kind) {
      super(source);
      this.kind = kind;
      this.payload = payload;
   }
}
