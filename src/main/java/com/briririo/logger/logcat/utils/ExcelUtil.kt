/*
 * Moves tabular data between a spreadsheet behind a content Uri and a list of maps keyed by
 * zero-based column index. Reading takes the first sheet and returns the header row's map first,
 * then one map per data row, with each cell converted by getCellFormatValue. Writing takes the
 * same shape, sizes every row by the first map and writes each value as text into a new one-sheet
 * .xlsx.
 */
package com.briririo.logger.logcat.utils

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.vlog.ViseLog
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.Cell
import org.apache.poi.ss.usermodel.DateUtil
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.ss.util.WorkbookUtil
import org.apache.poi.xssf.usermodel.XSSFWorkbook

object ExcelUtil {


    /**
     * filePath only picks the format by its extension, and the bytes come from uri. A null
     * filePath, or one ending in neither .xls nor .xlsx (the check is case-sensitive), returns an
     * empty list.
     */
    fun readExcelNew(
        context: Context,
        uri: Uri,
        filePath: String?
    ): List<Map<Int, Any>> {
        val excelData: MutableList<Map<Int, Any>> = mutableListOf()
        filePath?.apply {
            if (!this.endsWith(".xls") && !this.endsWith(".xlsx")) {
                ViseLog.e("Please select the correct Excel file")
                return excelData
            }
            //get file type
            val typeStr = this.substring(this.lastIndexOf("."))
            try {
                val inputStream = context.contentResolver.openInputStream(uri)
                var workbook: Workbook? = null
                ViseLog.i("readExcel: $typeStr")
                workbook = when (typeStr) {
                    ".xls" -> {
                        HSSFWorkbook(inputStream)
                    }
                    ".xlsx" -> {
                        XSSFWorkbook(inputStream)
                    }
                    else -> {
                        null
                    }
                }
                if (workbook == null) {
                    return excelData
                }
                //table
                val sheet = workbook.getSheetAt(0)

                //fields row
                val titleRow = sheet.getRow(0)
                //col number
                val totalTitleCell = titleRow.physicalNumberOfCells
                val header: MutableMap<Int, Any> = HashMap()
                // Columns are read by index from 0 up to the count of physically present header
                // cells, and data rows use the same count. Header cells in columns 0, 1 and 3 give
                // a count of 3, so column 3 is never read.
                if (totalTitleCell > 0) {
                    for (j in 0 until totalTitleCell) {
                        val cellTitle: Cell? = titleRow.getCell(j)
                        val title: Any = getCellFormatValue(cellTitle)
                        ViseLog.i("readExcelNew: ${"header ; c:$j; v:$title"}")
                        header[j] = title
                    }
                }
                // The header map is always entry 0, even when it is empty.
                excelData.add(header)
                val totalRows = sheet.physicalNumberOfRows
                for (i in 1 until totalRows) {
                    val row = sheet.getRow(i)
                    val map: MutableMap<Int, Any> = HashMap()
                    // A missing row ends reading at once, returning the rows gathered so far.
                    if (row == null) {
                        return excelData
                    }
                    if (totalTitleCell > 0) {
                        for (j in 0 until totalTitleCell) {
                            val cell = row.getCell(j)
                            val cellStr = getCellFormatValue(cell)
                            ViseLog.i("readExcelNew: ${"r: $i; c:$j; v:$cellStr"}")
                            map[j] = cellStr
                        }
                    }
                    excelData.add(map)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ViseLog.e("readExcelNew: import error $e")
                Toast.makeText(context, "import error $e", Toast.LENGTH_SHORT).show()
            }
        }
        return excelData
    }

    fun writeExcelNew(
        context: Context,
        exportExcel: List<Map<Int, Any?>>,
        uri: Uri,
        blockSuccess: (() -> Unit)? = null,
        blockFailed: (() -> Unit)? = null
    ) {
        try {
            //create tables
            val workbook = XSSFWorkbook()
            val sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName("Sheet1"))
            // The column count comes from the first map. An empty list makes this index throw,
            // which the catch turns into blockFailed.
            val titleColLength = exportExcel[0].size
            if (titleColLength > 0) {
                for (j in 0 until titleColLength) {
                    // Width is in 1/256ths of a character, so each column is 15 characters wide.
                    sheet.setColumnWidth(j, 15 * 256)
                }
            }
            //write data
            for (i in exportExcel.indices) {
                val row = sheet.createRow(i)
                val map = exportExcel[i]
                if (titleColLength > 0) {
                    for (j in 0 until titleColLength) {
                        // A missing key gives null, which is written as the text "null".
                        val content: Any? = map[j]
                        row.createCell(j).setCellValue(content.toString())
                    }
                }
            }

            //perform output operations
            val outputStream = context.contentResolver.openOutputStream(uri)
            workbook.write(outputStream)
            outputStream?.flush()
            outputStream?.close()
            ViseLog.i("writeExcel: export successful")
            blockSuccess?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            ViseLog.i("writeExcel: error${e}")

            blockFailed?.invoke()
        }

    }

    /**
     * Obtain the data value of the cell and return the data
     */
    private fun getCellFormatValue(cell: Cell?): Any {
        // Returns a String for numeric, string and non-date formula cells, a Date for
        // date-formatted formula cells and a Boolean for boolean cells. Null, blank and other cell
        // types give an empty string.
        var cellValue: Any = ""
        if (cell != null) {
            when (cell.cellType) {
                Cell.CELL_TYPE_NUMERIC -> {
                    // Double.toString turns 5 into "5.0". Date-formatted numeric cells also land
                    // here and come out as the serial number, not as a date.
                    cellValue = cell.numericCellValue.toString()
                }
                Cell.CELL_TYPE_STRING -> {
                    cellValue = cell.richStringCellValue.string
                }
                Cell.CELL_TYPE_FORMULA -> {
                    if (DateUtil.isCellDateFormatted(cell)) {
                        cellValue = cell.dateCellValue
                    } else {
                        cellValue = cell.numericCellValue.toString()
                    }
                }
                Cell.CELL_TYPE_BOOLEAN -> {
                    cellValue = cell.booleanCellValue
                }
                else -> {}
            }
        }
        return cellValue
    }
}
