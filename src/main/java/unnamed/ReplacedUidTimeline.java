/*
 * Wraps a timeline so that one period uid, replacedUid, is shown to callers as a shared
 * placeholder object, and maps the placeholder back to that uid on lookup. A window whose uid
 * equals periodUid is reported with the single-window uid instead.
 */
package unnamed;

public final class ReplacedUidTimeline extends ForwardingMediaTimeline {
    public static final Object placeholderUid;
    public final Object periodUid;
    public final Object replacedUid;

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Compared by identity. The placeholder is translated only when a replacedUid exists;
        // otherwise it is looked up as given.
        if (ReplacedUidTimeline.placeholderUid == uid) {
            final Object replacedUid = this.replacedUid;
            if (replacedUid != null) {
                uid = replacedUid;
            }
        }
        return super.timeline.getIndexOfPeriod(uid);
    }

    @Override
    public final TimelinePeriod getPeriod(final int n, final TimelinePeriod period, final boolean b) {
        super.timeline.getPeriod(n, period, b);
        // The period uid is swapped only when the boolean flag is set. When it is clear, the
        // period keeps the wrapped timeline's uid.
        if (MediaUtil.areEqual(period.uid, this.replacedUid) && b) {
            period.uid = ReplacedUidTimeline.placeholderUid;
        }
        return period;
    }

    @Override
    public final Object getUidOfPeriod(final int n) {
        final Object uid = super.timeline.getUidOfPeriod(n);
        if (MediaUtil.areEqual(uid, this.replacedUid)) {
            return ReplacedUidTimeline.placeholderUid;
        }
        return uid;
    }

    @Override
    public final TimelineWindow getWindow(final int n, final TimelineWindow window, final long n2) {
        super.timeline.getWindow(n, window, n2);
        if (MediaUtil.areEqual(window.uid, this.periodUid)) {
            window.uid = TimelineWindow.SINGLE_WINDOW_UID;
        }
        return window;
    }

    public ReplacedUidTimeline(final MediaTimeline timeline, final Object periodUid, final Object replacedUid) {
        super(timeline);
        this.periodUid = periodUid;
        this.replacedUid = replacedUid;
    }

    static {
        // One new Object shared by every instance, so identity checks against it work across
        // wrappers.
        placeholderUid = new Object();
    }
}
