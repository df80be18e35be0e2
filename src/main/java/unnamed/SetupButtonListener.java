/*
 * Handles clicks on the setup window's buttons. Action 0 offers the press to the current step
 * fragment's handleNextPress, and any other action offers it to handleBackPress. If the fragment
 * declines and the view model's moveToNextStep also returns false, the button is disabled and the
 * window finishes with RESULT_OK. If the content area holds no BaseSetupFragment, the click does
 * nothing.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.R;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorsaza.gphone.app2sd.setup.AppSetupWnd;
import com.lorsaza.gphone.app2sd.setup.BaseSetupFragment;

public final class SetupButtonListener implements View.OnClickListener {

    public final int action;
    public final AppSetupWnd owner;

    public SetupButtonListener(AppSetupWnd act, int what) {
        this.action = what;
        this.owner = act;
    }

    @Override
    public final void onClick(View v) {
        final int id = action;
        final AppSetupWnd act = owner;
        switch (id) {
        case 0:
            {
                BaseSetupFragment frag = null;
                // The fragment is looked up again on each click, so the handler always acts on
                // whichever step currently fills R.id.content.
                final Fragment fg = act.getSupportFragmentManager().findFragmentById(R.id.content);
                if (fg instanceof BaseSetupFragment) {
                    frag = (BaseSetupFragment) fg;
                }
                // The checks stop early: a fragment that handles the press, or a view model that
                // moves to another step, keeps the window open.
                if (frag != null && !frag.handleNextPress()
                        && !((AppSetupWnd.SetupViewModel) act.viewModel.getValue()).moveToNextStep()) {
                    //finish
                    v.setEnabled(false);
                    act.setResult(Activity.RESULT_OK);
                    act.finish();
                }
            }
            break;
        default:
            {
                BaseSetupFragment frag = null;
                final Fragment fg = act.getSupportFragmentManager().findFragmentById(R.id.content);
                if (fg instanceof BaseSetupFragment) {
                    frag = (BaseSetupFragment) fg;
                }
                // The back action falls back to the same moveToNextStep call as action 0 when the
                // fragment declines.
                if (frag != null && !frag.handleBackPress()
                        && !((AppSetupWnd.SetupViewModel) act.viewModel.getValue()).moveToNextStep()) {
                    //finish
                    v.setEnabled(false);
                    act.setResult(Activity.RESULT_OK);
                    act.finish();
                }
            }
            break;
        }//end of switch
    }
}
