/*
 * Base for subtitle decoders that manage fixed pools of buffers: 10 input buffers and 2 output
 * buffers. Callers take one input at a time with dequeueInputBuffer and hand it back through
 * queueInputBuffer, which either discards it or adds it to a FIFO queue. dequeueOutputBuffer then
 * decodes queued inputs whose time has been reached, through the three abstract methods, and
 * returns inputs to the free pool. setPositionUs controls how far decoding may go, and flush
 * returns every pending input to the pool.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class SubtitleOutputDecoder implements BufferDecoder {
    public final ArrayDeque freeInputBuffers;
    public final ArrayDeque outputBuffers;
    public final ArrayDeque queuedInputs;
    /**
     * The input currently lent to the caller, or null when none is out.
     */
    public CaptionInputBuffer currentInput;
    public long readPositionUs;
    public long nextSequence;
    public long outputStartTimeUs;

    public SubtitleOutputDecoder() {
        this.freeInputBuffers = new ArrayDeque();
        for (int i = 0; i < 10; ++i) {
            this.freeInputBuffers.add(new CaptionInputBuffer(1));
        }

        this.outputBuffers = new ArrayDeque();
        for (int i = 0; i < 2; ++i) {
            CaptionOutputBuffer buffer = new CaptionOutputBuffer();
            buffer.owner = new OutputBufferOwner(this, 10);
            this.outputBuffers.add(buffer);
        }

        this.queuedInputs = new ArrayDeque();
        // Unset marker. Until setOutputStartTimeUs is called, no input is dropped for being early.
        this.outputStartTimeUs = -9223372036854775807L;
    }

    @Override
    public final void setPositionUs(long positionUs) {
        this.readPositionUs = positionUs;
    }

    @Override
    public final Object dequeueInputBuffer() {
        // Only one input may be lent at a time; it must be queued before another is taken. Returns
        // null when all 10 are in use.
        AmplificationUtils.checkState(this.currentInput == null);
        if (this.freeInputBuffers.isEmpty()) {
            return null;
        } else {
            this.currentInput = (CaptionInputBuffer)this.freeInputBuffers.pollFirst();
            return this.currentInput;
        }
    }

    @Override
    public final void queueInputBuffer(DecodeBuffer buffer) {
        AmplificationUtils.checkArgument(buffer == this.currentInput);
        CaptionInputBuffer inputBuffer = (CaptionInputBuffer) buffer;
        // Drops an input whose time is before the output start, unless it has flag 4 or no time.
        // For example, with the start at 10000, an input at 9000 is cleared and returned to the
        // pool.
        if (!inputBuffer.hasFlag(4) && inputBuffer.timeUs != Long.MIN_VALUE && this.outputStartTimeUs != -9223372036854775807L && inputBuffer.timeUs < this.outputStartTimeUs) {
            inputBuffer.clear();
            this.freeInputBuffers.add(inputBuffer);
        } else {
            // Numbers queued inputs in arrival order; flush restarts the numbering at 0.
            inputBuffer.sequenceNumber = this.nextSequence++;
            this.queuedInputs.add(inputBuffer);
        }

        this.currentInput = null;
    }

    @Override
    public final void setOutputStartTimeUs(long outputStartTimeUs) {
        this.outputStartTimeUs = outputStartTimeUs;
    }

    /**
     * Resets the sequence and read position and returns queued and lent inputs to the pool. Output
     * buffers and the output start time are left as they are.
     */
    @Override
    public void flush() {
        this.nextSequence = 0L;
        this.readPositionUs = 0L;

        while(!this.queuedInputs.isEmpty()) {
            CaptionInputBuffer buffer = (CaptionInputBuffer)this.queuedInputs.poll();
            String tag = ExoUtil.TAG;
            buffer.clear();
            this.freeInputBuffers.add(buffer);
        }

        if (this.currentInput != null) {
            CaptionInputBuffer buffer = this.currentInput;
            buffer.clear();
            this.freeInputBuffers.add(buffer);
            this.currentInput = null;
        }
    }

    @Override
    public void release() {

    }

    @Override
    public CaptionOutputBuffer dequeueOutputBuffer() {
        // Without a free output buffer, nothing is decoded and null is returned.
        if (!this.outputBuffers.isEmpty()) {
            CaptionOutputBuffer buffer;
            while(true) {
                if (!this.queuedInputs.isEmpty()) {
                    CaptionInputBuffer inputBuffer = (CaptionInputBuffer)this.queuedInputs.peek();
                    String tag = ExoUtil.TAG;
                    // Inputs are taken in queue order, and only while the head's time is at or
                    // before the read position. For example, at position 5000 with heads at 3000
                    // and 7000, the first is decoded and the second waits.
                    if (inputBuffer.timeUs <= this.readPositionUs) {
                        inputBuffer = (CaptionInputBuffer)this.queuedInputs.poll();
                        // An input with flag 4 is not decoded; an output buffer is returned
                        // carrying that flag.
                        if (inputBuffer.hasFlag(4)) {
                            buffer = (CaptionOutputBuffer)this.outputBuffers.pollFirst();
                            buffer.addFlag(4);
                            inputBuffer.clear();
                            this.freeInputBuffers.add(inputBuffer);
                            return buffer;
                        }

                        this.decodeInput(inputBuffer);
                        // When decoding produced no output, the input is recycled and the next
                        // queued input is tried.
                        if (!this.hasPendingOutput()) {
                            inputBuffer.clear();
                            this.freeInputBuffers.add(inputBuffer);
                            continue;
                        }

                        // Builds the frame from the decoded state and stamps it with the input's
                        // time before the input is recycled.
                        SubtitleFrame sub = this.createOutputBuffer();
                        buffer = (CaptionOutputBuffer)this.outputBuffers.pollFirst();
                        buffer.timeUs = inputBuffer.timeUs;
                        buffer.subtitle = sub;
                        buffer.offsetUs = inputBuffer.timeUs;
                        inputBuffer.clear();
                        this.freeInputBuffers.add(inputBuffer);
                        break;
                    }
                }

                // Reached when the queue is empty or the head is not yet due.
                return null;
            }

            return buffer;
        } else {
            return null;
        }
    }

    public abstract SubtitleFrame createOutputBuffer();

    /**
     * Called by dequeueOutputBuffer, followed by hasPendingOutput and, if that returns true,
     * createOutputBuffer.
     */
    public abstract void decodeInput(CaptionInputBuffer inputBuffer);

    public abstract boolean hasPendingOutput();
}
