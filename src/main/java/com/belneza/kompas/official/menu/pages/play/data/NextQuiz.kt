package com.belneza.kompas.official.menu.pages.play.data

import unnamed.bq6

/**
 * start stays an unparsed string, like Campaign's start.
 */
data class NextQuiz(
    @bq6("start") val start: String
)
