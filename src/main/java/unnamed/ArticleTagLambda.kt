/*
 * Picks one deferred action by kind: post a task on the binding root, read the tag or fromPage
 * argument, or build an adapter.
 */
package unnamed

import com.belneza.kompas.official.articletag.ArticleTagFragment

class ArticleTagLambda(
    private val fragment: ArticleTagFragment,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            fragment.binding.root.post(DeferredTask(fragment, 8))
            Unit
        }
        1 -> fragment.arguments?.getString("tag")
        2 -> fragment.arguments?.getString("fromPage")
        else -> ArticleTagAdapter(fragment)
    }
}
