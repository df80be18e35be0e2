/*
 * Fragment that shows a message over a translucent panel in the theme colour and switches the
 * panel's visibility in response to EventBus events. It registers on the app bus in onStart and
 * unregisters in onStop, so events arrive only while it is started, and the handlers run on the
 * main thread. Notice, error, info and settings events set text only when enabled. The four count
 * events set a count message and hide the panel after a delay. The cancel, error, stop and done
 * events clear the message and show the panel. The message is kept across recreation through the
 * saved state.
 */
package com.lorsaza.gphone.app2sd.root;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.R;

import de.greenrobot.event.EventBus;

import java.util.Random;

import unnamed.AlertBuilder;
import unnamed.AppEvents;
import unnamed.BaseFragment;
import unnamed.CommandCancelEvent;
import unnamed.CommandDoneEvent;
import unnamed.CommandErrorEvent;
import unnamed.CommandStopEvent;
import unnamed.ErrorMessageEvent;
import unnamed.FileEventTask;
import unnamed.InfoEvent;
import unnamed.LocationServicesHelper;
import unnamed.NoticeEvent;
import unnamed.ProgressCountEvent;
import unnamed.ProgressCountEventB;
import unnamed.ProgressCountEventC;
import unnamed.ProgressCountEventD;
import unnamed.RandomHolder;
import unnamed.SettingsEntry;
import unnamed.ViewFinder;

public class RootBatchCmdProgressFrg extends BaseFragment  {
	public static final String STATE_MESSAGE_KEY = RootBatchCmdProgressFrg.class.getName() + ".lm";
	/**
	 * Records whether rootView was last made visible, so showProgress and hideProgress each act
	 * only when the state actually changes.
	 */
	public boolean progressShown;
	public String message;
	public TextView messageView;
	public View rootView;

	public void onEventMainThread(NoticeEvent event) {
		if (event.enabled) {
			Random random = RandomHolder.random;
			setMessage(AlertBuilder.applyContext().getString(2131886126, event.notice));
		}
	}

	public void onEventMainThread(ProgressCountEvent event) {
		Random random = RandomHolder.random;
		setMessage(AlertBuilder.applyContext().getString(2131886122, Integer.toString(event.count)));
		hideProgress(false);
	}

	@Override
	public final void onStart() {
		super.onStart();

		EventBus bus = AppEvents.EVENT_BUS;
		bus.register(this);
		// Sticky events stay on the bus, so a command that ended while the fragment was stopped
		// still shows the panel on restart. Otherwise the panel is hidden at once, without the
		// delay.
		if (bus.getStickyEvent(CommandCancelEvent.class) != null
				|| bus.getStickyEvent(CommandErrorEvent.class) != null
				|| bus.getStickyEvent(CommandStopEvent.class) != null
				|| bus.getStickyEvent(CommandDoneEvent.class) != null) {
			showProgress();
		} else {
			hideProgress(true);
		}
	}

	public void onEventMainThread(ProgressCountEventB event) {
		Random random = RandomHolder.random;
		setMessage(AlertBuilder.applyContext().getString(2131886138, Integer.toString(event.count)));
		hideProgress(false);
	}

	public void onEventMainThread(ErrorMessageEvent event) {
		if (event.enabled) {
			Random random = RandomHolder.random;
			setMessage(AlertBuilder.applyContext().getString(2131886123, event.error));
		}
	}

	public void onEventMainThread(CommandCancelEvent event) {
		setMessage(null);
		showProgress();
	}

	public void onEventMainThread(CommandErrorEvent event) {
		setMessage(null);
		showProgress();
	}

	public void onEventMainThread(CommandStopEvent event) {
		setMessage(null);
		showProgress();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onStop() {
		AppEvents.EVENT_BUS.unregister(this);
		super.onStop();
	}

	public void onEventMainThread(InfoEvent event) {
		if (event.enabled) {
			Random random = RandomHolder.random;
			setMessage(AlertBuilder.applyContext().getString(2131886139, event.errorMsg));
		}
	}

	public void onEventMainThread(SettingsEntry event) {
		if (event.enabled) {
			Random random = RandomHolder.random;
			setMessage(AlertBuilder.applyContext().getString(2131887005, event.pkgLabel));
		}
	}

	public void onEventMainThread(CommandDoneEvent event) {
		setMessage(null);
		showProgress();
	}

	public void onEventMainThread(ProgressCountEventC event) {
		Random random = RandomHolder.random;
		setMessage(AlertBuilder.applyContext().getString(2131886448, Integer.toString(event.count)));
		hideProgress(false);
	}

	public void onEventMainThread(ProgressCountEventD event) {
		Random random = RandomHolder.random;
		setMessage(AlertBuilder.applyContext().getString(2131887003, Integer.toString(event.count)));
		hideProgress(false);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		outState.putString(STATE_MESSAGE_KEY, message);
	}

	/**
	 * Before onCreateView sets rootView, both toggles do nothing and leave progressShown
	 * unchanged.
	 */
	public final void showProgress() {
		if (!progressShown  && rootView != null) {
			rootView.setVisibility(View.VISIBLE);
			progressShown = true;
		}
	}

	public final void hideProgress(boolean immediately) {
		if(progressShown && rootView != null) {
			if (immediately) {
				rootView.setVisibility(View.GONE);
			} else {
				// The task runs about 1000 ms later. Meanwhile progressShown is cleared now, so a
				// showProgress call in that interval proceeds right away.
				rootView.postDelayed(new FileEventTask(this, (byte)18), 1000);
			}
			progressShown = false;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// The restored text is applied to messageView a few lines below, once the view exists.
			message = savedInstanceState.getString(STATE_MESSAGE_KEY);
		}
		rootView = inflater.inflate(2131494235, container, false);
		messageView = (TextView) ViewFinder.findViewByIdOrNull(rootView, R.id.message);
		messageView.setText(message);
		// Set to true so that the first hideProgress call, for example from onStart when no sticky
		// event is present, actually hides the panel.
		progressShown = true;
		int shadeColor = LocationServicesHelper.getThemeColor(getContext());
		// theme color with its alpha scaled down to 20%
		shadeColor = (((int) ((0.2F * Color.alpha(shadeColor)) + 0.5D) << 24) | (16777215 & shadeColor));
		rootView.setBackgroundColor(shadeColor);
		return rootView;
	}

	public final void setMessage(String newMsg) {
		message = newMsg;
		// setMessage can be called before the view exists. The text is stored in message and shown
		// when onCreateView runs.
		if (messageView != null) {
			messageView.setText(newMsg);
		}
	}
}
