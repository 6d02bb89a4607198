/*
 * Value type for a font resource: equality compares resId, weight and variationSettings, and
 * toString reports a fixed style and loading strategy.
 */
package unnamed

class FontResource(
    val resId: Int,
    val weight: TypefaceWeight,
    val variationSettings: VariationSettings,
) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is FontResource -> false
        else -> resId == other.resId &&
                weight == other.weight &&
                variationSettings == other.variationSettings
    }

    override fun hashCode(): Int {
        // Folds resId and weight.weight with factor 31 and passes the result through HashMixer.mix
        // twice; the hash of variationSettings.settings is then added.
        val result = HashMixer.mix(0, HashMixer.mix(0, (resId * 31 + weight.weight) * 31, 31), 31)
        return variationSettings.settings.hashCode() + result
    }

    override fun toString() =
        "ResourceFont(resId=$resId, weight=$weight, style=Normal, loadingStrategy=Blocking)"
}
