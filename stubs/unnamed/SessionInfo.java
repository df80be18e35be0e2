package unnamed;

/**
 * Stand-in for the ads SDK's request session info (a library that no registry serves). No request
 * is ever sent here, so none is made; a built request only carries the field.
 */
public interface SessionInfo {
}
