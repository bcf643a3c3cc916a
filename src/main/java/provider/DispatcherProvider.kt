/*
 * Groups the main, IO and default coroutine dispatchers into one object.
 */
package provider

import kotlinx.coroutines.CoroutineDispatcher

class DispatcherProvider(
    val main: CoroutineDispatcher,
    val io: CoroutineDispatcher,
    val default: CoroutineDispatcher
)
