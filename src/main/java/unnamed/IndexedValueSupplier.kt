/*
 * Holds a fixed index and, each time it is invoked as a function, builds or looks up the value for
 * that index in one `when`. Cases 0 and 1 use reflection to look up methods on `SQLiteDatabase`
 * and return null on any failure. Some cases only throw, some return constants or theme values,
 * and some build navigation or view-model setup objects. Case 24 parses an interstitial ad config
 * from a remote config string and falls back to a disabled config.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import com.belneza.kompas.official.R
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import tv.teads.sdk.engine.bridges.LoggerBridge
import java.lang.reflect.Method
import java.util.UUID

/**
 * Supplies one of several values, chosen by [index].
 */
class IndexedValueSupplier(
    @JvmField val index: Int,
) : () -> Any? {

    /**
     * The owner argument is discarded, so only the index affects what `invoke` returns.
     */
    constructor(owner: SupplierOwner, index: Int) : this(index)

    override fun invoke(): Any? {
        val value = when (index) {
        0 -> {
        // Hidden SQLiteDatabase API, looked up reflectively.
        val reflectionGetThreadSession: Method? = try {
            // Setting `isAccessible` lets the returned `Method` be invoked despite access checks;
            // any lookup or access failure yields null instead of an exception.
            SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply { isAccessible = true }
        } catch (_: Throwable) {
            null
        }
        reflectionGetThreadSession
    }
        1 -> {
        // beginTransaction on the class returned by getThreadSession.
        val reflectionBeginTransaction: Method? = try {
            (ReflectionCache.threadSessionMethod.value as Method?)?.returnType?.getDeclaredMethod(
                "beginTransaction",
                Int::class.javaPrimitiveType,
                SQLiteTransactionListener::class.java,
                Int::class.javaPrimitiveType,
                CancellationSignal::class.java
            )
        } catch (_: Throwable) {
            null
        }
        reflectionBeginTransaction
    }
        // `error` throws `IllegalStateException`, so cases 2, 18 and 20 never return a value.
        2 -> error("CompositionLocal LocalHostDefaultProvider not present")
        3 -> ImaSdkFactory.getInstance().createImaSdkSettings()
        4 -> {
            // Read only so that the holder class gets initialized.
            ProviderLocals.local
            DefaultProvider.instance
        }
        5 -> {
            NullableLocals.local
            // Like case 4, the read only matters for its effect, and the result here is null.
            null
        }
        6 -> {
            // Every call writes the flag as true again; the result handed back is `Unit`, not the
            // editor.
            val editor = AppPreferences.preferences.edit()
            editor.putBoolean("firstSyncBookmark", true)
            editor.apply()
            Unit
        }
        7 -> {
            EnabledLocals.local
            true
        }
        8 -> FloatSize(48.0f)
        9 -> Unit
        10 -> Unit
        11 -> SettingsTheme.value
        12 -> InsetsTheme.value
        13 -> TypographyTheme.value
        14 -> ShapesTheme.value
        15 -> ColorsTheme.value
        // Size and offset both start at zero in each dimension.
        16 -> IntSizeValue(0, 0)
        17 -> IntOffsetValue(0, 0)
        18 -> error("CompositionLocal LocalLifecycleOwner not present")
        19 -> {
            StyleLocals.local
            StyleDefaults.initial
        }
        20 -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
        21 -> LoggerBridge.a()
        22 -> NavigationOptions(
            false,
            false,
            -1,
            false,
            false,
            R.anim.nav_slide_enter_anim,
            R.anim.nav_slide_exit_anim,
            R.anim.nav_slide_pop_enter_anim,
            R.anim.nav_slide_pop_exit_anim
        )
        23 -> {
            val topLevelDestinations = setOf(
                R.id.indexFragment,
                R.id.videoIndexFragment,
                R.id.audioIndexFragment,
                R.id.settingsFragment
            )
            // Copying into a `HashSet` gives a mutable set; the four distinct ids give size 4.
            val destinationIds = HashSet<Int>()
            destinationIds.addAll(topLevelDestinations)
            val navigateUpCallback = NavigateUpCallback(1)
            AppBarConfig(destinationIds, navigateUpCallback)
        }
        24 -> {
            RemoteConfigStore.remoteConfig
            try {
                // A parse exception or a null list becomes an empty list, so a bad config string
                // never reaches the catch.
                val entries = runCatching {
                    val listType = JsonTypeReference.of(InterstitialAdConfigEntry::class.java).type
                    RemoteConfigStore.json.parse(
                        RemoteConfigStore.getString("google_interstitial_ad_config"),
                        listType
                    ) as List<InterstitialAdConfigEntry>?
                }.getOrNull() ?: emptyList()
                // Prefers the Android entry, else the first one.
                val entry = entries.firstOrNull { it.platform.equals("android", ignoreCase = true) }
                    ?: entries.firstOrNull()
                // For platforms [ios, Android] the Android entry wins despite case, for [ios] that
                // entry is used, and for an empty list control reaches the default.
                if (entry != null) {
                    // This returns from `invoke` directly, skipping the final return.
                    return entry.toConfig()
                }
            } catch (e: Exception) {
                // Exceptions not handled by `runCatching`, such as those from `toConfig`, are
                // printed and fall through to the disabled default.
                e.printStackTrace()
            }
            InterstitialAdConfig(false, null, null, null, null)
        }
        25 -> {
            DisabledLocals.local
            false
        }
        26 -> EmptyContentState.instance
        // Each call yields a new random UUID.
        27 -> UUID.randomUUID()
        28 -> ViewModelStoreOwnerHolder()
        else -> {
            // Every index outside 0 to 28, negatives included, reaches this branch and gets a new
            // factory with one initializer.
            val builder = ViewModelFactoryBuilder(28)
            val initializer = ModelInitializer(4)
            builder.addInitializer(InitializedModel::class, initializer)
            builder.build()
        }
    }
        return value
    }

}
