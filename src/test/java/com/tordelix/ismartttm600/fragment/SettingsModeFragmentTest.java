/*
 * Tests the mode settings list, a RecyclerView with one row per mode. While fewer than 20 modes
 * exist, an extra add row follows the modes. Edits are checked by input-validation dialogs and
 * saved through FileUtil to the mode data file, which the next start reads back. row scrolls to a
 * position and runs the looper so its holder is bound. add fills and saves the last row. refused
 * fills row 1 and expects a tip dialog.
 */
package com.tordelix.ismartttm600.fragment;

import static com.tordelix.ismartttm600.AppTestSupport.click;
import static com.tordelix.ismartttm600.AppTestSupport.idle;
import static com.tordelix.ismartttm600.AppTestSupport.lastToast;
import static com.tordelix.ismartttm600.AppTestSupport.latestDialog;
import static com.tordelix.ismartttm600.AppTestSupport.startMain;
import static com.tordelix.ismartttm600.fragment.SettingsPages.freshStorage;
import static com.tordelix.ismartttm600.fragment.SettingsPages.message;
import static com.tordelix.ismartttm600.fragment.SettingsPages.nextStart;
import static com.tordelix.ismartttm600.fragment.SettingsPages.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.activity.MainActivity;
import com.tordelix.ismartttm600.entity.ModeEntity;
import com.tordelix.ismartttm600.utils.Constants;
import com.tordelix.ismartttm600.utils.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsModeFragmentTest {

    @Before
    public void setUp() {
        // Every test starts and ends with freshStorage, so no mode file from another test is read
        // at start.
        freshStorage();
    }

    /** Later tests in this JVM find the same storage folder: leave no modes, shop data or folders. */
    @After
    public void tearDown() {
        freshStorage();
    }

    @Test
    public void modesAreAddedEditedAndDeletedAndComeBackOnTheNextStart() {
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        RecyclerView rv = modeList(activity);

        add(rv, "Truck", "3.0", "1.5");
        assertEquals(activity.getString(R.string.save_success), lastToast());
        add(rv, "Van", "5.0", "2.0");
        // The default mode plus Truck and Van make 3.
        assertEquals(3, MainActivity.modeList.size());

        // The first tv_edit click opens Truck's row for editing and the second saves it. The row
        // is looked up again in between, because the adapter may rebind it.
        View truck = row(rv, 1);
        click(truck.findViewById(R.id.tv_edit));
        truck = row(rv, 1);
        ((EditText) truck.findViewById(R.id.et_warning)).setText("3.5");
        click(truck.findViewById(R.id.tv_edit));

        // Deleting Van at position 2 first asks for confirmation; confirming leaves 2 modes.
        click(row(rv, 2).findViewById(R.id.tv_delete));
        Dialog ask = latestDialog();
        assertEquals(activity.getString(R.string.settings_mode_delete_tips), message(ask));
        click(ask.findViewById(R.id.tv_confirm));
        assertEquals(2, MainActivity.modeList.size());

        // The next start reads the stored list: Truck keeps warning 3.5 and danger 1.5, and its
        // row shows them.
        MainActivity next = nextStart();
        assertEquals(2, MainActivity.modeList.size());
        ModeEntity kept = MainActivity.modeList.get(1);
        assertEquals("Truck", kept.getName());
        assertEquals(3.5f, kept.getWarning(), 0f);
        assertEquals(1.5f, kept.getDanger(), 0f);
        View shown = row(modeList(next), 1);
        assertEquals("Truck", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("3.5", ((EditText) shown.findViewById(R.id.et_warning)).getText().toString());
    }

    @Test
    public void theAddRowRefusesEmptyTakenOutOfRangeAndNotAboveDangerValues() {
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        RecyclerView rv = modeList(activity);
        // With only the default mode, row 1 is the add row. Clicking its icon opens it for the
        // input that refused types.
        click(row(rv, 1).findViewById(R.id.iv_add));

        // The cases are an empty warning, a name already taken, a warning of 9.9, a danger of 0, a
        // lone ".", and a warning of 2.5 that is not above a danger of 2.5.
        refused(activity, rv, "Truck", "", "2.5", R.string.settings_mode_nodata_tips);
        refused(activity, rv, activity.getString(R.string.default_detection_mode), "4.0", "2.5", R.string.setting_mode_exist_tips);
        refused(activity, rv, "Truck", "9.9", "2.5", R.string.settings_mode_invaliddata_tips);
        refused(activity, rv, "Truck", "4.0", "0", R.string.settings_mode_invaliddata_tips);
        refused(activity, rv, "Truck", ".", "2.5", R.string.settings_mode_invaliddata_tips);
        refused(activity, rv, "Truck", "2.5", "2.5", R.string.settings_mode_scopedata_tips);

        // No refused input changed the list or wrote the mode file.
        assertEquals(1, MainActivity.modeList.size());
        assertFalse(new File(Constants.PATH_LOCAL_FILE_MODEDATA).exists());
    }

    @Test
    public void theTwentiethModeTakesThePlaceOfTheAddRowAndTheFirstCannotBeDeleted() {
        // Builds 19 modes, marking the first with 1 in the last argument, and saves them. The
        // adapter shows 19 mode rows plus the add row, 20 in all.
        MainActivity.modeList.clear();
        for (int i = 1; i <= 19; i++) {
            MainActivity.modeList.add(new ModeEntity("Mode " + i, 4.0f, 2.5f, i == 1 ? 1 : 0));
        }
        FileUtil.saveModeDataToLocal();
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        RecyclerView rv = modeList(activity);
        assertEquals(20, rv.getAdapter().getItemCount());
        // The first row has no delete button.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tv_delete).getVisibility());

        // After the twentieth mode is added, the count stays 20 because the add row is gone. The
        // last row shows the new mode with the Edit label.
        add(rv, "Mode 20", "3.0", "1.5");

        assertEquals(20, MainActivity.modeList.size());
        assertEquals(20, rv.getAdapter().getItemCount());
        View last = row(rv, 19);
        assertEquals("Mode 20", ((TextView) last.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(activity.getString(R.string.edit), ((TextView) last.findViewById(R.id.tv_edit)).getText().toString());
    }

    private static RecyclerView modeList(MainActivity activity) {
        return open(activity, R.id.set_mode, SettingsModeFragment.class).requireView().findViewById(R.id.rv);
    }

    /**
     * Scrolls and runs the looper so the holder at this position is bound; a null holder fails
     * with the row number.
     */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static void add(RecyclerView rv, String name, String warning, String danger) {
        // The add row is the adapter's last item; clicking its icon opens it, and the row is
        // fetched again before typing.
        int addRow = rv.getAdapter().getItemCount() - 1;
        click(row(rv, addRow).findViewById(R.id.iv_add));
        View row = row(rv, addRow);
        ((EditText) row.findViewById(R.id.et_name)).setText(name);
        ((EditText) row.findViewById(R.id.et_warning)).setText(warning);
        ((EditText) row.findViewById(R.id.et_danger)).setText(danger);
        click(row.findViewById(R.id.tv_edit));
    }

    /**
     * Types into row 1 and saves. The latest dialog must show the expected tip, and confirming
     * must close it.
     */
    private static void refused(MainActivity activity, RecyclerView rv, String name, String warning, String danger, int tip) {
        View row = row(rv, 1);
        ((EditText) row.findViewById(R.id.et_name)).setText(name);
        ((EditText) row.findViewById(R.id.et_warning)).setText(warning);
        ((EditText) row.findViewById(R.id.et_danger)).setText(danger);
        click(row.findViewById(R.id.tv_edit));
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(tip), message(dialog));
        click(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
    }
}
