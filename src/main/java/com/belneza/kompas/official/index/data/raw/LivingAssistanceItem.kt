/*
 * Gson deserialization target for one living-assistance entry, mapping snake_case JSON keys such
 * as view_type_id and value_1 onto Kotlin properties.
 */
package com.belneza.kompas.official.index.data.raw

import com.google.gson.annotations.SerializedName

/**
 * The type code stays a raw Int here; LivingAssistanceResponse.toUiModel resolves it through
 * Type.getType.
 */
data class LivingAssistanceItem(
    @SerializedName("view_type_id")
    val type: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("value_1")
    val value1: String,
    @SerializedName("value_2")
    val value2: String,
    @SerializedName("value_3")
    val value3: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("div_id")
    val divId: String,
    @SerializedName("clickable")
    val clickable: Boolean,
    @SerializedName("show_in_index")
    val showInIndex: Boolean,
    @SerializedName("pin")
    val pin: Boolean
)
