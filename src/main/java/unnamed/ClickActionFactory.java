/*
 * Contract that turns a ClickSource into a no-argument Kotlin function to run later.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ClickActionFactory {
    Function0 createAction(ClickSource source);
}
