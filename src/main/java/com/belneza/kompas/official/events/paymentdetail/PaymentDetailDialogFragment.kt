/*
 * Shows a bottom sheet that lists an event order's cost rows and grand total and lets the user
 * apply a voucher. onCreate reads the booked Event from the arguments, turns its tickets into
 * display rows with a Sub Total row, and registers a "voucher" result listener that adds or
 * updates a Voucher row and recomputes the total. onCreateView must build viewBinding before
 * onViewCreated connects the adapter, the voucher button and the total observer. listDetailPayment
 * is shared by these steps and by the adapter, and its rows are edited in place. onDismiss hands
 * any Voucher row back as the "detail_order" result.
 */
package com.belneza.kompas.official.events.paymentdetail

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.detailorder.data.DetailOrderItemUiModel
import unnamed.AnimationOptions
import unnamed.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belneza.kompas.official.databinding.FragmentPaymentDetailBinding
import androidx.lifecycle.MutableLiveData
import unnamed.NavigationHelper
import unnamed.ViewFinder

class PaymentDetailDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set only in onCreateView, and reading it before then throws.
     */
    private lateinit var viewBinding: FragmentPaymentDetailBinding

    private val paymentDetailAdapter by lazy { PaymentDetailAdapter() }

    private val utils = AppUtils

    /**
     * Holds the grand total after a voucher is applied, and onViewCreated observes it to refresh
     * both total texts.
     */
    private val totalConductedPrice: MutableLiveData<Int> = MutableLiveData()

    /**
     * Holds the display rows in screen order. The adapter is given this same instance, and voucher
     * handling mutates its rows and appends to it.
     */
    private val listDetailPayment: MutableList<DetailOrderItemUiModel.Ticket> = mutableListOf()

    /**
     * Null when the fragment has no arguments or no such parcel, and then no rows are built and
     * both totals stay 0. From API 33 the typed getParcelable overload is used, and the untyped
     * one below that.
     */
    private val bookedTicket: DetailOrderItemUiModel.Event? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable(
                "selectedTicketList",
                DetailOrderItemUiModel.Event::class.java
            )
        else
            arguments?.getParcelable<DetailOrderItemUiModel.Event>("selectedTicketList")
    }

    /**
     * totalPrice is the net amount with discount rows subtracted, while subTotalPrice sums only
     * non-discount tickets' price times count.
     */
    private var totalPrice = 0
    private var subTotalPrice = 0
    private var discountType: String = ""
    private var discountValue: Int = 0
    private var voucherCode: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Given tickets Adult (price 100, total 2) and a discount Voucher (price 30), totalPrice
        // becomes 200 - 30 = 170 and subTotalPrice becomes 200. A discount ticket is subtracted
        // once and not multiplied by its count.
        bookedTicket?.listTicket?.forEachIndexed { index, ticket ->
            if (!ticket.isDiscount) {
                totalPrice += (ticket.price * ticket.total)
                subTotalPrice += (ticket.price * ticket.total)
            } else totalPrice -= ticket.price

            // The Sub Total row is added while handling the last ticket, when subTotalPrice
            // already includes it. A last ticket that is not a Voucher is listed before Sub Total.
            // A last Voucher is listed after Sub Total, giving Adult 2 Pax 200, Sub Total 200,
            // Voucher 30.
            if (bookedTicket?.listTicket?.lastIndex == index) {
                if (ticket.type != "Voucher") {
                    listDetailPayment.add(
                        DetailOrderItemUiModel.Ticket(
                            ticket.id, "${ticket.type} ${ticket.total} Pax",
                            ticket.price * ticket.total, ticket.total, ticket.line, ticket.isDiscount
                        )
                    )
                    listDetailPayment.add(
                        DetailOrderItemUiModel.Ticket(ticket.id, "Sub Total", subTotalPrice, 0, true, false)
                    )
                } else {
                    listDetailPayment.add(
                        DetailOrderItemUiModel.Ticket(ticket.id, "Sub Total", subTotalPrice, 0, true, false)
                    )
                    listDetailPayment.add(
                        DetailOrderItemUiModel.Ticket(
                            ticket.id, ticket.type,  ticket.price, ticket.total,
                            ticket.line, ticket.isDiscount
                        )
                    )
                }
            } else {
                listDetailPayment.add(
                    DetailOrderItemUiModel.Ticket(
                        ticket.id, "${ticket.type} ${ticket.total} Pax",
                        ticket.price * ticket.total,
                        ticket.total, ticket.line, ticket.isDiscount
                    )
                )
            }
        }


        // Runs each time the voucher screen posts a "voucher" result. A missing string key becomes
        // the text "null" through toString, and a missing discount_value reads as 0.
        setFragmentResultListener("voucher") { _, bundle ->
            voucherCode = bundle.getString("voucher_code").toString()
            discountType = bundle.getString("discount_type").toString()
            discountValue = bundle.getInt("discount_value")

            // Resets the total and adds price times count for non-discount rows, where the Sub
            // Total row adds nothing because its count is 0.
            totalPrice = 0
            listDetailPayment.map {
                if (!it.isDiscount) totalPrice += (it.price * it.total)
            }

            // An empty discount type leaves rows and totals as they are. Any type other than
            // "percent", in any letter case, is treated as a fixed amount.
            if (discountType != "") {
                if (discountType.lowercase() == "percent") {
                    listDetailPayment.find {
                        it.type == "Sub Total"
                    }.let {
                        // With no Sub Total row, which happens when there are no tickets, the
                        // percent branch adds no Voucher row and refreshes nothing.
                        if (it != null) {
                            // Takes a percent of the Sub Total row's current price. 10 percent of
                            // 200 gives 20.0, and toInt drops any fraction, so 15 percent of 199
                            // (29.85) becomes 29.
                            val discountVal = it.price * (discountValue.toDouble() / 100)

                            listDetailPayment.find {
                                it.type == "Voucher"
                            }.let {
                                if (it != null) {
                                    // An existing Voucher row is changed in place, so a second
                                    // voucher replaces the first instead of adding another row.
                                    it.id = voucherCode
                                    it.price = discountVal.toInt()
                                } else {
                                    listDetailPayment.add(
                                        DetailOrderItemUiModel.Ticket(
                                            voucherCode,
                                            "Voucher",
                                            discountVal.toInt(),
                                            0,
                                            true,
                                            true
                                        )
                                    )
                                }
                            }

                            // ListAdapter ignores submitList when given the list instance it
                            // already holds, so notifyDataSetChanged is what redraws the mutated
                            // rows.
                            paymentDetailAdapter.submitList(listDetailPayment)
                            paymentDetailAdapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    listDetailPayment.find {
                        it.type == "Sub Total"
                    }.let {
                        if (it != null) {
                            val index = listDetailPayment.indexOf(it)

                            listDetailPayment.find {
                                it.type == "Voucher"
                            }.let {
                                if (it != null) {
                                    it.id = voucherCode
                                    // For a fixed discount, the Voucher row's amount is
                                    // discount_value itself.
                                    it.price = discountValue
                                } else {
                                    listDetailPayment.add(
                                        DetailOrderItemUiModel.Ticket(
                                            voucherCode,
                                            "Voucher",
                                            discountValue,
                                            0,
                                            true,
                                            true
                                        )
                                    )
                                }
                            }
                        }
                    }

                    paymentDetailAdapter.submitList(listDetailPayment)
                    paymentDetailAdapter.notifyDataSetChanged()

                }

                // Recomputes the total in row order: the Sub Total row takes the running total so
                // far, discount rows subtract and other rows add. For Adult 2 Pax 200, Sub Total,
                // Voucher 20, the running total goes to 200, Sub Total is set to 200, and then the
                // total falls to 180. That 180 is posted on the last row.
                listDetailPayment.forEachIndexed { index, ticket ->
                    if (index == 0) totalPrice = 0
                    if (ticket.type.lowercase() == "sub total") {
                        ticket.price = totalPrice
                    } else {
                        if (ticket.isDiscount) totalPrice -= ticket.price
                        else totalPrice += ticket.price
                    }

                    if (index == listDetailPayment.lastIndex) totalConductedPrice.setValue(totalPrice)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_dialog_payment_detail, container, false)
        // Bind the dialog's views by id; the id of the first missing view is reported
        var missingId = R.id.grandTotal
        // Throws if any of six views is missing. grandTotal and paymentDetailTitle are checked but
        // not kept in the binding.
        if ((ViewFinder.findChildViewById(R.id.grandTotal, view) as TextView?) != null) {
            missingId = R.id.grandTotalValue
            val grandTotalValue = ViewFinder.findChildViewById(R.id.grandTotalValue, view) as TextView?
            if (grandTotalValue != null) {
                missingId = R.id.paymentDetailRecyclerView
                val paymentDetailRecyclerView =
                    ViewFinder.findChildViewById(R.id.paymentDetailRecyclerView, view) as RecyclerView?
                if (paymentDetailRecyclerView != null) {
                    missingId = R.id.paymentDetailTitle
                    if ((ViewFinder.findChildViewById(R.id.paymentDetailTitle, view) as TextView?) != null) {
                        missingId = R.id.viewLine
                        val viewLine = ViewFinder.findChildViewById(R.id.viewLine, view)
                        if (viewLine != null) {
                            missingId = R.id.voucher
                            val voucher = ViewFinder.findChildViewById(R.id.voucher, view) as TextView?
                            if (voucher != null) {
                                val root = view as ConstraintLayout
                                viewBinding = FragmentPaymentDetailBinding(
                                    root, grandTotalValue, paymentDetailRecyclerView, viewLine, voucher
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Posts each Voucher row as the "detail_order" result before the dialog closes, carrying the
     * id and price the voucher handling last set. Nothing is posted when no Voucher row exists.
     */
    override fun onDismiss(dialog: DialogInterface) {

        listDetailPayment.map {
            when (it.type.lowercase()) {
                "voucher" -> {
                    val bundle = Bundle()
                    bundle.putParcelable("voucher_item", it)
                    setFragmentResult("detail_order", bundle)
                }
            }


        }

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding

        // Each new total updates both this sheet's grand total and the total text in
        // MainActivity's bottom bar. The cast requires the host activity to be MainActivity.
        totalConductedPrice.observe(viewLifecycleOwner) {
            binding.grandTotalValue.text = utils.formatPrice(it ?: 0, "event_ticket").replace("IDR", "Rp")
            (activity as MainActivity).binding.detailOrderBottomBar.totalText.text =
                utils.formatPrice(it ?: 0, "event_ticket").replace("IDR", "Rp")
        }

        // Shows the total from onCreate right away, because totalConductedPrice has no value until
        // a voucher is applied.
        binding.grandTotalValue.text = utils.formatPrice(totalPrice, "event_ticket").replace("IDR", "Rp")

        binding.voucher.setOnClickListener {
            // A net total of 0 shows a toast instead of opening the voucher dialog.
            if(totalPrice==0) {
                Toast.makeText(requireContext(), "Voucher Tidak Tersedia untuk Ticket Gratis", Toast.LENGTH_SHORT).show()
            } else {
                NavigationHelper.findNavController(this).navigate(
                    R.id.voucherDialogFragment,
                    Bundle(),
                    AnimationOptions.of(3)
                )
            }
        }

        binding.paymentDetailRecyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = paymentDetailAdapter
        }

        // Gives the adapter the rows built in onCreate, and later voucher changes mutate this same
        // list.
        paymentDetailAdapter.submitList(listDetailPayment)
    }
}
