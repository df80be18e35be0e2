package unnamed;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.Reference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * One icon request of ImageLoader.loadImage (the merged BackgroundCoroutine's variant 4, whose
 * file cannot be built): the drawable for key is loaded on the background dispatcher
 * (AppCacheContinuation kind 14), then shown in the view if the view still waits for key.
 */
public final class IconRequestCoroutine extends CoroutineBase implements BinaryFunction {
    public final ImageLoader loader;
    public final String key;
    public final Reference reference;
    public final PackageManager packageManager;
    /** The scope the request runs in (the value handed to create). */
    public CoroutineScope scope;
    public int label;

    public IconRequestCoroutine(ImageLoader loader, String key, Reference reference, PackageManager packageManager, Continuation continuation) {
        super(2, continuation);
        this.loader = loader;
        this.key = key;
        this.reference = reference;
        this.packageManager = packageManager;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        IconRequestCoroutine copy = new IconRequestCoroutine(loader, key, reference, packageManager, completion);
        copy.scope = (CoroutineScope) value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IconRequestCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final Drawable drawable;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            Object returned = CoroutineBuilders.withContext(AppDispatchers.BACKGROUND, new AppCacheContinuation(loader, packageManager, key, null, 14), this);
            if (returned == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return returned;
            }
            drawable = (Drawable) returned;
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
            drawable = (Drawable) result;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The view is updated only if it is still reachable and its tag still equals key; another
        // tag means it now serves another request.
        ImageView imageView = (ImageView) reference.get();
        if (imageView != null) {
            final Object tag = imageView.getTag(2131296430);
            if (!CommonUtils.equalsNullSafe(key, tag instanceof String ? tag : null)) {
                imageView = null;
            }
        }
        if (imageView != null) {
            ImageLoader.setRequestTag(imageView, null, null);
            // A null drawable or an inactive scope shows the error bitmap, falling back to the
            // placeholder.
            if (drawable == null || !CoroutineHelpers.isActive(scope)) {
                try {
                    Bitmap bitmap = loader.errorBitmap;
                    imageView.setImageBitmap(bitmap != null ? bitmap : loader.placeholderBitmap);
                } catch (Exception e) {
                    // nothing is shown
                }
            } else {
                imageView.setImageDrawable(drawable);
            }
        }
        // The reference is cleared on every completed path so the view is no longer held.
        reference.clear();
        return Unit.INSTANCE;
    }
}
