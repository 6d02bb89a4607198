/*
 * Value holder for one scale setting, compared and hashed by that setting only.
 */
package unnamed;

public final class TargetHolder {
    public final ScaleMode scale;

    public TargetHolder(ScaleMode scale) {
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) return true;
        if (!(p0 instanceof TargetHolder)) return false;
        TargetHolder targetHolder = (TargetHolder) p0;
        // Scales are compared by reference, not with equals.
        if (this.scale != targetHolder.scale) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null scale hashes to 0; otherwise its hash is multiplied by a fixed constant.
        return (this.scale == null ? 0 : this.scale.hashCode()) * -196513505;
    }

    @Override
    public final String toString() {
        // Only scale is reported; the other options print as null, and the three cache policies
        // print as describe(0).
        return "DefinedRequestOptions(lifecycle=null, sizeResolver=null, scale=" + this.scale +
                ", dispatcher=null, transition=null, precision=null, bitmapConfig=null, allowHardware=null, allowRgb565=null, " +
                "memoryCachePolicy=" + BuilderAppender.describe(0) + ", diskCachePolicy=" + BuilderAppender.describe(0) + ", networkCachePolicy=" + BuilderAppender.describe(0) + ")";
    }
}
