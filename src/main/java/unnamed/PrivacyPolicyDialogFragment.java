package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.base.gab.frg.blBaseGgPrivacyPolicyAgreeDlgFrg;

/**
 * The privacy-policy dialog of the start window's step 7 (the base dialog is the library's
 * blBaseGgPrivacyPolicyAgreeDlgFrg, whose agreement DialogState.isShown reads under the tag
 * "blBaseGgPrivacyPolicyAgreeDlgFrg"). When it is dismissed, step 7 runs again: it then finds the
 * policy agreed and goes on, as the legacy start window's dialog re-runs its step.
 */
public final class PrivacyPolicyDialogFragment extends blBaseGgPrivacyPolicyAgreeDlgFrg {
    @Override
    public void onPolicyDismissed() {
        FragmentActivity activity = getActivity();
        if (activity instanceof IntentExtras2) {
            ((IntentExtras2) activity).repeatStep();
        }
    }
}
