/*
 * Describes one event as Gson reads it from the reply's data object. Each field is bound to a
 * snake_case JSON key by its annotation, and dates, tags and status stay raw strings for the
 * mappers to convert or pass on.
 */
package com.belneza.kompas.official.events.eventdetail.data.raw

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key absent from the JSON leaves that field null despite its
 * non-null type. The mappers' per-field fallbacks cover that case. The event_date string only
 * yields a usable value when it holds digits that parse as a Long.
 */
data class EventItem(
    @SerializedName("event_id")
    val eventId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("event_date")
    val eventDate: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("tnc")
    val tnc: String,
    @SerializedName("tags")
    val tags: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("images")
    val image: List<Images>,
    @SerializedName("background")
    val background: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("pin")
    val pin: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("available_stock")
    val availableStock: Int,
    @SerializedName("venue_img")
    val venue: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("geolocation")
    val geolocation: String,
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("cta_button")
    val ctaButton: String,
    @SerializedName("external_url")
    val externalUrl: String,
    @SerializedName("event_status")
    val eventStatus: String,
    @SerializedName("event_date_custom")
    val eventDateCustom: String,
    @SerializedName("event_time_custom")
    val eventTimeCustom: String
)
