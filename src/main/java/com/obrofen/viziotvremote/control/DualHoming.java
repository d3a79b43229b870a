/*
 * Saves and removes the current remote screen in the local "remotes" table. multiUsage wires two
 * buttons on a supplied view. The "working" button scans the table for the hosting fragment's
 * name, calls remove() on a match, then always calls store() and opens StoreActivity. The
 * "notworking" button asks the host to move to item 1. dataBase, remove and store each open a new
 * RemoteDbHelper and overwrite the shared db and cursor fields; remove and store also overwrite
 * first with the name they derive and write a value into the "Activity" preferences.
 */
package com.obrofen.viziotvremote.control;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.StringTokenizer;

import database.RemoteDbHelper;

public class DualHoming {
    private RemoteDbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    View mView;
    String mActivity;
    Fragment mFragment;
    /**
     * Holds the last name derived from mFragment. The click handler sets it to the class simple
     * name, while remove and store set it to the text of toString() before the first '{'.
     */
    String first;
    int x=0;
    Activity mGetActivity;


    /**
     * mActivity is a class simple name that multiUsage compares against literal names. activity
     * must be non-null, because every database and launch call uses it as the Context.
     */
    public DualHoming(View mView, String mActivity, Fragment mFragment, Activity activity) {
        this.mGetActivity = activity;
        this.mView = mView;
        this.mActivity = mActivity;
        this.mFragment = mFragment;
    }

/**
 * Fills cursor with the id and name of rows in remotes. The WHERE clause is the bare _ID column,
 * which SQLite treats as true for any nonzero id.
 */
public void dataBase() {
    mDbHelper = new RemoteDbHelper(mGetActivity);
    db = mDbHelper.getReadableDatabase();
    String id = BaseColumns._ID;
    String selection = "_ID";
    String[] projection = {id, "name"};
    cursor = db.query("remotes",
            projection,
            selection,
            null,
            null,
            null,
            null);

}


    /**
     * Call only after mView holds a layout containing notworking, working and text1, since the
     * findViewById results are used without null checks. Under StoreActivity the buttons and label
     * are hidden, but the listeners are still attached.
     */
    public void multiUsage() {
        if ("StoreActivity".equals(mActivity)) {
            mView.findViewById(R.id.notworking).setVisibility(View.GONE);
            mView.findViewById(R.id.working).setVisibility(View.GONE);
            mView.findViewById(R.id.text1).setVisibility(View.GONE);
        }
        else
        {
            if ("ActivityAyyanFragment".equals(mActivity)){

            }
        }
        mView.findViewById(R.id.working).setOnClickListener(new View.OnClickListener()

        {

            @Override
            public void onClick(View v) {
                // Because remove() reassigns the cursor field, a match makes the loop carry on
                // over remove's fresh query instead of the original one. store() runs after the
                // loop whether or not a match was found. So a matched name is deleted and then
                // inserted again, and both MainActivity and StoreActivity are started.
                dataBase();
                while (cursor.moveToNext()) {
                    int columnIndex = cursor.getColumnIndex("name");
                    String str = cursor.getString(columnIndex);
                    first=mFragment.getClass().getSimpleName();

                    if (str.equals(first)) {
                        Toast.makeText(mGetActivity, "Already store: ", Toast.LENGTH_LONG).show();
                        remove();
                    }
                }
                    store();
                Intent intent = new Intent(mGetActivity, StoreActivity.class);
                mGetActivity.startActivity(intent);
            }
        });

        mView.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener()

                {
                    // The cast requires the host activity to be ActivityAyyanFragment; any other
                    // host throws ClassCastException on click.
                    @Override
                    public void onClick(View v) {
                        ((ActivityAyyanFragment) mGetActivity).setCurrentItem(1, true);
                    }
                }
        );
    }
    /////////////////////////////////REMOVE
    public void remove(){
        mDbHelper = new RemoteDbHelper(mGetActivity);
        db = mDbHelper.getWritableDatabase();
        // Deletes every row whose name equals the toString() text before the first '{'. The query
        // above only refreshes the shared cursor and plays no part in the delete.
        String str =mFragment.toString();
        StringTokenizer st1 = new StringTokenizer(str, "{");
        first = st1.nextToken();
        String id = BaseColumns._ID;
        String selection = "_ID";
        String[] projection = {id, "name"};
        cursor = db.query("remotes",
                projection,
                selection,
                null,
                null,
                null,
                null);


        String itemSelection="name = ?";
        String[] selectionArgs={first};
        db.delete("remotes",itemSelection,selectionArgs);



        SharedPreferences sharedPref2 = mGetActivity.getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor PrefsEditor2  = sharedPref2.edit();
        PrefsEditor2.putString("", "0");
        PrefsEditor2.apply();


        Intent intent = new Intent(mGetActivity, MainActivity.class);
        mGetActivity.startActivity(intent);
    }

//////////////////////store//////////////////////
    public void store() {
        mDbHelper = new RemoteDbHelper(mGetActivity);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String id = BaseColumns._ID;
        String selection = "_ID";
        String[] projection = {id, "name"};
        cursor = db.query("remotes",
                projection,
                selection,
                null,
                null,
                null,
                null);

        ContentValues values = new ContentValues();

        // Inserts a new row on each call without checking for an existing row of the same name, so
        // avoiding duplicates depends on the caller removing matches first.
        String str = mFragment.toString();
        StringTokenizer st1 = new StringTokenizer(str, "{");
        first = st1.nextToken();
        values.put("name", first);
        db.insert("remotes", null, values);

        SharedPreferences sharedPref2 = mGetActivity.getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor PrefsEditor2 = sharedPref2.edit();
        PrefsEditor2.putString("", "0");
        PrefsEditor2.apply();
    }

}
