package unnamed

/**
 * The word lists the listen-to-article screen's extractive summary uses: stop words are left out
 * of a sentence's score, and a sentence holding one of the keywords scores higher.
 */
class TextSummarizer {

    val stopWords: Set<String> = setOf(
        "yang", "dan", "di", "ke", "dari", "ini", "itu", "dengan", "untuk", "pada", "adalah",
        "dalam", "tidak", "akan", "juga", "atau", "ada", "oleh", "sebagai", "karena", "telah",
        "sudah", "bisa", "dapat", "saat", "kata", "para", "lebih", "tersebut", "mereka", "kami",
        "kita", "saya", "dia", "ia", "namun", "tetapi", "agar", "bahwa", "secara", "hingga",
        "masih", "belum", "serta", "setelah", "sebelum", "antara", "seperti", "yakni", "yaitu"
    )

    val keywords: List<String> = listOf(
        "penting", "utama", "pertama", "menurut", "mengatakan", "menyebutkan", "hasil",
        "kesimpulan", "pemerintah", "presiden", "menteri", "akibat", "penyebab", "korban"
    )
}
