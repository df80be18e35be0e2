package com.lorsaza.gphone.base.frg;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

/**
 * List fragment whose rows act as menu items: a click on a row is passed on as its position.
 */
public abstract class blBaseListFrg extends ListFragment {
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		onMenuItemSelected(position);
	}

	/**
	 * Called with the position of the clicked row.
	 */
	public void onMenuItemSelected(int position) {
	}
}
