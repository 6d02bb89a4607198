/*
 * Handles touches on the edit profile form, with marker picking which field this instance serves.
 * Cases 0 to 5 open a single-choice dialog for marital status, province, city, education, job or
 * gender, and each then focuses the matching input. Case 6 shows the birth date picker. Any other
 * marker passes the view, event, owner and binding to DetailOrderUserDataViewHolder.handleTouch.
 * owner and id are cast to the fragment and binding each case needs, so a mismatched pair throws a
 * ClassCastException.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import com.belneza.kompas.official.databinding.FragmentEditProfileBinding
import com.belneza.kompas.official.databinding.UserDataLayoutBinding
import com.belneza.kompas.official.events.detailorder.itemview.DetailOrderUserDataViewHolder
import com.belneza.kompas.official.profile.edituserprofile.EditProfileFragment
import com.google.android.material.textfield.TextInputEditText

class EditProfileTouchListener(
    val marker: Int,
    val owner: Any?,
    val id: Any?,
) : View.OnTouchListener {

    override fun onTouch(
        v: View,
        event: MotionEvent,
    ): Boolean {
        return when (marker) {
            0 -> {
                val fragment = owner as EditProfileFragment
                val binding = id as FragmentEditProfileBinding

                // performClick runs for every event, including down, move and up, before the
                // action check.
                v.performClick()

                // The dialog opens only on ACTION_UP, so one tap opens it once and not for each
                // move event.
                if (event.action == MotionEvent.ACTION_UP) {
                    fragment.showSingleChoiceDialog("marital", "Pilih Status Pernikahan :", fragment.maritalOptions)
                    (binding.editProfileMaritalInput as TextInputEditText).requestFocus()
                }

                // Returning false leaves the event unconsumed, so the view keeps its own touch
                // handling, such as placing the cursor.
                false
            }

            1 -> {
                val fragment = owner as EditProfileFragment
                val provinces = fragment.provinceOptions
                val binding = id as FragmentEditProfileBinding

                v.performClick()

                if (event.action == MotionEvent.ACTION_UP) {
                    // With no provinces loaded the dialog is skipped, but the field still takes
                    // focus.
                    if (provinces.size != 0) {
                        fragment.showSingleChoiceDialog("province", "Pilih Provinsi :", provinces)
                    }
                    (binding.editProfileProvinceInput as TextInputEditText).requestFocus()
                }

                false
            }

            2 -> {
                val fragment = owner as EditProfileFragment
                val binding = id as FragmentEditProfileBinding

                v.performClick()

                if (event.action == MotionEvent.ACTION_UP) {
                    fragment.showSingleChoiceDialog("city", "Pilih Kota :", fragment.cityOptions)
                    (binding.editProfileCityInput as TextInputEditText).requestFocus()
                }

                false
            }

            3 -> {
                val fragment = owner as EditProfileFragment
                val binding = id as FragmentEditProfileBinding

                v.performClick()

                if (event.action == MotionEvent.ACTION_UP) {
                    fragment.showSingleChoiceDialog("education", "Pilih Pendidikan :", fragment.educationOptions)
                    (binding.editProfileEducationInput as TextInputEditText).requestFocus()
                }

                false
            }

            4 -> {
                val fragment = owner as EditProfileFragment
                val binding = id as FragmentEditProfileBinding

                v.performClick()

                if (event.action == MotionEvent.ACTION_UP) {
                    fragment.showSingleChoiceDialog("job", "Pilih Pekerjaan :", fragment.jobOptions)
                    (binding.editProfileJobInput as TextInputEditText).requestFocus()
                }

                false
            }

            5 -> {
                val fragment = owner as EditProfileFragment
                val binding = id as FragmentEditProfileBinding

                v.performClick()

                if (event.action == MotionEvent.ACTION_UP) {
                    fragment.showSingleChoiceDialog("gender", "Pilih Gender :", fragment.genderOptions)
                    (binding.editProfileGenderInput as TextInputEditText).requestFocus()
                }

                false
            }

            6 -> {
                val fragment = owner as EditProfileFragment
                val binding = id as FragmentEditProfileBinding

                v.performClick()

                if (event.action == MotionEvent.ACTION_UP) {
                    val picker = fragment.datePicker

                    // The picker is shown only when it is not already added, so a repeat tap while
                    // it is open does nothing; focus is requested only in that case too.
                    if (!picker.isAdded) {
                        fragment.datePicker.show(fragment.parentFragmentManager, "DATE")
                        (binding.editProfileBirthDateInput as TextInputEditText).requestFocus()
                    }
                }

                false
            }

            else -> DetailOrderUserDataViewHolder.handleTouch(
                owner as DetailOrderUserDataViewHolder,
                id as UserDataLayoutBinding,
                v,
                event,
            )
        }
    }
}
