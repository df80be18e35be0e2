/*
 * Serves as one callback object whose kind selects its behaviour. Kind 0 keeps a tracked
 * observable bound in an ObserverRegistry. Any other kind fills a text-field context menu from the
 * controller's selection, enabled and clipboard state, using the context's resources for labels.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import androidx.appcompat.view.menu.MenuBuilder;

public final class TextSelectionMenuCallback implements UnaryFunction {
    public final byte kind;

    public final Object source;

    public final Object target;

    public final Object extra;

    public TextSelectionMenuCallback(Object source, Object target, Object extra, byte kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1) {
        // The constructor's three Object slots are reinterpreted per kind, so callers must pass
        // the matching types or the casts below fail.
        byte b = kind;
        gof unit = gof.鱭;
        Object extra = this.extra;
        Object target = this.target;
        Object source = this.source;
        switch (b) {
            case 0: {
                UnaryFunction observableAccessor = (UnaryFunction) source;
                ResultRef trackedRef = (ResultRef) target;
                ObserverRegistry registry = (ObserverRegistry) extra;

                ObservableValue newValue = (ObservableValue) observableAccessor.invoke(p1);
                Object oldValue = trackedRef.value;
                // Identity comparison: rebinding happens only when the accessor returns a
                // different object, and returning null just unbinds the old value.
                if (oldValue != newValue) {
                    // detach the binding of the old value
                    if (oldValue != null) {
                        ObservableValue previous = (ObservableValue) oldValue;
                        Binding existing = (Binding) registry.bindings.get(previous);
                        if (existing != null) {
                            existing.owner.detach(existing);
                        }
                    }

                    // set new value
                    trackedRef.value = newValue;

                    if (newValue != null) {
                        BindingCallback callback = new BindingCallback(registry, (byte) 3);
                        BindingAction binding = new BindingAction(callback, (byte) 13);
                        // The new value gets a fresh binding each time it changes, and
                        // registry.bindings is where the next change looks up the binding to
                        // detach.
                        registry.bind(newValue, binding);
                    }
                }
                return unit;
            }
            default: {
                TextFieldController controller = (TextFieldController) source;
                hxl scope = (hxl) target;
                Context context = (Context) extra;
                // p1 must be a MenuHolder here; menu and menuBuilderRef refer to the same builder.
                MenuHolder menuHolder = (MenuHolder) p1;

                MenuBuilder menu = menuHolder.menu;
                MenuBuilder menuBuilderRef = menuHolder.menu;

                MenuMarker startMarker = MenuMarker.START;
                // The same START marker is added before the first entry and again after the last,
                // bracketing the entries added in between.
                menu.add(startMarker);

                // Cut
                MenuItemType cutEntry = MenuItemType.Autofill;
                boolean isCollapsed = SelectionUtils.isCollapsed(controller.getState().selection);
                // Cut requires a non-empty selection, an enabled controller and a clipboard
                // handler.
                boolean cutEnabled = !isCollapsed && controller.isEnabled() && controller.clipboardHandler != null;
                // Actions and configs are built even when the entry is not added; only the add
                // itself is guarded.
                TextAction cutAction = new TextAction(controller, null, (byte) 1);
                ScopedAction cutScoped = new ScopedAction(scope, cutAction, (byte) 6);
                Resources cutResources = context.getResources();
                ConfigData cutConfig = new ConfigData(cutScoped, null, (byte) 23);
                if (cutEnabled) {
                    Object cutKey = Hashing.CUT;
                    String cutLabel = cutResources.getString(android.R.string.cut);
                    int cutIcon = android.R.attr.actionModeCutDrawable;
                    MenuEntry cutEntry2 = new MenuEntry(cutKey, cutLabel, cutIcon, cutConfig);
                    menuBuilderRef.add(cutEntry2);
                }

                // Copy
                MenuItemType copyEntry = MenuItemType.Autofill;
                // Unlike cut, copy does not require the controller to be enabled, so a non-empty
                // selection in a disabled field can still be copied.
                boolean copyEnabled = !SelectionUtils.isCollapsed(controller.getState().selection) && controller.clipboardHandler != null;
                TextAction copyAction = new TextAction(controller, null, (byte) 2);
                ScopedAction copyScoped = new ScopedAction(scope, copyAction, (byte) 6);
                Resources copyResources = context.getResources();
                ConfigData copyConfig = new ConfigData(copyScoped, null, (byte) 23);
                if (copyEnabled) {
                    Object copyKey = Hashing.COPY;
                    String copyLabel = copyResources.getString(android.R.string.copy);
                    int copyIcon = android.R.attr.actionModeCopyDrawable;
                    MenuEntry copyEntry2 = new MenuEntry(copyKey, copyLabel, copyIcon, copyConfig);
                    menuBuilderRef.add(copyEntry2);
                }

                // Paste
                MenuItemType pasteEntry = MenuItemType.Autofill;
                // Paste depends on the boolean held by clipboardState rather than on the
                // selection.
                boolean pasteEnabled = controller.isEnabled() && ((Boolean) ((iih) controller.clipboardState).getValue()).booleanValue()
                        && controller.clipboardHandler != null;
                TextAction pasteAction = new TextAction(controller, null, (byte) 3);
                ScopedAction pasteScoped = new ScopedAction(scope, pasteAction, (byte) 6);
                Resources pasteResources = context.getResources();
                ConfigData pasteConfig = new ConfigData(pasteScoped, null, (byte) 23);
                if (pasteEnabled) {
                    Object pasteKey = Hashing.PASTE;
                    String pasteLabel = pasteResources.getString(android.R.string.paste);
                    int pasteIcon = android.R.attr.actionModePasteDrawable;
                    MenuEntry pasteEntry2 = new MenuEntry(pasteKey, pasteLabel, pasteIcon, pasteConfig);
                    menuBuilderRef.add(pasteEntry2);
                }

                // Select All
                MenuItemType selectEntry = MenuItemType.Autofill;
                int selectionEnd = SelectionUtils.getSelectionEnd(controller.getState().selection);
                int textLength = controller.getState().text.value.length();
                // Select all is hidden once the selection already spans the whole text. For
                // example, length 10 with selection 3 to 10 still shows it.
                boolean selectAllAvailable = Math.abs(selectionEnd - SelectionUtils.getSelectionStart(controller.getState().selection)) != textLength;
                SelectionAction startSelectionAction = new SelectionAction(controller, (byte) 0);
                SelectionAction endSelectionAction = new SelectionAction(controller, (byte) 1);
                Resources selectResources = context.getResources();
                // The select-all config carries SelectionAction kinds 1 and 0.
                ConfigData selectConfig = new ConfigData(endSelectionAction, startSelectionAction, (byte) 23);
                if (selectAllAvailable) {
                    Object selectKey = Hashing.SELECT_ALL;
                    String selectLabel = selectResources.getString(android.R.string.selectAll);
                    int selectIcon = android.R.attr.actionModeSelectAllDrawable;
                    MenuEntry selectEntry2 = new MenuEntry(selectKey, selectLabel, selectIcon, selectConfig);
                    menuBuilderRef.add(selectEntry2);
                }

                // Autofill (Android O+)
                boolean sdkSupportsAutofill = Build.VERSION.SDK_INT >= 26;
                if (sdkSupportsAutofill) {
                    MenuItemType autofillEntry = MenuItemType.Autofill;
                    // Autofill is offered only when nothing is selected, the inverse of cut and
                    // copy; its key, label resource and icon come from the Autofill item type
                    // itself.
                    boolean autofillAvailable = controller.isEnabled() && SelectionUtils.isCollapsed(controller.getState().selection);
                    SelectionAction autofillAction = new SelectionAction(controller, (byte) 2);
                    Resources autofillResources = context.getResources();
                    ConfigData autofillConfig = new ConfigData(autofillAction, null, (byte) 23);
                    if (autofillAvailable) {
                        Object autofillKey = autofillEntry.key;
                        int autofillLabelRes = autofillEntry.labelRes;
                        String autofillLabel = autofillResources.getString(autofillLabelRes);
                        int autofillIcon = autofillEntry.iconRes;
                        MenuEntry autofillEntry2 = new MenuEntry(autofillKey, autofillLabel, autofillIcon, autofillConfig);
                        menuBuilderRef.add(autofillEntry2);
                    }
                }

                menuBuilderRef.add(startMarker);
                return unit;
            }
        }
    }
}
