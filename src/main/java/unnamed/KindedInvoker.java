/*
 * Wraps a stored id, owner and key as a two-argument composable callback. invoke casts its first
 * argument to a Composer and passes all three stored values to one of two AppUtils content
 * functions, chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KindedInvoker implements Function2 {
  public final int kind;
  public final long id;
  public final ContentAlignment owner;
  public final ComposeKey context;

  public KindedInvoker(long j, ContentAlignment composeOwner, ComposeKey context, int i, int kind) {
    this.kind = kind;
    this.id = j;
    this.owner = composeOwner;
    this.context = context;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer id;
    int intLookup;
    // Kind 0 runs AnimatedContent (AppUtilsKt.SurfaceContent); every other kind runs ComposeItem.
    switch (kind) {
      default:
        id = (Composer) composer;
        // The changed argument of invoke is not read; the fixed flags 385 go through
        // updateChangedFlags instead, so every call passes the same flags whatever the caller
        // supplied.
        intLookup = RecomposeScopeImplKt.updateChangedFlags(385);
        AppUtils.ComposeItem(this.id, this.owner, this.context, id, intLookup);
        break;
      case 0:
        id = (Composer) composer;
        intLookup = RecomposeScopeImplKt.updateChangedFlags(385);
        AppUtilsKt.SurfaceContent(this.id, this.owner, this.context, id, intLookup);
        break;
    }
    return Unit.INSTANCE;
  }
}
