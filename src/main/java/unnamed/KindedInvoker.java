/*
 * Two-argument function that treats its first argument as a Composer. For kind 0 it calls
 * SdkUtils.AnimatedContent, and for any other kind it calls AppUtils.ComposeItem, passing the
 * stored id, owner and lambda in both cases. It ignores the second argument and always returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KindedInvoker implements Function2 {
  public final int kind;
  public final long id;
  public final ComposeOwner owner;
  public final ComposableLambda context;

  public KindedInvoker(long j, ComposeOwner composeOwner, ComposableLambda context, int i, int kind) {
    this.kind = kind;
    this.id = j;
    this.owner = composeOwner;
    this.context = context;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer id;
    int intLookup;
    switch (kind) {
      default:
        id = (Composer) composer;
        // The same looked-up value is the last argument in both branches and takes the place of
        // the incoming second argument.
        intLookup = ComposerFactory.lookupInt(385);
        AppUtils.ComposeItem(this.id, this.owner, this.context, id, intLookup);
        break;
      case 0:
        id = (Composer) composer;
        intLookup = ComposerFactory.lookupInt(385);
        SdkUtils.AnimatedContent(this.id, this.owner, this.context, id, intLookup);
        break;
    }
    return Unit.INSTANCE;
  }
}
