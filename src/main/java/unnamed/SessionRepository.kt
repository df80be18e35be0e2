/*
 * Reads and writes Session rows in AppDatabase through ActivityChecks. When none is stored, it
 * returns a new Session built from the app context's locale tag. The overrides route single and
 * list inserts and updates to database operations.
 */
package unnamed

class SessionRepository(private val database: AppDatabase) : Logger2() {

    private val sessionCache = TableAdapter(3)
    private val tokenCache = RowAdapter(3)

    suspend fun fetchCurrentSession(): Session {
        val session = ActivityChecks.execute(database, true, false, ElementNode(8)) as Session?
        if (session == null) {
            val savedLocale = HostWrapper.toLocaleTag(
                    HostWrapper.getLocaleFromContext(MiscUtils.getAppContext())
            )
            return Session(savedLocale)
        }
        return session
    }

    suspend fun refreshSession() {
        // With no stored session the fallback's version is used, and that value plus one is saved.
        val session = fetchCurrentSession()
        val newVersion = session.version + 1
        val locale = HostWrapper.toLocaleTag(
                HostWrapper.getLocaleFromContext(MiscUtils.getAppContext())
        )
        // The save result is discarded, so a failed save is not reported to the caller.
        saveSession(locale, newVersion)
    }

    suspend fun saveSession(locale: String, version: Int): Boolean {
        // Each save stamps the current boot count and wall-clock time alongside the given locale
        // and version.
        val session = Session(
                locale,
                DeviceVersionChecks.getBootCount(MiscUtils.getAppContext()),
                version,
                System.currentTimeMillis()
        )
        val result = ActivityChecks.executeInTransaction(database, DatabaseOperationHolder(this, session, null, 1)) as Number
        // Returns true only when the transaction yields exactly 1; 0 or any other count gives
        // false.
        return result.toInt() == 1
    }

    override suspend fun insertSession(item: Any?): Any? {
        val session = item as Session
        // Insert and update differ only by the code passed to SessionOperation: 0 here, 1 in
        // updateSession.
        return ActivityChecks.execute(database, false, true, SessionOperation(this, session, 0))
    }

    override suspend fun updateSession(item: Any?): Any? {
        val session = item as Session
        return ActivityChecks.execute(database, false, true, SessionOperation(this, session, 1))
    }

    override suspend fun insertSessions(list: List<*>): Any? {
        // The list must be an ArrayList or this cast throws. updateSessions takes any List.
        return ActivityChecks.execute(database, false, true, ListOperation(5, this, list as ArrayList<*>))
    }

    override suspend fun updateSessions(list: List<*>): Any? {
        return ActivityChecks.execute(database, false, true, ListOperation(4, this, list))
    }
}
