/*
 * Builds the item list for the article detail screen, in two stages. The article request's success
 * callback first asks for the article's interaction status; that callback, or its failure path
 * with no status, then sets the analytics fields and fills one mutable list. The list runs from
 * the top banner and header, through the story blocks with ads between them, to the writer,
 * comments, tags, related articles, video and recommendation sections. The list is published once
 * after the writer item, with doneHalfLoading set, and again when the recommendation request ends
 * or is skipped, with doneFullLoading set. Later callbacks for the play banner and the comment
 * preview change that same list in place.
 */
package com.belneza.kompas.official.detail

import android.text.Html
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import kotlinx.coroutines.delay
import unnamed.AppPreferences
import unnamed.ArticleInteractionStatus
import unnamed.Constants3

/**
 * Runs as a suspend extension of DetailViewModel and reads and writes its shared state (data,
 * loading, analyticData, listImageData, baseViewAdQueue, comment counters), so two overlapping
 * calls would share the same image list and ad queue.
 */
internal suspend fun DetailViewModel.update() {
    // Suspends for 200 ms before the request starts; it suspends the coroutine and does not block
    // the thread.
    delay(200)

    detailDataSource.getData(
        onSuccess = { channel, type, canonicalUrl, topInfo, paragraphArray, writerInfo, lestariItemData,
                      speakerData, tags, writerEditor, contributor, source, origin, categoryCode, _, title,
                      relatedArticles, lestariUrl, allowComment, headerItem, interactionStatus ->
            allowUserComment = allowComment == 1

            interactionStatus?.let {
                // Any one entry with this id is enough, and the flag is only ever set to true
                // here, never cleared.
                for (item in it) {
                    if (item.id == "7355") {
                        isSensitiveContent = true
                    }
                }
            }

            val onStatus = { jsonResponse: ArticleInteractionStatus? ->
                    var contentTxt = ""
                    paragraphArray!!.forEach { item ->
                        if (item is DetailItemUiModel.Paragraph) {
                            // Only Paragraph items feed the word count. The HTML markup is
                            // stripped, and the paragraphs are joined with a space between
                            // them.
                            val htmlString = Html.fromHtml(item.content,
                                Html.FROM_HTML_MODE_LEGACY)
                            contentTxt += "$htmlString "
                        }
                    }

                    val listView: MutableList<DetailItemUiModel> = mutableListOf()

                    // Word count of the plain article text; falls back to 0 if the text cannot be processed
                    analyticData.wordCount = try {
                        val trimmedContent = contentTxt.trim()
                        // Runs of whitespace count as one separator because the text is trimmed first
                        // and split on "\\s+". For example, "  one  two three " gives 3 words, and
                        // blank text gives 0.
                        if (trimmedContent.isEmpty()) 0 else trimmedContent.split("\\s+".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray().size
                    } catch (e: StringIndexOutOfBoundsException) {
                        0
                    }

                    analyticData.guid = guid
                    analyticData.channel = channel
                    analyticData.title = topInfo?.title
                    analyticData.description = topInfo?.description
                    analyticData.writer = writerInfo?.writer
                    analyticData.writerEditor = writerEditor
                    analyticData.contributor = contributor
                    analyticData.source = source
                    analyticData.origin = origin
                    analyticData.editor = writerInfo?.editor
                    analyticData.categoryCode = categoryCode
                    analyticData.metaTitle = title
                    analyticData.type = type
                    analyticData.publishDate = topInfo?.date?.time
                    analyticData.imageUrl = topInfo?.imageUrl
                    analyticData.urlPage = canonicalUrl
                    listImageData.add(DetailItemUiModel.DetailImage(topInfo?.imageUrl, topInfo?.imageDescription))

                    val adsPositionList = fragment.adsPositionList.toList()
                    val adsDetailList = fragment.adsDetailList

                    baseViewAdQueue.clear()
                    baseViewAdQueue.addAll(baseViewAdList.toList())

                    if (AppPreferences.isSubscribed.not()) {
                        // Negative values in adsPositionList mark fixed slots outside the story
                        // blocks: -1 is checked here above the header, -2 after the tags and -3
                        // after the video section.
                        if (AppPreferences.allowAds && adsPositionList.contains(-1)) {
                            // poll() takes the next ad view or returns null when the queue is
                            // empty, so a slot with no view left adds nothing; views are used up
                            // in list order.
                            baseViewAdQueue.poll()?.let { listView.add(DetailItemUiModel.GoogleBannerAd(view = it)) }
                        }
                    }

                    headerItem?.let { listView.add(it) }

                    if ((lestariItemData?.size ?: 0) != 0) {
                        val lestariItemList: MutableList<DetailItemUiModel.Lestari> = mutableListOf()
                        val lestariItemAllList: MutableList<DetailItemUiModel.Lestari> = mutableListOf()

                        lestariItemData?.forEachIndexed { i, item ->
                            val color: String = when {
                                // lestariId is used as a 1-based index into lestariColorList, and
                                // ids above its size get the grey colour; with five colours, id 2
                                // reads lestariColorList[1] and id 7 gets "#EDEDED".
                                item.lestariId!! <= lestariColorList.size -> {
                                    lestariColorList[item.lestariId!! - 1]
                                }
                                else -> {
                                    "#EDEDED"
                                }
                            }

                            // The short list holds the first three items, and a fourth entry with
                            // id 100 and the title "more" takes the place of item 4; with five
                            // items, the short list has 4 entries and the full list has 5.
                            if (i < 3) {
                                lestariItemList.add(DetailItemUiModel.Lestari(item.lestariId, color, item.lestariTitle))
                            } else if (i == 3) {
                                lestariItemList.add(DetailItemUiModel.Lestari(100, "#EDEDED", "more"))
                            }

                            // Every item goes into the full list, including the ones cut from the
                            // short list.
                            lestariItemAllList.add(DetailItemUiModel.Lestari(item.lestariId, color, item.lestariTitle))
                        }

                        listView.add(DetailItemUiModel.LestariList(lestariItemList, lestariItemAllList,
                            lestariUrl))
                    }

                    if (type?.lowercase() == "kolom" || type?.lowercase() == "rekomendasi kompasiana") {
                        // The speaker item is shown only for these two types, compared in
                        // lowercase.
                        speakerData?.let {
                            listView.add(it)
                        }
                    }

                    if (jsonResponse == null) {
                        // With no cloud status, whether the reply carried none or the request
                        // failed, the top item shows only the status read from the local database.
                        topInfo?.let {
                            it.localInteractionStatus = interactionStatusDBResult

                            listView.add(it)
                        }
                    } else {
                        topInfo?.let {
                            // The cloud status is attached before the item is added, so the item
                            // is complete when the list is first published.
                            it.cloudArticleInteractionStatus = jsonResponse
                            it.localInteractionStatus = interactionStatusDBResult

                            listView.add(it)
                        }
                    }

                    paragraphArray.forEachIndexed { index, item ->
                        when (item.viewType) {
                            // Blocks are chosen by viewType and added in their original order; a
                            // block with any other view type is left out, but its index still
                            // counts when the ad positions are matched below.
                            DetailItemUiModel.ViewType.PARAGRAPH.intValue -> {
                                listView.add(paragraphArray[index])
                            }
                            DetailItemUiModel.ViewType.IMAGE.intValue -> {
                                listView.add(paragraphArray[index])

                                // Inline images also go into the gallery list after the top image
                                // added above, so the gallery keeps the order of the page; the
                                // cast relies on every IMAGE block being an Image.
                                listImageData.add(DetailItemUiModel.DetailImage((paragraphArray[index] as DetailItemUiModel.Image).imageUrl, (paragraphArray[index] as DetailItemUiModel.Image).caption))
                            }
                            DetailItemUiModel.ViewType.EMBED.intValue -> {
                                listView.add(paragraphArray[index])
                            }
                            DetailItemUiModel.ViewType.TABLE.intValue -> {
                                listView.add(paragraphArray[index])
                            }
                            DetailItemUiModel.ViewType.VIDEO.intValue -> {
                                listView.add(paragraphArray[index])
                            }
                            else -> {}
                        }

                        // adsPositionList and adsDetailList are read as parallel lists: where a
                        // block's index appears in the first, the entry at the same index in the
                        // second chooses the kind of ad.
                        val adsIdx = adsPositionList.indexOf(index)
                        if (adsIdx > 0) {
                            // This local type shadows the article type passed to the callback.
                            val type = adsDetailList[adsIdx].type?.lowercase()

                            if (AppPreferences.isSubscribed.not()) {
                                // "dfp" uses the next queued banner view, "teads" needs a
                                // canonical URL, and any other type adds nothing.
                                when (type) {
                                    "dfp" -> {
                                        baseViewAdQueue.poll()?.let { listView.add(DetailItemUiModel.GoogleBannerAd(view = it)) }
                                    }
                                    "teads" -> if (canonicalUrl != null) listView.add(DetailItemUiModel.TeadsAd(canonicalUrl))
                                }
                            }
                        }
                    }

                    writerInfo?.let {
                        // The writer item closes the article body, which is the part published at
                        // half loading.
                        listView.add(it)
                    }

                    doneHalfLoading = true
                    data.setValue(listView)

                    val size = listView.size - 1

                    playDataSource.getCampaign(
                        onSuccess = { isDataExist, data ->
                            if (isDataExist && data != null) {
                                // size + 1 is the list length when the first half was published,
                                // so the banner lands right after the writer item even when later
                                // sections have already been appended before this callback runs.
                                listView.add(
                                    size + 1, DetailItemUiModel.PlayBanner(data)
                                )
                            }
                        },
                        onFailure = {
                            it.logFailure()
                        }
                    )

                    if (allowComment == 1) {
                        // The comment box is added, and comments are requested, only when
                        // allowComment is 1; the request asks for page 1 sorted by "terbaru".
                        listView.add(DetailItemUiModel.CommentBox(canonicalUrl, Constants3.SORT_OPTIONS,
                            allowComment = allowComment))
                        detailCommentListDataSource.getData(
                            canonicalUrl,
                            1,
                            "terbaru",
                            onSuccess = { status, messageBody, errorMessage, totalComment ->
                                val commentBoxPosition = listView.indexOf(
                                    DetailItemUiModel.CommentBox(canonicalUrl, Constants3.SORT_OPTIONS, allowComment = allowComment))
                                this.commentBoxPosition = commentBoxPosition
                                this.totalComment = totalComment
                                AppPreferences.preferences!!
                                    .edit()
                                    .putInt("totalComment", totalComment!!)
                                    .apply()
                                val commentBoxData = listView.find { it is DetailItemUiModel.CommentBox }
                                if (commentBoxData is DetailItemUiModel.CommentBox && !messageBody.isNullOrEmpty()) {
                                    // Only the first returned comment is used as the preview, and
                                    // it is written into the CommentBox already in listView, so
                                    // the list is not published again here.
                                    messageBody.take(1).forEach {
                                        it.apply {
                                            commentBoxData.lastComment = it.commentText
                                            commentBoxData.lastCommentUserName = it.userFullName
                                        }
                                    }
                                }
                            },
                            onFailure = {
                                it.logFailure()

                                val commentBoxPosition = listView.indexOf(
                                    DetailItemUiModel.CommentBox(canonicalUrl, Constants3.SORT_OPTIONS, allowComment = allowComment))
                                this.commentBoxPosition = commentBoxPosition
                            })
                    }

                    tags?.let {
                        // The tags item always gets its own header in front of it.
                        listView.add(DetailItemUiModel.Header("Jelajahi Tentang"))
                        listView.add(it)
                    }

                    if (AppPreferences.isSubscribed.not()) {
                        if (AppPreferences.allowAds && adsPositionList.contains(-2)) {
                            // Uses the ad view that comes after any views taken by the top slot
                            // and the in-article "dfp" slots.
                            baseViewAdQueue.poll()?.let { listView.add(DetailItemUiModel.GoogleBannerAd(view = it)) }
                        }
                    }

                    if (!relatedArticles.isNullOrEmpty()) {
                        // The header is added only when there is at least one related article, and
                        // each article follows it as a separate item.
                        listView.add(DetailItemUiModel.Header("Terkait"))
                        relatedArticles.forEach {
                            listView.add(it)
                        }
                    }

                    if (AppPreferences.isSubscribed.not()) {
                        // This Teads slot needs ads to be allowed and a canonical URL; it does not
                        // look at adsPositionList.
                        if (AppPreferences.allowAds && canonicalUrl != null) listView.add(
                            DetailItemUiModel.TeadsAd(
                                canonicalUrl
                            )
                        )
                    }


                    listView.add(DetailItemUiModel.Header("Video Pilihan"))
                    listView.add(DetailItemUiModel.Embed("recommendation_video", this.guid))

                    if (AppPreferences.isSubscribed.not()) {
                        // Placed after the video section so it sits between the video and the
                        // recommendations.
                        if (AppPreferences.allowAds && adsPositionList.contains(-3)) {
                            baseViewAdQueue.poll()?.let { listView.add(DetailItemUiModel.GoogleBannerAd(view = it)) }
                        }
                    }

                    if (canonicalUrl != null && channel != null) {
                        // Recommendations are requested only with both a canonical URL and a
                        // channel; success and failure end the same way, and only success adds the
                        // section.
                        detailRecommendationDataSource.getData(
                            url = canonicalUrl,
                            onSuccess = {
                                listView.add(DetailItemUiModel.Header("Rekomendasi"))

                                listView.add(DetailItemUiModel.ArticleListHorizontal(it.toMutableList()))
                                doneFullLoading = true
                                data.setValue(listView)

                                loading.setValue(false)

                                setCountArticle()
                            },
                            onFailure = {
                                it.logFailure()
                                doneFullLoading = true
                                data.setValue(listView)

                                loading.setValue(false)
                                setCountArticle()
                            }
                        )
                    } else {
                        // With no request to wait for, loading ends at once with the list built so
                        // far.
                        doneFullLoading = true
                        data.setValue(listView)

                        loading.setValue(false)
                        setCountArticle()
                    }
            }
            // A failed status request still shows the article, with the locally stored status
            // alone, as a reply without a status does.
            articleInteractionDataSource.getStatus(onSuccess = onStatus, onFailure = { it.logFailure(); onStatus(null) })
        },
        onFailure = { apiResponse ->
            apiResponse.logFailure()

            data.setValue(
                mutableListOf<DetailItemUiModel>().apply {
                    // When the article request fails, the screen shows a single no-connection item
                    // in place of any content.
                    this.add(DetailItemUiModel.NoConnectionItem())
                }
            )
            loading.setValue(false)
        }
    )
}
