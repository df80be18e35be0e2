/*
 * Immutable snapshot of SDK and device state, with each field tagged by the JSON key it is written
 * under. The constructor takes eighteen values and derives four more: two version strings copied
 * from sdkVersion, a fixed platform name and the running OS release. equals and hashCode cover
 * only the eighteen supplied values, so two instances built on different OS releases still compare
 * equal when their inputs match. toString prints the same eighteen values.
 */
package unnamed;

import android.os.Build;

public final class InspectorData {
  @JsonField("appInfo")
  public final JsonObjectData appInfo;

  @JsonField("sdkVersion")
  public final String sdkVersion;

  @JsonField("gesture")
  public final String gesture;

  @JsonField("isGamRegisteredTestDevice")
  public final boolean isGamRegisteredTestDevice;

  @JsonField("isSimulator")
  public final boolean isSimulator;

  @JsonField("adapters")
  public final JsonArrayData adapters;

  @JsonField("networkExtras")
  public final String networkExtras;

  @JsonField("serverData")
  public final JsonObjectData serverData;

  @JsonField("cld")
  public final JsonObjectData cldData;

  @JsonField("uiStorage")
  public final JsonObjectData uiStorage;

  @JsonField("userDisk")
  public final JsonObjectData userStorage;

  @JsonField("openAction")
  public final String openAction;

  @JsonField("adSlots")
  public final JsonObjectData adSlots;

  @JsonField("applicationVolume")
  public final float applicationVolume;

  @JsonField("applicationMuted")
  public final boolean applicationMuted;

  @JsonField("maxAdContentRating")
  public final String maxAdContentRating;

  @JsonField("publisherFirstPartyIdEnabled")
  public final int publisherFirstPartyIdEnabled;

  @JsonField("privacy")
  public final JsonObjectData privacy;

  @JsonField("internalSdkVersion")
  public final String internalSdkVersion;

  @JsonField("decagonVersion")
  public final String decagonVersion;

  @JsonField("platform")
  public final String platform;

  @JsonField("osVersion")
  public final String osVersion;

  /**
   * Every argument is stored as given, with no null checks; the four derived fields are set last,
   * from sdkVersion and the platform.
   */
  public InspectorData(
      JsonObjectData appInfo,
      String sdkVersion,
      String gesture,
      boolean isGamRegisteredTestDevice,
      boolean isSimulator,
      JsonArrayData adapters,
      String networkExtras,
      JsonObjectData serverData,
      JsonObjectData cldData,
      JsonObjectData uiStorage,
      JsonObjectData userStorage,
      String openAction,
      JsonObjectData adSlots,
      float applicationVolume,
      boolean applicationMuted,
      String maxAdContentRating,
      int publisherFirstPartyIdEnabled,
      JsonObjectData privacy) {
    this.appInfo = appInfo;
    this.sdkVersion = sdkVersion;
    this.gesture = gesture;
    this.isGamRegisteredTestDevice = isGamRegisteredTestDevice;
    this.isSimulator = isSimulator;
    this.adapters = adapters;
    this.networkExtras = networkExtras;
    this.serverData = serverData;
    this.cldData = cldData;
    this.uiStorage = uiStorage;
    this.userStorage = userStorage;
    this.openAction = openAction;
    this.adSlots = adSlots;
    this.applicationVolume = applicationVolume;
    this.applicationMuted = applicationMuted;
    this.maxAdContentRating = maxAdContentRating;
    this.publisherFirstPartyIdEnabled = publisherFirstPartyIdEnabled;
    this.privacy = privacy;

    // Both version fields mirror sdkVersion, so they always match it and need no separate
    // arguments.
    this.internalSdkVersion = this.sdkVersion;
    this.decagonVersion = this.sdkVersion;
    this.platform = "ANDROID";
    // Read from the device at construction time, so the value reflects the OS release the object
    // was built on.
    this.osVersion = Build.VERSION.RELEASE;
  }

  /**
   * Compares the eighteen constructor values and skips the four derived fields; object fields use
   * CommonUtils.equalsNullSafe, primitives use ==, and the volume uses Float.compare, which treats
   * NaN as equal to itself and 0.0 and -0.0 as different, matching Float.hashCode.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof InspectorData)) {
      return false;
    }
    InspectorData other = (InspectorData) obj;
    return CommonUtils.equalsNullSafe(appInfo, other.appInfo)
        && CommonUtils.equalsNullSafe(sdkVersion, other.sdkVersion)
        && CommonUtils.equalsNullSafe(gesture, other.gesture)
        && isGamRegisteredTestDevice == other.isGamRegisteredTestDevice
        && isSimulator == other.isSimulator
        && CommonUtils.equalsNullSafe(adapters, other.adapters)
        && CommonUtils.equalsNullSafe(networkExtras, other.networkExtras)
        && CommonUtils.equalsNullSafe(serverData, other.serverData)
        && CommonUtils.equalsNullSafe(cldData, other.cldData)
        && CommonUtils.equalsNullSafe(uiStorage, other.uiStorage)
        && CommonUtils.equalsNullSafe(userStorage, other.userStorage)
        && CommonUtils.equalsNullSafe(openAction, other.openAction)
        && CommonUtils.equalsNullSafe(adSlots, other.adSlots)
        && Float.compare(applicationVolume, other.applicationVolume) == 0
        && applicationMuted == other.applicationMuted
        && CommonUtils.equalsNullSafe(maxAdContentRating, other.maxAdContentRating)
        && publisherFirstPartyIdEnabled == other.publisherFirstPartyIdEnabled
        && CommonUtils.equalsNullSafe(privacy, other.privacy);
  }

  /**
   * Folds the same eighteen values in the order equals checks them: each step adds a value's hash
   * to the running result and multiplies by 31, or hands the value and result to HashMixer or
   * IntHashMixer.
   */
  @Override
  public int hashCode() {
    // The JSON fields are hashed through their members or elements directly, so appInfo, adapters,
    // serverData, cldData, uiStorage, userStorage, adSlots and privacy must be non-null when this
    // runs.
    int result = appInfo.members.hashCode() * 31;
    result = HashMixer.mix(sdkVersion, result);
    result = HashMixer.mix(gesture, result);
    // A boolean adds 1 or 0 before the multiply; for example, a running result of 10 with the flag
    // true becomes (10 + 1) * 31 = 341.
    result = (result + (isGamRegisteredTestDevice ? 1 : 0)) * 31;
    result = (result + (isSimulator ? 1 : 0)) * 31;
    result = (adapters.elements.hashCode() + result) * 31;
    result = HashMixer.mix(networkExtras, result);
    result = (serverData.members.hashCode() + result) * 31;
    result = (cldData.members.hashCode() + result) * 31;
    result = (uiStorage.members.hashCode() + result) * 31;
    result = (userStorage.members.hashCode() + result) * 31;
    result = HashMixer.mix(openAction, result);
    result = (adSlots.members.hashCode() + result) * 31;
    result = (Float.hashCode(applicationVolume) + result) * 31;
    result = (result + (applicationMuted ? 1 : 0)) * 31;
    result = HashMixer.mix(maxAdContentRating, result);
    result = IntHashMixer.mix(publisherFirstPartyIdEnabled, result);
    // The last value is added without a final multiply by 31.
    return privacy.members.hashCode() + result;
  }

  /**
   * Prints the eighteen supplied values in constructor order; adapters and adSlots appear under
   * the labels adapterData and adSlotData, and the derived fields are omitted.
   */
  @Override
  public String toString() {
    return "InspectorData(appInfo="
        + appInfo
        + ", sdkVersion="
        + sdkVersion
        + ", gesture="
        + gesture
        + ", isGamRegisteredTestDevice="
        + isGamRegisteredTestDevice
        + ", isSimulator="
        + isSimulator
        + ", adapterData="
        + adapters
        + ", networkExtras="
        + networkExtras
        + ", serverData="
        + serverData
        + ", cldData="
        + cldData
        + ", uiStorage="
        + uiStorage
        + ", userStorage="
        + userStorage
        + ", openAction="
        + openAction
        + ", adSlotData="
        + adSlots
        + ", applicationVolume="
        + applicationVolume
        + ", applicationMuted="
        + applicationMuted
        + ", maxAdContentRating="
        + maxAdContentRating
        + ", publisherFirstPartyIdEnabled="
        + publisherFirstPartyIdEnabled
        + ", privacy="
        + privacy
        + ")";
  }
}
