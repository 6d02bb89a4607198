package unnamed

/** A count kept across callbacks, as the ticket list counts the items it shows. */
class ItemCounter(var count: Int)
