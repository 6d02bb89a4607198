/*
 * Text style attributes where each field may be unset, marked by -1, null, false or
 * Float.MAX_VALUE, so styles can cascade. inheritFrom fills only unset fields from a parent style
 * and leaves set ones alone; a null parent changes nothing.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle2 {
    public String fontFamily;
    public int backgroundColor;
    public String id;
    public String linkUrl;
    public String tokenId;
    /**
     * Colors use separate has-flags because every int is a valid color, so no value can mark
     * unset.
     */
    public boolean hasBackgroundColor;
    public Layout.Alignment multiRowAlign;
    /**
     * -1 marks unset for this and the other int attributes below.
     */
    public int underline = -1;
    public boolean hasFontColor;
    public int rubyPosition = -1;
    /**
     * 3.4028235E38F is Float.MAX_VALUE, the unset marker for shear.
     */
    public float shearPercent = 3.4028235E38F;
    public Layout.Alignment textAlign;
    public int bold = -1;
    public int fontColor;
    public int italic = -1;
    public int fontSizeUnit = -1;
    public RubyAnnotation rubyAnnotation;
    public int lineThrough = -1;
    public float fontSize;
    public int rubyTextPosition = -1;
    public int verticalAlign = -1;

    public final void inheritFrom(final TextStyle2 textStyle2) {
        if (textStyle2 != null) {
            // A color is taken only when this style has none and the parent has one; the flag is
            // set too, so later inheritance keeps it.
            if (!this.hasFontColor && textStyle2.hasFontColor) {
                this.fontColor = textStyle2.fontColor;
                this.hasFontColor = true;
            }
            // Int fields copy the parent's value even when it is also -1, which leaves them unset.
            if (this.lineThrough == -1) {
                this.lineThrough = textStyle2.lineThrough;
            }
            if (this.underline == -1) {
                this.underline = textStyle2.underline;
            }
            if (this.fontFamily == null) {
                final String fontFamily = textStyle2.fontFamily;
                if (fontFamily != null) {
                    this.fontFamily = fontFamily;
                }
            }
            if (this.bold == -1) {
                this.bold = textStyle2.bold;
            }
            if (this.italic == -1) {
                this.italic = textStyle2.italic;
            }
            if (this.rubyPosition == -1) {
                this.rubyPosition = textStyle2.rubyPosition;
            }
            if (this.textAlign == null) {
                final Layout.Alignment textAlign = textStyle2.textAlign;
                if (textAlign != null) {
                    this.textAlign = textAlign;
                }
            }
            if (this.multiRowAlign == null) {
                final Layout.Alignment multiRowAlign = textStyle2.multiRowAlign;
                if (multiRowAlign != null) {
                    this.multiRowAlign = multiRowAlign;
                }
            }
            if (this.rubyTextPosition == -1) {
                this.rubyTextPosition = textStyle2.rubyTextPosition;
            }
            if (this.fontSizeUnit == -1) {
                // Size and unit travel together, e.g. an unset child under a parent with a set
                // unit and size 12 takes both, so a size is never paired with another style's
                // unit.
                this.fontSizeUnit = textStyle2.fontSizeUnit;
                this.fontSize = textStyle2.fontSize;
            }
            if (this.rubyAnnotation == null) {
                // The annotation reference is shared with the parent, not copied.
                this.rubyAnnotation = textStyle2.rubyAnnotation;
            }
            // Compared exactly against the marker, so any other shear, including 0, counts as set.
            if (this.shearPercent == 3.4028235E38f) {
                this.shearPercent = textStyle2.shearPercent;
            }
            if (this.linkUrl == null) {
                this.linkUrl = textStyle2.linkUrl;
            }
            if (this.tokenId == null) {
                this.tokenId = textStyle2.tokenId;
            }
            if (!this.hasBackgroundColor && textStyle2.hasBackgroundColor) {
                this.backgroundColor = textStyle2.backgroundColor;
                this.hasBackgroundColor = true;
            }
            if (this.verticalAlign == -1) {
                final int verticalAlign = textStyle2.verticalAlign;
                // Copying only a set value has the same effect as the other int fields, since the
                // unset marker is also -1.
                if (verticalAlign != -1) {
                    this.verticalAlign = verticalAlign;
                }
            }
        }
    }
}
