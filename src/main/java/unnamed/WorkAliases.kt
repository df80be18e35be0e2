package unnamed

import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest

// The app's Kotlin files name WorkManager's request types and the network part of their
// constraints under several names; each name here is that type.

typealias OneTimeRequestBuilder = OneTimeWorkRequest.Builder
typealias OneTimeWorkBuilder = OneTimeWorkRequest.Builder
typealias WorkRequestBuilder = OneTimeWorkRequest.Builder
typealias WorkerRequestBuilder = OneTimeWorkRequest.Builder
typealias OneTimeRequest = OneTimeWorkRequest
typealias OneTimeWork = OneTimeWorkRequest
typealias PeriodicWork = PeriodicWorkRequest

typealias NetworkSpec = NetworkRequestWrapper
typealias NetworkRequestSpec = NetworkRequestWrapper
typealias NetworkConstraint = NetworkRequestWrapper
typealias NetworkRequirement = NetworkRequestWrapper
