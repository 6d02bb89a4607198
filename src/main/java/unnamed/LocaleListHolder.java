/*
 * Value wrapper whose equals, hashCode and toString all delegate to the wrapped LocaleList.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListHolder {
    public final LocaleList localeList;

    public LocaleListHolder(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        // Casts without a type check: a non-holder argument throws ClassCastException and null
        // throws NullPointerException.
        LocaleList localeList = ((LocaleListHolder) obj).localeList;
        return this.localeList.equals(localeList);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
