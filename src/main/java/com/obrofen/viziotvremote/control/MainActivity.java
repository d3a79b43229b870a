/*
 * Shows a home screen with a grid of four destinations, a navigation drawer and actions for
 * sharing, instructions and support email. onCreate runs CheckAds, which records IR emitter
 * detection in the "IrC" preferences and seeds an ad number in "Monitize" only when none is
 * stored. AdsIntersitial then reads that number and prepares an interstitial when it is 1. Grid
 * position 0 always opens directly; other positions go through the ad object for 1, open directly
 * for 2 to 4, and do nothing otherwise. The static VibrationChecked flag is kept in step with the
 * drawer switch and its menu row.
 */
package com.obrofen.viziotvremote.control;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Reused only for the position 0 grid launch; the other launches build local intents.
     */
    Intent intent;
    /**
     * Null when the platform has no consumer IR service, which CheckAds treats like a device
     * without an emitter.
     */
    ConsumerIrManager mIrManager;
    /**
     * Created only when adNumber is 1, so it stays null for other ad numbers; the grid calls it
     * only on that branch.
     */
    Monitize mAds;
    /**
     * Copy of the IrC flag read right after CheckAds, so it reflects this launch's detection.
     */
    Boolean haveIR;
    /**
     * Set to true on every grid click and then passed to showGoogleAdMob.
     */
    Boolean checkError=false;
    NavigationView navigationView;
    /**
     * Ad number read from the Monitize preferences, or 0 when none is stored.
     */
    int restoredText;
    ActionBarDrawerToggle toogle;
    DrawerLayout drawerLayout;
    Switch switcher;
    static Boolean ClickAdFAN = false;
    static Boolean ClickAdAMOB = false;
    /**
     * Being static, it survives activity recreation within the process and can be read by other
     * classes in the package. It is not saved to preferences, so each new process starts with
     * true.
     */
    static Boolean VibrationChecked = true;
    private Context mcontext;
    /**
     * Grid click positions index into this list, so its order decides which entry is position 0,
     * the only one that skips ad routing.
     */
    ArrayList<AyyanDType> listItem = new ArrayList<>();
    /**
     * A value of 1 routes through the interstitial and 2 to 4 start directly. Any other value,
     * including 0, leaves every grid position except 0 without effect.
     */
    int adNumber;
    SharedPreferences prefs1;
    Toolbar toolbar;

    public void AdsIntersitial() {
        // The second read runs only when a value is stored, so it returns that same value; the
        // result is the stored number or 0. Example: a stored 2 gives adNumber 2 and no ad object,
        // while a stored 1 creates Monitize and starts its interstitial.
        SharedPreferences prefs = getSharedPreferences("Monitize", Context.MODE_PRIVATE);
        restoredText = prefs.getInt("nmmber", 0);
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }
        adNumber = restoredText;

        // Only 1 creates the ad object; other values leave mAds untouched.
        if (adNumber == 1) {
            mAds = new Monitize(this);
            mAds.createAdmobInterstitionalAds();
        }

    }

    public void CheckAds() {
        // Both files use the key "nmmber": as a boolean in IrC and as an int in Monitize. A stored
        // false reads the same as no value, so detection runs again on every create until an
        // emitter is found. The empty Check1 != 0 branches keep any existing Monitize number, so
        // only a missing one is ever written.
        SharedPreferences prefs = getSharedPreferences("IrC", Context.MODE_PRIVATE);

        Boolean Check = prefs.getBoolean("nmmber", false);
        prefs1 = getSharedPreferences("Monitize", Context.MODE_PRIVATE);
        int Check1 = prefs1.getInt("nmmber", 0);

        //Initiate Consumer Ir
        mIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        // Example: a first launch with an emitter writes IrC true and Monitize 1, and later
        // launches skip detection. Without an emitter, or without the IR service, it writes false
        // and 2; later launches detect again but keep the 2.
        if (!Check) {
            if (mIrManager != null) {
                boolean hasIrEmitter = mIrManager.hasIrEmitter();
                SharedPreferences sharedPref = getSharedPreferences("IrC", Context.MODE_PRIVATE);
                SharedPreferences.Editor PrefsEditor = sharedPref.edit();
                if (hasIrEmitter) {
                    PrefsEditor.putBoolean("nmmber", true);
                    PrefsEditor.apply();
                    if (Check1 != 0) {

                    } else {

                        SharedPreferences sharedPref1 = getSharedPreferences("Monitize", Context.MODE_PRIVATE);
                        SharedPreferences.Editor PrefsEditor1 = sharedPref1.edit();
                        PrefsEditor1.putInt("nmmber", 1);
                        PrefsEditor1.apply();

                    }
                } else {
                    PrefsEditor.putBoolean("nmmber", false);
                    PrefsEditor.apply();
                    if (Check1 != 0) {

                    } else {
                        SharedPreferences sharedPref1 = getSharedPreferences("Monitize", Context.MODE_PRIVATE);
                        SharedPreferences.Editor PrefsEditor1 = sharedPref1.edit();
                        PrefsEditor1.putInt("nmmber", 2);
                        PrefsEditor1.apply();
                    }
                }
            } else {
                SharedPreferences sharedPref2 = getSharedPreferences("IrC", Context.MODE_PRIVATE);
                SharedPreferences.Editor PrefsEditor2 = sharedPref2.edit();
                PrefsEditor2.putBoolean("nmmber", false);
                PrefsEditor2.apply();
                if (Check1 != 0) {

                } else {
                    SharedPreferences sharedPref1 = getSharedPreferences("Monitize", Context.MODE_PRIVATE);
                    SharedPreferences.Editor PrefsEditor1 = sharedPref1.edit();
                    PrefsEditor1.putInt("nmmber", 2);
                    PrefsEditor1.apply();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity finishes this activity and the ones below it in the task with the same
        // affinity, so back leaves the app instead of returning to an earlier screen.
        // super.onBackPressed then acts on an activity that is already finishing.
        finishAffinity();

        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        navigationView = findViewById(R.id.navi_view);
        navigationView.setNavigationItemSelectedListener(this);
        drawerLayout = findViewById(R.id.getView);
        // The toggle draws the drawer indicator on the toolbar and, registered as a drawer
        // listener, follows open and close events. syncState aligns the indicator with the
        // drawer's current state.
        toogle = new ActionBarDrawerToggle(this, drawerLayout,toolbar , R.string.Open, R.string.Close);
        drawerLayout.addDrawerListener(toogle);
        toogle.setDrawerIndicatorEnabled(true);
        toogle.syncState();
        mcontext=this;
        // The switch sits in the action view of the drawer's switch_vibration item, so it is found
        // through the menu rather than the activity layout.
        switcher = MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.switch_vibration)).findViewById(R.id.drawer_switch);
        // The switch shows VibrationChecked on every create. setChecked does not fire the click
        // listener, so VibrationChecked changes only on user clicks or the drawer row.
        switcher.setChecked(VibrationChecked);
        switcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the switch, so isChecked gives the new state for
                // the flag to copy.
                if (switcher.isChecked()) {
                    VibrationChecked = true;

                } else if (!switcher.isChecked()) {
                    VibrationChecked = false;

                }

            }
        });

            // Any exception from detection records no emitter in IrC but leaves Monitize
            // untouched, so on a first launch the ad number can stay 0.
            try {
                CheckAds();
            } catch (Exception e) {
                SharedPreferences sharedPref2 = getSharedPreferences("IrC", Context.MODE_PRIVATE);
                SharedPreferences.Editor PrefsEditor2 = sharedPref2.edit();
                PrefsEditor2.putBoolean("nmmber", false);
                PrefsEditor2.apply();
            }


        // apply() updates the in-memory preferences at once, so this read sees what CheckAds or
        // the catch block just wrote.
        SharedPreferences prefs2 = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        haveIR = prefs2.getBoolean("nmmber", false);


        // AdsIntersitial, called next, repeats this read and sets adNumber from its own result.
        SharedPreferences prefs = getSharedPreferences("Monitize", Context.MODE_PRIVATE);
        restoredText = prefs.getInt("nmmber", 0);
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }
        AdsIntersitial();


        // Position 0 opens an activity from the com.obrofen.viziosmarttvremote package; the
        // remaining entries are activities of this package.
        listItem.add(new AyyanDType("Smart TV", R.drawable.ic_wifi_black_24dp, com.obrofen.viziosmarttvremote.MainActivity.class));
        listItem.add(new AyyanDType("Vizio TV Remote", R.drawable.ic_tv_black_24dp, ActivityAyyanFragment.class));
        listItem.add(new AyyanDType("Privacy Policy", R.drawable.plus_sign, Privacy_Policy.class));
        listItem.add(new AyyanDType("Saved Remote", R.drawable.ic_star_black_24dp, StoreActivity.class));

        CustomDAdapter adapter = new CustomDAdapter(this, listItem, R.layout.grade);
        GridView view = findViewById(R.id.gridview);
        view.setAdapter(adapter);

        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Set before routing, so showGoogleAdMob always receives true from this path.
                checkError = true;

                // The intent is built for every click but used only on the direct-start branches.
                Class className= listItem.get(position).getClassName();
                Intent intent = new Intent(MainActivity.this , className);

                // Position 0 ignores the ad number, so the first entry opens even when adNumber is
                // 0.
                if (position == 0) {
                    MainActivity.this.intent = new Intent(MainActivity.this, listItem.get(position).getClassName());
                    startActivity(MainActivity.this.intent);
                } else {
                    // Example: with adNumber 1, a click on "Privacy Policy" hands
                    // Privacy_Policy.class to mAds.showGoogleAdMob. With 2 the activity starts at
                    // once, and with 0 nothing happens.
                    if (adNumber == 1) {
                        mAds.showGoogleAdMob(className, checkError);
                    } else if (adNumber == 2) {
                        startActivity(intent);
                    } else if (adNumber == 3) {
                        startActivity(intent);
                    } else if (adNumber == 4) {
                        startActivity(intent);
                    }

                }
            }
        });
        // Shares a fixed store link as plain text through the system chooser, which lets the user
        // pick the target app.
        View shareImageView = findViewById(R.id.share);
        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String str = "http://play.google.com/store/apps/details?id=com.obrofen.viziotvremote.control";
                String subject = "Remote Control";
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                sendIntent.putExtra(Intent.EXTRA_TEXT, str);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        TextView mInfoTextView = findViewById(R.id.info);
        mInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a bare Dialog in code. setPadding takes pixels, so the 114 padding looks
                // smaller on denser screens.
                Dialog builder = new Dialog(MainActivity.this);
                LinearLayout mLayout = new LinearLayout(MainActivity.this);
                mLayout.setOrientation(LinearLayout.VERTICAL);
                TextView mTextView = new TextView(MainActivity.this);
                mTextView.setText("Procedure:\n\n" +
                        "\n" +
                        "Point Phone at Device.\n" +
                        "\n" +
                        "Press Power button or any Button and wait for Device to Respond. \n" +
                        "\n" +
                        "If your Device Responds by “Remote”, Select “Yes and enjoy.\n" +
                        "\n" +
                        "If your Device Does not Responds by “Remote”, Select “no” and Try next Remote.\n" +
                        "\n" +
                        "Keep Trying Until Device Responds.\n" +
                        "\n" +
                        "For WiFi TV, your Phone must be one the same network as your TV" +
                        "\n" +
                        "" +
                        "\n" +
                        "Contact Us.");
                mTextView.setPadding(114, 114, 114, 114);
                mLayout.addView(mTextView);
                builder.setContentView(mLayout);
                builder.show();
            }
        });


        // Opens a mailto draft with a subject and an empty body. The chooser starts only if some
        // app resolves the intent; otherwise a toast is shown.
        View emailTextView = findViewById(R.id.email);
        emailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String modelNo = "";
                String emailId = "support@tvapp.example";
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri
                        .fromParts("mailto", emailId, null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support for Remote");
                emailIntent.putExtra(Intent.EXTRA_TEXT, modelNo);

                PackageManager pm = getPackageManager();
                if (emailIntent.resolveActivity(pm) != null) {
                    startActivity(Intent.createChooser(emailIntent, "Send email..."));
                } else {
                    Toast.makeText(MainActivity.this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Each id is tested in its own if. Every path ends by closing the drawer and returning
        // true, which keeps the chosen item shown as selected.
        if (menuItem.getItemId() == R.id.save) {
            Intent intent = new Intent(MainActivity.this, StoreActivity.class);
            startActivity(intent);
            Toast.makeText(MainActivity.this, "Your Remotes", Toast.LENGTH_SHORT).show();
        }
        // Shows the same instruction dialog as the info view in onCreate, differing only in its
        // closing lines.
        if (menuItem.getItemId() == R.id.info) {
            Dialog builder = new Dialog(MainActivity.this);
            LinearLayout mLayout = new LinearLayout(MainActivity.this);
            mLayout.setOrientation(LinearLayout.VERTICAL);
            TextView mTextView = new TextView(MainActivity.this);
            mTextView.setText("Procedure:\n\n" +
                    "\n" +
                    "Point Phone at Device.\n" +
                    "\n" +
                    "Press Power button or any Button and wait for Device to Respond. \n" +
                    "\n" +
                    "If your Device Responds by “Remote”, Select “Yes and enjoy.\n" +
                    "\n" +
                    "If your Device Does not Responds by “Remote”, Select “no” and Try next Remote.\n" +
                    "\n" +
                    "Keep Trying Until Device Responds.\n" +
                    "\n" +
                    "For WiFi TV, your Phone must be one the same network as your TV.\n" +
                    "\n" +

                    "Contact Us.");
            mTextView.setPadding(114, 114, 114, 114);
            mLayout.addView(mTextView);
            builder.setContentView(mLayout);
            builder.show();
        }
        // setChecked does not fire the switch's click listener, so the flag is updated here from
        // the new state. Tapping the row flips both the switch and the flag.
        if (menuItem.getItemId() == R.id.switch_vibration) {
            switcher.setChecked(!switcher.isChecked());
            if (switcher.isChecked()) {
                VibrationChecked = true;
            } else if (!switcher.isChecked()) {
                VibrationChecked = false;
            }
        }

        // Shows the policy text in a plain Dialog with the same pixel padding as the instruction
        // dialog.
        if (menuItem.getItemId() == R.id.privacypolicy) {
            Dialog builder = new Dialog(MainActivity.this);
            LinearLayout mLayout = new LinearLayout(MainActivity.this);
            mLayout.setOrientation(LinearLayout.VERTICAL);
            TextView mTextView = new TextView(MainActivity.this);
            mTextView.setText("Privacy Policy\n" +
                    "\n" +
                    "\n" +
                    "At BRIGHTWAVE one of our main priorities is the privacy of our visitors. This Privacy Policy document contains types of information that is collected and recorded by Lean Remote and how we use it.\n" +
                    "\n" +
                    "If you have additional questions or require more information about our Privacy Policy, do not hesitate to contact us.\n" +
                    "\n" +
                    "Log Files\n" +
                    "\n" +
                    "BRIGHTWAVE follows a standard procedure of using log files. These files log visitors when they visit websites. All hosting companies do this and a part of hosting services' analytics. The information collected by log files include internet protocol (IP) addresses, browser type, Internet Service Provider (ISP), date and time stamp, referring/exit pages, and possibly the number of clicks. These are not linked to any information that is personally identifiable. The purpose of the information is for analyzing trends, administering the site, tracking users' movement on the website, and gathering demographic information.\n" +
                    "\n" +
                    "Cookies and Web Beacons\n" +
                    "\n" +
                    "Like any other website, BRIGHTWAVE uses 'cookies'. These cookies are used to store information including visitors' preferences, and the pages on the website that the visitor accessed or visited. The information is used to optimize the users' experience by customizing our web page content based on visitors' browser type and/or other information.\n" +
                    "\n" +
                    "Google DoubleClick DART Cookie\n" +
                    "\n" +
                    "Google is one of a third-party vendor on our site. It also uses cookies, known as DART cookies, to serve ads to our site visitors based upon their visit to www.website.com and other sites on the internet. However, visitors may choose to decline the use of DART cookies by visiting the Google ad and content network Privacy Policy at the following URL – https://policies.google.com/technologies/ads\n" +
                    "\n" +
                    "Our Advertising Partners\n" +
                    "\n" +
                    "Some of advertisers on our site may use cookies and web beacons. Our advertising partners are listed below. Each of our advertising partners has their own Privacy Policy for their policies on user data. For easier access, we hyperlinked to their Privacy Policies below.\n" +
                    "\n" +
                    "Google\n" +
                    "\n" +
                    "https://policies.google.com/technologies/ads\n" +
                    "\n" +
                    "Privacy Policies\n" +
                    "\n" +
                    "You may consult this list to find the Privacy Policy for each of the advertising partners of BRIGHTWAVE. Our Privacy Policy was created with the help of the Privacy Policy Generator and the Privacy Policy Generator Online.\n" +
                    "\n" +
                    "Third-party ad servers or ad networks uses technologies like cookies, JavaScript, or Web Beacons that are used in their respective advertisements and links that appear on BRIGHTWAVE, which are sent directly to users' browser. They automatically receive your IP address when this occurs. These technologies are used to measure the effectiveness of their advertising campaigns and/or to personalize the advertising content that you see on websites that you visit.\n" +
                    "\n" +
                    "Note that BRIGHTWAVE has no access to or control over these cookies that are used by third-party advertisers.\n" +
                    "\n" +
                    "Third Party Privacy Policies\n" +
                    "\n" +
                    "BRIGHTWAVE Privacy Policy does not apply to other advertisers or websites. Thus, we are advising you to consult the respective Privacy Policies of these third-party ad servers for more detailed information. It may include their practices and instructions about how to opt-out of certain options. You may find a complete list of these Privacy Policies and their links here: Privacy Policy Links.\n" +
                    "\n" +
                    "You can choose to disable cookies through your individual browser options. To know more detailed information about cookie management with specific web browsers, it can be found at the browsers' respective websites. What Are Cookies?\n" +
                    "\n" +
                    "Children's Information\n" +
                    "\n" +
                    "Another part of our priority is adding protection for children while using the internet. We encourage parents and guardians to observe, participate in, and/or monitor and guide their online activity.\n" +
                    "\n" +
                    "BRIGHTWAVE does not knowingly collect any Personal Identifiable Information from children under the age of 13. If you think that your child provided this kind of information on our website, we strongly encourage you to contact us immediately and we will do our best efforts to promptly remove such information from our records.\n" +
                    "\n" +
                    "Online Privacy Policy Only\n" +
                    "\n" +
                    "This Privacy Policy applies only to our online activities and is valid for visitors to our website with regards to the information that they shared and/or collect in BRIGHTWAVE. This policy is not applicable to any information collected offline or via channels other than this website.\n" +
                    "\n" +
                    "Consent\n" +
                    "\n" +
                    "By using our website, you hereby consent to our Privacy Policy and agree to its Terms and Conditions. Device Responds.\n" +
                    "\n" +

                    "Contact Us.");
            mTextView.setPadding(114, 114, 114, 114);
            mLayout.addView(mTextView);
            builder.setContentView(mLayout);
            builder.show();
        }
        if (menuItem.getItemId() == R.id.share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Unlike the share view in onCreate, this share takes its text from the play_store_url
            // string resource, so the two shares can send different text.
            String str = getString(R.string.play_store_url);
            String subject = "Remote Control";
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sendIntent.putExtra(Intent.EXTRA_TEXT, str);
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        }

        // Follows the same mailto and resolveActivity flow as the email view in onCreate.
        if (menuItem.getItemId() == R.id.email) {

            String modelNo = "";
            String emailId = "support@tvapp.example";
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri
                    .fromParts("mailto", emailId, null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support for Remote");
            emailIntent.putExtra(Intent.EXTRA_TEXT, modelNo);

            PackageManager pm = getPackageManager();
            if (emailIntent.resolveActivity(pm) != null) {
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
            } else {
                Toast.makeText(MainActivity.this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
            }
        }

        // This local variable shadows the drawerLayout field, which holds the same view. The
        // drawer is closed on the start edge.
        DrawerLayout drawerLayout = findViewById(R.id.getView);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;

    }

}
