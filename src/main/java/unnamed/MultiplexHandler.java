/*
 * Implements many single-method callback interfaces on one class, with the int kind chosen at
 * construction deciding which behaviour the shared methods run; the overrides that never read kind
 * always do the same thing. It forwards task results and failures to Firebase helpers, maps
 * objects for continuations, builds extractor arrays, rebuilds a media format from a Bundle and
 * passes window insets to the full-screen web view. Static helpers throw common runtime exceptions
 * with concatenated messages, and one throws a checked IOException without declaring it.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.belneza.kompas.official.webview.FullScreenWebview;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.IOException;
import java.util.ArrayList;

import tv.teads.android.exoplayer2.drm.DrmInitData;
import tv.teads.android.exoplayer2.metadata.Metadata;

public final class MultiplexHandler implements Continuation, LibraryVersionComponent.VersionExtractor, OnFailureListener, OnSuccessListener, SuccessContinuation, ExtractorsFactory, sn7, pg0, ActionHandler, OnApplyWindowInsetsListener, sw2 {
    /**
     * Read by apply_2, extract, createExtractors and then(Object) to pick a case; the other
     * overrides ignore it.
     */
    public final int kind;

    public MultiplexHandler(int i) {
        this.kind = i;
    }

    /**
     * Reads the Configuration field directly, which the platform defines only from API level 31.
     */
    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    public static ApplicationExitInfo asApplicationExitInfo(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    /**
     * The number is appended after the message, so ("index ", 3) gives "index 3".
     */
    public static void throwIllegalArgument(int i, String str) {
        throw new IllegalArgumentException(str + i);
    }

    /**
     * The IOException is thrown inside try so the catch can pass it to sneakyThrow, which lets a
     * checked exception leave a method that has no throws clause. The message is the string forms
     * of the two objects joined together.
     */
    public static void throwIoException(Object obj, Object obj2) {
        try {
            throw new IOException("" + obj + obj2);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwSecurity(String str) {
        throw new SecurityException(str);
    }

    public static void throwIllegalArgumentDetails(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3 + obj4);
    }

    public static void throwIllegalState(String str, Throwable th) {
        throw new IllegalStateException(str, th);
    }

    public static void throwIllegalArgumentPair(Object obj, Object obj2) {
        // The empty string forces string concatenation, so two null arguments give the message
        // "nullnull".
        throw new IllegalArgumentException((obj + "" + obj2).toString());
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwIllegalStateDetails(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalStateException(str + obj + obj2 + obj3 + obj4);
    }

    @Override
    public Object apply_2(Object obj) {
        // Kind 14 serialises a metric to its protocol buffer bytes, 19 formats a pair, 23 casts to
        // tl7, and every other kind casts to ul7.
        switch (this.kind) {
            case 14:
                return ((PerfMetric) obj).toByteArray();
            case 19:
                cu3 pair = (cu3) obj;
                // A pair holding "Host" and "x" yields "Host: x".
                return pair.a + ": " + pair.b;
            case 23:
                return (tl7) obj;
            default:
                return (ul7) obj;
        }
    }

    @Override
    public String extract(Object obj) {
        Context context = (Context) obj;
        // Kinds 4, 5 and 6 call c, b and d respectively; any other kind calls a.
        switch (this.kind) {
            case 4:
                return FirebaseCommonRegistrar.c(context);
            case 5:
                return FirebaseCommonRegistrar.b(context);
            case 6:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new one-element array, so callers never share an extractor instance.
        // Kind 13 gets ff2, and all other kinds get ij2.
        switch (this.kind) {
            case 13:
                return new Extractor[]{new ff2()};
            default:
                return new Extractor[]{new ij2()};
        }
    }

    @Override
    public Object get() {
        return e00.a();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Format.G supplies the fallback for every field that the Bundle does not contain.
        Format format = Format.G;
        jn2 builder = new jn2();
        // Sets vg0's class loader on the Bundle so the later getParcelable calls can unmarshal the
        // Metadata and DrmInitData types.
        if (bundle != null) {
            ClassLoader classLoader = vg0.class.getClassLoader();
            int i = ny7.a;
            bundle.setClassLoader(classLoader);
        }
        // Keys are field indices written in base 36, so index 10 is key "a" and index 29 is key
        // "t".
        String string = bundle.getString(Integer.toString(0, 36));
        String str = format.a;
        if (string == null) {
            string = str;
        }
        builder.a = string;
        String string2 = bundle.getString(Integer.toString(1, 36));
        str = format.b;
        if (string2 == null) {
            string2 = str;
        }
        builder.b = string2;
        String string3 = bundle.getString(Integer.toString(2, 36));
        str = format.c;
        if (string3 == null) {
            string3 = str;
        }
        builder.c = string3;
        builder.d = bundle.getInt(Integer.toString(3, 36), format.d);
        builder.e = bundle.getInt(Integer.toString(4, 36), format.e);
        builder.f = bundle.getInt(Integer.toString(5, 36), format.f);
        builder.g = bundle.getInt(Integer.toString(6, 36), format.g);
        String string4 = bundle.getString(Integer.toString(7, 36));
        String str2 = format.i;
        if (string4 == null) {
            string4 = str2;
        }
        builder.h = string4;
        Metadata metadata = (Metadata) bundle.getParcelable(Integer.toString(8, 36));
        Metadata defaultMetadata = format.j;
        if (metadata == null) {
            metadata = defaultMetadata;
        }
        builder.i = metadata;
        String string5 = bundle.getString(Integer.toString(9, 36));
        str2 = format.k;
        if (string5 == null) {
            string5 = str2;
        }
        builder.j = string5;
        String string6 = bundle.getString(Integer.toString(10, 36));
        str2 = format.l;
        if (string6 == null) {
            string6 = str2;
        }
        builder.k = string6;
        builder.l = bundle.getInt(Integer.toString(11, 36), format.m);
        ArrayList arrayList = new ArrayList();
        int i2 = 0;
        while (true) {
            // Initialization data is stored as one byte array per key, such as "c_0" and "c_1" (12
            // is "c" in base 36). Reading stops at the first missing index, so a gap ends the list
            // and no entries give an empty list.
            byte[] byteArray = bundle.getByteArray(Integer.toString(12, 36) + "_" + Integer.toString(i2, 36));
            if (byteArray == null) {
                break;
            }
            arrayList.add(byteArray);
            i2++;
        }
        builder.m = arrayList;
        // This field has no fallback, so a missing entry leaves the DRM data null; the byte array
        // read for index 20 behaves the same way.
        builder.n = (DrmInitData) bundle.getParcelable(Integer.toString(13, 36));
        builder.o = bundle.getLong(Integer.toString(14, 36), format.p);
        builder.p = bundle.getInt(Integer.toString(15, 36), format.q);
        builder.q = bundle.getInt(Integer.toString(16, 36), format.r);
        builder.r = bundle.getFloat(Integer.toString(17, 36), format.s);
        builder.s = bundle.getInt(Integer.toString(18, 36), format.t);
        builder.t = bundle.getFloat(Integer.toString(19, 36), format.u);
        builder.u = bundle.getByteArray(Integer.toString(20, 36));
        builder.v = bundle.getInt(Integer.toString(21, 36), format.w);
        Bundle bundle2 = bundle.getBundle(Integer.toString(22, 36));
        // Colour info is a nested Bundle whose keys restart at "0". Each missing int in it becomes
        // -1, and a missing nested Bundle leaves the field null.
        builder.w = bundle2 == null ? null : new ColorInfo(bundle2.getInt(Integer.toString(0, 36), -1), bundle2.getInt(Integer.toString(1, 36), -1), bundle2.getInt(Integer.toString(2, 36), -1), bundle2.getByteArray(Integer.toString(3, 36)));
        builder.x = bundle.getInt(Integer.toString(23, 36), format.y);
        builder.y = bundle.getInt(Integer.toString(24, 36), format.z);
        builder.z = bundle.getInt(Integer.toString(25, 36), format.A);
        builder.A = bundle.getInt(Integer.toString(26, 36), format.B);
        builder.B = bundle.getInt(Integer.toString(27, 36), format.C);
        builder.C = bundle.getInt(Integer.toString(28, 36), format.D);
        builder.D = bundle.getInt(Integer.toString(29, 36), format.E);
        // The Format is built from the filled builder, combining the stored values with the
        // defaults taken from Format.G.
        return new Format(builder);
    }

    @Override
    public void onFailure(Exception exception) {
        FirebaseCrashlytics.a(exception);
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseInAppMessaging.b((String) obj);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        return FullScreenWebview.applyWindowInsets(view, insetsCompat);
    }

    @Override
    public Task then(Object obj) {
        // Kind 11 expects a ConfigContainer and passes it to d. Every other kind casts its input
        // to a fetch response, sending kind 10 to g and the rest to f.
        switch (this.kind) {
            case 10:
                return FirebaseRemoteConfig.g((ConfigFetchHandler.FetchResponse) obj);
            case 11:
                return FirebaseRemoteConfig.d((ConfigContainer) obj);
            default:
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    public MultiplexHandler(Object obj, int i) {
        this.kind = i;
    }

    @Override
    public Object then(Task task) {
        // Passes the finished task to the messaging processor's c, whatever the kind.
        return FcmBroadcastProcessor.c(task);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
