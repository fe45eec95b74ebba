package com.braradex.braradex.webtv.di

/**
 * Marks an activity or fragment that AppInjector injects on creation.
 */
interface Injectable
