/*
 * Combines several separate roles selected by ordinalValue, with label as its only data. The
 * static constants carry prefix names with ordinalValue 0 or 1, and toString returns just the
 * label for them. The constructor that takes a spec fixes ordinalValue at 3, which makes toString
 * describe a master key and whether the Android key store holds its alias. The class also serves
 * as an OkHttp callback that logs error-report outcomes, as a split strategy that iterates matches
 * through SplitIterator, and as a zzxo whose zza_3 always throws with the label.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import com.google.ads.interactivemedia.v3.internal.zzvp;
import com.google.ads.interactivemedia.v3.internal.zzxo;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class KeyPrefixType implements Callback, SplitStrategy, zzxo
{
    /**
     * Each name appears twice, once with ordinalValue 0 and once with 1. These are distinct
     * objects, and with no equals override, TINK and TINK_VARIANT never compare equal.
     */
    public static final KeyPrefixType TINK = new KeyPrefixType("TINK", 0);
    public static final KeyPrefixType CRUNCHY = new KeyPrefixType("CRUNCHY", 0);
    public static final KeyPrefixType LEGACY = new KeyPrefixType("LEGACY", 0);
    public static final KeyPrefixType NO_PREFIX = new KeyPrefixType("NO_PREFIX", 0);
    public static final KeyPrefixType TINK_VARIANT = new KeyPrefixType("TINK", 1);
    public static final KeyPrefixType CRUNCHY_VARIANT = new KeyPrefixType("CRUNCHY", 1);
    public static final KeyPrefixType LEGACY_VARIANT = new KeyPrefixType("LEGACY", 1);
    public static final KeyPrefixType NO_PREFIX_VARIANT = new KeyPrefixType("NO_PREFIX", 1);
    public final int ordinalValue;
    public final String label;
    
    public KeyPrefixType(final String label, final Object spec) {
        this.ordinalValue = 3;
        this.label = label;
        // The cast requires a KeyGenParameterSpec or null, and any other type throws
        // ClassCastException; the spec itself is not kept.
        final KeyGenParameterSpec keyGenParameterSpec = (KeyGenParameterSpec)spec;
    }
    
    @Override
    public final Iterator iterateMatches(final ActionTarget actionTarget, final CharSequence charSequence) {
        return new SplitIterator(this, actionTarget, charSequence, 1);
    }
    
    @Override
    public final void onFailure(final Call call, final IOException ex) {
        Log.e("", "Error in reportErrorToServer(): " + ex.getLocalizedMessage());
    }
    
    @Override
    public final void onResponse(final Call call, final Response response) {
        // A non-success code is only logged, and both paths go on to close the body and write the
        // success line.
        if (!response.isSuccessful()) {
            Log.e("", "Error in OBErrorReporting Unexpected response code: " + response.code());
        }
        // Closing the body lets OkHttp release the connection.
        if (response.body() != null) {
            response.body().close();
        }
        Log.i("", "OBErrorReporting - success reporting for " + this.label);
    }
    
    @Override
    public final String toString() {
        final int ordinalValue = this.ordinalValue;
        final String label = this.label;
        switch (ordinalValue) {
            case 3: {
                final StringBuilder sb = new StringBuilder("MasterKey{keyAlias=");
                sb.append(label);
                sb.append(", isKeyStoreBacked=");
                boolean containsAlias = false;
                try {
                    // Any failure to obtain or load the key store counts as the alias being
                    // absent, so the text reads false instead of throwing.
                    final KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                    instance.load(null);
                    containsAlias = instance.containsAlias(label);
                }
                catch (final IOException | KeyStoreException | CertificateException | NoSuchAlgorithmException ex) {
                    // treated as not backed by the key store
                }
                return StringHelpers.appendAndFinish(sb, containsAlias, "}");
            }
            case 6: {
                // Example: a label "x" with ordinalValue 6 prints as "<x>".
                return StringFormatting.appendWithSuffix(new StringBuilder("<"), label, '>');
            }
            case 0:
            case 1: {
                return label;
            }
            default: {
                // Any other ordinalValue falls back to Object's class-name-and-hash form.
                return super.toString();
            }
        }
    }
    
    @Override
    public final Object zza_3() {
        throw new zzvp(this.label);
    }
    
    public KeyPrefixType(final String label, final int ordinalValue) {
        this.ordinalValue = ordinalValue;
        this.label = label;
    }
}
