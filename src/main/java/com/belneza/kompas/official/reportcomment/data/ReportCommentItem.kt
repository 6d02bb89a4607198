package com.belneza.kompas.official.reportcomment.data

/**
 * A row of the report-comment list: the title, or the group of reasons. viewType picks the row
 * layout in ReportCommentAdapter.
 */
abstract class ReportCommentItem(val viewType: Int) {

    enum class ItemType(val code: Int) {
        TITLE(0),
        CHOICES_LIST(2)
    }

    data class Title(val title: String = "Alasan pelaporan komentar :") :
        ReportCommentItem(ItemType.TITLE.code)

    data class Choices(val choices: List<Choice>) : ReportCommentItem(ItemType.CHOICES_LIST.code)

    /** One reason; id becomes the radio button's id and is sent as alasan_id. */
    data class Choice(val id: Int, val label: String)
}
