package unnamed

import android.graphics.drawable.Drawable
import com.belneza.kompas.official.onboarding.pages.welcome.ObWelcomeFragment
import com.bumptech.glide.request.RequestListener

/**
 * Listener of the welcome page's served image: kind 0 (closing image) presses next once it has
 * played, as the bundled image does; kind 1 (opening image) only plays once.
 */
class WelcomeImageListener(val fragment: ObWelcomeFragment, val kind: Int) :
    RequestListener<Drawable> by ImageLoadListener(2, fragment, if (kind == 0) fragment.nextPageKey else "")
