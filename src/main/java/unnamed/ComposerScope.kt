package unnamed

/**
 * The composer that composable functions take: Compose's own Composer under the app's name.
 */
typealias ComposerScope = androidx.compose.runtime.Composer
