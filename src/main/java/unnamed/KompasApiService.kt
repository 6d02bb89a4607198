/*
 * Declares the app's HTTP calls as a Retrofit interface, and a Retrofit instance turns it into a
 * working client. Each method maps to one request, with its verb, path and parameters given by
 * annotations. Plain methods return a Call that sends nothing until the caller executes or
 * enqueues it, while suspend methods send when awaited and return the decoded body directly. A
 * path beginning with a slash is resolved from the host root, and one without a slash is appended
 * to the base URL's own path, so the two kinds can reach different places under one base URL.
 */
package unnamed

import com.belneza.kompas.official.detail.data.raw.comment.DetailCommentListResponse
import com.belneza.kompas.official.detail.data.raw.detail.DetailResponse
import com.belneza.kompas.official.detail.data.raw.latest.DetailLatestReponse
import com.belneza.kompas.official.detail.subpages.commentlist.data.StickerGroupResponse
import com.belneza.kompas.official.detail.subpages.commentlist.data.StickerPackResponse
import com.belneza.kompas.official.devicemanagement.data.DeviceListResponse
import com.belneza.kompas.official.events.eventdetail.data.raw.EventDetailResponse
import com.belneza.kompas.official.events.eventticket.data.raw.EventTicketListResponse
import com.belneza.kompas.official.events.index.data.raw.EventIndexResponse
import com.belneza.kompas.official.events.index.data.raw.HeadlineEventResponse
import com.belneza.kompas.official.events.myticket.data.raw.HistoryOrderResponse
import com.belneza.kompas.official.events.myticket.data.raw.MyTicketPreviewResponse
import com.belneza.kompas.official.events.paymentstate.PaymentStateResponse
import com.belneza.kompas.official.events.voucher.PaymentResponse
import com.belneza.kompas.official.events.voucher.VoucherResponse
import com.belneza.kompas.official.index.data.raw.IndexLatestOnlyResponse
import com.belneza.kompas.official.index.data.raw.IndexResponse
import com.belneza.kompas.official.index.data.raw.LivingAssistanceResponse
import com.belneza.kompas.official.menu.pages.article.data.raw.KompasOneResponse
import com.belneza.kompas.official.menu.pages.kolom.data.raw.KolomListResponse
import com.belneza.kompas.official.menu.pages.play.data.CampaignResponse
import com.belneza.kompas.official.menu.pages.play.data.QuizQuestionResponse
import com.belneza.kompas.official.menu.pages.play.data.QuizScoreResponse
import com.belneza.kompas.official.search.data.raw.SearchResponse
import com.belneza.kompas.official.search.data.raw.SiteIDResponse
import com.belneza.kompas.official.subscription.packages.data.raw.SubscriptionResponse
import com.belneza.kompas.official.subscription.status.SubscriptionStatusResponse
import com.belneza.kompas.official.trending.data.raw.TerpopulerResponse
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Methods typed Call<JsonElement> leave the answer unparsed, so callers read its fields by name
 * and must cope with a shape the types do not check.
 */
interface KompasApiService {

    /**
     * The page is sent under the key "pages". The nullable result lets the suspend call return
     * null when the answer has no body, rather than failing.
     */
    @GET("apps/home")
    suspend fun getHomePage(
        @Query("pages") page: Int
    ): IndexResponse?

    /** The short videos ("rolls"); no path for them is named in the code, so this is the stand-in's. */
    @GET("apps/shorts")
    fun getShorts(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<RollsItem>>

    /** The videos of one category, tag, playlist or code, a page at a time; the stand-in's path, as no file names one. */
    @GET("apps/video")
    fun getVideos(@QueryMap params: Map<String, String>): Call<VideoRecommendationResponse>

    /** The video categories and playlists (the "list" command); the stand-in's path. */
    @GET("apps/video/collections")
    fun listCollections(@QueryMap params: Map<String, String>): Call<List<VideoCategory>>

    /** The videos of a date range search, with the tag add-on filter when it names one; the stand-in's path. */
    @GET("apps/video")
    fun searchByDateRange(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Call<VideoRecommendationResponse>

    /**
     * The fixed query string in the path is kept as written, and page and limit are appended after
     * it. Page 2 with limit 10 therefore adds page=2&limit=10 after kanal=home.
     */
    @GET("external/?format=json&BYPASSOAUTH&type=list&command=getsubrubrik&sub=terpopuler&kanal=home")
    fun getTrending(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<TerpopulerResponse>

    /**
     * Only BYPASSOAUTH is fixed in the path, and the seven parameters are appended from the
     * caller's values. The format, type, command, sub and kanal that getTrending hard-codes must
     * be passed in here.
     */
    @GET("external/?BYPASSOAUTH")
    fun getDetailLatest(
        @Query("format") format: String,
        @Query("type") type: String,
        @Query("command") command: String,
        @Query("sub") subCategory: String,
        @Query("kanal") channel: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<DetailLatestReponse>

    /**
     * The article is chosen by guid alone; getKompasOneDetail decodes into the same DetailResponse
     * from a slug.
     */
    @GET("apps/v1/detail")
    fun getDetail(
        @Query("guid") guid: String,
    ): Call<DetailResponse>

    /**
     * The answer is decoded as a top-level JSON array, so it must be a list, not an object.
     */
    @GET("apps/site")
    fun getSites(): Call<List<SiteIDResponse>>

    /** The reader's activity feed, a page at a time: query is the page token ("pst") of the last answer. */
    @GET("apps/user_act")
    fun fetchUserAct(@Query("kmps_usrid") userId: String, @Query("pst") query: String): Call<JsonElement>

    /**
     * Same path as getHomePage, but selected by date, decoded into IndexLatestOnlyResponse and
     * returned as a Call instead of suspending.
     */
    @GET("apps/home")
    fun getHomeByDate(
        @Query("date") date: String
    ): Call<IndexLatestOnlyResponse>

    /**
     * The leading slash roots this at the host, unlike the relative path of
     * getReactionsByPublisher, so the two reach different places when the base URL has a path of
     * its own.
     */
    @GET("/2021/reaction")
    fun getReactions(
        @Query("kmps_usrid") kmpsUserId: String,
        @Query("type") type: String,
        @Query("guid") guid: String
    ): Call<JsonElement>

    /**
     * getArticlesByTag, getArticlesByDateRange, getArticlesByAuthor and getArticlesByDate share
     * this path; the requests differ only in which query keys they carry.
     */
    @GET("apps/article")
    fun getLatestArticles(
        @Query("date") date: String,
    ): Call<IndexLatestOnlyResponse>

    /**
     * The interaction type fills {type}, so "bookmark" posts to /2021/reaction/bookmark/add. The
     * map is written as the request body by the converter, not as form fields.
     */
    @POST("/2021/reaction/{type}/add")
    fun addReaction(
        @Path("type") interactionType: String,
        @Body params: Map<String, String>
    ): Call<JsonElement>

    /**
     * Same body shape as addReaction, with delete as the last path segment.
     */
    @POST("/2021/reaction/{type}/delete")
    fun deleteReaction(
        @Path("type") interactionType: String,
        @Body params: Map<String, String>
    ): Call<JsonElement>

    @POST("api/kuis/score/d896368af725ed5718b31e3bff7aa641")
    fun submitQuizScore(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Call<QuizScoreResponse>

    /**
     * Answers use the same body shape and path segment as submitQuizScore, and the reply is left
     * as raw JSON.
     */
    @POST("api/kuis/answer/d896368af725ed5718b31e3bff7aa641")
    fun submitQuizAnswer(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Call<JsonElement>

    @GET("apps/brief")
    fun getBrief(): Call<WpaioResponse>

    /**
     * The page goes under the key "pages", as in getHomePage.
     */
    @GET("external/kolomnew.php")
    fun getKolomList(
        @Query("pages") page: Int
    ): Call<KolomListResponse>

    /**
     * The brand id fills {brandId} and the user id goes in the query; getCampaign uses the same
     * segment without a user.
     */
    @GET("api/kuis/question/{brandId}")
    fun getQuizQuestion(
        @Path("brandId") brandId: String,
        @Query("kmps_usrid") userId: String
    ): Call<QuizQuestionResponse>

    @GET("api/newid")
    fun getNewId(): Call<JsonElement>

    @GET("/apps/onboarding")
    fun getOnboarding(): Call<OnboardingResponse>

    /**
     * The return type is not nullable, so an answer with an empty body makes the suspend call
     * throw instead of yielding null.
     */
    @GET("/apps/dynamicjson")
    suspend fun getDynamicJson(
        @Query("slug") slug: String,
    ): JsonElement

    @GET("2016/splash.php")
    fun getSplash(): Call<SplashEventResponse>

    /**
     * Interest articles by id and page; getInterestArticlesByTag reaches a sub-path of the same
     * resource and decodes the same ForYouResponse.
     */
    @GET("apps/minat")
    fun getInterestArticles(
        @Query("id") id: String,
        @Query("page") page: Int,
    ): Call<ForYouResponse>

    @FormUrlEncoded
    @POST("subscribe")
    fun subscribe(
        @Field("type") type: String,
        @Field("token") token: String,
        @Field("device_id") deviceId: String,
        @Field("user_id") userId: String,
        @Field("version") version: Int,
    ): Call<JsonElement>

    /**
     * Unlike subscribe, this sends no user id or version, only type, device id and token.
     */
    @FormUrlEncoded
    @POST("unsubscribe")
    fun unsubscribe(
        @Field("type") type: String,
        @Field("device_id") deviceId: String,
        @Field("token") token: String,
    ): Call<JsonElement>

    /** The published app versions by platform ({"android": {"latest_version": ...}}); the path is inferred. */
    @GET("apps/version")
    fun getVersion(@Query("platform") platform: String): Call<JsonElement>

    /**
     * When the suspend call resumes, a top-level JSON array is decoded straight into the list.
     */
    @GET("apps/v1/play/index/android")
    suspend fun getPlayIndex(
        @Query("version") version: String
    ) : List<WidgetResponse>

    @GET("/apps/living_assistance")
    suspend fun getLivingAssistance(
        @Query("location") location: String
    ) : LivingAssistanceResponse

    /**
     * getSubscriptionPackageV3 and getSubscriptionPackageV2 take the same two parameters and
     * decode into SubscriptionResponse; only the version prefix of the path differs.
     */
    @GET("v3/package")
    fun getSubscriptionPackageV3(
        @Query("category_id") categoryId: String,
        @Query("type") appType: String,
    ): Call<SubscriptionResponse>

    @GET("v2/package")
    fun getSubscriptionPackageV2(
        @Query("category_id") categoryId: String,
        @Query("type") appType: String,
    ): Call<SubscriptionResponse>

    @GET("v1/subscription")
    fun getSubscriptionStatus(
        @Query("user_id") userId: String,
        @Query("category_id") categoryId: String,
        @Query("token") token: String,
    ): Call<SubscriptionStatusResponse>

    @FormUrlEncoded
    @POST("v1/subscription/update_user")
    fun updateSubscriptionUser(
        @Field("order_id") orderId: String,
        @Field("user_id") userId: String,
    ): Call<JsonElement>

    /**
     * The page number travels under the key "next", not "page".
     */
    @GET("/apps/v2/kompas_one")
    fun getKompasOneList(
        @Query("filter") filter: String,
        @Query("next") page: Int,
    ): Call<KompasOneResponse>

    @GET("/apps/kompas_one/detail")
    fun getKompasOneDetail(
        @Query("slug") slug: String,
    ): Call<DetailResponse>

    /**
     * The relative path resolves under the base URL's path. The request adds publisher to the keys
     * getReactions sends and decodes into ReactionsResponse rather than raw JSON.
     */
    @GET("reaction")
    fun getReactionsByPublisher(
        @Query("kmps_usrid") kmpsUserId: String,
        @Query("guid") guid: String,
        @Query("type") type: String,
        @Query("publisher") publisher: String
    ): Call<ReactionsResponse>

    /**
     * /track/device is rooted at the host while track/device_feature is relative, so the two share
     * a prefix only when the base URL has no path.
     */
    @POST("/track/device")
    fun postDevice(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Call<JsonElement>

    @POST("track/device_feature")
    fun postDeviceFeature(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Call<JsonElement>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null deviceId sends the
     * request without any id key.
     */
    @GET("/track/device")
    fun getDevices(
        @Query("user_id") token: String,
        @Query("kmp_uid") kmpUid: String,
        @Query("lgn_w") loginType: String,
        @Query("id") deviceId: String?,
    ): Call<DeviceListResponse>

    /**
     * Same path and identity keys as getDevices, with the id required and the verb DELETE.
     */
    @DELETE("/track/device")
    fun deleteDevice(
        @Query("id") id: String,
        @Query("user_id") token: String,
        @Query("kmp_uid") kmpUid: String,
        @Query("lgn_w") loginType: String,
    ): Call<JsonElement>

    /**
     * getEventDetail and getEventIndex request the same path. Only the event_id query separates
     * the two, and each decodes into its own type.
     */
    @GET("/apps/eventandticket/event")
    fun getEventDetail(
        @Query("event_id") eventId: String
    ): Call<EventDetailResponse>

    @GET("/apps/eventandticket/event")
    fun getEventIndex(): Call<EventIndexResponse>

    @GET("/apps/eventandticket/ticket")
    fun getEventTickets(
        @Query("event_id") eventId: String
    ): Call<EventTicketListResponse>

    @GET("/apps/eventandticket/headline")
    fun getHeadlineEvent(): Call<HeadlineEventResponse>

    @GET("/apps/eventandticket/voucher")
    fun getVoucher(
        @Query("code") voucherCode: String,
        @Query("user_id") userId: String,
    ): Call<VoucherResponse>

    /**
     * The login type goes as lgn_w and kmpUserId as kmp_uid, the same keys getDevices and
     * deleteDevice use.
     */
    @GET("/apps/eventandticket/issued_ticket")
    fun getIssuedTicket(
        @Query("transaction_id") transactionId: String,
        @Query("user_id") userId: String,
        @Query("kmp_uid") kmpUserId: String,
        @Query("lgn_w") type: String,
    ): Call<MyTicketPreviewResponse>

    /**
     * The relative path puts the order under the base URL's path, while the other event calls here
     * are rooted at the host.
     */
    @POST("apps/eventandticket/order")
    fun createOrder(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Call<PaymentResponse>

    /**
     * Every map entry becomes one query pair. getOrderHistory and getPaymentState share this path
     * and differ only in the response type the caller picks.
     */
    @GET(" /apps/eventandticket/order")
    fun getOrderHistory(
        @QueryMap options: Map<String, String>
    ): Call<HistoryOrderResponse>

    @GET(" /apps/eventandticket/order")
    fun getPaymentState(
        @QueryMap options: Map<String, String>
    ): Call<PaymentStateResponse>

    @GET("stickers_apps/group")
    fun getStickerGroups(
        @Query("user_id") userId: String
    ): Call<StickerGroupResponse>

    @GET("stickers_apps/items")
    fun getStickerPack(
        @Query("group_code") groupCode: String,
    ): Call<StickerPackResponse>

    /**
     * One page of an article's comments. The comment calls are named by no interface in the app,
     * so their paths are the API stand-in's.
     */
    @GET("comment/list")
    fun getComments(
        @Query("id") id: String,
        @Query("count") count: Int,
        @Query("pst") pst: Int,
        @Query("notHapusSensor") notHapusSensor: Boolean,
        @Query("token") token: String,
        @Query("sort") sort: String
    ): Call<DetailCommentListResponse>

    @FormUrlEncoded
    @POST("comment/sticker")
    fun postCommentSticker(
        @FieldMap formData: Map<String, String>
    ): Call<JsonElement>

    /**
     * The report's fields go as form pairs, in the same way as postCommentSticker.
     */
    @FormUrlEncoded
    @POST("comment/report")
    fun reportComment(
        @FieldMap report: Map<String, String>
    ): Call<JsonElement>

    /** The provinces the edit-profile form offers: {status, data: [{id, name}]}. */
    @GET("apps/province")
    fun fetchData(): Call<ProvinceResponse>

    /** Saves the edit-profile form (fullname, gender, birthdate in epoch seconds, ...). */
    @FormUrlEncoded
    @POST("user/update_profile")
    fun updateProfile(
        @FieldMap params: Map<String, String>
    ): Call<JsonElement>

    /** Logs the user out (the profile's logout; "f", the user's fjw token). */
    @FormUrlEncoded
    @POST("user/logout")
    fun createCall(
        @FieldMap params: Map<String, String>
    ): Call<JsonElement>

    @GET
    fun search(
        @Url params: String
    ): Call<SearchResponse>

    /**
     * Same answer type as getInterestArticles, but selected by tag and with an explicit limit.
     */
    @GET("apps/minat/article")
    fun getInterestArticlesByTag(
        @Query("tag") tag: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Call<ForYouResponse>

    /**
     * The answer is decoded as a top-level array of InterestResponse.
     */
    @GET("apps/minat/list")
    fun getInterestList(
        @Query("id") id: String,
    ): Call<List<InterestResponse>>

    /**
     * The {interaction_type} segment picks the list, so bookmark gives
     * /2021/reaction/bookmark/list.
     */
    @GET("/2021/reaction/{interaction_type}/list")
    fun getInteractionList(
        @Path ("interaction_type") interactionType: String,
        @Query("kmps_usrid") kmpsUserId: String,
        @Query("page") page: Int,
        @Query("publisher") publisher: String
    ): Call<InteractionListResponse>

    /**
     * The trailing slash is part of the path, so the body is posted to apps/minat/ rather than
     * apps/minat.
     */
    @POST("apps/minat/")
    fun addInterest(
        @Body params: Map<String, String>
    ): Call<JsonElement>

    /** The curated topics ("item": one entry per topic); no path for them is named in the code, so this is the stand-in's. */
    @GET("apps/topik_pilihan")
    fun fetchTopikPilihan(): Call<JsonElement>

    /** A topic's articles (its path as command); the path is the stand-in's, as the code names none. */
    @GET("apps/topik_pilihan/list")
    fun getTopikPilihanArticles(
        @Query("command") command: String,
        @Query("page") page: Int,
        @Query("size") pageSize: Int
    ): Call<com.belneza.kompas.official.menu.pages.topikpilihan.sublist.data.ToPilSubListResponse>

    @GET("apps/v1/topic")
    fun getTopic(
        @Query("id") topicId: Int,
        @Query("sort") sortType: String
    ): Call<TopicResponse>

    @GET("apps/article")
    fun getArticlesByTag(
        @Query("tag") tag: String,
        @Query("sort") sort: String,
    ): Call<ArticleTagResponse>

    /**
     * A null section leaves the section key out, so the request then carries only the dates, the
     * site and the page.
     */
    @GET("apps/article")
    fun getArticlesByDateRange(
        @Query("start_date") start: String,
        @Query("end_date") end: String,
        @Query("site") siteId: String,
        @Query("section") section: String?,
        @Query("page") page: Int,
    ): Call<IndexLatestOnlyResponse>

    @GET("apps/article")
    fun getArticlesByAuthor(
        @Query("author_id") authorId: Int,
        @Query("page") page: Int
    ): Call<IndexLatestOnlyResponse>

    /**
     * Both the date and the section are nullable, and either one is left out of the query when it
     * is null.
     */
    @GET("apps/article")
    fun getArticlesByDate(
        @Query("date") dateByPattern: String?,
        @Query("site") siteId: String,
        @Query("section") section: String?,
        @Query("page") page: Int
    ): Call<IndexLatestOnlyResponse>

    /**
     * Call<JsonElement?> allows the parsed body to be null. idlist is sent as a single string, so
     * any joining of ids happens before the call.
     */
    @GET("api/usersync")
    fun syncUsers(
        @Query("idlist") idlist: String,
        @Query("deviceid") deviceId: String
    ): Call<JsonElement?>

    @GET("instagram_oembed")
    fun getInstagramEmbed(
        @Query("url") url: String,
        @Query("access_token") encryptedToken: String
    ): Call<JsonElement>

    @POST("v2/superthank/message")
    fun sendSuperThankMessage(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Call<JsonElement>

    @GET("api/kuis/campaign/{brandId}")
    fun getCampaign(
        @Path("brandId") brandId: String
    ): Call<CampaignResponse>

    @GET("apps/headline_top3")
    fun getHeadlineTop3(): Call<DailyTopStoriesResponse>

    @GET("/billing/services")
    fun getBillingServices(): Call<OrderHistoryFilterResponse>

    /**
     * The page is a String here, unlike the Int pages elsewhere, so the caller supplies it already
     * formatted.
     */
    @GET("/billing/transaction_histories")
    fun getTransactionHistories(
        @Query("page") page: String,
        @Query("user_id") userId: String,
        @Query("service") service: String,
    ): Call<OrderHistoryResponse>

    /**
     * Rooted under the same /2021/reaction tree as addReaction, and the map body is written by the
     * converter like the other reaction posts.
     */
    @POST("/2021/reaction/bookmark/sync")
    fun syncBookmarks(
        @Body bookmarkList: Map<String, @JvmSuppressWildcards Any>
    ): Call<JsonElement>

    /**
     * The static header fixes the Content-Type as JSON for the JixieTracker object the converter
     * writes into the body.
     */
    @Headers("Content-Type: application/json")
    @POST("sync/prod")
    fun syncTracker(
        @Body jixieTracker: JixieTracker
    ): Call<JsonElement>

    /** Posts, edits or removes a comment; commentData carries "method" (comment, reply, remove-*, update-*). */
    @FormUrlEncoded
    @POST("comment/post")
    fun postComment(
        @FieldMap commentData: Map<String, String>
    ): Call<JsonElement>

    /**
     * likeDislikeWithParent posts to the same endpoint with these six fields plus is_parent; this
     * method sends no is_parent at all.
     */
    @FormUrlEncoded
    @POST("comment/likedislike")
    fun likeDislike(
        @Field("token") token: String,
        @Field("loginwith") loginWith: String,
        @Field("xml_path") xmlPath: String,
        @Field("comment_id") commentId: String,
        @Field("type") type: String,
        @Field("method") method: String
    ): Call<JsonElement>

    @FormUrlEncoded
    @POST("comment/likedislike")
    fun likeDislikeWithParent(
        @Field("token") token: String,
        @Field("loginwith") loginWith: String,
        @Field("xml_path") xmlPath: String,
        @Field("comment_id") commentId: String,
        @Field("type") type: String,
        @Field("method") method: String,
        @Field("is_parent") isParent: String
    ): Call<JsonElement>

    /**
     * The podcast calls: filter "listdetail" gives the playlists with their latest episodes,
     * "detail" one page of a playlist's episodes (ref_id). No interface in the app names their
     * path, so it is the API stand-in's.
     */
    @FormUrlEncoded
    @POST("apps/audio/playlist")
    suspend fun postPlaylistAudio(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): AudioIndexResponse

    /**
     * Same form post and path as postPlaylistAudio, and only the declared return type differs. The
     * filter the caller sends must therefore match DetailResponse2, or decoding will not fit the
     * answer.
     */
    @FormUrlEncoded
    @POST("apps/audio/playlist")
    suspend fun postPlaylistAudioItems(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): DetailResponse2

    /** One podcast episode (ref_id) for the episode screen; jenis is "wpai" for a listened article. */
    @GET("apps/audio/detail")
    suspend fun getDetailAudio(@Query("ref_id") refId: String, @Query("jenis") type: String?): AudioResponse?
}
