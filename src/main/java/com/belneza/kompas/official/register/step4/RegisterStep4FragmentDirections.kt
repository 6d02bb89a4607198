package com.belneza.kompas.official.register.step4

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belneza.kompas.official.R

/** The step-four screen's way on, to the registration's outcome. */
object RegisterStep4FragmentDirections {
    fun actionRegisterFourToRegisterFive(): NavDirections = ActionOnlyNavDirections(R.id.action_registerFour_to_registerFive)
}
