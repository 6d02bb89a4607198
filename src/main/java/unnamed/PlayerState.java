package unnamed;

public final class PlayerState extends BaseViewModel {
    /**
     * The initial values are 0, true, false and null. enabled starts false.
     */
    public final MutableLiveData2 count = new MutableLiveData2(0);
    public final MutableLiveData2 flag = new MutableLiveData2(Boolean.TRUE);
    public final MutableLiveData2 falseFlag = new MutableLiveData2(Boolean.FALSE);
    public final MutableLiveData2 nothing = new MutableLiveData2(null);
    public boolean enabled;

}
