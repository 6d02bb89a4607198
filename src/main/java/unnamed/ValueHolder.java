/*
 * Serves as one object for many unrelated callback interfaces, with each method casting delegate
 * to the type it needs. Which methods work on an instance depends on what delegate holds.
 * updateDigest needs a 4-byte ByteBuffer, copyNested a converter, moveToPreviousPage a page host,
 * and then a NonceManager. zza_3 needs a FontContext, a ValueHolder or a Type, with kind picking
 * the case. A method that casts delegate on an instance built for another use fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.ads.interactivemedia.pal.NonceManager;
import com.google.ads.interactivemedia.v3.internal.zzvp;
import com.google.ads.interactivemedia.v3.internal.zzxo;
import com.google.android.gms.internal.pal.zzfm;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONArray;

public final class ValueHolder implements lg5, x5, rj8, IdentifiersCallback, Continuation, jq8, zzxo {
    /**
     * Only zza_3 and the int constructor read kind; the other methods go by what delegate holds.
     */
    public final int kind;
    public Object delegate;

    /**
     * The string is ignored; s is always called on the delegate with 1 and null.
     */
    @Override
    public void onInAppRequest(String str) {
        ((al8) this.delegate).s(1, null);
    }

    @Override
    public void updateDigest(byte[] keyBytes, Object value, MessageDigest digest) {
        Integer integer = (Integer) value;
        // A null value writes nothing, not even the key bytes.
        if (integer == null) {
            return;
        }
        digest.update(keyBytes);
        // The shared 4-byte buffer is locked because each call resets and rewrites it, and two
        // callers at once would mix their bytes.
        synchronized ((ByteBuffer) this.delegate) {
            ((Buffer) (ByteBuffer) this.delegate).position(0);
            // ByteBuffer is big-endian by default, so the value 1 is digested as 00 00 00 01 after
            // the key bytes.
            digest.update(((ByteBuffer) this.delegate).putInt(integer.intValue()).array());
        }
    }

    /**
     * Copies a JSONArray, a List or any Java array into a new ArrayList, passing each element
     * through the converter's g. Any other type returns null. obj must not be null, because
     * getClass is called on it.
     */
    @Override
    public Object copyNested(Object obj) {
        int i;
        ArrayList result;
        rj8 converter = (rj8) this.delegate;
        if (obj instanceof JSONArray) {
            JSONArray array = (JSONArray) obj;
            result = new ArrayList(array.length());
            for (int j = 0; j < array.length(); j++) {
                result.add(converter.g(array.opt(j)));
            }
        } else {
            if (obj instanceof List) {
                List list = (List) obj;
                result = new ArrayList(list.size());
                i = 0;
                while (i < list.size()) {
                    result.add(converter.g(list.get(i)));
                    i++;
                }
            } else {
                if (!obj.getClass().isArray()) {
                    return null;
                }
                int length = Array.getLength(obj);
                result = new ArrayList(length);
                i = 0;
                while (i < length) {
                    // Array.get boxes primitive elements, so an int[] reaches g as Integer values.
                    result.add(converter.g(Array.get(obj, i)));
                    i++;
                }
            }
        }
        return result;
    }

    /**
     * The step is measured on the ViewPager2 passed in, but the move is made on pageHost.e, and
     * only when its r flag is set. true is returned either way. Example: current item 3 requests
     * item 2, with true as the second argument.
     */
    @Override
    public boolean moveToPreviousPage(View view) {
        ViewPager2 pager = (ViewPager2) view;
        e64 pageHost = (e64) this.delegate;
        int previous = pager.getCurrentItem() - 1;
        ViewPager2 target = (ViewPager2) pageHost.e;
        if (target.r) {
            target.d(previous, true);
        }
        return true;
    }

    /**
     * This and the boolean and string converters below all give null.
     */
    @Override
    public Object convertNumber(Number number) {
        return null;
    }

    @Override
    public Object convertBoolean(Boolean bool) {
        return null;
    }

    /**
     * getResult() throws if the task did not succeed, so zzc runs only with a result. The context
     * is also passed as the activity only when it is an Activity; otherwise null is passed.
     */
    @Override
    public Object then(Task task) throws RemoteException {
        Context context = ((NonceManager) this.delegate).a;
        Activity activity = context instanceof Activity ? (Activity) context : null;
        return ((zzfm) task.getResult()).zzc(context, null, activity);
    }

    @Override
    public Object zza_3() {
        // Kind 8 expects a FontContext delegate, kind 9 a ValueHolder wrapping one, and every
        // other kind a java.lang.reflect.Type.
        switch (this.kind) {
            case 8:
                return ((FontContext) this.delegate).a;
            case 9: {
                Context context = ((FontContext) ((ValueHolder) this.delegate).delegate).a;
                return new xw8(context);
            }
            default: {
                Type enumType = (Type) this.delegate;
                // Only a parameterized type whose first argument is a Class is accepted. Example:
                // EnumSet<TimeUnit> returns an empty EnumSet of TimeUnit, while a raw EnumSet or a
                // wildcard argument throws zzvp.
                if (!(enumType instanceof ParameterizedType)) {
                    throw new zzvp("Invalid EnumSet type: ".concat(String.valueOf(enumType)));
                }
                Type type = ((ParameterizedType) enumType).getActualTypeArguments()[0];
                if (!(type instanceof Class)) {
                    throw new zzvp("Invalid EnumSet type: ".concat(String.valueOf(enumType)));
                }
                return EnumSet.noneOf((Class) type);
            }
        }
    }

    @Override
    public Object convertString(String str) {
        return null;
    }

    /**
     * Stores any object as delegate; each method later casts it to the type it needs.
     */
    public ValueHolder(Object services, int kind) {
        this.kind = kind;
        this.delegate = services;
    }

    public ValueHolder(int kind) {
        this.kind = kind;
        // Kind 2 leaves delegate null; every other kind gets a fresh 4-byte buffer for
        // updateDigest.
        switch (kind) {
            case 2:
                break;
            default:
                this.delegate = ByteBuffer.allocate(4);
                break;
        }
    }

    /**
     * Always kind 6. A FontContext built with false and a qh8 made from xn4.q go into a
     * TaggedHolder, which is wrapped through qh8.b and DelegatingHolder2. The outermost holder
     * becomes delegate.
     */
    public ValueHolder(Context context) {
        this.kind = 6;
        FontContext fontContext = new FontContext(context, false);
        final qh8 fontContextHolder = qh8.b(xn4.q);
        final qh8 holder = qh8.b(new TaggedHolder(fontContext, fontContextHolder, new vg6(fontContext, 20)));
        this.delegate = qh8.b(new DelegatingHolder2(holder));
    }
}
