/*
 * Finds the segment after or before an offset using the BreakIterator held in impl. impl must be
 * assigned first, and setText must run before any query so that the stored text and the iterator
 * agree. Mode 0 returns the span between two neighbouring boundaries. Any other mode returns only
 * spans that begin at a letter or digit and end at a word end as checked by isWordEnd. Both
 * lookups return the pair built by getRange, or null.
 */
package unnamed

import java.text.BreakIterator

/**
 * A text segmenter that finds the segment following or preceding an offset.
 */
class TextSegmenter
/**
 * Creates a segmenter working in the given mode.
 */
    (val mode: Int) : SegmenterBase(0) {

    lateinit var impl: BreakIterator

    fun setText(newText: String) {
        currentText = newText
        impl.setText(newText)
    }

    fun isLetterOrDigitAt(i: Int): Boolean {
        // Offsets outside the text give false. Inside the text the full code point is read, so an
        // offset on a high surrogate tests the whole character.
        if (i < 0 || i >= requireText().length) {
            return false
        } else {
            return Character.isLetterOrDigit(Character.codePointAt(requireText(), i))
        }
    }

    /**
     * Returns true if given offset is at the end of a word.
     *
     * @param offset the word end candidate position in the text
     * @return true if given offset is at the end of a word
     */
    fun isWordEnd(offset: Int): Boolean {
        // Skip if position is 0, not an end of word.
        if (offset <= 0) {
            return false
        }
        // For the text "hi there", offset 2 is a word end because index 1 is a letter and index 2
        // is a space. Offset 8 is also a word end because it equals the length.
        return isLetterOrDigitAt(offset - 1) && (offset == requireText().length || !isLetterOrDigitAt(offset))
    }

    public override fun getFollowingWordRange(offset: Int): IntArray? {
        val textLength = requireText().length
        var currentOffset = offset
        when (mode) {
            0 -> {
                if (textLength <= 0) {
                    return null
                }
                if (currentOffset >= textLength) {
                    return null
                }
                // First move to the beginning-of-segment.
                if (currentOffset < 0) {
                    currentOffset = 0
                }
                // Walks forward until the offset sits on a boundary. With boundaries 0, 2, 3 and
                // 5, as in "ab cd", offset 1 moves to 2 and the result is the span 2 to 3, which
                // is the space.
                while (!impl.isBoundary(currentOffset)) {
                    currentOffset = impl.following(currentOffset)
                    if (currentOffset == BreakIterator.DONE) {
                        return null
                    }
                }
                val following = impl.following(currentOffset)
                if (following == BreakIterator.DONE) {
                    return null
                }
                return getRange(currentOffset, following)
            }
            else -> {
                if (textLength <= 0) {
                    return null
                }
                if (currentOffset >= requireText().length) {
                    return null
                }
                // First move to the beginning-of-segment.
                if (currentOffset < 0) {
                    currentOffset = 0
                }
                do {
                    // Skips boundaries that do not start at a letter or digit. In "ab cd", offset
                    // 2 is a space, so the scan moves to 3 and returns 3 to 5 because 5 is a word
                    // end.
                    if (isLetterOrDigitAt(currentOffset) || (
                                isLetterOrDigitAt(currentOffset) &&
                                        (currentOffset == 0 || !isLetterOrDigitAt(currentOffset - 1)))
                    ) {
                        // Then move to the end-of-segment.
                        val following = impl.following(currentOffset)
                        if (following != BreakIterator.DONE && isWordEnd(following)) {
                            return getRange(currentOffset, following)
                        }
                        // If the boundary after a word start is not a word end, the search stops
                        // with null instead of trying later words.
                        return null
                    }
                    currentOffset = impl.following(currentOffset)
                } while (currentOffset != BreakIterator.DONE)
                return null
            }
        }
    }

    public override fun getPrecedingWordRange(offset: Int): IntArray? {
        val textLength = requireText().length
        var currentOffset = offset
        when (mode) {
            0 -> {
                if (textLength <= 0) {
                    return null
                }
                if (currentOffset <= 0) {
                    return null
                }
                // First move to the end-of-segment.
                if (currentOffset > textLength) {
                    currentOffset = textLength
                }
                // Walks back to a boundary. In "ab cd", offset 4 moves to 3, and the span 2 to 3
                // is returned.
                while (!impl.isBoundary(currentOffset)) {
                    currentOffset = impl.preceding(currentOffset)
                    if (currentOffset == BreakIterator.DONE) {
                        return null
                    }
                }

                val preceding = impl.preceding(currentOffset)
                if (preceding == BreakIterator.DONE) {
                    return null
                }
                return getRange(preceding, currentOffset)
            }

            else -> {
                val textLen = requireText().length
                if (textLen <= 0) {
                    return null
                }
                if (currentOffset <= 0) {
                    return null
                }
                // First move to the end-of-segment.
                if (currentOffset > textLen) {
                    currentOffset = textLen
                }
                do {
                    // Accepts an offset just after a letter or digit. In "ab cd", offset 3 follows
                    // a space, so the scan steps back to 2 and returns 0 to 2.
                    if ((currentOffset <= 0 || isLetterOrDigitAt(currentOffset - 1)) ||
                        isWordEnd(currentOffset)
                    ) {
                        // Then move to the beginning-of-segment.
                        val preceding = impl.preceding(currentOffset)
                        // The preceding boundary must begin a word, meaning a letter or digit with
                        // no letter or digit just before it.
                        if (preceding != BreakIterator.DONE && isLetterOrDigitAt(preceding) &&
                            (preceding == 0 || !isLetterOrDigitAt(preceding - 1))
                        ) {
                            return getRange(preceding, currentOffset)
                        }
                        return null
                    }
                    currentOffset = impl.preceding(currentOffset)
                } while (currentOffset != BreakIterator.DONE)
                return null
            }
        }
    }

    companion object {
        /**
         * Shared instances that stay null until they are assigned.
         */
        @JvmField
        var GRAPHEME_SEGMENTOR: TextSegmenter? = null

        @JvmField
        var WORD_SEGMENTOR: TextSegmenter? = null
    }
}
