/*
 * Callback reporting each model result with its index and success flag, then completion.
 */
package com.belneza.kompas.official.interfaces;

public interface ModelResponseInterface {
    void onModelResponse(Object model, int index, boolean responseSuccess);

    void onRequestDone();
}
