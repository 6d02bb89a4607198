/*
 * Packs several unrelated one-argument actions into one function type, picks one by mode and uses
 * text as the shared input. Modes 0, 1, 3, 4 and 5 write text and other values into a
 * PropertyReceiver, and mode 2 tests a Pair. Mode 6 looks up one Reaction row by guid, and any
 * other mode prefixes a line of text. The argument is cast to whatever type the chosen mode
 * expects, so a mismatched mode and argument throws ClassCastException.
 */
package unnamed

class DatabaseBlockFunction(val text: String, val mode: Int) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        return when (mode) {
            0 -> {
                val dataEntry = v as PropertyReceiver
                dataEntry.set(PropertyKeys.markerKey, MarkerValue())
                dataEntry.set(PropertyKeys.tagKey, text)
            }
            1 -> PropertySetters.applyText(v as PropertyReceiver, text)
            // Returns a Boolean that is true only when the pair's first element equals text.
            2 -> (v as Pair<*, *>).first == text
            3 -> {
                val dataEntry = v as PropertyReceiver
                PropertySetters.applyText(dataEntry, text)
                PropertySetters.applySize(dataEntry, 5)
            }
            5 -> {
                val dataEntry = v as PropertyReceiver
                dataEntry.set(PropertyKeys.tagKey, text)
                dataEntry.set(PropertyKeys.floatKey, 0F)
            }
            6 -> {

                ((v as State)
                    .prepare("SELECT * FROM Reaction WHERE guid = ?").let {
                        // The statement is closed in finally, so it is released whether a row is
                        // read, none is found or a getter throws. The guid is bound from the field
                        // text before the inner val text shadows it.
                        try {
                            it.bindString(1, text)
                            val columnIndexOfGuid = it.columnIndexOf("guid")
                            val columnIndexOfDate = it.columnIndexOf("date")
                            val columnIndexOfChannel = it.columnIndexOf("channel")
                            val columnIndexOfTitle = it.columnIndexOf("title")
                            val columnIndexOfThumb = it.columnIndexOf("thumb")
                            val columnIndexOfStatus = it.columnIndexOf("status")
                            val columnIndexOfCreatedAt = it.columnIndexOf("createdAt")
                            // Only the first matching row is read, and with no row the result is
                            // null. Thumb is the only column checked for SQL NULL, and a nonzero
                            // status becomes true.
                            if (it.step()) {
                                val text = it.getText(columnIndexOfGuid)
                                val text2 = it.getText(columnIndexOfDate)
                                val text3 = it.getText(columnIndexOfChannel)
                                val text4 = it.getText(columnIndexOfTitle)
                                val text5 = if (it.isNull(columnIndexOfThumb)) {
                                    null
                                } else {
                                    it.getText(columnIndexOfThumb)
                                }
                                Reaction(text, text2, text3, text4, text5,
                                    (it.getLong(columnIndexOfStatus).toInt() != 0),  it.getText(columnIndexOfCreatedAt) )
                            } else {
                                null
                            }
                        } finally {
                            it.close()
                        }
                    })

            }
            4 -> {
                val dataEntry = v as PropertyReceiver
                PropertySetters.applyText(dataEntry, text)
                PropertySetters.applySize(dataEntry, 5)
            }
            else -> {
                // Non-blank lines get the prefix; blank lines become the longer of line and prefix.
                (v as String).run {
                    // With text = "> ", the line "abc" gives "> abc", the line "   " stays "   ",
                    // and the line "" becomes "> ".
                    if(isNotBlank()) {
                        text + this
                    } else if (length >= text.length) {
                        this
                    } else {
                        text
                    }
                }
            }
        }
    }
}
