/*
 * Shows the special appreciation terms in a dialog as a fixed list of items in a vertical
 * RecyclerView. onCreateView inflates the layout and looks up the close button, list and title by
 * hand. It builds the binding only if all three are found. onViewCreated then uses that binding to
 * attach the adapter, submit the items and wire the close button. If a view is missing, the
 * problem is reported and no view is returned, so onViewCreated does not run.
 */
package com.belneza.kompas.official.dialogmessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belneza.kompas.official.R

import unnamed.AppreciationDialogFragmentBinding
import unnamed.BaseDialogFragment
import unnamed.ClickListenerAdapter
import unnamed.ContentItem
import unnamed.DiffListAdapter
import unnamed.ErrorReporter
import unnamed.ItemDiffCallback
import unnamed.ViewBindingUtils

class AppreciationDialogFragment : BaseDialogFragment() {

    /**
     * Set only in onCreateView when every required view is found; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBind: AppreciationDialogFragmentBinding

    /**
     * Created with the fragment instance, so the same adapter is reused if the view is created
     * again.
     */
    private val adapter: DiffListAdapter = DiffListAdapter(ItemDiffCallback(1))


    /**
     * true appears on the numbered section titles and false on the paragraphs under them; the list
     * order is the display order.
     */
    private val contentItems = arrayListOf(
        ContentItem(true, "1. Definisi"),
        ContentItem(false, "Apresiasi Spesial adalah fitur dukungan dari pembaca kepada NEWSPORTAL.example dalam bentuk kontribusi finansial melalui platform resmi kami."),
        ContentItem(false, "Kontribusi ini bersifat sukarela dan tidak memberikan hak kepemilikan atau kendali atas konten maupun kebijakan redaksi."),
        ContentItem(true, "2. Penggunaan Kontribusi"),
        ContentItem(false, "Seluruh kontribusi akan digunakan untuk mendukung keberlangsungan layanan, pengembangan konten, dan operasional redaksi."),
        ContentItem(false, "NEWSPORTAL.example tidak berkewajiban memberikan laporan penggunaan dana secara individual kepada setiap kontributor."),
        ContentItem(true, "3. Pesan & Komentar"),
        ContentItem(false, "Pembaca dapat menyertakan pesan singkat bersama kontribusi."),
        ContentItem(false, "Pesan dalam kolom komentar akan melewati kurasi tim NEWSPORTAL.example"),
        ContentItem(false,"Pesan yang bersifat ofensif, diskriminatif, mengandung ujaran kebencian, atau melanggar hukum dapat dihapus oleh NEWSPORTAL.example tanpa pemberitahuan."),
        ContentItem(true, "4. Hak & Batasan"),
        ContentItem(false, "Apresiasi Spesial tidak dapat dianggap sebagai langganan, iklan, investasi, atau kontrak kerja sama komersial."),
        ContentItem(false, "Kontribusi yang sudah dilakukan tidak dapat dikembalikan (non-refundable)."),
        ContentItem(false, "NEWSPORTAL.example berhak menutup atau menonaktifkan fitur ini sewaktu-waktu tanpa pemberitahuan sebelumnya."),
        ContentItem(true, "5. Privasi & Data"),
        ContentItem(false, "Data pribadi kontributor akan diperlakukan sesuai dengan kebijakan privasi NEWSPORTAL.example."),
        ContentItem(false, "Informasi pembayaran diproses oleh penyedia layanan pihak ketiga sesuai dengan standar keamanan yang berlaku."),
        ContentItem(true, "6. Pernyataan"),
        ContentItem(false, "Dengan menggunakan Apresiasi Spesial, pembaca dianggap telah membaca, memahami, dan menyetujui syarat & ketentuan ini."),
        ContentItem(true, "7. Batasan tanggung jawab"),
        ContentItem(false, "NEWSPORTAL.example tidak bertanggung jawab atas kerugian langsung maupun tidak langsung yang timbul akibat penggunaan fitur ini."),
        ContentItem(false, "Kontribusi tidak menciptakan hubungan kerja, kemitraan maupun kewajiban kontraktual lain antara Kontributor dan NEWSPORTAL.example"),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_appreciation, container, false)
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.close
        // Each lookup nests inside the previous one, so the first null stops the chain and id
        // keeps the ID of the missing view. The title is only checked to exist and is not kept,
        // and the root is cast to LinearLayout.
        val layout = (ViewBindingUtils.findChildViewById(R.id.close, view) as ImageView?)?.let { closeBtn ->
            id = R.id.contentRV
            (ViewBindingUtils.findChildViewById(R.id.contentRV, view) as RecyclerView?)?.let { contentRV ->
                id = R.id.title
                (ViewBindingUtils.findChildViewById(R.id.title, view) as TextView?)?.let { _ ->
                    (view as LinearLayout).also { root ->
                        viewBind = AppreciationDialogFragmentBinding(root, closeBtn, contentRV, 3)
                    }
                }
            }
        }
        if (layout != null) return layout
        // Reached only when a lookup failed; getResourceName turns the tracked ID into its
        // resource name for the report.
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(id))
        // Returning null leaves the dialog with no content and leaves viewBind unset.
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on onCreateView having set viewBind; the framework calls this only when
        // onCreateView returned a view.
        val binding = viewBind
        (binding.contentRV as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The qualified name picks the fragment's adapter, not the RecyclerView's own adapter
            // property that is being assigned.
            adapter = this@AppreciationDialogFragment.adapter
        }
        // Submits the whole static list each time the view is created.
        adapter.submitList(this.contentItems)

        (binding.close as ImageView).setOnClickListener(ClickListenerAdapter(this, 1))
    }
}
