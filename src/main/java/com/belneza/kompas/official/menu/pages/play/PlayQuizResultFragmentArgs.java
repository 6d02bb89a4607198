/*
 * Holds the four navigation arguments hideNavbar, cardType, nextQuiz and infoMessage in one
 * untyped HashMap keyed by their names, and converts them to and from a Bundle or a
 * SavedStateHandle. fromBundle and fromSavedStateHandle fill the map in a fixed order. A missing
 * hideNavbar becomes true. When cardType, nextQuiz or infoMessage is missing, or a string is null,
 * they return null after Logger2.fail. The Builder collects the same keys in its own map, and
 * build() copies them into a new instance. Getters, equals, hashCode and toString all read through
 * the same string keys, so renaming a key means changing every one of them.
 */
package com.belneza.kompas.official.menu.pages.play;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import unnamed.BuilderAppender;
import unnamed.Logger2;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class PlayQuizResultFragmentArgs implements NavArgs {
  /**
   * Values are a Boolean, an Integer and two Strings under their argument names. The field is
   * private and written only by the constructors and the two factories, so an instance does not
   * change once it is returned.
   */
  private final HashMap arguments = new HashMap();

  private PlayQuizResultFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PlayQuizResultFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries, so the new instance does not share its map with the Builder
    // that made it.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PlayQuizResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlayQuizResultFragmentArgs __result = new PlayQuizResultFragmentArgs();
    // hideNavbar is optional. When BuilderAppender.hasArgument does not confirm the key, true is
    // stored, which is the same default that toBundle writes.
    if (BuilderAppender.hasArgument(bundle, PlayQuizResultFragmentArgs.class, "hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    // cardType has no default. A missing key ends parsing with a null result after Logger2.fail,
    // so callers must handle null. Because the keys are checked in this order, the first missing
    // key decides which message is reported.
    if (bundle.containsKey("cardType")) {
      int cardType;
      cardType = bundle.getInt("cardType");
      __result.arguments.put("cardType", cardType);
    } else {
      Logger2.fail("Required argument \"cardType\" is missing and does not have an android:defaultValue");
      return null;
    }
    if (bundle.containsKey("nextQuiz")) {
      String nextQuiz;
      nextQuiz = bundle.getString("nextQuiz");
      // A key that is present with a null value is rejected like a missing key, which keeps the
      // @NonNull on getNextQuiz true.
      if (nextQuiz == null) {
        Logger2.fail("Argument \"nextQuiz\" is marked as non-null but was passed a null value.");
        return null;
      }
      __result.arguments.put("nextQuiz", nextQuiz);
    } else {
      Logger2.fail("Required argument \"nextQuiz\" is missing and does not have an android:defaultValue");
      return null;
    }
    if (bundle.containsKey("infoMessage")) {
      String infoMessage;
      infoMessage = bundle.getString("infoMessage");
      if (infoMessage == null) {
        Logger2.fail("Argument \"infoMessage\" is marked as non-null but was passed a null value.");
        return null;
      }
      __result.arguments.put("infoMessage", infoMessage);
    } else {
      Logger2.fail("Required argument \"infoMessage\" is missing and does not have an android:defaultValue");
      return null;
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PlayQuizResultFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    PlayQuizResultFragmentArgs __result = new PlayQuizResultFragmentArgs();
    // The rules match fromBundle, but presence is tested with SavedStateHandle.contains and values
    // are cast from Object. A null stored under hideNavbar or cardType throws NullPointerException
    // when it is unboxed, and a value of another type throws ClassCastException.
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = (boolean) savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    if (savedStateHandle.contains("cardType")) {
      int cardType;
      cardType = (int) savedStateHandle.get("cardType");
      __result.arguments.put("cardType", cardType);
    } else {
      Logger2.fail("Required argument \"cardType\" is missing and does not have an android:defaultValue");
      return null;
    }
    if (savedStateHandle.contains("nextQuiz")) {
      String nextQuiz;
      nextQuiz = (String) savedStateHandle.get("nextQuiz");
      if (nextQuiz == null) {
        Logger2.fail("Argument \"nextQuiz\" is marked as non-null but was passed a null value.");
        return null;
      }
      __result.arguments.put("nextQuiz", nextQuiz);
    } else {
      Logger2.fail("Required argument \"nextQuiz\" is missing and does not have an android:defaultValue");
      return null;
    }
    if (savedStateHandle.contains("infoMessage")) {
      String infoMessage;
      infoMessage = (String) savedStateHandle.get("infoMessage");
      if (infoMessage == null) {
        Logger2.fail("Argument \"infoMessage\" is marked as non-null but was passed a null value.");
        return null;
      }
      __result.arguments.put("infoMessage", infoMessage);
    } else {
      Logger2.fail("Required argument \"infoMessage\" is missing and does not have an android:defaultValue");
      return null;
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getHideNavbar() {
    // An absent key yields the default true, the same value that toBundle writes for it. Instances
    // from fromBundle and fromSavedStateHandle always hold it.
    Object hideNavbar = arguments.get("hideNavbar");
    return hideNavbar == null ? true : (Boolean) hideNavbar;
  }

  @SuppressWarnings("unchecked")
  public int getCardType() {
    // Both Builder constructors and both factories store cardType or return null, so every
    // instance holds a value for this unboxing.
    return (int) arguments.get("cardType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNextQuiz() {
    // Every creation path rejects a null nextQuiz before storing it, so this returns non-null on
    // any instance.
    return (String) arguments.get("nextQuiz");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getInfoMessage() {
    return (String) arguments.get("infoMessage");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // hideNavbar is always written, as true when it is absent. The other three keys are written
    // only when present, but every instance holds them, so all four normally appear in the Bundle.
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __outBundle.putBoolean("hideNavbar", hideNavbar);
    } else {
      __outBundle.putBoolean("hideNavbar", true);
    }
    if (arguments.containsKey("cardType")) {
      int cardType = (int) arguments.get("cardType");
      __outBundle.putInt("cardType", cardType);
    }
    if (arguments.containsKey("nextQuiz")) {
      String nextQuiz = (String) arguments.get("nextQuiz");
      __outBundle.putString("nextQuiz", nextQuiz);
    }
    if (arguments.containsKey("infoMessage")) {
      String infoMessage = (String) arguments.get("infoMessage");
      __outBundle.putString("infoMessage", infoMessage);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, so passing the result to fromSavedStateHandle rebuilds an
    // equal instance.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __outSavedStateHandle.set("hideNavbar", hideNavbar);
    } else {
      __outSavedStateHandle.set("hideNavbar", true);
    }
    if (arguments.containsKey("cardType")) {
      int cardType = (int) arguments.get("cardType");
      __outSavedStateHandle.set("cardType", cardType);
    }
    if (arguments.containsKey("nextQuiz")) {
      String nextQuiz = (String) arguments.get("nextQuiz");
      __outSavedStateHandle.set("nextQuiz", nextQuiz);
    }
    if (arguments.containsKey("infoMessage")) {
      String infoMessage = (String) arguments.get("infoMessage");
      __outSavedStateHandle.set("infoMessage", infoMessage);
    }
    return __outSavedStateHandle;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PlayQuizResultFragmentArgs that = (PlayQuizResultFragmentArgs) object;
    // Presence is compared before value for each key. An instance built without setHideNavbar is
    // therefore unequal to one parsed from a Bundle holding true, even though both getters return
    // true.
    if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
      return false;
    }
    if (getHideNavbar() != that.getHideNavbar()) {
      return false;
    }
    if (arguments.containsKey("cardType") != that.arguments.containsKey("cardType")) {
      return false;
    }
    if (getCardType() != that.getCardType()) {
      return false;
    }
    if (arguments.containsKey("nextQuiz") != that.arguments.containsKey("nextQuiz")) {
      return false;
    }
    // Strings are compared with equals, and two nulls count as equal.
    if (getNextQuiz() != null ? !getNextQuiz().equals(that.getNextQuiz()) : that.getNextQuiz() != null) {
      return false;
    }
    if (arguments.containsKey("infoMessage") != that.arguments.containsKey("infoMessage")) {
      return false;
    }
    if (getInfoMessage() != null ? !getInfoMessage().equals(that.getInfoMessage()) : that.getInfoMessage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the four values by multiplying by 31, with hideNavbar adding 1 or 0. Key presence
    // is not hashed. Example: hideNavbar true, cardType 2 and both strings null give 32, then 994,
    // then 30814, then 955234.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    result = 31 * result + getCardType();
    result = 31 * result + (getNextQuiz() != null ? getNextQuiz().hashCode() : 0);
    result = 31 * result + (getInfoMessage() != null ? getInfoMessage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints through the getters, so an absent hideNavbar shows as true.
    return "PlayQuizResultFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + ", cardType=" + getCardType()
        + ", nextQuiz=" + getNextQuiz()
        + ", infoMessage=" + getInfoMessage()
        + "}";
  }

  /**
   * Gathers values before an instance exists and then hands them over with build(). The map
   * follows the same key and type rules as the outer class.
   */
  public static final class Builder {
    private final HashMap _arguments = new HashMap();

    /**
     * hideNavbar is not stored here, so built instances lack that key until setHideNavbar is
     * called, although getHideNavbar still reads true. cardType is stored before the string checks
     * run.
     */
    public Builder(int cardType, @NonNull String nextQuiz, @NonNull String infoMessage) {
      _arguments.put("cardType", cardType);
      if (nextQuiz == null) {
        Logger2.fail("Argument \"nextQuiz\" is marked as non-null but was passed a null value.");
        // not reached: fail() always throws
        throw null;
      }
      _arguments.put("nextQuiz", nextQuiz);
      if (infoMessage == null) {
        Logger2.fail("Argument \"infoMessage\" is marked as non-null but was passed a null value.");
        // not reached: fail() always throws
        throw null;
      }
      _arguments.put("infoMessage", infoMessage);
    }

    public Builder(@NonNull PlayQuizResultFragmentArgs original) {
      // Starts from a copy of an existing instance's entries, so the setters change single values
      // without touching the original.
      _arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PlayQuizResultFragmentArgs build() {
      // The constructor copies _arguments, so this Builder can be changed and built again without
      // altering instances it has already built.
      PlayQuizResultFragmentArgs _result = new PlayQuizResultFragmentArgs(_arguments);
      return _result;
    }

    @NonNull
    public Builder setHideNavbar(boolean hideNavbar) {
      // Once set, the key counts as present in equals even when the value is the default true.
      _arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @NonNull
    public Builder setCardType(int cardType) {
      _arguments.put("cardType", cardType);
      return this;
    }

    public Builder setNextQuiz(@NonNull String nextQuiz) {
      // A null argument leaves the map unchanged and returns null after Logger2.fail instead of
      // this Builder.
      if (nextQuiz == null) {
        Logger2.fail("Argument \"nextQuiz\" is marked as non-null but was passed a null value.");
        return null;
      }
      _arguments.put("nextQuiz", nextQuiz);
      return this;
    }

    public Builder setInfoMessage(@NonNull String infoMessage) {
      // Same handling as setNextQuiz: on null, the existing infoMessage stays in the map and null
      // is returned.
      if (infoMessage == null) {
        Logger2.fail("Argument \"infoMessage\" is marked as non-null but was passed a null value.");
        return null;
      }
      _arguments.put("infoMessage", infoMessage);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // An absent key yields the default true, as in the args it builds.
      Object hideNavbar = _arguments.get("hideNavbar");
      return hideNavbar == null ? true : (Boolean) hideNavbar;
    }

    @SuppressWarnings("unchecked")
    public int getCardType() {
      // Both Builder constructors store cardType, so this unboxing finds a value.
      return (int) _arguments.get("cardType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNextQuiz() {
      return (String) _arguments.get("nextQuiz");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getInfoMessage() {
      return (String) _arguments.get("infoMessage");
    }
  }
}
