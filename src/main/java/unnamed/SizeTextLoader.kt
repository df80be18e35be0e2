package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Fills the app-details summary texts and totals (AppInfoWnd.updateSizeTexts) on the IO dispatcher. */
class SizeTextLoader(
    private val context: Context,
    private val item: AppItem,
    private val text: StringBuilder,
    private val count: LongBox,
    private val sizeText: StringBuilder,
    private val size: LongBox,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // its body is nowhere in the tree: the builders and totals stay empty
    }
}
