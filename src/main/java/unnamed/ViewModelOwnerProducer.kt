package unnamed

import androidx.fragment.app.Fragment

/**
 * What a fragment's view model shared with its activity is made from, by [kind]: 0 the
 * activity's ViewModelStore, 1 its default CreationExtras, 2 its default ViewModelProvider.Factory.
 */
class ViewModelOwnerProducer<T>(private val fragment: Fragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val activity = fragment.requireActivity()
        return when (kind) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelCreationExtras
            else -> activity.defaultViewModelProviderFactory
        } as T
    }
}
