/*
 * Applies mapper to each value and emits the result downstream, one emission per input, in the
 * caller's coroutine.
 */
package com.michaelflisar.kotpreferences.compose

import kotlinx.coroutines.flow.FlowCollector

internal class LifecycleMappedFlowCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val mapper: (T) -> Any?
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(mapper(value))
    }
}
