package com.belneza.kompas.official.devicemanagement.data

import com.google.gson.JsonElement

/** A JSON reply's top-level fields by name, as the repository reads them. */
fun JsonElement.fields(): Map<String, JsonElement> = asJsonObject.entrySet().associate { it.key to it.value }

fun JsonElement.asBoolean(): Boolean = getAsBoolean()

fun JsonElement.asString(): String = getAsString()
