/*
 * Gson model whose single nullable field is read from the JSON key "terpopuler".
 */
package com.belneza.kompas.official.trending.data.raw

import com.google.gson.annotations.SerializedName


data class TerpopulerResponse(
	@SerializedName("terpopuler")
	val terpopuler : Terpopuler?
)
