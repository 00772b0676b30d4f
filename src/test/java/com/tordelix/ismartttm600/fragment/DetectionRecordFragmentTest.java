/*
 * Robolectric tests that drive the Records tab of MainActivity through real view clicks. Most
 * tests save measurement records through StoredRecords, open the tab and wait for the RecyclerView
 * to hold the expected number of rows, then query, select, delete or export. Rows are identified
 * by their order-number text. listed() returns null until the adapter count matches the bound
 * children, so assertListed keeps waiting through an asynchronous reload instead of reading a
 * half-refreshed list. Exported .xls files are removed before and after each test, and the
 * spreadsheets are read back with jxl.
 */
package com.tordelix.ismartttm600.fragment;

import static com.tordelix.ismartttm600.AppTestSupport.click;
import static com.tordelix.ismartttm600.AppTestSupport.lastToast;
import static com.tordelix.ismartttm600.AppTestSupport.latestDialog;
import static com.tordelix.ismartttm600.AppTestSupport.startMain;
import static com.tordelix.ismartttm600.AppTestSupport.waitFor;
import static com.tordelix.ismartttm600.fragment.StoredRecords.day;
import static com.tordelix.ismartttm600.fragment.StoredRecords.save;
import static com.tordelix.ismartttm600.fragment.StoredRecords.tyre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.activity.MainActivity;
import com.tordelix.ismartttm600.data.MeasurementRecord;
import com.tordelix.ismartttm600.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.format.Colour;

/**
 * The Records tab as MainActivity hosts it: listing and searching the stored records, selecting
 * and deleting them and exporting them to a spreadsheet.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectionRecordFragmentTest {
    /**
     * Set in setUp; early, middle and late are filled only by saveThree, so tests that skip it
     * leave them null.
     */
    private MainActivity activity;
    private MeasurementRecord early;
    private MeasurementRecord middle;
    private MeasurementRecord late;

    @Before
    public void setUp() throws Exception {
        // Delete and export ignore a tap within 500 ms of the last one (Tools.isFastClick).
        Field last = Class.forName("com.tordelix.ismartttm600.utils.Tools").getDeclaredField("lastClickTime");
        // The field is read through getDeclaredField, and setAccessible lets the test write it
        // whatever its visibility.
        last.setAccessible(true);
        // The field is static, so the instance argument is null; zero makes the first delete or
        // export tap count as far from any earlier tap.
        last.setLong(null, 0L);
        activity = startMain(true).get();
        // Start-up leaves a dialog showing (FirmwareUpdateTest uses it as the Bluetooth device
        // list); dismissing it lets the taps reach the tabs below.
        latestDialog().dismiss();
        // Leftover exports are removed so the empty-export test can check that the folder holds no
        // .xls file.
        deleteExports();
    }

    @After
    public void tearDown() {
        deleteExports();
    }

    // ---------------------------------------------------------------------------- main flows

    @Test
    public void theListShowsEachWheelsStatusAndTheDatesAndPlateNarrowIt() {
        saveThree();
        openRecords(3);
        // The list is newest first, so position 0 is late (20 June).
        View row = row(0);
        assertEquals(late.getOrderNumber(), text(row, R.id.tv_order_number));
        assertEquals("AB-100", text(row, R.id.tv_license_plate));
        // Status follows the shallowest reading against the legend's 3.0 mm and 1.6 mm limits: LF
        // min 4.0 gives Normal, RF min 2.0 gives Warning, LR min 1.0 gives Danger.
        assertEquals("LF: Normal", text(row, R.id.LF));
        assertEquals("RF: Warning", text(row, R.id.RF));
        // On a four-tyre record the LRI and RRI views carry the plain LR and RR labels, and the
        // outer LRO view is hidden.
        assertEquals("LR: Danger", text(row, R.id.LRI));
        assertEquals(0xFFE02020, ((TextView) row.findViewById(R.id.LRI)).getCurrentTextColor());
        assertEquals("RR: Normal", text(row, R.id.RRI));
        assertEquals(View.GONE, row.findViewById(R.id.LRO).getVisibility());

        // pickDate takes a 1-based month, so 6 is June.
        pickDate(R.id.query_time_start, 2024, 6, 1);
        pickDate(R.id.query_time_end, 2024, 6, 5);
        assertEquals("2024-06-01", text(activity.findViewById(R.id.query_time_start)));
        assertEquals("2024-06-05", text(activity.findViewById(R.id.query_time_end)));
        click(activity.findViewById(R.id.query));
        // 1 to 5 June takes in middle (5 June) and early (1 June) but not late (20 June), newest
        // first.
        assertListed(middle, early);
        // A new query resets the selection count and the total follows the listed rows, here 2.
        assertEquals("Selected: 0/2", text(activity.findViewById(R.id.already_selected)));

        // Plate and dates together: only early is AB-100 within 1 to 5 June.
        plate().setText("AB-100");
        click(activity.findViewById(R.id.query));
        assertListed(early);

        // Reset clears both dates and the plate and reloads every record.
        click(activity.findViewById(R.id.reset));
        assertEquals("", text(activity.findViewById(R.id.query_time_start)));
        assertEquals("", plate().getText().toString());
        assertListed(late, middle, early);

        // A plate alone counts as a criterion, so no date is needed.
        plate().setText("CD-200");
        click(activity.findViewById(R.id.query));
        assertListed(middle);
    }

    @Test
    public void longPressChecksARowDeleteRemovesItAndSelectAllEmptiesTheTable() {
        saveThree();
        openRecords(3);
        // performLongClick returns true when the long press is handled; row 1 is middle.
        assertTrue(row(1).performLongClick());
        assertEquals("Selected: 1/3", text(activity.findViewById(R.id.already_selected)));

        click(activity.findViewById(R.id.delete));
        Dialog confirm = latestDialog();
        assertEquals("Delete the 1 selected record(s)?", text(confirm.findViewById(R.id.tv_msg)));
        click(confirm.findViewById(R.id.tv_confirm));
        // The delete runs asynchronously, so the test waits for both the store and the list to
        // drop to two.
        waitFor("the row deleted", () -> StoredRecords.all().size() == 2 && listed().size() == 2);
        assertListed(late, early);

        // Tapping the select-all layout checks its box and selects every listed row.
        click(activity.findViewById(R.id.ll_select_all));
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_select_all)).isChecked());
        assertEquals("Selected: 2/2", text(activity.findViewById(R.id.already_selected)));
        // The previous delete tap was within 500 ms, so without this reset the next tap would be
        // ignored.
        clearFastClick();
        click(activity.findViewById(R.id.delete));
        confirm = latestDialog();
        // With every row selected, the prompt changes from a count to deleting all records.
        assertEquals("Delete all records?", text(confirm.findViewById(R.id.tv_msg)));
        click(confirm.findViewById(R.id.tv_confirm));
        waitFor("the table emptied", () -> StoredRecords.all().isEmpty() && listed().isEmpty());
        assertEquals("Selected: 0/0", text(activity.findViewById(R.id.already_selected)));
    }

    @Test
    public void exportWritesOneSpreadsheetRowPerListedRecordAndSaysWhere() throws Exception {
        // The first record's tyres hold 3, 2, 2 and 1 readings, so the export shows how short
        // tyres are padded.
        MeasurementRecord record = save("TTM0001", "AB-100", day(2024, 6, 1),
                tyre(0, 0, 5.0f, 4.0f, 5.2f), tyre(1, 0, 2.0f, 2.5f), tyre(2, 0, 1.0f, 3.0f), tyre(3, 0, 6.0f));
        // The second record is older (1 May), so it lists and exports after the first.
        save("TTM0002", "CD-200", day(2024, 5, 1), tyre(0, 0, 7.0f), tyre(1, 0, 7.0f), tyre(2, 0, 7.0f), tyre(3, 0, 7.0f));
        openRecords(2);

        click(activity.findViewById(R.id.export_xlsx));
        // The toast carries the absolute path after its fixed prefix, which the next line strips
        // off.
        waitFor("the export", () -> lastToast() != null && lastToast().startsWith("Saved successfully: "));
        File file = new File(lastToast().substring("Saved successfully: ".length()));
        assertEquals(new File(Constants.PATH_LOCAL_FILE_TTM600), file.getParentFile());
        assertTrue(file.getName().endsWith("_report.xls"));

        Workbook book = Workbook.getWorkbook(file);
        Sheet sheet = book.getSheet(0);
        assertEquals("Tread depth report", sheet.getName());
        // Rows 0 to 2 come before the data, with row 2 holding the column headers, so two records
        // give five rows.
        assertEquals(5, sheet.getRows());
        String[] first = rowOf(sheet, 3);
        assertEquals("1", first[0]);
        // day() saves at 10:00, and startsWith allows more text after the seconds.
        assertTrue(first[1].startsWith("2024/06/01 10:00:00"));
        assertEquals(record.getSn(), first[2]);
        assertEquals("V70", first[3]);
        assertEquals("AB-100", first[4]);
        // Each tyre takes a block of five columns, one per reading, left blank past its last
        // reading: LF at 5, LR at 10, RF at 20, RR at 25.
        assertArrayEquals(new String[] {"5.0", "4.0", "5.2", "", ""}, first, 5);
        assertArrayEquals(new String[] {"2.0", "2.5", "", "", ""}, first, 20);
        assertArrayEquals(new String[] {"1.0", "3.0", "", "", ""}, first, 10);
        assertArrayEquals(new String[] {"6.0", "", "", "", ""}, first, 25);
        // Columns 47 to 50 hold a version, the per-tyre status summary, the tyres listed for
        // replacement and the first value given to save.
        assertEquals("1.0.3", first[47]);
        assertEquals("LF: Normal/LR: Danger/RF: Warning/RR: Normal", first[48]);
        assertEquals("RR", first[49]);
        assertEquals("TTM0001", first[50]);
        // Depths above the danger depth are green, the others red.
        assertEquals(Colour.GREEN, sheet.getCell(5, 3).getCellFormat().getFont().getColour());
        assertEquals(Colour.RED, sheet.getCell(10, 3).getCellFormat().getFont().getColour());
        assertEquals("TTM0002", rowOf(sheet, 4)[50]);
        book.close();
    }

    // ------------------------------------------------------------------------- rules and errors

    @Test
    public void queriesWithoutCriteriaOrWithAReversedRangeAreRefusedAndSingleDatesReachToday() {
        saveThree();
        openRecords(3);
        // With no dates and no plate the query is refused and the full list stays as it was.
        click(activity.findViewById(R.id.query));
        assertEquals("Please enter query criteria", lastToast());
        assertListed(late, middle, early);

        pickDate(R.id.query_time_start, 2024, 6, 5);
        // A start of 5 June with an end of 1 June is reversed, so it is refused without reloading.
        pickDate(R.id.query_time_end, 2024, 6, 1);
        click(activity.findViewById(R.id.query));
        assertEquals("Start date cannot be later than end date", lastToast());
        assertListed(late, middle, early);

        // The end day is taken whole.
        pickDate(R.id.query_time_end, 2024, 6, 5);
        click(activity.findViewById(R.id.query));
        assertListed(middle);

        // A start date alone reaches up to today.
        click(activity.findViewById(R.id.reset));
        // Starting from 2 June leaves out early (1 June) and keeps middle and late.
        pickDate(R.id.query_time_start, 2024, 6, 2);
        click(activity.findViewById(R.id.query));
        assertListed(late, middle);
    }

    @Test
    public void anEndDateAloneReachesBackSixtyDays() {
        Calendar day = Calendar.getInstance();
        // The record is dated 30 days back, inside the 60-day reach of an end date alone.
        day.add(Calendar.DAY_OF_MONTH, -30);
        MeasurementRecord old = save("TTM0001", "AB-100", day.getTimeInMillis(), tyre(0, 0, 5.0f), tyre(1, 0, 5.0f), tyre(2, 0, 5.0f), tyre(3, 0, 5.0f));
        openRecords(1);
        // Adding the 30 days back gives today; Calendar months are 0-based, so one is added for
        // pickDate.
        day.add(Calendar.DAY_OF_MONTH, 30);
        pickDate(R.id.query_time_end, day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        click(activity.findViewById(R.id.query));
        assertListed(old);
    }

    @Test
    public void deleteAsksForAChoiceCancelUnchecksAndTheSplitWindowButtonDeletesToo() {
        saveThree();
        openRecords(3);
        click(activity.findViewById(R.id.delete));
        // Delete with no row selected only toasts and opens no dialog.
        assertEquals("Please select records first", lastToast());

        row(0).performLongClick();
        clearFastClick();
        click(activity.findViewById(R.id.delete));
        // Cancelling the confirmation also clears the selection, and nothing is deleted.
        click(latestDialog().findViewById(R.id.tv_cancel));
        assertEquals("Selected: 0/3", text(activity.findViewById(R.id.already_selected)));
        assertEquals(3, StoredRecords.all().size());

        // While all are selected a row doesn't open its report.
        click(activity.findViewById(R.id.ll_select_all));
        click(row(0));
        assertEquals("Please deselect all first", lastToast());
        // No report activity was started by the tap.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A second tap on select-all unselects everything.
        click(activity.findViewById(R.id.ll_select_all));
        assertEquals("Selected: 0/3", text(activity.findViewById(R.id.already_selected)));

        // Telling the fragment the window is split hides the single delete button and shows the
        // multi-window button row.
        recordsFragment().onWindowFullOrSplit(true);
        assertEquals(View.GONE, activity.findViewById(R.id.delete).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttons_multimode).getVisibility());
        // Row 2 is early, the oldest record.
        row(2).performLongClick();
        clearFastClick();
        click(activity.findViewById(R.id.delete_multimode));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitFor("the row deleted", () -> StoredRecords.all().size() == 2 && listed().size() == 2);
        assertListed(late, middle);
    }

    @Test
    public void exportWithNoRecordsSaysSoAndWritesNothing() {
        // No records are saved here, so the tab opens with zero rows.
        openRecords(0);
        click(activity.findViewById(R.id.export_xlsx));
        assertEquals("No data", lastToast());
        File[] exports = new File(Constants.PATH_LOCAL_FILE_TTM600).listFiles((dir, name) -> name.endsWith(".xls"));
        // listFiles returns null when the export folder does not exist, which also counts as no
        // export.
        assertTrue(exports == null || exports.length == 0);
    }

    @Test
    public void aSixTyreRecordExportsEachTyreUnderItsOwnPosition() throws Exception {
        // Positions 0 to 5 come out in the row and sheet as LF, RF, LRO, LRI, RRI and RRO.
        save("TTM0006", "TR-600", day(2024, 6, 1), tyre(0, 0, 8.0f), tyre(1, 0, 7.0f), tyre(2, 0, 6.0f),
                tyre(3, 0, 5.0f), tyre(4, 0, 4.0f), tyre(5, 0, 3.5f));
        openRecords(1);
        // With six tyres the outer-rear view is shown and the inner ones use their full inner
        // labels.
        assertEquals("LRO: Normal", text(row(0), R.id.LRO));
        assertEquals("LRI: Normal", text(row(0), R.id.LRI));
        assertEquals("RRI: Normal", text(row(0), R.id.RRI));

        click(activity.findViewById(R.id.export_xlsx));
        waitFor("the export", () -> lastToast() != null && lastToast().startsWith("Saved successfully: "));
        Workbook book = Workbook.getWorkbook(new File(lastToast().substring("Saved successfully: ".length())));
        Sheet sheet = book.getSheet(0);
        String[] values = rowOf(sheet, 3);
        String[] headers = rowOf(sheet, 2);
        // Columns are found by header name because the six-tyre layout places positions
        // differently from the four-tyre one.
        assertEquals("8.0", values[column(headers, "LF")]);
        assertEquals("7.0", values[column(headers, "RF")]);
        assertEquals("6.0", values[column(headers, "LRO")]);
        assertEquals("5.0", values[column(headers, "LRI")]);
        assertEquals("4.0", values[column(headers, "RRI")]);
        assertEquals("3.5", values[column(headers, "RRO")]);
        // The status summary lists positions in this order, which is not the column order.
        assertEquals("LF: Normal/LRO: Normal/RRI: Normal/RF: Normal/LRI: Normal/RRO: Normal", values[48]);
        book.close();
    }

    // ---------------------------------------------------------------------------------- helpers

    /** Early (AB-100, 1 June 2024), middle (CD-200, 5 June) and late (AB-100, 20 June). */
    private void saveThree() {
        // tyre takes a position, a unit flag (0 here; ReportShowFragmentTest passes 1 for an inch
        // record) and the depth readings.
        early = save("TTM0001", "AB-100", day(2024, 6, 1),
                tyre(0, 0, 5.0f, 4.0f), tyre(1, 0, 2.0f, 2.5f), tyre(2, 0, 1.0f, 3.0f), tyre(3, 0, 6.0f));
        middle = save("TTM0002", "CD-200", day(2024, 6, 5),
                tyre(0, 0, 5.0f), tyre(1, 0, 5.0f), tyre(2, 0, 5.0f), tyre(3, 0, 5.0f));
        late = save("TTM0003", "AB-100", day(2024, 6, 20),
                tyre(0, 0, 5.0f, 4.0f), tyre(1, 0, 2.0f, 2.5f), tyre(2, 0, 1.0f, 3.0f), tyre(3, 0, 6.0f));
    }

    /**
     * Opens the tab and waits until the bound rows equal count, so later row() calls find their
     * view holders.
     */
    private void openRecords(int count) {
        click(activity.findViewById(R.id.layout_record));
        // Both checks are needed: listed() alone is null while the adapter and bound children
        // disagree.
        waitFor(count + " rows", () -> listed().size() == count && rows().getChildCount() == count);
    }

    private RecyclerView rows() {
        return activity.findViewById(R.id.rv_detect_report);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // itemView access would then throw.
        return rows().findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> listed() {
        RecyclerView rows = rows();
        List<String> orders = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            orders.add(text(rows.getChildAt(i), R.id.tv_order_number));
        }
        // Null, rather than a short list, keeps any waitFor comparing with it from passing
        // mid-reload.
        return rows.getAdapter() == null || rows.getAdapter().getItemCount() != orders.size() ? null : orders;
    }

    private void assertListed(MeasurementRecord... records) {
        List<String> expected = new ArrayList<>();
        for (MeasurementRecord record : records) {
            expected.add(record.getOrderNumber());
        }
        // The order of the arguments matters, since lists compare element by element.
        waitFor("rows " + expected, () -> expected.equals(listed()));
    }

    private EditText plate() {
        return activity.findViewById(R.id.licenseplate);
    }

    private void pickDate(int field, int year, int month, int dayOfMonth) {
        // The dialog showing before the tap is kept so the next lines can prove a new picker
        // opened.
        Dialog before = latestDialog();
        click(activity.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        assertNotSame(before, picker);
        // DatePicker months are 0-based, so the 1-based month is lowered by one.
        picker.updateDate(year, month - 1, dayOfMonth);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button must both set the field and close the picker.
        assertFalse(picker.isShowing());
    }

    private DetectionRecordFragment recordsFragment() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DetectionRecordFragment) {
                return (DetectionRecordFragment) fragment;
            }
        }
        // Failing as an assertion makes a missing fragment read as a test failure.
        throw new AssertionError("no records fragment");
    }

    /**
     * Same reset as in setUp, for a second delete tap within 500 ms of the first.
     */
    private static void clearFastClick() {
        try {
            Field last = Class.forName("com.tordelix.ismartttm600.utils.Tools").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            // Wrapped so that callers need not declare the checked reflection exceptions.
            throw new AssertionError(e);
        }
    }

    /**
     * jxl returns only the cells a row defines, so shorter rows are padded with empty strings up
     * to index 50, the last column the tests read.
     */
    private static String[] rowOf(Sheet sheet, int row) {
        Cell[] cells = sheet.getRow(row);
        String[] texts = new String[51];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = i < cells.length ? cells[i].getContents() : "";
        }
        return texts;
    }

    private static int column(String[] headers, String name) {
        // Depth blocks start every five columns from 5 to 30, one for each of up to six tyres.
        for (int i = 5; i < 35; i += 5) {
            if (name.equals(headers[i])) {
                return i;
            }
        }
        throw new AssertionError("no depth column " + name);
    }

    /**
     * Compares a run of columns starting at from, and each message names the absolute column.
     */
    private static void assertArrayEquals(String[] expected, String[] row, int from) {
        for (int i = 0; i < expected.length; i++) {
            assertEquals("column " + (from + i), expected[i], row[from + i]);
        }
    }

    private static void deleteExports() {
        // listFiles returns null when the folder is missing, so nothing is deleted then.
        File[] exports = new File(Constants.PATH_LOCAL_FILE_TTM600).listFiles((dir, name) -> name.endsWith(".xls"));
        if (exports != null) {
            for (File export : exports) {
                export.delete();
            }
        }
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }
}
