/*
 * Converts custom list tags into bullet or numbered spans for Html.fromHtml. An unordered-list or
 * ordered-list tag sets listType. Each list tag then leaves a zero-length marker when it opens.
 * When it closes, the newest marker of that kind is replaced by a span running to the end of the
 * text. listType and orderedIndex live on the instance, so reusing one handler carries the last
 * list type and count into the next call.
 */
package unnamed

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import org.xml.sax.XMLReader

class ListTagHandler : Html.TagHandler {
    /**
     * Stays null until a container tag appears. Any value other than unordered-list, null
     * included, sends list tags to the numbered branch.
     */
    var listType: String? = null
    /**
     * Reset to 1 only by an opening ordered-list tag. It advances only when a numbered span is
     * actually placed.
     */
    var orderedIndex = 1

    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader
    ) {
        // set current tag
        if (tag == "unordered-list") {
            // Closing container tags set listType too, so the value outlives the list it came
            // from.
            listType = "unordered-list"
        } else if (tag == "ordered-list") {
            listType = "ordered-list"
            // Numbering restarts for each new ordered list. A closing ordered-list tag leaves the
            // count where it was.
            if (opening) orderedIndex = 1
        }

        // list-tag handler
        if (tag == "list") {
            if (listType == "unordered-list") {
                if (opening) {
                    // SPAN_MARK_MARK keeps this zero-length marker before any text appended at its
                    // position, so it stays at the item's start.
                    output.setSpan(
                        UnorderedMarker(),
                        output.length,
                        output.length,
                        Spanned.SPAN_MARK_MARK
                    )
                } else {
                    // The blank line is appended first, so the bullet span that follows also
                    // covers the two newlines.
                    output.append("\n\n")
                    val unordered = output.getSpans(0, output.length, UnorderedMarker::class.java)
                    // The last marker that getSpans returns is taken as this item's start. If
                    // there is no marker, the closing tag only adds the newlines.
                    val start = if (unordered.isNotEmpty()) unordered[unordered.size - 1] else null
                    if (start != null) {
                        val where = output.getSpanStart(start)
                        output.removeSpan(start)
                        if (where != output.length) {
                            output.setSpan(
                                BulletSpan(),
                                where,
                                output.length,
                                Spanned.SPAN_MARK_MARK
                            )
                        }
                    }
                }
            } else {
                if (opening) {
                    // add marker span
                    output.setSpan(
                        OrderedMarker(),
                        output.length,
                        output.length,
                        Spanned.SPAN_MARK_MARK
                    )
                } else {
                    // end line & get marker span
                    output.append("\n\n")
                    val unordered = output.getSpans(0, output.length, OrderedMarker::class.java)
                    val start = if (unordered.isNotEmpty()) unordered[unordered.size - 1] else null
                    if (start != null) {
                        val where = output.getSpanStart(start)
                        output.removeSpan(start)
                        if (where != output.length) {
                            output.setSpan(
                                NumberedSpan("$orderedIndex."),
                                where,
                                output.length,
                                Spanned.SPAN_MARK_MARK
                            )
                            // Each placed item takes the current number and then raises it, e.g.
                            // three items in one ordered list read 1., 2. and 3.
                            orderedIndex++
                        }
                    }
                }
            }
        }
    }
}
