/*
 * Holds one participant entry that Gson parses from JSON, with each property bound to its
 * snake_case key through @SerializedName.
 */
package com.belneza.kompas.official.menu.pages.play.data

import com.google.gson.annotations.SerializedName

/**
 * Every field, including score and position, is a String, so numeric comparison or sorting needs
 * parsing first.
 */
data class Score (
    @SerializedName("id_participant")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("score")
    val score: String,

    @SerializedName("playtime")
    val playtime: String,

    @SerializedName("rdate_created")
    val rdate_created: String,

    @SerializedName("old_position")
    val old_position: String,

    @SerializedName("position")
    val position: String,
)
