/*
 * Resolves, once during class initialization, the composition local for the saved-state registry
 * owner by looking up a getter by reflection in the Compose UI platform class. If the class or
 * method is missing, the call throws, the getter carries DeprecatedAnnotation, or the value has
 * another type, a local built from a default factory is used instead. The field is therefore never
 * null.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public abstract class LocalSavedStateRegistryOwnerHolder {
   public static final androidx.compose.runtime.e localSavedStateRegistryOwner;

   static {
      Object result;
      try {
         ParserHolder companion = Result2.Companion;
         ClassLoader loader = SavedStateAnchor.class.getClassLoader();
         Method getter = loader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
               .getMethod("getLocalSavedStateRegistryOwner");
         Annotation[] annotations = getter.getAnnotations();

         // a getter carrying DeprecatedAnnotation is not used
         boolean flagged = false;
         for (Annotation annotation : annotations) {
            if (annotation instanceof DeprecatedAnnotation) {
               flagged = true;
               break;
            }
         }

         if (flagged) {
            result = null;
         } else {
            // The getter is invoked with a null receiver; a returned value of any other type is
            // treated the same as no value.
            Object value = getter.invoke(null);
            result = value instanceof androidx.compose.runtime.e ? value : null;
         }
      } catch (Throwable error) {
         // Any failure, including a missing class or method or an error thrown by the getter, is
         // captured here so that class initialization still completes.
         result = new ResultFailure(error);
      }

      // A captured failure counts as no value and reaches the fallback below.
      androidx.compose.runtime.e local = (androidx.compose.runtime.e) (result instanceof ResultFailure ? null : result);
      // fall back to a local built from the default factory
      if (local == null) {
         IndexedValueSupplier factory = new IndexedValueSupplier(20);
         local = new NullComposeValue(factory);
      }

      localSavedStateRegistryOwner = local;
   }
}
