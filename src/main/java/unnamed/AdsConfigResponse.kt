/*
 * Turns a parsed ads configuration into ad block UI models. Each entry becomes an AdsBlock tagged
 * with the response's page. Entries missing code, name or order are dropped, and a null list gives
 * an empty result.
 */
package unnamed

import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.google.gson.annotations.SerializedName

data class AdsConfigResponse(
	@field:SerializedName("page")
	val page: String?,
	@field:SerializedName("value")
	val adsData: List<AdsData>?
) {
	fun toAdsBlocks(): List<DetailItemUiModel.AdsBlock> {
		if (adsData == null) return emptyList()

		return adsData.mapNotNull { ad ->
			val code = ad.code ?: return@mapNotNull null
			val name = ad.name ?: return@mapNotNull null
			val order = ad.order?.toInt() ?: return@mapNotNull null

			DetailItemUiModel.AdsBlock(
				page = page,
				type = code,
				adUnit = name,
				position = order
			)
		}
	}
}
