/*
 * Builds a TV remote screen as an Android fragment: onCreateView inflates the layout, fetches the
 * platform ConsumerIrManager, and then attaches a separate ClickListener to each button view.
 * Every listener receives the same inflated view, application context, manager, host activity and
 * Boolean flag, plus the button's view id, the value 38000 and a button-specific string of
 * comma-separated integers. Before any listener is built, a DualHoming object is given the view
 * and host details and its multiUsage method runs, and the flag is set from the host activity's
 * simple class name. The fields hold the view, context, manager, host name and flag set during
 * onCreateView, and the class declares no other method.
 */
package com.obrofen.viziotvremote.control;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * view, activity, context and irManager stay null until onCreateView runs; only fragment and the
 * two initialised fields have values from construction.
 */
public class Vizio3TV extends Fragment {
    /**
     * Holds the layout inflated in onCreateView; the same object is returned to the framework and
     * handed to DualHoming and to every listener.
     */
    View view;
    /**
     * Simple class name of the host activity, not the activity itself; inside onCreateView a local
     * variable of the same name shadows it from its declaration onward.
     */
    String activity;
    /**
     * Application context reached through the host's base context, so it is not tied to the
     * activity's lifetime.
     */
    Context context;
    /**
     * Filled from the host's system services on each view creation; the one instance is shared by
     * all listeners.
     */
    private ConsumerIrManager irManager;
    /**
     * Same object as this; the field lets the reference be passed to DualHoming.
     */
    Fragment fragment = this;
    int x=0;
    /**
     * Boxed Boolean defaulting to false; onCreateView only ever sets it to true, never back to
     * false.
     */
    Boolean mShowChecking=false;

    /**
     * Runs the setup in a fixed order: inflate, look up services and host, run DualHoming, set the
     * flag, then wire listeners. getActivity() is dereferenced without a null check, so the
     * fragment must be attached or this throws NullPointerException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; attaching here too would give the view a parent before the framework adds it.
        view = inflater.inflate(R.layout.fragment_viziotvremote, container, false);
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // The application context outlives the activity, so listeners holding it do not keep a
        // destroyed activity alive through this argument.
        context=getActivity().getBaseContext().getApplicationContext();
        // getSimpleName drops the package, so the check below compares the bare class name; a host
        // class with any other name fails the match.
        this.activity =(getActivity()).getClass().getSimpleName();
        // This local shadows the String field for the rest of the method, so every later bare
        // activity, including the one passed to each ClickListener, is this FragmentActivity; the
        // field is reached only as this.activity.
        FragmentActivity activity = getActivity();
        // Called once per view creation, after inflation and before any click listener is set; its
        // return value is discarded, and it receives the String name as the second argument and
        // the FragmentActivity as the fourth.
        new DualHoming(view, this.activity, fragment, activity).multiUsage();
        // This must stay above the listener blocks. Each ClickListener gets the value mShowChecking
        // holds when it is constructed, so setting the field after a listener exists never reaches
        // that listener. The match is exact and case-sensitive, and any other host leaves the flag
        // false.
        if (this.activity.equals("ActivityAyyanFragment")) {
            mShowChecking = true;
        }

        // findViewById returns null when the inflated layout lacks this id, and setOnClickListener
        // on null throws NullPointerException, ending onCreateView before any later block runs.
        // The id appears twice in each block, once for the lookup and once as a listener argument,
        // and the two must stay equal when a block is copied.
        view.findViewById(R.id.Channel_Down).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.Channel_Down,
                        38000,"8918, 4420, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 39754, 8918, 2158, 572, 98956",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // The constructor arguments are positional, and the id and 38000 are both int, so swapping
        // them compiles without error; keep the order view, context, id, 38000, string, manager,
        // activity, flag.
        view.findViewById(R.id.Guide).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.Guide,
                        38000,"8918, 4420, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 39650, 8918, 2158, 572, 98800",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // The timing data is one String literal, not an array, so the compiler cannot catch a
        // stray character or a missing comma inside it.
        view.findViewById(R.id.Input).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.Input,
                        38000,"8918, 4420, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 520, 572, 39806, 8918, 2184, 572, 99112",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // Navigate_Up, Navigate_Down, Navigate_Left and Navigate_Right are wired in separate,
        // non-adjacent blocks; block order has no effect on which string a button gets, since each
        // pairing is fixed inside its own block.
        view.findViewById(R.id.Navigate_Up).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.Navigate_Up,
                        38000,"8918, 4446, 572, 494, 572, 494, 572, 1612, 572, 494, 572, 494, 572, 494, 572, 494, 572, 494, 572, 1612, 572, 1612, 572, 494, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 494, 572, 1612, 572, 494, 572, 494, 572, 494, 572, 1612, 572, 494, 572, 494, 572, 1612, 572, 494, 572, 1612, 572, 1612, 572, 1612, 572, 494, 572, 1612, 572, 39780, 8918, 2158, 572, 99112",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // Each block creates its own ClickListener, so buttons share only the arguments passed in,
        // such as the single irManager, and not any listener state.
        view.findViewById(R.id.Volume_Down).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.Volume_Down,
                        38000,"8918, 4420, 572, 494, 572, 494, 572, 1586, 572, 494, 572, 494, 572, 494, 572, 494, 572, 494, 572, 1586, 572, 1586, 572, 494, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 494, 572, 494, 572, 494, 572, 494, 572, 494, 572, 494, 572, 494, 572, 494, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 39702, 8944, 2184, 572, 98956",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // If the system service lookup returned null, that null is handed to this listener and
        // every other one, since no block checks it.
        view.findViewById(R.id.Navigate_Down).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.Navigate_Down,
                        38000,"8918, 4420, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 39676, 8918, 2158, 572, 98800",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // Although the context argument is the application context, the view and activity
        // arguments still tie each listener to this fragment's view hierarchy and host for as long
        // as the button holds it.
        view.findViewById(R.id.Back).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.Back,
                        38000,"8918, 4446, 572, 494, 572, 494, 572, 1612, 572, 494, 572, 494, 572, 494, 572, 494, 572, 494, 572, 1612, 572, 1612, 572, 494, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 494, 572, 1612, 572, 494, 572, 1612, 572, 1612, 572, 494, 572, 494, 572, 494, 572, 1612, 572, 494, 572, 1612, 572, 494, 572, 494, 572, 1612, 572, 1612, 572, 1612, 572, 39858, 8918, 2158, 572, 99268",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // A view holds one click listener, so calling setOnClickListener replaces any listener
        // already set on this view earlier in the method.
        view.findViewById(R.id.Menu).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.Menu,
                        38000,"8918, 4446, 572, 494, 572, 494, 572, 1586, 572, 494, 572, 494, 572, 494, 572, 494, 572, 494, 572, 1586, 572, 1586, 572, 494, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 494, 572, 494, 572, 494, 572, 494, 572, 1586, 572, 494, 572, 494, 572, 494, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 494, 572, 1586, 572, 39728, 8918, 2158, 572, 98956",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // To add a button, copy a whole block, change both id occurrences and the string, and make
        // sure the layout declares the id, or the lookup returns null.
        view.findViewById(R.id.Mute).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.Mute,
                        38000,"8918, 4446, 572, 494, 572, 494, 572, 1612, 572, 494, 572, 494, 572, 494, 572, 494, 572, 494, 572, 1612, 572, 1612, 572, 494, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 494, 572, 494, 572, 1612, 572, 494, 572, 494, 572, 494, 572, 494, 572, 494, 572, 1612, 572, 1612, 572, 494, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 39728, 8918, 2158, 572, 98956",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // Every block passes 38000 unchanged; only the id and the string distinguish one button
        // from another.
        view.findViewById(R.id.Navigate_Right).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.Navigate_Right,
                        38000,"8918, 4420, 572, 520, 572, 520, 572, 1586, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1586, 572, 1586, 572, 520, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 520, 572, 520, 572, 520, 572, 1586, 572, 520, 572, 520, 572, 1586, 572, 520, 572, 1586, 572, 1586, 572, 1586, 572, 520, 572, 1586, 572, 1586, 572, 520, 572, 1586, 572, 39676, 8918, 2158, 572, 98800",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // Strings are passed exactly as written; nothing in this method trims, parses or checks
        // them before the listener gets them.
        view.findViewById(R.id.Exit).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.Exit,
                        38000,"8944, 4446, 572, 520, 572, 520, 572, 1586, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1586, 572, 1586, 572, 520, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 520, 572, 520, 572, 1586, 572, 520, 572, 520, 572, 1586, 572, 520, 572, 520, 572, 1586, 572, 1586, 572, 520, 572, 1586, 572, 1586, 572, 520, 572, 1586, 572, 39780, 8918, 2184, 572, 99112",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // Channel_Up and Channel_Down at the top use the same block shape; only the id and string
        // differ, so a mix-up between them shows only at run time.
        view.findViewById(R.id.Channel_Up).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.Channel_Up,
                        38000,"8918, 4420, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 39728, 8918, 2158, 572, 98956",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // The dot button is wired like the digit keys, which follow in a non-numeric order among
        // other buttons, for example Volume_Up between seven and eight.
        view.findViewById(R.id.dot).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.dot,
                        38000,"8918, 4420, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 39676, 8944, 2158, 572, 98800",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // Digit blocks run from zero here through nine further down; each id is looked up in the
        // same inflated view, so all ids must exist in R.layout.fragment_viziotvremote.
        view.findViewById(R.id.zero).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.zero,
                        38000,"8918, 4420, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 39650, 8918, 2158, 572, 98800",
                        irManager,
                        activity,
                        mShowChecking
                ));

        view.findViewById(R.id.one).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.one,
                        38000,"8918, 4446, 572, 494, 572, 494, 572, 1612, 572, 494, 572, 494, 572, 494, 572, 494, 572, 494, 572, 1612, 572, 1612, 572, 494, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 494, 572, 494, 572, 494, 572, 1612, 572, 494, 572, 494, 572, 494, 572, 494, 572, 1612, 572, 1612, 572, 1612, 572, 494, 572, 1612, 572, 1612, 572, 1612, 572, 39832, 8944, 2158, 572, 99268",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // The lookup searches view, the fragment's own inflated layout, not the host activity's
        // layout, so a view with this id elsewhere in the activity is not wired.
        view.findViewById(R.id.two).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.two,
                        38000,"8944, 4420, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 39780, 8918, 2184, 572, 99112",
                        irManager,
                        activity,
                        mShowChecking
                ));

        view.findViewById(R.id.three).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.three,
                        38000,"8918, 4420, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 39650, 8918, 2158, 572, 98800",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // Like every block, this one runs while onCreateView executes, so this button has its
        // listener before the view is returned to the framework.
        view.findViewById(R.id.four).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.four,
                        38000,"8918, 4472, 572, 494, 572, 494, 572, 1612, 572, 494, 572, 494, 572, 494, 572, 494, 572, 494, 572, 1612, 572, 1612, 572, 494, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 494, 572, 494, 572, 1612, 572, 494, 572, 1612, 572, 494, 572, 494, 572, 494, 572, 1612, 572, 1612, 572, 494, 572, 1612, 572, 494, 572, 1612, 572, 1612, 572, 1612, 572, 39702, 8918, 2210, 572, 98956",
                        irManager,
                        activity,
                        mShowChecking
                ));

        view.findViewById(R.id.five).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.five,
                        38000,"8918, 4446, 572, 494, 572, 494, 572, 1612, 572, 494, 572, 494, 572, 494, 572, 494, 572, 494, 572, 1612, 572, 1612, 572, 494, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 494, 572, 1612, 572, 494, 572, 1612, 572, 494, 572, 494, 572, 494, 572, 494, 572, 1612, 572, 494, 572, 1612, 572, 494, 572, 1612, 572, 1612, 572, 1612, 572, 39884, 8918, 2184, 572, 99268",
                        irManager,
                        activity,
                        mShowChecking
                ));

        view.findViewById(R.id.six).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.six,
                        38000,"8918, 4446, 572, 520, 572, 520, 572, 1586, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1586, 572, 1586, 572, 520, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 520, 572, 1586, 572, 1586, 572, 520, 572, 1586, 572, 520, 572, 520, 572, 520, 572, 1586, 572, 520, 572, 520, 572, 1586, 572, 520, 572, 1586, 572, 1586, 572, 1586, 572, 39754, 8918, 2184, 572, 98956",
                        irManager,
                        activity,
                        mShowChecking
                ));

        view.findViewById(R.id.seven).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.seven,
                        38000,"8918, 4420, 572, 520, 572, 520, 598, 1586, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 598, 1586, 598, 1586, 572, 520, 598, 1586, 598, 1586, 598, 1586, 598, 1586, 598, 1586, 598, 1586, 598, 1586, 598, 1586, 572, 520, 598, 1586, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 598, 1586, 572, 520, 598, 1586, 598, 1586, 598, 1586, 572, 39650, 8918, 2158, 572, 98800",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // Volume_Up pairs with Volume_Down earlier in the method; the two are independent blocks,
        // so changing one string leaves the other button unaffected.
        view.findViewById(R.id.Volume_Up).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.Volume_Up,
                        38000,"8918, 4446, 572, 520, 572, 520, 572, 1586, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1586, 572, 1586, 572, 520, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 520, 572, 1586, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1586, 572, 520, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 39728, 8918, 2158, 572, 98956",
                        irManager,
                        activity,
                        mShowChecking
                ));

        view.findViewById(R.id.eight).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.eight,
                        38000,"8918, 4446, 572, 494, 572, 494, 572, 1586, 572, 494, 572, 494, 572, 494, 572, 494, 572, 494, 572, 1586, 572, 1586, 572, 494, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 494, 572, 494, 572, 494, 572, 1586, 572, 1586, 572, 494, 572, 494, 572, 494, 572, 1586, 572, 1586, 572, 1586, 572, 494, 572, 494, 572, 1586, 572, 1586, 572, 1586, 572, 39858, 8918, 2184, 572, 99268",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // Select sits between eight and nine in the file; the position changes nothing except how
        // far an earlier NullPointerException would stop the wiring.
        view.findViewById(R.id.Select).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.Select,
                        38000,"8918, 4420, 572, 520, 572, 520, 572, 1586, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1586, 572, 1586, 572, 520, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 1586, 572, 520, 572, 520, 572, 1586, 572, 520, 572, 520, 572, 520, 572, 1586, 572, 520, 572, 1586, 572, 1586, 572, 520, 572, 1586, 572, 1586, 572, 1586, 572, 520, 572, 1586, 572, 39780, 8918, 2184, 572, 98800",
                        irManager,
                        activity,
                        mShowChecking
                ));

        view.findViewById(R.id.nine).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.nine,
                        38000,"8918, 4420, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 39754, 8918, 2184, 572, 99112",
                        irManager,
                        activity,
                        mShowChecking
                ));

        view.findViewById(R.id.Navigate_Left).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.Navigate_Left,
                        38000,"8918, 4446, 572, 494, 572, 494, 572, 1612, 572, 494, 572, 494, 572, 494, 572, 494, 572, 494, 572, 1612, 572, 1612, 572, 494, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 494, 572, 494, 572, 494, 572, 1612, 572, 494, 572, 494, 572, 494, 572, 494, 572, 1612, 572, 1612, 572, 1612, 572, 494, 572, 1612, 572, 39780, 8918, 2184, 572, 99112",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // Power is the last button wired, so a missing id in any earlier block leaves it without a
        // listener even when its own id exists.
        view.findViewById(R.id.Power).setOnClickListener(
                new ClickListener(
                        view,
                        context,
                        R.id.Power,
                        38000,"8918, 4420, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 39650, 8918, 2158, 572, 98800",
                        irManager,
                        activity,
                        mShowChecking
                ));

        // Returns the same object stored in the view field; the framework attaches it to
        // container, which is why inflate above was told not to.
        return view;
        }

  }
