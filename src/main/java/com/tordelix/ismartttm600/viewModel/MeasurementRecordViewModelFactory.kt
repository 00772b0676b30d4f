/*
 * Lets ViewModelProvider build a MeasurementRecordViewModel that holds the given DAO.
 */
package com.tordelix.ismartttm600.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tordelix.ismartttm600.data.MeasurementRecordDao

/**
 * Factory class to instantiate the [ViewModel] instance.
 */
class MeasurementRecordViewModelFactory(
    private val measurementRecordDao: MeasurementRecordDao
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True only when modelClass is MeasurementRecordViewModel or one of its supertypes, so the
        // cast to T below holds.
        if (modelClass.isAssignableFrom(MeasurementRecordViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MeasurementRecordViewModel(measurementRecordDao) as T
        }
        // Any other class is rejected.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
