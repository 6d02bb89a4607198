/*
 * Declares FormListener, an empty nested interface with no methods to implement.
 */
package com.belneza.kompas.official.models;

public class MasterFormHTML {
    public interface FormListener{
    }
}
