/*
 * Immutable value record of a device and app description: twelve fields are set once in the
 * constructor and never change. equals and hashCode both cover all twelve fields in declaration
 * order, so two instances with equal fields compare equal and hash alike, as a hash key needs.
 * toString lists the fields in the same order.
 */
package unnamed;

public final class AndroidClientInfo extends BaseAndroidClientInfo {
  public final Integer sdkVersion;

  public final String model;

  public final String hardware;

  public final String device;

  public final String product;

  public final String osBuild;

  public final String manufacturer;

  public final String fingerprint;

  public final String locale;

  public final String country;

  public final String carrier;

  public final String applicationBuild;

  public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String carrier, String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.carrier = carrier;
    this.applicationBuild = applicationBuild;
  }

  @Override
  public final boolean equals(Object obj) {
    // The same reference is equal at once, before any field is read.
    if (obj != this) {
      // Null and objects outside the BaseAndroidClientInfo hierarchy fail instanceof, so they give
      // false.
      if (obj instanceof BaseAndroidClientInfo) {
        BaseAndroidClientInfo other = (BaseAndroidClientInfo) obj;
        // Each field is compared with this instance's value's own equals, left to right, and the
        // first mismatch ends the chain with false.
        if (!sdkVersion.equals(((AndroidClientInfo) other).sdkVersion) || !model.equals(((AndroidClientInfo) other).model) || !hardware.equals(((AndroidClientInfo) other).hardware) || !device.equals(((AndroidClientInfo) other).device) || !product.equals(((AndroidClientInfo) other).product) || !osBuild.equals(((AndroidClientInfo) other).osBuild) || !manufacturer.equals(((AndroidClientInfo) other).manufacturer) || !fingerprint.equals(((AndroidClientInfo) other).fingerprint) || !locale.equals(((AndroidClientInfo) other).locale) || !country.equals(((AndroidClientInfo) other).country) || !carrier.equals(((AndroidClientInfo) other).carrier) || !applicationBuild.equals(((AndroidClientInfo) other).applicationBuild)) {
          return false;
        }
        return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash starts at sdkVersion.hashCode() ^ 1000003, then each later field does h = h *
    // 1000003 ^ field.hashCode(), wrapping on int overflow. For example, sdkVersion 0 gives
    // 1000003 as the first step.
    return ((((((((((((sdkVersion.hashCode() ^ 1000003) * 1000003 ^ model.hashCode()) * 1000003 ^ hardware.hashCode()) * 1000003 ^ device.hashCode()) * 1000003 ^ product.hashCode()) * 1000003 ^ osBuild.hashCode()) * 1000003 ^ manufacturer.hashCode()) * 1000003 ^ fingerprint.hashCode()) * 1000003 ^ locale.hashCode()) * 1000003 ^ country.hashCode()) * 1000003 ^ carrier.hashCode()) * 1000003) ^ applicationBuild.hashCode();
  }

  @Override
  public final String toString() {
    // The text is built here up to the applicationBuild label; the value and the closing brace go
    // through StringUtils2.describe.
    String prefix = "AndroidClientInfo{sdkVersion=" + sdkVersion + ", model=" + model + ", hardware=" + hardware + ", device=" + device + ", product=" + product + ", osBuild=" + osBuild + ", manufacturer=" + manufacturer + ", fingerprint=" + fingerprint + ", locale=" + locale + ", country=" + country + "" + carrier + ", applicationBuild=";
    return StringUtils2.describe(new StringBuilder(prefix), applicationBuild, "}");
  }
}
