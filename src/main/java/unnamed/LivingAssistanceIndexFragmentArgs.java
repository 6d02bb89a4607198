/*
 * Reads navigation arguments for a living-assistance index screen out of a Bundle into a HashMap
 * keyed by argument name, then serves them through typed getters. fromBundle fills the map with
 * hideNavbar, an optional url and a required itemList array. equals, hashCode and toString are
 * computed from those map entries rather than from separate fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.belneza.kompas.official.index.data.IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem;

import java.util.Arrays;
import java.util.HashMap;

public final class LivingAssistanceIndexFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public static LivingAssistanceIndexFragmentArgs fromBundle(Bundle bundle) {
        LivingAssistanceIndexFragmentArgs livingAssistanceIndexFragmentArgs = new LivingAssistanceIndexFragmentArgs();
        // The class loader is set so the Bundle can unparcel the LivingAssistanceItem elements of
        // itemList.
        bundle.setClassLoader(LivingAssistanceIndexFragmentArgs.class.getClassLoader());
        // When the key is absent, hideNavbar defaults to true.
        if (bundle.containsKey("hideNavbar")) {
            livingAssistanceIndexFragmentArgs.values.put("hideNavbar", Boolean.valueOf(bundle.getBoolean("hideNavbar")));
        } else {
            livingAssistanceIndexFragmentArgs.values.put("hideNavbar", true);
        }
        // url is optional; it is absent unless the caller passes it.
        if (bundle.containsKey("url")) {
            livingAssistanceIndexFragmentArgs.values.put("url", bundle.getString("url"));
        }
        // itemList is required and must be non-null. A missing key and a null value are both
        // reported through Errors.fail, which throws.
        if (bundle.containsKey("itemList")) {
            Parcelable[] parcelableArray = bundle.getParcelableArray("itemList");
            // A Parcelable[] cannot be cast directly to LivingAssistanceItem[], so Arrays.copyOf
            // builds a new array of that type; it throws ArrayStoreException if any element is
            // another Parcelable type.
            LivingAssistanceItem[] items = parcelableArray != null ? (LivingAssistanceItem[]) Arrays.copyOf(parcelableArray, parcelableArray.length, LivingAssistanceItem[].class) : null;
            if (items != null) {
                livingAssistanceIndexFragmentArgs.values.put("itemList", items);
                return livingAssistanceIndexFragmentArgs;
            }
            Errors.fail("Argument \"itemList\" is marked as non-null but was passed a null value.");
            return null;
        }
        Errors.fail("Required argument \"itemList\" is missing and does not have an android:defaultValue");
        return null;
    }

    public boolean getHideNavbar() {
        // Unboxing throws NullPointerException if the map has no hideNavbar entry, as with an
        // instance made by the default constructor instead of fromBundle.
        return ((Boolean) this.values.get("hideNavbar")).booleanValue();
    }

    public String getUrl() {
        // Returns null both when url was never passed and when it was passed as null.
        return (String) this.values.get("url");
    }

    public LivingAssistanceItem[] getItemList() {
        // Returns the stored array itself, so changes to its elements show up in later calls.
        return (LivingAssistanceItem[]) this.values.get("itemList");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LivingAssistanceIndexFragmentArgs livingAssistanceIndexFragmentArgs = (LivingAssistanceIndexFragmentArgs) obj;
        // Two instances are equal only if each key is present in both or in neither and the values
        // match; itemList is compared element by element through Arrays.equals.
        if (this.values.containsKey("hideNavbar") != livingAssistanceIndexFragmentArgs.values.containsKey("hideNavbar") || getHideNavbar() != livingAssistanceIndexFragmentArgs.getHideNavbar() || this.values.containsKey("itemList") != livingAssistanceIndexFragmentArgs.values.containsKey("itemList")) {
            return false;
        }
        if (this.values.containsKey("url") != livingAssistanceIndexFragmentArgs.values.containsKey("url") || (getUrl() != null ? !getUrl().equals(livingAssistanceIndexFragmentArgs.getUrl()) : livingAssistanceIndexFragmentArgs.getUrl() != null)) {
            return false;
        }
        return Arrays.equals(getItemList(), livingAssistanceIndexFragmentArgs.getItemList());
    }

    @Override
    public int hashCode() {
        // url is left out, which still keeps equal objects on equal hashes; for example,
        // hideNavbar true with a null itemList gives (1 + 31) * 31 + 0 = 992.
        return ((((getHideNavbar() ? 1 : 0) + 31) * 31) + Arrays.hashCode(getItemList()));
    }

    @Override
    public String toString() {
        // itemList prints through the array's default toString, meaning type and identity hash
        // rather than elements, and url is not shown.
        return "LivingAssistanceIndexFragmentArgs{hideNavbar=" + getHideNavbar() + ", itemList=" + getItemList() + "}";
    }
}
