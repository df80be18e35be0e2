/*
 * Mutable pair of an enabled flag and a long expiry time.
 */
package unnamed;

public final class ExpiringFlag {
  public boolean enabled;
  public long expiryTime;
}
