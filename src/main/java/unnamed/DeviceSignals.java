/*
 * Value object grouping six nested signal objects with a build name and the remaining
 * data-partition space, each field tagged with its JSON key through JsonName. Both constructors
 * fill the six nested objects with fresh instances built from 0 and leave the build name and
 * partition space null. equals compares all eight fields with a null-safe helper, hashCode folds
 * them with a multiply-by-31 chain, and toString lists them in the same order, so any new field
 * has to be added to all three to keep them consistent.
 */
package unnamed;

public final class DeviceSignals {
    @JsonName("battery")
    public final BatterySignals batterySignals;

    @JsonName("browser")
    public final BrowserSignals browserSignals;

    /**
     * Not final, unlike the other nested signal objects, so it can be replaced after construction;
     * setting it to null makes hashCode throw, because its hashCode is called without a check.
     */
    @JsonName("android_mem_info")
    public MemorySignals memorySignals;

    @JsonName("device_tier")
    public final DeviceTierSignals deviceTierSignals;

    @JsonName("network")
    public final NetworkSignals networkSignals;

    @JsonName("play_store")
    public final PlayStoreSignals playStoreSignals;

    @JsonName("build")
    public String buildName;

    /**
     * Null means no value was set, and equals, hashCode and toString all accept that null.
     */
    @JsonName("remaining_data_partition_space")
    public Long remainingDataPartitionSpaceKilobytes;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceSignals)) {
            return false;
        }
        DeviceSignals deviceSignals = (DeviceSignals) other;
        if (!CommonUtils.equalsNullSafe(this.batterySignals, deviceSignals.batterySignals)) {
            return false;
        }
        if (!CommonUtils.equalsNullSafe(this.browserSignals, deviceSignals.browserSignals)) {
            return false;
        }
        if (!CommonUtils.equalsNullSafe(this.memorySignals, deviceSignals.memorySignals)) {
            return false;
        }
        if (!CommonUtils.equalsNullSafe(this.deviceTierSignals, deviceSignals.deviceTierSignals)) {
            return false;
        }
        if (!CommonUtils.equalsNullSafe(this.networkSignals, deviceSignals.networkSignals)) {
            return false;
        }
        if (!CommonUtils.equalsNullSafe(this.playStoreSignals, deviceSignals.playStoreSignals)) {
            return false;
        }
        if (!CommonUtils.equalsNullSafe(this.buildName, deviceSignals.buildName)) {
            return false;
        }
        if (!CommonUtils.equalsNullSafe(this.remainingDataPartitionSpaceKilobytes, deviceSignals.remainingDataPartitionSpaceKilobytes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The six nested objects are dereferenced without null checks and depend on the
        // constructor having set them; only buildName and the partition space map null to 0.
        int hashCode = this.batterySignals.hashCode();
        int hashCode2 = this.browserSignals.hashCode() + hashCode * 31;
        int hashCode3 = this.memorySignals.hashCode() + hashCode2 * 31;
        int hashCode4 = this.deviceTierSignals.hashCode() + hashCode3 * 31;
        int hashCode5 = this.networkSignals.hashCode() + hashCode4 * 31;
        int hashCode6 = this.playStoreSignals.hashCode() + hashCode5 * 31;
        String str = this.buildName;
        // The trailing multiply by 31 makes this ((h6*31 + buildHash)*31) before the
        // partition-space hash is added; for example h6 = 1 with both nullable fields null gives
        // (31+0)*31 + 0 = 961.
        int hashCode7 = (hashCode6 * 31 + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.remainingDataPartitionSpaceKilobytes;

        return (l != null ? l.hashCode() : 0) + hashCode7;
    }

    @Override
    public String toString() {
        BatterySignals battery = this.batterySignals;
        BrowserSignals browser = this.browserSignals;
        MemorySignals memorySignals = this.memorySignals;
        DeviceTierSignals deviceTier = this.deviceTierSignals;
        NetworkSignals networkSignals = this.networkSignals;
        PlayStoreSignals playStore = this.playStoreSignals;
        String str = this.buildName;
        Long l = this.remainingDataPartitionSpaceKilobytes;
        StringBuilder sb = new StringBuilder("DeviceSignals(batterySignals=");
        sb.append(battery);
        sb.append(", browserSignals=");
        sb.append(browser);
        sb.append(", memorySignals=");
        sb.append(memorySignals);
        sb.append(", deviceTierSignals=");
        sb.append(deviceTier);
        sb.append(", networkSignals=");
        sb.append(networkSignals);
        sb.append(", playStoreSignals=");
        sb.append(playStore);
        sb.append(", buildName=");
        sb.append(str);
        sb.append(", remainingDataPartitionSpaceKilobytes=");
        sb.append(l);
        sb.append(")");
        return sb.toString();
    }

    public DeviceSignals() {
        // Delegates to the int constructor, which never reads its argument.
        this(0);
    }

    public DeviceSignals(int i) {
        BatterySignals battery = new BatterySignals(0);
        BrowserSignals browser = new BrowserSignals(0);
        MemorySignals memorySignals = new MemorySignals(0);
        DeviceTierSignals deviceTier = new DeviceTierSignals(0);
        NetworkSignals networkSignals = new NetworkSignals(0);
        PlayStoreSignals playStore = new PlayStoreSignals(0);
        this.batterySignals = battery;
        this.browserSignals = browser;
        this.memorySignals = memorySignals;
        this.deviceTierSignals = deviceTier;
        this.networkSignals = networkSignals;
        this.playStoreSignals = playStore;
        this.buildName = null;
        this.remainingDataPartitionSpaceKilobytes = null;
    }
}
