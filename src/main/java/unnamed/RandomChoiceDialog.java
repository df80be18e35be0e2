/*
 * Dialog fragment that offers choose and skip buttons in random order and sets a static flag once
 * it has been created.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.R;

import android.app.Dialog;
import android.os.Bundle;

public final class RandomChoiceDialog extends BaseDialogFragment {
    public static boolean dialogShown = false;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        dialogShown = true;
        // randomly swaps which button gets which choice
        final int index = (int) (Math.random() * 2);
        // With index 0, the negative button reads skip and the positive one choose; with 1 the
        // labels swap. Each ChoiceClickListener gets index plus 1 for negative or 0 for positive.
        return DialogBuilder.forContext(getActivity())
            .setTitle(R.string.recommended)
            .setMessage(R.string.choose_one_of_the_recommended)
            .withDefaults()
            .setNegativeButton(index == 0 ? R.string.skip : R.string.choose, new ChoiceClickListener(this, index, 1))
            .setPositiveButton(index == 0 ? R.string.choose : R.string.skip, new ChoiceClickListener(this, index, 0))
            .build();
    }
}
