package unnamed

import android.os.Bundle
import com.belneza.kompas.official.index.IndexFragment
import androidx.fragment.app.findFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The brief card's coroutine and click: it redraws on every change of the playing audio's state,
 * and its button opens the episode on the audio detail screen.
 */
object BriefCardUpdates {
    @JvmStatic
    fun collectAudioState(scope: CoroutineScope, viewModel: TerpopulerStore, holder: BriefCardViewHolder): Job =
        scope.launch {
            viewModel.audioDetail.state.collect {
                holder.updateState()
            }
        }

    @JvmStatic
    fun openEpisode(holder: BriefCardViewHolder) {
        val refId = holder.refId ?: return
        holder.itemView.findFragment<IndexFragment>().navigateTo("audio_detail", Bundle().apply {
            putString("ref_id", refId)
            putString("origin", "wpaio")
        })
    }
}
