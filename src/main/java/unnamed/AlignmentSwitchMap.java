/*
 * Builds a table from Layout.Alignment ordinal to switch case, giving ALIGN_CENTER case 1 and
 * every other alignment 0.
 */
package unnamed;

import android.text.Layout;

public abstract class AlignmentSwitchMap {
    public static final int[] $SwitchMap$android$text$Layout$Alignment;
    
    // Maps Layout.Alignment ordinals to switch case numbers.
    static  {
        int[] map = new int[Layout.Alignment.values().length];
        // If ALIGN_CENTER is absent at run time, NoSuchFieldError is caught and its slot stays 0.
        try {
            map[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$android$text$Layout$Alignment = map;
    }
}
