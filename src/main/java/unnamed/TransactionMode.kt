package unnamed

import androidx.room.Transactor

/** The kind of transaction a database read opens (DEFERRED, IMMEDIATE, EXCLUSIVE). */
typealias TransactionMode = Transactor.SQLiteTransactionType
