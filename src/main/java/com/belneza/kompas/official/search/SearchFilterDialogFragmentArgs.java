/*
 * Carries the arguments of the search filter dialog: a hideNavbar flag and a required array of
 * SearchItemUiModel.SiteID, held in one untyped map keyed by the argument names. Instances come
 * from fromBundle or fromSavedStateHandle, which fill both keys, or from the nested Builder, which
 * hands its own map to the private map constructor. toBundle and toSavedStateHandle write the map
 * back out and put true for hideNavbar when the key is absent, so reading a written bundle gives
 * the same values. Both factories return null instead of an instance when siteID is missing or
 * null.
 */
package com.belneza.kompas.official.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.belneza.kompas.official.search.data.SearchItemUiModel;

import java.util.Arrays;
import java.util.HashMap;

import unnamed.BuilderAppender;
import unnamed.Logger2;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class SearchFilterDialogFragmentArgs implements NavArgs {
    /**
     * The keys are "hideNavbar" (a Boolean) and "siteID" (a SiteID[]). Because the HashMap is raw,
     * every read casts, and a value of another type fails at the cast.
     */
    private final HashMap arguments = new HashMap<>();

    @NonNull
    public static SearchFilterDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SearchFilterDialogFragmentArgs args = new SearchFilterDialogFragmentArgs();
        // A missing hideNavbar is not an error: the key is still stored, with true, so later reads
        // of factory-made args always find it.
        if (BuilderAppender.hasArgument(bundle, SearchFilterDialogFragmentArgs.class, "hideNavbar")) {
            boolean hideNavbar = bundle.getBoolean("hideNavbar");
            args.arguments.put("hideNavbar", hideNavbar);
        } else {
            args.arguments.put("hideNavbar", true);
        }

        if (bundle.containsKey("siteID")) {
            // The array read back may have runtime type Parcelable[], which a direct cast to
            // SiteID[] would reject. So the elements are copied into a new SiteID[] of the same
            // length, and an element that is not a SiteID makes arraycopy throw
            // ArrayStoreException.
            Parcelable[] parcelables = bundle.getParcelableArray("siteID");
            SearchItemUiModel.SiteID[] siteID;
            if (parcelables != null) {
                siteID = new SearchItemUiModel.SiteID[parcelables.length];
                System.arraycopy(parcelables, 0, siteID, 0, parcelables.length);
            } else {
                siteID = null;
            }

            if (siteID != null) {
                args.arguments.put("siteID", siteID);
            } else {
                // Returning null here gives callers no instance for a present but null siteID, the
                // same outcome as a missing key below.
                Logger2.fail("Argument \"siteID\" is marked as non-null but was passed a null value.");
                return null;
            }
        } else {
            Logger2.fail("Required argument \"siteID\" is missing and does not have an android:defaultValue");
            return null;
        }
        return args;
    }

    @NonNull
    public static SearchFilterDialogFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        SearchFilterDialogFragmentArgs args = new SearchFilterDialogFragmentArgs();
        if (savedStateHandle.contains("hideNavbar")) {
            Boolean hideNavbar = (Boolean) savedStateHandle.get("hideNavbar");
            // Unboxing makes a stored null Boolean fail here with NullPointerException, so a null
            // never reaches the map.
            hideNavbar.booleanValue();
            args.arguments.put("hideNavbar", hideNavbar);
        } else {
            args.arguments.put("hideNavbar", true);
        }

        if (savedStateHandle.contains("siteID")) {
            // The handle keeps the typed array as it was set, so unlike fromBundle no element copy
            // is made; the cast fails if another type was stored.
            SearchItemUiModel.SiteID[] siteID = (SearchItemUiModel.SiteID[]) savedStateHandle.get("siteID");
            if (siteID != null) {
                args.arguments.put("siteID", siteID);
            } else {
                Logger2.fail("Argument \"siteID\" is marked as non-null but was passed a null value.");
                return null;
            }
        } else {
            Logger2.fail("Required argument \"siteID\" is missing and does not have an android:defaultValue");
            return null;
        }
        return args;
    } 

    private SearchFilterDialogFragmentArgs(){

    }

    /**
     * Only Builder.build calls this. putAll copies the entries into this instance's map, so later
     * Builder setters don't change built args, though the SiteID array itself is shared.
     */
    private SearchFilterDialogFragmentArgs(HashMap argumentsMap){
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Both factories always store the key. Builder-built args may lack it, which reads as the
     * default true.
     */
    public boolean getHideNavbar() {
        if (!arguments.containsKey("hideNavbar")) {
            return true;
        }
        return (Boolean) arguments.get("hideNavbar");
    }

    /**
     * Returns the stored array itself, so element changes made through it show in these args and
     * in any bundle written from them.
     */
    public SearchItemUiModel.SiteID[] getSiteID() {
        return (SearchItemUiModel.SiteID[]) arguments.get("siteID");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("hideNavbar")) {
            result.putBoolean("hideNavbar", (boolean) this.arguments.get("hideNavbar"));
        } else {
            result.putBoolean("hideNavbar", true);
        }
        if (this.arguments.containsKey("siteID")) {
            // siteID is written only when present, while hideNavbar is always written, with true
            // as the fallback.
            result.putParcelableArray("siteID", (SearchItemUiModel.SiteID[]) this.arguments.get("siteID"));
        }
        return result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle result = new SavedStateHandle();
        if (this.arguments.containsKey("hideNavbar")) {
            Boolean hideNavbar = (Boolean) this.arguments.get("hideNavbar");
            //noinspection ConstantConditions
            result.set("hideNavbar", hideNavbar);
        } else {
            @SuppressWarnings("ConstantConditions") final boolean hideNavbar = true;
            result.set("hideNavbar", hideNavbar);
        }
        if (this.arguments.containsKey("siteID")) {
            result.set("siteID", (SearchItemUiModel.SiteID[]) this.arguments.get("siteID"));
        }
        return result;
    }

    @Override
    public boolean equals(Object otherobj) {
        if(this == otherobj) {
            return true;
        }
        if ((otherobj == null)||(getClass() != otherobj.getClass())) return false;
        SearchFilterDialogFragmentArgs otherparam = (SearchFilterDialogFragmentArgs) otherobj;
        // Key presence is compared before values, so args with hideNavbar unset and args with it
        // set to true are unequal although both read true.
        if (this.arguments.containsKey("hideNavbar") != otherparam.arguments.containsKey("hideNavbar")) return false;
        if(getHideNavbar() != otherparam.getHideNavbar()) return false;
        if(this.arguments.containsKey("siteID") != otherparam.arguments.containsKey("siteID")) return false;
        if(getSiteID()!=null){
            // Arrays inherit Object.equals, so this holds only when both args hold the same array
            // instance.
            if (!getSiteID().equals(otherparam.getSiteID())) return false;
        } else {
            if (otherparam.getSiteID() != null) return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        // Example: hideNavbar true and siteID null give 31*1+1 = 32, then 32*31+0 = 992, since
        // Arrays.hashCode(null) is 0; a non-null array adds a hash built from its elements.
        int result = 1;
        result = (result * 31) + (getHideNavbar() ? 1 : 0);
        result = (result * 31) + Arrays.hashCode(getSiteID());
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        // The array is concatenated with its default toString, a type name and identity hash, not
        // its elements.
        return "SearchFilterDialogFragmentArgs{" +
                "hideNavbar=" + getHideNavbar() +
                ", siteID=" + getSiteID() +
                "}";
    }

    /**
     * There is no no-argument constructor, so every Builder starts with a siteID, either copied
     * from existing args or passed in.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap<>();

        public Builder(@NonNull SearchFilterDialogFragmentArgs otherparam) {
            this.arguments.putAll(SearchFilterDialogFragmentArgs.getArgumentsMap(otherparam));
        }

        public Builder(@NonNull SearchItemUiModel.SiteID[] siteIDinput) {
            if (siteIDinput == null) {
                Logger2.fail("Argument \"siteID\" is marked as non-null but was passed a null value.");
                // throw null raises NullPointerException, so no Builder is created for a null
                // array.
                throw null;
            }
            this.arguments.put("siteID", siteIDinput);
        }

        @NonNull
        public SearchFilterDialogFragmentArgs build() {
            SearchFilterDialogFragmentArgs result = new SearchFilterDialogFragmentArgs(arguments);
            return result;
        }

        public boolean getHideNavbar() {
            if (!this.arguments.containsKey("hideNavbar")) {
                return true;
            }
            return (boolean) this.arguments.get("hideNavbar");
        }

        @NonNull
        public Builder setHideNavbar(boolean argument) {
            this.arguments.put("hideNavbar", argument);
            return this;
        }

        public SearchItemUiModel.SiteID[] getSiteID() {
            return (SearchItemUiModel.SiteID[]) this.arguments.get("siteID");
        }

        @NonNull
        public Builder setSiteID(@NonNull SearchItemUiModel.SiteID[] argument) {
            if (argument == null) {
                Logger2.fail("Argument \"siteID\" is marked as non-null but was passed a null value.");
                // On null the builder is left unchanged and null is returned instead of the
                // builder, so a chained call on the result throws NullPointerException.
                return null;
            } else {
                this.arguments.put("siteID", argument);
                return this;
            }
        }
    }

    /**
     * Returns the live map, not a copy; the Builder constructor copies its entries with putAll
     * rather than sharing it.
     */
    private static HashMap getArgumentsMap(SearchFilterDialogFragmentArgs otherInput) {
        return otherInput.arguments;
    }
}
