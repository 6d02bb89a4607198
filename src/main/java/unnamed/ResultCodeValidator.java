/*
 * Shared singleton that accepts result codes 0, 1, 2 and 1000 and rejects every other code.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzadh;

public final class ResultCodeValidator implements zzadh {
    private ResultCodeValidator() {
    }

    public static final ResultCodeValidator INSTANCE = new ResultCodeValidator();

    @Override
    public final boolean zza(int resultCode) {
        return resultCode == 0 || resultCode == 1 || resultCode == 2 || resultCode == 1000;
    }
}
