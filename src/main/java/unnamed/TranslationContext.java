/*
 * Holds the fixed settings for one translation step as an immutable record: the Android context,
 * widget id, text direction, layout configuration, item position, layout size, action target and a
 * few flags. copy builds a derived instance, choosing field by field through a bitmask whether to
 * keep the source value or take a new one. withParentContext is a shortcut over copy that changes
 * only the item position and the parent view info. The AtomicInteger and AtomicBoolean are held by
 * reference, so every instance derived without replacing them shares the same counter and flag.
 * equals, hashCode and toString give the record value semantics.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.glance.appwidget.LayoutConfiguration;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class TranslationContext {
    public final Context context;
    public final int appWidgetId;
    public final boolean isRtl;
    public final LayoutConfiguration layoutConfiguration;
    public final int itemPosition;
    public final boolean isLazyCollectionDescendant;
    /**
     * Mutable and shared: copy passes this same instance to derived contexts unless bit 64 is
     * clear, so an update through one context is seen by all contexts that share it.
     */
    public final AtomicInteger lastViewId;
    public final InsertedViewInfo parentContext;
    /**
     * Shared the same way as lastViewId, controlled by bit 256 in copy.
     */
    public final AtomicBoolean isBackgroundSpecified;
    public final long layoutSize;
    public final int layoutCollectionViewId;
    public final boolean canUseSelectableGroup;
    public final Integer actionTargetId;
    public final ComponentName actionBroadcastReceiver;
    public final DelegateHolder2 glanceComponents;

    /**
     * Stores each argument unchanged: i is appWidgetId, z isRtl, i2 itemPosition, z2
     * isLazyCollectionDescendant, j layoutSize, i3 layoutCollectionViewId and z3
     * canUseSelectableGroup.
     */
    public TranslationContext(Context context, int i, boolean z, LayoutConfiguration layoutConfiguration, int i2, boolean z2, AtomicInteger atomicInteger, InsertedViewInfo parentContext, AtomicBoolean isBackgroundSpecified, long j, int i3, boolean z3, Integer num, ComponentName componentName, DelegateHolder2 delegateHolder2) {
        this.context = context;
        this.appWidgetId = i;
        this.isRtl = z;
        this.layoutConfiguration = layoutConfiguration;
        this.itemPosition = i2;
        this.isLazyCollectionDescendant = z2;
        this.lastViewId = atomicInteger;
        this.parentContext = parentContext;
        this.isBackgroundSpecified = isBackgroundSpecified;
        this.layoutSize = j;
        this.layoutCollectionViewId = i3;
        this.canUseSelectableGroup = z3;
        this.actionTargetId = num;
        this.actionBroadcastReceiver = componentName;
        this.glanceComponents = delegateHolder2;
    }

    /**
     * In the mask i3, a set bit keeps the source's field and a clear bit takes the matching
     * argument. context, appWidgetId, isRtl, layoutConfiguration, actionBroadcastReceiver and
     * glanceComponents are always taken from the source.
     */
    public static TranslationContext copy(TranslationContext translationContext, int i, AtomicInteger atomicInteger, InsertedViewInfo parentViewInfo, AtomicBoolean atomicBoolean, long j, int i2, Integer num, int i3) {
        Context context = translationContext.context;
        int i4 = translationContext.appWidgetId;
        boolean z = translationContext.isRtl;
        LayoutConfiguration layoutConfiguration = translationContext.layoutConfiguration;
        int i5 = (i3 & 16) != 0 ? translationContext.itemPosition : i;
        // There is no argument for this flag, so a clear bit 32 forces true; copy can switch the
        // flag on but never off.
        boolean z2 = (i3 & 32) != 0 ? translationContext.isLazyCollectionDescendant : true;
        AtomicInteger atomicInteger2 = (i3 & 64) != 0 ? translationContext.lastViewId : atomicInteger;
        InsertedViewInfo parentViewInfo2 = (i3 & 128) != 0 ? translationContext.parentContext : parentViewInfo;
        AtomicBoolean atomicBoolean2 = (i3 & 256) != 0 ? translationContext.isBackgroundSpecified : atomicBoolean;
        long j2 = (i3 & 512) != 0 ? translationContext.layoutSize : j;
        int i6 = (i3 & 1024) != 0 ? translationContext.layoutCollectionViewId : i2;
        // Same pattern as bit 32: a clear bit 4096 sets canUseSelectableGroup to true.
        boolean z3 = (i3 & 4096) != 0 ? translationContext.canUseSelectableGroup : true;
        Integer num2 = (i3 & 8192) != 0 ? translationContext.actionTargetId : num;
        ComponentName componentName = translationContext.actionBroadcastReceiver;
        DelegateHolder2 delegateHolder2 = translationContext.glanceComponents;
        return new TranslationContext(context, i4, z, layoutConfiguration, i5, z2, atomicInteger2, parentViewInfo2, atomicBoolean2, j2, i6, z3, num2, componentName, delegateHolder2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TranslationContext)) {
            return false;
        }
        TranslationContext translationContext = (TranslationContext) other;
        // layoutConfiguration and glanceComponents are compared with ==, so two contexts are equal
        // only when they hold the very same instances of these two fields.
        return this.context.equals(translationContext.context) && this.appWidgetId == translationContext.appWidgetId && this.isRtl == translationContext.isRtl && this.layoutConfiguration == translationContext.layoutConfiguration && this.itemPosition == translationContext.itemPosition && this.isLazyCollectionDescendant == translationContext.isLazyCollectionDescendant && CommonUtils.equalsNullSafe(this.lastViewId, translationContext.lastViewId) && CommonUtils.equalsNullSafe(this.parentContext, translationContext.parentContext) && CommonUtils.equalsNullSafe(this.isBackgroundSpecified, translationContext.isBackgroundSpecified) && this.layoutSize == translationContext.layoutSize && this.layoutCollectionViewId == translationContext.layoutCollectionViewId && this.canUseSelectableGroup == translationContext.canUseSelectableGroup && CommonUtils.equalsNullSafe(this.actionTargetId, translationContext.actionTargetId) && CommonUtils.equalsNullSafe(this.actionBroadcastReceiver, translationContext.actionBroadcastReceiver) && this.glanceComponents == translationContext.glanceComponents;
    }

    @Override
    public final int hashCode() {
        int i = this.context.hashCode() * 31;
        int i1 = HashUtils.combine(this.appWidgetId, i, 31);
        int i2 = (Boolean.hashCode(this.isRtl) + i1) * 31;
        int i3 = (this.layoutConfiguration.hashCode() + i2) * 31;
        int i4 = HashUtils.combine(this.itemPosition, i3, 31);
        int i5 = (Boolean.hashCode(this.isLazyCollectionDescendant) + i4) * 31;
        int i6 = (this.lastViewId.hashCode() + i5) * 31;
        int i7 = (this.parentContext.hashCode() + i6) * 31;
        int i8 = StringUtils2.combineLong((this.isBackgroundSpecified.hashCode() + i7) * 31, this.layoutSize, 31);
        // The constant -1 is mixed in after layoutCollectionViewId, at the place where toString
        // reports the fixed layoutCollectionItemId=-1. When adding fields, keep this order and the
        // order in equals in step.
        int i9 = HashUtils.combine(-1, HashUtils.combine(this.layoutCollectionViewId, i8, 31), 31);
        int i10 = (Boolean.hashCode(this.canUseSelectableGroup) + i9) * 31;
        Integer num = this.actionTargetId;
        // actionTargetId may be null and then adds 0; actionBroadcastReceiver below is handled the
        // same way.
        int i11 = (i10 + (num == null ? 0 : num.hashCode())) * 31;
        ComponentName componentName = this.actionBroadcastReceiver;
        int i12 = (i11 + (componentName != null ? componentName.hashCode() : 0)) * 31;
        return this.glanceComponents.hashCode() + i12;
    }

    @Override
    public final String toString() {
        // layoutSize is printed through SizeFormatter rather than as its raw long.
        return "TranslationContext(context=" + this.context + ", appWidgetId=" + this.appWidgetId + ", isRtl=" + this.isRtl + ", layoutConfiguration=" + this.layoutConfiguration + ", itemPosition=" + this.itemPosition + ", isLazyCollectionDescendant=" + this.isLazyCollectionDescendant + ", lastViewId=" + this.lastViewId + ", parentContext=" + this.parentContext + ", isBackgroundSpecified=" + this.isBackgroundSpecified + ", layoutSize=" + SizeFormatter.format(this.layoutSize) + ", layoutCollectionViewId=" + this.layoutCollectionViewId + ", layoutCollectionItemId=-1, canUseSelectableGroup=" + this.canUseSelectableGroup + ", actionTargetId=" + this.actionTargetId + ", actionBroadcastReceiver=" + this.actionBroadcastReceiver + ", glanceComponents=" + this.glanceComponents + ')';
    }

    public final TranslationContext withParentContext(InsertedViewInfo parentViewInfo, int i) {
        // 65391 is 0xFF6F, which has bits 16 and 128 clear. itemPosition therefore becomes i and
        // parentContext becomes parentViewInfo, while bits 32, 64, 256, 512, 1024, 4096 and 8192
        // stay set and keep every other field from this. The null, 0L and 0 arguments are never
        // used.
        return copy(this, i, null, parentViewInfo, null, 0L, 0, null, 65391);
    }
}
