/*
 * Turns a selector XML resource into a list of state sets, each paired with a
 * ShapeAppearanceModel, plus optional per-corner overrides. fromTypedArray opens the resource and
 * calls parseItems, which adds one entry to a SelectorBuilder for each item tag; the filled
 * builder is then frozen into this class. When the resource is not of type xml, cannot be parsed
 * or has no items, no selector is made and null is returned. buildShapeAppearanceModel applies the
 * corner overrides to the base model, and isStateful tells whether the result can vary with state.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.belneza.kompas.official.R;

import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;

public final class ShapeAppearanceSelector {

    public final CornerValue bottomLeftCornerSize;

    public final CornerValue bottomRightCornerSize;
    public final int itemCount;
    public final ShapeAppearanceModel shapeAppearanceModel;
    public final int[][] stateSets;
    public final ShapeAppearanceModel[] shapeAppearanceModels;

    public final CornerValue topLeftCornerSize;

    public final CornerValue topRightCornerSize;

    public ShapeAppearanceSelector(SelectorBuilder builder) {
        this.itemCount = builder.itemCount;
        this.shapeAppearanceModel = builder.shapeAppearanceModel;
        this.stateSets = builder.stateSets;
        this.shapeAppearanceModels = builder.shapeAppearanceModels;
        this.topLeftCornerSize = builder.topLeftCornerSize;
        this.topRightCornerSize = builder.topRightCornerSize;
        this.bottomRightCornerSize = builder.bottomRightCornerSize;
        this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
    }

    public static void parseItems(SelectorBuilder builder, Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Items are the direct children of the selector, one level deeper than the parser's
        // current depth.
        int depth = xmlResourceParser.getDepth() + 1;
        while (true) {
            int next = xmlResourceParser.next();
            // XmlPullParser event 1 is END_DOCUMENT, 2 START_TAG and 3 END_TAG.
            if (next == 1) {
                return;
            }
            int depth2 = xmlResourceParser.getDepth();
            // An end tag shallower than the item level is the selector's own closing tag, which
            // ends the scan.
            if (depth2 < depth && next == 3) {
                return;
            }
            if (next == 2 && depth2 <= depth && xmlResourceParser.getName().equals("item")) {
                // A theme, when present, lets theme attributes resolve; the typed array is
                // recycled once the model is built.
                TypedArray obtainAttributes = theme == null ? context.getResources().obtainAttributes(attributeSet, LineHeightStyleable.SHAPE_APPEARANCE) : theme.obtainStyledAttributes(attributeSet, LineHeightStyleable.SHAPE_APPEARANCE, 0, 0);
                // The first two attributes of LineHeightStyleable.SHAPE_APPEARANCE give the two
                // resource ids, 0 when unset.
                ShapeAppearanceModel model = ShapeAppearanceModel.builder(context, obtainAttributes.getResourceId(0, 0), obtainAttributes.getResourceId(1, 0)).build();
                obtainAttributes.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] states = new int[attributeCount];
                int i = 0;
                // Each remaining attribute becomes a state: its id when its boolean value is true,
                // the negated id when false. For example state_checked="true" and
                // state_enabled="false" give [checked, -enabled].
                for (int i2 = 0; i2 < attributeCount; i2++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(i2);
                    if (attributeNameResource != R.attr.shapeAppearance && attributeNameResource != R.attr.shapeAppearanceOverlay) {
                        int i3 = i + 1;
                        if (!attributeSet.getAttributeBooleanValue(i2, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        states[i] = attributeNameResource;
                        i = i3;
                    }
                }
                // The array was sized for every attribute, so it is trimmed to the i states
                // actually written.
                builder.add(StateSet.trimStateSet(states, i), model);
            }
        }
    }

    public static ShapeAppearanceSelector fromTypedArray(Context context, TypedArray typedArray, int i) {
        // A resource id of 0 means the attribute is unset, which also yields null.
        int resourceId = typedArray.getResourceId(i, 0);
        if (resourceId != 0 && Objects.equals(context.getResources().getResourceTypeName(resourceId), "xml")) {
            SelectorBuilder selectorBuilder = new SelectorBuilder();
            // The builder is reset before parsing and again on failure, so a broken resource ends
            // with zero items.
            selectorBuilder.reset();
            try {
                XmlResourceParser xml = context.getResources().getXml(resourceId);
                try {
                    AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
                    int next;
                    while (true) {
                        next = xml.next();
                        // Skips ahead to the first start tag or to the end of the document.
                        if (next == 2 || next == 1) {
                            break;
                        }
                    }
                    if (next == 2) {
                        // A root other than selector is closed without adding items, which also
                        // yields null.
                        if (xml.getName().equals("selector")) {
                            parseItems(selectorBuilder, context, xml, asAttributeSet, context.getTheme());
                        }
                        xml.close();
                    } else {
                        throw new XmlPullParserException("No start tag found");
                    }
                } catch (Throwable e) {
                    if (xml != null) {
                        try {
                            xml.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                    }
                    throw e;
                }
            } catch (XmlPullParserException | IOException | Resources.NotFoundException e) {
                selectorBuilder.reset();
            }
            if (selectorBuilder.itemCount != 0) {
                return new ShapeAppearanceSelector(selectorBuilder);
            }
        }
        return null;
    }

    public final ShapeAppearanceModel buildShapeAppearanceModel() {
        ShapeAppearanceModel shapeAppearanceModel2 = this.shapeAppearanceModel;
        CornerValue cornerValue = this.topLeftCornerSize;
        CornerValue cornerValue2 = this.topRightCornerSize;
        CornerValue cornerValue3 = this.bottomRightCornerSize;
        CornerValue cornerValue4 = this.bottomLeftCornerSize;
        // With no overrides the base model is returned unchanged.
        if (cornerValue == null && cornerValue2 == null && cornerValue3 == null && cornerValue4 == null) {
            return shapeAppearanceModel2;
        }
        // Only the corners that have an override are replaced; the rest keep the base model's
        // sizes.
        OnboardingBinding builder = shapeAppearanceModel2.toBuilder();
        if (cornerValue != null) {
            builder.topLeftCornerSize = cornerValue.cornerSize;
        }
        if (cornerValue2 != null) {
            builder.topRightCornerSize = cornerValue2.cornerSize;
        }
        if (cornerValue3 != null) {
            builder.bottomRightCornerSize = cornerValue3.cornerSize;
        }
        if (cornerValue4 != null) {
            builder.bottomLeftCornerSize = cornerValue4.cornerSize;
        }
        return builder.build();
    }

    public final boolean isStateful() {
        // More than one item, or any corner override whose kind is above 1, makes the selector
        // stateful.
        return this.itemCount > 1
                || (this.topLeftCornerSize != null && this.topLeftCornerSize.kind > 1)
                || (this.topRightCornerSize != null && this.topRightCornerSize.kind > 1)
                || (this.bottomRightCornerSize != null && this.bottomRightCornerSize.kind > 1)
                || (this.bottomLeftCornerSize != null && this.bottomLeftCornerSize.kind > 1);
    }
}
