package unnamed

import android.text.Editable
import org.xml.sax.ContentHandler

/**
 * The content handler ReplacementContentHandlerTagHandler puts in the reader's place: it hands
 * every parse event on to the reader's own handler.
 */
class ReplacementContentHandler(contentHandler: ContentHandler, output: Editable) : ContentHandler by contentHandler
