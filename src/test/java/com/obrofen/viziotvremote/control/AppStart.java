/*
 * Starts the home screen once inside Robolectric and prints what a user would see. That output is
 * the StandInTv description, the toolbar title, each grid entry's label, the share, info and email
 * button texts, the drawer items, and the values the start stored in the IrC and Monitize
 * preferences.
 */
package com.obrofen.viziotvremote.control;

import android.content.Context;
import android.hardware.IConsumerIrService;
import android.view.Menu;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import standin.IrEmitter;
import standin.StandInTv;

/**
 * The app's start under its host here, Robolectric: plugs in the stand-in IR emitter, starts the
 * stand-in TV sets on loopback, launches the home screen (control.MainActivity) and prints what it
 * shows. JUnit is only the way into Robolectric's sandbox; this is not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Running the class through JUnitCore lets main execute the activity inside Robolectric's
     * sandbox. Failure traces go to stderr, and the exit code is 0 only when the run succeeded.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Registered before the activity is built, because the home screen checks for the IR
        // service while starting and stores the result in IrC.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, new IrEmitter());
        StandInTv tv = new StandInTv(StandInTv.SAMSUNG, StandInTv.FIRE_TV, StandInTv.ANDROID_TV,
                StandInTv.WEBOS, StandInTv.VIZIO);
        System.out.println(tv.describe());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        System.out.println("Home screen: " + toolbar.getTitle());
        GridView grid = home.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Asks the adapter for a fresh view at each position, so no layout or scrolling of the
            // grid is needed to read every label.
            TextView label = grid.getAdapter().getView(i, null, grid).findViewById(R.id.default_text_view);
            System.out.println("  grid entry " + i + ": " + label.getText());
        }
        for (int id : new int[]{R.id.share, R.id.info, R.id.email}) {
            System.out.println("  button: " + ((Button) home.findViewById(id)).getText());
        }
        Menu drawer = ((NavigationView) home.findViewById(R.id.navi_view)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            System.out.println("  drawer item: " + drawer.getItem(i).getTitle());
        }
        // These are the same preferences HomeScreenTest checks. With an emitter registered, it
        // expects true and 1.
        System.out.println("IR emitter recorded (prefs IrC): "
                + home.getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false)
                + ", ad mode (prefs Monitize): "
                + home.getSharedPreferences("Monitize", Context.MODE_PRIVATE).getInt("nmmber", 0));
        tv.stop();
    }
}
