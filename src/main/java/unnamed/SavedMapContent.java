/*
 * Hosts keyed content and gives each key its own saved-state holder, built from the map that
 * savedStates keeps for that key and provided to the content through two composition locals. The
 * holder is created on the key's first composition and then remembered, while a side-effect lambda
 * is rebuilt whenever this object, the key or the holder changes. canBeSaved decides which key
 * types are allowed, and SAVER pairs the save and restore lambdas used with this class.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SavedMapContent implements StreamWriter {
    public static final SaverImpl SAVER;
    public MapFunctionOwner owner;
    /**
     * Maps previously saved for each content key; a key's map is read only when its holder is
     * first created.
     */
    public final Map savedStates;
    public final CompositionLock lock;
    public final DispatchFunction1 canBeSaved;

    static {
        SaveLambda save = new SaveLambda(0);
        RestoreLambda restore = new RestoreLambda(6);
        SAVER = new SaverImpl(save, restore);
    }

    public SavedMapContent(Map savedStates) {
        this.savedStates = savedStates;
        long[] emptyGroup = ComposeConstants.EMPTY_GROUP;
        lock = new CompositionLock();
        canBeSaved = new DispatchFunction1(this, 16);
    }

    @Override
    public final void write(Object key, ComposableLambdaHolder content, Composer composer, int changed) {
        composer.startRestartGroup(533563200);
        int dirty;
        // Each parameter has its own bit pair in changed. If the caller left a pair at zero, the
        // composer is asked, and the pair becomes changed (4, 32, 256) or unchanged (2, 16, 128).
        if ((changed & 6) == 0) {
            dirty = (composer.changed(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(content) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(this) ? 256 : 128;
        }
        // When the composer says nothing relevant changed, the body is skipped and execution jumps
        // to the group end.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startReusableGroup(key);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = Composers.EMPTY;
            // An EMPTY remembered value means this key has no holder yet in this position.
            if (remembered == empty) {
                DispatchFunction1 canBeSaved = this.canBeSaved;
                // Keys that canBeSaved rejects are reported through unsupportedKey, and the method
                // returns at that point.
                if (!(Boolean) canBeSaved.invoke(key)) {
                    KeyChecks.unsupportedKey(key, "Type of the key ",
                            " is not supported. On Android you can only use types which can be stored inside the Bundle.");
                    return;
                }
                Map restored = (Map) this.savedStates.get(key);
                NullComposeValue localSavedMap = LocalSavedMaps.localSavedMap;
                SavedMapProvider provider = new SavedMapProvider(restored, canBeSaved);
                SavedStateHolder created = new SavedStateHolder(provider);
                composer.updateRememberedValue(created);
                remembered = created;
            }
            ProvidedValue[] values = new ProvidedValue[2];
            SavedStateHolder holder = (SavedStateHolder) remembered;
            values[0] = LocalSavedMaps.localSavedMap.provides(holder);
            values[1] = LocalSavedStateRegistryOwnerHolder.localSavedStateRegistryOwner.provides(holder);
            AmplificationUtils.provide(values, content, composer, dirty & 0x70 | 8);
            Unit unit = Unit.INSTANCE;
            // The effect is kept while this object, the key and the holder are all unchanged, and
            // is rebuilt otherwise.
            boolean inputsChanged = composer.changed(this) | composer.changed(key) | composer.changed(holder);
            Object effect = composer.rememberedValue();
            if (inputsChanged || effect == empty) {
                effect = new LambdaDispatcher(this, key, holder, 10);
                composer.updateRememberedValue(effect);
            }
            SideEffect.sideEffect(unit, (Function1) effect, composer);
            // leaving the reusable group that was entered above
            if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                composer.reusingGroup = -1;
                composer.reusing = false;
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Recomposition calls write again with the same key, content and changed flags.
            scope.block = new ScopeRestarter(this, key, content, changed, 4);
        }
    }
}
