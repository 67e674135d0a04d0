package com.ixtelix.kpsoftwaresolutions.historyofbangladesh;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.ixtelix.kpsoftwaresolutions.historyofbangladesh.data.DataBase;
import com.ixtelix.kpsoftwaresolutions.historyofbangladesh.model.History;

import java.util.ArrayList;

public class MainActivity extends ListActivity {

    DataBase dataBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBase = new DataBase(this).createDatabase().open();
        ArrayList<String> titles = new ArrayList<String>();
        for (History history : dataBase.getHistories()) {
            titles.add(history.getTitleBangla() + "\n" + history.getTitleEnglish());
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    protected void onDestroy() {
        dataBase.close();
        super.onDestroy();
    }
}
