package unnamed

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.belneza.kompas.official.login.LoginLoadingDialogFragment
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/**
 * fungsi = setelah jeda 2 detik, memberi data berupa status apakah login sukses atau gagal, lalu menutup dialog
 */
class LoginStatusCoroutine(
    private val fragment: LoginLoadingDialogFragment,
    private val kind: Int
) {
    suspend fun run() {
        delay(2.toDuration(DurationUnit.SECONDS))
        val bundle = Bundle()
        // status is true only for kind 0; any other kind reports failure.
        bundle.putBoolean("status", kind == 0)
        fragment.setFragmentResult("login_status", bundle)
        // Dismissed only after the result has been sent.
        fragment.dismiss()
    }
}
