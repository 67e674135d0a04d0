/*
 * Robolectric tests drive MainActivity and DataBase against the bundled history.db. They cover the
 * first copy and its listing, reuse of that file on a later start, errors when the databases
 * directory is blocked, closing on destroy, and the dialog for a chosen row. They expect the asset
 * to hold the four entries asserted below, with the first having id 1 and none having id 5.
 */
package com.ixtelix.kpsoftwaresolutions.historyofbangladesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import com.ixtelix.kpsoftwaresolutions.historyofbangladesh.data.DataBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the adapter's strings back in position order; the cast holds because MainActivity
     * fills an ArrayAdapter of strings.
     */
    private static List<String> listed(MainActivity activity) {
        ListAdapter adapter = activity.getListAdapter();
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add((String) adapter.getItem(i));
        }
        return titles;
    }

    @Test
    public void firstStartCopiesAndListsEveryEntryAndALaterStartOpensTheFileItHas() {
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        List<String> titles = listed(first);
        assertEquals(Arrays.asList("ভাষা আন্দোলন\nLanguage Movement", "স্বাধীনতা দিবস\nIndependence Day",
                "মুক্তিযুদ্ধ\nLiberation War", "বিজয় দিবস\nVictory Day"), titles);

        // Flags 0 is OPEN_READWRITE, so this handle can change the copy the first activity left in
        // place.
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(first.getDatabasePath("history.db").getPath(), null, 0);
        copy.delete("history", "id = ?", new String[] {"1"});
        copy.close();
        // Only rows 2 to 4 remain, which shows the second start opened the edited file instead of
        // copying the asset again.
        assertEquals(titles.subList(1, 4), listed(Robolectric.setupActivity(MainActivity.class)));
    }

    @Test
    public void aDatabaseThatCannotBeCopiedOrOpenedIsReported() throws Exception {
        File databases = RuntimeEnvironment.getApplication().getDatabasePath("history.db").getParentFile();
        // A plain file where the databases directory should be means history.db can be neither
        // written nor opened, and both calls are expected to throw SQLException.
        databases.delete();
        databases.createNewFile();
        DataBase dataBase = new DataBase(RuntimeEnvironment.getApplication());
        assertThrows(SQLException.class, dataBase::createDatabase);
        assertThrows(SQLException.class, dataBase::open);
    }

    @Test
    public void endClosesTheDatabase() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.destroy();
        // After destroy, the activity's DataBase is closed, so reading from it is expected to
        // throw IllegalStateException.
        assertThrows(IllegalStateException.class, controller.get().dataBase::getHistories);
    }

    @Test
    public void choosingAnEntryShowsTheHistoryOfItsId() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Position 1 is the second row, Independence Day; the dialog shows the entry fetched again
        // by that row's id.
        activity.getListView().performItemClick(null, 1, 1);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Independence Day", dialog.getTitle().toString());
        assertEquals("১৯৭১ সালের ২৬ মার্চ বাংলাদেশের স্বাধীনতা ঘোষণা করা হয়।\n\n"
                + "The independence of Bangladesh was declared on 26 March 1971.", dialog.getMessage().toString());
        // An id with no row is expected to give null rather than throw.
        assertNull(activity.dataBase.getHistoryById(5));
    }
}
