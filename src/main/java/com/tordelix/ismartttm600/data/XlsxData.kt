/*
 * Builds a spreadsheet report in the legacy .xls format with the jxl library, from the rows placed
 * in `ds`. The caller fills `ds` and then calls generateReport, which hands off to createXls.
 * createXls sets column widths, writes a merged title row and two header rows, then calls
 * addDataList to write one row per DataV starting at row 3. Each row holds five cells for each of
 * six positions: addData writes them, and getColour picks their colours. The header texts are
 * string resources read once, when the object is built.
 */
package com.tordelix.ismartttm600.data

import android.content.Context
import android.os.Environment
import com.tordelix.ismartttm600.R
import com.tordelix.ismartttm600.utils.LanguageUtil
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jxl.Workbook
import jxl.format.Alignment
import jxl.format.Border
import jxl.format.BorderLineStyle
import jxl.format.Colour
import jxl.format.VerticalAlignment
import jxl.write.Label
import jxl.write.WritableCellFormat
import jxl.write.WritableSheet

class XlsxData(ctx: Context) {

    /**
     * Header and title texts come from the Context's resources at construction, so they follow the
     * locale in effect then. They are vars and can be replaced before generateReport is called.
     */
    var tableTitle = ctx.getString(R.string.export_xls_t00)
    var idxT = ctx.getString(R.string.export_xls_t01)
    var rtmT = ctx.getString(R.string.export_xls_t02)
    var dsnT = ctx.getString(R.string.export_xls_t03)
    var modelT = ctx.getString(R.string.export_xls_t04)
    var plateNT = ctx.getString(R.string.export_xls_t05)
    var depthT = ctx.getString(R.string.export_xls_t06)
    var tyreT = ctx.getString(R.string.export_xls_t07)
    var dotT = ctx.getString(R.string.export_xls_t08)
    var lfT = ctx.getString(R.string.export_xls_t09)
    var lbiT = ctx.getString(R.string.export_xls_t10)
    var lboT = ctx.getString(R.string.export_xls_t11)
    var rfT = ctx.getString(R.string.export_xls_t12)
    var rbiT = ctx.getString(R.string.export_xls_t13)
    var rroT = ctx.getString(R.string.export_xls_t14)
    var appVT = ctx.getString(R.string.export_xls_t15)
    var tyreWearT = ctx.getString(R.string.export_xls_t16)
    var maintenanceT = ctx.getString(R.string.export_xls_t17)
    var reportSNT = ctx.getString(R.string.export_xls_t18)


    /**
     * Rows to export, written in list order. Element i goes to sheet row i + 3.
     */
    val ds = mutableListOf<DataV>()


    companion object {

        // The pattern includes the zone name, so a value such as "2024/01/02 13:04:05 CST" carries
        // its time zone. The formatter is built on each call rather than shared between calls.
        fun getDateTimeWithTimeZone(): String {
            val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss z", Locale.getDefault())
            formatter.timeZone = TimeZone.getDefault()
            return formatter.format(Date())
        }

        // Same format as the overload above, but for a given epoch-millisecond value.
        // SimpleDateFormat.format accepts a Number here.
        fun getDateTimeWithTimeZone(milliSecond: Long): String {
            val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss z", Locale.getDefault())
            formatter.timeZone = TimeZone.getDefault()
            return formatter.format(milliSecond)
        }

        // Uses hyphens instead of slashes and colons, so the result can go into a file name, as
        // test does.
        fun getCurrentDateTime(): String {
            return  SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault()).format(System.currentTimeMillis())
        }

        // Builds 0..100, that is 101 sample rows with idx "1" to "101", on a new thread and writes
        // them under the external storage root. If the iSmartTTM600 folder does not exist, opening
        // the stream fails; createXls catches that and returns false, and that result is ignored
        // here.
        fun test(context: Context) {
            Thread {
                val xlsData = XlsxData(context)
                for (i in 0..100) {
                    val dv = DataV().apply {
                        idx = (i + 1).toString()
                        rtm = getDateTimeWithTimeZone()
                        dsn = "807039900017"
                        model = "TTM313"
                        plateN = "粤B123456"
                        depthLF = D5V("1", "2", "3", "4", "5")
                        depthLBI = D5V("1", "2", "3", "4", "5")
                        depthLBO = D5V("1", "2", "3", "4", "5")
                        depthRF = D5V("1", "2", "3", "4", "5")
                        depthRBI = D5V("1", "2", "3", "4", "5")
                        depthRRO = D5V("1", "2", "3", "4", "5")
                        tyreLF = "123"
                        tyreLBI = "123"
                        tyreLBO = "123"
                        tyreRF = "123"
                        tyreRBI = "123"
                        tyreRRO = "123"
                        dotLF = "123"
                        dotLBI = "123"
                        dotLBO = "123"
                        dotRF = "123"
                        dotRBI = "123"
                        dotRRO = "123"
                        appV = "1.0.3.7"
                        tyreWear = "左前轮磨损/左后外轮磨损/右后内轮磨损/右前轮磨损"
                        maintenance = "更换轮胎"
                        reportSN = "LC47BDEF8C25CThDNRbLvKmCkL2bdHuep"
                    }
                    xlsData.ds.add(dv)
                }
                xlsData.generateReport(File(Environment.getExternalStorageDirectory(), "iSmartTTM600/${getCurrentDateTime()}_report.xls"))
            }.start()
        }

    }


    /**
     * Five readings for one position, plus thresholds. getColour compares each reading against
     * StandardDangerDepth.
     */
    data class D5V(
        var v1: String = "",
        var v2: String = "",
        var v3: String = "",
        var v4: String = "",
        var v5: String = "",
        val StandardDangerDepth: Float = 0.0f,
        val StandardWarningDepth: Float = 0.0f
    )

    /**
     * One report row. Its fields map in order onto columns 0 to 50: five identity columns, six D5V
     * groups of five cells, six tyre cells, six dot cells, and then four trailing columns.
     */
    data class DataV(
        var idx: String = "",
        var rtm: String = "",
        var dsn: String = "",
        var model: String = "",
        var plateN: String = "",
        var depthLF: D5V = D5V(),
        var depthLBI: D5V = D5V(),
        var depthLBO: D5V = D5V(),
        var depthRF: D5V = D5V(),
        var depthRBI: D5V = D5V(),
        var depthRRO: D5V = D5V(),
        var tyreLF: String = "",
        var tyreLBI: String = "",
        var tyreLBO: String = "",
        var tyreRF: String = "",
        var tyreRBI: String = "",
        var tyreRRO: String = "",
        var dotLF: String = "",
        var dotLBI: String = "",
        var dotLBO: String = "",
        var dotRF: String = "",
        var dotRBI: String = "",
        var dotRRO: String = "",
        var appV: String = "",
        var tyreWear: String = "",
        var maintenance: String = "",
        var reportSN: String = "",
    )




    /**
     * Returns true only if the data rows were all written and no exception was raised while
     * building or writing the workbook.
     */
    fun generateReport(outputFile: File): Boolean {
        return createXls(outputFile)
    }


    /**
     * Builds a new bordered, centred format for each cell. A value that parses as a float is green
     * when it is above d.StandardDangerDepth and red otherwise. For example, with the default
     * threshold of 0.0, "3" is green and "0" or "-1" is red. Empty or non-numeric text keeps the
     * font's default colour.
     */
    private fun getColour(v: String, d: D5V): WritableCellFormat {
        val labelFont = jxl.write.WritableFont(jxl.write.WritableFont.ARIAL, 10, jxl.write.WritableFont.NO_BOLD)
        val cellFormat = WritableCellFormat(labelFont)
        cellFormat.setBorder(Border.ALL, BorderLineStyle.THIN)
        cellFormat.setAlignment(Alignment.CENTRE)
        cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE)
        if (v.isNotEmpty()) {
            v.toFloatOrNull()?.let {
                if (it > d.StandardDangerDepth) {
                    labelFont.colour = Colour.GREEN
                } else {
                    labelFont.colour = Colour.RED
                }
            }
        }
        return cellFormat
    }

    /**
     * Writes d.v1 to v5 into five consecutive columns of row l, starting at column k, and returns
     * the next free column. For example, k = 5 fills columns 5 to 9 and returns 10.
     */
    private fun addData(k: Int, l: Int, d: D5V, sheet: WritableSheet, dataFormat: WritableCellFormat): Int {
        var kk = k
        sheet.addCell(Label(kk++, l, d.v1, getColour(d.v1, d)))
        sheet.addCell(Label(kk++, l, d.v2, getColour(d.v2, d)))
        sheet.addCell(Label(kk++, l, d.v3, getColour(d.v3, d)))
        sheet.addCell(Label(kk++, l, d.v4, getColour(d.v4, d)))
        sheet.addCell(Label(kk++, l, d.v5, getColour(d.v5, d)))
        return kk
    }

    /**
     * Writes every element of ds below the three header rows. If any cell fails, the exception is
     * printed and false is returned, and rows already added stay in the sheet.
     */
    private fun addDataList(sheet: WritableSheet): Boolean {
        try {
            val labelFont = jxl.write.WritableFont(jxl.write.WritableFont.ARIAL, 10, jxl.write.WritableFont.NO_BOLD)
            val dataFormat = jxl.write.WritableCellFormat(labelFont)
            dataFormat.setBorder(Border.ALL, BorderLineStyle.THIN)
            dataFormat.setAlignment(Alignment.CENTRE)
            dataFormat.setVerticalAlignment(VerticalAlignment.CENTRE)
            for (i in 0 until ds.size) {
                // Rows 0 to 2 hold the title and the two header rows, so data starts at row 3.
                val j = i + 3
                sheet.setRowView(j, 400)
                ds[i].apply {
                    var k = 0
                    sheet.addCell(Label(k++, j, idx, dataFormat))
                    sheet.addCell(Label(k++, j, rtm, dataFormat))
                    sheet.addCell(Label(k++, j, dsn, dataFormat))
                    sheet.addCell(Label(k++, j, model, dataFormat))
                    sheet.addCell(Label(k++, j, plateN, dataFormat))

                    // Six groups of five take columns 5 to 34, the span that createXls merges
                    // under the depth header. After these calls k is 35.
                    k = addData(k, j, depthLF, sheet, dataFormat)
                    k = addData(k, j, depthLBI, sheet, dataFormat)
                    k = addData(k, j, depthLBO, sheet, dataFormat)
                    k = addData(k, j, depthRF, sheet, dataFormat)
                    k = addData(k, j, depthRBI, sheet, dataFormat)
                    k = addData(k, j, depthRRO, sheet, dataFormat)

                    // Columns 35 to 40 match the six tyre header cells, and columns 41 to 46 below
                    // match the dot header cells.
                    sheet.addCell(Label(k++, j, tyreLF, dataFormat))
                    sheet.addCell(Label(k++, j, tyreLBI, dataFormat))
                    sheet.addCell(Label(k++, j, tyreLBO, dataFormat))
                    sheet.addCell(Label(k++, j, tyreRF, dataFormat))
                    sheet.addCell(Label(k++, j, tyreRBI, dataFormat))
                    sheet.addCell(Label(k++, j, tyreRRO, dataFormat))

                    sheet.addCell(Label(k++, j, dotLF, dataFormat))
                    sheet.addCell(Label(k++, j, dotLBI, dataFormat))
                    sheet.addCell(Label(k++, j, dotLBO, dataFormat))
                    sheet.addCell(Label(k++, j, dotRF, dataFormat))
                    sheet.addCell(Label(k++, j, dotRBI, dataFormat))
                    sheet.addCell(Label(k++, j, dotRRO, dataFormat))

                    sheet.addCell(Label(k++, j, appV, dataFormat))
                    sheet.addCell(Label(k++, j, tyreWear, dataFormat))
                    sheet.addCell(Label(k++, j, maintenance, dataFormat))
                    // No increment here: reportSN is the last column, 50, the right edge of the
                    // title merge.
                    sheet.addCell(Label(k, j, reportSN, dataFormat))
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * status stays false unless addDataList succeeds. The workbook is still written and closed
     * when addDataList returns false, because that method catches its own exceptions.
     */
    private fun createXls(file: File): Boolean {
        var status = false
        try {
            val workbook = Workbook.createWorkbook(FileOutputStream(file))
            val sheet = workbook.createSheet(tableTitle, 0)

            sheet.setColumnView(0, 8)
            sheet.setColumnView(1, 30)
            sheet.setColumnView(2, 16)
            sheet.setColumnView(3, 12)
            sheet.setColumnView(4, 16)

            // Narrow columns for the thirty per-position reading cells. Columns 35 to 46 are
            // widened to 16 unless LanguageUtil.isChinese() is true.
            for (i in 5..34) sheet.setColumnView(i, 8)
            for (i in 35..46) sheet.setColumnView(i, if(LanguageUtil.isChinese()) 10 else 16)

            sheet.setColumnView(47, 10)
            sheet.setColumnView(48, 48)
            sheet.setColumnView(49, 20)
            sheet.setColumnView(50, 36)

            sheet.setRowView(0, 1200)
            sheet.setRowView(1, 600)
            sheet.setRowView(2, 600)

            val titleFont = jxl.write.WritableFont(jxl.write.WritableFont.ARIAL, 16, jxl.write.WritableFont.BOLD)
            titleFont.colour = Colour.DARK_RED2
            val titleFormat = jxl.write.WritableCellFormat(titleFont)
            titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN)
            titleFormat.setBackground(Colour.GRAY_25)
            titleFormat.setAlignment(Alignment.LEFT)
            titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE)
            // The title spans every data column, 0 to 50.
            sheet.mergeCells(0, 0, 50, 0)
            sheet.addCell(Label(0, 0, tableTitle, titleFormat))

            val headerFont = jxl.write.WritableFont(jxl.write.WritableFont.ARIAL, 10, jxl.write.WritableFont.BOLD)
            val headerFormat = jxl.write.WritableCellFormat(headerFont)
            headerFormat.wrap = true
            headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN)
            headerFormat.setBackground(Colour.GREY_40_PERCENT)
            headerFormat.setAlignment(Alignment.CENTRE)
            headerFormat.setVerticalAlignment(VerticalAlignment.CENTRE)

            // The order must match the column walk below: five single headers, three spanning
            // headers, then four single headers. k reaches 12, the list size.
            val headerTitles = listOf(
                idxT, rtmT, dsnT, modelT, plateNT,
                depthT, tyreT, dotT, appVT, tyreWearT, maintenanceT, reportSNT
            )

            var k = 0
            var j = 0
            for (i in 0..4) {
                sheet.addCell(Label(j++, 1, headerTitles[k++], headerFormat))
            }
            // The depth header starts at column 5 and is merged across 5 to 34, which is six
            // positions times five readings.
            sheet.addCell(Label(j++, 1, headerTitles[k++], headerFormat))
            sheet.mergeCells(j - 1, 1, 4 + 6 * 5, 1)
            j = 4 + 6 * 5 + 1

            // tyre and DOT headers each span six columns
            for (i in 0..1) {
                // After j++, the merge covers j - 1 to j + 4, six columns: 35 to 40 for tyre and
                // then 41 to 46 for dot. Adding 5 to j brings it to the next start.
                sheet.addCell(Label(j++, 1, headerTitles[k++], headerFormat))
                sheet.mergeCells(j - 1, 1, j + 4, 1)
                j += 5
            }
            // The last four headers land in columns 47 to 50.
            for (i in 0..3) {
                sheet.addCell(Label(j++, 1, headerTitles[k++], headerFormat))
            }

            val positionTitles = listOf(lfT, lbiT, lboT, rfT, rbiT, rroT)
            // Row 2, first pass: each position title is merged over its five reading columns, 5 to
            // 34. This leaves j at 35.
            j = 5
            for (ss in positionTitles) {
                sheet.addCell(Label(j, 2, ss, headerFormat))
                sheet.mergeCells(j, 2, j + 4, 2)
                j += 5
            }

            // Row 2, second pass: the same six titles are written singly, twice, under the tyre
            // columns 35 to 40 and the dot columns 41 to 46.
            for (i in 0..1) {
                for (ss in positionTitles) {
                    sheet.addCell(Label(j++, 2, ss, headerFormat))
                }
            }

            // Single-column headers in columns 0 to 4 and 47 to 50 have nothing in row 2, so they
            // are merged down across rows 1 and 2.
            for (i in 0..4) {
                sheet.mergeCells(i, 1, i, 2)
            }
            k = 47
            for (i in 0..3) {
                sheet.mergeCells(k, 1, k, 2)
                k++
            }

            status = addDataList(sheet)     //增加数据

            // The sheet reaches the file only here. An exception before this point leaves status
            // false.
            workbook.write()
            workbook.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return status
    }



}
