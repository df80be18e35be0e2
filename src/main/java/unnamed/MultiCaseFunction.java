package unnamed;

import android.content.Context;
import android.content.Intent;

import com.jakewharton.processphoenix.ProcessPhoenix;
// blProcessPhoenixReceiver (the restart receiver of the maker's base library) is held nowhere
//import com.jakewharton.processphoenix.blProcessPhoenixReceiver;

import java.util.Random;

/**
 * arity selects the branch in invoke, and captured must have the type that branch casts it to.
 */
public final class MultiCaseFunction implements Describable {
    public final Object captured;
    public final int arity;

    /**
     * This constructor always selects branch 3. The continuation argument is not stored.
     */
    // kind 3's constructor: nothing constructs it; CompletionHolder and CallerContinuation are held nowhere
//    public MultiCaseFunction(CompletionHolder holder, CallerContinuation continuation) {
//        this.arity = 3;
//        this.captured = holder;
//    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int arity = this.arity;
        // glance's wrap-content size for kinds 1 and 2 (kept as comments below)
//        WrapContentSize wrapContentSize = WrapContentSize.INSTANCE;
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        switch (arity) {
            // kind 0: nothing constructs it; IndexedLambda is held nowhere
//            case 0: {
//                // first must be a Throwable; it is passed to the captured lambda.
//                IndexedLambda callback = (IndexedLambda) this.captured;
//                callback.invoke((Throwable) first);
//                return result;
//            }
            // kind 1: nothing constructs it; its glance pieces (ComplexHeightValue, ResourceImage, CompositionLocals, SizeHelper, MatchParentSize) are held nowhere
//            case 1: {
//                ClickHandler handler = (ClickHandler) this.captured;
//                // Only second is used here, as the composer. Content layouts with wrap-content
//                // height go before the dialog, between it and the full-size slot, and after the
//                // slot.
//                UiComposer composer = (UiComposer) second;
//                SdkUtils.ContentLayout(new ComplexHeightValue(wrapContentSize), composer, 0);
//                ResourceImage icon = new ResourceImage(2131230984);
//                String string = ((Context) composer.consume(CompositionLocals.LocalContext)).getString(2131886900);
//                DialogBuilder.show(icon, string, handler, SizeHelper.size(NoOpModifier.instance, 48.0f), false, ((ThemeColors) composer.consume(CompositionLocals.LocalColors)).primaryContainer, ((ThemeColors) composer.consume(CompositionLocals.LocalColors)).onPrimaryContainer, composer, 0);
//                SdkUtils.ContentLayout(new ComplexHeightValue(wrapContentSize), composer, 0);
//                CommonUtils3.SlotWrapper(new ComplexHeightValue(MatchParentSize.INSTANCE).then(new ComplexWidthValue(MatchParentSize.INSTANCE)), null, GlanceUtilsKt.rememberComposeLambda(810701505, new DispatchingFunction(13, (byte) 0), composer), composer, 384, 2);
//                SdkUtils.ContentLayout(new ComplexHeightValue(wrapContentSize), composer, 0);
//                return result;
//            }
            // kind 2: nothing constructs it; its glance pieces (ResourceImage, ImageWidgets, ColorFilterSpec, FontSize, LabelStyle, PaddingSpec) are held nowhere
//            case 2: {
//                Modifier2 shape = (Modifier2) this.captured;
//                UiComposer composer = (UiComposer) second;
//                ResourceImage icon = new ResourceImage(2131230984);
//                String string = ((Context) composer.consume(CompositionLocals.LocalContext)).getString(2131886900);
//                // The icon uses a 32 size with the primary tint, and the label is a bold 14-unit
//                // text.
//                ImageWidgets.Image(icon, string, GlanceUtilsKt.paddingDefaults(SizeHelper.size(shape, 32.0f), 8.0f, 14), 0, new ColorFilterSpec(new SolidColorFilter(((ThemeColors) composer.consume(CompositionLocals.LocalColors)).primary)), composer, 32768);
//                String string2 = ((Context) composer.consume(CompositionLocals.LocalContext)).getString(2131886900);
//                /*
//                 * Packs the value 14 together with unit type 1.
//                 */
//                long fontSize = Float.floatToRawIntBits(14.0F) & 0xffffffffL | 0x100000000L;
//                SizeUnit[] sizeUnits = FontSize.TYPES;
//                LabelStyle style = new LabelStyle(((ThemeColors) composer.consume(CompositionLocals.LocalColors)).onSurface, new FontSize(fontSize), new TextWeight(700), null, 56);
//                ProtoUtils.LabeledText(string2, shape.then(new ComplexWidthValue(wrapContentSize)).then(new PaddingSpec(GlanceUtilsKt.dp(4.0f), GlanceUtilsKt.dp(0.0f), GlanceUtilsKt.dp(4.0f), GlanceUtilsKt.dp(0.0f))), style, 1, composer, 3072, 0);
//                ResourceImage icon3 = new ResourceImage(2131230974);
//                Random random = RandomHolder.random;
//                String string3 = MiscUtils.getAppContext().getLabel();
//                ImageWidgets.Image(icon3, string3, GlanceUtilsKt.paddingDefaults(SizeHelper.size(shape, 32.0f), 0.0f, 11), 0, new ColorFilterSpec(new SolidColorFilter(((ThemeColors) composer.consume(CompositionLocals.LocalColors)).onSurface)), composer, 32768);
//                return result;
//            }
            // kind 3: nothing constructs it; CompletionHolder is held nowhere
//            case 3: {
//                CompletionHolder completionHolder = (CompletionHolder) this.captured;
//                // The updater field is cleared before the completion, so both end up null.
//                CompletionHolder.UPDATER.set(completionHolder, null);
//                completionHolder.setCompletion(null);
//                return result;
//            }
            case 4: {
                ResourceHolder resourceHolder = (ResourceHolder) this.captured;
                resourceHolder.release();
                return result;
            }
            default: {
                Context applicationContext = (BaseApplication) this.captured;
                // All three arguments must be non-null Integers, because unboxing a null throws.
                int intValue = (Integer) first;
                int intValue2 = (Integer) second;
                int intValue3 = (Integer) third;
                // Nothing happens when all three values are 1. Otherwise a command broadcast
                // carrying this process id is sent to the receiver.
                if (intValue != 1 || intValue2 != 1 || intValue3 != 1) {
                    // ProcessPhoenix's and the receiver's obfuscated ids: library-private, held nowhere
//                    int id = ProcessPhoenix.蠯;
                    int myPid = android.os.Process.myPid();
//                    int processId = blProcessPhoenixReceiver.驎;
                    if (myPid != 0) {
                        // the restart receiver (blProcessPhoenixReceiver) is held nowhere
//                        Intent intent = new Intent(applicationContext, blProcessPhoenixReceiver.class);
//                        intent.setAction("com.lorsaza.gphone.base.processphoenix.ActionCmd");
//                        intent.putExtra("c", 1);
//                        intent.putExtra("pid", myPid);
//                        applicationContext.sendBroadcast(intent);
                    }
                }
                return result;
            }
        }
    }

    public MultiCaseFunction(int arity, Object captured) {
        this.arity = arity;
        this.captured = captured;
    }

    /**
     * This constructor selects branch 1.
     */
    public MultiCaseFunction(ClickHandler handler) {
        this.arity = 1;
        this.captured = handler;
    }
}
