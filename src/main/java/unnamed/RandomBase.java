/*
 * Random base built on nextBits; the static block picks the modern platform implementation when
 * the API level is unknown or at least 34.
 */
package unnamed;

public abstract class RandomBase {
    public static final DefaultRandom Companion = new DefaultRandom(null);
    public static final PlatformRandom implementation;

    static {
        Integer num = PlatformVersion.apiLevel;
        implementation = (num == null || num.intValue() >= 34) ? new PlatformRandomModern(0) : new PlatformRandomLegacy();
    }

    public RandomBase() {
    }

    public double nextDouble() {
        // 26 plus 27 bits form a 53-bit integer, and dividing by 2^53 gives a double in [0, 1).
        return ((((long) nextBits(26)) << 27) + nextBits(27)) / 9.007199254740992E15d;
    }

    public int nextInt() {
        return nextBits(32);
    }

    public int nextIntOrDefault(int bound) {
        return nextIntBounded(bound);
    }

    public abstract int nextBits(int i);

    public int nextIntBounded(int bound) {
        int nextInt;
        if (bound <= 0) {
            ArgumentErrors.report("Random range is empty: [", 0, ", ", bound, ").");
            return 0;
        } else if (bound <= 0 && bound != Integer.MIN_VALUE) {
            do {
                nextInt = nextInt();
            } while (nextInt < 0 || nextInt >= bound);
            return nextInt;
        } else if ((bound & -bound) == bound) {
            // Power-of-two bound: for bound 8 there are 28 leading zeros, so nextBits(3) yields 0
            // to 7.
            return nextBits(31 - Integer.numberOfLeadingZeros(bound));
        } else {
            do {
                nextInt = nextInt() >>> 1;
            } while ((bound - 1) + (nextInt - (nextInt % bound)) < 0);
            return nextInt % bound;
        }
    }

    public RandomBase(int i) {
    }
}
