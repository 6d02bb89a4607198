package unnamed;

import android.os.Bundle;

/**
 * The check each navigation argument class makes before it reads a key from a bundle: the bundle
 * reads with the argument class's class loader, then the key is looked up.
 */
public final class BuilderAppender {

    public static boolean hasArgument(Bundle bundle, Class<?> argsClass, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
