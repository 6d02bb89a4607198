/*
 * View model that holds player UI state as LiveData: a count starting at 0, two flags starting
 * true and false, and a value starting null.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PlayerState extends ViewModel {
    public final MutableLiveData count = new MutableLiveData(0);
    public final MutableLiveData isReady = new MutableLiveData(Boolean.TRUE);
    public final MutableLiveData falseFlag = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData nothing = new MutableLiveData(null);
    public boolean enabled;

}
