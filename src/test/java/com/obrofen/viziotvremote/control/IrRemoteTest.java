/*
 * Exercises the IR remote pager (ActivityAyyanFragment) and the saved-remote list, with
 * Devices.withEmitter recording each transmission. Keys send a carrier and a pattern, and
 * vibration follows the static VibrationChecked flag. "working" stores a tab's name in the remotes
 * table and opens StoreActivity, "not working" moves the pager on, two back presses return home,
 * and the email tab builds a mail intent. tab switches the ViewPager and idles the looper before
 * its fragment's view is read.
 */
package com.obrofen.viziotvremote.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import database.RemoteDbHelper;
import standin.IrEmitter;

@RunWith(RobolectricTestRunner.class)
public class IrRemoteTest {
    /** Vizio3TV's Power key, at 38000 Hz. */
    private static final int[] VIZIO3_POWER = {8918, 4420, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572,
            520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572,
            1612, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612,
            572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 39650, 8918, 2158, 572, 98800};
    /** Vizio19TV's Channel_Up key, at 40000 Hz. */
    private static final int[] VIZIO19_CHANNEL_UP = {2375, 625, 575, 625, 575, 625, 575, 625, 575, 625, 1175, 625,
            575, 625, 575, 625, 1175, 625, 575, 625, 575, 625, 575, 625, 575, 27025};

    @Before
    public void vibrationOn() {
        // VibrationChecked is static, so a value left by another test would otherwise carry into
        // this one.
        MainActivity.VibrationChecked = true;
    }

    private static ActivityAyyanFragment openRemote() {
        return Robolectric.buildActivity(ActivityAyyanFragment.class).setup().get();
    }

    /** Shows the tab at that position and returns its remote's view. */
    private static View tab(ActivityAyyanFragment remote, int position) {
        ViewPager pager = remote.findViewById(R.id.viewpager_id);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is taken from the adapter's getItem for that position, and its view is read
        // only after the pager has been idled on that page.
        return ((CustomFragmentAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static Class<?> opened(Activity activity) throws ClassNotFoundException {
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static List<String> savedNames(Context context) {
        List<String> names = new ArrayList<>();
        // Reads the name column of every row in the remotes table. The try-with-resources block
        // closes the cursor even if reading fails.
        try (Cursor cursor = new RemoteDbHelper(context).getReadableDatabase()
                .query("remotes", new String[]{"name"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    @Test
    public void keysOnTwoTabsSendTheirCarrierAndPatternAndShowChecking() {
        IrEmitter emitter = Devices.withEmitter();
        ActivityAyyanFragment remote = openRemote();
        View first = tab(remote, 0); // Vizio1TV, which reuses the Vizio3TV set
        first.findViewById(R.id.Power).performClick();
        View fifth = tab(remote, 4); // Vizio5TV, which reuses the Vizio19TV set
        fifth.findViewById(R.id.Channel_Up).performClick();

        // Two presses on different tabs give two transmissions in press order, at 38000 Hz and
        // then 40000 Hz, each with its own pattern.
        assertEquals(2, emitter.transmissions().size());
        assertEquals(38000, emitter.transmissions().get(0).carrierFrequency);
        assertArrayEquals(VIZIO3_POWER, emitter.transmissions().get(0).pattern);
        assertEquals(40000, emitter.transmissions().get(1).carrierFrequency);
        assertArrayEquals(VIZIO19_CHANNEL_UP, emitter.transmissions().get(1).pattern);
        // On a pager tab, a press makes the checking view visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.checking).getVisibility());
    }

    @Test
    public void withoutAnEmitterAPressEndsSilently() {
        Devices.withoutEmitter();
        ActivityAyyanFragment remote = openRemote();
        // Without an emitter the service lookup gives null, yet the press must neither throw nor
        // transmit, and checking still appears.
        assertNull(remote.getSystemService(Context.CONSUMER_IR_SERVICE));
        View keys = tab(remote, 0);
        keys.findViewById(R.id.Power).performClick();
        assertEquals(View.VISIBLE, keys.findViewById(R.id.checking).getVisibility());
    }

    @Test
    public void keysVibrateOnlyWhileVibrationIsOn() {
        Devices.withEmitter();
        ActivityAyyanFragment remote = openRemote();
        View keys = tab(remote, 0);
        ShadowVibrator vibrator = shadowOf((Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE));
        // With the flag false a press gives no vibration. With it true a press vibrates for 20 ms.
        MainActivity.VibrationChecked = false;
        keys.findViewById(R.id.Mute).performClick();
        assertFalse(vibrator.isVibrating());
        MainActivity.VibrationChecked = true;
        keys.findViewById(R.id.Mute).performClick();
        assertTrue(vibrator.isVibrating());
        assertEquals(20, vibrator.getMilliseconds());
    }

    @Test
    public void workingSavesTheTabOnceAndOpensSavedRemotes() throws Exception {
        Devices.withEmitter();
        ActivityAyyanFragment remote = openRemote();
        View keys = tab(remote, 0);
        // The first "working" click stores the tab and opens StoreActivity. The second click shows
        // the toast checked below.
        keys.findViewById(R.id.working).performClick();
        assertEquals(StoreActivity.class, opened(remote));
        keys.findViewById(R.id.working).performClick();
        assertEquals("Already store: ", ShadowToast.getTextOfLatestToast());
        // The older entry is removed, which opens home, then stored again; the latest start comes first.
        assertEquals(StoreActivity.class, opened(remote));
        assertEquals(MainActivity.class, opened(remote));
        // One row remains, so the second click replaced the entry instead of adding a duplicate.
        assertEquals(List.of("Vizio1TV"), savedNames(remote));
    }

    @Test
    public void notWorkingMovesToTheNextTab() {
        Devices.withEmitter();
        ActivityAyyanFragment remote = openRemote();
        // "not working" on page 2 moves the pager to page 3.
        tab(remote, 2).findViewById(R.id.notworking).performClick();
        assertEquals(3, ((ViewPager) remote.findViewById(R.id.viewpager_id)).getCurrentItem());
    }

    @Test
    public void backTwiceWithinTwentySecondsReturnsHome() throws Exception {
        Devices.withEmitter();
        ActivityAyyanFragment remote = openRemote();
        // The first press only shows a toast. After 21 s of looper time a press counts as a first
        // press again, and at that point launch_times in apprater reads 2. The press right after
        // it finishes the activity and opens home.
        remote.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(remote.isFinishing());
        // After 20 s the first press no longer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        remote.onBackPressed();
        assertFalse(remote.isFinishing());
        assertEquals(2, remote.getSharedPreferences("apprater", Context.MODE_PRIVATE).getInt("launch_times", 0));
        remote.onBackPressed();
        assertTrue(remote.isFinishing());
        assertEquals(MainActivity.class, opened(remote));
    }

    @Test
    public void emailModelTabMailsTheTypedModelAndLinksHome() throws Exception {
        Devices.withEmitter();
        ActivityAyyanFragment remote = openRemote();
        // Position 20 is the email-model tab.
        View help = tab(remote, 20);
        ((EditText) help.findViewById(R.id.modelNo)).setText("M55");
        help.findViewById(R.id.email).performClick();
        assertNull(shadowOf(remote).getNextStartedActivity());
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());
        Devices.withMailApp(remote);
        help.findViewById(R.id.email).performClick();
        Intent mail = shadowOf(remote).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The mail body is the device name, a blank line, and then "TV" followed by the typed
        // model. An empty model therefore leaves "TV" at the end, as the next check shows.
        assertEquals("Device Name : " + EmailModel.getDeviceName() + "\n\nTVM55", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(shadowOf(remote).getNextStartedActivity());

        ((EditText) help.findViewById(R.id.modelNo)).setText("");
        help.findViewById(R.id.email).performClick();
        mail = shadowOf(remote).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\nTV"));

        // externalir opens the home screen.
        help.findViewById(R.id.externalir).performClick();
        assertEquals(MainActivity.class, opened(remote));
    }

    @Test
    public void aSavedRemoteReopensFromTheListAndTransmits() {
        IrEmitter emitter = Devices.withEmitter();
        // Saving from tab 4 makes its name the only entry in the saved list.
        tab(openRemote(), 4).findViewById(R.id.working).performClick();

        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        ListView list = store.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Vizio5TV", list.getAdapter().getItem(0));
        // Clicking the entry puts that tab's fragment class into host_fragment with working and
        // notworking hidden. A key there sends the same pattern as on the pager, but the checking
        // view stays hidden.
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = store.getSupportFragmentManager().findFragmentById(R.id.host_fragment);
        assertEquals(Vizio5TV.class, shown.getClass());
        View keys = shown.getView();
        assertEquals(View.GONE, keys.findViewById(R.id.working).getVisibility());
        assertEquals(View.GONE, keys.findViewById(R.id.notworking).getVisibility());
        keys.findViewById(R.id.Channel_Up).performClick();
        assertArrayEquals(VIZIO19_CHANNEL_UP, emitter.transmissions().get(0).pattern);
        assertEquals(View.GONE, keys.findViewById(R.id.checking).getVisibility());
    }

    @Test
    public void privacyPolicyScreenShowsThePolicy() {
        Privacy_Policy policy = Robolectric.buildActivity(Privacy_Policy.class).setup().get();
        // The policy text is the first child of the view at the root of the content.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().startsWith("Privacy Policy"));
    }
}
