// Stand-in for the Dailymotion Android player SDK's PlayerEvent (the SDK is not served): the base of the player's events.
package com.dailymotion.android.player.sdk.events;

public class PlayerEvent {
}
