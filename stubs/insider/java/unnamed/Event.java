// Stand-in for the Insider SDK's internal event: parameters are kept, send() sends nothing.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Event {
    private final String name;
    private final Map<String, Object> parameters = new HashMap<>();

    Event(String name) {
        this.name = name;
    }

    public Event setParam(String key, Object value) {
        parameters.put(key, value);
        return this;
    }

    public void send() {
    }
}
