/*
 * When a tag named ContentHandlerReplacementTag opens, this wraps the XML reader's current content
 * handler in a ReplacementContentHandler tied to the output, so later parsing events pass through
 * it.
 */
package unnamed

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

class ReplacementContentHandlerTagHandler : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        if (xmlReader != null && output != null) {
            if (opening && tag == "ContentHandlerReplacementTag") {
                val contentHandler = xmlReader.contentHandler
                xmlReader.contentHandler = ReplacementContentHandler(contentHandler, output)
            }
        }
    }

}
