package unnamed

import androidx.fragment.app.Fragment

/**
 * A fragment's view field: the view with this id in the fragment's view, looked up on first use
 * (after onCreateView) and kept from then on.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.bindView(id: Int): ViewDelegate<T> = FragmentViews.bind(this, id) as ViewDelegate<T>
