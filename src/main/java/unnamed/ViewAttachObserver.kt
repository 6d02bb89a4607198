package unnamed

/**
 * ViewAttachObserver — observer yang menyesuaikan konten saat view dipasang/dicabut dari window.
 */
class ViewAttachObserver(ac: SampleReader) : InsetsConsumerNode(ac) {

    /** Pembentuk konten SampleReader baru berdasarkan InsetsHolder. */
    var contentUpdater: ((InsetsHolder) -> SampleReader)? = null

    /** InsetsHolder diambil saat view dipasang. */
    var holder: InsetsHolder? = null

    /** Dipanggil saat view terpasang — ambil / buat InsetsHolder lalu perbarui konten. */
    override fun onNodeAttached() {
        val view = AnimationOptions.requireView(this)

        val hd = TabIndicatorHelper.getOrCreateForView(view)
        hd.attach(view)

        // contentUpdater must be set before attach, or !! throws. onInsetsChanged runs only when
        // the content actually changes.
        val ac = contentUpdater!!.invoke(hd)
        if (ac != insets) {
            insets = ac
            onInsetsChanged()
        }
        // Stored so that detach releases the same holder that attach used.
        holder = hd
        super.onNodeAttached()
    }

    /** Dipanggil saat view dicabut — hapus jejak InsetsHolder dari view. */
    override fun onNodeDetached() {
        val view = AnimationOptions.requireView(this)
        val s = holder
        if (s != null) {
            // The holder may be shared, so view listeners are cleared only when the last
            // attachment detaches.
            s.attachCount--
            if (s.attachCount == 0) {
                InsetsAnimations.setCallback(view, null)
                // Hapus listener dari view
                InsetsListeners.setApplyListener(view, null)
                view.removeOnAttachStateChangeListener(s.attachListener)
            }
        }
        super.onNodeDetached()
    }
}
