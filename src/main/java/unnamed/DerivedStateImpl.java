/*
 * Caches a calculation's result as snapshot state records. A read takes the record readable in the
 * current snapshot and reuses it while it stays valid. Otherwise the calculation reruns while a
 * recorder notes every state it reads and at what nesting depth. If the mutation policy calls the
 * new result equivalent to the old one, the old record is kept; any other result goes into a new
 * record made from the chain head. A per-thread depth counter separates nested calculations from
 * the outermost one, and only the outermost stamps validity.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DerivedStateImpl extends StateRecordOwnerBase implements StateRecordOwner {
    public final Function0 calculation;
    public final MutationPolicy mutationPolicy;

    /**
     * Head of the record chain. It starts stamped with the snapshot id current at construction and
     * is replaced by prependStateRecord.
     */
    public DerivedRecord first;

    public DerivedStateImpl(MutationPolicy mutationPolicy, Function0 calculation) {
        this.calculation = calculation;
        this.mutationPolicy = mutationPolicy;
        this.first = new DerivedRecord(Snapshots.current().id());
    }

    /**
     * Returns record itself when it is valid for snapshot. Otherwise it returns a record holding a
     * freshly computed result. forceDependencyReads matters only on the valid path.
     */
    public final DerivedRecord resolveRecord(DerivedRecord record, SnapshotView snapshot, boolean forceDependencyReads, Function0 function) {
        DerivedRecord result = record;
        if (record.isValid(this, snapshot)) {
            // Replays a read of each stored dependency to the snapshot's read observer. This way
            // an observer of this state also observes its inputs, without recomputing.
            if (forceDependencyReads) {
                // Observers get onStart before the work and onDone in a finally block, even if a
                // read throws.
                ObserverList observers = androidx.compose.runtime.d.a();
                Object[] items = observers.items;
                int size = observers.size;
                for (int i = 0; i < size; i++) {
                    ((DerivedObserver) items[i]).onStart();
                }
                try {
                    DependencyMap dependencies = record.dependencies;
                    ThreadLocalHolder depthLocal = DerivedStateDepth.calculationDepth;
                    IntHolder depth = (IntHolder) depthLocal.get();
                    if (depth == null) {
                        depth = new IntHolder();
                        depthLocal.set(depth);
                    }
                    int baseDepth = depth.element;
                    Object[] keys = dependencies.keys;
                    int[] values = dependencies.values;
                    long[] metadata = dependencies.metadata;
                    // Each long in metadata packs eight one-byte slot markers. A byte below 128
                    // marks a filled slot, whose key and value sit at index group * 8 + slot.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // Groups in which every slot is empty or deleted are skipped.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives eight slots for every group before lastGroup and seven for
                                // lastGroup, where ~0 >>> 31 is 1. Example with lastGroup 1: group
                                // 0 gives ~(-1) >>> 31 = 0, so slotCount is 8.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        int index = (group << 3) + slot;
                                        Object key = keys[index];
                                        int value = values[index];
                                        TrackedState state = (TrackedState) key;
                                        // Each dependency is read at the base depth plus its
                                        // recorded depth, matching its nesting in the original
                                        // calculation.
                                        depth.element = baseDepth + value;
                                        Function1 readObserver = snapshot.readObserver();
                                        if (readObserver != null) {
                                            readObserver.invoke(state);
                                        }
                                    }
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    depth.element = baseDepth;
                } finally {
                    Object[] doneItems = observers.items;
                    int doneSize = observers.size;
                    for (int i = 0; i < doneSize; i++) {
                        ((DerivedObserver) doneItems[i]).onDone();
                    }
                }
            }
            return record;
        }
        DependencyMap newDependencies = new DependencyMap();
        ThreadLocalHolder depthLocal = DerivedStateDepth.calculationDepth;
        IntHolder depth = (IntHolder) depthLocal.get();
        if (depth == null) {
            depth = new IntHolder();
            depthLocal.set(depth);
        }
        int baseDepth = depth.element;
        ObserverList observers = androidx.compose.runtime.d.a();
        Object[] items = observers.items;
        int size = observers.size;
        for (int i = 0; i < size; i++) {
            ((DerivedObserver) items[i]).onStart();
        }
        // The calculation runs one level deeper than the caller. The recorder gets that depth
        // holder, the base depth and the map to fill.
        int nextDepth = baseDepth + 1;
        Object value;
        try {
            depth.element = nextDepth;
            value = SnapshotObservers.observe(new DependencyRecorder(this, depth, newDependencies, baseDepth), function);
            depth.element = baseDepth;
        } finally {
            Object[] doneItems = observers.items;
            int doneSize = observers.size;
            for (int i = 0; i < doneSize; i++) {
                ((DerivedObserver) doneItems[i]).onDone();
            }
        }
        Object lock = Snapshots.lock;
        synchronized (lock) {
            SnapshotView current = Snapshots.current();
            Object previous = record.result;
            MutationPolicy policy;
            // An equivalent result keeps the old record and its value, refreshing only the
            // dependencies and hash. UNSET means no result yet, and a null policy treats nothing
            // as equivalent; both take the new-record path.
            if (previous != DerivedRecord.UNSET && (policy = this.mutationPolicy) != null && policy.equivalent(value, previous)) {
                record.dependencies = newDependencies;
                record.resultHash = record.readableHash(this, current);
            } else {
                DerivedRecord firstRecord = this.first;
                StateRecordNode created;
                synchronized (lock) {
                    created = Snapshots.newOverwritableRecord(firstRecord, this);
                    created.assign(firstRecord);
                    created.snapshotId = current.id();
                }
                // The new record copies the head's fields, is stamped with the current snapshot
                // id, then takes the new dependencies, hash and value.
                result = (DerivedRecord) created;
                result.dependencies = newDependencies;
                result.resultHash = result.readableHash(this, current);
                result.result = value;
            }
        }
        IntHolder currentDepth = (IntHolder) DerivedStateDepth.calculationDepth.get();
        // Only the outermost calculation, back at depth 0, stamps the current snapshot's id and
        // write count. A nested one leaves that to its caller.
        if (currentDepth != null && currentDepth.element == 0) {
            Snapshots.current().notifyObjectsInitialized();
            synchronized (lock) {
                SnapshotView current = Snapshots.current();
                result.validSnapshotId = current.id();
                result.validSnapshotWriteCount = current.writeCount();
            }
        }
        return result;
    }

    /**
     * Resolves without forcing dependency reads and without reporting a read of this state.
     */
    public final DerivedRecord getCurrentRecord() {
        SnapshotView snapshot = Snapshots.current();
        return resolveRecord((DerivedRecord) Snapshots.readable(this.first, snapshot), snapshot, false, this.calculation);
    }

    @Override
    public final StateRecordNode getFirstStateRecord() {
        return this.first;
    }

    @Override
    public final Object getValue() {
        // The read of this state itself is reported first; the resolve then forces dependency
        // reads.
        Function1 readObserver = Snapshots.current().readObserver();
        if (readObserver != null) {
            readObserver.invoke(this);
        }
        SnapshotView snapshot = Snapshots.current();
        return resolveRecord((DerivedRecord) Snapshots.readable(this.first, snapshot), snapshot, true, this.calculation).result;
    }

    @Override
    public final void prependStateRecord(StateRecordNode record) {
        this.first = (DerivedRecord) record;
    }

    /**
     * Shows the cached result only when the current record is valid, and never triggers a
     * calculation.
     */
    @Override
    public final String toString() {
        DerivedRecord record = (DerivedRecord) Snapshots.currentRecord(this.first);
        StringBuilder sb = new StringBuilder("DerivedState(value=");
        DerivedRecord current = (DerivedRecord) Snapshots.currentRecord(this.first);
        return sb.append(current.isValid(this, Snapshots.current()) ? String.valueOf(current.result) : "<Not calculated>").append(")@").append(hashCode()).toString();
    }
}
