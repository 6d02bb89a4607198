/*
 * When the class loads, fills a static SelectionSet with three event names: push_session,
 * inapp_seen and confirmation_page_view.
 */
package unnamed;

public abstract class SkippedEvents {
    public static final SelectionSet BASE_FONT_SIZE_IN_DP;

    static {
        SelectionSet events = new SelectionSet();
        events.add("push_session");
        events.add("inapp_seen");
        events.add("confirmation_page_view");
        BASE_FONT_SIZE_IN_DP = events;
    }
}
