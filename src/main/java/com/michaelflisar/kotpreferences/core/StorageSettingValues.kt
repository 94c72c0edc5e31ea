package com.michaelflisar.kotpreferences.core

import com.michaelflisar.kotpreferences.core.interfaces.StorageSetting
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The setting's current value, the first value its flow gives; blocks until it is there.
 */
fun <T> StorageSetting<T>.getValueNotNull(): T = runBlocking { flow.first() }

/**
 * Calls getValueNotNull directly, so it blocks the same way and catches nothing.
 */
fun <T> StorageSetting<T>.tryGetValueNotNull(): T = getValueNotNull()
