/*
 * Wraps a sink so that IOExceptions from close, flush and write go to an error handler instead of
 * being thrown. The first failure sets failed, and after that write discards incoming bytes, so
 * callers can keep writing without further errors.
 */
package unnamed;

import java.io.IOException;

public final class ErrorHandlingSink extends ForwardingSink {
    public boolean failed;
    public final ErrorHandler errorHandler;

    public ErrorHandlingSink(DelegateSink delegateSink, ErrorHandler errorHandler1) {
        super(delegateSink);
        this.errorHandler = errorHandler1;
    }

    @Override
    public final void close() {
        try {
            // Lets the compiler accept the IOException catch below
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public final void write(Buffer buffer, long j) {
        // Skipping consumes j bytes from the source buffer just as a real write would, so the
        // caller's buffer still drains.
        if (this.failed) {
            buffer.skip(j);
            return;
        }

        try {
            super.write(buffer, j);
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }
}
