/*
 * Builds the notification settings screen in Compose inside a ComposeView, with an info text and a
 * single switch for receiving all notifications. The switch's starting state comes from
 * areNotificationsDisabled. Each toggle updates that local state and calls subscribeAll or
 * unsubscribeAll on the fragment's own messaging service instance. Background colors follow the
 * system dark theme, and onResume updates the MainActivity toolbar.
 */
package com.belneza.kompas.official.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.firebase.KompasFirebaseMessagingService
import unnamed.areNotificationsDisabled
import androidx.compose.foundation.isSystemInDarkTheme
import android.graphics.Color as AndroidColor

class NotificationFragment : Fragment() {

	/**
	 * Created along with the fragment by a direct constructor call, and used only for the
	 * subscribe and unsubscribe calls below.
	 */
	val messagingService = KompasFirebaseMessagingService()

	@Composable
	fun NotificationContent() {
		// remember keeps this value across recompositions, so areNotificationsDisabled is read
		// once per composition. Changes made elsewhere show up only after the composition is
		// rebuilt.
		var turnOff by remember { mutableStateOf(areNotificationsDisabled()) }

		// The background picks one of two colors from isSystemInDarkTheme, which is read again on
		// every recomposition.
		Column(modifier = Modifier
			.fillMaxSize()
			.background(Color(AndroidColor.parseColor(if (isSystemInDarkTheme()) "#666666" else "#f1f1f1")))) {
			Text(text = stringResource(R.string.settings_notification_info),
				modifier = Modifier
					.fillMaxWidth(1.0f)
					.padding(20.dp),
				fontSize = 14.sp)

			Row(modifier = Modifier
				.fillMaxWidth(1.0f)
				.background(if (isSystemInDarkTheme()) Color(AndroidColor.parseColor("#121212")) else Color.White),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically
			) {
				Text(
					text = "Terima Semua Notifikasi",
					modifier = Modifier.padding(horizontal = 20.dp),
					fontSize = 16.sp
				)

				// Checked means all notifications are received, as the label says, so checking calls
				// subscribeAll and unchecking calls unsubscribeAll. The switch flips before the call
				// returns, whatever the call does.
				Switch(
					checked = !turnOff,
					onCheckedChange = { isChecked ->

						turnOff = !isChecked

						when (turnOff) {
							true -> {
								messagingService.unsubscribeAll()
							}
							else -> {
								messagingService.subscribeAll()
							}
						}
					},
					modifier = Modifier.padding(horizontal = 20.dp),
					colors = SwitchDefaults.colors(checkedTrackColor = Color(AndroidColor.parseColor("#005487")))
				)
			}
		}
	}

	/**
	 * The view is built in code, so the inflater and container are not used.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
		ComposeView(requireContext()).apply {
			// The composition is disposed when the fragment's view lifecycle is destroyed. A
			// recreated view therefore starts a fresh composition and reads the switch state
			// again.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

			setContent {
				NotificationContent()
			}
		}

	/**
	 * The cast throws ClassCastException unless the host is a MainActivity.
	 */
	override fun onResume() {
		super.onResume()
		(requireActivity() as MainActivity).updateToolbar("", false, false)
	}
}
