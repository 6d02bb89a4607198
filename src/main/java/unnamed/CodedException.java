/*
 * A checked exception that records the MediaSourceKey it concerns, built either around a
 * CauseError as its cause or around a message.
 */
package unnamed;

public final class CodedException extends Exception {

    public final MediaSourceKey mediaSourceKey;

    public CodedException(CauseError e, MediaSourceKey mediaSourceKey) {
        super(e);
        this.mediaSourceKey = mediaSourceKey;
    }

    public CodedException(String m, MediaSourceKey mediaSourceKey) {
        super(m);
        this.mediaSourceKey = mediaSourceKey;
    }

}
