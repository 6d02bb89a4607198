package com.belneza.kompas.official.shorts.data

import unnamed.ShortItem

interface ShortDataSource {

    /**
     * Results come back through callbacks: the videos of the short list, or the failure's message.
     */
    fun fetchShorts(onSuccess: (List<ShortItem?>?) -> Unit, onFailure: (String) -> Unit)
}
