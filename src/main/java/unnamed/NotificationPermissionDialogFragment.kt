package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.firebase.KompasFirebaseMessagingService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * Bottom-sheet dialog offering to turn on notifications. The view binding exists only between
 * onCreateView and onDestroyView.
 */
class NotificationPermissionDialogFragment : BaseFragment2() {
    private var binding: ReportCommentBinding? = null
    private lateinit var permissionLauncher: Binder
    private val tracker = AppUtils()
    private val messagingService = KompasFirebaseMessagingService()

    /**
     * Computed once, on the first read of imageUrl.value, which happens in onViewCreated.
     */
    private val imageUrl = lazy(FragmentValueProvider(this, 12))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers have to be registered before the fragment reaches STARTED, so
        // registration happens here rather than in a click handler.
        permissionLauncher = registerForActivityResult(
            Button6(1),
            ActionAdapter2(this, 7)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_notification, container, false)
        // missingId is advanced before each lookup, so when a lookup returns null it names the
        // first absent view for the error below.
        var missingId = R.id.dialogActivateButton
        val dialogActivateButton = findChildView(R.id.dialogActivateButton, view) as MaterialButton?
        if (dialogActivateButton != null) {
            missingId = R.id.dialogClose
            val dialogClose = findChildView(R.id.dialogClose, view) as MaterialCardView?
            if (dialogClose != null) {
                missingId = R.id.dialogImage
                val dialogImage = findChildView(R.id.dialogImage, view) as ImageView?
                if (dialogImage != null) {
                    missingId = R.id.dialogLaterButton
                    val dialogLaterButton = findChildView(R.id.dialogLaterButton, view) as MaterialButton?
                    if (dialogLaterButton != null) {
                        missingId = R.id.dialogSubtitle
                        val dialogSubtitle = findChildView(R.id.dialogSubtitle, view) as TextView?
                        if (dialogSubtitle != null) {
                            missingId = R.id.dialogTitle
                            val dialogTitle = findChildView(R.id.dialogTitle, view) as TextView?
                            if (dialogTitle != null) {
                                // The binding is built only when all six views exist. The root
                                // must be a LinearLayout or the cast throws.
                                binding = ReportCommentBinding(
                                    view as LinearLayout,
                                    dialogActivateButton,
                                    dialogClose,
                                    dialogImage,
                                    dialogLaterButton,
                                    10
                                )
                                return view
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent, and missingId holds that view's ID.
        throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // lives on.
        binding = null
    }

    /**
     * The dialog exists by now. Nothing happens if it is not a BottomSheetFragment or has no
     * design_bottom_sheet FrameLayout.
     */
    override fun onStart() {
        super.onStart()
        ((dialog as? BottomSheetFragment)?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)
            ?.let {
                BottomSheetBehavior.from(it).apply {
                    J(3)
                    J = true
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated follows a successful onCreateView, so binding is set here; the !! throws
        // otherwise.
        val binding = binding!!

        requireContext().let {
            // A request for the bundled popup drawable is built first so it can be handed to the
            // URL request below.
            val placeholderRequest = com.bumptech.glide.a.d(it)
                .c()
                .J(R.drawable.popup_notif)
                .x(FitCenterTransform(), true) as ImageRequest
            (com.bumptech.glide.a.d(it)
                .c()
                .K(imageUrl.value as String)
                .F(placeholderRequest)
                .x(FitCenterTransform(), true) as ImageRequest)
                .I(ImageLoadListener(0))
                .H(binding.image as ImageView)
        }

        (binding.closeCard as MaterialCardView).setOnClickListener(OptionClickListener(this, 0))
        (binding.laterButton as MaterialButton).setOnClickListener(OptionClickListener(this, 1))

        val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val activateButton = binding.activateButton as MaterialButton
        // Checked once per view creation. The label and click handler are not refreshed if the
        // setting changes while this view exists.
        if (!notificationManager.areNotificationsEnabled()) {
            activateButton.apply {
                text = "Aktifkan Notifikasi di pengaturan"
                setOnClickListener(OptionClickListener(this@NotificationPermissionDialogFragment, 2))
            }
            return
        }
        activateButton.apply {
            text = "Aktifkan notifikasi"
            setOnClickListener(OptionClickListener(this@NotificationPermissionDialogFragment, 3))
        }
    }
}
