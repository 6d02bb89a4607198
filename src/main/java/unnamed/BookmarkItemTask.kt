package unnamed

import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.Continuation

/**
 * Keeps one article of the reader's reaction list from the server in the interaction database:
 * kind 0 as a like, kind 1 as a dislike.
 */
class BookmarkItemTask(
    val viewModel: BookmarkViewModel,
    val item: ArticleListItem2,
    completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        KoinJavaComponent.get<ReactionDao>(ReactionDao::class.java).insertInteraction(
            Reaction(item.guid, item.date, item.channel, item.title, item.thumb, kind == 0, item.createdAt)
        )
    }
}
