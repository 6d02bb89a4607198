/*
 * Moves a pager one page back or forward, ignoring moves past either end.
 */
package unnamed

suspend fun Pager.loadPrevious() { if (currentPage - 1 >= 0) animateToPage(currentPage - 1)}

suspend fun Pager.loadNext() { if (currentPage + 1 < pageCount) animateToPage(currentPage + 1)}

suspend fun Pager.loadInDefaultContext() { scroll(ScrollPriority.Default) { } }
