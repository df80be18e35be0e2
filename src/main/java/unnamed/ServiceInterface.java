/*
 * Adds no members to BaseService; it only gives the type a separate name.
 */
package unnamed;

public interface ServiceInterface extends BaseService {}
