/*
 * Contract for a chronology offering maximum duration, UTC conversion, rounding down, difference,
 * addition, fixed check and period lookup.
 */
package unnamed;

public interface Chronology {
    long getMaxDuration();
    long toUtcMillis(long value);
    long roundDown(long value);
    long difference(Chronology other, long value);
    long add(Chronology other, long value);
    boolean isFixed();
    TimePeriod getPeriod(Chronology other, boolean flag);
    Chronology withUtc();
}
