/*
 * Builds the home index feed. load starts six concurrent fetches through IndexViewModel, waits for
 * them, and turns the responses into an ordered list of IndexItemUiModel rows appended to the
 * caller's resultItems. The order in which rows are added is the screen order. Banner ads and
 * video items are taken from queues kept on the view model as each slot is reached, and shorts are
 * placed at a fixed slot. Several view-model fields are written along the way, and the WPAIO brief
 * is fetched one step at a time after the parallel jobs. The finished list is posted with loading
 * turned off, whether or not the index data arrived.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.belneza.kompas.official.index.data.raw.AdsConfigurationResponse
import com.belneza.kompas.official.index.data.raw.DynamicMenuResponse
import com.belneza.kompas.official.index.data.raw.IndexResponse
import com.belneza.kompas.official.index.data.raw.LivingAssistanceResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * IndexLoader
 * Helper class to orchestrate parallel fetching of Index components
 * (LivingAssistance, Index, Widget, DynamicMenu, AdsConfig) and to build the Index UI items
 */
class IndexLoader(
    private val viewModel: IndexViewModel,
    private val resultItems: ArrayList<IndexItemUiModel>
) {

    /**
     * Execute parallel fetch jobs
     */
    suspend fun load(scope: CoroutineScope) {
        // Local references
        val vm = viewModel
        // items is the caller's list. load only appends to it, so anything already in it stays
        // ahead of the new rows.
        val items = resultItems
        // pendingItems is the view model's own living-assistance list, so replacing its contents
        // below changes the stored state, not a local copy.
        val pendingItems = vm.livingAssistanceItems

        // ---- Start Parallel Jobs ----
        val livingIndexJob = scope.async { fetchLivingAssistanceJob() }
        // All six jobs are started before any await, so the requests run at the same time.
        // Awaiting in a different order below only changes when each result is read. Except for
        // shorts, a fetch that throws rethrows from its await, and load then stops before anything
        // is posted.
        val indexJob = scope.async { fetchIndexJob() }
        val widgetJob = scope.async { fetchWidgetJob() }
        val dynamicJob = scope.async { fetchDynamicMenuJob() }
        val adsJob = scope.async { fetchAdsJob() }
        val shortJob = scope.async { fetchShortJob() }

        // ---- Await Results ----

        // Dynamic Menu
        val dynamicResponses = dynamicJob.await()
        val dynamicMenuList = ArrayList<IndexItemUiModel.DynamicMenuItem>()
        dynamicResponses?.forEach {
            val menu = it.toDynamicMenuUiModel()
            // Menus that map to null are dropped, as are those whose allowedVersion is above
            // 9008004. For example, allowedVersion 9008005 is skipped and 9008004 is kept.
            if (menu != null && menu.allowedVersion <= 9008004) {
                dynamicMenuList.add(menu)
            }
        }

        // Ads Config
        val adsResponse = adsJob.await()
        // Stored on the view model as soon as it arrives, before the index result is checked, so
        // it is set (possibly to null) even when the page later fails.
        vm.adsConfiguration = adsResponse

        // Wait for all other jobs to finish before continuing
        val livingAssistanceResponse = livingIndexJob.await()
        val indexResponse = indexJob.await()
        val widgetItems = widgetJob.await()
        // Only the first five shorts become Short rows. A null or failed shorts result gives an
        // empty list, which later leaves out the Short header and row.
        val shorts = shortJob.await().orEmpty().take(5).map {
            IndexItemUiModel.Short(title = it.rollsTitle, videoId = it.rollsId, url = it.rollsUrl, thumb = it.rollsThumb)
        }

        // Becomes true only when the index response and its latest section are both present. Every
        // other path ends in the no-connection row below.
        var isRefreshSuccess = false

        // ---- Build UI Items ----
        if (indexResponse != null) {
            // Dynamic Menu
            if (dynamicMenuList.isNotEmpty()) {
                // When any menu passed the filter, the dynamic menu row is the first row built for
                // a successful index response.
                items.add(IndexItemUiModel.DynamicMenuList(dynamicMenuList))
            }

            // Banner Ads (Pinned)
            if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                // bannerAdViews is used in screen order: this pinned slot, after trending tags,
                // after Sorotan, and after the fifth and tenth latest items, so up to five views
                // per load. Each poll removes a view, so once the queue runs out the later slots
                // are left out.
                val adsView = vm.bannerAdViews.poll()
                if (adsView != null) {
                    items.add(
                        IndexItemUiModel.GoogleBannerAd(
                            tag = "no_margin",
                            view = adsView
                        )
                    )
                }
            }

            // Ticker
            indexResponse.ticker?.toUiModel()?.let { items.add(it) }

            // Home Widget (WebView)
            val homeWidget = RemoteConfig.getHomeWidgetItems().firstOrNull()?.value.orEmpty()
            // Only the first remote-config widget entry is used. A value containing "subscription"
            // is shown only to readers who are not subscribed and allow ads. Any other non-blank
            // value is shown to everyone.
            if (homeWidget.isNotBlank()) {
                if (homeWidget.contains("subscription")) {
                    if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                        items.add(IndexItemUiModel.WebviewWidget(url = homeWidget))
                    }
                } else {
                    items.add(IndexItemUiModel.WebviewWidget(url = homeWidget))
                }
            }

            // Living Assistance
            if (livingAssistanceResponse != null) {
                try {
                    val livingAssistanceUIModel = livingAssistanceResponse.toUiModel()

                    // Clearing and refilling keeps the view model's list equal to the newly mapped
                    // response without replacing the list object itself.
                    pendingItems.clear()
                    pendingItems.addAll(livingAssistanceUIModel)

                    // The shortcut item is appended to a copy only, not to the stored list
                    items.add(
                        IndexItemUiModel.LivingAssistanceList(
                            items = ArrayList(
                                pendingItems + IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem(
                                    type = IndexItemUiModel.LivingAssistanceList.Type.SHORTCUT,
                                    id = "lihat_semua",
                                    title = "Lihat Semua",
                                    icon = null, value1 = null, value2 = null, value3 = null, url = null, location = null, divId = null,
                                    clickable = true
                                )
                            )
                        )
                    )
                } catch (e: Exception) {
                    // A mapping failure is reported as an apiCallFailure event with errorCode 0
                    // and the section name as errorUrl. The living-assistance row is then left out
                    // and building continues.
                    val firebaseBundle = Bundle()
                    firebaseBundle.putInt("errorCode", 0)
                    firebaseBundle.putString("errorUrl", "Index Living Assistance API")
                    firebaseBundle.putString("errorMessage", e.message)

                    Analytics.mFirebaseAnalytics.logEvent(
                        "apiCallFailure",
                        firebaseBundle
                    )
                    e.printStackTrace()
                }
            }

            // ---- WPAIO ----
            try {
                // Unlike the other sources, the brief is fetched here, after the parallel jobs, so
                // its wait adds to the total. Any exception is caught below and only this row is
                // lost.
                val response = vm.dataSource.getWPAIO()
                val vendor = response?.content?.activeVariant
                val imageMeta = response?.content?.selectedBrief()

                // activeVariant picks the variant. Any other value, or a null response, gives
                // null, which keeps the row out.
                val variant = when (vendor) {
                    "morning_brief" -> IndexItemUiModel.BriefVariant.MORNING_BRIEF
                    "brief_update" -> IndexItemUiModel.BriefVariant.BRIEF_UPDATE
                    else -> null
                }

                val uri = Uri.parse(imageMeta?.studiohubAudioUrl.orEmpty())
                val segments = uri.pathSegments

                // The episode id is the path segment right after the variant's marker. For
                // segments [a, wpai, 42], a morning brief gets "42". If the marker is missing or
                // is the last segment, the id is empty and the row is skipped.
                val episodeId = when (variant) {
                    IndexItemUiModel.BriefVariant.MORNING_BRIEF -> {
                        val idx = segments.indexOf("wpai")
                        if (idx != -1) segments.getOrNull(idx + 1) else null
                    }
                    IndexItemUiModel.BriefVariant.BRIEF_UPDATE -> {
                        val idx = segments.indexOf("listen")
                        if (idx != -1) segments.getOrNull(idx + 1) else null
                    }
                    else -> null
                }.orEmpty()

                // The row needs brief metadata, a known variant and a non-blank id. The 4f spacer
                // is added only together with it.
                if (
                    imageMeta != null &&
                    variant != null &&
                    episodeId.isNotBlank()
                ) {
                    items.add(
                        IndexItemUiModel.WPAIO(
                            refId = episodeId,
                            wpaioArticles = emptyList(),
                            variant = variant,
                            title = imageMeta.title.orEmpty(),
                            description = imageMeta.description.orEmpty(),
                            btnTitle = imageMeta.btnTitle.orEmpty(),
                            thumb = imageMeta.thumb.orEmpty()
                        )
                    )
                    items.add(IndexItemUiModel.ExtraSpace(height = 4f))
                }
            } catch (e: Exception) {
                // ---- WPAIO Firebase ----
                val firebaseBundle = Bundle()
                firebaseBundle.putInt("errorCode", 0)
                firebaseBundle.putString("errorUrl", "Index WPAIO API")
                firebaseBundle.putString("errorMessage", e.message)

                Analytics.mFirebaseAnalytics.logEvent(
                    "apiCallFailure",
                    firebaseBundle
                )
                e.printStackTrace()
            }

            // ---- Headlines ----
            indexResponse.headline?.let { data ->
                items.add(
                    IndexItemUiModel.Header(
                        title = "Editorial Top Stories",
                        subtitle = ""
                    )
                )

                // Null entries and entries that map to null are dropped before any position is
                // assigned.
                val headline = data.mapNotNull { it?.toUiModel() }

                // The first headline becomes the big card without a position. The rest are
                // numbered from 0 on the mapped item itself. For example, four headlines give the
                // big card and then positions 0, 1 and 2.
                var positionCounter = 0
                headline.forEachIndexed { index, it ->

                    if (index == 0) {
                        items.add(IndexItemUiModel.HeadlineBig(item = it))
                    } else {
                        it.position = positionCounter
                        items.add(IndexItemUiModel.HeadlineMedium(item = it))
                        positionCounter++
                    }
                }
            }

            // ---- Highlight ----
            indexResponse.highlight?.let { data ->
                data.toUiModel()?.let { items.add(it) }
            }

            // ---- Tag (Berita Populer) ----
            indexResponse.tagTerpopuler?.let { data ->
                if (data.isNotEmpty()) {
                    // Emptiness is checked on the raw list, so a list whose entries all map to
                    // null still adds an empty TrendingTagList row.
                    val trendingTag = data.mapNotNull { it?.toUiModel() }

                    items.add(
                        IndexItemUiModel.TrendingTagList(
                            trendingTagList = trendingTag.map { it }
                        )
                    )
                }
            }

            // ---- Banner Ads ----
            if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                // Second banner slot, after the trending tags. It is skipped when the queue is
                // already empty.
                val bannerAdsView = vm.bannerAdViews.poll()
                if (bannerAdsView != null) {
                    items.add(
                        IndexItemUiModel.GoogleBannerAd(
                            view = bannerAdsView
                        )
                    )
                }
            }

            // ---- Terpopuler ----
            indexResponse.terpopuler?.let { data ->
                if (data.isNotEmpty()) {
                    // Header
                    items.add(
                        IndexItemUiModel.Header(
                            title = "Terpopuler",
                            subtitle = ""
                        )
                    )

                    val popular = data.mapNotNull { it?.toUiModel() }
                    // popularGuids keeps every popular guid, while only the first five get
                    // numbered rows, counted from 1.
                    vm.popularGuids = ArrayList(popular.map { it.guid })

                    popular.forEachIndexed { index, item ->
                        if (index < 5) {
                            items.add(
                                IndexItemUiModel.NumberedArticleItem(
                                    type = "terpopuler",
                                    index = index + 1,
                                    guid = item.guid,
                                    channel = item.channel,
                                    title = item.title,
                                    date = item.date,
                                    thumbnailUrl = item.thumbnailUrl,
                                    url = item.url
                                )
                            )
                        }
                    }

                    items.add(IndexItemUiModel.ExtraSpace(height = 16F))
                    // popularEndPosition is the index of the 20F spacer added next. If the list
                    // holds 30 rows after the 16F spacer, the value is 30.
                    vm.popularEndPosition = items.size
                    items.add(IndexItemUiModel.ExtraSpace(height = 20F))
                }
            }

            // ---- Sorotan ----
            indexResponse.sorotan?.let { data ->
                if (data.isNotEmpty()) {
                    // Line
                    items.add(IndexItemUiModel.ExtraSpace(height = 8F, grayBackground = true))

                    // Header
                    items.add(IndexItemUiModel.Header(title = "Sorotan", subtitle = ""))
                    items.add(IndexItemUiModel.ExtraSpace(height = 16F))

                    val sorotanList = data
                        .mapNotNull { it?.toUiModel() }

                    // Every Sorotan item is shown, with positions counted from 0 in list order.
                    var positionIndex = 0
                    sorotanList.forEach {

                        val articleItem = IndexItemUiModel.ArticleListItem(
                            type = "sorotan",
                            guid = it.guid,
                            channel = it.channel,
                            title = it.title,
                            date = it.date,
                            thumbnailUrl = it.thumbnailUrl,
                            url = it.url,
                            position = positionIndex
                        )

                        items.add(
                            IndexItemUiModel.HeadlineMedium(item = articleItem)
                        )
                        positionIndex++
                    }
                }
            }

            // ---- Banner Ads ----
            if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                // Third banner slot, placed after the Sorotan section.
                val bannerAdsView = vm.bannerAdViews.poll()
                if (bannerAdsView != null) {
                    items.add(
                        IndexItemUiModel.GoogleBannerAd(
                            view = bannerAdsView
                        )
                    )
                }
            }

            // ---- Topik Pilihan ----
            val topikPilihan = indexResponse.topikPilihan
            // Unlike the sections above, this one has no emptiness check. A present but empty list
            // still adds the header, the spacer and an empty TopikPilihanList.
            if (topikPilihan != null) {
                items.add(
                    IndexItemUiModel.Header(title = "Topik Pilihan", subtitle = "")
                )
                items.add(IndexItemUiModel.ExtraSpace(height = 16F))

                val popularTag = topikPilihan
                    .mapNotNull { it?.toUiModel() }

                items.add(
                    IndexItemUiModel.TopikPilihanList(
                        items = ArrayList(popularTag)
                    )
                )
            }

            // ---- Notification Prompt ----
            if (!AppPreferences.isNotificationEnabled) {
                // Shown whenever notifications are not enabled, just ahead of the latest section.
                items.add(IndexItemUiModel.NotificationPrompt())
            }


            // ---- Latest (Hari Ini) ----
            indexResponse.latest?.let { data ->
                vm.latestHeaderPosition = items.size

                // latestHeaderPosition, set just above from items.size before the header is added,
                // is the index of the "Hari Ini" header. adsList is the same banner queue polled
                // by the earlier slots, so the fifth and tenth latest items get whatever views
                // those slots left.
                val adsList = vm.bannerAdViews
                // Time
                val updateAt = indexResponse.updateAt
                // Header
                items.add(
                    IndexItemUiModel.Header(
                        title = "Hari Ini",
                        subtitle = updateAt
                    )
                )

                val latestList = data
                    .mapNotNull { it?.toUiModel() }

                // Every mapped latest item is appended to the view model's list, not replacing it,
                // although at most the first ten get rows here.
                vm.latestItems.addAll(latestList)

                // Extras are keyed to one-based positions among the first ten items: widgets after
                // the 3rd, a banner after the 5th, shorts after the 6th, and after the 10th a
                // banner and then a video item. With fewer items, the later extras never appear.
                latestList.forEachIndexed { index, it ->

                    if (index < 10) {

                        items.add(it)

                        // Widget
                        if ((index + 1) == 3 && widgetItems != null) {
                            try {
                                // Subscribers get the widget row without entries whose url is
                                // "subscription". Any exception while building the row is logged
                                // like the other sections, and the row is left out.
                                val widgetListUiModel =
                                    widgetItems.map { it.toWidget() } as ArrayList<IndexItemUiModel.Widget>

                                if (!AppPreferences.isSubscribed) {
                                    items.add(
                                        IndexItemUiModel.HorizontalWidgetList(
                                            widgetList = widgetListUiModel
                                        )
                                    )
                                } else {
                                    val filteredList = widgetListUiModel
                                        .filter { it.url != "subscription" }

                                    items.add(
                                        IndexItemUiModel.HorizontalWidgetList(
                                            widgetList = ArrayList(filteredList)
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                val firebaseBundle = Bundle()
                                firebaseBundle.putInt("errorCode", 0)
                                firebaseBundle.putString("errorUrl", "Index Widget API")
                                firebaseBundle.putString("errorMessage", e.message)

                                Analytics.mFirebaseAnalytics.logEvent(
                                    "apiCallFailure",
                                    firebaseBundle
                                )
                                e.printStackTrace()
                            }
                        }

                        // Ads Banner 1
                        if ((index + 1) == 5) {
                            if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                                val bannerAdsView = adsList.poll()
                                if (bannerAdsView != null) {
                                    items.add(
                                        IndexItemUiModel.GoogleBannerAd(
                                            view = bannerAdsView
                                        )
                                    )
                                }
                            }
                        }

                        // Ads Banner 2
                        if ((index + 1) == 10) {
                            if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                                val bannerAdsView = adsList.poll()
                                if (bannerAdsView != null) {
                                    items.add(
                                        IndexItemUiModel.GoogleBannerAd(
                                            view = bannerAdsView
                                        )
                                    )
                                }
                            }
                        }

                        // Shorts
                        if ((index + 1) == 6 && shorts.isNotEmpty()) {
                            items.add(IndexItemUiModel.Header(title = "Short", subtitle = ""))
                            items.add(IndexItemUiModel.ShortList(short_list = shorts))
                        }

                        // Video
                        if ((index + 1) % 10 == 0) {
                            // Because index stays below 10, the modulo test matches only the tenth
                            // item, so at most one video item is taken per load.
                            val videoListItem = vm.videoItems.poll()
                            if (videoListItem != null) {
                                items.add(videoListItem)
                            }
                        }
                    }
                }

                // A trailing LoadingItem is added only on the success path.
                items.add(IndexItemUiModel.LoadingItem())
                isRefreshSuccess = true
            }
        }

        // ---- Final UI State ----
        if (!isRefreshSuccess) {
            // loadFailed is set and a NoConnectionItem is appended after whatever rows were
            // already built. No rows are removed.
            vm.loadFailed = true
            items.add(IndexItemUiModel.NoConnectionItem())
        }

        // The list is posted paired with true, and then loading is switched off. Both the success
        // and failure paths reach these two calls.
        vm.indexItems.postValue(items to true)
        vm.loadingState.postValue(false)
    }

    /**
     * Each fetch hands off to a view-model call. A null result is handled by load, where a null
     * index response ends in the failure state.
     */
    private suspend fun fetchIndexJob(): IndexResponse? = viewModel.index()
    private suspend fun fetchLivingAssistanceJob(): LivingAssistanceResponse? = viewModel.livingAssistance()
    private suspend fun fetchWidgetJob(): List<WidgetResponse>? = viewModel.widget()
    private suspend fun fetchDynamicMenuJob(): List<DynamicMenuResponse>? = viewModel.dynamicMenu()
    // A failed shorts request leaves the row out rather than failing the page.
    private suspend fun fetchShortJob(): List<RollsItem>? = runCatching { viewModel.shorts() }.getOrNull()
    /**
     * Ads configuration comes straight from the data source rather than a view-model method, and
     * load stores it on the view model.
     */
    private suspend fun fetchAdsJob(): AdsConfigurationResponse? = viewModel.dataSource.getAdsConfiguration()
}
