/*
 * Thin static wrappers over platform calls for notification builders, scroll factors, moving
 * files, registering receivers and mapping scale types, plus tint and clickability setup for a
 * text field's icon button. The class has no fields, so the methods share no state and can be
 * called in any order. Several pick a path by Build.VERSION.SDK_INT, with API 26 as the dividing
 * line.
 */
package unnamed;

import androidx.appcompat.widget.TooltipCompat;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

public abstract class ViewCompatUtils implements CompatHelper {
    public static float getHorizontalScrollFactor(ViewConfiguration vc) {
        float scaledHorizontalScrollFactor;
        scaledHorizontalScrollFactor = vc.getScaledHorizontalScrollFactor();
        return scaledHorizontalScrollFactor;
    }

    public static float getVerticalScrollFactor(ViewConfiguration vc) {
        float scaledVerticalScrollFactor;
        scaledVerticalScrollFactor = vc.getScaledVerticalScrollFactor();
        return scaledVerticalScrollFactor;
    }

    public static void clearTimeout(Notification.Builder builder) {
        builder.setTimeoutAfter(0L);
    }

    /**
     * An existing dest is replaced. Any IOException becomes false, so callers learn only that the
     * move failed, not why. Unchecked exceptions still propagate.
     */
    public static boolean moveFile(File src, File dest) {
        try {
            Files.move(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Does nothing unless the button has a drawable and the color list is stateful. The tint
     * becomes one fixed color, chosen for the combined states of the layout and the button, with
     * the list's default color when no state matches.
     */
    public static void applyTintIfStateful(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] inputColorStates = textInputLayout.getDrawableState();
            int[] buttonColorStates = checkableImageButton.getDrawableState();
            int inputLength = inputColorStates.length;
            // copyOf sizes the array for both sets and fills the tail with zeros, which arraycopy
            // then overwrites. Example: layout states of length 2 and button states of length 1
            // give length 3, with the button state at index 2.
            int[] mergedColorStates = Arrays.copyOf(inputColorStates, inputColorStates.length + buttonColorStates.length);
            System.arraycopy(buttonColorStates, 0, mergedColorStates, inputLength, buttonColorStates.length);
            int selectedColor = colorStateList.getColorForState(mergedColorStates, colorStateList.getDefaultColor());
            // mutate keeps the tint from reaching other drawables that share this drawable's
            // constant state.
            Drawable wrappedDrawable = drawable.mutate();
            wrappedDrawable.setTintList(ColorStateList.valueOf(selectedColor));
            checkableImageButton.setImageDrawable(wrappedDrawable);
        }
    }

    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    /**
     * Unlike applyTintIfStateful, a non-stateful or null list is applied as it is, so null clears
     * the tint. A non-null mode is applied as well.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable wrappedDrawable = checkableImageButton.getDrawable();
        if (wrappedDrawable != null) {
            wrappedDrawable = wrappedDrawable.mutate();
            if (colorStateList != null && colorStateList.isStateful()) {
                int[] inputColorStates = textInputLayout.getDrawableState();
                int[] buttonColorStates = checkableImageButton.getDrawableState();
                int inputLength = inputColorStates.length;
                int[] mergedColorStates = Arrays.copyOf(inputColorStates, inputColorStates.length + buttonColorStates.length);
                System.arraycopy(buttonColorStates, 0, mergedColorStates, inputLength, buttonColorStates.length);
                int selectedColor = colorStateList.getColorForState(mergedColorStates, colorStateList.getDefaultColor());
                wrappedDrawable.setTintList(ColorStateList.valueOf(selectedColor));
            } else {
                wrappedDrawable.setTintList(colorStateList);
            }
            if (mode != null) {
                wrappedDrawable.setTintMode(mode);
            }
        }
        // Sets the image only when mutate returned a new object. With no drawable both sides are
        // null, so nothing is set.
        if (checkableImageButton.getDrawable() != wrappedDrawable) {
            checkableImageButton.setImageDrawable(wrappedDrawable);
        }
    }

    /**
     * hasOnLongClickListeners comes from the argument, not from the button. The button is
     * focusable when either listener exists, but clickable and pressable only with a click
     * listener.
     */
    public static void updateClickability(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListeners;
        boolean hasOnLongClickListeners;
        boolean isClickable;
        hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        if (onLongClickListener != null) {
            hasOnLongClickListeners = true;
        } else {
            hasOnLongClickListeners = false;
        }
        if (hasOnClickListeners || hasOnLongClickListeners) {
            isClickable = true;
        } else {
            isClickable = false;
        }
        int i = 2;
        checkableImageButton.setFocusable(isClickable);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        // The long-click flag is left untouched only below API 26, and only when a click listener
        // exists without a long-click listener.
        if (Build.VERSION.SDK_INT >= 26 || !isClickable || hasOnLongClickListeners) {
            checkableImageButton.setLongClickable(hasOnLongClickListeners);
        }
        if (isClickable) {
            i = 1;
        }
        // 1 marks the button important for accessibility when it is clickable in either way,
        // otherwise 2 marks it not important.
        checkableImageButton.setImportantForAccessibility(i);
    }

    public static void disableBadge(Notification.Builder builder) {
        builder.setBadgeIconType(0);
    }

    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    /**
     * A button that is not focusable gets a null tooltip, which clears it. Below API 26 a given
     * long-click listener makes this return early, leaving that listener in place instead of
     * installing TooltipCompat.
     */
    public static void setTooltip(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener, CharSequence charSequence) {
        boolean isFocusable;
        isFocusable = checkableImageButton.isFocusable();
        if (!isFocusable) {
            charSequence = null;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            checkableImageButton.setTooltipText(charSequence);
        } else {
            if (onLongClickListener != null) {
                return;
            }
            TooltipCompat.setTooltipText(checkableImageButton, charSequence);
        }
    }

    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    /**
     * base is never modified. A copy is taken (deep on API 26 and up, shallow below), or a new
     * bundle when base is null. extras must be non-null. mad_hac is copied even when absent, but
     * _ad is set only for non-empty adJson.
     */
    public static Bundle mergeAdBundle(Bundle base, Bundle extras) {
        Bundle deepCopy;
        String string;
        if (Build.VERSION.SDK_INT >= 26) {
            if (base != null) {
                deepCopy = base.deepCopy();
            } else {
                deepCopy = null;
            }
            if (deepCopy == null) {
                deepCopy = new Bundle();
            }
        } else {
            deepCopy = base != null ? new Bundle(base) : new Bundle();
        }
        // A copy flagged _newBundle is wrapped in a further copy before the keys are written.
        if (deepCopy.getBoolean("_newBundle")) {
            deepCopy = new Bundle(deepCopy);
        }
        deepCopy.putInt("gw", 1);
        deepCopy.putString("mad_hac", extras.getString("mad_hac"));
        string = extras.getString("adJson");
        if (!TextUtils.isEmpty(string)) {
            deepCopy.putString("_ad", extras.getString("adJson"));
        }
        deepCopy.putBoolean("_noRefresh", true);
        return deepCopy;
    }

    public static void setGroupAlert(Notification.Builder builder, int i) {
        builder.setGroupAlertBehavior(i);
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
        // Bit 4 is Context.RECEIVER_NOT_EXPORTED. With that bit set and no permission, the dynamic
        // receiver permission is used and the flags are dropped. Example: flags 4 with a null
        // permission take this path, while flags 4 with any permission take the five-argument
        // call.
        if ((flags & 4) != 0 && permission == null) {
            return context.registerReceiver(receiver, filter, WindowCompat.getDynamicReceiverPermission(context), null);
        }
        return context.registerReceiver(receiver, filter, permission, null, flags);
    }

    /**
     * Codes map as follows: 0 FIT_XY, 1 FIT_START, 2 FIT_CENTER, 3 FIT_END, 5 CENTER_CROP, 6
     * CENTER_INSIDE. Every other value, including 4 and negatives, yields CENTER.
     */
    public static ImageView.ScaleType toScaleType(int i) {
        if (i != 6) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 5) {
                                return ImageView.ScaleType.CENTER;
                            }
                            return ImageView.ScaleType.CENTER_CROP;
                        }
                        return ImageView.ScaleType.FIT_END;
                    }
                    return ImageView.ScaleType.FIT_CENTER;
                }
                return ImageView.ScaleType.FIT_START;
            }
            return ImageView.ScaleType.FIT_XY;
        }
        return ImageView.ScaleType.CENTER_INSIDE;
    }
}
