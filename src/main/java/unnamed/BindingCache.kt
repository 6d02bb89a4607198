package unnamed

/** A value made once from a binding ([ViewModelFactory] kind 16): [value] stays once [create] has made it. */
abstract class BindingCache {
    @JvmField var value: Any? = null

    abstract fun create(binding: FragmentIndexBinding): Any?
}
