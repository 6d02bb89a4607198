// Stand-in for the Brightcove Player SDK's EventListener (the SDK is not served).
package com.brightcove.player.event;

public interface EventListener {
    void processEvent(Event event);
}
