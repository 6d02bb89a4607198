/*
 * Holds one payment's status, date as a Long, method, transaction id, final price and payer name.
 */
package com.belneza.kompas.official.events.paymentstate

data class Struck(
    val paymentStatus: String,
    val paymentDate: Long,
    val paymentMethod: String,
    val transactionId: String,
    val finalPrice: String,
    val fullName: String
)
