package com.belneza.kompas.official.menu.pages.topikpilihan.sublist.data

import com.google.gson.annotations.SerializedName

/** The "xml" part of a topic's article reply: its articles. */
data class Xml(
	@field:SerializedName("item")
	val item: List<Item>?
)
