/*
 * Bundles many small one-argument functions into a single UnaryFunction whose branch is picked by
 * the kind byte. Kinds 0 to 8 convert or test the argument. Kinds 9 to 13 look up a value under
 * LocalHolder.key and turn a missing one into a LocalErrors report, except kind 13, which returns
 * null. Kind 14 and every other kind read one service from the AndroidComposeView found under
 * LocalGroup.key.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ValueSelector implements UnaryFunction {
    /**
     * Selects the branch in invoke; values above 28, and negative byte values, reach the default
     * branch.
     */
    public final byte kind;
    /**
     * Shared instances exist only for kinds 0 to 8; higher kinds need a new ValueSelector(kind).
     */
    public static final ValueSelector SELECTOR_0 = new ValueSelector((byte) 0);
    public static final ValueSelector SELECTOR_1 = new ValueSelector((byte) 1);
    public static final ValueSelector SELECTOR_2 = new ValueSelector((byte) 2);
    public static final ValueSelector SELECTOR_3 = new ValueSelector((byte) 3);
    public static final ValueSelector SELECTOR_4 = new ValueSelector((byte) 4);
    public static final ValueSelector SELECTOR_5 = new ValueSelector((byte) 5);
    public static final ValueSelector SELECTOR_6 = new ValueSelector((byte) 6);
    public static final ValueSelector SELECTOR_7 = new ValueSelector((byte) 7);
    public static final ValueSelector SELECTOR_8 = new ValueSelector((byte) 8);

    public ValueSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1: {
                // The packed value is first converted to sRGB, then unpacked into four floats that
                // reach Bounds in the order top, right, bottom, left.
                long converted = PackedRect.convert(((PackedRect) obj).packedValue, ColorSpaces.SRGB);
                float right = PackedRect.getRight(converted);
                float bottom = PackedRect.getBottom(converted);
                float left = PackedRect.getLeft(converted);
                float top = PackedRect.getTop(converted);
                return new Bounds(top, right, bottom, left);
            }
            case 2: {
                // Kinds 2 and 3 cast the argument, so anything but a FloatArrayHolder throws
                // ClassCastException, and both return Unit.
                float[] values = ((FloatArrayHolder) obj).values;
                return Unit.INSTANCE;
            }
            case 3: {
                float[] values = ((FloatArrayHolder) obj).values;
                return Unit.INSTANCE;
            }
            case 4:
                ((Number) obj).intValue();
                return null;
            case 5:
                // Kinds 5 and 7 test for ModifierNode and kind 6 for PointerNode, each result
                // boxed as a Boolean.
                return obj instanceof ModifierNode;
            case 6:
                return obj instanceof PointerNode;
            case 7:
                return obj instanceof ModifierNode;
            case 8:
                // Boolean false yields a PackedRect from ColorFactory.pack with all zeros. Any
                // other argument must be an Integer placed in the upper 32 bits with zero lower
                // bits, e.g. 3 gives 3L << 32 = 12884901888.
                if (Intrinsics.equalsValue(obj, false)) {
                    return new PackedRect(ColorFactory.pack(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.DEFAULT_SPACE));
                }
                return new PackedRect(((long) ((Integer) obj).intValue()) << 32);
            case 9: {
                // Returns the context of the view found under LocalHolder.key; with no view or
                // context, throwMissing reports LocalContext, and the throw null that follows
                // leaves the branch no normal exit.
                View view = (AndroidComposeView) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalHolder.key);
                if (view != null) {
                    Context context = view.getContext();
                    if (context != null) {
                        return context;
                    }
                }
                LocalErrors.throwMissing("LocalContext");
                throw null;
            }
            case 10:
                AndroidComposeView androidComposeView = (AndroidComposeView) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalHolder.key);
                // Kinds 10 and 11 return a cache held by the view's ComposeViewContext and report
                // the missing local when either the view or its context is absent.
                ComposeViewContext composeViewContext = androidComposeView == null ? null : androidComposeView.getComposeViewContext();
                if (composeViewContext != null) {
                    return composeViewContext.imageVectorCache;
                }
                LocalErrors.throwMissing("LocalImageVectorCache");
                throw null;
            case 11:
                AndroidComposeView androidComposeView2 = (AndroidComposeView) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalHolder.key);
                ComposeViewContext composeViewContext2 = androidComposeView2 == null ? null : androidComposeView2.getComposeViewContext();
                if (composeViewContext2 != null) {
                    return composeViewContext2.resourceIdCache;
                }
                LocalErrors.throwMissing("LocalResourceIdCache");
                throw null;
            case 12:
                AndroidComposeView androidComposeView3 = (AndroidComposeView) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalHolder.key);
                if (androidComposeView3 != null) {
                    return androidComposeView3;
                }
                LocalErrors.throwMissing("LocalView");
                throw null;
            case 13:
                AndroidComposeView androidComposeView4 = (AndroidComposeView) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalHolder.key);
                // Unlike kinds 9 to 12, a missing view here gives null rather than an error.
                if (androidComposeView4 == null) {
                    return null;
                }
                return androidComposeView4.getWindow$androidx_compose_ui_ui();
            case 14:
                // Kind 14 and all later kinds have no null check: a missing value under
                // LocalGroup.key throws NullPointerException on the getter call, and a value of
                // another type fails the cast.
                return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getInputModeManager();
            case 15:
                return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getLayoutDirection_2();
            case 16:
                return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getLocaleList();
            case 17:
                return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getTextToolbar();
            case 18:
                return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getViewConfiguration();
            case 19:
                return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getWindowInfo();
            case 20:
                return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getTaskDispatchers();
            case 21:
                return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getAutofillTree();
            case 22:
                return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getClipboardManager();
            case 23:
                return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getClipboard();
            case 24:
                return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getGraphicsContext();
            case 25:
                return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getDensity();
            case 26:
                return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getFocusOwner();
            case 27:
                return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getFontLoader();
            case 28:
                return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getFontFamilyResolver();
            default:
                // Besides kind 29 and above, negative byte values also land here and return the
                // haptic feedback service.
                return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getHapticFeedBack();
        }
    }
}
