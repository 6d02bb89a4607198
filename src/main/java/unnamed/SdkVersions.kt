/*
 * Reports the Android platform level at runtime. The extension fields are read once, when the
 * object is first used, and hold 0 below API 30. The `isAndroid…OrLater` checks accept either the
 * final API level or the level before it running a preview whose codename is at least the target,
 * which they decide with `isCodenameAtLeast`.
 */
package unnamed

import android.os.Build
import java.util.Locale

object SdkVersions {
    @JvmField
    val sdkExtension30: Int =
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionLookup.instance.extensionVersion(30)
        } else {
            0
        }
    @JvmField
    val sdkExtension31: Int =
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionLookup.instance.extensionVersion(31)
        } else {
            0
        }
    @JvmField
    val sdkExtension33: Int =
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionLookup.instance.extensionVersion(33)
        } else {
            0
        }
    @JvmField
    val sdkExtensionMajor: Int =
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionLookup.instance.extensionVersion(1000000)
        } else {
            0
        }

    @JvmStatic
    fun isCodenameAtLeast(first: String, second: String): Boolean {
        // A "REL" codename marks a final release, which never counts as a newer preview.
        if (second == "REL") return false

        // "BAKLAVA" ranks above every other codename: the second name being BAKLAVA gives true,
        // and only the first being BAKLAVA gives false.
        val firstInt = 0.takeIf { second.uppercase(Locale.ROOT) == "BAKLAVA" }
        val secondInt = 0.takeIf { first.uppercase(Locale.ROOT) == "BAKLAVA" }
        return if (firstInt != null && secondInt != null) {
            firstInt >= secondInt
        } else if (firstInt == null && secondInt == null) {
            // Without BAKLAVA, the names are compared alphabetically, ignoring case, so ("S",
            // "TIRAMISU") gives true because "TIRAMISU" >= "S".
            second.uppercase(Locale.ROOT) >= first.uppercase(Locale.ROOT)
        } else {
            firstInt != null
        }
    }

    @SdkVersionCheck
    @JvmStatic
    fun isAndroid12OrLater(): Boolean {
        return Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.S ||
            (
                Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.R &&
                    isCodenameAtLeast("S", Build.VERSION.CODENAME)
            )
    }

    @SdkVersionCheck
    @JvmStatic
    fun isAndroid14OrLater(): Boolean {
        // For example, API 33 with codename "UpsideDownCake" compares equal names after
        // uppercasing, so the check returns true.
        return Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
            (
                Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.TIRAMISU &&
                    isCodenameAtLeast("UpsideDownCake", Build.VERSION.CODENAME)
            )
    }

    @SdkVersionCheck
    @JvmStatic
    fun isAndroid15OrLater(): Boolean {
        return Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.VANILLA_ICE_CREAM ||
            (
                Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                    isCodenameAtLeast("VanillaIceCream", Build.VERSION.CODENAME)
            )
    }
}
