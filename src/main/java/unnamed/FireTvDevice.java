/*
 * Works out once, at class load, whether the manufacturer is exactly "Amazon" and the model is one
 * of two codes. Both comparisons are case-sensitive.
 */
package unnamed;

public abstract class FireTvDevice {
    public static final boolean IS_FIRE_TV;

    static {
        IS_FIRE_TV = "Amazon".equals(Constants4.MANUFACTURER) && ("AFTM".equals(Constants4.MODEL)
            || "AFTB".equals(Constants4.MODEL));
    }
}
