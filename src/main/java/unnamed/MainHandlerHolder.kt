package unnamed

import com.belneza.kompas.official.R

/**
 * The message dialog's content for an event screen's error type: title, subtitle and picture.
 */
object MainHandlerHolder {

    /**
     * 101 is a request that failed, 203 an event without tickets, 400 an order the reader already
     * holds (the dialog's button then opens "Tiket Saya"), 700 an event sold on its organiser's
     * site (the button goes on there); any other type is a refused request.
     */
    @JvmStatic
    fun fromCode(code: Int): TripleValue<String, String, Int> = when (code) {
        101 -> TripleValue("Terjadi Kesalahan", "Gagal memuat data. Periksa koneksi internet Anda, lalu coba lagi.", R.drawable.ic_failed)
        203 -> TripleValue("Tiket Belum Tersedia", "Belum ada tiket yang dijual untuk acara ini.", R.drawable.detail_order_warning)
        400 -> TripleValue("Tiket Sudah Dipesan", "Lihat pesanan Anda di halaman Tiket Saya.", R.drawable.detail_order_warning)
        700 -> TripleValue("Lanjut ke Situs Penyelenggara", "Tiket acara ini dijual di situs penyelenggara.", R.drawable.detail_order_warning)
        else -> TripleValue("Permintaan Tidak Dapat Diproses", "Silakan coba beberapa saat lagi.", R.drawable.ic_failed)
    }
}
