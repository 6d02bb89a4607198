/*
 * Loads an audio listing from the view model's repository, flattens it into titles, item UI models
 * and links, and publishes it as a success state. A variant of 0 loads directly; any other variant
 * adds the loading flag, analytics logging and an error state.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import retrofit2.HttpException
import java.util.concurrent.CancellationException

class AudioDetailApiCall(
	private val viewModel: AudioDetailViewModel,
	private val variant: Int
) {

	suspend operator fun invoke() = when (variant) {
		0 -> loadListing()
		else -> loadDetail()
	}

	private suspend fun loadListing() {
		// A null listing publishes no state.
		viewModel.repository.loadListing()?.apply {
			mutableListOf<Any>().apply {
				items.map { section ->
					this += section.title
					section.items.forEachIndexed { index, item ->
						if (index <= 4) {
							this += if (index == 0) {
								item.toUiModel(isFeatured = true)
							} else {
								item.toUiModel(isFeatured = false)
							}
							if (index == 4) {
								// After the fifth item, a playlist link is appended when the
								// reference id is present.
								item.playlistRefId?.let { this += AudioLink(it, 1) }
							}
						}
					}
				}
				viewModel.state.update { UiStateSuccess(this) }
			}
		}
	}

	private suspend fun loadDetail() {

		viewModel.loading.value = true

		try {
			// Failures from the listing load reach the catch blocks below.
			coroutineScope { loadListing() }
		} catch (e: HttpException) {
			val errorCode = e.code()
			val errorUrl = e.response()?.raw()?.request()?.url().toString()
			val errorMessage = e.message
			val bundle = Bundle()
			AnalyticsLogger.putErrorFields(errorCode, "errorCode", "errorUrl", errorUrl, bundle)
			bundle.putString("errorMessage", errorMessage)
			mFirebaseAnalytics.logEvent("apiCallFailure", bundle)
			viewModel.state.update {
				UiStateError(e.message ?: "HTTP Exception : ${e.code()} ")
			}
			e.printStackTrace()
		} catch (e: CancellationException) {
			// Cancellation is not reported; the loading flag is still reset below.
		} catch (e: Exception) {
			val errorMessage = e.message
			val bundle = Bundle()
			// Non-HTTP failures carry code 0 and a fixed label instead of a URL.
			AnalyticsLogger.putErrorFields(0, "errorCode", "errorUrl", "Audio Detail API", bundle)
			bundle.putString("errorMessage", errorMessage)
			mFirebaseAnalytics.logEvent("apiCallFailure", bundle)
			viewModel.state.update { UiStateError(e.message ?: "Exception") }
			e.printStackTrace()
		}

		// Reached after success or any caught exception.
		viewModel.loading.value = false
	}
}
