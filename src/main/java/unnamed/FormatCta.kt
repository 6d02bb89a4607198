package unnamed

/** The label of an event's buy button: the event's own call to action, or the default one when it has none. */
fun formatCta(cta: String): String = cta.trim().ifEmpty { "Pesan Tiket Sekarang" }
