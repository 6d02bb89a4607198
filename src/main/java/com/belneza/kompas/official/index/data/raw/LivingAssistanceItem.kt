package com.belneza.kompas.official.index.data.raw

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One raw JSON entry. Its numeric view_type_id is turned into a UI Type only in
 * LivingAssistanceResponse.toUiModel.
 */
data class LivingAssistanceItem(
    @JsonName("view_type_id")
    val type: Int,
    @JsonName("id")
    val id: String,
    @JsonName("title")
    val title: String,
    @JsonName("icon")
    val icon: String,
    @JsonName("value_1")
    val value1: String,
    @JsonName("value_2")
    val value2: String,
    @JsonName("value_3")
    val value3: String,
    @JsonName("url")
    val url: String,
    @JsonName("div_id")
    val divId: String,
    @JsonName("clickable")
    val clickable: Boolean,
    @JsonName("show_in_index")
    val showInIndex: Boolean,
    @JsonName("pin")
    val pin: Boolean
)
