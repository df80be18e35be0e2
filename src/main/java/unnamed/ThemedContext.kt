package unnamed

/**
 * A context wrapped with its own theme resource (themeResId), from appcompat.
 */
typealias ThemedContext = androidx.appcompat.view.ContextThemeWrapper
