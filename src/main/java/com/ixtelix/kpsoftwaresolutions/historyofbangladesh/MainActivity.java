/*
 * Lists every history entry from the bundled database as a Bangla title over an English title, and
 * shows one entry's full text in a dialog when tapped. onCreate opens the database and keeps both
 * the connection and the loaded entries. A tap maps the list position back to an entry id and
 * fetches that entry again. onDestroy closes the connection, so lookups work only between those
 * two calls.
 */
package com.ixtelix.kpsoftwaresolutions.historyofbangladesh;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixtelix.kpsoftwaresolutions.historyofbangladesh.data.DataBase;
import com.ixtelix.kpsoftwaresolutions.historyofbangladesh.model.History;

import java.util.ArrayList;

public class MainActivity extends ListActivity {

    DataBase dataBase;
    private ArrayList<History> histories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBase = new DataBase(this).createDatabase().open();
        histories = dataBase.getHistories();
        // Titles are added in the same order as histories, so a list position is also an index
        // into histories.
        ArrayList<String> titles = new ArrayList<String>();
        for (History history : histories) {
            titles.add(history.getTitleBangla() + "\n" + history.getTitleEnglish());
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        History history = dataBase.getHistoryById(histories.get(position).getId());
        new AlertDialog.Builder(this).setTitle(history.getTitleEnglish())
                .setMessage(history.getHistoryBangla() + "\n\n" + history.getHistoryEnglish()).show();
    }

    @Override
    protected void onDestroy() {
        // The connection is closed before the activity finishes, and any later use of dataBase is
        // expected to fail.
        dataBase.close();
        super.onDestroy();
    }
}
