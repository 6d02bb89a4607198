/*
 * Converts the "latest" payload into article or video list items. It returns an empty list when
 * the payload or its item list is null.
 */
package com.belneza.kompas.official.menus.pages.articleAndvideo.raw

import com.belneza.kompas.official.menus.pages.articleAndvideo.article.data.ArticleListItemUiModel
import com.belneza.kompas.official.menus.pages.articleAndvideo.video.data.VideoListItemUiModel
import com.belneza.kompas.official.util.ads.TextFormatter
import com.google.gson.annotations.SerializedName

data class ArticlesAndVideoResponse(
    @SerializedName("latest")
    val menuList: ArticlesAndVideoList?
) {

    // Items missing any required field are skipped
    fun toArticleListItem(): List<ArticleListItemUiModel.ArticleListItem> = this.menuList?.item?.mapNotNull{
        if(it?.title != null &&  it.link != null) {
            // The formatted link becomes link and the unformatted one is kept as rawLink. A null
            // result from the formatter drops the item, and guid becomes the id.
            val link = TextFormatter.format(it.link)
            if (link != null && it.thumb != null && it.pubDate != null && it.guid != null) ArticleListItemUiModel.ArticleListItem(id = it.guid, thumb=it.thumb, link= link, rawLink= it.link, title=it.title,pubDate=it.pubDate) else null
        } else null
    }?.mapNotNull {
        it
    }?: emptyList()

    fun toVideoListItem(): List<VideoListItemUiModel.VideoListItem> = this.menuList?.item?.mapNotNull{
        // Videos need a title, description, thumb and youtube_id. Unlike articles, no link
        // formatting is applied.
        if(it?.title != null &&  it.description != null &&  it.thumb != null &&  it.youtube_id != null) VideoListItemUiModel.VideoListItem(title= it.title, description=it.description, thumb= it.thumb, youtube_id=it.youtube_id) else null
    }?.mapNotNull {
        it
    }?: emptyList()
}
