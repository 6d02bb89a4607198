/*
 * Fetches article lists for one channel through Retrofit and turns each response into UI models
 * passed to success or failure callbacks. Each public method enqueues one asynchronous call, and
 * its callback either maps the body or builds an ApiCallFailureLogger. That logger carries 503 for
 * transport failures, the HTTP code for unsuccessful responses, or the response code plus
 * exception text when mapping throws. A first-page date query that returns fewer than ten items
 * chains into the date-range query, so that request's result reaches the caller's onSuccess
 * instead. In the first three methods, a null service, body or list ends the request without
 * firing either callback.
 */
package com.belneza.kompas.official.menu.pages.article.data

import android.text.format.DateUtils
import com.belneza.kompas.official.index.data.raw.IndexLatestOnlyResponse
import com.belneza.kompas.official.menu.data.raw.LestariResponse
import com.belneza.kompas.official.menu.pages.article.ListInteractor
import com.belneza.kompas.official.menu.pages.article.data.raw.KompasOneResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.AnalyticsLogger
import unnamed.ApiCallFailureLogger
import unnamed.ErrorLogger2
import unnamed.isSuccessfulResponse
import unnamed.RestClient
import unnamed.TextFormatter

/**
 * The channel is passed to ListInteractor on every date query to resolve the site and section
 * parameters.
 */
class ArticleListRepository(override val channel: String) : ArticleListDataSource {

    private var menuListInteractor = ListInteractor()
    private var restClient = RestClient()
    /**
     * Shared by both date methods; Locale.ROOT keeps the digits independent of the device locale,
     * and the day is taken in the default time zone.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

    /**
     * A date that falls today is sent as a null date parameter, and any other date is sent as a
     * yyyy-MM-dd string, so the server sees today differently from every past day.
     */
    override fun getArticleListByDate(
        date: Long,
        page: Int,
        onSuccess: (List<ArticleListItemUiModel.SmallArticle>, totalPages: Int) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        // If apiService is null, the safe calls skip the request and neither callback is ever
        // invoked.
        restClient.apiService
            ?.getArticlesByDate(
                if (DateUtils.isToday(date)) null else simpleDateFormat.format(date),
                menuListInteractor.getSite(channel),
                menuListInteractor.getSection(channel),
                page
            )?.enqueue(object : Callback<IndexLatestOnlyResponse> {
                override fun onFailure(call: Call<IndexLatestOnlyResponse>, t: Throwable) {
                    ErrorLogger2.logger.log()
                    // Transport failures have no HTTP response, so a fixed 503 stands in as the
                    // code, with the throwable's message as the text.
                    onFailure(
                        ApiCallFailureLogger(
                            503,
                            AnalyticsLogger.getCallUrl(call),
                            t.message.toString()
                        )
                    )
                }

                override fun onResponse(
                    call: Call<IndexLatestOnlyResponse>,
                    response: Response<IndexLatestOnlyResponse>
                ) {
                    if (call.isSuccessfulResponse(response)) {
                        try {
                            // A null body or a null latest list ends the callback silently, with
                            // no success or failure reported.
                            response.body()?.let { body ->
                                body.latest?.let { latest ->
                                    // A short first page falls back to the previous day's range
                                    if (latest.size < 10 && page == 1) {
                                        // Only page 1 falls back, so a short later page is still
                                        // delivered as the normal end of the list. For example, 7
                                        // items on page 1 trigger the range query, while 7 items
                                        // on page 3 are returned as they are. The fallback drops
                                        // this response's items and totalPage entirely.
                                        getArticleListByDateRange(date, onSuccess, onFailure)
                                        // This is a non-local return out of the inline let
                                        // lambdas, ending onResponse so the short list is not also
                                        // passed to onSuccess.
                                        return
                                    }

                                    // Null entries in latest are dropped, so the delivered list
                                    // can be shorter than the server's page.
                                    onSuccess(
                                        latest.mapNotNull { it?.toArticleListUiModel() },
                                        body.totalPage
                                    )
                                }

                            }
                        } catch (e: Exception) {
                            // The try also wraps the onSuccess call, so an exception thrown by the
                            // caller's own callback is reported through onFailure as well.
                            e.printStackTrace()
                            ErrorLogger2.logger.log()
                            onFailure(
                                ApiCallFailureLogger(
                                    response.code(),
                                    AnalyticsLogger.getCallUrl(call),
                                    e.toString()
                                )
                            )
                        }
                    } else {
                        // For an unsuccessful response, the message is the HTTP code with a "Code
                        // " prefix.
                        ErrorLogger2.logger.log()
                        onFailure(
                            ApiCallFailureLogger(
                                response.code(),
                                AnalyticsLogger.getCallUrl(call),
                                TextFormatter.formatWithPrefix(response.code(), "Code ")
                            )
                        )
                    }
                }
            })
    }

    /**
     * Requests the single page 1 covering the calendar day before endDate through endDate itself.
     */
    override fun getArticleListByDateRange(
        endDate: Long,
        onSuccess: (List<ArticleListItemUiModel.SmallArticle>, totalPages: Int) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        // Calendar.add on DATE moves back one calendar day and keeps the time of day. An endDate
        // late on some day yields a start time at the same hour on the previous day, and both are
        // then cut to day strings.
        val calendar = Calendar.getInstance()
        calendar.time = Date(endDate)
        calendar.add(Calendar.DATE, -1)
        val startDate = calendar.time

        restClient.apiService?.getArticlesByDateRange(
            simpleDateFormat.format(startDate),
            simpleDateFormat.format(endDate),
            menuListInteractor.getSite(channel),
            menuListInteractor.getSection(channel),
            1
        )?.enqueue(object : Callback<IndexLatestOnlyResponse> {
            // This follows the same 503 convention as the other transport-failure handlers.
            override fun onFailure(call: Call<IndexLatestOnlyResponse>, t: Throwable) {
                ErrorLogger2.logger.log()
                onFailure(
                    ApiCallFailureLogger(
                        503,
                        AnalyticsLogger.getCallUrl(call),
                        t.message.toString()
                    )
                )
            }

            override fun onResponse(
                call: Call<IndexLatestOnlyResponse>,
                response: Response<IndexLatestOnlyResponse>
            ) {
                if (call.isSuccessfulResponse(response)) {
                    try {
                        // There is no short-list check here, so a range result of any size is
                        // delivered, and the fallback from the date query cannot loop.
                        response.body()?.let { body ->
                            body.latest?.let { latest ->
                                onSuccess(
                                    latest.mapNotNull { it?.toArticleListUiModel() },
                                    body.totalPage
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger2.logger.log()
                        onFailure(
                            ApiCallFailureLogger(
                                response.code(),
                                AnalyticsLogger.getCallUrl(call),
                                e.toString()
                            )
                        )
                    }
                } else {
                    ErrorLogger2.logger.log()
                    onFailure(
                        ApiCallFailureLogger(
                            response.code(),
                            AnalyticsLogger.getCallUrl(call),
                            TextFormatter.formatWithPrefix(response.code(), "Code ")
                        )
                    )
                }
            }
        })
    }

    /**
     * Uses the separate lestariApiService, and the page number is sent as a string.
     */
    override fun getArticleListLestari(
        lestariId: String,
        page: Int,
        onSuccess: (List<ArticleListItemUiModel.SmallArticle>, totalPages: Int) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        restClient.lestariApiService
            ?.getLestariArticles(lestariId, page.toString())
            ?.enqueue(object : Callback<LestariResponse> {
                override fun onFailure(call: Call<LestariResponse>, t: Throwable) {
                    ErrorLogger2.logger.log()
                    onFailure(
                        ApiCallFailureLogger(
                            503,
                            AnalyticsLogger.getCallUrl(call),
                            t.message.toString()
                        )
                    )
                }

                override fun onResponse(
                    call: Call<LestariResponse>,
                    response: Response<LestariResponse>
                ) {
                    if (call.isSuccessfulResponse(response)) {
                        try {
                            val list = response.body()?.toArticleListUiModel()
                            // The page count assumes ten items per page, rounded up. For example,
                            // 30 totals give 3 pages, 31 give 4 and 0 give 0. Null totals give a
                            // null count, which is reported as 0.
                            val totals = response.body()?.totals
                            // Ten articles per page, rounded up
                            val totalPage =
                                if (totals != null && totals % 10 == 0) totals / 10 else (totals?.div(
                                    10
                                ))?.plus(1)

                            // A null mapped list skips both callbacks, even though the response
                            // was successful.
                            list?.let {
                                onSuccess(
                                    list,
                                    totalPage ?: 0
                                )
                            }
                        } catch (e: Exception) {
                            // Mapping errors and exceptions thrown by onSuccess end here and are
                            // reported with the real response code.
                            e.printStackTrace()
                            ErrorLogger2.logger.log()
                            onFailure(
                                ApiCallFailureLogger(
                                    response.code(),
                                    AnalyticsLogger.getCallUrl(call),
                                    e.toString()
                                )
                            )
                        }
                    } else {
                        ErrorLogger2.logger.log()
                        onFailure(
                            ApiCallFailureLogger(
                                response.code(),
                                AnalyticsLogger.getCallUrl(call),
                                TextFormatter.formatWithPrefix(response.code(), "Code ")
                            )
                        )
                    }
                }
            })
    }

    /**
     * Pages by a next cursor taken from the response meta rather than by page number, and yields
     * BigArticle items.
     */
    override fun getKompasOneArticles(
        filter: String,
        next: Int,
        onSuccess: (List<ArticleListItemUiModel.BigArticle>, next: Int) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        restClient.apiService
            ?.getKompasOneList(
                filter,
                next
            )?.enqueue(object : Callback<KompasOneResponse> {
                override fun onFailure(call: Call<KompasOneResponse>, t: Throwable) {
                    ErrorLogger2.logger.log()
                    onFailure(
                        ApiCallFailureLogger(
                            503,
                            AnalyticsLogger.getCallUrl(call),
                            t.message.toString()
                        )
                    )
                }

                override fun onResponse(
                    call: Call<KompasOneResponse>,
                    response: Response<KompasOneResponse>
                ) {
                    if (call.isSuccessfulResponse(response)) {
                        try {
                            // map keeps every result entry, and a null body or null result becomes
                            // an empty list below.
                            val bigArticle = response.body()?.result?.map {
                                it.toArticleListUiModel()
                            }

                            // Unlike the other methods, a successful response always reaches
                            // onSuccess, even with a null body, and a missing next cursor is
                            // reported as 0.
                            onSuccess(
                                bigArticle.orEmpty(),
                                response.body()?.meta?.next ?: 0
                            )
                        } catch (e: Exception) {
                            // Exceptions from mapping or from the caller's onSuccess are reported
                            // with the response code and the exception text.
                            e.printStackTrace()
                            ErrorLogger2.logger.log()
                            onFailure(
                                ApiCallFailureLogger(
                                    response.code(),
                                    AnalyticsLogger.getCallUrl(call),
                                    e.toString()
                                )
                            )
                        }
                    } else {
                        // As in the other methods, an unsuccessful response is reported with its
                        // HTTP code prefixed by "Code ".
                        ErrorLogger2.logger.log()
                        onFailure(
                            ApiCallFailureLogger(
                                response.code(),
                                AnalyticsLogger.getCallUrl(call),
                                TextFormatter.formatWithPrefix(response.code(), "Code ")
                            )
                        )
                    }
                }
            })
    }
}
