/*
 * Holds the video list screen's four arguments (hideNavbar, channel, tag, totalPage) in one
 * string-keyed map and converts them to and from a Bundle and an L_2 handle. fromBundle and
 * fromSavedStateHandle read the same keys in the same order. Both default hideNavbar to true and
 * reject a missing or null channel or tag and a missing totalPage. toBundle and toSavedStateHandle
 * write back only the keys the map holds, except hideNavbar, which they always write. The nested
 * Builder seeds or copies its own map and lets callers change entries; build hands that map to the
 * private constructor, which copies it.
 */
package com.belneza.kompas.official.menu.pages.video.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.L_2;

import java.util.HashMap;

public class VideoListFragmentArgs {
    /**
     * Keys are the argument names and values are Boolean, String or Integer; the getters cast on
     * read, so each key must hold the type its getter expects.
     */
    private final HashMap arguments = new HashMap();

    private VideoListFragmentArgs() {
    }

    /**
     * Copies the entries instead of keeping the Builder's map, so later setter calls on that
     * Builder do not reach the built instance.
     */
    private VideoListFragmentArgs(HashMap hashMap) {
        arguments.putAll(hashMap);
    }

    @NonNull
    public static VideoListFragmentArgs fromBundle(@NonNull Bundle extras) {
        VideoListFragmentArgs videoListFragmentArgs = new VideoListFragmentArgs();
        // The loader is set on the bundle before anything is read from it.
        extras.setClassLoader(VideoListFragmentArgs.class.getClassLoader());
        if (extras.containsKey("hideNavbar")) {
            boolean hideNavbar = extras.getBoolean("hideNavbar");
            videoListFragmentArgs.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
        } else {
            // A missing hideNavbar is not an error: it is stored as true, the same fallback the
            // writers use.
            videoListFragmentArgs.arguments.put("hideNavbar", Boolean.valueOf(true));
        }
        // Checks run in the order hideNavbar, channel, tag, totalPage, so when several keys are
        // absent the exception names the first missing one in that order.
        if (!extras.containsKey("channel")) {
            throw new IllegalArgumentException("Required argument \"channel\" is missing and does not have an android:defaultValue");
        }
        String channel = extras.getString("channel");
        if (channel == null) {
            throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
        }
        videoListFragmentArgs.arguments.put("channel", channel);
        if (!extras.containsKey("tag")) {
            throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
        }
        String tag = extras.getString("tag");
        if (tag == null) {
            throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
        }
        videoListFragmentArgs.arguments.put("tag", tag);
        if (!extras.containsKey("totalPage")) {
            throw new IllegalArgumentException("Required argument \"totalPage\" is missing and does not have an android:defaultValue");
        }
        // getInt returns a primitive, so unlike the two strings there is no null case to reject.
        int totalPage = extras.getInt("totalPage");
        videoListFragmentArgs.arguments.put("totalPage", totalPage);
        return videoListFragmentArgs;
    }

    @NonNull
    public static VideoListFragmentArgs fromSavedStateHandle(@NonNull L_2 savedStateHandle) {
        VideoListFragmentArgs videoListFragmentArgs = new VideoListFragmentArgs();
        // Mirrors fromBundle key for key, testing each key with e and reading it with f; the casts
        // assume each stored value has the argument's type.
        if (savedStateHandle.e("hideNavbar")) {
            boolean hideNavbar = (Boolean) savedStateHandle.f("hideNavbar");
            videoListFragmentArgs.arguments.put("hideNavbar", hideNavbar);
        } else {
            videoListFragmentArgs.arguments.put("hideNavbar", true);
        }
        if (!savedStateHandle.e("channel")) {
            throw new IllegalArgumentException("Required argument \"channel\" is missing and does not have an android:defaultValue");
        }
        String channel = (String) savedStateHandle.f("channel");
        if (channel == null) {
            throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
        }
        videoListFragmentArgs.arguments.put("channel", channel);
        if (!savedStateHandle.e("tag")) {
            throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
        }
        String tag = (String) savedStateHandle.f("tag");
        if (tag == null) {
            throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
        }
        videoListFragmentArgs.arguments.put("tag", tag);
        if (!savedStateHandle.e("totalPage")) {
            throw new IllegalArgumentException("Required argument \"totalPage\" is missing and does not have an android:defaultValue");
        }
        // The cast result is unboxed into an int, so a stored null here throws
        // NullPointerException rather than the IllegalArgumentException used for the strings.
        int totalPage = (Integer) savedStateHandle.f("totalPage");
        videoListFragmentArgs.arguments.put("totalPage", totalPage);
        return videoListFragmentArgs;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VideoListFragmentArgs videoListFragmentArgs = (VideoListFragmentArgs) obj;
        // Each argument is compared in two steps, first whether both maps hold the key and then
        // the value through its getter, so an instance lacking hideNavbar differs from one holding
        // true even though both getters return true.
        if (this.arguments.containsKey("hideNavbar") != videoListFragmentArgs.arguments.containsKey("hideNavbar")) {
            return false;
        }
        if (getHideNavbar() != videoListFragmentArgs.getHideNavbar()) {
            return false;
        }
        if (this.arguments.containsKey("channel") != videoListFragmentArgs.arguments.containsKey("channel")) {
            return false;
        }
        if (getChannel() == null ? videoListFragmentArgs.getChannel() != null : !getChannel().equals(videoListFragmentArgs.getChannel())) {
            return false;
        }
        if (this.arguments.containsKey("tag") != videoListFragmentArgs.arguments.containsKey("tag")) {
            return false;
        }
        if (getTag() == null ? videoListFragmentArgs.getTag() != null : !getTag().equals(videoListFragmentArgs.getTag())) {
            return false;
        }
        if (this.arguments.containsKey("totalPage") != videoListFragmentArgs.arguments.containsKey("totalPage")) {
            return false;
        }
        return getTotalPage() == videoListFragmentArgs.getTotalPage();
    }

    @NonNull
    public String getChannel() {
        return (String) this.arguments.get("channel");
    }

    public boolean getHideNavbar() {
        // True unless the stored value is exactly Boolean.FALSE, so an absent key reads as true
        // and matches the default applied when reading.
        return !Boolean.FALSE.equals(this.arguments.get("hideNavbar"));
    }

    @NonNull
    public String getTag() {
        return (String) this.arguments.get("tag");
    }

    public int getTotalPage() {
        // Unboxes the stored Integer; with no totalPage entry this throws NullPointerException.
        return (Integer) this.arguments.get("totalPage");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the four getter values with multiplier 31: with hideNavbar true the start is
        // (1+31)*31 = 992, then (992 + channel hash)*31 + tag hash, times 31, plus totalPage; with
        // hideNavbar false the start is 961.
        return ((((((getHideNavbar() ? 1 : 0) + 31) * 31) + (getChannel() != null ? getChannel().hashCode() : 0)) * 31)
                + (getTag() != null ? getTag().hashCode() : 0)) * 31 + getTotalPage();
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // hideNavbar is written even when absent, falling back to true; channel, tag and totalPage
        // are written only when the map holds them.
        if (this.arguments.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", (Boolean) this.arguments.get("hideNavbar"));
        } else {
            bundle.putBoolean("hideNavbar", true);
        }
        if (this.arguments.containsKey("channel")) {
            bundle.putString("channel", (String) this.arguments.get("channel"));
        }
        if (this.arguments.containsKey("tag")) {
            bundle.putString("tag", (String) this.arguments.get("tag"));
        }
        if (this.arguments.containsKey("totalPage")) {
            bundle.putInt("totalPage", (Integer) this.arguments.get("totalPage"));
        }
        return bundle;
    }

    @NonNull
    public L_2 toSavedStateHandle() {
        // Writes the same keys with the same hideNavbar fallback as toBundle, each through l on a
        // fresh handle.
        L_2 savedStateHandle = new L_2();
        if (this.arguments.containsKey("hideNavbar")) {
            boolean hideNavbar = (Boolean) this.arguments.get("hideNavbar");
            savedStateHandle.l("hideNavbar", hideNavbar);
        } else {
            savedStateHandle.l("hideNavbar", true);
        }
        if (this.arguments.containsKey("channel")) {
            String channel = (String) this.arguments.get("channel");
            savedStateHandle.l("channel", channel);
        }
        if (this.arguments.containsKey("tag")) {
            String tag = (String) this.arguments.get("tag");
            savedStateHandle.l("tag", tag);
        }
        if (this.arguments.containsKey("totalPage")) {
            int totalPage = (Integer) this.arguments.get("totalPage");
            savedStateHandle.l("totalPage", totalPage);
        }
        return savedStateHandle;
    }

    public String toString() {
        // Reads through the getters, so an absent hideNavbar prints as true.
        return "VideoListFragmentArgs{hideNavbar=" + getHideNavbar() + ", channel=" + getChannel() + ", tag=" + getTag() + ", totalPage=" + getTotalPage() + "}";
    }

    /**
     * Mutable builder over its own map; each build call copies the current entries into a new
     * instance, so build can be called more than once.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(@NonNull VideoListFragmentArgs videoListFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Starts from a copy of an existing instance's entries, so the setters here never
            // change that instance.
            hashMap.putAll(videoListFragmentArgs.arguments);
        }

        /**
         * Seeds the three required arguments and leaves hideNavbar unset; it then reads as true
         * and is written as true by toBundle.
         */
        public Builder(@NonNull String channel, @NonNull String tag, int totalPage) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // The @NonNull annotation is not enforced at run time, so null is rejected explicitly,
            // as fromBundle does.
            if (channel == null) {
                throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("channel", channel);
            if (tag == null) {
                throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("tag", tag);
            hashMap.put("totalPage", Integer.valueOf(totalPage));
        }

        @NonNull
        public VideoListFragmentArgs build() {
            return new VideoListFragmentArgs(this.arguments);
        }

        @NonNull
        public String getChannel() {
            return (String) this.arguments.get("channel");
        }

        public boolean getHideNavbar() {
            return !Boolean.FALSE.equals(this.arguments.get("hideNavbar"));
        }

        @NonNull
        public String getTag() {
            return (String) this.arguments.get("tag");
        }

        public int getTotalPage() {
            return (Integer) this.arguments.get("totalPage");
        }

        @NonNull
        public Builder setChannel(@NonNull String channel) {
            if (channel == null) {
                throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("channel", channel);
            return this;
        }

        @NonNull
        public Builder setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
            return this;
        }

        @NonNull
        public Builder setTag(@NonNull String tag) {
            if (tag == null) {
                throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tag", tag);
            return this;
        }

        @NonNull
        public Builder setTotalPage(int totalPage) {
            this.arguments.put("totalPage", Integer.valueOf(totalPage));
            return this;
        }
    }
}
