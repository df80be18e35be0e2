/*
 * ServiceHolder that only stores one c12 instance.
 */
package unnamed;

import ads_mobile_sdk.c12;

public final class ServiceWrapper implements ServiceHolder {
  public final c12 service;

  public ServiceWrapper(c12 service) {
    this.service = service;
  }
}
