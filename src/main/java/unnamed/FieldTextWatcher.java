/*
 * One TextWatcher serves several editors, with kind choosing what each callback does with target.
 * In afterTextChanged, kinds 0 and 1 parse a hex colour for a colour picker dialog, kind 2
 * revalidates a group name, and kind 5 copies circle widget text into its config and redraws the
 * preview. In onTextChanged, any kind outside 0 to 5 refreshes a group widget window.
 * beforeTextChanged does nothing for any kind.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import com.lorsaza.gphone.app2sd.widget.circle.WidgetCircleConfWnd;
import com.lorsaza.gphone.app2sd.widget.group.WidgetGroupConfWnd;

public final class FieldTextWatcher
    implements TextWatcher
{
    /**
     * Picks the branch in each callback. It is fixed at construction together with target, whose
     * type must match it.
     */
    public final int kind;
    public final Object target;

    public void afterTextChanged(Editable editable)
    {
        switch(kind)
        {
        default:
            return;

        case 5: // '\005'
            ((WidgetCircleConfWnd)target).config.itemText = editable.toString();
            ((WidgetCircleConfWnd)target).previewView.invalidate();
            return;

        case 4: // '\004'
            return;

        case 3: // '\003'
            // kind 3: nothing constructs it; its body needs WatchedField, held nowhere
            // ((WatchedField)target).callbacks().onAfterChanged();
            return;

        case 2: // '\002'
            AppDbUpdateHelper defaults = GroupNameDialogFragment.lruCache;
            ((GroupNameDialogFragment)target).validateName();
            return;

        // Empty text is ignored, and text that is not hex is discarded through the caught
        // NumberFormatException, leaving the colour as it was.
        case 1: // '\001'
            String s = editable.toString();
            if(TextUtils.isEmpty(s))
                return;
            try
            {
                int i;
                if(((ColorPickerDialog)target).colorView.alphaEnabled)
                {
                    // With alpha enabled, six digits or fewer are treated as opaque RGB, so
                    // "FF0000" gives 0xFFFF0000. Longer input keeps its own alpha, so "80FF0000"
                    // gives 0x80FF0000. Parsing as a long lets values above 0x7FFFFFFF come back
                    // as negative ints.
                    i = (int)Long.parseLong(s, 16);
                    int j = i;
                    if(s.length() <= 6)
                        j = i | 0xff000000;
                    i = j;
                } else
                {
                    // Without alpha, only the low 24 bits are used and the current alpha is kept.
                    // Example: "12345678" with a current colour of 0x80000000 gives 0x80345678.
                    int k = (int)(Long.parseLong(s, 16) & 0xffffffL);
                    int i1 = ((ColorPickerDialog)target).colorView.getColor();
                    i = i1 & 0xff000000;
                    i |= k;
                }
                // setColor is skipped when the parsed colour already equals the current one.
                if(i != ((ColorPickerDialog)target).colorView.getColor())
                    ((ColorPickerDialog)target).colorView.setColor(i);
            }
            catch(NumberFormatException numberformatexception) { }
            return;

        case 0: // '\0'
            break;
        }
        // Kind 0 applies the same parsing as kind 1 to a ColorPickerDialog target.
        String text = editable.toString();
        if(TextUtils.isEmpty(text))
            return;
        try
        {
            int l;
            if(((ColorPickerDialog)target).colorView.alphaEnabled)
            {
                l = (int)Long.parseLong(text, 16);
                int j1 = l;
                if(text.length() <= 6)
                    j1 = l | 0xff000000;
                l = j1;
            } else
            {
                int k1 = (int)(Long.parseLong(text, 16) & 0xffffffL);
                int l1 = ((ColorPickerDialog)target).colorView.getColor();
                l = k1 | (l1 & 0xff000000);
            }
            if(l != ((ColorPickerDialog)target).colorView.getColor())
                ((ColorPickerDialog)target).colorView.setColor(l);
        }
        catch(NumberFormatException numberformatexception1) { }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        switch(kind)
        {
        case 0: // '\0'
        case 1: // '\001'
        case 2: // '\002'
        default:
            return;

        case 3: // '\003'
            // ((WatchedField)target).callbacks().onBeforeChanged();
            return;
        }
    }

    private final void onPickerHexChanged(int i, int j, int k, CharSequence charsequence)
    {
    }

    private final void beforePickerHexChanged(int i, int j, int k, CharSequence charsequence)
    {
    }

    private final void onPanelHexChanged(int i, int j, int k, CharSequence charsequence)
    {
    }

    private final void afterQueryChanged(Editable editable)
    {
    }

    private final void beforePanelHexChanged(int i, int j, int k, CharSequence charsequence)
    {
    }

    private final void onGroupNameChanged(int i, int j, int k, CharSequence charsequence)
    {
    }

    private final void beforeGroupNameChanged(int i, int j, int k, CharSequence charsequence)
    {
    }

    private final void onFieldTextChanged(int i, int j, int k, CharSequence charsequence)
    {
    }

    private final void beforeQueryChanged(int i, int j, int k, CharSequence charsequence)
    {
    }

    private final void afterGroupWidgetChanged(Editable editable)
    {
    }

    private final void onCircleLabelChanged(int i, int j, int k, CharSequence charsequence)
    {
    }

    private final void beforeCircleLabelChanged(int i, int j, int k, CharSequence charsequence)
    {
    }

    private final void beforeGroupWidgetChanged(int i, int j, int k, CharSequence charsequence)
    {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        switch(kind)
        {
        case 0: // '\0'
        case 1: // '\001'
        case 2: // '\002'
        case 3: // '\003'
            return;

        case 5: // '\005'
            return;

        case 4: // '\004'
            break;

        default:
            // Kinds not matched above, such as 6 or -1, refresh the group widget window's views on
            // every text change.
            int l = WidgetGroupConfWnd.DEFAULT_FLAG;
            ((WidgetGroupConfWnd)target).refreshViews();
            return;
        }
        SearchView searchview = (SearchView)target;
        // kind 4: nothing constructs it; its body needs SearchView's private members (obfuscated names)
        // searchview.譻 = searchview.鷞.getText();
        // boolean empty = TextUtils.isEmpty(searchview.譻);
        // searchview.ص(!empty);
        // The view is hidden (8 is View.GONE) unless the three flags allow it to show. In that
        // case the other view is hidden instead.
        i = 8;
        // if(searchview.驦 && !searchview.豅 && empty)
        // {
            // searchview.驤.setVisibility(8);
            // i = 0;
        // }
        // searchview.鼜.setVisibility(i);
        // searchview.躐();
        // searchview.蠯();
        // The listener is called only when the text differs from the last text seen. That text is
        // updated on every call.
        // if(searchview.鸃 != null && !TextUtils.equals(charsequence, searchview.try_))
            // searchview.鸃.驈(charsequence.toString());
        // searchview.try_ = charsequence.toString();
    }

    /**
     * Nothing checks that kind matches the type of target; a mismatch shows up as a
     * ClassCastException in the callback.
     */
    public FieldTextWatcher(int i, Object obj)
    {
        kind = i;
        target = obj;
    }
}
