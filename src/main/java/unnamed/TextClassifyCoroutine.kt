/*
 * Gets a TextClassifier for the given value and passes it, with the key and timeout, to the
 * cache's classify.
 */
package unnamed

import android.view.textclassifier.TextClassifier

suspend fun textClassifyCoroutine(
        cache: ClassifierCache,
        cacheKey: String,
        timeoutMillis: Long,
        value: Any?
) {
    val classifier: TextClassifier = MigrationErrorReporter.getClassifier(value)
    cache.classify(cacheKey, timeoutMillis, classifier)
}
