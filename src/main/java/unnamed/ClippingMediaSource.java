/*
 * Wraps another media source and clips its timeline to a start and end position in microseconds.
 * Each period from createPeriod is wrapped and kept in pendingPeriods. refreshClipping recomputes
 * the bounds whenever the wrapped source reports a timeline, pushes them into those wrappers, and
 * publishes a Clipper timeline through refreshSourceInfo. A clipping failure is stored, copied to
 * every wrapper and rethrown by maybeThrowSourceInfoError. Without dynamic updates, bounds set
 * while periods exist stay fixed until the last period is released, which triggers a fresh
 * refresh.
 */
package unnamed;

import java.util.ArrayList;

public final class ClippingMediaSource extends ForwardingMediaSource {
   public final boolean enableInitialDiscontinuity;
   public ClippingError clippingError;
   public final boolean relativeToDefault;
   public final boolean keyFramesOnly;
   public final boolean allowDynamicClippingUpdates;
   public Clipper clipper;
   /**
    * Requested bounds; an endPositionUs of Long.MIN_VALUE means no end clip and is carried through
    * as unset.
    */
   public final long startPositionUs;
   /**
    * startUs and endUs are the bounds given to wrappers, measured from the start of the first
    * period rather than from the window start.
    */
   public long startUs;
   public final long endPositionUs;
   public long endUs;
   public final ArrayList pendingPeriods;
   public final Window2 window;

   public ClippingMediaSource(Builder builder) {
      super(builder.mediaSource);
      this.startPositionUs = builder.startPositionUs;
      this.endPositionUs = builder.endPositionUs;
      this.enableInitialDiscontinuity = builder.enableInitialDiscontinuity;
      this.allowDynamicClippingUpdates = builder.allowDynamicClippingUpdates;
      this.relativeToDefault = builder.relativeToDefault;
      this.keyFramesOnly = builder.keyFramesOnly;
      this.pendingPeriods = new ArrayList();
      this.window = new Window2();
   }

   @Override
   public final void onPrepared(TimelineSnapshot2 timeline) {
      // Once clipping has failed, later timelines are ignored until releaseSourceInternal clears
      // the error.
      if(this.clippingError == null) {
         this.refreshClipping(timeline);
      }

   }

   public final void refreshClipping(TimelineSnapshot2 timeline) {
      Window2 window = this.window;
      timeline.getWindow(0, window);
      long positionInPeriod = window.positionInFirstPeriodUs;
      Clipper clipper = this.clipper;
      long endPosition = this.endPositionUs;
      long unset = Long.MIN_VALUE;
      ArrayList periods = this.pendingPeriods;
      long windowEnd;
      long windowStart;
      // The frozen bounds are turned back into window-relative values, e.g. startUs 5_000_000 with
      // positionInFirstPeriodUs 1_000_000 gives windowStart 4_000_000.
      if(clipper != null && !periods.isEmpty() && !this.allowDynamicClippingUpdates) {
         // Keep the clipping already applied to existing periods.
         windowStart = this.startUs - positionInPeriod;
         windowEnd = endPosition != Long.MIN_VALUE ? this.endUs - positionInPeriod : unset;
      } else {
         windowStart = this.startPositionUs;
         // The request is shifted by the window's default position, e.g. default 2_000_000 with
         // start 1_000_000 and end 3_000_000 gives window bounds 3_000_000 and 5_000_000.
         if(this.relativeToDefault) {
            long defaultPosition = window.defaultPositionUs;
            windowStart += defaultPosition;
            windowEnd = defaultPosition + endPosition;
         } else {
            windowEnd = endPosition;
         }

         this.startUs = positionInPeriod + windowStart;
         // An unset end stays Long.MIN_VALUE instead of being shifted by positionInPeriod.
         this.endUs = endPosition != Long.MIN_VALUE ? positionInPeriod + windowEnd : unset;
         int count = periods.size();

         for(int i = 0; i < count; ++i) {
            Wrapper wrapper = (Wrapper)periods.get(i);
            wrapper.startUs = this.startUs;
            wrapper.endUs = this.endUs;
         }
      }

      Clipper newClipper;
      try {
         // The Clipper constructor may throw ClippingError. The field is assigned only on success,
         // which keeps a timeline for releasePeriod to refresh from.
         newClipper = this.clipper = new Clipper(timeline, windowStart, windowEnd, this.keyFramesOnly);
      } catch (ClippingError error) {
         this.clippingError = error;

         for(int i = 0; i < periods.size(); ++i) {
            ((Wrapper)periods.get(i)).clippingError = this.clippingError;
         }

         return;
      }

      this.refreshSourceInfo(newClipper);
   }

   @Override
   public final boolean canUpdateMediaItem(MediaItem mediaItem) {
      // A media item can be swapped in place only when its localConfiguration equals the current
      // one and the wrapped source also accepts it.
      MediaItem current = this.mediaSource.getMediaItem();
      return current.localConfiguration.equals(mediaItem.localConfiguration) && this.mediaSource.canUpdateMediaItem(mediaItem);
   }

   @Override
   public final MediaPeriod createPeriod(MediaPeriodId id, FragmentIndexBinding allocator, long positionUs) {
      MediaPeriod period = this.mediaSource.createPeriod(id, allocator, positionUs);
      // Each new wrapper starts with the current bounds; later refreshes update it through
      // pendingPeriods.
      Wrapper wrapper = new Wrapper(period, this.enableInitialDiscontinuity, this.startUs, this.endUs, 0);
      this.pendingPeriods.add(wrapper);
      return wrapper;
   }

   @Override
   public final void maybeThrowSourceInfoError() {
      try {
         ClippingError error = this.clippingError;
         if(error != null) {
            // A stored clipping error takes precedence over any error from the wrapped source.
            throw error;
         }
         super.maybeThrowSourceInfoError();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void releasePeriod(MediaPeriod period) {
      // checkState fails unless the period is one this source created and still tracks.
      AmplificationUtils.checkState(this.pendingPeriods.remove(period));
      this.mediaSource.releasePeriod(((Wrapper)period).mediaPeriod);
      // Releasing the last period ends the frozen state, so clipping is recomputed from the
      // timeline the current clipper holds.
      if(this.pendingPeriods.isEmpty() && !this.allowDynamicClippingUpdates) {
         Clipper clipper = this.clipper;
         clipper.getClass();
         this.refreshClipping(clipper.timeline);
      }

   }

   @Override
   public final void releaseSourceInternal() {
      super.releaseSourceInternal();
      // Clearing both lets a later preparation start without a stale error or an old clipper.
      this.clippingError = null;
      this.clipper = null;
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
