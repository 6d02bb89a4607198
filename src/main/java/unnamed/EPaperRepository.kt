package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Downloads e-paper editions into the app's "E-Paper" folder (downloadEPaper), off the main thread;
 * a failure ends the flow with an ErrorResult2.
 */
class EPaperRepository(val context: Context, val api: ReaderDataSource) {
    fun load(url: String): Flow<Any?> =
        downloadEPaper(url).catch { emit(ErrorResult2(it)) }.flowOn(Dispatchers.IO)
}
