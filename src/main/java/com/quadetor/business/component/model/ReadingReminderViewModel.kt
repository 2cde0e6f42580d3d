/*
 * Holds a ReadingReminderRepo injected by Hilt, but the class declares no members or behaviour.
 */
package com.quadetor.business.component.model

import androidx.lifecycle.ViewModel

import com.quadetor.business.network.repo.ReadingReminderRepo

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ReadingReminderViewModel @Inject constructor(
    repo: ReadingReminderRepo
) : ViewModel()
