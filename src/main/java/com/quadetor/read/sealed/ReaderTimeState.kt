/*
 * Two-case sealed reader timing state: ValidRead or InvalidRead.
 */
package com.quadetor.read.sealed

sealed interface ReaderTimeState {
    class ValidRead : ReaderTimeState
    class InvalidRead : ReaderTimeState
}
