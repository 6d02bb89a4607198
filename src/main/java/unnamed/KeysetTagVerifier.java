/*
 * Verifies and computes MAC tags over a set of keyed primitives, where a tag carries a five-byte
 * key prefix in front of the raw tag. computeTag uses the primary entry: for legacy keys it
 * appends a fixed suffix to the data, and it prepends the entry's identifier to the result.
 * verifyTag first tries every entry whose prefix matches the tag's first five bytes against the
 * rest of the tag, then every entry under the empty prefix against the whole tag. It throws if
 * none of them accepts the tag.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public final class KeysetTagVerifier implements MacPrimitive
{
    public final MultiModeHolder primitives;
    public final AppCallbackHelper computeMonitor;
    public final AppCallbackHelper verifyMonitor;
    
    public KeysetTagVerifier(final MultiModeHolder primitives) {
        final AppCallbackHelper e = ThrowableKeys.noOpMonitor;
        this.primitives = primitives;
        final AnnotationSet annotations = (AnnotationSet)primitives.annotations;
        // Both monitors end up as the no-op monitor whether or not annotations exist; with
        // annotations present, the registry client, or the default client, is also looked up.
        if (!annotations.entries.isEmpty()) {
            final MonitoringClient client = (MonitoringClient)MonitoringRegistry.instance.clientRef.get();
            final MonitoringClient activeClient = client == null ? MonitoringRegistry.defaultClient : client;
            ThrowableKeys.describe(primitives);
            activeClient.getClass();
        }
        this.computeMonitor = e;
        this.verifyMonitor = e;
    }
    
    @Override
    public final void verifyTag(final byte[] array, final byte[] array2) {
        final int length = array.length;
        final AppCallbackHelper monitor = this.verifyMonitor;
        // A tag must be longer than five bytes, so a five-byte tag fails with "tag too short".
        // Example: a 21-byte tag splits into a 5-byte prefix and a 16-byte rest.
        if (length > 5) {
            final byte[] copy = Arrays.copyOf(array, 5);
            final byte[] copyOfRange = Arrays.copyOfRange(array, 5, array.length);
            final MultiModeHolder primitives = this.primitives;
            for (final KeyEntry entry : (List<KeyEntry>)primitives.entriesFor(copy)) {
                byte[] m;
                // Legacy tags were computed over the data plus the fixed suffix, so verification
                // appends the same suffix.
                if (entry.prefixType.equals(PrefixKind.LEGACY)) {
                    m = ValueKeyBase.concat(array2, MacWrapperSupport.legacySuffix);
                }
                else {
                    m = array2;
                }
                try {
                    ((MacPrimitive)entry.primitive).verifyTag(copyOfRange, m);
                    monitor.getClass();
                    return;
                }
                catch (final GeneralSecurityException ex) {
                    final Logger logger = MacWrapperSupport.logger;
                    final StringBuilder sb = new StringBuilder("tag prefix matches a key, but cannot verify: ");
                    sb.append(ex.toString());
                    logger.info(sb.toString());
                }
            }
            // Entries under the empty prefix check the whole tag, first five bytes included, as a
            // raw tag.
            for (final KeyEntry rawEntry : (List<KeyEntry>)primitives.entriesFor(PushIntentHandler.emptyBytes)) {
                try {
                    ((MacPrimitive)rawEntry.primitive).verifyTag(array, array2);
                    monitor.getClass();
                    return;
                }
                catch (final GeneralSecurityException ex2) {
                    // try the next raw key
                }
            }
            monitor.getClass();
            // Reached only when no prefixed entry and no raw entry accepted the tag.
            SecurityErrors.throwGeneralSecurity("invalid MAC");
            return;
        }
        monitor.getClass();
        SecurityErrors.throwGeneralSecurity("tag too short");
    }
    
    @Override
    public final byte[] computeTag(byte[] m) throws GeneralSecurityException {
        final AppCallbackHelper monitor = this.computeMonitor;
        final KeyEntry entry = (KeyEntry)this.primitives.primary;
        if (entry.prefixType.equals(PrefixKind.LEGACY)) {
            m = ValueKeyBase.concat(m, MacWrapperSupport.legacySuffix);
        }
        try {
            final byte[] identifier = entry.identifier;
            byte[] copy;
            // The identifier is copied before use; a null identifier stays null.
            if (identifier == null) {
                copy = null;
            }
            else {
                copy = Arrays.copyOf(identifier, identifier.length);
            }
            // The identifier bytes come first, which is the part verifyTag reads back as the
            // prefix.
            final byte[] m2 = ValueKeyBase.concat(copy, ((MacPrimitive)entry.primitive).computeTag(m));
            final int keyId = entry.keyId;
            monitor.getClass();
            return m2;
        }
        catch (final GeneralSecurityException ex) {
            monitor.getClass();
            // A failure is rethrown unchanged after the monitor call.
            throw ex;
        }
    }
}
