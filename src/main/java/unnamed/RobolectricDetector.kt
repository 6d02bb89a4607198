package unnamed

import android.os.Build
import java.util.Locale

/** Holds an environment marker that exists only when the build fingerprint is "robolectric". */
object RobolectricDetector {

    /**
     * Evaluated once at load; the match ignores case, and a null fingerprint gives null.
     */
    @JvmField
    val environment: RobolectricEnvironment? =
        Build.FINGERPRINT?.lowercase(Locale.ROOT)?.let { fingerprint ->
            if (fingerprint == "robolectric") RobolectricEnvironment() else null
        }
}
