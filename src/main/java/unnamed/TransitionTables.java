/*
 * Builds a static table of script transitions keyed by a pair of script ids. It registers three
 * entries: COMMON to COMMON, COMMON to INHERITED, and INHERITED to COMMON.
 */
package unnamed;

public abstract class TransitionTables {

    public static final IntObjectTable TABLE;

    // Keys combine two script ids, six bits apart.
    static {
        ScriptInfo common = Scripts.COMMON;
        int cmn = common.id;
        SameScriptTransition DefaultIgnorable = new SameScriptTransition(common, common, 0b1);
        // The key is (second script's id << 6) | first script's id, matching the order of the
        // constructor arguments; for example, ids 1 and 2 would give 2 * 64 + 1 = 129. Keys stay
        // distinct only while every id fits in six bits.
        int commonInherited = (Scripts.INHERITED.id << 6) | Scripts.COMMON.id;
        ScriptTransition InheritedDefaultIgnorable = new ScriptTransition(common, Scripts.INHERITED, 0b0);
        int InheritedCommon = (Scripts.COMMON.id << 6) | Scripts.INHERITED.id;
        ScriptTransition DefaultIgnorableInherited = new ScriptTransition(Scripts.INHERITED, common, 0b0);
        IntObjectTable emptyTable = EmptyTables.EMPTY;
        IntObjectTable hashMap = new IntObjectTable();
        hashMap.put(cmn | (cmn << 6), DefaultIgnorable);
        hashMap.put(commonInherited, InheritedDefaultIgnorable);
        hashMap.put(InheritedCommon, DefaultIgnorableInherited);
        TABLE = hashMap;
    }

}
