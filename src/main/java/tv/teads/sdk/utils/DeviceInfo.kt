/*
 * Holds thirteen strings describing an app and the device it runs on, with hand-written value
 * semantics instead of a data class. equals and hashCode read the same fields in the same order,
 * so two instances that compare equal always hash alike. toString prints every field in
 * declaration order as name=value pairs.
 */
package tv.teads.sdk.utils

class DeviceInfo(
    val userAgent: String,
    val appId: String,
    val appName: String,
    val appVersion: String,
    val appBuild: String,
    val locale: String,
    val device: String,
    val deviceFamily: String,
    val platformVersion: String,
    val country: String,
    val carrier: String,
    val networkType: String,
    val uniqueVendorIdentifier: String,
) {
    //region Methods
    override fun toString(): String {
        // Builds the whole text in one buffer; the closing parenthesis is added as a char after
        // the last pair.
        val r = StringBuilder()
        r.append("DeviceInfo(")
        r.append("userAgent=").append(userAgent)
        r.append(", appId=").append(appId)
        r.append(", appName=").append(appName)
        r.append(", appVersion=").append(appVersion)
        r.append(", appBuild=").append(appBuild)
        r.append(", locale=").append(locale)
        r.append(", device=").append(device)
        r.append(", deviceFamily=").append(deviceFamily)
        r.append(", platformVersion=").append(platformVersion)
        r.append(", country=").append(country)
        r.append(", carrier=").append(carrier)
        r.append(", networkType=").append(networkType)
        r.append(", uniqueVendorIdentifier=").append(uniqueVendorIdentifier)
        r.append(')')
        return r.toString()
    }

    /**
     * Returns true for the same reference and false for null or any non-DeviceInfo; otherwise it
     * compares fields in order and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfo) return false

        if (userAgent != other.userAgent) return false
        if (appId != other.appId) return false
        if (appName != other.appName) return false
        if (appVersion != other.appVersion) return false
        if (appBuild != other.appBuild) return false
        if (locale != other.locale) return false
        if (device != other.device) return false
        if (deviceFamily != other.deviceFamily) return false
        if (platformVersion != other.platformVersion) return false
        if (country != other.country) return false
        if (carrier != other.carrier) return false
        if (networkType != other.networkType) return false
        if (uniqueVendorIdentifier != other.uniqueVendorIdentifier) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold: if the first two fields hash to 97 and 98, the
        // running value becomes 31 * 97 + 98 = 3105. Int overflow wraps silently, which does not
        // matter for hashing.
        var result = userAgent.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + appBuild.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + device.hashCode()
        result = 31 * result + deviceFamily.hashCode()
        result = 31 * result + platformVersion.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + carrier.hashCode()
        result = 31 * result + networkType.hashCode()
        result = 31 * result + uniqueVendorIdentifier.hashCode()
        return result
    }
    //endregion
}
