/*
 * Keeps a target offset and the bounds around it, with -9223372036854775807 (Long.MIN_VALUE + 1)
 * marking any unset value. updateOffset merges targetOffset, overrideOffset, minOffset and
 * maxOffset into currentTargetOffset. When that result changes, it is copied to idealTargetOffset
 * and the smoothing state is cleared. mode is fixed at construction and selects the merge rule.
 */
package unnamed;

public final class SyncClock {
    public final long firstConfigValue;
    public final long secondConfigValue;
    public final int mode;

    /**
     * These fields are public and set from outside; call updateOffset after changing them so that
     * currentTargetOffset follows.
     */
    public long targetOffset;
    public long overrideOffset;
    public long minOffset;
    public long maxOffset;
    public float minSpeed;
    public float maxSpeed;
    public float currentSpeed;
    public long lastSampleTime;
    public long currentTargetOffset;
    public long idealTargetOffset;
    public long smoothedOffset;
    public long offsetDeviation;

    public SyncClock(long firstConfigValue, long secondConfigValue, int mode) {
        this.mode = mode;
        this.firstConfigValue = firstConfigValue;
        this.secondConfigValue = secondConfigValue;
        // Every offset and time starts unset, and the speed window starts at 0.97 to 1.03 around
        // 1.0.
        this.targetOffset = -9223372036854775807L;
        this.overrideOffset = -9223372036854775807L;
        this.minOffset = -9223372036854775807L;
        this.maxOffset = -9223372036854775807L;
        this.minSpeed = 0.97f;
        this.maxSpeed = 1.03f;
        this.currentSpeed = 1.0f;
        this.lastSampleTime = -9223372036854775807L;
        this.currentTargetOffset = -9223372036854775807L;
        this.idealTargetOffset = -9223372036854775807L;
        this.smoothedOffset = -9223372036854775807L;
        this.offsetDeviation = -9223372036854775807L;
    }

    // Mode 0 clamps the override as well; other modes use a set override as it is.
    public final void updateOffset() {
        switch (this.mode) {
            case 0:
                long offset = this.targetOffset;
                // An unset target makes the result unset whatever the override or bounds hold.
                if (offset != -9223372036854775807L) {
                    long override = this.overrideOffset;
                    if (override != -9223372036854775807L) {
                        offset = override;
                    }

                    long min = this.minOffset;
                    // Example: target 5000, override 9000, min 6000, max 8000 gives 9000, clamped
                    // down to 8000.
                    if (min != -9223372036854775807L && offset < min) {
                        offset = min;
                    }

                    long max = this.maxOffset;
                    if (max != -9223372036854775807L && offset > max) {
                        offset = max;
                    }
                } else {
                    offset = -9223372036854775807L;
                }

                // Only a changed result resets state: the smoothed offset, deviation and sample
                // time go back to unset so tracking restarts from the new value.
                if (this.currentTargetOffset != offset) {
                    this.currentTargetOffset = offset;
                    this.idealTargetOffset = offset;
                    this.smoothedOffset = -9223372036854775807L;
                    this.offsetDeviation = -9223372036854775807L;
                    this.lastSampleTime = -9223372036854775807L;
                }
                break;

            default:
                long target = this.targetOffset;
                long result;
                if (target != -9223372036854775807L) {
                    // A set override wins outright here; e.g. override 9000 with max 8000 stays
                    // 9000.
                    result = this.overrideOffset;
                    if (result == -9223372036854775807L) {
                        long lower = this.minOffset;
                        if (lower != -9223372036854775807L && target < lower) {
                            target = lower;
                        }

                        // result first takes maxOffset and keeps it only when max is set and the
                        // target exceeds it; e.g. target 5000, min 6000, max 8000 gives 6000.
                        result = this.maxOffset;
                        if (result == -9223372036854775807L || target <= result) {
                            result = target;
                        }
                    }
                } else {
                    result = -9223372036854775807L;
                }

                if (this.currentTargetOffset != result) {
                    this.currentTargetOffset = result;
                    this.idealTargetOffset = result;
                    this.smoothedOffset = -9223372036854775807L;
                    this.offsetDeviation = -9223372036854775807L;
                    this.lastSampleTime = -9223372036854775807L;
                }
                break;
        }

    }
}
