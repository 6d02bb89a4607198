package unnamed

/** The order history's only row when the reader has no transaction (of the chosen service). */
class NoTransactionItem : ListItem() {
    override val viewType: Int = 5
}
