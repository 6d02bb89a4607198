package unnamed

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Fetches an e-paper edition's file by its address, streamed rather than held in memory. */
interface ReaderDataSource {
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
