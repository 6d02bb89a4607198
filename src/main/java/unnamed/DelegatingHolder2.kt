package unnamed

import com.belneza.kompas.official.onboarding.ObActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback of GET /apps/onboarding: hands the served pages to the onboarding view model the pages
 * share. A failure leaves the pages on their bundled images.
 */
class DelegatingHolder2(val activity: ObActivity) : Callback<OnboardingResponse> {
    override fun onResponse(call: Call<OnboardingResponse>, response: Response<OnboardingResponse>) {
        response.body()?.let { activity.viewModel.value.uiState.value = it.toModels() }
    }

    override fun onFailure(call: Call<OnboardingResponse>, t: Throwable) = Unit
}
