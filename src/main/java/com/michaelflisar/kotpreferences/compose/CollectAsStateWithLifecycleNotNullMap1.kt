/*
 * Turns a flow of T? into a flow of T by passing each upstream value through mapper.
 */
package com.michaelflisar.kotpreferences.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectAsStateWithLifecycleNotNullMap1<T : Any?>(
    private val flow: Flow<T?>,
    private val mapper: (T?) -> T
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect {
            // Null values reach mapper too, so it decides what replaces them.
            collector.emit(mapper(it))
        }
    }
}
