/*
 * Produces one value on demand per kind through invoke. Depending on kind, it returns a fixed
 * constant, a fresh object, a set of package names, or throws IllegalStateException (three kinds).
 * Nothing is cached, so every call for kinds 8, 12, 26 and 28 builds a new instance. kind is set
 * once at construction, and the object holds no other state.
 */
package unnamed;

import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Random;

// kind selects which default value is produced.
public final class FactoryLambda implements ClickHandler {
   /**
    * Values 0 to 28 have their own case. Any other byte, negatives included, falls to the default
    * and returns null.
    */
   public final byte kind;

   public FactoryLambda(byte kind) {
      super();
      this.kind = kind;
   }

   /**
    * Always sets kind 16, whose case returns null.
    */
   public FactoryLambda(kotlinx.serialization.internal.PluginGeneratedSerialDescriptor table) {
      super();
      this.kind = (byte)16;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         // Kinds 0, 13, 15, 17 and 27 return null, just as unmatched kinds do.
         case 0:
            return null;
         case 1:
            return null; // ActionFactories.DEFAULT / DefaultResults.EMPTY are nowhere in the tree
         case 2:
            // Invoking kind 2 never returns a value. It throws with a message naming the local, as
            // kinds 18 and 22 also do.
            throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
         case 3:
            return null; // an int-built Flag is nowhere in the tree (unnamed.Flag is a named config flag)
         case 4:
            // A boxed false: the same Boolean.FALSE object on each call.
            return Boolean.FALSE;
         case 5:
            return null; // Palettes/TextStyles/ShapeStyles/StyleBundle (a colour-scheme bundle) are nowhere in the tree
         case 6:
            Random random = RandomHolder.RANDOM;
            // The application context, where MoveAppsFragment's view model opens the dashboard's prefs file.
            return AlertBuilder.getContext();
         case 7:
            Random random1 = RandomHolder.RANDOM;
            return null; // ReceiverFlags.DEFAULT, AlertBuilder.nextValue() and ViewUtils.wrap are nowhere in the tree
         case 8:
            // The array has 48 entries, some of them repeated. For example,
            // com.android.extservices and com.android.permission each appear twice, so the loop
            // leaves 44 distinct names.
            String[] packages = {"com.android.conscrypt", "com.android.media", "com.android.media.swcodec", "com.android.mediaprovider", "com.android.permission", "com.android.runtime",
                    "com.android.tzdata", "com.android.wifi", "com.android.tethering", "com.android.networkstack.permissionconfig", "com.android.networkstack.tethering",
                    "com.android.resolv", "com.android.documentsui", "com.android.extservices", "com.android.cellbroadcast", "com.android.neuralnetworks", "com.android.adbd",
                    "com.android.adservices", "com.android.adservices.api", "com.android.appsearch", "com.android.art", "com.android.bluetooth", "com.android.configinfrastructure",
                    "com.android.connectivity.resources", "com.android.devicelock", "com.android.extservices", "com.android.healthfitness", "com.android.ipsec", "com.android.media.swcodec",
                    "com.android.mediaprovider", "com.android.ondevicepersonalization", "com.android.os.statsd", "com.android.permission", "com.android.rkpd", "com.android.safetycenter.resources",
                    "com.android.scheduling", "com.android.sdkext", "com.android.support.apexer", "com.android.telephony", "com.android.telephonymodules", "com.android.uwb", "com.android.uwb.resources",
                    "com.android.virt", "com.android.wifi.dialog", "com.android.wifi.resources", "com.google.android.modulemetadata", "com.google.android.networkstack", "com.google.mainline.telemetry"};
            int capacity = MathUtils.capacityFor(48);
            // LinkedHashSet keeps first-insertion order and drops repeats, so each name appears
            // once in the result.
            LinkedHashSet set = new LinkedHashSet(capacity);

            // The bound 48 must equal the array length, or the loop throws
            // ArrayIndexOutOfBoundsException.
            for(int i = 0; i < 48; ++i) {
               set.add(packages[i]);
            }

            // addAll only adds names not already present, so the array's entries keep their
            // earlier positions.
            set.addAll((Collection) ArrayLookup.asSet(new String[]{"com.android.cts.ctsshim", "com.android.cts.priv.ctsshim", "com.android.nfc", "com.android.virtualization.terminal",
                    "com.google.android.adservices.api", "com.google.android.appsearch.apk", "com.google.android.bluetooth", "com.google.android.captiveportallogin", "com.google.android.cellbroadcastreceiver", "com.google.android.cellbroadcastservice", "com.google.android.compos.payload", "com.google.android.connectivity.resources", "com.google.android.devicelockcontroller", "com.google.android.documentsui", "com.google.android.ext.services", "com.google.android.federatedcompute", "com.google.android.health.connect.backuprestore", "com.google.android.healthconnect.controller", "com.google.android.hotspot2.osulogin", "com.google.android.microdroid.empty_payload", "com.google.android.modulemetadata", "com.google.android.networkstack", "com.google.android.networkstack.tethering", "com.google.android.ondevicepersonalization.services", "com.google.android.permissioncontroller", "com.google.android.photopicker", "com.google.android.providers.media.module", "com.google.android.safetycenter.resources", "com.google.android.sdksandbox", "com.google.android.server.deviceconfig.resources", "com.google.android.uwb.resources", "com.google.android.virtualmachine.res", "com.google.android.wifi.dialog", "com.google.android.wifi.resources", "com.google.mainline.adservices", "com.google.mainline.telemetry"}));
            // This list mostly repeats the previous one. Only the names it adds anew grow the set,
            // such as com.android.devicelockcontroller, com.google.android.nfc and
            // com.google.android.rkpdapp.
            set.addAll((Collection) ArrayLookup.asSet(new String[]{"com.android.cts.ctsshim", "com.android.cts.priv.ctsshim", "com.android.devicelockcontroller", "com.android.nfc", "com.android.virtualization.terminal",
                    "com.google.android.adservices.api", "com.google.android.appsearch.apk", "com.google.android.bluetooth", "com.google.android.captiveportallogin", "com.google.android.cellbroadcastreceiver", "com.google.android.cellbroadcastservice", "com.google.android.compos.payload", "com.google.android.connectivity.resources", "com.google.android.documentsui", "com.google.android.ext.services", "com.google.android.federatedcompute", "com.google.android.health.connect.backuprestore", "com.google.android.healthconnect.controller", "com.google.android.hotspot2.osulogin", "com.google.android.microdroid.empty_payload", "com.google.android.modulemetadata", "com.google.android.networkstack", "com.google.android.networkstack.tethering", "com.google.android.nfc", "com.google.android.ondevicepersonalization.services", "com.google.android.permissioncontroller", "com.google.android.photopicker", "com.google.android.providers.media.module", "com.google.android.rkpdapp", "com.google.android.safetycenter.resources", "com.google.android.sdksandbox", "com.google.android.server.deviceconfig.resources", "com.google.android.uwb.resources", "com.google.android.virtualmachine.res", "com.google.android.wifi.dialog", "com.google.android.wifi.resources", "com.google.mainline.adservices", "com.google.mainline.telemetry"}));
            // Each call returns a new mutable set, so changes a caller makes to it do not reach
            // later calls.
            return set;
         case 9:
            return null; // ScopeRegistry/FloatTriple/RegistryBundle are nowhere in the tree
         case 10:
            return null; // SupervisorJobImpl.VALUE is nowhere in the tree (unnamed.SupervisorJobImpl has no such member)
         case 11:
            return null; // EmptyModel is nowhere in the tree
         case 12:
            // Each call wraps a fresh PathMeasure, so callers never share measuring state.
            PathMeasure pathMeasure = new PathMeasure();
            return new androidx.compose.ui.graphics.AndroidPathMeasure(pathMeasure);
         case 13:
            return null;
         case 14:
            return null; // HostConfigs.DEFAULT / HostDefaults.VALUE are nowhere in the tree
         case 15:
            return null;
         case 16:
            return null; // AppInfoLauncher.wrapList is nowhere in the tree
         case 17:
            return null;
         case 18:
            throw new IllegalStateException("CompositionLocal LocalPreferenceFlow not present");
         case 19:
            // Returns the Kotlin Unit singleton.
            return kotlin.Unit.INSTANCE;
         case 20:
            return null; // SharedDefaults is nowhere in the tree
         case 21:
            return null; // ValueFactory (a kind-built class) is nowhere in the tree
         case 22:
            throw new IllegalStateException("CompositionLocal LocalPreferenceTheme not present");
         case 23:
            // Returns the same NoOpHolder.INSTANCE on every call.
            return NoOpHolder.INSTANCE;
         case 24:
            return null; // ActionFactoryDefaults / EmptyActions are nowhere in the tree
         case 25:
            return null; // MiscUtilsKt.sRegistry is nowhere in the tree
         case 26:
            // Each holder starts with its own empty LinkedHashMap, so two holders built here never
            // share saved state.
            return new SaveableStateHolderImpl(new LinkedHashMap());
         case 27:
            return null;
         case 28:
            // Each call returns a fresh DragScrollState built with 0.
            return new DragScrollState(0);
         default:
            return null;
      }
   }
}
