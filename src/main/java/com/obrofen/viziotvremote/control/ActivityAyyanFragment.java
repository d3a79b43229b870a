/*
 * Hosts a tabbed ViewPager of twenty-one pages and handles a two-press back exit. onCreate adds
 * the pages in a fixed order, links the tabs to the pager and stores the selected tab index in the
 * static slide field. The first back press shows a prompt, sets up the rating dialogs through
 * AppRaterNIR and sets a flag that a delayed task clears after twenty seconds. A second press
 * while the flag is set finishes the activity and starts MainActivity.
 */
package com.obrofen.viziotvremote.control;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import apprater.AppRater;
import apprater.OnFeedbackListener;

public class ActivityAyyanFragment extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CustomFragmentAdapter adapter;
    Intent intent;
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Passing null to putString removes the entry for that key in the private "Activity"
     * preferences, and apply() writes the change asynchronously.
     */
    public void ActivityNull () {
        SharedPreferences.Editor ed = getSharedPreferences("Activity", MODE_PRIVATE).edit();
        ed.putString("",null);
        ed.apply();
    }

    /**
     * Runs on every first back press, so this setup repeats each time the exit prompt appears.
     * Zero install days and launch times and a remind interval of 2 are set before monitor(), and
     * any feedback text the rater reports is shown in a short toast.
     */
    public void AppRaterNIR() {
        AppRater appRater = AppRater.with(this);
        appRater.setInstallDays(0)
                .setLaunchTimes(0)
                .setRemindInterval(2);
        appRater.setShowLaterButton(true);
        appRater.monitor();
        appRater.setOnFeedbackListener(new OnFeedbackListener() {
                    @Override
                    public void onFeedbackReceived(String feedback) {
                        Toast.makeText(ActivityAyyanFragment.this, feedback, Toast.LENGTH_SHORT).show();
                    }
                });
        AppRater.with(this)
                .setRateDialogTitle("How do you like our App")
                .setLaterButtonText("Later")
                .setNeverButtonText("Never")
                .setRateDialogCancelable(false);
        AppRater.with(this)
                .setThanksDialogTitle("Thanks You!")
                .setThanksDialogMessage("Do you like to post the review.")
                .setThanksPositiveText("Sure")
                .setThanksNegativeText("No Thanks!")
                .setThanksDialogCancelable(false);
        AppRater.with(this)
                .setSorryDialogTitle("We're Really Sorry")
                .setSorryDialogMessage("Could You tell us what problem did you face. It will Help us improve.")
                .setSorryPositiveText("Submit")
                .setSorryNegativeText("No Thanks!")
                .setSorryDialogCancelable(false);
    }
    @Override
    public void onBackPressed() {
        // Example: presses at 0 s and 5 s exit, because the flag is still set. Presses at 0 s and
        // 25 s do not, because the delayed reset has already cleared the flag and the second press
        // counts as a first press again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            intent= new Intent(ActivityAyyanFragment.this, MainActivity.class);
            startActivity(intent);
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        AppRaterNIR();

        // The no-argument Handler posts to the calling thread's looper, here the main thread, so
        // the reset runs on the same thread that reads the flag.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 20000);
    }
    /**
     * Index of the last selected or reselected tab; it stays 0 until the user picks a tab.
     */
    public static int slide = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment);
        tabLayout = findViewById(R.id.tablayout_id);

        viewPager = findViewById(R.id.viewpager_id);
        adapter = new CustomFragmentAdapter(getSupportFragmentManager());
        // Insertion order fixes each page's position, so Vizio1TV is page 0 and EmailModel is page
        // 20.
        adapter.AddFragment(new Vizio1TV(), "Vizio1TV");
        adapter.AddFragment(new Vizio2TV(), "Vizio2TV");
        adapter.AddFragment(new Vizio3TV(), "Vizio3TV");
        adapter.AddFragment(new Vizio4TV(), "Vizio4TV");
        adapter.AddFragment(new Vizio5TV(), "Vizio5TV");
        adapter.AddFragment(new Vizio6TV(), "Vizio6TV");
        adapter.AddFragment(new Vizio7TV(), "Vizio7TV");
        adapter.AddFragment(new Vizio8TV(), "Vizio8TV");
        adapter.AddFragment(new Vizio9TV(), "Vizio9TV");
        adapter.AddFragment(new Vizio10TV(), "Vizio10TV");
        adapter.AddFragment(new Vizio11TV(), "Vizio11TV");
        adapter.AddFragment(new Vizio12TV(), "Vizio12TV");
        adapter.AddFragment(new Vizio13TV(), "Vizio13TV");
        adapter.AddFragment(new Vizio14TV(), "Vizio14TV");
        adapter.AddFragment(new Vizio15TV(), "Vizio15TV");
        adapter.AddFragment(new Vizio16TV(), "Vizio16TV");
        adapter.AddFragment(new Vizio17TV(), "Vizio17TV");
        adapter.AddFragment(new Vizio18TV(), "Vizio18TV");
        adapter.AddFragment(new Vizio19TV(), "Vizio19TV");
        adapter.AddFragment(new Vizio20TV(), "Vizio20TV");
        adapter.AddFragment(new EmailModel(), "Email Model");

        viewPager.setAdapter(adapter);
        // Tab labels come from the adapter's page titles, so the strings passed to AddFragment are
        // what the tabs show.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                slide=tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                slide=tab.getPosition();
            }
        });
        mcontext=this;
    }

    private Context mcontext;

    /**
     * Moves by an offset from the current page, not to an absolute index: from page 3, item 1 goes
     * to page 4 and item -1 goes to page 2. viewPager is assigned in onCreate, so this needs
     * onCreate to have run.
     */
    public void setCurrentItem (int item, boolean smoothScroll) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + item, smoothScroll);
    }
}
