/*
 * Defines a final item type whose constructor only forwards its id and info object to BaseItem.
 */
package com.lorsaza.gphone.app2sd.history;

import unnamed.BaseItem;

public final class HistoryItem extends BaseItem {
	public HistoryItem(int _id, Object info) {
		super(_id, info);
	}
}
