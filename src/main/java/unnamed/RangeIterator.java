/*
 * Declares next, getStart and getEnd, plus a shared DEFAULT ApiCallbackHandler built with 17.
 */
package unnamed;

public interface RangeIterator {

    boolean next();
    long getStart();
    long getEnd();


    ApiCallbackHandler DEFAULT = new ApiCallbackHandler(17);
}
