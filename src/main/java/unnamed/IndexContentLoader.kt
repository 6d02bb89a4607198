/*
 * Builds the home index screen's feed by fetching four sources in parallel and appending UI rows
 * to a caller-supplied list in a fixed order: dynamic menu, ad, ticker, webview widget,
 * living-assistance shortcuts, audio brief, headlines, highlight, trending tags, popular and
 * spotlight articles, chosen topics, notification prompt, then the latest articles. Ad slots take
 * banners from the view model's pendingBanners queue, so each placement uses one queued banner or
 * none if the queue is empty. Section-specific failures are logged as "apiCallFailure" analytics
 * events and skipped so that later sections still load. The result reaches the UI only through the
 * latest-articles section, which stores the list on the view model and publishes an IndexUiState.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.belneza.kompas.official.index.data.raw.DynamicMenuResponse
import com.belneza.kompas.official.index.data.raw.Headline
import com.belneza.kompas.official.index.data.raw.IndexResponse
import com.belneza.kompas.official.index.data.raw.LivingAssistanceResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Appends to targetItems without clearing it, so rows from earlier calls stay unless the caller
 * resets the list; counter receives the number of newly seen latest articles and also decides what
 * gets published.
 */
internal class IndexContentLoader(
    private val viewModel: IndexViewModel,
    private val targetItems: ArrayList<IndexItemUiModel>,
    private val counter: IntCounter,
) {
    /**
     * All four requests start before any await, so they run concurrently inside scope. If the
     * index request yields null, the method returns after every await and adds nothing, not even
     * the dynamic menu rows already built, and publishes no state.
     */
    suspend fun load(scope: CoroutineScope) {
        // Held as a reference to the view model's collection, which the living-assistance block
        // later clears and refills in place.
        val initialRandomFeeds = viewModel.livingAssistanceItems
        val deferredLiving = scope.async<LivingAssistanceResponse?> { viewModel.livingAssistance() }
        val deferredIndex = scope.async<IndexResponse?> { viewModel.index() }
        val deferredWidget = scope.async<List<WidgetResponse>?> { viewModel.widget() }
        val deferredDynamicMenu = scope.async<List<DynamicMenuResponse>?> { viewModel.dynamicMenu() }

        val dynamicMenuUiItems = ArrayList<IndexItemUiModel.DynamicMenuItem>()
        // Menu entries whose conversion returns null are dropped, as are any with allowedVersion
        // above 9008004; a null response leaves the list empty, and then no menu row is added.
        deferredDynamicMenu.await()?.forEach { menu ->
            menu.toDynamicMenuUiModel()?.let { ui ->
                // keep only menu items this app version supports
                if (ui.allowedVersion <= 9008004) dynamicMenuUiItems.add(ui)
            }
        }

        val livingAssistanceResponse = deferredLiving.await()
        val index = deferredIndex.await()
        val widgets = deferredWidget.await()
        // The widget and living-assistance results are only used after this check, so a missing
        // index discards them too.
        if (index == null) return

        val items = targetItems
        if (dynamicMenuUiItems.isNotEmpty()) {
            items.add(IndexItemUiModel.DynamicMenuList(dynamicMenuUiItems))
        }
        // The same condition, no subscription and ads allowed, guards every banner placement
        // below. Each placement polls the queue once.
        if (!AppPreferences.isSubscribed() && AppPreferences.getAllowAds()) {
            viewModel.pendingBanners.poll()?.let { items.add(IndexItemUiModel.GoogleBannerAd(adView = it, dimen = "no_margin")) }
        }
        index.ticker?.toUiModel()?.let(items::add)

        // Only the first configured home widget is used. A missing list, item or url becomes an
        // empty string and adds no row.
        val widgetUrl = RemoteConfig.homeWidgetItems.firstOrNull()?.url.orEmpty()
        if (widgetUrl.isNotBlank()) {
            // A URL without "subscription" is shown to everyone; one that contains it is shown
            // only to users who are not subscribed and have ads allowed, and otherwise no branch
            // matches.
            when {
                !widgetUrl.contains("subscription") ->
                    items.add(IndexItemUiModel.WebviewWidget(url = widgetUrl))
                !AppPreferences.isSubscribed() && AppPreferences.getAllowAds() ->
                    items.add(IndexItemUiModel.WebviewWidget(url = widgetUrl))
            }
        }

        livingAssistanceResponse?.let { response ->
            try {
                // Converting before clearing means a conversion that throws leaves the previous
                // feeds in place and is reported by the catch below.
                val feeds = response.toUiModel()
                initialRandomFeeds.clear()
                initialRandomFeeds.addAll(feeds)
                val allFeedsMenuItem = listOf(
                    IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem(
                        IndexItemUiModel.LivingAssistanceList.Type.SHORTCUT,
                        "lihat_semua",
                        "Lihat Semua",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        showChannelBtn = true,
                    ),
                )
                // The fixed "lihat_semua" shortcut always comes last, after the refreshed feeds.
                items.add(IndexItemUiModel.LivingAssistanceList(initialRandomFeeds + allFeedsMenuItem))
            } catch (e: Exception) {
                val message = e.message
                val bundle = Bundle()
                // The fixed code 0 and the API label let the four logging blocks in this method be
                // told apart in analytics.
                ErrorBundles.putCodeAndUrl(0, "errorCode", "errorUrl", "Index Living Assistance API", bundle)
                bundle.putString("errorMessage", message)
                AnalyticsLogger.mFirebaseAnalytics.logEvent("apiCallFailure", bundle)
                e.printStackTrace()
            }
        }

        try {
            // Unlike the four calls above, this request runs only now, after they finish, so its
            // time adds to the total load time.
            val response = viewModel.dataSource.getWPAIO()
            val content = response?.content
            // Any other activeVariant, or a missing response, gives null, and then no brief row is
            // added.
            val isMorningBriefVariant = when (content?.activeVariant) {
                "morning_brief" -> IndexItemUiModel.BriefVariant.MORNING_BRIEF
                "brief_update" -> IndexItemUiModel.BriefVariant.BRIEF_UPDATE
                else -> null
            }
            val isMorningBrief = isMorningBriefVariant == IndexItemUiModel.BriefVariant.MORNING_BRIEF
            val isBriefUpdate = isMorningBriefVariant == IndexItemUiModel.BriefVariant.BRIEF_UPDATE
            val selectedBrief = content?.selectedBrief
            val uri = Uri.parse(selectedBrief?.studiohubAudioUrl.orEmpty())
            // the track id is the path segment right after "wpai" or "listen"
            val trackId = when {
                // For example, a path of /wpai/abc123/play gives "abc123". If the marker segment
                // is absent, or is the last segment, the id becomes empty and the row is skipped.
                isMorningBrief -> uri.pathSegments.indexOf("wpai").takeIf { it != -1 }?.let { uri.pathSegments.getOrNull(it + 1) }
                isBriefUpdate -> uri.pathSegments.indexOf("listen").takeIf { it != -1 }?.let { uri.pathSegments.getOrNull(it + 1) }
                else -> null
            }.orEmpty()
            // All three conditions must hold; a brief without a usable track id adds neither the
            // brief row nor its 4f spacer.
            if (selectedBrief != null && isMorningBriefVariant != null && trackId.isNotBlank()) {
                items.add(
                    IndexItemUiModel.WPAIO(
                        trackId = trackId,
                        channelIds = emptyList(),
                        variant = isMorningBriefVariant,
                        title = selectedBrief.title.orEmpty(),
                        shortDesc = selectedBrief.description.orEmpty(),
                        btnText = selectedBrief.btnTitle.orEmpty(),
                        imgUrl = selectedBrief.thumb.orEmpty(),
                    ),
                )
                items.add(IndexItemUiModel.ExtraSpace(4f))
            }
        } catch (e: Exception) {
            val message = e.message
            val bundle = Bundle()
            ErrorBundles.putCodeAndUrl(0, "errorCode", "errorUrl", "Index WPAIO API", bundle)
            bundle.putString("errorMessage", message)
            AnalyticsLogger.mFirebaseAnalytics.logEvent("apiCallFailure", bundle)
            e.printStackTrace()
        }

        index.headline?.let { headline ->
            val headlineItems = mutableListOf<Headline?>().apply { addAll(headline) }
            // The spacer and header are added whenever headline is non-null, even if every entry
            // then fails to convert.
            items.add(IndexItemUiModel.ExtraSpace(24f))
            items.add(IndexItemUiModel.Header(title = "Editorial Top Stories", subtitle = ""))
            val converted = mutableListOf<IndexItemUiModel.ArticleListItem?>()
            headlineItems.mapTo(converted) { it?.toUiModel() }
            val list = converted.filterNotNull().toMutableList()
            var position = 0
            // Null conversions are filtered out first, so the first non-null headline becomes the
            // big row. The rest get positions 0, 1, 2, and so on, counted apart from the big one.
            list.forEachIndexed { idx, item ->
                if (idx == 0) {
                    items.add(IndexItemUiModel.HeadlineBig(articleListItem = item))
                } else {
                    item.position = position
                    items.add(IndexItemUiModel.HeadlineMedium(articleListItem = item))
                    position++
                }
            }
        }

        index.highlight?.toUiModel()?.let(items::add)

        // The row is added for a non-empty source list even when every tag converts to null, which
        // leaves an empty tag list.
        index.tagTerpopuler?.let { tagTerpopuler ->
            if (tagTerpopuler.isNotEmpty()) {
                val trendingTags = mutableListOf<IndexItemUiModel.TrendingTag?>()
                tagTerpopuler.mapTo(trendingTags) { it?.toUiModel() }
                items.add(IndexItemUiModel.TrendingTagList(tags = trendingTags.filterNotNull()))
            }
        }

        if (!AppPreferences.isSubscribed() && AppPreferences.getAllowAds()) {
            viewModel.pendingBanners.poll()?.let { items.add(IndexItemUiModel.GoogleBannerAd(adView = it)) }
        }

        index.terpopuler?.let { terpopuler ->
            if (terpopuler.isNotEmpty()) {
                items.add(IndexItemUiModel.Header(title = "Terpopuler", subtitle = ""))
                val converted = mutableListOf<IndexItemUiModel.NumberedArticleItem?>()
                terpopuler.mapTo(converted) { it?.toUiModel() }
                val list = converted.filterNotNull().toMutableList()
                // The store keeps the guids of all converted popular articles, while only the
                // first five are shown below.
                viewModel.terpopulerStore.guids = ArrayList(list.map { it.guid })
                list.forEachIndexed { idx, item ->
                    if (idx < 5) {
                        // Each shown item is rebuilt with source "terpopuler" and a 1-based
                        // number, so the third article is shown as 3.
                        items.add(
                            IndexItemUiModel.NumberedArticleItem(
                                source = "terpopuler",
                                number = idx + 1,
                                guid = item.guid,
                                channel = item.channel,
                                title = item.title,
                                date = item.date,
                                thumbnailUrl = item.thumbnailUrl,
                                url = item.url,
                            ),
                        )
                    }
                }
                items.add(IndexItemUiModel.ExtraSpace(16f))
                // Recorded after the 16f spacer is added, so the index points at the 20f spacer
                // that follows. With 40 rows already in the list it stores 41.
                viewModel.terpopulerEndIndex = items.size
                items.add(IndexItemUiModel.ExtraSpace(20f))
            }
        }

        index.sorotan?.let { sorotan ->
            if (sorotan.isNotEmpty()) {
                items.add(IndexItemUiModel.Header(title = "Sorotan", subtitle = ""))
                val converted = mutableListOf<IndexItemUiModel.ArticleListHorizontal.HorizontalArticleItem?>()
                sorotan.mapTo(converted) { it?.toUiModel() }
                val list = converted.filterNotNull().toMutableList()
                var position = 0
                // Each spotlight item is rebuilt as an ArticleListItem tagged "sorotan", with
                // positions counting from 0, and shown as a medium headline.
                list.forEach { item ->
                    val listItem = IndexItemUiModel.ArticleListItem(
                        source = "sorotan",
                        guid = item.guid,
                        channel = item.channel,
                        title = item.title,
                        date = item.date,
                        thumbnailUrl = item.thumbnailUrl,
                        url = item.url,
                        position = position,
                    )
                    items.add(IndexItemUiModel.HeadlineMedium(articleListItem = listItem))
                    position++
                }
            }
        }

        if (!AppPreferences.isSubscribed() && AppPreferences.getAllowAds()) {
            viewModel.pendingBanners.poll()?.let { items.add(IndexItemUiModel.GoogleBannerAd(adView = it)) }
        }

        // Unlike the sections above, the header is added whenever the list is non-null, even if it
        // is empty.
        index.topikPilihan?.let { topikPilihan ->
            items.add(IndexItemUiModel.Header(title = "Topik Pilihan", subtitle = ""))
            val converted = mutableListOf<IndexItemUiModel.TopikPilihanList.TopikPilihanItem?>()
            topikPilihan.mapTo(converted) { it?.toUiModel() }
            items.add(IndexItemUiModel.TopikPilihanList(converted.filterNotNull().toMutableList()))
        }

        if (!AppPreferences.isNotificationEnabled()) {
            items.add(IndexItemUiModel.NotificationPrompt())
        }

        index.latest?.let { latest ->
            viewModel.latestStartIndex = items.size
            val banners = viewModel.pendingBanners
            items.add(IndexItemUiModel.Header(title = "Hari Ini", subtitle = index.updateAt))
            val converted = mutableListOf<IndexItemUiModel.ArticleListItem?>()
            latest.mapTo(converted) { it?.toUiModel() }
            val articles = converted.filterNotNull()
            // articles that were not part of the previous load
            val newLatest = articles.filter { item -> viewModel.previousLatest.none { latestItem -> latestItem.guid == item.guid } }
            counter.value = newLatest.size
            // Every converted article is kept here, although only the first ten are placed in the
            // list.
            viewModel.allArticles.addAll(articles)

            articles.forEachIndexed { idx, item ->
                if (idx < 10) {
                    items.add(item)
                    val number = idx + 1
                    // The widget row follows the third article only when the widget request
                    // returned a list. Subscribers do not see widgets whose url equals
                    // "subscription".
                    if (number == 3 && widgets != null) {
                        try {
                            val widgetItems = widgets.map { widget -> widget.toWidget() }
                            if (AppPreferences.isSubscribed()) {
                                items.add(IndexItemUiModel.HorizontalWidgetList(widgets = widgetItems.filter { it.url != "subscription" }))
                            } else {
                                items.add(IndexItemUiModel.HorizontalWidgetList(widgets = widgetItems))
                            }
                        } catch (e: Exception) {
                            val message = e.message
                            val bundle = Bundle()
                            ErrorBundles.putCodeAndUrl(0, "errorCode", "errorUrl", "Index Widget API", bundle)
                            bundle.putString("errorMessage", message)
                            AnalyticsLogger.mFirebaseAnalytics.logEvent("apiCallFailure", bundle)
                            e.printStackTrace()
                        }
                    }
                    if (number == 5 && !AppPreferences.isSubscribed() && AppPreferences.getAllowAds()) {
                        banners.poll()?.let { items.add(IndexItemUiModel.GoogleBannerAd(adView = it)) }
                    }
                    if (number == 10 && !AppPreferences.isSubscribed() && AppPreferences.getAllowAds()) {
                        banners.poll()?.let { items.add(IndexItemUiModel.GoogleBannerAd(adView = it)) }
                    }
                    // Because only indices below 10 reach here, this matches only the tenth
                    // article, which gets one queued video item after it.
                    if (number % 10 == 0) {
                        viewModel.videoItems.poll()?.let { items.add(it) }
                    }
                }
            }
            // The loading row stays last, after all articles.
            items.add(IndexItemUiModel.LoadingItem())
            viewModel.items = items
            val size = counter.value
            val stateLiveData = viewModel.liveData
            // A non-zero counter publishes the full list with a request to clear the old items;
            // zero publishes no items and no clear, although viewModel.items has already been
            // replaced.
            if (size != 0) {
                stateLiveData.publish(
                    IndexUiState(
                        shouldClearItems = true,
                        size = size,
                        items = items,
                    ),
                )
                // onLoaded runs only when exactly 60 new articles were counted.
                if (counter.value == 60) viewModel.onLoaded()
            } else {
                stateLiveData.publish(IndexUiState(shouldClearItems = false, size = 0, items = null))
            }
        }
    }
}
