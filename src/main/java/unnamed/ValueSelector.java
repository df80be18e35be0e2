package unnamed;

import android.content.Context;
import android.view.View;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Maps its input according to kind; only kinds 0 to 8 have shared instances, and any other kind
 * needs a new instance.
 */
public final class ValueSelector implements UnaryFunction {
    public final byte kind;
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
        // Every kind above 28, and any negative kind, falls to the default branch.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1: {
                // Converts to the SRGB color space before reading the four edges, so all of them
                // come from the converted value.
                long converted = PackedRect.convert(((PackedRect) obj).packedValue, ColorSpaces.INSTANCE.getSrgb());
                float right = PackedRect.getRed(converted);
                float bottom = PackedRect.getGreen(converted);
                float left = PackedRect.getBlue(converted);
                float top = PackedRect.getAlpha(converted);
                // Edges are read as right, bottom, left, top but passed as top, right, bottom,
                // left; keep that argument order if Bounds changes.
                // (The 4-D animation vector is Vec4: alpha, red, green, blue.)
                return new Vec4(top, right, bottom, left);
            }
            case 2: {
                // Kind 2 does nothing: its float-array holder type is nowhere in the tree.
                // float[] values = ((FloatArrayHolder) obj).values;
                // return Unit.INSTANCE;
                return Unit.INSTANCE;
            }
            case 3: {
                // Kind 3 does nothing: its float-array holder type is nowhere in the tree.
                // float[] values = ((FloatArrayHolder) obj).values;
                // return Unit.INSTANCE;
                return Unit.INSTANCE;
            }
            case 4:
                ((Number) obj).intValue();
                return null;
            case 5:
                return obj instanceof ModifierNode;
            case 6:
                return obj instanceof PointerNode;
            case 7:
                return obj instanceof ModifierNode;
            case 8:
                // A false input yields a value packed from four zero components in the default
                // space; any other input must be an Integer, or the cast throws.
                if (Intrinsics.areEqual(obj, false)) {
                    return new PackedRect(ColorKt.Color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.INSTANCE.getSrgb()));
                }
                // The Integer fills the high 32 bits and leaves the low 32 bits zero, so 3 becomes
                // 3L << 32.
                return new PackedRect(((long) ((Integer) obj).intValue()) << 32);
            case 9: {
                // Kind 9 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // View view = (AndroidComposeView) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalHolder.key);
                // if (view != null) {
                    // Context context = view.getContext();
                    // if (context != null) {
                        // return context;
                    // }
                // }
                // // If throwMissing returns, throw null raises a NullPointerException, so a missing
                // // view or context never yields a value.
                // LocalErrors.throwMissing("LocalContext");
                // throw null;
                return Unit.INSTANCE;
            }
            case 10:
                // Kind 10 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // AndroidComposeView androidComposeView = (AndroidComposeView) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalHolder.key);
                // ComposeViewContext composeViewContext = androidComposeView == null ? null : androidComposeView.getComposeViewContext();
                // if (composeViewContext != null) {
                    // return composeViewContext.imageVectorCache;
                // }
                // LocalErrors.throwMissing("LocalImageVectorCache");
                // throw null;
                return Unit.INSTANCE;
            case 11:
                // Kind 11 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // AndroidComposeView androidComposeView2 = (AndroidComposeView) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalHolder.key);
                // ComposeViewContext composeViewContext2 = androidComposeView2 == null ? null : androidComposeView2.getComposeViewContext();
                // if (composeViewContext2 != null) {
                    // return composeViewContext2.resourceIdCache;
                // }
                // LocalErrors.throwMissing("LocalResourceIdCache");
                // throw null;
                return Unit.INSTANCE;
            case 12:
                // Kind 12 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // AndroidComposeView androidComposeView3 = (AndroidComposeView) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalHolder.key);
                // if (androidComposeView3 != null) {
                    // return androidComposeView3;
                // }
                // LocalErrors.throwMissing("LocalView");
                // throw null;
                return Unit.INSTANCE;
            case 13:
                // Kind 13 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // // Unlike kinds 9 to 12, a missing view here gives null rather than an error.
                // AndroidComposeView androidComposeView4 = (AndroidComposeView) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalHolder.key);
                // if (androidComposeView4 == null) {
                    // return null;
                // }
                // return androidComposeView4.getWindow$androidx_compose_ui_ui();
                return Unit.INSTANCE;
            case 14:
                // Kind 14 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // // Kinds 14 and up read LocalGroup.key with no null check; a missing root makes the
                // // method call throw NullPointerException.
                // return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getInputModeManager();
                return Unit.INSTANCE;
            case 15:
                // Kind 15 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getLayoutDirection_2();
                return Unit.INSTANCE;
            case 16:
                // Kind 16 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getLocaleList();
                return Unit.INSTANCE;
            case 17:
                // Kind 17 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getTextToolbar();
                return Unit.INSTANCE;
            case 18:
                // Kind 18 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getViewConfiguration();
                return Unit.INSTANCE;
            case 19:
                // Kind 19 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getWindowInfo();
                return Unit.INSTANCE;
            case 20:
                // Kind 20 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getTaskDispatchers();
                return Unit.INSTANCE;
            case 21:
                // Kind 21 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getAutofillTree();
                return Unit.INSTANCE;
            case 22:
                // Kind 22 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getClipboardManager();
                return Unit.INSTANCE;
            case 23:
                // Kind 23 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getClipboard();
                return Unit.INSTANCE;
            case 24:
                // Kind 24 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getGraphicsContext();
                return Unit.INSTANCE;
            case 25:
                // Kind 25 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getDensity();
                return Unit.INSTANCE;
            case 26:
                // Kind 26 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getFocusOwner();
                return Unit.INSTANCE;
            case 27:
                // Kind 27 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getFontLoader();
                return Unit.INSTANCE;
            case 28:
                // Kind 28 does nothing: the compose view and its composition-local reader are nowhere in the tree.
                // return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getFontFamilyResolver();
                return Unit.INSTANCE;
            default:
                // Kinds above 28 (default) do nothing: the compose view and its composition-local reader are nowhere in the tree.
                // return ((AndroidComposeView) ((ComposeRoot) BackgroundImpl.getFullWidth((LocalProvider) obj, LocalGroup.key))).getHapticFeedBack();
                return Unit.INSTANCE;
        }
    }
}
