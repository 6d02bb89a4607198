/*
 * Converts a deserialized article detail response into the ordered UI items a detail screen shows.
 * DetailResponse holds the Gson-mapped result and status, and each to...UiModel method reads only
 * from result to build one part of the screen, so the methods can be called in any order. The
 * largest, toContentsUiModel, runs two passes: it first splits raw content strings around media
 * markers and joins tables spread over several strings, then turns each piece into paragraphs,
 * images, videos, embeds, tables or ad slots, linking article tags inside text. Ad and YouTube
 * items also depend on AppPreferences and RemoteConfig values read at call time.
 */
package com.belneza.kompas.official.detail.data.raw.detail

import com.google.gson.annotations.SerializedName

import com.belneza.kompas.official.detail.data.DetailItemUiModel
import unnamed.AppPreferences
import unnamed.RemoteConfig
import unnamed.toDate
import java.util.Locale
import java.util.regex.Pattern
import kotlin.text.RegexOption

/**
 * Both fields are nullable, so every mapper below checks result first and returns either null or a
 * model with null fields when it is missing.
 */
data class DetailResponse(
    @SerializedName("result")
    val result: Result?,
    @SerializedName("status")
    val status: Boolean?
) {
    /**
     * Returns null when result, its content or its lipsusId is null; otherwise returns a list that
     * may be empty, in the same order as the content strings.
     */
    fun toContentsUiModel(): List<DetailItemUiModel>? {
        val contents = this.result?.content?.filterNotNull() ?: return null
        val articleId = this.result.lipsusId ?: return null
        val contentModel = mutableListOf<DetailItemUiModel>()

        var isTable = false
        var textTable = ""

        // Holds the normalized pieces from the first pass: each entry is either a lone marker, a
        // complete table, an iframe item or plain text.
        val mapTempContents: MutableList<String> = mutableListOf()


        // The branches are tried in order, so an item holding both an image and a video marker is
        // split only on its image markers. In the regexes the dot matches any single character, so
        // "[img 3]" matches as well as "[img.3]".
        contents.map { item ->
            if (item.contains("\\[img.(\\d+)]".toRegex())) {
                val imgOrders = "\\[img.(\\d+)]".toRegex().findAll(item)

                if (imgOrders.count() > 0) {
                    // Text before each image marker is kept as its own piece, so "abc[img.1]def"
                    // becomes "abc", "[img.1]", "def", and empty leftovers are dropped.
                    var rest = item
                    imgOrders.forEach {
                        if (rest.substringBefore(it.value).isNotEmpty()) {
                            mapTempContents.add(rest.substringBefore(it.value))
                        }
                        mapTempContents.add(it.value)
                        rest = rest.substringAfter(it.value)
                    }
                    if (rest.isNotEmpty()) {
                        mapTempContents.add(rest)
                    }
                }
            } else if (item.contains("\\[video.(\\d+)]".toRegex())) {
                val videoOrders = "\\[video.(\\d+)]".toRegex().findAll(item)

                // Video and embed markers are moved ahead of their text: "x[video.2]y" becomes
                // "[video.2]" followed by "xy", and the text is added even if it ends up empty.
                var tempItem = item
                if (videoOrders.count() > 0) {
                    videoOrders.forEach {
                        mapTempContents.add(it.value)
                        tempItem = tempItem.replace(it.value, "")
                    }
                }
                mapTempContents.add(tempItem)
            } else if (item.contains("\\[embed.(\\d+)]".toRegex())) {
                val embedOrders = "\\[embed.(\\d+)]".toRegex().findAll(item)

                var tempItem = item
                if (embedOrders.count() > 0) {
                    embedOrders.forEach {
                        mapTempContents.add(it.value)
                        tempItem = tempItem.replace(it.value, "")
                    }
                }
                mapTempContents.add(tempItem)
            } else if (item.contains("<iframe")) {
                mapTempContents.add(item)
            } else if (item.contains("<table")) {
                if (item.contains("</table>")) {
                    mapTempContents.add(item)
                } else {
                    // An opening tag without its closing tag starts collecting later strings into
                    // textTable until one holds the closing tag.
                    isTable = true
                    textTable = item
                }
            } else {
                // Only items that reach this last branch join a pending table; marker, iframe or
                // table items still go through their own branches while a table is open.
                if (isTable) {
                    if (item.contains("</table>")) {
                        textTable += item
                        mapTempContents.add(textTable)
                        textTable = ""
                        isTable = false
                    } else {
                        textTable += item
                    }
                } else {
                    var tempItem = item
                    // Curly single-quote entities are turned into plain apostrophes, and only in
                    // plain text outside tables.
                    if (tempItem.contains("&lsquo;") || tempItem.contains("&rsquo;")) {

                        tempItem = tempItem.replace("&lsquo;", "\'") // kiri
                        tempItem = tempItem.replace("&rsquo;", "\'") // kanan
                    }

                    mapTempContents.add(tempItem)
                }
            }
        }

        // A table still open after the last content string is kept as it is, without its closing
        // tag.
        if (isTable) {
            mapTempContents.add(textTable)
        }

        mapTempContents.map {
            var itemContent = it
            // Tag linking is skipped for any piece containing "baca juga:" in any letter case.
            if (!itemContent.lowercase(Locale.ROOT).contains("baca juga:")) {
                // Builds one case-insensitive alternation of the non-empty tags, each quoted so
                // regex characters in a tag are literal; with no usable tags the regex is null and
                // nothing is linked.
                val regex = this.result.tags?.filter { !it.isNullOrEmpty() }?.takeIf { it.isNotEmpty() }
                    ?.joinToString("|") { Pattern.quote(it.toString()) }?.toRegex(RegexOption.IGNORE_CASE)
                val tags = regex?.findAll(itemContent)

                val sortedTags = mutableListOf<String>()
                tags?.forEach {
                    sortedTags.add(it.value)
                }

                // Matches keep their spelling from the text, are linked shortest first and are
                // deduplicated case-sensitively. Each replacement uses word boundaries and is
                // case-sensitive, and $0 puts the matched text back inside the anchor.
                sortedTags
                    .sortedBy { it.length }
                    .distinct()
                    .map { tag ->
                        val link = "https://www.news-portal.example/tag/$tag"
                        val pattern = "\\b${Pattern.quote(tag)}\\b"

                        itemContent = pattern
                            .toRegex()
                            .replace(itemContent, "<a href=\"$link\">\$0</a>")
                    }
            }

            // Pieces of at most seven characters that contain "></" produce no item.
            if (itemContent.contains("></") && itemContent.length <= 7) {

            } else {
                // Both ad markers must match the whole piece exactly. Each adds a one-space
                // paragraph, and a banner follows only for users who are not subscribed and have
                // ads allowed.
                if (itemContent == "[ads]") {
                    contentModel.add(
                        DetailItemUiModel.Paragraph(
                            this.result.lipsusId,
                            " "
                        )
                    )

                    if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                        contentModel.add(DetailItemUiModel.GoogleBannerAd(view = null))
                    }
                } else if (itemContent == "[ads.2]") {
                    contentModel.add(
                        DetailItemUiModel.Paragraph(
                            this.result.lipsusId,
                            " "
                        )
                    )

                    if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                        contentModel.add(DetailItemUiModel.GoogleBannerAd(view = null))
                    }
                } else if (itemContent.contains("\\[img.(\\d+)]".toRegex())) {
                    // The digits from the marker are compared as a string with each photoblock
                    // orderid; the first equal one is used.
                    val imgOrder =
                        "\\[img.(\\d+)]".toRegex().find(itemContent)?.groups?.get(1)?.value
                    val photoBlock = this.result.photoblock?.find {
                        it?.orderid == imgOrder
                    }

                    photoBlock?.let { block ->
                        block.block?.let { blockImg ->
                            block.author?.let { blockAuthor ->
                                block.caption?.let { blockCaption ->
                                    if (" ".isNotBlank()) {
                                        contentModel.add(
                                            DetailItemUiModel.Paragraph(
                                                this.result.lipsusId,
                                                " "
                                            )
                                        )
                                    }

                                    // The image is added only when block, author and caption are
                                    // all non-null; otherwise the marker produces nothing.
                                    contentModel.add(
                                        DetailItemUiModel.Image(
                                            this.result.lipsusId,
                                            blockImg,
                                            blockAuthor,
                                            blockCaption
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else if (itemContent.contains("\\[video.(\\d+)]".toRegex())) {
                    val videoOrder =
                        "\\[video.(\\d+)]".toRegex().find(itemContent)?.groups?.get(1)?.value

                    // The video number is a 1-based position, so "[video.1]" reads the first
                    // videoblock entry.
                    videoOrder?.toInt()?.let { it ->
                        this.result.videoblock?.get(it - 1)
                            ?.let { block ->
                                block.block?.let { blockUrl ->
                                    if (" ".isNotBlank()) {
                                        contentModel.add(
                                            DetailItemUiModel.Paragraph(
                                                this.result.lipsusId,
                                                " "
                                            )
                                        )
                                    }

                                    // Only URLs containing "youtube.com/embed" are gated by the
                                    // remote flag. toBooleanStrictOrNull accepts only "true" or
                                    // "false", so a missing flag or a value such as "FALSE" gives
                                    // null and the video is allowed.
                                    if (blockUrl.contains("youtube.com/embed")) {
                                        if (RemoteConfig.getCachedConfig("allow_youtube_embed")?.toBooleanStrictOrNull() ?: true) {
                                            contentModel.add(DetailItemUiModel.Video(blockUrl))
                                        }
                                    } else {
                                        contentModel.add(DetailItemUiModel.Video(blockUrl))
                                    }
                                }

                            }
                    }
                } else if (itemContent.contains("\\[embed.(\\d+)]".toRegex())) {
                    val embedOrder =
                        "\\[embed.(\\d+)]".toRegex().find(itemContent)?.groups?.get(1)?.value

                    // Embeds are 1-based like videos, and both type and block must be non-null.
                    // Here "youtube" is searched anywhere in the lower-cased URL.
                    embedOrder?.toInt()?.let { it ->
                        this.result.embed?.get(it - 1)?.let { block ->
                            block.type?.let { type ->
                                block.block?.let { blockUrl ->
                                    if (" ".isNotBlank()) {
                                        contentModel.add(
                                            DetailItemUiModel.Paragraph(
                                                this.result.lipsusId,
                                                " "
                                            )
                                        )
                                    }

                                    if (blockUrl.lowercase(Locale.ROOT).contains("youtube")) {
                                        if (RemoteConfig.getCachedConfig("allow_youtube_embed")?.toBooleanStrictOrNull() ?: true) {
                                            contentModel.add(
                                                DetailItemUiModel.Embed(
                                                    type,
                                                    block.block
                                                )
                                            )
                                        }
                                    } else {
                                        contentModel.add(DetailItemUiModel.Embed(type, block.block))
                                    }
                                }
                            }
                        }
                    }
                } else if (itemContent.contains("<table")) {
                    // The table ends after the first closing tag, where 8 is the length of
                    // "</table>"; without one the whole piece is the table.
                    val closeTableTag = itemContent.indexOf("</table>").let { if (it < 0) itemContent.length else it + 8 }
                    // Tables with border="0" are given border="1".
                    val tableString = itemContent.substring(0, closeTableTag).let {
                        if (it.contains("border=\"0\"")) it.replace("border=\"0\"", "border=\"1\"")
                        else it
                    }
                    // Text after the table gets two leading spaces and, if not blank, is added as
                    // a paragraph before the table. For example "<table>…</table><p>x</p>" yields
                    // the paragraph "  <p>x</p>" and then the table.
                    val descriptionString =
                        "  " + itemContent.substring(closeTableTag, itemContent.length)

                    if (descriptionString.isNotBlank()) {
                        contentModel.add(DetailItemUiModel.Paragraph(this.result.lipsusId, descriptionString))
                    }

                    contentModel.add(DetailItemUiModel.Table(tableString))
                } else if (itemContent.contains("<iframe")) {
                    // The same split is used for iframes, with 9 being the length of "</iframe>";
                    // trailing text that is only "</p>" is dropped.
                    val closeIframeTag = itemContent.indexOf("</iframe>").let { if (it < 0) itemContent.length else it + 9 }
                    val iframeString = itemContent.substring(0, closeIframeTag)
                    val descriptionString =
                        "  " + itemContent.substring(closeIframeTag, itemContent.length)

                    if (descriptionString.isNotBlank() && descriptionString.trim() != "</p>") {
                        contentModel.add(
                            DetailItemUiModel.Paragraph(
                                this.result.lipsusId,
                                descriptionString
                            )
                        )
                    }

                    if (iframeString.lowercase(Locale.ROOT).contains("youtube")) {
                        if (RemoteConfig.getCachedConfig("allow_youtube_embed")?.toBooleanStrictOrNull() ?: true) {
                            contentModel.add(DetailItemUiModel.Embed("iframe", iframeString))
                        }
                    } else {
                        contentModel.add(DetailItemUiModel.Embed("iframe", iframeString))
                    }
                } else {
                    // Blank plain text is skipped, so whitespace-only pieces add nothing.
                    if (itemContent.isNotBlank()) {
                        contentModel.add(
                            DetailItemUiModel.Paragraph(
                                this.result.lipsusId,
                                itemContent
                            )
                        )
                    }
                }
            }
        }

        return contentModel
    }

    /**
     * When lipsusId is "4390", writer and editor are both the fixed team label; otherwise they
     * come from the author name and publishedby.
     */
    fun toCreatorUiModel(): DetailItemUiModel.Creator {
        return DetailItemUiModel.Creator(
            writer = if (this.result?.lipsusId == "4390") "Tim Cek Fakta" else this.result?.author?.name,
            editor = if (this.result?.lipsusId == "4390") "Tim Cek Fakta" else this.result?.publishedby,
            sourceName = this.result?.source?.text,
            sourceWebsite = this.result?.source?.website
        )
    }

    /**
     * lestariColor is always empty here.
     */
    fun toLestariUiModel(): List<DetailItemUiModel.Lestari>? {
        // Each list entry maps to one Lestari item in order; a null list gives null.
        return this.result?.lestariList?.map {
            DetailItemUiModel.Lestari(
                lestariId = it.lestariId,
                lestariColor = "",
                lestariTitle = it.lestariTitle
            )
        }
    }

    /**
     * Returns null only when related is null; entries that are null, or lack a title or guid, are
     * dropped, so the result may be an empty list.
     */
    fun toRelatedsUiModel(): List<DetailItemUiModel.ArticleListSmallItem>? {
        val relateds = this.result?.related ?: return null
        val relatedItems = mutableListOf<DetailItemUiModel.ArticleListSmallItem>()

        relateds.map {
            DetailItemUiModel.ArticleListSmallItem(
                title = it?.title ?: return@map null,
                guid = it.guid ?: return@map null
            )
        }.toList().map {
            if (it != null) {
                relatedItems.add(it)
            }
        }

        return relatedItems
    }

    /**
     * Never returns null: with no result or author every field is null.
     */
    fun toSpecialArticleAuthorInfoUiModel(): DetailItemUiModel.SpecialArticleAuthorInfo {
        return DetailItemUiModel.SpecialArticleAuthorInfo(
            name = this.result?.author?.name,
            jobtitle = this.result?.author?.jobtitle,
            profile = this.result?.author?.profile,
            teaser = this.result?.author?.teaser,
            thumb = this.result?.author?.thumb,
            suptitle = this.result?.suptitle
        )
    }

    /**
     * Returns null when there is no result or no sponsor.
     */
    fun toSponsoredUiModel(): DetailItemUiModel? {
        this.result ?: return null

        this.result.sponsor?.let { sponsor ->
            sponsor.remark?.let {
                // When a remark exists, a type equal to "brandzview" in any case gives the second
                // banner style with a fixed label; any other type gives the first style with the
                // remark.
                return if (sponsor.type.equals("brandzview", true)) {
                    DetailItemUiModel.SponsoredBannerType2(type = "BrandzView", remark = it)
                } else {
                    DetailItemUiModel.SponsoredBannerType1(remark = it)
                }
            } ?: run {
                // Without a remark, the sponsor type itself is shown as the remark of the first
                // banner style.
                return DetailItemUiModel.SponsoredBannerType1(remark = sponsor.type)
            }
        } ?: return null
    }

    fun toTagsUiModel(): DetailItemUiModel.Tags? {
        // The tag list is passed on unfiltered, unlike the linking step in toContentsUiModel,
        // which drops null and empty tags.
        val tags = this.result?.tags ?: return null
        return DetailItemUiModel.Tags(tags)
    }

    fun toTopInfoUiModel(): DetailItemUiModel.TopInfo? {
        // Channel, title, date, description, lipsusId and page URL are all required, and a missing
        // one gives null. The header image is optional and always comes from the first photoblock
        // entry, whatever its orderid.
        this.result ?: return null
        val kanal = this.result.kanal ?: return null
        val title = this.result.title ?: return null
        val imgMain = this.result.photoblock?.getOrNull(0)

        val author = this.result.author
        val editor = this.result.editor

        val date = this.result.date ?: return null
        val description = this.result.description ?: return null
        val articleId = this.result.lipsusId ?: return null
        val articleUrl = this.result.urlpage ?: return null

        val imgMainUrl = imgMain?.block
        val imgMainAuthor = imgMain?.author
        val imgMainCaption = imgMain?.caption

        // The editor is shown only when its id differs from the author's id. Two null ids count as
        // equal, so the editor is dropped. For lipsusId "4390", a copy of the author carries the
        // fixed team label as its name.
        val authors = if (author?.id != editor?.id) {
            if (articleId == "4390")
                Pair(
                    author?.copy(
                        name = "Tim Cek Fakta"
                    ),
                    editor
                )
            else
                Pair(
                    author,
                    editor
                )
        } else {
            if (articleId == "4390")
                Pair(author?.copy(name = "Tim Cek Fakta"), null)
            else
                Pair(author, null)
        }

        // A non-blank evergreen date replaces the publish date, and the same condition sets
        // newlyUpdated.
        val normalizedDate = if (this.result.evergreen.isNullOrBlank()) {
            date.toDate()
        } else {
            this.result.evergreen.toDate()
        }

        // Newlines are removed from the description, totalLike defaults to 0, and both interaction
        // statuses start as null.
        return DetailItemUiModel.TopInfo(
            channel = kanal,
            lipsusId = articleId,
            imageUrl = imgMainUrl,
            imageAuthor = imgMainAuthor,
            imageDescription = imgMainCaption,
            title = title,
            contributor = authors,
            date = normalizedDate,
            description = description.replace("\n",""),
            cloudArticleInteractionStatus = null,
            localInteractionStatus = null,
            totalLike = this.result.totalLike ?: 0,
            url = articleUrl,
            newlyUpdated = this.result.evergreen.isNullOrBlank().not()
        )
    }
}
