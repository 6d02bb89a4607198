/*
 * Raw ticker record parsed by Gson; toUiModel turns it into a UI ticker only when every field is
 * non-empty and the current time falls inside its start and end times, and otherwise returns null.
 */
package com.belneza.kompas.official.index.data.raw

import com.belneza.kompas.official.index.data.IndexItemUiModel

import java.text.SimpleDateFormat
import java.util.Locale

import com.google.gson.annotations.SerializedName
import unnamed.Logger

data class Ticker(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("start_time")
    val startTime: String?,
    @SerializedName("end_time")
    val endTime: String?
){
    fun toUiModel(): IndexItemUiModel.Ticker? {
        // A null or empty field rejects the ticker before any date parsing is tried.
        if (id.isNullOrEmpty()) return null
        if (title.isNullOrEmpty()) return null
        if (url.isNullOrEmpty()) return null
        if (startTime.isNullOrEmpty()) return null
        if (endTime.isNullOrEmpty()) return null
        try {
            val timeNow: Long = System.currentTimeMillis()
            // Both times are read as wall-clock values in the default time zone; a new formatter
            // is built on each call.
            val simpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            )
            // A string that does not match the pattern makes parse throw, which the catch below
            // handles, while a null result returns null straight away.
            val startTimeMillis = simpleDateFormat.parse(startTime)?.time ?: return null
            val endTimeMillis = simpleDateFormat.parse(endTime)?.time ?: return null

            // Only show the ticker while the current time lies within its start/end window
            if (startTimeMillis <= timeNow && timeNow <= endTimeMillis) {
                // Both bounds are inclusive, so a ticker whose end time equals the current
                // millisecond is still shown.
                return IndexItemUiModel.Ticker(id = id, title = title, url = url)
            }
        } catch (e: Exception) {
            // Any parsing failure is logged and then falls through to the final null.
            Logger.log()
        }
        return null
    }
}
