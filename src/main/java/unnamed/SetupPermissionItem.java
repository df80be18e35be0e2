/*
 * One setup step chosen by the kind byte. The constructor maps kind 1 to query_all_pkgs, kind 2 to
 * usage_access and every other value to post_notifications, each with its own title, summary and
 * icon resources. isSupported, needsAction, getDescription, performAction and content branch on
 * kind again, but split it into kind 0, kind 1 and everything else. content runs inside a composer
 * group and caches its bindings with rememberedValue, rebuilding them only when their inputs
 * change, then returns the click handler for the step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.setup.AppSetupWnd;

public final class SetupPermissionItem extends SetupItem {
    public final String key;
    /**
     * Selects both the resources set in the constructor and the branch taken by the behavior
     * methods.
     */
    public final byte kind;
    public final int summaryRes;
    public final int iconRes;
    public final int titleRes;

    public SetupPermissionItem(byte b) {
        this.kind = b;
        // Resource ids are assigned per kind; kind 2 and the default case share the same summary
        // resource.
        switch (b) {
            case 1:
                this.key = "query_all_pkgs";
                this.titleRes = 2131886824;
                this.summaryRes = 2131886200;
                this.iconRes = 2131886227;
                return;
            case 2:
                this.key = "usage_access";
                this.titleRes = 2131886240;
                this.summaryRes = 2131886202;
                this.iconRes = 2131886225;
                return;
            default:
                this.key = "post_notifications";
                this.titleRes = 2131886314;
                this.summaryRes = 2131886202;
                this.iconRes = 2131886311;
                return;
        }
    }

    @Override
    public String getKey() {
        // Every branch returns the same field, and the title, summary and icon getters behave the
        // same way, so these values depend on kind only through the constructor.
        switch (this.kind) {
            case 0:
                return this.key;
            case 1:
                return this.key;
        }
        return this.key;
    }

    @Override
    public int getTitleRes() {
        switch (this.kind) {
            case 0:
                return this.titleRes;
            case 1:
                return this.titleRes;
        }
        return this.titleRes;
    }

    @Override
    public int getSummaryRes() {
        switch (this.kind) {
            case 0:
                return this.summaryRes;
            case 1:
                return this.summaryRes;
        }
        return this.summaryRes;
    }

    @Override
    public Integer getIconRes() {
        switch (this.kind) {
            case 1:
                return Integer.valueOf(this.iconRes);
            default:
                return Integer.valueOf(this.iconRes);
        }
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isSupported() {
        // Kind 0 depends on ArchivalSupport.isAvailable, kind 1 is always supported, and all other
        // kinds require ViewUtils.isOreoOrLater.
        byte b = this.kind;
        if (b != 0) {
            if (b != 1) {
                return ViewUtils.isOreoOrLater();
            }
            return true;
        }
        return ArchivalSupport.isAvailable();
    }

    @Override
    public boolean needsAction(Context context) {
        // Kind 1 returns ViewUtils.hasQueryAllPackagesPermission and kinds other than 0 and 1
        // return Preconditions.isGranted. Kind 0 returns true when ArchivalSupport is unavailable
        // and otherwise returns NotificationChecker.isEnabled.
        byte b = this.kind;
        if (b != 0) {
            if (b == 1) {
                int i = ReceiverFlags.FLAGS;
                return ViewUtils.hasQueryAllPackagesPermission(context);
            }
            return Preconditions.isGranted(context);
        } else if (!ArchivalSupport.isAvailable()) {
            return true;
        } else {
            return NotificationChecker.isEnabled(context);
        }
    }

    @Override
    public String getDescription(Context context) {
        int i = this.kind;
        if (i != 0) {
            // Kind 1 uses a fixed string resource; kinds other than 0 and 1 use the text from
            // BaseMainActivity.buildHtmlMessage.
            return i != 1 ? BaseMainActivity.buildHtmlMessage(context).toString() : context.getString(2131886823);
        }
        String tag = PrefsWnd.TAG;
        // Kind 0 builds a three-item list whose first item embeds the large-cache size from
        // AppPrefs, formatted with FormatUtils.formatSize.
        String largeCacheStr = FormatUtils.formatSize(0, AppPrefs.getLargeCacheBytes(), false);
        String detailHdr = context.getString(2131886862, largeCacheStr);
        String buValue = context.getString(2131886890);
        String optHdr = context.getString(2131886866);
        StringBuilder message = new StringBuilder();
        // Each item starts with a bullet character, and every item after the first begins on a new
        // line.
        message.append("\u2022 ");
        message.append(detailHdr);
        message.append("\n\u2022 ");
        message.append(buValue);
        message.append("\n\u2022 ");
        message.append(optHdr);
        return message.toString();
    }

    @Override
    public void performAction(FragmentActivity ctx, Callback0 callback) {
        byte b = this.kind;
        // Kinds other than 0 finish the activity with result code 0, Activity.RESULT_CANCELED, but
        // only when it is an AppSetupWnd; otherwise they do nothing.
        if (b != 0) {
            if (b == 1) {
                Activity activity = ctx instanceof AppSetupWnd ? (AppSetupWnd) ctx : null;
                if (activity != null) {
                    activity.setResult(0);
                    activity.finish();
                    return;
                }
                return;
            }
            Activity activity2 = ctx instanceof AppSetupWnd ? (AppSetupWnd) ctx : null;
            if (activity2 != null) {
                activity2.setResult(0);
                activity2.finish();
                return;
            }
            return;
        }
        String tag = PrefsWnd.TAG;
        // Kind 0 turns off the large-cache notification preference and then runs the callback.
        AppPrefs.setLargeCacheNotyEnabled(ctx, false);
        callback.invoke();
    }

    @Override
    public ClickHandler content(FragmentActivity ctx, ClickHandler value, ComposerScope composer, int changed) {
        // SlotMarkers.EMPTY marks a slot with nothing remembered yet, which forces the first
        // build.
        SlotMarker empty = SlotMarkers.EMPTY;
        switch (this.kind) {
            case 0: {
                composer.startGroup(1223763420);
                Holder holder = new Holder((byte) 1);
                // Rebuild when ctx changed or value counts as changed. If changed & 112 is 0, the
                // xor gives 48, which is above 32, so changedInstance is consulted; values of 48
                // or 16 give 0 or 32 and skip that check. A value of 32 in changed & 48 forces a
                // rebuild directly.
                boolean invalid = composer.changed(ctx) | ((((changed & 112) ^ 48) > 32 && composer.changedInstance(value)) || (changed & 48) == 32);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    // Storing the new binding lets later compositions reuse it until the inputs
                    // change.
                    remembered = new ClickBinding(ctx, value, (byte) 6);
                    composer.updateRememberedValue(remembered);
                }
                // Hashing.remember turns the holder and the binding into a PermissionList, which
                // then keys the second cached binding.
                PermissionList permissions = Hashing.remember(holder, (UnaryFunction) remembered, composer, 0);
                boolean invalid2 = composer.changed(ctx) | composer.changed(permissions);
                Object remembered2 = composer.rememberedValue();
                if (invalid2 || remembered2 == empty) {
                    // Rebuilt whenever ctx or the permission list changes, so the returned handler
                    // uses the current list.
                    remembered2 = new ActionBinding(ctx, permissions, (byte) 0);
                    composer.updateRememberedValue(remembered2);
                }
                ClickHandler itemDispatcher = (ClickHandler) remembered2;
                // Each branch closes its group before returning, keeping the start and end calls
                // paired.
                composer.endGroup(false);
                return itemDispatcher;
            }
            case 1: {
                composer.startGroup(1953536871);
                // Kind 1 needs no permission list and caches a single ItemBinding built from ctx
                // and value.
                boolean invalid = composer.changed(ctx) | ((((changed & 112) ^ 48) > 32 && composer.changedInstance(value)) || (changed & 48) == 32);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new ItemBinding(ctx, value);
                    composer.updateRememberedValue(remembered);
                }
                ClickHandler itemDispatcher = (ClickHandler) remembered;
                composer.endGroup(false);
                return itemDispatcher;
            }
            default: {
                composer.startGroup(1755374584);
                Holder holder = new Holder((byte) 1);
                // In this branch the first binding depends only on value, while the second binding
                // also checks ctx.
                boolean invalid = (((changed & 112) ^ 48) > 32 && composer.changedInstance(value)) || (changed & 48) == 32;
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new ButtonBinding(value, (byte) 2);
                    composer.updateRememberedValue(remembered);
                }
                PermissionList permissions = Hashing.remember(holder, (UnaryFunction) remembered, composer, 0);
                boolean invalid2 = composer.changed(permissions) | composer.changed(ctx);
                Object remembered2 = composer.rememberedValue();
                if (invalid2 || remembered2 == empty) {
                    remembered2 = new ActionBinding(permissions, ctx);
                    composer.updateRememberedValue(remembered2);
                }
                ClickHandler itemDispatcher = (ClickHandler) remembered2;
                composer.endGroup(false);
                return itemDispatcher;
            }
        }
    }
}
