/*
 * Final subclass passing its context object and flag byte straight to the CodedWriterBase
 * constructor.
 */
package com.lorsaza.gphone.app2sd.history;

import unnamed.CodedWriterBase;

public final class HistoryStore extends CodedWriterBase {
    public HistoryStore(Object ctx, byte isHistory) {
        super(ctx, isHistory);
    }
}
