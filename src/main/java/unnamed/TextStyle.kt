/*
 * Describes text styling as a span part, a paragraph part and an optional platform part. The
 * secondary constructors build a style either from a few values or from the two parts, and in the
 * second case derive the platform part from the paragraph style's platformStyle. mergeWith and the
 * companion merge return the starting style when nothing would change, and otherwise build a new
 * one. copy rebuilds both parts with selected fields replaced. Equality and hashing cover all
 * three parts, while hasSameLayout is a looser check.
 */
package unnamed

/**
 * Stores the parts as given; every secondary constructor delegates here.
 */
class TextStyle(
    val spanStyle: SpanStyle,
    val paragraphStyle: ParagraphStyle,

    val platformStyle: PlatformTextStyle?
) {

    /**
     * `TextStyle` describes the style specific information for text, such as
     * font style, size, weight and so on.
     */
    constructor(
        color: Long = Color.Unspecified,
        fontSize: Long = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontFamily: CustomFontFamily? = null
    ) : this(
        spanStyle = SpanStyle(
            color,
            fontSize,
            fontWeight,
            null,
            null,
            fontFamily,
            null,
            TextUnit.Unspecified,
            null,
            null,
            null,
            Color.Unspecified,
            null,
            null
        ),
        paragraphStyle = ParagraphStyle(
            0,
            0,
            TextUnit.Unspecified,
            null,
            null,
            null,
            0,
            0,
            null
        ),
        platformStyle = null
    )

    /**
     * `TextStyle` describes the style specific information for text, such as
     * font style, size, weight and so on.
     */
    constructor(
        spanStyle: SpanStyle,
        paragraphStyle: ParagraphStyle
    ) : this(
        spanStyle = spanStyle,
        paragraphStyle = paragraphStyle,
        platformStyle = paragraphStyle.let {
            // Only a non-null paragraph platformStyle yields a PlatformTextStyle; otherwise
            // platformStyle stays null.
            it.platformStyle?.let { p ->
                PlatformTextStyle(p)
            }
        }
    )

    /**
     * The color of the text foreground of this style.
     */
    val color: Long
        get() = spanStyle.textForegroundStyle.color

    /**
     * Returns true if layout (text size) related attributes are same between this [TextStyle]
     * and [other].
     */
    fun hasSameLayout(other: TextStyle): Boolean {
        // Paragraph attributes must match in full, but the span part is compared only on what
        // hasSameLayoutAffectingAttributes checks, and platformStyle is not compared at all.
        if (this === other) return true
        return paragraphStyle == other.paragraphStyle && spanStyle.hasSameLayoutAffectingAttributes(other.spanStyle)
    }

    /**
     * @param other [TextStyle] that will be merged into this style.
     *
     * @return a new [TextStyle] from the merge.
     */
    fun mergeWith(other: TextStyle?): TextStyle {
        // Default is matched with equals, so any style structurally equal to Default also returns
        // this unchanged, with no new copy.
        if (other == null || other == Default) return this
        // Built through the two-part constructor, so the result's platformStyle comes from the
        // merged paragraph style rather than from either input's platformStyle field.
        return TextStyle(
            spanStyle = spanStyle.merge(other.spanStyle),
            paragraphStyle = paragraphStyle.merge(other.paragraphStyle)
        )
    }

    /**
     * Checks the three parts in turn, so styles built through different constructors are equal
     * when their parts are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle) return false
        if (spanStyle != other.spanStyle) return false
        if (paragraphStyle != other.paragraphStyle) return false
        if (platformStyle != other.platformStyle) return false
        return true
    }

    /**
     * Combines the same three parts that equals uses with the usual 31 multiplier, a null
     * platformStyle adding 0, so equal styles hash alike.
     */
    override fun hashCode(): Int {
        var result = spanStyle.hashCode()
        result = (31 * result) + paragraphStyle.hashCode()
        result = (31 * result) + (platformStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Flattens fields of both parts into one line; color is read through the getter, which
        // takes it from the span style's foreground.
        return "TextStyle(" +
                "color=${Color.toString(color)}, " +
                "brush=${spanStyle.textForegroundStyle.brush}, " +
                "alpha=${spanStyle.textForegroundStyle.alpha}, " +
                "fontSize=${TextUnit.toString(spanStyle.fontSize)}, " +
                "fontWeight=${spanStyle.fontWeight}, " +
                "fontStyle=${spanStyle.fontStyle}, " +
                "fontSynthesis=${spanStyle.fontSynthesis}, " +
                "fontFamily=${spanStyle.fontFamily}, " +
                "fontFeatureSettings=${spanStyle.fontFeatureSettings}, " +
                "letterSpacing=${TextUnit.toString(spanStyle.letterSpacing)}, " +
                "baselineShift=${spanStyle.baselineShift}, " +
                "textGeometricTransform=${spanStyle.textGeometricTransform}, " +
                "localeList=${spanStyle.localeList}, " +
                "background=${Color.toString(spanStyle.background)}, " +
                "textDecoration=${spanStyle.textDecoration}, " +
                "shadow=${spanStyle.shadow}, " +
                "drawStyle=${spanStyle.drawStyle}, " +
                "textAlign=${TextAlign.toString(paragraphStyle.textAlign)}, " +
                "textDirection=${TextDirection.toString(paragraphStyle.textDirection)}, " +
                "lineHeight=${TextUnit.toString(paragraphStyle.lineHeight)}, " +
                "textIndent=${paragraphStyle.textIndent}, " +
                "platformStyle=$platformStyle, " +
                "lineHeightStyle=${paragraphStyle.lineHeightStyle}, " +
                "lineBreak=${LineBreak.toString(paragraphStyle.lineBreak)}, " +
                "hyphens=${Hyphens.toString(paragraphStyle.hyphens)}, " +
                "textMotion=${paragraphStyle.textMotion}" +
                ")"
    }

    companion object {

        /**
         * Overlays the caller's color, size, weight, letter spacing, alignment and line height on
         * start. Every other merger argument is null, NaN, Color.Unspecified or 0. Omitted
         * arguments default to TextUnit.Unspecified, null or 0.
         */
        fun merge(
            start: TextStyle,
            color: Long,
            fontSize: Long = TextUnit.Unspecified,
            fontWeight: FontWeight? = null,
            letterSpacing: Long = TextUnit.Unspecified,
            textAlign: Int = 0,
            lineHeight: Long = TextUnit.Unspecified
        ): TextStyle {
            val spanStyle = start.spanStyle
            val paragraphStyle = start.paragraphStyle

            // Only color, fontSize, fontWeight and letterSpacing carry caller values into the span
            // merge.
            val mergedSpanStyle = SpanStyleMerger.merge(
                spanStyle,
                color,
                null,
                Float.NaN,
                fontSize,
                fontWeight,
                null,
                null,
                null,
                null,
                letterSpacing,
                null,
                null,
                null,
                Color.Unspecified,
                null,
                null,
                null
            )

            // Only textAlign and lineHeight carry caller values into the paragraph merge.
            val mergedParagraphStyle = ParagraphStyleMerger.merge(
                paragraphStyle,
                textAlign,
                0,
                lineHeight,
                null,
                null,
                null,
                0,
                0,
                null
            )
            // Identity check: when both mergers hand back the very objects they were given, start
            // is returned as is rather than rebuilt.
            if (paragraphStyle === mergedParagraphStyle && spanStyle === mergedSpanStyle) {
                return start
            }
            // The two-part constructor rebuilds the style and derives platformStyle from the
            // merged paragraph style.
            return TextStyle(
                spanStyle = mergedSpanStyle,
                paragraphStyle = mergedParagraphStyle
            )
        }


        /**
         * The default text style is a style that includes default values for every
         * property. This is being used as default values for text style.
         */
        val Default = TextStyle()

        /**
         * Helper function to create a copy of TextStyle easily
         */
        fun copy(
            instance: TextStyle,
            fontSize: Long = instance.spanStyle.fontSize,
            fontWeight: FontWeight? = instance.spanStyle.fontWeight,
            fontFamily: FontFamily? = instance.spanStyle.fontFamily,
            letterSpacing: Long = instance.spanStyle.letterSpacing,
            lineHeight: Long = instance.paragraphStyle.lineHeight,
            platformStyle: PlatformTextStyle? = instance.platformStyle,
            lineHeightStyle: LineHeightStyle? = instance.paragraphStyle.lineHeightStyle
        ): TextStyle {
            val spanStyle = instance.spanStyle
            val paragraphStyle = instance.paragraphStyle

            val color = spanStyle.textForegroundStyle.color
            // Copies every span attribute from instance except fontSize, fontWeight, fontFamily
            // and letterSpacing, which come from the parameters and default to instance's own
            // values.
            val mergedSpanStyle = SpanStyle(
                if (Color.areEqual(color, spanStyle.textForegroundStyle.color))
                    spanStyle.textForegroundStyle
                // 16L marks an unspecified color
                else if (color != 16L)
                    ColorForegroundStyle(color)
                else
                    UnspecifiedForegroundStyle,
                fontSize,
                fontWeight,
                spanStyle.fontStyle,
                spanStyle.fontSynthesis,
                fontFamily,
                spanStyle.fontFeatureSettings,
                letterSpacing,
                spanStyle.baselineShift,
                spanStyle.textGeometricTransform,
                spanStyle.localeList,
                spanStyle.background,
                spanStyle.textDecoration,
                spanStyle.shadow,
                spanStyle.drawStyle
            )
            // Keeps alignment, direction, indent, line break, hyphens and text motion, and takes
            // lineHeight and lineHeightStyle from the parameters. The platform slot is filled from
            // platformStyle?.paragraphStyle, so a null platformStyle leaves that slot null.
            val mergedParagraphStyle = ParagraphStyle(
                paragraphStyle.textAlign,
                paragraphStyle.textDirection,
                lineHeight,
                paragraphStyle.textIndent,
                platformStyle?.paragraphStyle,
                lineHeightStyle,
                paragraphStyle.lineBreak,
                paragraphStyle.hyphens,
                paragraphStyle.textMotion
            )
            // The primary constructor stores platformStyle as given instead of deriving it from
            // the paragraph style.
            return TextStyle(
                spanStyle = mergedSpanStyle,
                paragraphStyle = mergedParagraphStyle,
                platformStyle = platformStyle
            )
        }
    }
}
