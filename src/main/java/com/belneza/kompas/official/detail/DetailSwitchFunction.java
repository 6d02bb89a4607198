/*
 * Routes one lambda class to two failure handlers: kind 0 passes the ApiCallFailureLogger argument
 * to handlePrimaryFailure, and any other kind value passes it to handleSecondaryFailure, returning
 * whatever that handler returns.
 */
package com.belneza.kompas.official.detail;

import kotlin.jvm.functions.Function1;

import unnamed.ApiCallFailureLogger;

public final class DetailSwitchFunction implements Function1 {
    public final int kind;

    public DetailSwitchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ApiCallFailureLogger apiResponse = (ApiCallFailureLogger) obj;
        switch (i) {
            case 0:
                return DetailViewModel$update$1.handlePrimaryFailure(apiResponse);
            default:
                return DetailViewModel$update$1.handleSecondaryFailure(apiResponse);
        }
    }
}
