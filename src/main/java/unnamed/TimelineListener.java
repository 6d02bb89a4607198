/*
 * Callbacks for range changes, position updates and per-source reads, each carrying a time.
 */
package unnamed;

public interface TimelineListener {
    void onRangeChanged(int rangeIndex, long timeUs);
    
    void onPositionChanged(long positionUs);
    
    boolean onSourceRead(final SourceData source, final long timeUs);
}
