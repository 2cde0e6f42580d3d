/*
 * Two-case sealed set of unlock intents: UnLockReward and UnLockInter.
 */
package com.quadetor.read.sealed

sealed interface ReaderUnLockIntent {
    class UnLockReward : ReaderUnLockIntent
    class UnLockInter : ReaderUnLockIntent
}
