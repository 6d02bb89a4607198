/*
 * Edit step that moves a slot editor's group and slot cursors back to the start; it raises an
 * error while an insert is in progress.
 */
package unnamed;

public final class ResetStage extends StageBase {

    public static final ResetStage INSTANCE = new ResetStage(0, 0, 3);

    public ResetStage(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void execute(ReadContext context, NodeApplier read, SlotEditor out, ChangeTracker changes,
                     PositionHolder positionHolder)  {

    if (out.insertCount != 0) {
        RuntimeErrors.raise("Cannot reset when inserting");
    }

    out.commitPending();
    out.currentGroup = 0;
    // The end is capacity minus the gap length, which is the count of real groups. For example,
    // capacity 32 with a gap of 8 gives 24.
    out.currentGroupEnd = out.capacity() - out.gapLength;
    out.currentSlot = 0;
    out.currentSlotEnd = 0;
    out.nodeCount = 0;
    }
}
