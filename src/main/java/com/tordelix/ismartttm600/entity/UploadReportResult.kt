/*
 * Holds the outcome of a report upload: push status and report URL.
 */
package com.tordelix.ismartttm600.entity

class UploadReportResult {
    var isPushSuccess: Int = 0
    var reportUrl: String = ""
}
