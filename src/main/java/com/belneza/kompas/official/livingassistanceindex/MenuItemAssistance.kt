package com.belneza.kompas.official.livingassistanceindex

/**
 * An entry of the living assistance menu: its title and icon, the [action] that
 * [LivingAssistanceIndexFragment.navigateTo] takes, and the values that action reads ("url",
 * "channel").
 */
data class MenuItemAssistance(
    val id: Int,
    val title: String?,
    val icon: Int,
    val action: String,
    val bundle: MutableMap<String, String?>? = null
)
