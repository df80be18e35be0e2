package unnamed

/**
 * A rectangle in float coordinates (left, top, right, bottom), from Compose geometry.
 */
typealias Bounds2 = androidx.compose.ui.geometry.Rect
