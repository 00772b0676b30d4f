package com.tordelix.ismartttm600.entity

/**
 * A detection mode: its name and the warning and danger depth thresholds (warning > danger).
 * isChecked is 1 for the active mode and 0 otherwise. The mode list is saved as JSON, and
 * isEditMode, being transient, is left out of it.
 */
class ModeEntity(var name: String, var warning: Float, var danger: Float, var isChecked: Int) {
    @Transient
    var isEditMode: Boolean = false
}
