/*
 * Holds five static arrays of attribute resource ids, each assigned once at class load; the same
 * id can appear in more than one array.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] colorAttrs;
    public static final int[] iconAttrs;
    public static final int[] layoutAttrs;
    public static final int[] shapeAttrs;
    public static final int[] stateAttrs;

    static {
        // Positions within each array come from the literal order, so inserting an id shifts the
        // index of every later entry in that array.
        int[] attrs = new int[]{16842960, 2130969035, 2130969107, 2130969120, 2130969367, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969748};
        stateAttrs = attrs;
        attrs = new int[]{16842755, 16843245, 2130968650, 2130969630};
        colorAttrs = attrs;
        attrs = new int[]{16844014, 2130968578, 2130969547, 2130970159};
        shapeAttrs = attrs;
        attrs = new int[]{2130969875};
        iconAttrs = attrs;
        attrs = new int[]{16842753, 16842960, 2130969757};
        layoutAttrs = attrs;
    }
}
