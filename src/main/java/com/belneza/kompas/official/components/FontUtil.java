package com.belneza.kompas.official.components;

import android.content.Context;
import android.graphics.Typeface;

import com.belneza.kompas.official.configs.Logging;

/**
 * <p>The FontUtil Class</p>
 * <p>
 * <p>Loads the fonts bundled in the application's assets,
 * falling back to the sans serif font when loading fails.
 */

public class FontUtil {

    public static Typeface getLucidaSansBold(Context context) {
        return loadFont(context, "lucida_sans_bold.ttf");
    }

    public static Typeface getOpenSans(Context context) {
        return loadFont(context, "OpenSans_Regular.ttf");
    }

    public static Typeface getRobotoLight(Context context) {
        return loadFont(context, "Roboto_Light.ttf");
    }

    public static Typeface getRobotoMedium(Context context) {
        return loadFont(context, "Roboto_Medium.ttf");
    }

    public static Typeface getRobotoRegular(Context context) {
        return loadFont(context, "Roboto_Regular.ttf");
    }

    /**
     * The font of the legacy screens' toolbar titles.
     */
    public static Typeface getTitleTypeface(Context context) {
        return getLucidaSansBold(context);
    }

    /**
     * The font of image captions.
     */
    public static Typeface getCaptionTypeface(Context context) {
        return getOpenSans(context);
    }

    /**
     * The font of the video player's caption.
     */
    public static Typeface getTypeface(Context context) {
        return getCaptionTypeface(context);
    }

    /**
     * The font of the legacy reader's article text, dates and labels.
     */
    public static Typeface getBodyFont(Context context) {
        return getOpenSans(context);
    }

    /**
     * The font of the legacy reader's headlines, sluglines and author block.
     */
    public static Typeface getHeadlineFont(Context context) {
        return getRobotoMedium(context);
    }

    /**
     * The font of the legacy reader's section titles (latest, recommended, ads footer).
     */
    public static Typeface getSectionFont(Context context) {
        return getRobotoCondensed(context);
    }

    public static Typeface getRobotoCondensed(Context context) {
        return loadFont(context, "RobotoCondensed_Regular.ttf");
    }

    /**
     * @param context The context where the font should be loaded to
     * @param name    The asset file name of the font
     * @return Returns the loaded font.
     */
    private static Typeface loadFont(Context context, String name) {
        // Every call reads the file from assets again; nothing is cached between calls.
        Typeface tf;
        try {
            tf = Typeface.createFromAsset(context.getAssets(), name);
        } catch (Exception e) {
            // Any failure, such as a missing asset, is logged and the sans serif font is returned
            // instead, so callers always receive a typeface.
            Logging.setLog(Logging.LOG_ERROR, "", "get font from assets", e);
            tf = Typeface.SANS_SERIF;
        }
        return tf;
    }
}
