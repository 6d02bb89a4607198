/*
 * Abstract contract that folds a list of `InputData` into one `InputData`, with a logging tag
 * derived from the class name.
 */
package unnamed;

import java.util.ArrayList;

public abstract class InputMerger {
    public static final String TAG = LogUtils.tagFor("InputMerger");

    public abstract InputData merge(ArrayList<InputData> inputs);
}
