/*
 * Drives the smart-TV remote screen end to end under Robolectric. Each test opens it from the real
 * home grid, connects to one of the StandInTv sets on loopback through the spinners, the address
 * field and the connect button, presses keys, and reads back what that set logged through
 * tv.nextKey. A new StandInTv is built before each test and stopped after it, and every set
 * exposes its own port. Other tests check key label layout, failure messages, the rating dialog
 * and when the interstitial is requested.
 */
package com.obrofen.viziosmarttvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.obrofen.viziotvremote.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;

import connection.ConnectionManager;
import standin.StandInTv;

@RunWith(RobolectricTestRunner.class)
public class SmartTvTest {
    /**
     * Shared by every test in this class. Its fields each expose a port, and nextKey returns the
     * next message a set has logged, in arrival order.
     */
    private StandInTv tv;

    @Before
    public void startTheSets() throws Exception {
        // Built before each test. JUnit runs stopTheSets after the test whether it passed or
        // failed, so a failing test does not leave the sets running.
        tv = new StandInTv(0, 0, 0, 0, 0);
    }

    @After
    public void stopTheSets() throws Exception {
        tv.stop();
    }

    /** From the app's start: the home screen's "Smart TV" entry. */
    private static MainActivity openSmartTv() {
        // Goes through the real home screen rather than building the smart-TV activity directly,
        // so the screen receives exactly the intent that the grid's first entry produces.
        com.obrofen.viziotvremote.control.MainActivity home =
                Robolectric.buildActivity(com.obrofen.viziotvremote.control.MainActivity.class).setup().get();
        ((GridView) home.findViewById(com.obrofen.viziotvremote.control.R.id.gridview)).performItemClick(null, 0, 0);
        // Robolectric only records the start request and does not launch the activity, so the next
        // line builds the activity from that recorded intent.
        Intent smartTv = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, smartTv).setup().get();
    }

    /** Connects as the user does and returns the message the screen shows. */
    private static String connect(MainActivity screen, int kind, int samsungKey, String address) throws Exception {
        ((Spinner) screen.findViewById(R.id.selectremote)).setSelection(kind);
        ((Spinner) screen.findViewById(R.id.samsung_key)).setSelection(samsungKey);
        ((EditText) screen.findViewById(R.id.edit_text)).setText(address);
        screen.findViewById(R.id.connect).performClick();
        // Polls up to 1200 times, idling the main looper and then sleeping 50 ms, so the wait is
        // about 60 s in total (1200 × 50 ms). Only toasts that begin with "Connected", "Could not"
        // or "Type" end the wait; any other toast is passed over.
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String shown = ShadowToast.getTextOfLatestToast();
            if (shown.startsWith("Connected") || shown.startsWith("Could not") || shown.startsWith("Type")) {
                return shown;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no answer from connecting");
    }

    /**
     * The shown message is used as the assertion text, so a failed connection reports what the
     * screen actually said.
     */
    private static String connected(MainActivity screen, int kind, int samsungKey, int port) throws Exception {
        String shown = connect(screen, kind, samsungKey, "127.0.0.1:" + port);
        assertTrue(shown, shown.startsWith("Connected"));
        return shown;
    }

    /**
     * The arguments alternate between a view id and an expected message. For each pair the key is
     * clicked, and the very next message the set logs must equal the expected one, so an extra or
     * missing message shifts every later comparison.
     */
    private void pressAndHear(MainActivity screen, Object... keysAndHeard) throws Exception {
        for (int i = 0; i < keysAndHeard.length; i += 2) {
            screen.findViewById((Integer) keysAndHeard[i]).performClick();
            assertEquals(keysAndHeard[i + 1], tv.nextKey(10));
        }
    }

    @Test
    public void samsungKeysReachTheSetWithEitherHomeKey() throws Exception {
        MainActivity screen = openSmartTv();
        // Spinner position 0 with key option 0. The success toast names the address that was used.
        assertEquals("Connected to Samsung at 127.0.0.1:" + tv.samsung.port(), connected(screen, 0, 0, tv.samsung.port()));
        // The first logged message is the opening of the remote. It is read off here so that
        // pressAndHear sees only key messages.
        assertEquals("[Samsung] remote opened by Vizio TV Remote", tv.nextKey(10));
        pressAndHear(screen, R.id.btn_up, "[Samsung] KEY_UP", R.id.btn_ok, "[Samsung] KEY_ENTER",
                R.id.btn_volup, "[Samsung] KEY_VOLUP", R.id.btn_home, "[Samsung] KEY_HOME");

        // Reconnecting with key option 1 changes what Home sends. The next line discards the new
        // opening message before the press.
        connected(screen, 0, 1, tv.samsung.port());
        tv.nextKey(10);
        pressAndHear(screen, R.id.btn_home, "[Samsung] KEY_CONTENTS");
    }

    @Test
    public void fireTvKeysArriveAsShellLinesWithTheKeptAdbKey() throws Exception {
        MainActivity screen = openSmartTv();
        // Position 1 logs two messages before any key press, the key acceptance and the shell
        // opening, and both are consumed here.
        connected(screen, 1, 0, tv.fireTv.port());
        assertEquals("[Fire TV] accepted the app's ADB key", tv.nextKey(10));
        assertEquals("[Fire TV] opened shell:", tv.nextKey(10));
        pressAndHear(screen, R.id.btn_up, "[Fire TV] input keyevent 19", R.id.btn_ok, "[Fire TV] input keyevent 66",
                R.id.btn_chup, "[Fire TV] input keyevent 166");

        // The public key file is read after the first connection and compared after a second one.
        // Identical contents show that the second connection kept the stored key instead of
        // writing a new one.
        File publicKey = new File(screen.getFilesDir(), "adbkey.pub");
        byte[] kept = Files.readAllBytes(publicKey.toPath());
        connected(screen, 1, 0, tv.fireTv.port());
        assertEquals(new String(kept), new String(Files.readAllBytes(publicKey.toPath())));
    }

    @Test
    public void androidTvKeysArriveAsKeyCodes() throws Exception {
        MainActivity screen = openSmartTv();
        connected(screen, 2, 0, tv.androidTv.port());
        // Only the start of the certificate message is fixed by the test.
        assertTrue(tv.nextKey(10).startsWith("[Android TV] client certificate CN=Android TV remote"));
        pressAndHear(screen, R.id.btn_ok, "[Android TV] key code 23", R.id.btn_up, "[Android TV] key code 19",
                R.id.btn_down, "[Android TV] key code 20", R.id.btn_left, "[Android TV] key code 21",
                R.id.btn_right, "[Android TV] key code 22", R.id.btn_hdmi, "[Android TV] key code 243",
                R.id.btn_guide, "[Android TV] key code 172", R.id.btn_chup, "[Android TV] key code 166");
    }

    @Test
    public void webOsKeysArriveAsPointerButtonsAndRequests() throws Exception {
        MainActivity screen = openSmartTv();
        connected(screen, 3, 0, tv.webOs.port());
        assertEquals("[webOS] registered the app with a new client key", tv.nextKey(10));
        // At position 3 the connection manager reports mouse control. The presses show navigation
        // keys arriving as buttons, while volume, channel and power arrive as request URIs.
        assertTrue(ConnectionManager.getInstance(screen).usesMouseControl());
        pressAndHear(screen, R.id.btn_ok, "[webOS] button ENTER", R.id.btn_menu, "[webOS] button MENU",
                R.id.btn_mute, "[webOS] button MUTE", R.id.btn_up, "[webOS] button UP",
                R.id.btn_home, "[webOS] button HOME", R.id.btn_volup, "[webOS] ssap://audio/volumeUp",
                R.id.btn_chdown, "[webOS] ssap://tv/channelDown", R.id.btn_onoff, "[webOS] ssap://system/turnOff");

        // The second connection to the same set registers with the client key stored during the
        // first connection.
        connected(screen, 3, 0, tv.webOs.port());
        assertEquals("[webOS] registered the app with its known client key", tv.nextKey(10));
    }

    @Test
    public void vizioKeysArriveAsCodeSetsAndCodes() throws Exception {
        MainActivity screen = openSmartTv();
        connected(screen, 4, 0, tv.smartCast.port());
        // Position 4 does not use mouse control, unlike position 3.
        assertFalse(ConnectionManager.getInstance(screen).usesMouseControl());
        String press = "[Vizio] PUT CODESET ";
        // Three Power presses give codes 0, 1, 0, so successive presses alternate between two
        // codes. Source and HDMI both send code set 7, code 1.
        pressAndHear(screen, R.id.btn_onoff, press + "11 CODE 0 KEYPRESS", R.id.btn_onoff, press + "11 CODE 1 KEYPRESS",
                R.id.btn_onoff, press + "11 CODE 0 KEYPRESS", R.id.btn_menu, press + "4 CODE 8 KEYPRESS",
                R.id.btn_source, press + "7 CODE 1 KEYPRESS", R.id.btn_hdmi, press + "7 CODE 1 KEYPRESS",
                R.id.btn_guide, press + "4 CODE 3 KEYPRESS", R.id.btn_up, press + "3 CODE 8 KEYPRESS",
                R.id.btn_left, press + "3 CODE 1 KEYPRESS", R.id.btn_volup, press + "5 CODE 1 KEYPRESS");
    }

    @Test
    public void everyRemoteKeyShowsItsWordRightBelowIt() {
        MainActivity screen = openSmartTv();
        // The key ids and words are parallel arrays of 20 entries each, matched by index.
        int[] keys = {R.id.btn_onoff, R.id.btn_source, R.id.btn_hdmi, R.id.btn_guide, R.id.btn_home, R.id.btn_up,
                R.id.btn_menu, R.id.btn_tools, R.id.btn_left, R.id.btn_ok, R.id.btn_right, R.id.btn_info, R.id.btn_back,
                R.id.btn_down, R.id.btn_exit, R.id.btn_mute, R.id.btn_volup, R.id.btn_voldown, R.id.btn_chup, R.id.btn_chdown};
        String[] words = {"Power", "Source", "HDMI", "Guide", "Home", "Up", "Menu", "Tools", "Left", "OK", "Right", "Info",
                "Back", "Down", "Exit", "Mute", "Vol +", "Vol \u2212", "Ch +", "Ch \u2212"};
        for (int i = 0; i < keys.length; i++) {
            ImageButton key = screen.findViewById(keys[i]);
            ViewGroup remote = (ViewGroup) key.getParent();
            // The label is taken as the child four places after its key in the same parent, so the
            // layout must keep that offset. The checks then require the label to be shown with a
            // non-zero width, to share the key's left edge and to start exactly at the key's
            // bottom.
            TextView label = (TextView) remote.getChildAt(remote.indexOfChild(key) + 4);
            assertEquals(words[i], label.getText().toString());
            assertTrue(words[i], label.isShown() && label.getWidth() > 0);
            assertEquals(words[i], key.getLeft(), label.getLeft());
            assertEquals(words[i], key.getBottom(), label.getTop());
        }
    }

    @Test
    public void anEmptyWrongOrAbsentAddressFailsWithAMessage() throws Exception {
        MainActivity screen = openSmartTv();
        // A whitespace-only address gives the prompt. A non-numeric port fails, and the message
        // repeats the address as it was typed.
        assertEquals("Type the TV's address first", connect(screen, 0, 0, "  "));
        assertTrue(connect(screen, 0, 0, "127.0.0.1:tv").startsWith("Could not connect to 127.0.0.1:tv"));
        int absent;
        // Binding port 0 takes a free port from the system. Closing the socket leaves that port
        // with no listener, so all five kinds must fail there.
        try (ServerSocket free = new ServerSocket(0)) {
            absent = free.getLocalPort();
        }
        for (int kind = 0; kind < 5; kind++) {
            assertTrue(connect(screen, kind, 0, "127.0.0.1:" + absent).startsWith("Could not connect"));
        }
        // A set of another kind at that address does not count as connected either.
        assertTrue(connect(screen, 0, 0, "127.0.0.1:" + tv.smartCast.port()).startsWith("Could not connect"));
        // After the mismatched attempt the manager reports no connection, and pressing OK
        // afterwards must not throw.
        assertFalse(ConnectionManager.getInstance(screen).isSamsungConnected());
        screen.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    @Config(shadows = ShadowReviewManagerFactory.class, instrumentedPackages = "com.google.android.play.core.review")
    public void theRatingDialogShowsUntilAnsweredAndStartsTheReviewFlow() {
        MainActivity screen = openSmartTv();
        // Advancing the looper by 11 s lets the delayed showing of the rating dialog run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // "Rate later" closes the dialog without storing "buffer1", so the dialog appears again on
        // the next open.
        rating.findViewById(R.id.dialog_rating_button_rate_later).performClick();
        assertFalse(rating.isShowing());
        assertFalse(screen.getSharedPreferences("haverate", Context.MODE_PRIVATE).contains("buffer1"));

        screen = openSmartTv();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        rating = ShadowDialog.getLatestDialog();
        // The never_rate button stores "buffer1" as true. With ReviewManagerFactory shadowed, the
        // review flow runs to its completion log under the tag ">>>>>>myTag".
        rating.findViewById(R.id.dialog_rating_button_never_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rating.isShowing());
        assertTrue(screen.getSharedPreferences("haverate", Context.MODE_PRIVATE).getBoolean("buffer1", false));
        assertTrue(ShadowLog.getLogsForTag(">>>>>>myTag").stream().anyMatch(log -> log.msg.equals("Review process completed")));

        // After the answer is stored, a third open shows no new dialog, so the latest dialog is
        // still the one answered before.
        openSmartTv();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(rating, ShadowDialog.getLatestDialog());
    }

    /** Here the review library is the real one, and with no Play Store its request fails. */
    @Test
    public void withoutAReviewToShowTheRateButtonStillSavesTheAnswer() {
        // No shadow is configured here, so the answer must be saved even though the review request
        // fails.
        MainActivity screen = openSmartTv();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.dialog_rating_button_never_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rating.isShowing());
        assertTrue(screen.getSharedPreferences("haverate", Context.MODE_PRIVATE).getBoolean("buffer1", false));
    }

    @Test
    public void theFifthRemotePressCallsForTheInterstitial() {
        MainActivity screen = openSmartTv();
        // Mute is pressed six times. The count of "No Smart TV interstitial to show" logs is 0
        // after presses 1 to 4 and exactly 1 after presses 5 and 6, so only the fifth press asks
        // for the ad.
        for (int press = 1; press <= 6; press++) {
            screen.findViewById(R.id.btn_mute).performClick();
            long asked = ShadowLog.getLogsForTag("Monitize").stream()
                    .filter(log -> log.msg.equals("No Smart TV interstitial to show")).count();
            assertEquals(press >= 5 ? 1 : 0, asked);
        }
    }
}
