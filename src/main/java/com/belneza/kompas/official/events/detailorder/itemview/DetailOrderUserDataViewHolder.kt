/*
 * Binds the buyer-details form of the order screen and copies what is entered into the fragment's
 * userName, userGender, userEmail and userPhone fields and its isUserDataComplete flag. The login
 * check box fills the form from the stored user or clears it, and refuses to stay checked when
 * nobody is logged in. The four text watchers react to typing and to those programmatic fills
 * alike, so filling or clearing the form also updates the fragment. Gender is chosen from a dialog
 * opened through EditProfileTouchListener and handleTouch, after which focus moves to a holder
 * view that hides the keyboard.
 */
package com.belneza.kompas.official.events.detailorder.itemview

import android.content.DialogInterface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.UserDataLayoutBinding
import com.belneza.kompas.official.events.detailorder.DetailOrderFragment
import com.belneza.kompas.official.events.detailorder.data.DetailOrderItemUiModel
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.CommonUtils
import unnamed.DemographicOptions
import unnamed.EditProfileTouchListener

class DetailOrderUserDataViewHolder(
	private val fragment: DetailOrderFragment,
	private val viewBind: UserDataLayoutBinding
) : DetailOrderViewHolder(viewBind.root)
{

	private val genderListData = DemographicOptions.GENDER_OPTIONS
	private val utils = AppUtils
	/**
	 * Guards the text watchers: a rebind replaces the check-box and touch listeners, but
	 * addTextChangedListener keeps adding, so without this flag a second bind would double every
	 * watcher.
	 */
	private var textWatchersAdded = false

	/**
	 * Shows a single-choice list of listItem; tapping an entry writes it into the gender field,
	 * which fires the gender watcher, and closes the dialog.
	 */
	private fun showDialog(viewBind: UserDataLayoutBinding, title: String, listItem: List<String>)
	{
		val dialog = AlertDialog.Builder(fragment.requireContext())
		dialog.setTitle(title)

		val adapter = ArrayAdapter<String>(fragment.requireContext(), R.layout.select_dialog_singlechoices)
		adapter.addAll(listItem)

		val listener = DialogInterface.OnClickListener { dialogInterface, position ->

			val strName = adapter.getItem(position)
			viewBind.genderInput.setText(strName)

			dialogInterface.dismiss()
		}

		dialog.setAdapter(adapter, listener)

		dialog.show()

	}

	override fun onBind(data: DetailOrderItemUiModel)
	{

		val user = data as? DetailOrderItemUiModel.UserData

		if (user != null)
		{
			val loginChBox: CompoundButton = viewBind.loginCheckBox


			val genderEditText: TextInputEditText = viewBind.genderInput
			// Set on each bind; the new listener replaces the previous one.
			loginChBox.setOnCheckedChangeListener { v, isCheck ->

				if (isCheck && AppPreferences.isLoggedIn)
				{
					viewBind.nameInput.setText(AppPreferences.user?.firstName + " " + AppPreferences.user?.lastName)
					// Only a stored gender of "l" picks the first label; any other value, or no
					// stored user, picks the second.
					val isUserMale = AppPreferences.user?.gender == "l"
					if (isUserMale)
					{
						viewBind.genderInput.setText("Laki-laki")
					}
					else
					{
						viewBind.genderInput.setText("Perempuan")
					}
					viewBind.emailInput.setText(AppPreferences.user?.email)
					viewBind.phoneInput.setText(AppPreferences.user?.phoneNumber)
					// Written after the fills, whose watchers have already set the flag field by
					// field.
					fragment.isUserDataComplete.value = true
				}
				else
				{
					viewBind.nameInput.setText("")
					viewBind.genderInput.setText("")
					viewBind.emailInput.setText("")
					viewBind.phoneInput.setText("")
					if (AppPreferences.isLoggedIn.not() && isCheck)
					{
						// Unchecking here calls this listener again with isCheck false, which
						// clears the fields once more and leaves the flag false.
						viewBind.loginCheckBox.isChecked = false
						Toast.makeText(fragment.requireContext(), "Silahkan login terlebih dahulu", Toast.LENGTH_SHORT)
							.show()
					}
					fragment.isUserDataComplete.value = false
				}

			}

			if (!textWatchersAdded)
			{
			textWatchersAdded = true
			viewBind.nameInput.addTextChangedListener(object : TextWatcher
			{
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
				{
				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
				{
				}

				override fun afterTextChanged(s: Editable?)
				{
					// Each watcher sets the flag from its own field only, so the flag follows the
					// field changed last; blank or whitespace-only text counts as empty and clears
					// the stored value.
					if (viewBind.nameInput.text?.trim()?.isEmpty() == true)
					{
						fragment.isUserDataComplete.value = false
						// RESET DATA JIKA INPUT KOSONG
						fragment.userName = ""
					}
					else
					{
						fragment.isUserDataComplete.value = true
						fragment.userName = "$s"
					}
				}
			})

			genderEditText.addTextChangedListener(object : TextWatcher
			{
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
				{
				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
				{
				}

				override fun afterTextChanged(s: Editable?)
				{
					if (viewBind.genderInput.text?.trim()?.isEmpty() == true)
					{
						fragment.isUserDataComplete.value = false
						// RESET DATA JIKA INPUT KOSONG
						fragment.userGender = ""
					}
					else
					{
						// The text is compared with "laki-laki" ignoring case under Locale.ROOT:
						// "Laki-laki" stores "male", and any other non-blank text stores "female".
						fragment.userGender = if (CommonUtils.equalsIgnoreLocaleCase("$s", "laki-laki", Locale.ROOT))
						{
							fragment.isUserDataComplete.value = true
							"male"
						}
						else
						{
							fragment.isUserDataComplete.value = true
							"female"
						}
					}
				}
			})

			viewBind.emailInput.addTextChangedListener(object : TextWatcher
			{
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
				{
				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
				{
				}

				override fun afterTextChanged(s: Editable?)
				{
					if (viewBind.emailInput.text?.trim()?.isEmpty() == true)
					{
						fragment.isUserDataComplete.value = false
						// RESET DATA JIKA INPUT KOSONG
						fragment.userEmail = ""
					}
					else
					{
						fragment.isUserDataComplete.value = true
						fragment.userEmail = s.toString()
					}
				}
			})

			viewBind.phoneInput.addTextChangedListener(object : TextWatcher
			{
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
				{
				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
				{
				}

				override fun afterTextChanged(s: Editable?)
				{
					if (viewBind.phoneInput.text?.trim()?.isEmpty() == true)
					{
						fragment.isUserDataComplete.value = false
						// RESET DATA JIKA INPUT KOSONG
						fragment.userPhone = ""
					}
					else
					{
						fragment.isUserDataComplete.value = true
						fragment.userPhone = s.toString()
					}
				}
			})
			}

			// gender is picked from a dialog, not typed
			genderEditText.inputType = InputType.TYPE_NULL
			// The focus holder takes focus after a gender is picked in handleTouch, and gaining
			// focus hides the soft keyboard.
			viewBind.focusHolder.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->

				if (v.hasFocus())
				{
					utils.hideKeyboard(fragment.requireActivity())
				}

			}

			// The listener is given this holder and binding so it can pass the touch on to
			// handleTouch.
			genderEditText.setOnTouchListener(EditProfileTouchListener(7, this, viewBind))

		}
	}

	companion object
	{
		/** The gender field's touch handling; EditProfileTouchListener (any marker past 6) hands it here. */
		fun handleTouch(holder: DetailOrderUserDataViewHolder, viewBind: UserDataLayoutBinding, v: View, event: MotionEvent): Boolean
		{

			// Only the finger lift opens the dialog, so one tap opens it once rather than on the
			// down and move events too.
			if (event.action == MotionEvent.ACTION_UP)
			{
				v.performClick()
				holder.showDialog(viewBind, "Pilih Gender :", holder.genderListData)
				viewBind.focusHolder.requestFocus()
			}
			// Returning false leaves the event unconsumed, so the field's own touch handling still
			// runs.
			return false

		}
	}
}
