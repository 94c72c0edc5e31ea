/*
 * Turns a StorageSetting's flow into a StateFlow in the given scope. The starting value is read
 * once at call time, through tryGetValueNotNull or getValueNotNull. Some variants also pass every
 * value through a mapper.
 */
package com.michaelflisar.kotpreferences.compose

import com.michaelflisar.kotpreferences.core.getValueNotNull
import com.michaelflisar.kotpreferences.core.interfaces.StorageSetting
import com.michaelflisar.kotpreferences.core.tryGetValueNotNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * By default, collection of the upstream flow stops 5000 ms after the last subscriber leaves.
 * Until the flow emits, value holds the seed read here.
 */
fun <T> StorageSetting<T>.asStateFlow(
    scope: CoroutineScope,
    started: SharingStarted = SharingStarted.WhileSubscribed(5000),
) = this.flow.stateIn(
    scope,
    started,
    this.tryGetValueNotNull()
)

/**
 * mapper runs on the seed and on every emission, so the StateFlow holds T2 throughout.
 */
fun <T, T2> StorageSetting<T>.asStateFlow(
    scope: CoroutineScope,
    mapper: (T) -> T2,
    started: SharingStarted = SharingStarted.WhileSubscribed(5000),
) = this.flow.map { mapper(it) }.stateIn(
    scope,
    started,
    mapper(this.tryGetValueNotNull())
)

/**
 * Works like asStateFlow, but the seed comes from getValueNotNull.
 */
fun <T> StorageSetting<T>.asStateFlowNotNull(
    scope: CoroutineScope,
    started: SharingStarted = SharingStarted.WhileSubscribed(5000),
) = this.flow.stateIn(
    scope,
    started,
    this.getValueNotNull()
)

/**
 * The seed from getValueNotNull is mapped once, when this is called.
 */
fun <T, T2> StorageSetting<T>.asStateFlowNotNull(
    scope: CoroutineScope,
    mapper: (T) -> T2,
    started: SharingStarted = SharingStarted.WhileSubscribed(5000),
) = this.flow.map { mapper(it) }.stateIn(
    scope,
    started,
    mapper(this.getValueNotNull())
)
