// Stand-in for the Dailymotion Android player SDK's FullScreenToggleRequestedEvent (the SDK is not served): the
// player's fullscreen button was pressed.
package com.dailymotion.android.player.sdk.events;

public class FullScreenToggleRequestedEvent extends PlayerEvent {
}
