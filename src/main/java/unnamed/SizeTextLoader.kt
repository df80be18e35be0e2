package unnamed

import android.content.Context
import android.os.Environment
import com.lorsaza.gphone.app2sd.wnd.AppInfoWnd
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Fills the app-details summary texts and totals (AppInfoWnd.updateSizeTexts) on the IO dispatcher:
 * the app's package files (its base and split APKs) with their total, and its folders on the shared
 * storage (Android/data, obb and media) with theirs.
 */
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
        val info = item.appInfo ?: return
        for (path in listOfNotNull(info.sourceDir) + info.splitSourceDirs.orEmpty()) {
            val file = File(path)
            count.value += file.length()
            AppInfoWnd.appendEntry(text, file.length(), file.name)
        }
        val shared = Environment.getExternalStorageDirectory()
        for (kind in arrayOf("data", "obb", "media")) {
            val dir = File(shared, "Android/" + kind + "/" + item.packageName)
            if (dir.isDirectory) {
                val bytes = dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
                size.value += bytes
                AppInfoWnd.appendEntry(sizeText, bytes, dir.path)
            }
        }
    }
}
