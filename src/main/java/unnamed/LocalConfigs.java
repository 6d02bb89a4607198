/*
 * Reads a ConfigSpec through composer.j(LocalConfig) and caches a RememberedConfig built from its
 * a, b, c and d in the composer slot. The cached value is rebuilt only when composer.f reports a
 * change or the slot is still empty.
 */
package unnamed;

public abstract class LocalConfigs {


    public static final StateHolderFactory LocalConfig;

    public static final RememberedConfig rememberConfig(Composer composer) {
        composer.a0(282942128);
        ConfigSpec obj = (ConfigSpec) composer.j(LocalConfig);
        // A null spec returns null. p(false) still runs, so both return paths call it once.
        if (obj == null) {
            composer.p(false);
            return null;
        }

        boolean z0 = composer.f(obj);
        Object obj2 = composer.P();
        if (z0 || obj2 == ComposerEmptySentinel.a) {
            obj2 = new RememberedConfig(obj.a, obj.b, obj.c, obj.d);
            composer.k0(obj2);
        }

        RememberedConfig ll = (RememberedConfig) obj2;
        composer.p(false);
        return ll;
    }

    static {
        final ClassMapEntry ClassMapEntry = new ClassMapEntry(22);
        LocalConfig = new StateHolderFactory(ClassMapEntry);
    }
}
