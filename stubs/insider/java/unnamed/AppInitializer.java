// Stand-in for the core of the Insider SDK (its in-app and event tracker, which no registry here
// serves) under the name the app calls: only createEvent, whose events send nothing.
package unnamed;

public class AppInitializer {
    public static final AppInitializer instance = new AppInitializer();

    public Event createEvent(String name) {
        return new Event(name);
    }
}
