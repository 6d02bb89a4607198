/*
 * Carries the two navigation arguments of the menu screen, a required "destination" string and a
 * "hideNavbar" flag, in a map keyed by argument name. The fromBundle and fromSavedStateHandle
 * methods build it from incoming state, and toBundle and toSavedStateHandle write it back out. In
 * each of these directions an absent "hideNavbar" reads as true. Builder assembles new arguments
 * or copies existing ones and produces an instance with a copy of its map.
 */
package com.belneza.kompas.official.menu;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;
import unnamed.Logger2;
import unnamed.BuilderAppender;
import androidx.lifecycle.SavedStateHandle;

public class MenuFragmentArgs implements NavArgs {
   /**
    * Holds "hideNavbar" as a Boolean and "destination" as a String, and either key may be absent.
    */
   private final HashMap arguments;

   private MenuFragmentArgs() {
      this.arguments = new HashMap();
   }

   private MenuFragmentArgs(HashMap map) {
      // Copying the map means later changes to a Builder do not affect arguments it has already
      // built.
      HashMap newArguments = new HashMap();
      this.arguments = newArguments;
      newArguments.putAll(map);
   }

   /**
    * The int parameter is ignored; it only makes the copying constructor reachable from
    * Builder.build.
    */
   public MenuFragmentArgs(HashMap map, int unused) {
      this(map);
   }

   public static HashMap getArguments(MenuFragmentArgs args) {
      return args.arguments;
   }

   public static MenuFragmentArgs fromBundle(Bundle bundle) {
      MenuFragmentArgs args = new MenuFragmentArgs();
      // A missing "hideNavbar" is stored as true, so the result always holds that key.
      if (BuilderAppender.hasArgument(bundle, MenuFragmentArgs.class, "hideNavbar")) {
         boolean hideNavbar = bundle.getBoolean("hideNavbar");
         args.arguments.put("hideNavbar", hideNavbar);
      } else {
         args.arguments.put("hideNavbar", true);
      }

      String destination;
      if (bundle.containsKey("destination")) {
         destination = bundle.getString("destination");
         if (destination != null) {
            args.arguments.put("destination", destination);
            return args;
         } else {
            Logger2.logError("Argument \"destination\" is marked as non-null but was passed a null value.");
            // A missing or null "destination" is logged and gives null instead of an exception, so
            // callers must check the result.
            return null;
         }
      } else {
         Logger2.logError("Required argument \"destination\" is missing and does not have an android:defaultValue");
         return null;
      }
   }

   public static MenuFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateMap) {
      MenuFragmentArgs args = new MenuFragmentArgs();
      if (savedStateMap.contains("hideNavbar")) {
         // Unboxing the stored value throws NullPointerException if the handle holds null under
         // "hideNavbar".
         boolean hideNavbar = (Boolean)savedStateMap.get("hideNavbar");
         args.arguments.put("hideNavbar", hideNavbar);
      } else {
         args.arguments.put("hideNavbar", true);
      }

      String destination;
      if (savedStateMap.contains("destination")) {
         destination = (String)savedStateMap.get("destination");
         if (destination != null) {
            args.arguments.put("destination", destination);
            return args;
         } else {
            Logger2.logError("Argument \"destination\" is marked as non-null but was passed a null value.");
            return null;
         }
      } else {
         Logger2.logError("Required argument \"destination\" is missing and does not have an android:defaultValue");
         return null;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         MenuFragmentArgs that = (MenuFragmentArgs)other;
         // Key presence is compared as well as values: arguments lacking "hideNavbar" differ from
         // ones holding true, though both report true and share a hash code.
         return this.arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar") ? false : (this.getHideNavbar() != that.getHideNavbar() ? false : (this.arguments.containsKey("destination") != that.arguments.containsKey("destination") ? false : this.getDestination() == null ? that.getDestination() == null : this.getDestination().equals(that.getDestination())));
      } else {
         return false;
      }
   }

   public String getDestination() {
      return (String)this.arguments.get("destination");
   }

   public boolean getHideNavbar() {
      // An absent key counts as true, matching the default the readers store.
      return !this.arguments.containsKey("hideNavbar") || (Boolean)this.arguments.get("hideNavbar");
   }

   @Override
   public int hashCode() {
      int hideNavbarHash;
      if (this.getHideNavbar()) {
         hideNavbarHash = 1;
      } else {
         hideNavbarHash = 0;
      }

      // With hideNavbar true and no destination this gives 31*(1+31) = 992; with false it gives
      // 31*31 = 961, and the destination's hash is then added.
      int result = 31 * (hideNavbarHash + 31);
      int destinationHash;
      if (this.getDestination() != null) {
         destinationHash = this.getDestination().hashCode();
      } else {
         destinationHash = 0;
      }

      return result + destinationHash;
   }

   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("hideNavbar")) {
         boolean hideNavbar = (Boolean)this.arguments.get("hideNavbar");
         bundle.putBoolean("hideNavbar", hideNavbar);
      } else {
         // The default is written out explicitly, so whoever reads the bundle sees true instead of
         // a missing key.
         bundle.putBoolean("hideNavbar", true);
      }

      // "destination" is left out only when the map lacks it, which can happen only through a
      // Builder made from an instance whose map lacked it.
      if (this.arguments.containsKey("destination")) {
         String destination = (String)this.arguments.get("destination");
         bundle.putString("destination", destination);
      }

      return bundle;
   }

   public SavedStateHandle toSavedStateHandle() {
      SavedStateHandle savedStateMap = new SavedStateHandle();
      if (this.arguments.containsKey("hideNavbar")) {
         boolean hideNavbar = (Boolean)this.arguments.get("hideNavbar");
         savedStateMap.set("hideNavbar", Boolean.valueOf(hideNavbar));
      } else {
         savedStateMap.set("hideNavbar", true);
      }

      if (this.arguments.containsKey("destination")) {
         String destination = (String)this.arguments.get("destination");
         savedStateMap.set("destination", destination);
      }

      return savedStateMap;
   }

   @Override
   public String toString() {
      // For example, this yields "MenuFragmentArgs{hideNavbar=true, destination=home}".
      StringBuilder builder = new StringBuilder();
      builder.append("MenuFragmentArgs{hideNavbar=");
      builder.append(this.getHideNavbar());
      builder.append(", destination=");
      builder.append(this.getDestination());
      builder.append("}");
      return builder.toString();
   }

   public static final class Builder {
      private final HashMap arguments;

      /**
       * A null destination is logged, and the throw of null then raises NullPointerException, so
       * no builder exists without a destination.
       */
      public Builder(String destination) {
         HashMap newArguments = new HashMap();
         this.arguments = newArguments;
         if (destination != null) {
            newArguments.put("destination", destination);
         } else {
            Logger2.logError("Argument \"destination\" is marked as non-null but was passed a null value.");
            throw null;
         }
      }

      public Builder(MenuFragmentArgs original) {
         HashMap newArguments = new HashMap();
         this.arguments = newArguments;
         // The original's map is copied, so setters on this builder leave the original unchanged.
         newArguments.putAll(MenuFragmentArgs.getArguments(original));
      }

      public MenuFragmentArgs build() {
         // Each build gets its own copy of the map, so one builder can produce several independent
         // instances.
         return new MenuFragmentArgs(this.arguments, 0);
      }

      public String getDestination() {
         return (String)this.arguments.get("destination");
      }

      public boolean getHideNavbar() {
         return !this.arguments.containsKey("hideNavbar") || (Boolean)this.arguments.get("hideNavbar");
      }

      public MenuFragmentArgs.Builder setDestination(String destination) {
         if (destination != null) {
            this.arguments.put("destination", destination);
         } else {
            Logger2.logError("Argument \"destination\" is marked as non-null but was passed a null value.");
            // On null this returns null instead of the builder and leaves the stored destination
            // as it was.
            return null;
         }

         return this;
      }

      public MenuFragmentArgs.Builder setHideNavbar(boolean hideNavbar) {
         // Storing the flag explicitly overrides the true default that getHideNavbar reports when
         // the key is absent.
         this.arguments.put("hideNavbar", hideNavbar);
         return this;
      }
   }
}
