// Stand-in for the Dailymotion Android player SDK's ApiReadyEvent (the SDK is not served): the player is ready.
package com.dailymotion.android.player.sdk.events;

public class ApiReadyEvent extends PlayerEvent {
}
