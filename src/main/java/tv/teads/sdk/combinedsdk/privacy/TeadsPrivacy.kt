package tv.teads.sdk.combinedsdk.privacy

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.teads.sdk.utils.SafeDispatcherContexts
import tv.teads.sdk.utils.adServices.AdServicesManager
import tv.teads.sdk.utils.userConsent.TCFVersion
import unnamed.PreferenceUtils

/**
 * Each getter prefers a value set through its setter and otherwise reads the IAB keys from shared
 * preferences. Setting null, or calling clearAllCustomSettings, returns a getter to the preference
 * value.
 */
object TeadsPrivacy {

  internal var customGDPRApplies: Boolean? = null
  internal var customGPPSections: String? = null
  internal var customGPPString: String? = null

  internal var customGDPRConsentStringV2: String? = null
  internal var customGDPRConsentStringV1: String? = null

  internal var customUSPrivacyString: String? = null

  private fun getSharedPreferences(context: Context): SharedPreferences = PreferenceUtils.getSharedPreferences(context)

  /**
   * Asynchronously requests the advertising ID and invokes a callback with the result or error.
   * @param context The application context.
   * @param callback The callback to be invoked upon completion of the request.
   */
  fun requestAdvertisingID(context: Context, callback: AdvertisingIDCallback) {
    // Every exception, including opt-out, goes to onAdvertisingIDError. Callbacks run from this
    // coroutine, not on the calling thread.
    CoroutineScope(SafeDispatcherContexts.IO).launch {
      try {
        val advertisingID = requestAdvertisingID(context)
        callback.onAdvertisingIDReceived(advertisingID)
      } catch (e: Exception) {
        callback.onAdvertisingIDError(e)
      }
    }
  }

  /**
   * Suspend function to request the advertising ID.
   * @param context The application context.
   * @return The advertising ID as a String.
   * @throws IllegalAccessException If the user has opted out of advertising tracking.
   */
  @Throws(IllegalAccessException::class)
  private suspend fun requestAdvertisingID(context: Context): String {
    val adServicesManager = AdServicesManager
    // Loaded before the opt-out check and the ID read, which both query the manager afterwards.
    adServicesManager.loadAdvertisingInfo(context)
    // Opt-out is reported as an exception, so no ID is returned when the user has opted out.
    if (adServicesManager.isOptedOut()) {
      throw IllegalAccessException("The user has opted out to the advertising ID")
    } else {
      return adServicesManager.getAdvertisingId()
    }
  }

  /**
   * Clears all custom privacy settings, resetting them to null.
   */
  fun clearAllCustomSettings() {
    customGDPRApplies = null
    customGDPRConsentStringV1 = null
    customGDPRConsentStringV2 = null
    customUSPrivacyString = null
    customGPPString = null
    customGPPSections = null
  }

  /**
   * Checks if GDPR applies.
   *
   * @param context The application context.
   * @return `true` if GDPR applies, `false` otherwise.
   */
  fun gdprApplies(context: Context): Boolean {
    // A custom value, even false, overrides preferences. If neither is set, GDPR is treated as not
    // applying.
    val customValue = customGDPRApplies
    return if (customValue != null) {
      customValue
    } else {
      getSharedPreferences(context)
          .getBoolean("IABConsent_SubjectToGDPR", false)
    }
  }

  /**
   * Gets the GDPR consent string.
   *
   * @param context The application context.
   * @return The GDPR consent string, or `null` if not available.
   */
  fun gdprConsentString(context: Context): String? {
    // V2 wins whenever it is non-null, even when empty. V1 is read only when V2 is null.
    val consentStringV2 = gdprConsentStringV2(context)
    return consentStringV2 ?: gdprConsentStringV1(context)
  }

  /**
   * Gets the GDPR consent string for TCFv1.
   *
   * @param context The application context.
   * @return The GDPR consent string for TCFv1, or `null` if not available.
   */
  fun gdprConsentStringV1(context: Context): String? {
    return customGDPRConsentStringV1
        ?: getSharedPreferences(context)
            .getString("IABConsent_ConsentString", null)
  }

  /**
   * Gets the GDPR consent string for TCFv2.
   *
   * @param context The application context.
   * @return The GDPR consent string for TCFv2, or `null` if not available.
   */
  fun gdprConsentStringV2(context: Context): String? {
    return customGDPRConsentStringV2
        ?: getSharedPreferences(context)
            .getString("IABTCF_TCString", null)
  }

  /**
   * Checks if GPP applies.
   *
   * @param context The application context.
   * @return `true` if GPP applies, `false` otherwise.
   */
  fun gppApplies(context: Context): Boolean {
    // A blank string counts as not applying. For example, "" or "  " gives false.
    return !gppString(context).isNullOrBlank()
  }

  /**
   * Gets the GPP sections.
   *
   * @param context The application context.
   * @return The GPP sections, or `null` if not available.
   */
  fun gppSections(context: Context): String? {
    return customGPPSections
        ?: getSharedPreferences(context)
            .getString("IABGPP_HDR_Sections", null)
  }

  /**
   * Gets the GPP string.
   *
   * @param context The application context.
   * @return The GPP string, or `null` if not available.
   */
  fun gppString(context: Context): String? {
    return customGPPString
        ?: getSharedPreferences(context)
            .getString("IABGPP_HDR_GppString", null)
  }

  /**
   * Checks if GDPR consent for Teads is present.
   *
   * @param context The application context.
   * @return `true` if GDPR consent for Teads is present, `false` otherwise.
   */
  fun hasGDPRConsentForTeads(context: Context): Boolean {
    // Returns false whenever GDPR does not apply, whatever consent is stored.
    if (gdprApplies(context)) {
      val gdprConsent2 = gdprConsentStringV2(context)

      // Either consent string is enough, but it must be non-blank.
      if (!gdprConsent2.isNullOrBlank() || !gdprConsentStringV1(context).isNullOrBlank()) {
        // Read only from preferences; no custom override exists. For example, a string of length
        // 131 gives false, and length 132 with '1' last gives true.
        val parsedVendorConsents = getSharedPreferences(context)
            .getString("IABConsent_ParsedVendorConsents", null)
        // Teads' vendor consent flag sits at index 131 of the parsed vendor consents
        return parsedVendorConsents != null && parsedVendorConsents.length > 131 && parsedVendorConsents[131] == '1'
      }
    }
    return false
  }

  /**
   * Checks if CMP is present.
   *
   * @param context The application context.
   * @return `true` if CMP is present, `false` otherwise.
   */
  fun isCMPPresent(context: Context): Boolean {
    // No custom override exists here, and a missing key gives false.
    return getSharedPreferences(context)
        .getBoolean("IABConsent_CMPPresent", false)
  }

  /**
   * Sets a custom value for GDPR applies.
   *
   * @param applies The custom value for GDPR applies.
   */
  fun setGDPRApplies(applies: Boolean) {
    // The parameter is non-null, so only clearAllCustomSettings returns this to the preference
    // value.
    customGDPRApplies = applies
  }

  /**
   * Sets a custom value for the GDPR consent string.
   *
   * @param consentString The custom value for the GDPR consent string.
   */
  @Suppress("unused")
  fun setGDPRConsentString(consentString: String?) {
    // Writes the same field as setGDPRConsentStringV2.
    customGDPRConsentStringV2 = consentString
  }

  /**
   * Sets a custom GDPR string for tcfv1.
   *
   * @param consentString The custom value for the GDPR consent string on v1.
   */
  fun setGDPRConsentStringV1(consentString: String?) {
    customGDPRConsentStringV1 = consentString
  }

  /**
   * Sets a custom GDPR string for tcfv2.
   *
   * @param consentString The consent string to set.
   */
  fun setGDPRConsentStringV2(consentString: String?) {
    customGDPRConsentStringV2 = consentString
  }

  /**
   * Sets a custom value for GPP sections.
   *
   * @param sections The custom value for GPP sections.
   */
  fun setGPPSections(sections: String?) {
    customGPPSections = sections
  }

  /**
   * Sets a custom value for GPP string.
   *
   * @param gppString The custom value for GPP string.
   */
  fun setGPPString(gppString: String?) {
    customGPPString = gppString
  }

  /**
   * Sets a custom value for the USP privacy string.
   *
   * @param privacyString The custom value for the USP privacy string.
   */
  fun setUSPrivacyString(privacyString: String?) {
    customUSPrivacyString = privacyString
  }

  /**
   * Gets the TCF version.
   *
   * @param context The application context.
   * @return The TCF version, or `null` if not available.
   */
  fun tcfVersion(context: Context): TCFVersion? {
    // Only nullness decides the result: an empty V2 string still yields V2. Returns null only when
    // both strings are null.
    return gdprConsentStringV2(context)
        ?.let {
          TCFVersion.V2
        } ?: gdprConsentStringV1(context)
        ?.let {
          TCFVersion.V1
        }
  }

  /**
   * Gets the USP privacy string.
   *
   * @param context The application context.
   * @return The USP privacy string, or `null` if not available.
   */
  fun usPrivacyString(context: Context): String? {
    return customUSPrivacyString
        ?: getSharedPreferences(context)
            .getString("IABUSPrivacy_String", null)
  }

  /**
   * Checks if the user has opted out of the sale of personal information.
   *
   * @param context The application context.
   * @return `true` if the user has opted out of the sale of personal information, `false` otherwise.
   */
  fun usPrivacyStringHasOptedOutOfSale(context: Context): Boolean {
    return usPrivacyString(context)?.let {
      // Index 2 of a US Privacy string is the opt-out-of-sale flag. For example, "1YYN" gives
      // true, while "1YNN", "1Y" or null give false.
      if (it.length < 3) false else it[2] == 'Y'
    } ?: false
  }
}
