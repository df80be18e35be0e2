package unnamed

/** The fetch step of a loading view model (BaseJobViewModel), run by its job. */
interface JobFetcher {
    suspend fun fetch(flag: Boolean)
}
