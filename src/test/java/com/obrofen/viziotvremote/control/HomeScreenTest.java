/*
 * Checks the home screen (control.MainActivity) with the IR service present or absent. It covers
 * what the first start stores in IrC and Monitize, where each grid entry leads and whether the
 * interstitial path is logged, and how the drawer items, the vibration switch and the share, info
 * and email views act. Devices must configure the phone before each activity is built, because
 * start-up reads the IR service. opened resolves the next started intent to a class for
 * comparison.
 */
package com.obrofen.viziotvremote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * The emitter choice has to come before buildActivity, because setup runs the start-up code
     * that records the mode.
     */
    private static MainActivity start(boolean withEmitter) {
        if (withEmitter) {
            Devices.withEmitter();
        } else {
            Devices.withoutEmitter();
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Class<?> opened(MainActivity home) throws ClassNotFoundException {
        // If nothing was started, the intent is null and this line throws, which fails the test.
        return Class.forName(shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startRecordsTheEmitterAndAdModeAndShowsFourEntries() {
        MainActivity home = start(true);
        GridView grid = home.findViewById(R.id.gridview);
        assertEquals(4, grid.getAdapter().getCount());
        TextView first = grid.getAdapter().getView(0, null, grid).findViewById(R.id.default_text_view);
        assertEquals("Smart TV", first.getText().toString());
        assertTrue(home.getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false));
        // With an emitter the stored mode is 1. The test without an emitter expects 2.
        assertEquals(1, home.getSharedPreferences("Monitize", Context.MODE_PRIVATE).getInt("nmmber", 0));
    }

    @Test
    public void withAnEmitterTheGridOpensEachScreenThroughTheAdClass() throws Exception {
        MainActivity home = start(true);
        GridView grid = home.findViewById(R.id.gridview);
        Class<?>[] screens = {com.obrofen.viziosmarttvremote.MainActivity.class, ActivityAyyanFragment.class,
                Privacy_Policy.class, StoreActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Four clicks produce three "No interstitial to show" logs, so one of the four entries
            // opens its screen without an interstitial request.
            grid.performItemClick(null, i, i);
            assertEquals(screens[i], opened(home));
        }
        assertEquals(3, ShadowLog.getLogsForTag("Monitize").stream()
                .filter(log -> log.msg.startsWith("No interstitial to show")).count());
    }

    @Test
    public void withoutAnEmitterTheModeIsTwoAndTheGridOpensScreensDirectly() throws Exception {
        MainActivity home = start(false);
        assertFalse(home.getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", true));
        assertEquals(2, home.getSharedPreferences("Monitize", Context.MODE_PRIVATE).getInt("nmmber", 0));
        ((GridView) home.findViewById(R.id.gridview)).performItemClick(null, 3, 3);
        assertEquals(StoreActivity.class, opened(home));
        // In mode 2 no Monitize log is written at all.
        assertTrue(ShadowLog.getLogsForTag("Monitize").isEmpty());
    }

    @Test
    public void theModeChosenOnTheFirstStartStays() {
        // Starting first without and then with an emitter rewrites IrC to true but leaves Monitize
        // at 2, so the mode is fixed on the first start.
        start(false);
        MainActivity home = start(true);
        assertTrue(home.getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false));
        assertEquals(2, home.getSharedPreferences("Monitize", Context.MODE_PRIVATE).getInt("nmmber", 0));
    }

    @Test
    public void drawerSwitchAndRowTurnVibrationOffAndOn() {
        MainActivity home = start(true);
        Menu drawer = ((NavigationView) home.findViewById(R.id.navi_view)).getMenu();
        // The switch sits in the action view of the switch_vibration item. Clicking it clears the
        // static VibrationChecked, and performing the item's action turns both the switch and the
        // flag back on.
        Switch vibration = drawer.findItem(R.id.switch_vibration).getActionView().findViewById(R.id.drawer_switch);
        assertTrue(vibration.isChecked());
        vibration.performClick();
        assertFalse(MainActivity.VibrationChecked);
        drawer.performIdentifierAction(R.id.switch_vibration, 0);
        assertTrue(vibration.isChecked());
        assertTrue(MainActivity.VibrationChecked);
    }

    @Test
    public void drawerItemsActAndTheDrawerCloses() throws Exception {
        MainActivity home = start(true);
        DrawerLayout drawerLayout = home.findViewById(R.id.getView);
        Menu drawer = ((NavigationView) home.findViewById(R.id.navi_view)).getMenu();

        // Opened without animation. After the save item starts StoreActivity, the looper is idled
        // for 1 s so the closing slide can run before isDrawerOpen is checked.
        drawerLayout.openDrawer(GravityCompat.START, false);
        drawer.performIdentifierAction(R.id.save, 0);
        assertEquals(StoreActivity.class, opened(home));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawerLayout.computeScroll(); // the frame that finishes the closing slide
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));

        drawer.performIdentifierAction(R.id.info, 0);
        assertTrue(dialogText().startsWith("Procedure:"));
        drawer.performIdentifierAction(R.id.privacypolicy, 0);
        assertTrue(dialogText().startsWith("Privacy Policy"));

        drawer.performIdentifierAction(R.id.share, 0);
        // The share item starts a chooser, and its wrapped intent carries the store URL taken from
        // resources.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.play_store_url), share.getStringExtra(Intent.EXTRA_TEXT));

        // With no app answering mailto:, nothing is started and a toast explains why. After
        // withMailApp, a chooser is started, its wrapped intent's address is checked, and no
        // second start follows.
        drawer.performIdentifierAction(R.id.email, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());
        Devices.withMailApp(home);
        drawer.performIdentifierAction(R.id.email, 0);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals("support@tvapp.example",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getData().getSchemeSpecificPart());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homeScreenShareInfoAndEmailViewsAct() {
        MainActivity home = start(true);
        home.findViewById(R.id.share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=com.obrofen.viziotvremote.control",
                share.getStringExtra(Intent.EXTRA_TEXT));
        home.findViewById(R.id.info).performClick();
        assertTrue(dialogText().startsWith("Procedure:"));
        home.findViewById(R.id.email).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());
        Devices.withMailApp(home);
        home.findViewById(R.id.email).performClick();
        // Only the chooser action is checked for the home-screen email view.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // Assumes the dialog's content holds a group whose first child is the TextView. Any other
        // layout throws a ClassCastException.
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }
}
