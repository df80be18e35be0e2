/*
 * A ConstraintLayout base class for a drawer that subclasses must be able to lock, open and
 * enable. A static flag, read once when the class loads, comes from the remote setting "e" in the
 * section "FixedDrawerLayout" and defaults to true.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FixedDrawerLayout extends ConstraintLayout {
   public DrawerHelper drawerHelper;
   public static boolean enabled;

   static {
      enabled = true;
      BaseApplication app = BaseApplication.instance;
      // ContextUtils.init runs before the remote settings are read.
      ContextUtils.init();
      enabled = RemoteSettings.INSTANCE.getSection("FixedDrawerLayout").getBoolean("e", true);
   }

   public abstract void setLocked(boolean isLocked);

   public abstract void setOpened(boolean isOpen);

   @Override
   public abstract void setEnabled(boolean value);

   protected FixedDrawerLayout() {
      super(null);
   }
}
