/*
 * Extends Error, so handlers that catch only Exception do not catch it; the message has a default.
 */
package unnamed

class OperationNotImplementedError(message: String = "An operation is not implemented.") : Error(message)
