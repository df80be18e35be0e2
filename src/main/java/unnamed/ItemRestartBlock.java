package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs AppUtils.ComposeItem again with the arguments of the composition it restarts; kind 1 is
 * the only kind constructed.
 */
public final class ItemRestartBlock implements Function2<Composer, Integer, Unit> {
   public final long key;
   public final IntRange2 spec;
   public final ComposeKey content;
   public final int changed;
   public final int kind;

   public ItemRestartBlock(long key, IntRange2 spec, ComposeKey content, int changed, int kind) {
      this.key = key;
      this.spec = spec;
      this.content = content;
      this.changed = changed;
      this.kind = kind;
   }

   @Override
   public Unit invoke(Composer composer, Integer force) {
      AppUtils.ComposeItem(key, spec, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }
}
