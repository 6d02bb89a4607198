/*
 * Gson-mapped voucher check reply. discount_value arrives as a String, which the dialog converts
 * with toInt().
 */
package com.belneza.kompas.official.events.voucher

import com.google.gson.annotations.SerializedName

data class VoucherResponse(
    @SerializedName("status")
    val status: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("discount_type")
    val discountType: String,

    @SerializedName("discount_value")
    val discountValue: String,
)
