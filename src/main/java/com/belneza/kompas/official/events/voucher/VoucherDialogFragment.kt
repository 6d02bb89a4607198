/*
 * A bottom sheet that checks a voucher code for a logged-in user and hands an accepted voucher
 * back to the screen that opened it. Tapping apply either runs checkVoucher or, for a guest,
 * navigates to the login screen with a fromPage argument. checkVoucher sends the code and user id
 * through the RestClient service asynchronously, and the isLoading flag blocks overlapping
 * requests. A valid reply is published as the fragment result keyed "voucher" before the sheet
 * dismisses. A rejected reply shows a short toast.
 */
package com.belneza.kompas.official.events.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions

import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentDialogPaymentVoucherBinding

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import unnamed.RestClient
import unnamed.AppPreferences
import unnamed.isSuccessfulResponse
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class VoucherDialogFragment : BottomSheetDialogFragment() {

    private lateinit var viewBinding: FragmentDialogPaymentVoucherBinding

    val restClient = RestClient()

    /**
     * Set while a voucher request is in flight. Every callback path clears it so that apply works
     * again.
     */
    var isLoading: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentDialogPaymentVoucherBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            applyVoucher.setOnClickListener {

                if (AppPreferences.isLoggedIn) {
                    // The code is read at click time, so it is whatever the field holds when the
                    // button is tapped.
                    val voucherCode = voucherCode.text.toString()
                    checkVoucher(voucherCode)
                } else {
                    val bundle = navOptions {
                        launchSingleTop = true
                        anim {
                            enter = R.anim.slide_in_right
                            exit = R.anim.slide_out_left
                            popEnter = R.anim.slide_in_left
                            popExit = R.anim.slide_out_right
                        }
                    }

                    val args = Bundle().apply {
                        putString("fromPage", "ticket_voucher")
                    }
                    // The NavController is found from this dialog. launchSingleTop keeps a second
                    // login screen from stacking on top of one that is already on top.
                    val navHostFragment: NavController = NavHostFragment.findNavController(this@VoucherDialogFragment)
                    navHostFragment.navigate(R.id.loginFragment, args, bundle)
                }
            }
        }
    }

    private fun checkVoucher(voucherCode: String) {
        if (!isLoading) {
            isLoading = true
            val apiService = restClient.apiService
            val userProfile = AppPreferences.user
            // When no user is stored, the safe call yields null and toString() sends the literal
            // string "null" as the id.
            val call = apiService?.getVoucher(voucherCode, userProfile?.userId.toString())

            call?.enqueue(object : Callback<VoucherResponse> {
                override fun onResponse(call: Call<VoucherResponse>, response: Response<VoucherResponse>) {
                    if (call.isSuccessfulResponse(response)) {
                        try {
                            val jsonResponse = response.body()
                            if (jsonResponse != null && jsonResponse.status) {
                                // The result is published before dismiss(), so the caller's
                                // "voucher" listener receives the code, the discount type and the
                                // value.
                                setFragmentResult("voucher", Bundle().apply {
                                    putString("voucher_code", voucherCode)
                                    putString("discount_type", jsonResponse.discountType)
                                    // toInt() throws NumberFormatException on a non-integer string
                                    // such as "10.5". The catch below logs the error and clears
                                    // isLoading without showing a toast.
                                    putInt("discount_value", jsonResponse.discountValue.toInt())
                                })
                                dismiss()
                            } else {
                                Toast.makeText(requireContext(), "Voucher tidak valid", Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Timber.d(e.toString())
                            isLoading = false

                            return
                        }
                        isLoading = false
                    } else {

                        // context?.let skips the toast when the sheet is no longer attached to a
                        // context.
                        context?.let { Toast.makeText(it, "Voucher tidak valid", Toast.LENGTH_SHORT).show() }
                        Timber.d("APIGional2 = status : ${response.code()}")

                        isLoading = false
                    }
                }

                // A network failure is only logged and the flag cleared. The user sees no message.
                override fun onFailure(call: Call<VoucherResponse>, t: Throwable) {
                    Timber.d("APIGional2 = status : ${t.message}")
                    isLoading = false
                }
            })

        }
    }
}
