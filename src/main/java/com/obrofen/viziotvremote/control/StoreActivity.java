package com.obrofen.viziotvremote.control;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import database.RemoteDbHelper;

/**
 * Saved remotes: lists the remote names DualHoming stored in the "remotes" table. Choosing one
 * shows that remote fragment in this activity, where DualHoming hides its working / not-working
 * answer and its keys transmit as on the IR remote screen.
 */
public class StoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        final ArrayList<String> names = new ArrayList<>();
        Cursor cursor = new RemoteDbHelper(this).getReadableDatabase().query("remotes",
                new String[]{"name"}, null, null, null, null, BaseColumns._ID);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();

        final ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Names are the remote fragments' simple class names, all in this package.
                String className = StoreActivity.class.getPackage().getName() + "." + names.get(position);
                Fragment remote = getSupportFragmentManager().getFragmentFactory()
                        .instantiate(getClassLoader(), className);
                list.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, remote).commit();
            }
        });
    }
}
