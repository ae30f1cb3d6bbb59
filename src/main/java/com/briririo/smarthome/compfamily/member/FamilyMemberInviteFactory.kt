/*
 * Lets ViewModelProvider build a FamilyMemberInviteViewModel that holds the given
 * FamilyRepository; create ignores modelClass and returns that type for every request, cast
 * unchecked to T.
 */
package com.briririo.smarthome.compfamily.member

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compfamily.repository.FamilyRepository

/**
 * Builds the FamilyMemberInviteViewModel on its repository.
 */
class FamilyMemberInviteFactory(private val repository: FamilyRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FamilyMemberInviteViewModel(repository) as T
    }
}
