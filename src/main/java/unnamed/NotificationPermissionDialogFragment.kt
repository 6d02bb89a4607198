/*
 * Presents a bottom sheet that asks the user to turn on notifications. onCreate registers the
 * permission launcher, onCreateView inflates the layout and builds the binding from six required
 * child views, onViewCreated loads the image and attaches OptionClickListener instances to the
 * buttons, and onStart expands the sheet. The binding exists only between onCreateView and
 * onDestroyView, so onViewCreated depends on onCreateView having set it. The activate button's
 * text and listener kind are chosen from the NotificationManager state each time the view is
 * created.
 */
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
import com.belneza.kompas.official.databinding.FragmentDialogNotificationBinding
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class NotificationPermissionDialogFragment : BottomSheetDialogFragment() {
    /**
     * Non-null only between a successful onCreateView and onDestroyView; clearing it lets the
     * destroyed view hierarchy be released while the fragment instance lives on.
     */
    private var binding: FragmentDialogNotificationBinding? = null
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    private val tracker = AppUtils
    val messagingService = KompasFirebaseMessagingService()

    /**
     * Resolved on first access from the arguments Bundle; a missing Bundle or a missing imageUrl
     * key gives an empty string rather than null, so the String cast in onViewCreated holds.
     */
    private val imageUrl = lazy { arguments?.getString("imageUrl").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers have to be registered before the fragment reaches STARTED, so
        // registration happens here rather than in a click handler.
        // ActionAdapter2's kind 7, written here while that merged class stays out: a grant turns notifications on.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) OptionClickListener(this, 4).onClick(null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_notification, container, false)
        // missingId always holds the ID being looked up next, so when a lookup fails the error
        // below names that view; each branch advances it before calling ViewFinder.
        var missingId = R.id.dialogActivateButton
        val dialogActivateButton = ViewFinder.findChildViewById(R.id.dialogActivateButton, view) as MaterialButton?
        if (dialogActivateButton != null) {
            missingId = R.id.dialogClose
            val dialogClose = ViewFinder.findChildViewById(R.id.dialogClose, view) as MaterialCardView?
            if (dialogClose != null) {
                missingId = R.id.dialogImage
                val dialogImage = ViewFinder.findChildViewById(R.id.dialogImage, view) as ImageView?
                if (dialogImage != null) {
                    missingId = R.id.dialogLaterButton
                    val dialogLaterButton = ViewFinder.findChildViewById(R.id.dialogLaterButton, view) as MaterialButton?
                    if (dialogLaterButton != null) {
                        missingId = R.id.dialogSubtitle
                        val dialogSubtitle = ViewFinder.findChildViewById(R.id.dialogSubtitle, view) as TextView?
                        if (dialogSubtitle != null) {
                            missingId = R.id.dialogTitle
                            val dialogTitle = ViewFinder.findChildViewById(R.id.dialogTitle, view) as TextView?
                            if (dialogTitle != null) {
                                // Built only when all six lookups returned a view.
                                binding = FragmentDialogNotificationBinding(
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
        // Reached when any lookup returned null; for example, if the button, close card and image
        // were found but dialogLaterButton was not, missingId is still dialogLaterButton and its
        // resource name is reported.
        ErrorReporter.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The dialog exists by now. Nothing happens if it is not a BottomSheetDialog or has no
     * design_bottom_sheet FrameLayout.
     */
    override fun onStart() {
        super.onStart()
        ((dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)
            ?.let {
                BottomSheetBehavior.from(it).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having returned a view; if binding is null here the assertion
        // throws.
        val binding = binding!!

        requireContext().let {
            // Request for the bundled popup_notif drawable, used only as the error fallback of the
            // main request, so a URL that fails to load still shows an image.
            val placeholderRequest = Glide.with(it)
                .asDrawable()
                .load(R.drawable.popup_notif)
                .fitCenter()
            Glide.with(it)
                .asDrawable()
                .load(imageUrl.value as String)
                .error(placeholderRequest)
                .fitCenter()
                .into(binding.image as ImageView)
        }

        (binding.closeCard as MaterialCardView).setOnClickListener(OptionClickListener(this, 0))
        (binding.laterButton as MaterialButton).setOnClickListener(OptionClickListener(this, 1))

        // Queried every time the view is created, so reopening the sheet after the user changes
        // system settings reflects the new state.
        val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val activateButton = binding.activateButton as MaterialButton
        // When notifications are off, the button gets the settings text and listener kind 2; the
        // early return stops the kind 3 setup below from replacing it.
        if (!notificationManager.areNotificationsEnabled()) {
            activateButton.apply {
                text = "Aktifkan Notifikasi di pengaturan"
                setOnClickListener(OptionClickListener(this@NotificationPermissionDialogFragment, 2))
            }
            return
        }
        // Reached only when notifications are already enabled.
        activateButton.apply {
            text = "Aktifkan notifikasi"
            setOnClickListener(OptionClickListener(this@NotificationPermissionDialogFragment, 3))
        }
    }
}
