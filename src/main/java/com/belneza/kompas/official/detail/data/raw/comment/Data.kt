/*
 * Gson fills these nullable fields from one JSON object, so a missing key leaves its field null;
 * the "xmlpath" key goes into guid.
 */
package com.belneza.kompas.official.detail.data.raw.comment

import com.google.gson.annotations.SerializedName

data class Data(

    @SerializedName("last")
    val last: Boolean?,

    @SerializedName("pst")
    val pst: String?,

    @SerializedName("results")
    val results: List<Results>?,

    @SerializedName("total")
    val total: Int?,

    @SerializedName("xmlpath")
    val guid: String?
)
