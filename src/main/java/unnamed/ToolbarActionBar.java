/*
 * Implements the action bar contract on top of a Toolbar by delegating to a ToolbarHelper, which
 * holds the toolbar, the display option bits, the title and the navigation state. Title and icon
 * setters first store their value on the helper. They push it to the toolbar only when the
 * matching display bit is set: 8 for the title, 4 for the navigation icon. Menu refreshes are
 * deferred: invalidateMenu reposts updateRunnable for the next animation frame. getMenu installs
 * the menu callbacks once, on first use, before returning the toolbar's menu.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class ToolbarActionBar extends ActionBarCompat {
  public boolean menuVisible;
  public boolean menuPrepared;
  public boolean contentAnimating;
  public final ArrayList menuListeners = new ArrayList();
  public final HostWrapper menuRefreshTask;
  /**
   * Posted by invalidateMenu and cancelled by removeUpdateCallbacks; both use this one instance,
   * so removeCallbacks matches what was posted.
   */
  public final TaskRunner updateRunnable = new TaskRunner(28, this);
  public final ToolbarHelper toolbarWrapper;
  public final Window.Callback windowCallback;

  public ToolbarActionBar(Toolbar toolbar, CharSequence charSequence, CallbackWrapper callbackWrapper) {
    StringSink stringSink = new StringSink(23, this);
    this.toolbarWrapper = new ToolbarHelper(toolbar, false);
    // Dereferences the callback so a null wrapper throws NullPointerException before any state is
    // set.
    callbackWrapper.getClass();
    this.windowCallback = callbackWrapper;
    this.toolbarWrapper.windowCallback = callbackWrapper;
    toolbar.setOnMenuItemClickListener(stringSink);
    ToolbarHelper toolbarHelper = this.toolbarWrapper;
    // The constructor's title is applied only while the helper's hasTitle flag is clear.
    if (!toolbarHelper.hasTitle) {
      toolbarHelper.title = charSequence;
      // Bit 8 of the display options gates whether the stored title is shown on the toolbar; when
      // it is clear, the title is kept on the helper only.
      if ((toolbarHelper.displayOptions & 8) != 0) {
        toolbar.setTitle(charSequence);
        if (toolbarHelper.hasTitle) {
          ViewHelper.setPaneTitle(toolbar.getRootView(), charSequence);
        }
      }
    }
    this.menuRefreshTask = new HostWrapper(26, this);
  }

  @Override
  public final boolean collapseActionView() {
    // Returns true whenever the toolbar has an expanded-menu presenter holding an item, collapsing
    // that item's action view; it returns false if either the presenter or its item is null.
    ToolbarHelper toolbarHelper = this.toolbarWrapper;
    ExpandedMenuState expandedMenuState = toolbarHelper.toolbar.mExpandedMenuPresenter;
    if (expandedMenuState != null) {
      MenuItemImpl menuItemImpl = expandedMenuState.item;
      if (menuItemImpl != null) {
        if (expandedMenuState != null) {
          menuItemImpl.collapseActionView();
          return true;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void dismissAllMenus() {
  }

  @Override
  public final void dismissPopups() {
  }

  @Override
  public final View getCustomView() {
    return this.toolbarWrapper.customView;
  }

  @Override
  public final int getDisplayOptions() {
    return this.toolbarWrapper.displayOptions;
  }

  @Override
  public final Context getThemedContext() {
    return this.toolbarWrapper.toolbar.getContext();
  }

  @Override
  public final boolean invalidateMenu() {
    ToolbarHelper toolbarHelper = this.toolbarWrapper;
    // Removing before posting keeps at most one pending run. For example, three calls in one frame
    // produce a single menu update on the next frame.
    toolbarHelper.toolbar.removeCallbacks(this.updateRunnable);
    Toolbar toolbar = toolbarHelper.toolbar;
    WeakHashMap weakHashMap = ViewHelper.tagMap;
    toolbar.postOnAnimation(this.updateRunnable);
    return true;
  }

  @Override
  public final void removeUpdateCallbacks() {
    this.toolbarWrapper.toolbar.removeCallbacks(this.updateRunnable);
  }

  @Override
  public final boolean isOverflowMenuShowing() {
    // Returns false when the toolbar has no menu view yet or the view has no presenter.
    ActionMenuView actionMenuView = this.toolbarWrapper.toolbar.mMenuView;
    if (actionMenuView != null) {
      ActionMenuPresenter presenter = actionMenuView.mPresenter;
      if (presenter != null && presenter.isOverflowMenuShowing()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onKeyShortcut(int i, KeyEvent keyEvent) {
    Menu menuCacheMenu = getMenu();
    if (menuCacheMenu != null) {
      // Qwerty mode is on unless the event's device reports a numeric keyboard (type 1), so
      // shortcuts match letters rather than digits on full keyboards.
      menuCacheMenu.setQwertyMode(KeyCharacterMap.load(keyEvent.getDeviceId()).getKeyboardType() != 1);
      return menuCacheMenu.performShortcut(i, keyEvent, 0);
    }
    return false;
  }

  @Override
  public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
    // Action 1 is key-up, so the overflow menu opens on release. The method returns true for every
    // action, so both the down and up events are consumed.
    if (keyEvent.getAction() == 1) {
      showOverflowMenu();
    }
    return true;
  }

  @Override
  public final boolean showOverflowMenu() {
    ToolbarHelper toolbarHelper = this.toolbarWrapper;
    Toolbar toolbar = toolbarHelper.toolbar;
    return toolbar.showOverflowMenu();
  }

  @Override
  public final void setCustomViewRes(int i) {
    ToolbarHelper toolbarHelper = this.toolbarWrapper;
    ToolbarLayoutParams toolbarLayoutParams = new ToolbarLayoutParams();
    // Inflating against the toolbar without attaching it lets the layout resolve with the toolbar
    // as parent; the layout params are then replaced with ToolbarLayoutParams.
    View viewInflate = LayoutInflater.from(toolbarHelper.toolbar.getContext()).inflate(i, toolbarHelper.toolbar, false);
    if (viewInflate != null) {
      viewInflate.setLayoutParams(toolbarLayoutParams);
    }
    toolbarHelper.setCustomView(viewInflate);
  }

  @Override
  public final void setCollapsible(boolean z) {
  }

  @Override
  public final void setDisplayTitleEnabled(boolean z) {
    // Mask 8 touches only the title bit: true sets it and false clears it, and other display bits
    // keep their values.
    setToolbarFlags(z ? 8 : 0, 8);
  }

  @Override
  public final void setDropdownAdapter(ArrayAdapter arrayAdapter, DataSource dataSource) {
    DropdownListener dropdownListener = new DropdownListener(4, dataSource);
    ToolbarHelper toolbarHelper = this.toolbarWrapper;
    // customNavView is read only after ensureCustomNavView runs, so the adapter and selection
    // listener go onto the view that call prepares.
    toolbarHelper.ensureCustomNavView();
    AdapterView spinner = toolbarHelper.customNavView;
    spinner.setAdapter(arrayAdapter);
    spinner.setOnItemSelectedListener(dropdownListener);
  }

  @Override
  public final void setHomeAsUpEnabled(boolean z) {
    setToolbarFlags(z ? 4 : 0, 4);
  }

  @Override
  public final void showCustomDisplay() {
    // Sets the custom-view bit 16 and leaves every other bit as it was.
    setToolbarFlags(16, 16);
  }

  @Override
  public final void setHomeIcon(int i) {
    ToolbarHelper toolbarHelper = this.toolbarWrapper;
    Toolbar toolbar = toolbarHelper.toolbar;
    // A resource id of 0 stores no drawable; when bit 4 is set, the toolbar then falls back to
    // defaultNavIcon.
    Drawable drawableLoadDrawable = i != 0 ? ViewUtils.loadDrawable(toolbar.getContext(), i) : null;
    toolbarHelper.navIcon = drawableLoadDrawable;
    // With bit 4 clear, the toolbar shows no navigation icon, but navIcon keeps the stored
    // drawable for when the bit is set later.
    if ((toolbarHelper.displayOptions & 4) != 0) {
      Toolbar toolbar2 = toolbarHelper.toolbar;
      if (drawableLoadDrawable == null) {
        drawableLoadDrawable = toolbarHelper.defaultNavIcon;
      }
      toolbar2.setNavigationIcon(drawableLoadDrawable);
      return;
    }
    toolbar.setNavigationIcon((Drawable) null);
  }

  @Override
  public final void setHideOnContentScroll(boolean z) {
  }

  @Override
  public final void setMenuVisibility(boolean z) {
    if (z != this.menuVisible) {
      this.menuVisible = z;
      ArrayList arrayList = this.menuListeners;
      if (arrayList.size() <= 0) {
        return;
      }
      throw StringUtils2.createException(0, arrayList);
    }
  }

  @Override
  public final void setNavigationContentDescription(int i) {
    this.toolbarWrapper.setNavigationContentDescriptionRes(i);
  }

  @Override
  public final void setNavigationIcon(Drawable drawable) {
    ToolbarHelper toolbarHelper = this.toolbarWrapper;
    toolbarHelper.navIcon = drawable;
    if ((toolbarHelper.displayOptions & 4) != 0) {
      Toolbar toolbar = toolbarHelper.toolbar;
      if (drawable == null) {
        drawable = toolbarHelper.defaultNavIcon;
      }
      toolbar.setNavigationIcon(drawable);
      return;
    }
    toolbarHelper.toolbar.setNavigationIcon((Drawable) null);
  }

  @Override
  public final void setNavigationMode(int i) {
    // Mode 2 (tabs) only logs a warning and leaves the helper's mode unchanged.
    if (i != 2) {
      this.toolbarWrapper.setNavigationMode(i);
    } else {
      Preconditions.logWarning("Tabs not supported in this configuration");
    }
  }

  @Override
  public final void setSelectedNavigationItem(int i) {
    ToolbarHelper toolbarHelper = this.toolbarWrapper;
    int i2 = toolbarHelper.navigationMode;
    // Selection is allowed only in navigation mode 1; any other mode reports a failure and returns
    // without touching the spinner.
    if (i2 != 1) {
      StateChecks.fail("setSelectedNavigationIndex not valid for current navigation mode");
      return;
    }
    AdapterView spinner = toolbarHelper.customNavView;
    if (spinner != null) {
      spinner.setSelection(i);
    } else {
      StateChecks.fail("Can't set dropdown selected position without an adapter");
    }
  }

  @Override
  public final void setSubtitle(CharSequence charSequence) {
    this.toolbarWrapper.setSubtitle(charSequence);
  }

  @Override
  public final void setSubtitleResource(int i) {
    ToolbarHelper toolbarHelper = this.toolbarWrapper;
    // A resource id of 0 clears the subtitle by passing null.
    toolbarHelper.setSubtitle(i != 0 ? toolbarHelper.toolbar.getContext().getText(i) : null);
  }

  @Override
  public final void setTitle(CharSequence charSequence) {
    ToolbarHelper toolbarHelper = this.toolbarWrapper;
    // Once hasTitle is set, for instance by setTitleRes or setTitleString, plain setTitle calls
    // are ignored.
    if (toolbarHelper.hasTitle) {
      return;
    }
    Toolbar toolbar = toolbarHelper.toolbar;
    toolbarHelper.title = charSequence;
    if ((toolbarHelper.displayOptions & 8) != 0) {
      toolbar.setTitle(charSequence);
      if (toolbarHelper.hasTitle) {
        ViewHelper.setPaneTitle(toolbar.getRootView(), charSequence);
      }
    }
  }

  @Override
  public final void setTitleRes(int i) {
    ToolbarHelper toolbarHelper = this.toolbarWrapper;
    // Setting hasTitle first makes later setTitle calls no-ops and lets the pane title below be
    // updated. A resource id of 0 yields a null title.
    toolbarHelper.hasTitle = true;
    Toolbar toolbar = toolbarHelper.toolbar;
    CharSequence text = i != 0 ? toolbarHelper.toolbar.getContext().getText(i) : null;
    toolbarHelper.title = text;
    if ((toolbarHelper.displayOptions & 8) != 0) {
      toolbar.setTitle(text);
      if (toolbarHelper.hasTitle) {
        ViewHelper.setPaneTitle(toolbar.getRootView(), text);
      }
    }
  }

  // Replaces the display option bits selected by the mask with those from the flags.
  public final void setToolbarFlags(int i, int i2) {
    ToolbarHelper toolbarHelper = this.toolbarWrapper;
    // Bits outside the mask come from the current options and bits inside it come from the flags.
    // For example, options 13 with flags 0 and mask 8 gives (~8 & 13) | 0 = 5, clearing only the
    // title bit.
    toolbarHelper.setDisplayOptions((~i2 & toolbarHelper.displayOptions) | (i2 & i));
  }

  @Override
  public final void setTitleString(String str) {
    ToolbarHelper toolbarHelper = this.toolbarWrapper;
    // Marks the title as explicit so that later setTitle calls leave it in place.
    toolbarHelper.hasTitle = true;
    Toolbar toolbar = toolbarHelper.toolbar;
    toolbarHelper.title = str;
    if ((toolbarHelper.displayOptions & 8) != 0) {
      toolbar.setTitle(str);
      if (toolbarHelper.hasTitle) {
        ViewHelper.setPaneTitle(toolbar.getRootView(), str);
      }
    }
  }

  public final Menu getMenu() {
    // menuPrepared ensures the callbacks are built and assigned only on the first call; later
    // calls just return the menu.
    boolean z = this.menuPrepared;
    ToolbarHelper toolbarHelper = this.toolbarWrapper;
    if (!z) {
      // Install the menu callbacks once, on the toolbar and on its menu view if present.
      ToolbarMenuCallback toolbarMenuCallback = new ToolbarMenuCallback(this);
      MultiTypeHandler multiTypeHandler = new MultiTypeHandler(26, this);
      Toolbar toolbar = toolbarHelper.toolbar;
      toolbar.mActionMenuPresenterCallback = toolbarMenuCallback;
      toolbar.mMenuBuilderCallback = multiTypeHandler;
      // If the menu view does not exist yet, only the toolbar's own callback fields are set at
      // this point.
      ActionMenuView actionMenuView = toolbar.mMenuView;
      if (actionMenuView != null) {
        actionMenuView.mActionMenuPresenterCallback = toolbarMenuCallback;
        actionMenuView.mMenuBuilderCallback = multiTypeHandler;
      }
      this.menuPrepared = true;
    }
    return toolbarHelper.toolbar.getMenu();
  }
}
