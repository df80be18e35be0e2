package unnamed;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs AppUtils.ComposeScreen again with the arguments of the composition it restarts. */
public final class ScreenRestartBlock implements Function2<Composer, Integer, Unit> {
   public final NodeModifier style;
   public final Bundle arrangement;
   public final int index;
   public final UnaryFunction content;
   public final int changed;

   public ScreenRestartBlock(NodeModifier style, Bundle arrangement, int index, UnaryFunction content, int changed) {
      this.style = style;
      this.arrangement = arrangement;
      this.index = index;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public Unit invoke(Composer composer, Integer force) {
      AppUtils.ComposeScreen(style, arrangement, index, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }
}
