package com.belneza.kompas.official.detail.data.raw.comment

import cb.c_2

/**
 * Every field is nullable, so callers must handle absent values.
 */
data class Data(

    @c_2("last")
    val last: Boolean?,

    @c_2("pst")
    val pst: String?,

    @c_2("results")
    val results: List<Results>?,

    @c_2("total")
    val total: Int?,

    @c_2("xmlpath")
    val guid: String?
)
