/*
 * Kotlin function used as a filter over RegistryEntry items, checked against the registered map of
 * one EntryRegistry. Both mode values run the same lookup.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MissingKeyFilter implements Function1 {

    public final int mode;
    public final EntryRegistry owner;

    public MissingKeyFilter(EntryRegistry owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // True when the entry's key is not registered yet
    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        EntryRegistry owner = this.owner;
        RegistryEntry entry = (RegistryEntry) obj;
        boolean result;
        switch (mode) {
            case 0: {
                // getClass() forces a NullPointerException on a null entry before its key is read.
                entry.getClass();
                result = owner.registered.containsKey(entry.key.id);
                break;
            }
            default: {
                entry.getClass();
                result = owner.registered.containsKey(entry.key.id);
                break;
            }
        }
        return !result;
    }
}
