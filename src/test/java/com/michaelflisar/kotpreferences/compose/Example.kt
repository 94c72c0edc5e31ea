package com.michaelflisar.kotpreferences.compose

import com.michaelflisar.kotpreferences.core.interfaces.StorageSetting
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * A caller's own setting: it holds its value in a MutableStateFlow.
 */
class ExampleSetting<T>(initial: T) : StorageSetting<T> {
    override val flow = MutableStateFlow(initial)
}

/**
 * Runs each job on two values of a setting, and a nullable flow with a null through both wrappers.
 */
fun main() = runBlocking {
    val setting = ExampleSetting(1)
    val states = mapOf(
        "asStateFlow" to setting.asStateFlow(this),
        "asStateFlowNotNull" to setting.asStateFlowNotNull(this),
        "asStateFlow mapped" to setting.asStateFlow(this, { "#$it" }),
        "asStateFlowNotNull mapped" to setting.asStateFlowNotNull(this, { it * 10 }),
    )
    // Each flow gets its own collector, so every flow is being collected while the setting
    // changes.
    states.values.forEach { launch { it.collect {} } }
    println("setting = 1: " + states.mapValues { it.value.value })
    setting.flow.value = 2
    // The delay lets the collectors see the change to 2 before the values are printed.
    delay(100)
    println("setting = 2: " + states.mapValues { it.value.value })
    // The collectors never finish by themselves, so without this runBlocking would not return.
    coroutineContext.cancelChildren()

    // flowOf completes after two values, so toList returns; null maps to 0 or -1, giving [0, 5]
    // and [-1, 5].
    val nullable = flowOf(null, 5)
    println("NotNullMap1: " + CollectAsStateWithLifecycleNotNullMap1(nullable) { it ?: 0 }.toList())
    println("NotNullMap2: " + CollectAsStateWithLifecycleNotNullMap2(nullable) { it ?: -1 }.toList())
}
