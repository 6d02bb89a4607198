package com.belneza.kompas.official.menu.pages.topikpilihan.sublist.data

import v7.c_2

/**
 * Each field is read from the key named in its annotation.
 */
data class Item(

	@field:c_2("title")
	val title: String?,

	@field:c_2("photo")
	val photo: String?,

	@field:c_2("thumb")
	val thumb: String?,

	@field:c_2("pubDate")
	val pubDate: String?,

	@field:c_2("guid")
	val guid: String?
)
