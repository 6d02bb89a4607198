package com.belneza.kompas.official.events.index.data.raw

import unnamed.bq6

/**
 * All fields are non-null with no defaults, so every one must be supplied. Dates stay raw strings;
 * only price and availableStock are Int. The bq6 string differs from the property name for image
 * ("images") and venue ("venue_img").
 */
data class EventItem(
    @bq6("event_id")
    val eventId: String,
    @bq6("title")
    val title: String,
    @bq6("event_date")
    val eventDate: String,
    @bq6("location")
    val location: String,
    @bq6("category")
    val category: String,
    @bq6("tnc")
    val tnc: String,
    @bq6("tags")
    val tags: String,
    @bq6("start_date")
    val startDate: String,
    @bq6("end_date")
    val endDate: String,
    @bq6("status")
    val status: String,
    @bq6("images")
    val image: List<Images>,
    @bq6("background")
    val background: String,
    @bq6("description")
    val description: String,
    @bq6("pin")
    val pin: String,
    @bq6("price")
    val price: Int,
    @bq6("available_stock")
    val availableStock: Int,
    @bq6("venue_img")
    val venue: String,
    @bq6("address")
    val address: String,
    @bq6("geolocation")
    val geolocation: String,
    @bq6("event_type")
    val eventType: String,
    @bq6("payment_by")
    val paymentBy: String,
    @bq6("payment_by_cta")
    val paymentByCTA: String,
    @bq6("payment_by_color")
    val paymentByColor: String,
    @bq6("external_url")
    val externalUrl: String,
    @bq6("event_status")
    val eventStatus: String,
    @bq6("event_date_custom")
    val eventDateCustom: String,
    @bq6("event_time_custom")
    val eventTimeCustom: String

)
