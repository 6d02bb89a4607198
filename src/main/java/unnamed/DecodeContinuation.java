/*
 * Continuation for BitmapDecoder.decode that keeps decode's local state in fields while the call
 * is suspended.
 */
package unnamed;

import android.graphics.Bitmap;

public final class DecodeContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final BitmapDecoder owner;
    public DecoderSource decoder;
    public Bitmap bitmap;
    public SuccessResult collector;
    public Object value;

    public DecodeContinuation(BitmapDecoder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set before decode is re-entered with this same object, which marks the
        // call as a resumption rather than a fresh call.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.decode(null, (DecodeContinuation) this);
    }
}
