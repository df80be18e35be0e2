/*
 * Holds device properties in the manner of a protobuf-lite message: each static setter writes one
 * field and sets that field's own bit in bitField to mark it present. Four setters read their
 * value straight from android.os.Build instead of taking an argument. Those four, like setLocale,
 * throw NullPointerException on a null value instead of storing it. A shared default instance is
 * registered with the ProtoMessage5 base in the static initializer, and newBuilder and
 * dynamicMethod create builders and instances from it.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo extends ProtoMessage5 {
   /**
    * Presence mask, one bit per field: serial 1, androidId 2, locale 4, cpuCores 8,
    * firstInstallTime 16, lastUpdateTime 32, enabled 64, sdkVersion 128, screenWidth 256,
    * buildTime 512, brand 1024, model 2048, manufacturer 4096, fingerprint 8192, memoryClass
    * 16384.
    */
   private int bitField;
   private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
   private String serial = "";
   private int sdkVersion;
   private long firstInstallTime;
   private long lastUpdateTime;
   private long buildTime;
   private int screenWidth;
   private String fingerprint = "";
   private int memoryClass;

   /// android.os.Build.BRAND
   private String brand = "";

   /// android.os.Build.MODEL
   private String model = "";

   /// android.os.Build.MANUFACTURER
   private String manufacturer = "";
   private String androidId = "";
   private int cpuCores;
   private boolean enabled;
   private String locale = "";

   static {
      ProtoMessage5.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
   }

   public static void setEnabled(DeviceInfo me, boolean value) {
      me.bitField |= 64;
      me.enabled = value;
   }

   /**
    * Sets bit 1 along with the empty string, so serial still counts as present afterwards.
    */
   public static void clearSerial(DeviceInfo me) {
      me.bitField |= 1;
      me.serial = "";
   }

   public static void setSdkVersion(DeviceInfo me, int value) {
      me.bitField |= 128;
      me.sdkVersion = value;
   }

   public static void setBrand(DeviceInfo me) {
      String value = Build.BRAND;
      if (value != null) {
         me.bitField |= 1024;
         me.brand = value;
      } else {
         // "throw null" raises a NullPointerException, so a missing Build value ends the call
         // before any bit is set.
         throw null;
      }
   }

   public static void setModel(DeviceInfo me) {
      String value = Build.MODEL;
      if (value != null) {
         me.bitField |= 2048;
         me.model = value;
      } else {
         throw null;
      }
   }

   public static void setFirstInstallTime(DeviceInfo me, long value) {
      me.bitField |= 16;
      me.firstInstallTime = value;
   }

   public static void setLastUpdateTime(DeviceInfo me, long value) {
      me.bitField |= 32;
      me.lastUpdateTime = value;
   }

   /**
    * Sets bit 512 with a fixed constant instead of a caller-supplied time.
    */
   public static void setDefaultBuildTime(DeviceInfo me) {
      me.bitField |= 512;
      me.buildTime = 912213584L;
   }

   public static DeviceInfoBuilder newBuilder() {
      return (DeviceInfoBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static void setMemoryClass(DeviceInfo me, int value) {
      me.bitField |= 16384;
      me.memoryClass = value;
   }

   public static void setFingerprint(DeviceInfo me) {
      String value = Build.FINGERPRINT;
      if (value != null) {
         me.bitField |= 8192;
         me.fingerprint = value;
      } else {
         throw null;
      }
   }

   public static void setAndroidId(DeviceInfo me, String value) {
      me.bitField |= 2;
      me.androidId = value;
   }

   public static void setLocale(DeviceInfo me, String value) {
      if (value != null) {
         me.bitField |= 4;
         me.locale = value;
      } else {
         throw null;
      }
   }

   public static void setScreenWidth(DeviceInfo me, int value) {
      me.bitField |= 256;
      me.screenWidth = value;
   }

   public static void setManufacturer(DeviceInfo me) {
      String value = Build.MANUFACTURER;
      if (value != null) {
         me.bitField |= 4096;
         me.manufacturer = value;
      } else {
         throw null;
      }
   }

   public static void setCpuCores(DeviceInfo me, int value) {
      me.bitField |= 8;
      me.cpuCores = value;
   }

   // message-level dispatch: initialization flag, schema info, new instance, builder, default instance
   @Override
   public final Object dynamicMethod(int method) {
     // Subtracting one maps method 1 to case 0. So 1 returns the initialized flag, 3 the message
     // info, 4 a fresh instance, 5 a builder over the default instance and 6 the default instance.
     // Method 2 and any other value throw NullPointerException.
     switch (method - 1) {
        case 0:
           return (byte)1;
        case 2:
           Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
           return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
        case 3:
           return new DeviceInfo();
        case 4:
           return new DeviceInfoBuilder(DEFAULT_INSTANCE);
        case 5:
           return DEFAULT_INSTANCE;
        default:
           throw null;
     }
   }
}
