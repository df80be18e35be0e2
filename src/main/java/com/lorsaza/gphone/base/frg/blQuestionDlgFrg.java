package com.lorsaza.gphone.base.frg;

import androidx.fragment.app.DialogFragment;

/**
 * Yes/no question dialog. The answer goes to a QuestionListener, together with the tag of the
 * question.
 */
public abstract class blQuestionDlgFrg extends DialogFragment {
	public interface QuestionListener {
		void onQuestionYes(String flag);

		void onQuestionNo(String flag);
	}
}
