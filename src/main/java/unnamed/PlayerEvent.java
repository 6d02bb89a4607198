/*
 * Each constant carries the string it is reported under. Names need not match the constant:
 * ACTION_PIP reports "videoinview" and EVERY_5_SECONDS reports "duragg". Video progress names end
 * in "pct", audio progress names in "%".
 */
package unnamed;

/**
 * Player events with the names they are reported under.
 */
public enum PlayerEvent {
    CHANGE_VOLUME("volume"),
    PAUSED("pause"),
    PLAY("play"),
    PLAYER_START("start"),
    PLAYER_READY("ready"),
    ACTION_PIP("videoinview"),
    ACTION_FULLSCREEN("fullscreen"),
    ACTION_CLOSE_AUDIO_PLAYER("close_audio_player"),
    ACTION_OPEN_DESCRIPTION("open_description"),
    ACTION_CLOSE_DESCRIPTION("close_description"),
    ACTION_FAST_FORWARD_15S("ffw_15sec"),
    ACTION_REWIND_15S("bw_15sec"),
    PLAYED_2S("play_2s"),
    PLAYED_5S("play_5s"),
    PLAYED_15S("play_15s"),
    PLAYED_25_PERCENT("play_25pct"),
    PLAYED_50_PERCENT("play_50pct"),
    PLAYED_75_PERCENT("play_75pct"),
    PLAYED_90_PERCENT("play_90pct"),
    PLAYED_100_PERCENT("play_100pct"),
    AUDIO_PLAYED_2S("audio_play_2s"),
    AUDIO_PLAYED_15S("audio_play_15s"),
    AUDIO_PLAYED_30S("audio_play_30s"),
    AUDIO_PLAYED_25_PERCENT("audio_play_25%"),
    AUDIO_PLAYED_50_PERCENT("audio_play_50%"),
    AUDIO_PLAYED_75_PERCENT("audio_play_75%"),
    AUDIO_PLAYED_90_PERCENT("audio_play_90%"),
    AUDIO_PLAYED_100_PERCENT("audio_play_100%"),
    EVERY_5_SECONDS("duragg"),
    AD_PLAY("adplay"),
    AD_SLOT_END("adslotend"),
    REQ_AD("adslot"),
    AD_READY("adready"),
    VIDEO_ERROR("hlserror"),
    AD_ERROR("aderror"),
    ERROR("error");

    /**
     * Each of the 36 constants has a distinct eventName, so a name identifies exactly one
     * constant.
     */
    public final String eventName;

    PlayerEvent(String name) {
        this.eventName = name;
    }
}
