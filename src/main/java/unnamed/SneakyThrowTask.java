/*
 * Task that runs a job and then fails, since every exit from perform is a throw.
 */
package unnamed;

public final class SneakyThrowTask extends Task2 {
    public final Job job;

    public SneakyThrowTask(Job job) {
        this.job = job;
    }

    @Override
    public final void perform() {
        try {
            job.execute();
            // Reached only when execute returns normally. This exception is caught just below and
            // rethrown like any other.
            throw new UnsupportedOperation();
        } catch (Throwable th) {
            // Checked exceptions from the job propagate unwrapped, because sneakyThrow throws
            // before its return value is used.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without it having to be declared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
