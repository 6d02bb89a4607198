package unnamed

/** Hears a switch of the app's settings turn (the in-app message handler: notifications turned on). */
interface FlagListener {
    fun onFlagChanged(value: Any?)
}
