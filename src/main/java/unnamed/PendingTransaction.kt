package unnamed

/** The fragment transaction record (FragmentTransactionRecord) under the name DeferredFragment gives it. */
typealias PendingTransaction = FragmentTransactionRecord
