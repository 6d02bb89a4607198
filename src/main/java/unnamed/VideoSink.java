/*
 * Declares the operations of a video sink: setting up and clearing the output surface, checking
 * input formats and stream changes, rendering single frames and by playback position, effects,
 * playback speed, media clock state, end of input and release.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface VideoSink {
   void clearOutputSurface();

   void enableSpeedUp();

   void flush();

   Surface getOutputSurface();

   boolean handleReadyState(boolean rendererReady);

   boolean isEnded();

   boolean isInitialized();

   boolean isSupportedInputFormat(androidx.media3.common.b format);

   void onInputStreamChanged(androidx.media3.common.b format, long startPositionUs, int streamType, List effects);

   void onPlaybackStarted();

   void onPlaybackStopped();

   void release();

   boolean renderFrame(long framePresentationTimeUs, FrameRenderer renderer);

   /**
    * Position-driven rendering is the only operation declared to throw VideoSinkException.
    */
   void render(long positionUs, long elapsedRealtimeUs) throws VideoSinkException;

   void setEffects(List effects);

   void setListener(VideoSinkListener listener);

   void setMediaClockRunning(boolean running);

   void setOutputSurfaceInfo(Surface surface, SurfaceSize size);

   void setPendingVideoEffects(boolean pending);

   void setPlaybackSpeed(float speed);

   void setStreamOffsetUs(long offsetUs);

   void setVideoFrameMetadataListener(int listenerId);

   void setVideoSize(VideoSize videoSize);

   void signalEndOfInput();
}
