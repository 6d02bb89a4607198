/*
 * Builds one shared set of text styles when the class loads. Four Inter font files (light,
 * regular, semibold, bold) are combined into a single font family. Fifteen text styles are then
 * created from that family and handed in order to TypographyStyles, so each style's position
 * decides its slot.
 */
package unnamed;

import com.belneza.kompas.official.R;

import java.util.Arrays;
import java.util.Objects;

public abstract class AppTypography {
    /**
     * Assigned once in the static initializer below and never reassigned, so every reader sees the
     * same instance.
     */
    public static final TypographyStyles typography;

    // Every style uses the Inter family; only the weight differs.
    static {
        // Each entry pairs a font resource with the weight it serves, so a style asking for one of
        // these four weights resolves to the matching file.
        FontResource[] interFonts = new FontResource[4];
        interFonts[0] = MainHandlerHolder.createFont(R.font.inter_light, FontWeight.Light);
        FontWeight fontWeightRegular = FontWeight.Regular;
        interFonts[1] = MainHandlerHolder.createFont(R.font.inter_regular, fontWeightRegular);
        FontWeight fontWeightSemiBold = FontWeight.SemiBold2;
        interFonts[2] = MainHandlerHolder.createFont(R.font.inter_semibold, fontWeightSemiBold);
        interFonts[3] = MainHandlerHolder.createFont(R.font.inter_bold, FontWeight.Bold);
        // Arrays.asList returns a fixed-size list view over the array.
        FontFamily interFontFamily = new FontFamily(Objects.requireNonNull(Arrays.asList(interFonts)));

        // Apart from the weight, every style gets the same arguments: two zero longs and the same
        // final int.
        TextStyle style1 = new TextStyle(0L, 0L, fontWeightRegular, interFontFamily, 16777179);
        TextStyle style2 = new TextStyle(0L, 0L, fontWeightRegular, interFontFamily, 16777179);
        TextStyle style3 = new TextStyle(0L, 0L, fontWeightRegular, interFontFamily, 16777179);
        TextStyle style4 = new TextStyle(0L, 0L, fontWeightSemiBold, interFontFamily, 16777179);
        TextStyle style5 = new TextStyle(0L, 0L, fontWeightSemiBold, interFontFamily, 16777179);
        TextStyle style6 = new TextStyle(0L, 0L, fontWeightSemiBold, interFontFamily, 16777179);
        TextStyle style7 = new TextStyle(0L, 0L, fontWeightSemiBold, interFontFamily, 16777179);
        TextStyle style8 = new TextStyle(0L, 0L, fontWeightSemiBold, interFontFamily, 16777179);
        FontWeight fontWeightMedium = FontWeight.Medium2;
        TextStyle style9 = new TextStyle(0L, 0L, fontWeightMedium, interFontFamily, 16777179);
        TextStyle style10 = new TextStyle(0L, 0L, fontWeightRegular, interFontFamily, 16777179);
        TextStyle style11 = new TextStyle(0L, 0L, fontWeightRegular, interFontFamily, 16777179);
        TextStyle style12 = new TextStyle(0L, 0L, fontWeightRegular, interFontFamily, 16777179);
        TextStyle style13 = new TextStyle(0L, 0L, fontWeightMedium, interFontFamily, 16777179);
        TextStyle style14 = new TextStyle(0L, 0L, fontWeightMedium, interFontFamily, 16777179);
        TextStyle style15 = new TextStyle(0L, 0L, fontWeightMedium, interFontFamily, 16777179);

        // Styles are passed by position: slots 1-3 and 10-12 are regular, 4-8 semibold, and 9 and
        // 13-15 medium, so reordering these arguments changes which slot gets which weight.
        typography = new TypographyStyles(style1, style2, style3, style4, style5, style6, style7, style8,
                style9, style10, style11, style12, style13, style14, style15);
    }

}
