/*
 * Two-case sealed set of reader timing intents: start and pause.
 */
package com.quadetor.read.sealed

sealed interface ReaderTimeIntent {
    class ReaderStartTime : ReaderTimeIntent
    class ReaderPauseTime : ReaderTimeIntent
}
