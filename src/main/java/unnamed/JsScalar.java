/*
 * A marker interface that extends Content and declares no members of its own.
 */
package unnamed;

public interface JsScalar extends Content {}
