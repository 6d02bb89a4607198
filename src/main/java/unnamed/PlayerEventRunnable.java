/*
 * Each constructor fixes eventType (9, 2, 1, 4, or the caller's n) and keeps only the owner, so
 * none of its other arguments are stored. run() follows owner.session.player.analytics to the
 * dispatcher, asks it for an event time and sends an event code with a small command object chosen
 * by eventType. Values 0 to 8 have their own cases, and every other value, including 9, takes the
 * default branch.
 */
package unnamed;

/**
 * Sends one player analytics event, chosen by {@code eventType}, when run.
 */
public final class PlayerEventRunnable implements Runnable {
    /**
     * Values 0 to 8 select their own case in run, and every other value shares the default.
     */
    public final int eventType;
    public final PlayerHolder owner;

    /**
     * Selects 9, which run handles in the default branch with code 1009 and IntCommandFactory(3).
     */
    public PlayerEventRunnable(PlayerHolder owner, androidx.media3.common.b format, DecoderEvaluation evaluation) {
        this.eventType = 9;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int eventType = this.eventType;
        PlayerHolder owner = this.owner;
        switch (eventType) {
            case 0:
                PlayerSession session = owner.session;
                String tag = ExoUtil.TAG;
                AnalyticsDispatcher dispatcher = session.player.analytics;
                // The event time is read when run executes, not when the runnable is built.
                dispatcher.sendEvent(dispatcher.eventTime(), 1029, new IntCommand(10));
                return;
            case 1:
                PlayerSession session1 = owner.session;
                String tag1 = ExoUtil.TAG;
                AnalyticsDispatcher dispatcher1 = session1.player.analytics;
                dispatcher1.sendEvent(dispatcher1.eventTime(), 1011, new IntCommandFactory(15));
                return;
            case 2:
                PlayerSession session2 = owner.session;
                String tag2 = ExoUtil.TAG;
                AnalyticsDispatcher dispatcher2 = session2.player.analytics;
                dispatcher2.sendEvent(dispatcher2.eventTime(), 1010, new IntCommandFactory(16));
                return;
            case 3:
                PlayerSession session3 = owner.session;
                String tag3 = ExoUtil.TAG;
                AnalyticsDispatcher dispatcher3 = session3.player.analytics;
                dispatcher3.sendEvent(dispatcher3.eventTime(), 1032, new IntCommandFactory(20));
                return;
            case 4:
                PlayerSession session4 = owner.session;
                String tag4 = ExoUtil.TAG;
                AnalyticsDispatcher dispatcher4 = session4.player.analytics;
                dispatcher4.sendEvent(dispatcher4.eventTime(), 1008, new IntCommand(1));
                return;
            case 5:
                PlayerSession session5 = owner.session;
                String tag5 = ExoUtil.TAG;
                AnalyticsDispatcher dispatcher5 = session5.player.analytics;
                dispatcher5.sendEvent(dispatcher5.eventTime(), 1012, new IntCommandFactory(9));
                return;
            case 6:
                PlayerSession session6 = owner.session;
                String tag6 = ExoUtil.TAG;
                AnalyticsDispatcher dispatcher6 = session6.player.analytics;
                dispatcher6.sendEvent(dispatcher6.eventTime(), 1007, new IntCommand(16));
                return;
            case 7:
                PlayerSession session7 = owner.session;
                String tag7 = ExoUtil.TAG;
                AnalyticsDispatcher dispatcher7 = session7.player.analytics;
                dispatcher7.sendEvent(dispatcher7.eventTime(), 1031, new IntCommand(29));
                return;
            case 8:
                PlayerSession session8 = owner.session;
                String tag8 = ExoUtil.TAG;
                AnalyticsDispatcher dispatcher8 = session8.player.analytics;
                dispatcher8.sendEvent(dispatcher8.eventTime(), 1014, new IntCommandFactory(7));
                return;
            // Handles 9 from the first constructor and any other value passed as n.
            default:
                PlayerSession session9 = owner.session;
                String tag9 = ExoUtil.TAG;
                AnalyticsDispatcher dispatcher9 = session9.player.analytics;
                dispatcher9.sendEvent(dispatcher9.eventTime(), 1009, new IntCommandFactory(3));
                return;
        }
    }

    /**
     * Selects 2, so run sends code 1010 with IntCommandFactory(16); time is not kept.
     */
    public PlayerEventRunnable(PlayerHolder owner, long time) {
        this.eventType = 2;
        this.owner = owner;
    }

    /**
     * Selects 1, so run sends code 1011 with IntCommandFactory(15).
     */
    public PlayerEventRunnable(PlayerHolder owner, int index, long offset, long duration) {
        this.eventType = 1;
        this.owner = owner;
    }

    /**
     * n goes to eventType unchanged, and any value outside 0 to 8 falls to the default case.
     */
    public PlayerEventRunnable(PlayerHolder owner, Object callback, int n) {
        this.eventType = n;
        this.owner = owner;
    }

    /**
     * Selects 4, so run sends code 1008 with IntCommand(1).
     */
    public PlayerEventRunnable(PlayerHolder owner, String msg, long delay, long duration) {
        this.eventType = 4;
        this.owner = owner;
    }
}
