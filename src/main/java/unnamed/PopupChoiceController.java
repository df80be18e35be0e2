/*
 * Serves two unrelated roles chosen by constructor and recorded in mode. The spinner constructor
 * makes it a spinner's dialog popup: data holds the adapter, labels the prompt, and target the
 * shown dialog. The locale constructor makes it a language chooser: host is the activity, target
 * the fragment, and data and labels are parallel arrays. The popup methods cast these shared
 * Object fields to spinner-mode types.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

import java.util.Locale;

public final class PopupChoiceController implements PopupPresenter, DialogInterface.OnClickListener {
    /**
     * Mode 0 selects the spinner branch in onClick. Any other value selects the locale branch, and
     * the locale constructor sets it to 1.
     */
    public final int mode;
    public final Object host;
    public Object target;
    public Object data;
    public Object labels;

    public PopupChoiceController(androidx.appcompat.widget.AppCompatSpinner spinner) {
        this.mode = 0;
        this.host = spinner;
    }

    @Override
    public void dismiss() {
        // Clearing target after dismissing makes isShowing return false and makes a second dismiss
        // do nothing.
        ProgressDialog dialog=(ProgressDialog) target;
        if (dialog != null) {
            dialog.dismiss();
            target = null;
        }
    }

    @Override
    public final void onClick(DialogInterface dialog,int position) {
        switch (mode) {
            default: {
                dialog.dismiss();
                HostWrapper activity=(HostWrapper)host;
                androidx.fragment.app.hld fragment=(androidx.fragment.app.hld)target;
                // The arrays are indexed by the clicked position, so position 2 reads locales[2]
                // and languageCodes[2].
                Locale selectedLocale = ((Locale[])data)[position];
                String languageCode= ((String[])labels)[position];
                // The code is written under the key "locale" in the private preferences file
                // "MyLocalePicker" before setLocale runs.
                SharedPreferences.Editor prefsEditor = fragment
                        .getSharedPreferences(
                                "MyLocalePicker",
                                Context.MODE_PRIVATE)
                        .edit();
                prefsEditor.putString("locale", languageCode);
                SharedPrefs.applyEditor(prefsEditor);

                // terminate and AdsUtils.refresh run only when setLocale reports that the locale
                // changed.
                boolean localeChanged = activity.setLocale(fragment, languageCode);
                if (localeChanged) {
                    BaseApplication.getInstance().terminate();
                    AdsUtils.refresh(fragment);
                }
                return;
            }
            case 0: {
                androidx.appcompat.widget.AppCompatSpinner spinner=(androidx.appcompat.widget.AppCompatSpinner)host;
                spinner.setSelection(position);
                // performItemClick fires only when a listener is registered. It passes the
                // adapter's item id for the same position.
                if (spinner.getOnItemClickListener()!=null) {
                    spinner.performItemClick(null,position,((SpinnerListAdapter)data).getItemId(position));
                }
                // Closes the dialog and clears target.
                dismiss();
                return;
            }
        }
    }

    @Override
    public int getHorizontalOffset() {
        return 0;
    }

    @Override
    public Drawable getBackground() {
        return null;
    }

    @Override
    public void setHorizontalOffset(int horizOffset) {
    }

    @Override
    public CharSequence getPrompt() {
        return (CharSequence) labels;
    }

    @Override
    public int getVerticalOffset() {
        return 0;
    }

    @Override
    public boolean isShowing() {
        ProgressDialog dialog = (ProgressDialog) target;
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    @Override
    public void setVerticalOffset(int vertOffset) {
    }

    @Override
    public void setPrompt(CharSequence hintText) {
        // The stored prompt becomes the dialog title the next time show runs.
        this.labels = hintText;
    }

    @Override
    public void show(int textDirection, int textAlignment) {
        androidx.appcompat.widget.AppCompatSpinner spinner = (androidx.appcompat.widget.AppCompatSpinner) this.host;
        {
            SpinnerListAdapter listAdapter = (SpinnerListAdapter) this.data;
            // With no adapter set, show returns without creating a dialog.
            if (listAdapter == null) {
                return;
            }
            DialogBuilderHolder dialogBuilder = new DialogBuilderHolder(spinner.getPopupContext());
            CharSequence promptText = (CharSequence) this.labels;
            {
                if (promptText != null) {
                    ((AlertParams) dialogBuilder.payload).title = promptText;
                }
                // Pre-checks the spinner's current selection. A tap calls back into onClick with
                // the chosen position.
                dialogBuilder.setSingleChoiceItems(listAdapter, spinner.getSelectedItemPosition(), (DialogInterface.OnClickListener) this);
                // The dialog is kept in target so dismiss and isShowing can reach it. Text
                // direction and alignment are set on its list view before it is shown.
                this.target = dialogBuilder.createDialog();
                ListElementsSubLayoutWrapper listView = ((ProgressDialog) this.target).controller.listView;
                listView.setTextDirection(textDirection);
                listView.setTextAlignment(textAlignment);
                ((ProgressDialog) this.target).show();
            }
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The cast means an adapter of another type fails with ClassCastException here rather than
        // later in show.
        this.data = (SpinnerListAdapter) adapter;
    }

    @Override
    public void setBackground(Drawable bg) {
    }

    @Override
    public void setAnimationStyle(int animationStyle) {
    }

    /**
     * Sets up the locale chooser. The locale and code arrays are expected to have the same length
     * and order.
     */
    public PopupChoiceController(HostWrapper activity,androidx.fragment.app.hld fragment,Locale[] locales,String[] languageCodes) {
        this.mode = 1;
        this.host=activity;
        this.target=fragment;
        this.data=locales;
        this.labels=languageCodes;
    }
}
