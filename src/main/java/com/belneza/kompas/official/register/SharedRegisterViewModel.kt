/*
 * Keeps the registration values gathered across the steps in one view model, so later steps can
 * read what earlier ones returned. step1Result and step2Result copy from the result maps that the
 * step 1 and step 2 view models fill, so their keys must match those maps exactly.
 */
package com.belneza.kompas.official.register

import androidx.lifecycle.ViewModel

class SharedRegisterViewModel : ViewModel() {

    var registerStatus: Boolean = false
    var fromPage: String = ""
    var fullName: String = ""
    var gender: String = ""
    var birthDate: String = ""
    var phoneNumber: String = ""
    var shortUrl: String = ""
    var email: String = ""
    var newsletterSubs: Boolean = true
    var activationCode: String = ""
    var mediaId: String = ""

    fun step1Result(result: Map<String, String>) {
        if (result["fullname"] != null) this.fullName = result["fullname"].toString()
        if (result["gender"] != null) this.gender = result["gender"].toString()
        if (result["birthDate"] != null) this.birthDate = result["birthDate"].toString()
        if (result["phoneNumber"] != null) this.phoneNumber = result["phoneNumber"].toString()
        if (result["shortUrl"] != null) this.shortUrl = result["shortUrl"].toString()
    }

    /**
     * The casts need email to be a String and newsletterSubs to be a Boolean. A missing key keeps
     * the old value, so newsletterSubs stays true.
     */
    fun step2Result(result: Map<String, Any>) {
        if (result["email"] != null) this.email = result["email"] as String
        if (result["newsletterSubs"] != null) this.newsletterSubs = result["newsletterSubs"] as Boolean
    }
}
