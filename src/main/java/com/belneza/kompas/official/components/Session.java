/*
 * Stores app settings and user details as key-value pairs in the application's default
 * SharedPreferences, so values survive restarts and every Session built from a Context of the same
 * app sees the same data. Each setter opens an editor, writes one key and calls apply(), which
 * updates the in-memory copy at once and writes to disk in the background. Each getter reads its
 * key with a fixed default of 0, false or an empty string when nothing has been stored. Text
 * sizes, flags, profile fields, selection ids and counters share this one store, told apart only
 * by their key strings.
 */
package com.belneza.kompas.official.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Session {

    /**
     * Looked up once in the constructor; every accessor reuses this same preferences object.
     */
    private SharedPreferences preferences;

    public Session(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * size must be non-null: putFloat takes a primitive float, so a null Float throws
     * NullPointerException on unboxing before anything is written.
     */
    public void setTitleSize(Float size) {
        preferences.edit().putFloat("titleSize", size).apply();
    }

    public Float getTitleSize() {
        // Returns 0 until setTitleSize has been called; the primitive result is boxed to Float, so
        // this getter never yields null.
        return preferences.getFloat("titleSize", 0);
    }

    public void setTimeSize(Float size) {
        preferences.edit().putFloat("timeSize", size).apply();
    }

    public Float getTimeSize() {
        return preferences.getFloat("timeSize", 0);
    }

    public void setAuthorSize(Float size) {
        preferences.edit().putFloat("authorSize", size).apply();
    }

    public void setCaptionSize(Float size) {
        preferences.edit().putFloat("captionSize", size).apply();
    }

    public Float getCaptionSize() {
        return preferences.getFloat("captionSize", 0);
    }

    public void setSluglineSize(Float size) {
        preferences.edit().putFloat("sluglineSize", size).apply();
    }

    public Float getSluglineSize() {
        return preferences.getFloat("sluglineSize", 0);
    }

    public void setContentSize(Float size) {
        preferences.edit().putFloat("contentSize", size).apply();
    }

    public Float getContentSize() {
        return preferences.getFloat("contentSize", 0);
    }

    public void setPublishedBySize(Float size) {
        preferences.edit().putFloat("publishedBySize", size).apply();
    }

    public Float getPublishedBySize() {
        return preferences.getFloat("publishedBySize", 0);
    }

    public void setBacaJugaSize(Float size) {
        preferences.edit().putFloat("bacaJugaSize", size).apply();
    }

    /**
     * The same unboxing rule as the size setters applies: a null status fails before the write.
     */
    public void setLogoutStatus(Boolean status) {
        preferences.edit().putBoolean("logoutStatus", status).apply();
    }

    public Boolean getLogoutStatus() {
        return preferences.getBoolean("logoutStatus", false);
    }

    public void setRelatedKanal(String kanalIdOnly) {
        preferences.edit().putString("relatedKanal", kanalIdOnly).apply();
    }

    public String getRelatedKanal() {
        // An empty string, not null, means no channel has been stored.
        return preferences.getString("relatedKanal", "");
    }

    public void setIsSearch(Boolean status) {
        preferences.edit().putBoolean("isSearch", status).apply();
    }

    public void setNotif(Boolean status) {
        preferences.edit().putBoolean("notif", status).apply();
    }

    public Boolean getNotif() {
        return preferences.getBoolean("notif", false);
    }

    public void setNightMode(Boolean status) {
        preferences.edit().putBoolean("nightMode", status).apply();
    }

    public Boolean getNightMode() {
        return preferences.getBoolean("nightMode", false);
    }

    public void setIsNightMode(Boolean status) {
        preferences.edit().putBoolean("isNightMode", status).apply();
    }

    public void setIsNotif(Boolean status) {
        preferences.edit().putBoolean("isNotif", status).apply();
    }

    public Boolean getIsNotif() {
        return preferences.getBoolean("isNotif", false);
    }

    public void setActiveUserId(String id_user) {
        preferences.edit().putString("activeUserId", id_user).apply();
    }

    public String getActiveUserId() {
        return preferences.getString("activeUserId", "");
    }

    public void setActiveUserName(String fullName) {
        preferences.edit().putString("activeUserName", fullName).apply();
    }

    public String getActiveUserName() {
        return preferences.getString("activeUserName", "");
    }

    public void setActiveUserEmail(String mail) {
        preferences.edit().putString("activeUserEmail", mail).apply();
    }

    public String getActiveUserEmail() {
        return preferences.getString("activeUserEmail", "");
    }

    public void setActiveUserPhotoUrl(String photo_url) {
        preferences.edit().putString("activeUserPhotoUrl", photo_url).apply();
    }

    public String getActiveUserPhotoUrl() {
        return preferences.getString("activeUserPhotoUrl", "");
    }

    public void setLoginType(String type) {
        preferences.edit().putString("loginType", type).apply();
    }

    public String getLoginType() {
        return preferences.getString("loginType", "");
    }

    public void setSelectedGuid(String guid) {
        preferences.edit().putString("selectedGuid", guid).apply();
    }

    public String getSelectedGuid() {
        return preferences.getString("selectedGuid", "");
    }

    public void setSelectedKanal(String guid) {
        preferences.edit().putString("selectedKanal", guid).apply();
    }

    /**
     * Stores the raw id unchanged; clamping happens only on read, in getLastKanal.
     */
    public void setLastKanal(int blockId) {
        preferences.edit().putInt("lastKanal", blockId).apply();
    }

    public int getLastKanal() {
        int blockId = preferences.getInt("lastKanal", 0);
        // The stored value, or 0 when unset, goes through Util.clampCategoryId, so callers get
        // that method's result rather than the raw int written by setLastKanal.
        return Util.clampCategoryId(blockId);
    }

    public void setCountArticles(int numberOfArticles) {
        preferences.edit().putInt("countArticles", numberOfArticles).apply();
    }

    public int getCountArticles() {
        return preferences.getInt("countArticles", 0);
    }

    /**
     * Kept as free text beside countArticles; nothing here checks its format, and the two values
     * are written by separate apply() calls.
     */
    public void setDateCountArticles(String date) {
        preferences.edit().putString("dateCountArticles", date).apply();
    }

    public String getDateCountArticles() {
        return preferences.getString("dateCountArticles", "");
    }

    public void setTokenFirebase(String token) {
        preferences.edit().putString("tokenFirebase", token).apply();
    }

    public String getTokenFirebase() {
        return preferences.getString("tokenFirebase", "");
    }

    public void setDeviceId(String deviceId) {
        preferences.edit().putString("deviceId", deviceId).apply();
    }

    public String getDeviceId() {
        return preferences.getString("deviceId", "");
    }

    /**
     * apply() returns before the disk write finishes, but a getCountPushNotif call right after
     * still sees the new count because the in-memory map is updated first.
     */
    public void setCountPushNotif(int count) {
        preferences.edit().putInt("countPushNotif", count).apply();
    }

    public int getCountPushNotif() {
        return preferences.getInt("countPushNotif", 0);
    }

    /**
     * Reads a key that this class has no setter for, and returns 0 when nothing has stored it.
     */
    public int getSessionValue() {
        return preferences.getInt("sessionValue", 0);
    }

}
