/*
 * Stateless singleton predicate that accepts only the integers 0 through 4 inclusive and rejects
 * every other value, whether negative or larger.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzadh;

public final class SmallIntRangeCheck implements zzadh {
    public static final SmallIntRangeCheck INSTANCE = new SmallIntRangeCheck();

    private SmallIntRangeCheck() {
    }

    @Override
    public final boolean zza(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3 || number == 4;
    }
}
