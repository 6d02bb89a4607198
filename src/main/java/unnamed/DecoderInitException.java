package unnamed;

/**
 * Exception for a decoder that failed to start, carrying a mime-type diagnostic, a recoverable
 * flag, optional codec information and a fallback diagnostic name built from the error code.
 */
public final class DecoderInitException extends Exception {
   public final String diagnosticInfo;
   public final boolean isRecoverable;
   public final ConditionEvaluator codecInfo;
   public final String fallbackDiagnostic;

   public DecoderInitException(MediaSourceKey mediaSourceKey, ConditionException e, boolean recoverable, int errorCode) {
      // The fallback name appends the code's magnitude to a fixed class-name prefix, with neg_
      // inserted for negatives: -3 ends in neg_3, 3 ends in 3; codecInfo is null for this
      // constructor.
      this("Decoder init failed: [" + errorCode + "], " + mediaSourceKey, e, mediaSourceKey.mimeType, recoverable, (ConditionEvaluator)null, "tv.teads.android.exoplayer2.mediacodec.MediaCodecRenderer_" + (errorCode < 0 ? "neg_" : "") + Math.abs(errorCode));
   }

   public DecoderInitException(String message, Throwable cause, String diagnoticInfo, boolean isRecoverable, ConditionEvaluator conditionEvaluator, String fallbackDiagnostic) {
      super(message, cause);
      this.diagnosticInfo = diagnoticInfo;
      this.isRecoverable = isRecoverable;
      this.codecInfo = conditionEvaluator;
      this.fallbackDiagnostic = fallbackDiagnostic;
   }
}
