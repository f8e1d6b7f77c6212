/*
 * Collection failure type, built either from a message alone or from a message with an underlying
 * cause, both handed to BaseCollectionException.
 */
package collector;

public final class FingerprintException extends BaseCollectionException {
    public FingerprintException(String error) {
        super(error, "", -1);
    }

    public FingerprintException(String error, Throwable cause) {
        super(error, cause);
    }
}
