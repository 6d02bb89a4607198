/*
 * Watches for stalled playback. While the player is playing, each poll compares a snapshot (period
 * uid, ad group index, ad index and position) with the previous one. A change stores the new
 * snapshot and schedules message 2 after intervalMs. An unchanged snapshot held for intervalMs
 * fails playback with a stall error (code 1003). When the player is not playing, polling stops and
 * any pending message is removed.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class PositionPoller {
    public boolean isPolling;

    public Object lastPeriodId;
    public int lastPeriodIndex;

    public long lastPositionMs;
    public final int intervalMs;

    public long lastCheckTimeMs;

    public int lastWindowIndex;
    public final RegisterFourBinding playerHolder;

    public PositionPoller(RegisterFourBinding holder, int intervalMs) {
        this.playerHolder = holder;
        this.intervalMs = intervalMs;
    }

    // Reports a playback error once the position has not moved for intervalMs while playing.
    public final void poll() {
        RegisterFourBinding holder = this.playerHolder;
        MessageHandler handler = (MessageHandler)holder.handler;
        Object playerObj = holder.player;
        PlayerImpl player = (PlayerImpl)playerObj;
        if (player.isPlaying()) {
            TimelineSnapshot timeline = player.currentTimeline();
            Object periodId = timeline.isEmpty() ? null : timeline.uidOfPeriod(player.currentPeriodIndex());
            int windowIndex = player.currentAdGroupIndex();
            int periodIndex = player.currentAdIndexInAdGroup();
            long position = player.getCurrentPosition();
            // Outside ads (ad group -1), the position is made relative to the period. For example,
            // 5000 ms with the period at 2,000,000 µs in the window gives 3000 ms.
            if (periodId != null && windowIndex == -1) {
                PeriodInfo periodInfo = (PeriodInfo)holder.period;
                position -= ExoUtil.usToMs((long)timeline.periodByUid(periodId, periodInfo).positionInWindowUs);
            }
            ((SystemTimeSource)holder.clock).getClass();
            long currentTimeMs = SystemClock.elapsedRealtime();
            // With interval 1000 and a snapshot taken at 10,000 ms, an identical poll at 10,600
            // does nothing and one at 11,000 fails playback. An unchanged poll never reschedules
            // the message.
            if (this.isPolling && Objects.equals(periodId, this.lastPeriodId) && windowIndex == this.lastWindowIndex && periodIndex == this.lastPeriodIndex && position == this.lastPositionMs) {
                if (currentTimeMs - this.lastCheckTimeMs >= this.intervalMs) {
                    PlayerSession session = (PlayerSession)holder.session;
                    PlaybackStallError callback = new PlaybackStallError(2, this.intervalMs);
                    session.player.failPlayback(new PlaybackFailure(2, callback, 1003));
                }
            } else {
                this.isPolling = true;
                this.lastCheckTimeMs = currentTimeMs;
                this.lastPeriodId = periodId;
                this.lastWindowIndex = windowIndex;
                this.lastPeriodIndex = periodIndex;
                this.lastPositionMs = position;
                // Any pending message is removed before sending, so at most one is queued.
                handler.removeMessages(2);
                handler.target.sendEmptyMessageDelayed(2, (long)this.intervalMs);
            }
        } else {
            if (this.isPolling) {
                handler.removeMessages(2);
            }
            this.isPolling = false;
        }
    }
}
