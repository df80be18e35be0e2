/*
 * Empty marker implementation of InspectorMarker with no fields or behavior.
 */
package unnamed;

public final class UnusedInspectorTag implements InspectorMarker {}
