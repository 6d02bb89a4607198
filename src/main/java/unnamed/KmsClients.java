/*
 * Process-wide registry of key-store clients, kept in a copy-on-write list and searched by key
 * URI.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClients {
    public static final CopyOnWriteArrayList kmsClients = new CopyOnWriteArrayList<>();

    public static KeystoreClient getKmsClient(String keyUri) throws GeneralSecurityException {
        for (KeystoreClient clientObject : (CopyOnWriteArrayList<KeystoreClient>) kmsClients) {
            synchronized (clientObject) {
                // Only Android Keystore URIs are supported.
                if (keyUri.toLowerCase(Locale.US).startsWith("android-keystore://")) {
                    return clientObject;
                }
            }
        }
        throw new GeneralSecurityException(BuilderAppender.concat("No KMS client does support: ", keyUri));
    }
}
