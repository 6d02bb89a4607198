/*
 * Holds a command set, a Logger3 and two frozen lists as one value with final fields, and builds
 * shared defaults once in a static initializer. The static block turns each integer code in
 * CommandEntry.commandCodeName into a CommandEntry and collects them in a HashSet that backs the
 * shared contains set. It then marks each code in PreferencesProvider.Ip as true in a
 * SparseBooleanArray and wraps it in FlagBits, which becomes the shared BACKGROUND logger.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.HashSet;

public final class AvailableCommands {
    public static final CommandSet contains;
    public static final Logger3 BACKGROUND;
    public final CommandSet toNew;
    public final Logger3 toJSON;
    public final FrozenList SiteCountry;
    public final FrozenList asInterface;

    static {
        HashSet hashSet = new HashSet<>();
        ArrayFrozenList codes = CommandEntry.commandCodeName;
        for (int i = 0; i < codes.size; i++) {
            int intValue = (Integer) codes.get(i);
            hashSet.add(new CommandEntry(intValue));
        }
        contains = new CommandSet(hashSet);
        HashSet hashSet2 = new HashSet<>();
        ArrayFrozenList extraCodes = CommandEntry.FORWARD_SEEK_ABSOLUTE_TIME;
        for (int i = 0; i < extraCodes.size; i++) {
            int intValue = (Integer) extraCodes.get(i);
            hashSet2.add(new CommandEntry(intValue));
        }
        for (int i = 0; i < codes.size; i++) {
            int intValue = (Integer) codes.get(i);
            hashSet2.add(new CommandEntry(intValue));
        }
        new CommandSet(hashSet2);
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        for (int i2 : PreferencesProvider.Ip) {
            AmplificationUtils.checkState(!false);
            // append is fast when keys arrive in ascending order; for keys out of order
            // SparseBooleanArray falls back to a normal sorted insert, so the result is the same
            // either way.
            sparseBooleanArray.append(i2, true);
        }
        Object defaultCommands = Logger3.DEFAULT;
        AmplificationUtils.checkState(!false);
        FlagBits flagBits = new FlagBits(sparseBooleanArray);
        BACKGROUND = new Logger3(flagBits);
    }

    /**
     * Stores the four arguments as given, with no null checks and no copies.
     */
    public AvailableCommands(CommandSet toNew, Logger3 toJSON, FrozenList siteCountry, FrozenList asInterface) {
        this.toNew = toNew;
        this.toJSON = toJSON;
        this.SiteCountry = siteCountry;
        this.asInterface = asInterface;
    }
}
