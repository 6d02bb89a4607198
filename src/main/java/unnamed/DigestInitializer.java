/*
 * Runnable that fills DigestHolder.digest and then counts down DigestHolder.latch, so threads
 * waiting on the latch continue whether or not the lookup succeeded.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CountDownLatch;

public final class DigestInitializer implements Runnable {
    private DigestInitializer() {
        throw null;
    }

    @Override
    public final void run() {
        try {
            DigestHolder.digest = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            // The digest stays unset when the algorithm is unavailable.
        } finally {
            // Counting down in finally releases the waiters even when getInstance throws.
            CountDownLatch latch = DigestHolder.latch;
            latch.countDown();
        }
    }

    public DigestInitializer(int i) {}
}
