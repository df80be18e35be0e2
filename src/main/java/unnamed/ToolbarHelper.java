/*
 * Adapts an appcompat Toolbar to action-bar style display options. The constructor captures the
 * toolbar's title, subtitle and navigation icon and, when z is true, applies styled ActionBar
 * attributes. It then fixes a default navigation description and installs a NavClickListener. The
 * mDisplayOpts bit mask decides what is shown: setDisplayOptions applies only the bits that flip,
 * using updateLogo and updateNavDescription, and setCustomView and setSubTitle check the same
 * bits. setNavigationMode switches between no navigation view, a lazily created spinner and the
 * tab container held by setMenu.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

public final class ToolbarHelper implements ToolbarDecor {
    // an obfuscated appcompat class (the wrapped window callback); nothing reads the field
    // public androidx.appcompat.widget.ws mWrappedWindowCallback;
    public View mCustomView;
    /**
     * Tab container that is in the toolbar only while mNavMode is 2; setMenu and setNavigationMode
     * both insert it at child index 0.
     */
    public ScrollingTabContainerView mActionMenuPresenter;
    public Window.Callback mDefaultWindowCallback;
    /**
     * Spinner created on demand by ensureCustomNavView and shown only in navigation mode 1.
     */
    public androidx.appcompat.widget.AppCompatSpinner mCustomNavView;
    public boolean mPrepared;
    /**
     * Navigation mode: 0 shows no navigation view, 1 the spinner, 2 the tab container;
     * setNavigationMode sends any other value to Preconditions.fail.
     */
    public int mNavMode = 0;
    /**
     * Fallback string resource for the navigation button description, used when mHomeDescription
     * is empty; it stays 0 until the constructor sets it.
     */
    public int mDefaultNavigationResId;
    public final Toolbar mToolbar;
    public CharSequence mTitleText;
    public CharSequence mSubTitle;
    public boolean mTitleSet;
    public Drawable mCollapseIcon;
    public Drawable mDefaultNavIcon;
    public Drawable mDefaultLogo;
    public Drawable mIcon;
    /**
     * Bit mask: 1 prefers the default logo over the icon, 2 shows a logo at all, 4 shows the
     * navigation icon and its description, 8 shows title and subtitle, and 16 keeps mCustomView in
     * the toolbar.
     */
    public int mDisplayOpts;
    public CharSequence mHomeDescription;

    public ToolbarHelper(Toolbar toolbar, boolean z) {
        this.mDefaultNavigationResId = 0;
        this.mToolbar = toolbar;
        this.mTitleText = toolbar.getTitle();
        this.mSubTitle = toolbar.getSubtitle();
        this.mTitleSet = this.mTitleText != null;
        // Starts as the toolbar's current navigation icon and takes priority over mDefaultNavIcon
        // whenever bit 4 is set.
        this.mCollapseIcon = this.mToolbar.getNavigationIcon();
        // The holder's lock field carries the TypedArray read below; recycleAttributes near the
        // end releases it, so every attribute read must stay before that call.
        MultiPurposeHolder obtainStyled = MultiPurposeHolder.obtainStyled(toolbar.getContext(), null, androidx.appcompat.R.styleable.ActionBar, 2130968611);
        TypedArray typedArray = (TypedArray) obtainStyled.lock;
        // Used only when z is false: 15 sets bits 1, 2, 4 and 8, and it drops to 11, without bit
        // 4, when the toolbar has no navigation icon.
        int displayOpts = 15;
        this.mDefaultNavIcon = obtainStyled.getDrawableAttr(15);
        if (z) {
            CharSequence text = typedArray.getText(27);
            if (!TextUtils.isEmpty(text)) {
                this.mTitleSet = true;
                this.mTitleText = text;
                // mDisplayOpts is still 0 here, so the title is only stored. The subtitle, logo
                // and navigation icon steps below likewise store values or clear them on the
                // toolbar. The setDisplayOptions call further down then pushes whatever the
                // attribute enables.
                if ((this.mDisplayOpts & 8) != 0) {
                    this.mToolbar.setTitle(text);
                    if (this.mTitleSet) {
                        ViewCompat.setAccessibilityPaneTitle(this.mToolbar.getRootView(), text);
                    }
                }
            }
            CharSequence subtitle = typedArray.getText(25);
            if (!TextUtils.isEmpty(subtitle)) {
                setSubTitle(subtitle);
            }
            Drawable logo = obtainStyled.getDrawableAttr(20);
            if (logo != null) {
                this.mDefaultLogo = logo;
                updateLogo();
            }
            Drawable icon = obtainStyled.getDrawableAttr(17);
            if (icon != null) {
                this.mIcon = icon;
                updateLogo();
            }
            // The styled default becomes mCollapseIcon only when the toolbar had no navigation
            // icon of its own.
            if (this.mCollapseIcon == null) {
                Drawable drawable = this.mDefaultNavIcon;
                if (drawable != null) {
                    this.mCollapseIcon = drawable;
                    if ((this.mDisplayOpts & 4) != 0) {
                        this.mToolbar.setNavigationIcon(drawable);
                    } else {
                        this.mToolbar.setNavigationIcon((Drawable) null);
                    }
                }
            }
            // Starting from 0, every bit in the attribute counts as changed, so each enabled
            // feature is applied now; for example, a value of 8 sets the stored title and subtitle
            // on the toolbar.
            setDisplayOptions(typedArray.getInt(10, 0));
            int resourceId = typedArray.getResourceId(9, 0);
            if (resourceId != 0) {
                // If bit 16 is already on, setCustomView adds the view and the next call changes
                // nothing; otherwise turning on bit 16 adds it, so the view is added exactly once.
                setCustomView(LayoutInflater.from(this.mToolbar.getContext()).inflate(resourceId, (ViewGroup) this.mToolbar, false));
                setDisplayOptions(this.mDisplayOpts | 16);
            }
            int layoutDimension = typedArray.getLayoutDimension(13, 0);
            // Only a positive dimension replaces the toolbar height; 0 or a negative value leaves
            // the layout params untouched.
            if (layoutDimension > 0) {
                ViewGroup.LayoutParams layoutParams = this.mToolbar.getLayoutParams();
                layoutParams.height = layoutDimension;
                this.mToolbar.setLayoutParams(layoutParams);
            }
            int dimensionPixelOffset = typedArray.getDimensionPixelOffset(7, -1);
            int dimensionPixelOffsetEnd = typedArray.getDimensionPixelOffset(3, -1);
            // -1 marks an unset inset; if either inset is set, the other clamps to 0, so a start
            // of 16 with no end gives setContentInsetsRelative(16, 0).
            if (dimensionPixelOffset >= 0 || dimensionPixelOffsetEnd >= 0) {
                int start = Math.max(dimensionPixelOffset, 0);
                int end = Math.max(dimensionPixelOffsetEnd, 0);
                // Toolbar's private ensureContentInsets; setContentInsetsRelative below makes them itself
                // this.mToolbar.爩();
                this.mToolbar.setContentInsetsRelative(start, end); // was the obfuscated 鶻.驎
            }
            int titleAppearance = typedArray.getResourceId(28, 0);
            if (titleAppearance != 0) {
                Context context = this.mToolbar.getContext();
                this.mToolbar.setTitleTextAppearance(context, titleAppearance); // was the obfuscated field ス
                // Toolbar's private title view; setTitleTextAppearance above applies the appearance to it
                // AppCompatTextView titleView = this.mToolbar.ギ;
                // if (titleView != null) {
                    // titleView.setTextAppearance(context, titleAppearance);
                // }
            }
            int subtitleAppearance = typedArray.getResourceId(26, 0);
            if (subtitleAppearance != 0) {
                Context context = this.mToolbar.getContext();
                this.mToolbar.setSubtitleTextAppearance(context, subtitleAppearance); // was the obfuscated field 囆
                // Toolbar's private subtitle view; setSubtitleTextAppearance above applies the appearance to it
                // AppCompatTextView subtitleView = this.mToolbar.蠯;
                // if (subtitleView != null) {
                    // subtitleView.setTextAppearance(context, subtitleAppearance);
                // }
            }
            int popupTheme = typedArray.getResourceId(22, 0);
            if (popupTheme != 0) {
                this.mToolbar.setPopupTheme(popupTheme);
            }
        } else {
            if (this.mToolbar.getNavigationIcon() != null) {
                this.mDefaultNavIcon = this.mToolbar.getNavigationIcon();
            } else {
                displayOpts = 11;
            }
            this.mDisplayOpts = displayOpts;
        }
        obtainStyled.recycleAttributes();
        // mDefaultNavigationResId is still 0 here, so this branch always runs; a description is
        // filled in only when the toolbar has none.
        if (2131886082 != this.mDefaultNavigationResId) {
            this.mDefaultNavigationResId = 2131886082;
            if (TextUtils.isEmpty(this.mToolbar.getNavigationContentDescription())) {
                setNavigationContentDescriptionRes(this.mDefaultNavigationResId);
            }
        }
        // mHomeDescription is re-read from the toolbar, so it ends up matching what the toolbar
        // actually holds.
        this.mHomeDescription = this.mToolbar.getNavigationContentDescription();
        this.mToolbar.setNavigationOnClickListener(new NavClickListener(this));
    }

    public final void setNavigationContentDescriptionRes(int i) {
        // Resource id 0 clears the description, after which updateNavDescription falls back to
        // mDefaultNavigationResId.
        this.mHomeDescription = i == 0 ? null : this.mToolbar.getContext().getString(i);
        updateNavDescription();
    }

    public final void setDisplayOptions(int i) {
        Toolbar toolbar = this.mToolbar;
        View view;
        // XOR keeps only the flipped bits, so unchanged features are not reapplied; going from 15
        // to 31 gives 16, and only the custom view is added.
        int changed = this.mDisplayOpts ^ i;
        this.mDisplayOpts = i;
        if (changed != 0) {
            if ((changed & 4) != 0) {
                if ((i & 4) != 0) {
                    updateNavDescription();
                }
                // The icon shown is mCollapseIcon, or mDefaultNavIcon when that is null; clearing
                // bit 4 removes the navigation icon.
                if ((this.mDisplayOpts & 4) != 0) {
                    Drawable drawable = this.mCollapseIcon;
                    if (drawable == null) {
                        drawable = this.mDefaultNavIcon;
                    }
                    toolbar.setNavigationIcon(drawable);
                } else {
                    toolbar.setNavigationIcon((Drawable) null);
                }
            }
            if ((changed & 3) != 0) {
                updateLogo();
            }
            if ((changed & 8) != 0) {
                if ((i & 8) != 0) {
                    toolbar.setTitle(this.mTitleText);
                    toolbar.setSubtitle(this.mSubTitle);
                } else {
                    toolbar.setTitle((CharSequence) null);
                    toolbar.setSubtitle((CharSequence) null);
                }
            }
            // Custom-view handling comes last, so returning early skips nothing else; nothing
            // happens when no custom view is held.
            if ((changed & 16) == 0 || (view = this.mCustomView) == null) {
                return;
            }
            if ((i & 16) != 0) {
                toolbar.addView(view);
            } else {
                toolbar.removeView(view);
            }
        }
    }

    public final void setCustomView(View view) {
        View previous = this.mCustomView;
        // The old view is removed only if bit 16 had it in the toolbar, and the new one is added
        // under the same condition, so toolbar membership always follows bit 16.
        if (previous != null && (this.mDisplayOpts & 16) != 0) {
            this.mToolbar.removeView(previous);
        }
        this.mCustomView = view;
        if (view != null && (this.mDisplayOpts & 16) != 0) {
            this.mToolbar.addView(view);
        }
    }

    public final void setMenu(ScrollingTabContainerView actionMenu) {
        View view = this.mActionMenuPresenter;
        // The old presenter is removed only while this toolbar is still its parent.
        if (view != null && view.getParent() == this.mToolbar) {
            this.mToolbar.removeView(this.mActionMenuPresenter);
        }
        this.mActionMenuPresenter = actionMenu;
        // The new presenter is added only in mode 2, at index 0 with wrap-content size; in other
        // modes it is kept for setNavigationMode to add later.
        if (actionMenu != null && this.mNavMode == 2) {
            this.mToolbar.addView(actionMenu, 0);
            Toolbar.LayoutParams toolbarLayoutParams = (Toolbar.LayoutParams) this.mActionMenuPresenter.getLayoutParams();
            toolbarLayoutParams.width = -2;
            toolbarLayoutParams.height = -2;
            toolbarLayoutParams.gravity = 8388691;
            actionMenu.setAllowCollapse(true);
        }
    }

    public final void setSubTitle(CharSequence charSequence) {
        this.mSubTitle = charSequence;
        if ((this.mDisplayOpts & 8) != 0) {
            this.mToolbar.setSubtitle(charSequence);
        }
    }

    public final void updateLogo() {
        Drawable drawable;
        int i = this.mDisplayOpts;
        // With bit 2 off, no logo is shown. Bit 2 alone shows mIcon. Bits 1 and 2 together prefer
        // mDefaultLogo and fall back to mIcon, so options 3 with no logo show the icon.
        if ((i & 2) == 0) {
            drawable = null;
        } else if ((i & 1) == 0) {
            drawable = this.mIcon;
        } else {
            Drawable logo = this.mDefaultLogo;
            drawable = logo != null ? logo : this.mIcon;
        }
        this.mToolbar.setLogo(drawable);
    }

    public final void updateNavDescription() {
        // Does nothing while bit 4 is off, so a description is applied only when the navigation
        // icon is visible.
        if ((this.mDisplayOpts & 4) != 0) {
            if (TextUtils.isEmpty(this.mHomeDescription)) {
                this.mToolbar.setNavigationContentDescription(this.mDefaultNavigationResId);
            } else {
                this.mToolbar.setNavigationContentDescription(this.mHomeDescription);
            }
        }
    }

    public final void setNavigationMode(int i) {
        int oldMode = this.mNavMode;
        if (i != oldMode) {
            ViewGroup viewGroup = this.mToolbar;
            // The previous mode's view is removed first, but only if it is still a child of the
            // toolbar; mode 0 has nothing to remove.
            if (oldMode != 1) {
                if (oldMode == 2) {
                    View view = this.mActionMenuPresenter;
                    if (view != null && view.getParent() == viewGroup) {
                        viewGroup.removeView(this.mActionMenuPresenter);
                    }
                }
            } else {
                View navView = this.mCustomNavView;
                if (navView != null && navView.getParent() == viewGroup) {
                    viewGroup.removeView(this.mCustomNavView);
                }
            }
            // mNavMode changes before the new view is added, so the next call knows which view to
            // take out.
            this.mNavMode = i;
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        ScrollingTabContainerView actionMenu = this.mActionMenuPresenter;
                        if (actionMenu != null) {
                            viewGroup.addView(actionMenu, 0);
                            Toolbar.LayoutParams toolbarLayoutParams = (Toolbar.LayoutParams) this.mActionMenuPresenter.getLayoutParams();
                            toolbarLayoutParams.width = -2;
                            toolbarLayoutParams.height = -2;
                            toolbarLayoutParams.gravity = 8388691;
                            return;
                        }
                        return;
                    }
                    Preconditions.fail(HashUtils.concat(i, "Invalid navigation mode "));
                    return;
                }
                ensureCustomNavView();
                viewGroup.addView(this.mCustomNavView, 0);
            }
        }
    }

    public final void ensureCustomNavView() {
        if (this.mCustomNavView == null) {
            this.mCustomNavView = new androidx.appcompat.widget.AppCompatSpinner(this.mToolbar.getContext(), null, 2130968618);
            Toolbar.LayoutParams navLayoutParams = new Toolbar.LayoutParams(-2, -2);
            // Toolbar.LayoutParams keeps its view type package-private; 0 is its default
            // navLayoutParams.margin = 0;
            navLayoutParams.gravity = 8388627;
            this.mCustomNavView.setLayoutParams(navLayoutParams);
        }
    }
}
