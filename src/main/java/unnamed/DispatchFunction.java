package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.glance.layout.Alignment;
import androidx.glance.appwidget.MyPackageReplacedReceiver;

import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * One instance per opcode. The two-argument constructor ignores obj. Unknown opcodes throw from
 * the default branch.
 */
public final class DispatchFunction implements UnaryFunction {
  public final byte opcode;

  public DispatchFunction(byte opcode) {
    this.opcode = opcode;
  }

  public DispatchFunction(Object obj, byte opcode) {
    this.opcode = opcode;
  }

  @Override
  public final Object invoke(Object o) {
    Object obj = null;
    int i = 0;
    Unit gof = Unit.INSTANCE;
    switch (opcode) {
      case 0:
      // Only checks that the argument is a Long, then returns the shared VoidResult.
      case 10: {
        ((Long) o).getClass();
        return gof;
      }
      case 1: {
        // Kind 1 does nothing: its menu-placement types (MeasureInput, HorizontalPlacer...) are nowhere in the tree.
        // MeasureInput cbo = (MeasureInput) o;
        // // The measured size and constraints each pack two ints into one long: case 1 reads the
        // // high half, case 2 the low half. Width 40 against 100 gives 40 < 50, so Start is chosen.
        // HorizontalEdgePlacer fco = ((int) (cbo.measurable.size() >> 32)) < ((int) (cbo.constraints >> 32)) / 2 ? Arrangements.Start : Arrangements.End;
        // List list = PreferenceItem.listOf(new HorizontalPlacer[]{Arrangements.Center, Arrangements.Space, fco});
        // MeasuredBounds aow = cbo.measurable;
        // long l = cbo.constraints;
        // int i2 = (int) (cbo.packedSize >> 32);
        // DirectionValue dps = cbo.layoutDirection;
        // PlacementList brt = new PlacementList(list.size());
        // int size = ((Collection) list).size();
        // // Each placer yields one placement, in list order.
        // for (int i4 = 0; i4 < size; i4++) {
          // brt.add(((HorizontalPlacer) list.get(i4)).place(aow, l, i2, dps));
        // }
        // return brt;
        return gof;
      }
      case 2: {
        // Kind 2 does nothing: its menu-placement types (MeasureInput, VerticalPlacer...) are nowhere in the tree.
        // MeasureInput cbo2 = (MeasureInput) o;
        // int size2 = (int) (cbo2.measurable.size() & 0xffffffffL);
        // long l2 = cbo2.constraints;
        // VerticalEdgePlacer cgc = size2 < (int) (l2 & 0xffffffffL) / 2 ? Arrangements.Top : Arrangements.Bottom;
        // List list2 = PreferenceItem.listOf(new VerticalPlacer[]{Arrangements.VerticalStart, Arrangements.VerticalCenter, Arrangements.VerticalSpace, cgc});
        // MeasuredBounds aow2 = cbo2.measurable;
        // int i22 = (int) (cbo2.packedSize & 0xffffffffL);
        // PlacementList brt2 = new PlacementList(list2.size());
        // int size3 = ((Collection) list2).size();
        // while (i < size3) {
          // brt2.add(((VerticalPlacer) list2.get(i)).place(aow2, l2, i22));
          // i++;
        // }
        // return brt2;
        return gof;
      }
      case 3: {
        // Kind 3 does nothing: a range with lower/upper bounds is nowhere in the tree.
        // Bounds dgc = (Bounds) o;
        // return StringFormatter.join(dgc.lower, "[", dgc.upper, ", ", ")");
        return gof;
      }
      case 4: {
        // Kind 4 does nothing: the entry key type (Tag) and its byte formatter are nowhere in the tree.
        // Map.Entry entry = (Map.Entry) o;
        // Object value = entry.getValue();
        // // Byte arrays are formatted element-wise. Any other value goes through String.valueOf, so
        // // null prints as "null".
        // String formatBytes = value instanceof byte[] ? ArrayLookup.formatBytes((byte[]) value, ", ", 56) : String.valueOf(entry.getValue());
        // return TextBuilder.concat("  ", ((Tag) entry.getKey()).name, " = ", formatBytes);
        return gof;
      }
      case 5: {
        // Kind 5 does nothing: its snapshot/map-holder types are nowhere in the tree.
        // MapWrapperBase fmy = (MapHolder) o;
        // int i2 = MyPackageReplacedReceiver.initTrigger;
        // StateSnapshot vx = (StateSnapshot) StateSnapshot.current().get();
        // // The lock is taken before the snapshot is attached to the target.
        // fmy.lock();
        // ((StateTarget) fmy.target).attach(vx);
        // return gof;
        return gof;
      }
      case 6: {
        ValueHolder hoe = (ValueHolder) o;
        throw null;
      }
      case 7: {
        // Kind 7 does nothing: a holder with a no-argument action is nowhere in the tree.
        // NoArgAction cfg = ((ActionHolder) o).action;
        // // A missing action is skipped, not treated as an error.
        // if (cfg != null) {
          // cfg.invoke();
        // }
        // return gof;
        return gof;
      }
      case 8: {
        // Kind 8 does nothing: its transaction type is nowhere in the tree.
        // Transaction eeu = (Transaction) o;
        // Flag enk = eeu.flag;
        // try {
          // // Only an active transaction is marked successful. Any throwable is passed to the flag
          // // first.
          // if (eeu.isActive()) {
            // eeu.setSuccessful(true);
          // }
          // return gof;
        // } catch (Throwable e) {
          // enk.fail(e);
          // throw null;
        // }
        return gof;
      }
      case 9: {
        // Kind 9 does nothing: its transaction type is nowhere in the tree.
        // Handle2 fss = ((Transaction) o).handle;
        // // A missing handle means there is nothing to dispose.
        // if (fss != null) {
          // ((FlagItem) fss).dispose();
        // }
        // return gof;
        return gof;
      }
      case 11: {
        NodeModifier dvi = (NodeModifier) o;
        // Predicate: true only for the three listed preference types.
        if (!(dvi instanceof ModifierValue) && !(dvi instanceof HeightValue) && !(dvi instanceof FlagPrefs)) {
          return false;
        }
        return true;
      }
      case 12: {
        EmittableNode ajc = (EmittableNode) o;
        boolean z2 = ajc instanceof EmittableContainer;
        // A container's children move into one new wrapper node that takes its state and modifier.
        // The container keeps that single child and returns to DEFAULT state.
        if (z2) {
          EmittableContainer aoh = (EmittableContainer) ajc;
          ArrayList list3 = aoh.children;
          EmptyGroup ivy = new EmptyGroup();
          ListUtils.copyInto(list3, ivy.children);
          ivy.alignment = aoh.alignment;
          ivy.modifier = aoh.getModifier();
          list3.clear();
          list3.add(ivy);
          aoh.alignment = Alignment.Companion.getCenterStart();
        }
        // Opcode 13 is the predicate here: only pointer or text modifiers trigger the split.
        if (!z2 && !(ajc instanceof ContentNode) && ajc.getModifier().contains(new DispatchFunction((byte) 13))) {
          ArrayList list4 = new ArrayList();
          ArrayList list5 = new ArrayList();
          NodeModifier ikm = ajc.getModifier();
          ValuePair gvm;
          if (ikm.contains(ValueSelector.SELECTOR_6)) {
            NodeModifier fxq = ModifierFactory.EMPTY;
            gvm = (ValuePair) ikm.foldIn(new ValuePair((Object) null, (Object) fxq), ModifierFolds.FOLD_NODE);
          } else {
            gvm = new ValuePair((Object) null, (Object) ikm);
          }
          PointerNode xv = (PointerNode) gvm.first;
          NodeModifier ikm2 = (NodeModifier) gvm.second;
          NodeSpec fbj = null;
          if (xv != null) {
            if (xv instanceof PointerNode) {
              FocusSpec fqq = xv.spec;
              NodeSpec fbj2 = new NodeSpec();
              fbj2.wrapper = SizeModifiers.fillHeight(SizeModifiers.fillWidth(ModifierFactory.EMPTY));
              fbj2.icon = xv.value;
              fbj2.kind = 2;
              fbj2.label = fqq.id;
              fbj2.extra = null;
              fbj = fbj2;
            } else {
              ExceptionUtils.unreachable();
              return obj;
            }
          }
          ((Number) ikm2.foldIn(0, new NotificationSettingsLambda((byte) 10))).intValue();
          ValuePair gvm2;
          if (ikm2.contains(ValueSelector.SELECTOR_5)) {
            NodeModifier fxq2 = ModifierFactory.EMPTY;
            gvm2 = (ValuePair) ikm2.foldIn(new ValuePair((Object) null, (Object) fxq2), ModifierFolds.FOLD_LAYOUT);
          } else {
            gvm2 = new ValuePair((Object) null, (Object) ikm2);
          }
          ModifierNode hhd = (ModifierNode) gvm2.first;
          NodeModifier ikm3 = (NodeModifier) gvm2.second;
          list4.add(hhd);
          NodeSpec fbj3 = null;
          // A text modifier becomes a trailing icon node. An id of 0 falls back to a fixed
          // resource id.
          if (hhd != null) {
            int i2 = hhd.id;
            AndroidResourceImageProvider dia = i2 != 0 ? new AndroidResourceImageProvider(i2) : new AndroidResourceImageProvider(2131230945);
            fbj3 = new NodeSpec();
            fbj3.wrapper = SizeModifiers.fillHeight(SizeModifiers.fillWidth(ModifierFactory.EMPTY));
            fbj3.icon = dia;
          }
          ExtractedSizeAndCornerModifiers cpb = !ikm3.contains(new DispatchFunction((byte) 11)) ? new ExtractedSizeAndCornerModifiers(ikm3, 1) : (ExtractedSizeAndCornerModifiers) ikm3.foldIn(new ExtractedSizeAndCornerModifiers(null, 3), new NotificationSettingsLambda((byte) 11));
          NodeModifier ikm4 = cpb.sizeAndCornerModifiers;
          NodeModifier ikm5 = cpb.nonSizeOrCornerModifiers;
          list4.add(ikm4);
          list5.add(SizeModifiers.fillHeight(SizeModifiers.fillWidth(ikm5)));
          EmptyGroup ivy2 = new EmptyGroup();
          obj = ivy2;
          // The outer modifier parts go on the new wrapper and the inner part stays on the node.
          // Children are ordered pointer spec, node, icon spec.
          ivy2.modifier = ViewUtils.combineModifiers(list4);
          ajc.setModifier(ViewUtils.combineModifiers(list5));
          ArrayList list6 = ivy2.children;
          if (fbj != null) {
            list6.add(fbj);
          }
          list6.add(ajc);
          if (fbj3 != null) {
            list6.add(fbj3);
          }
          return ivy2;
        }
        return ajc;
      }
      case 13: {
        NodeModifier dvi2 = (NodeModifier) o;
        // Predicate used by case 12: true for pointer or text modifier nodes.
        if (!(dvi2 instanceof PointerNode) && !(dvi2 instanceof ModifierNode)) {
          return false;
        }
        return true;
      }
      case 14: {
        // Kind 14 does nothing: its destination builder is nowhere in the tree.
        // DestinationBuilder xy = (DestinationBuilder) o;
        // // This destination is added only when archival is supported. Case 16 adds its three only
        // // when it is not.
        // if (ArchivalSupport.isSupported()) {
          // DestinationBuilder.addDestination(xy, (Integer)2131886254, new ComposeKey(-621928016, true, new ComposeFactory((byte) 27)), 29);
        // }
        // return gof;
        return gof;
      }
      case 15: {
        // Kind 15 does nothing: ScopeBuilder (excluded) and the destination builder of kind 16 are not in the build.
        // Opcode 16 builds the destinations inside the indexed node.
        // ScopeBuilder.addIndexedNode((ScopeBuilder) o, 2131886199, new DispatchFunction((byte) 16));
        // return gof;
        return gof;
      }
      case 16: {
        // Kind 16 does nothing: its destination builder is nowhere in the tree.
        // DestinationBuilder xy2 = (DestinationBuilder) o;
        // if (!ArchivalSupport.isSupported()) {
          // DestinationBuilder.addDestination(xy2, (Integer)2131886861, new ComposeKey(2061455339, true, new NotificationSettingsLambda((byte) 20)), 29);
        // }
        // if (!ArchivalSupport.isSupported()) {
          // DestinationBuilder.addDestination(xy2, (Integer)2131886860, new ComposeKey(-1385675800, true, new NotificationSettingsLambda((byte) 21)), 29);
        // }
        // if (!ArchivalSupport.isSupported()) {
          // DestinationBuilder.addDestination(xy2, (Integer)2131886859, new ComposeKey(1200320804, true, new NotificationSettingsLambda((byte) 22)), 29);
        // }
        // return gof;
        return gof;
      }
      case 17: {
        // Kind 17 does nothing: its resumable host type is nowhere in the tree.
        // ResumableHost bwd = (ResumableHost) o;
        // // Dismisses only while the host is resumed.
        // if (bwd.isResumed()) {
          // bwd.controller.dismiss();
        // }
        // return gof;
        return gof;
      }
      case 18: {
        // Any result other than RESULT_OK (-1) stores false under tip_popup.
        if (((ActivityResult) o).getResultCode() != -1) {
          NativeSharedPreferencesHandler handler = PrefsStore.handler;
          PrefsStore.putValue(Boolean.FALSE, "tip_popup");
        }
        return gof;
      }
      case 19: {
        // Kind 19 does nothing: its composition-local reader types are nowhere in the tree.
        // LocalProvider clv = (LocalProvider) o;
        // int i3 = ResourceIds.DEFAULT_ID;
        // LocalKey eby = ContextLocals.KEY;
        // clv.getClass();
        // Context context = (Context) LocalReader.read(clv, eby);
        // HostConfig jp = (HostConfig) LocalReader.read(clv, LocalGroup.PROVIDER);
        // ContextValue enw = (ContextValue) LocalReader.read(clv, LocalKeys.PROVIDER);
        // // Without a ContextValue the result is null, since obj is still null here.
        // if (enw != null) {
          // return new ContextBundle(context, jp, enw.value);
        // }
        // return obj;
        return gof;
      }
      case 20:
        // Kind 20 does nothing: its visibility state type is nowhere in the tree.
        // return Boolean.valueOf(!((VisibilityState) o).isActive());
        return gof;
      case 21: {
        // Kind 21 does nothing: its flag type is nowhere in the tree.
        // Flag enk2 = (Flag) o;
        // // Cases 21 to 27 act only when the flag is set; otherwise they do nothing.
        // if (enk2.isSet()) {
          // Flag.setFlagValue(enk2, false, 7);
        // }
        // return gof;
        return gof;
      }
      case 22: {
        // Kind 22 does nothing: its flag type is nowhere in the tree.
        // Flag enk3 = (Flag) o;
        // if (enk3.isSet()) {
          // Flag.clearFlagValue(enk3, false, 7);
        // }
        // return gof;
        return gof;
      }
      case 23: {
        // Kind 23 does nothing: its flag type is nowhere in the tree.
        // Flag enk4 = (Flag) o;
        // if (enk4.isSet()) {
          // enk4.reset();
        // }
        // return gof;
        return gof;
      }
      case 24: {
        // Kind 24 does nothing: its flag type is nowhere in the tree.
        // Flag enk5 = (Flag) o;
        // if (enk5.isSet()) {
          // enk5.setEnabled(false);
        // }
        // return gof;
        return gof;
      }
      case 25: {
        // Kind 25 does nothing: its flag type is nowhere in the tree.
        // Flag enk6 = (Flag) o;
        // if (enk6.isSet()) {
          // enk6.setEnabled(false);
        // }
        // return gof;
        return gof;
      }
      case 26: {
        // Kind 26 does nothing: its flag type is nowhere in the tree.
        // Flag enk7 = (Flag) o;
        // if (enk7.isSet()) {
          // enk7.setPending(false);
        // }
        // return gof;
        return gof;
      }
      case 27: {
        // Kind 27 does nothing: its flag type is nowhere in the tree.
        // Flag enk8 = (Flag) o;
        // if (enk8.isSet()) {
          // enk8.setPending(false);
        // }
        // return gof;
        return gof;
      }
      case 28: {
        // Kind 28 does nothing: its layer handle type is nowhere in the tree.
        // // The argument is not used; the result is always VoidResult.
        // LayerHandle cli = (LayerHandle) o;
        // return gof;
        return gof;
      }
      default:
        ExceptionUtils.throwUnexpected();
        throw null;
    }
  }
}
