/*
 * Declares an empty internal sealed class; any subclass must share its module and package.
 */
package unnamed

internal sealed class DefaultArgsBase
