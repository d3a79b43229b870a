/*
 * Builds the button panel of a TV remote screen. onCreateView inflates one layout, fetches the
 * device's ConsumerIrManager and an application context from the host, runs a DualHoming object
 * once, and then gives each button in the layout its own ClickListener. Each listener gets the
 * button's id, an integer and a string of comma-separated numbers written for that button, plus
 * the IR manager, host activity and flag shared by all buttons. The flag comes from the host
 * activity's simple class name. It must be settled before the listeners are built because each one
 * receives it at construction.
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
 * A Fragment whose only override is onCreateView, so all of its wiring is redone each time the
 * framework creates its view. The fields below hold what that method gathers from the host and
 * hands on to DualHoming and the listeners.
 */
public class Vizio6TV extends Fragment {

    /**
     * Read once from the host's system services in onCreateView, and the same instance is passed
     * to every listener, so the fragment keeps no other IR state of its own.
     */
    private ConsumerIrManager irManager;
    /**
     * The inflated root. Every findViewById call below searches it, so each id used there must
     * exist in fragment_viziotvremote, or the lookup returns null and setOnClickListener throws a
     * NullPointerException.
     */
    View view;
    int x = 0;
    /**
     * Simple class name of the host activity. It is passed to DualHoming and compared with a
     * literal to decide mShowChecking.
     */
    String activity;
    /**
     * Starts false and is only ever set to true in onCreateView. Nothing here sets it back, so
     * once true it stays true for this fragment instance.
     */
    Boolean mShowChecking = false;
    /**
     * The application context reached through the host's base context. It is the second argument
     * to every listener, while the activity itself is passed separately as hostActivity.
     */
    Context context;
    /**
     * Set at construction to this fragment so it can be handed to DualHoming alongside the view
     * and the host.
     */
    Fragment fragment = this;

    /**
     * Runs whenever the framework needs this fragment's view. The steps must stay in this order:
     * inflate, read the IR manager, context and class name from the host, run DualHoming, settle
     * mShowChecking, then attach the listeners. Each listener captures irManager, context and the
     * flag when it is built, so moving a step below the listener block would hand the listeners
     * stale or default values. getActivity() is used without a null check, which holds because the
     * fragment is attached while this method runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework places the returned view in container
        // itself; the inflated root is kept in view so all the lookups below search it.
        view = inflater.inflate(R.layout.fragment_viziotvremote, container, false);
        // getSystemService returns Object, so the cast is required. The result is stored once and
        // reused for every button instead of being looked up per click.
        irManager = (ConsumerIrManager) this.getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // getApplicationContext() yields the context of the application rather than of this
        // activity instance, so the context held by each listener is not the activity that may be
        // recreated.
        context = this.getActivity().getBaseContext().getApplicationContext();
        // Only the simple class name is kept. The check below compares it as a plain string, so
        // renaming the host activity class quietly leaves mShowChecking false.
        activity = this.getActivity().getClass().getSimpleName();
        // Kept in a local so DualHoming and every listener receive the same host instance obtained
        // in this call.
        FragmentActivity hostActivity = this.getActivity();
        // DualHoming is given the inflated view, the host's simple class name, this fragment and
        // the host. multiUsage() runs once, before any button has a listener, and DualHoming is
        // not handed mShowChecking, so the flag's later value does not reach it.
        DualHoming dualHoming = new DualHoming(view, activity, fragment, hostActivity);
        dualHoming.multiUsage();
        // An exact, case-sensitive comparison of the simple name. A host with any other class
        // name, including a subclass named differently, leaves the flag false. The comparison must
        // come before the listener block, since each listener takes the flag's value at
        // construction.
        if (activity.equals("ActivityAyyanFragment")) {
            mShowChecking = true;
        }

        // Every entry passes its arguments in the same order: the view, the context, the same id
        // used for the lookup, an integer, the number string, then the shared IR manager, host and
        // flag. In each entry here the looked-up id and the id argument match. An edit that
        // changes only one of them hands the listener an id that is not the view it is attached
        // to.
        view.findViewById(R.id.Stop).setOnClickListener(new ClickListener(view, context,
                R.id.Stop, 38095, "8892, 4446, 546, 546, 546, 546, 546, 1638, 546, 546, " +
                "546, 546, 546, 546, 546, 546, 546, 546, 546, 1638, 546, 1638, 546, 546, 546, " +
                "1638, 546, 1638, 546, 1638, 546, 1638, 546, 1638, 546, 546, 546, 546, 546, 546, " +
                "546, 546, 546, 1638, 546, 1638, 546, 546, 546, 546, 546, 1638, 546, 1638, 546, " +
                "1638, 546, 1638, 546, 546, 546, 546, 546, 1638, 546, 1638, 546, 39832, 8892, " +
                "2210, 546, 95212", irManager, hostActivity, mShowChecking));

        // The number string is written as adjacent literals joined with +, which the compiler
        // folds into one constant. Each break keeps its comma and space on one side or the other.
        // Dropping the separator at a break would fuse two numbers: "1638," followed by "572"
        // without the space still separates, but "1638" followed by "572" becomes 1638572.
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view, context,
                R.id.Navigate_Up, 38095, "8892, 4446, 572, 572, 572, 572, 572, 1638, 572, 572, " +
                "572, 572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638," +
                " 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, " +
                "572, 572, 572, 572, 572, 572, 1638, 572, 572, 572, 572, 572, 1638, 572, 572, 572, " +
                "1638, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, 39858, 8892, 2210, 546, 95212"
                , irManager, hostActivity, mShowChecking));

        view.findViewById(R.id.Last).setOnClickListener(new ClickListener(view, context,
                R.id.Last, 38461, "8970, 4498, 546, 572, 546, 598, 520, 1690, 546, 572, 546, 572," +
                " 546, 598, 520, 598, 520, 598, 546, 1664, 546, 1690, 546, 572, 546, 1690, 546," +
                " 1690, 546, 1690, 520, 1690, 546, 1690, 546, 572, 546, 1690, 546, 572, 546, 1690, 546, 1690," +
                " 520, 598, 546, 572, 546, 572, 546, 1690, 520, 598, 546, 1664, 546, 598, 520, 598, 520, 1690, 546," +
                " 1690, 546, 1690, 546, 40248, 8970, 2236, 546, 96096", irManager, hostActivity, mShowChecking));

        // Each entry constructs a new ClickListener, and no listener object is shared between
        // buttons. Replacing or removing one entry therefore leaves the others' listeners
        // untouched.
        view.findViewById(R.id.Input).setOnClickListener(new ClickListener(view, context,
                R.id.Input, 38095, "8892, 4446, 572, 572, 572, 572, 572, 1638, 572, 572, " +
                "572, 572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638," +
                " 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, " +
                "1638, 572, 572, 572, 1638, 572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 572," +
                " 572, 572, 1638, 572, 572, 572, 1638, 572, 1638, 572, 39832," +
                " 8892, 2210, 546, 95212", irManager, hostActivity, mShowChecking));

        // Here a break falls just before a comma: "546" ends one literal and ", 1638" opens the
        // next. The separator sits at the start of the next piece instead of the end of this one,
        // and both layouts fold to the same string.
        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view, context,
                R.id.Volume_Down, 38095, "8892, 4446, 546, 546, 546, 546, 546, 1638, 546, 546, " +
                "546, 546, 546, 546, 546, 546, 546, 546, 546, 1638, 546, 1638, 546, 546, 546, 1638," +
                " 546, 1638, 546, 1638, 546, 1638, 546, 1638, 546, 1638, 546, 1638, 546, " +
                "546, 546, 546, 546, 546, 546, 546, 546, 546, 546, 546, 546, 546, 546, 546, 546" +
                ", 1638, 546, 1638, 546, 1638, 546, 1638, 546, 1638, 546, 1638, 546, 39858," +
                " 8892, 2210, 546, 95212", irManager, hostActivity, mShowChecking));

        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view,
                context, R.id.Navigate_Down, 38095, "8892, 4472, 572, 572, 572, 572, 572, 1638, " +
                "572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, " +
                "572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, " +
                "1638, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 572, 572, 1638, 572, 572, 572, " +
                "572, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, 39858, 8892, 2210," +
                " 546, 95212", irManager, hostActivity, mShowChecking));

        // Back passes 38461 where most entries pass 38095. The integer is given per button rather
        // than taken from a shared constant, so copying a neighbouring entry as a template means
        // re-checking this argument as well as the string.
        view.findViewById(R.id.Back).setOnClickListener(new ClickListener(view, context,
                R.id.Back, 38461, "8970, 4498, 572, 546, 572, 546, 572, 1664, 572, 546, 572, 546," +
                " 572, 546, 572, 546, 572, 546, 572, 1664, 572, 1664, 572, 546, 572, 1664, 572, " +
                "1664, 546, 1664, 572, 1664, 572, 1664, 572, 546, 572, 1664, 572, 546, 572, 1664, " +
                "546, 572, 546, 572, 572, 1638, 572, 572, 546, 1664, 572, 546, 572, 1664, 572, 546," +
                " 572, 1664, 572, 1664, 572, 546, 572, 1664, 546, 40248, 8996, 2236, 546, 99996",
                irManager, hostActivity, mShowChecking));

        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view, context,
                R.id.Mute, 38095, "8892, 4472, 572, 572, 572, 572, 572, 1638, 572, 572, 572, " +
                "572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, " +
                "1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 572, 572, 1638," +
                " 572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, " +
                "572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 39858, 8892, 2210, 546, 95212",
                irManager, hostActivity, mShowChecking));

        view.findViewById(R.id.Exit).setOnClickListener(new ClickListener(view, context,
                R.id.Exit, 38095, "8892, 4472, 572, 572, 572, 572, 572, 1638, 572, 572," +
                " 572, 572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638," +
                " 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 572, 572, " +
                "1638, 572, 572, 572, 572, 572, 1638, 572, 572, 572, 572, 572, 1638, 572, 1638, 572," +
                " 572, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, 39858, 8892, 2210, 546, 95212"
                , irManager, hostActivity, mShowChecking));

        // Another break with the comma leading the next literal ("546" then ", 546"). When
        // rewrapping any of these strings, check both ends of each piece so exactly one comma and
        // one space remain between neighbouring numbers.
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view, context,
                R.id.Channel_Up, 38095, "8892, 4446, 546, 546, 546, 546, 546, 1664, 546, 546, 546" +
                ", 546, 546, 546, 546, 546, 546, 546, 546, 1664, 546, 1664, 546, 546, 546, 1664," +
                " 546, 1664, 546, 1664, 546, 1664, 546, 1664, 546, 546, 546, 546, 546, 546, 546, " +
                "546, 546, 546, 546, 546, 546, 546, 546, 546, 546, 1664, 546, 1664, 546, 1664, 546," +
                " 1664, 546, 1664, 546, 1664, 546, 1664, 546, 1664, 546, 39858, 8892, 2210, 546," +
                " 95212", irManager, hostActivity, mShowChecking));

        // The dot and the ten digit keys each get their own entry, from dot through zero to nine.
        // Each has its own string and there is no loop or table, so adding a key means adding
        // another full entry like these.
        view.findViewById(R.id.dot).setOnClickListener(new ClickListener(view, context,
                R.id.dot, 38095, "8892, 4446, 572, 572, 572, 572, 572, 1638, 572, 572, 572, 572," +
                " 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, 1638," +
                " 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, " +
                "1638, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 572, 572, 572, 572, 572, 572," +
                " 572, 572, 572, 572, 572, 572, 572, 572, 39832, 8892, 2210, 546, 95212", irManager,
                hostActivity, mShowChecking));

        // The irManager argument starts on the following line with a leading comma. This is only
        // wrapping, and the argument list is the same as in the other entries.
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view, context,
                R.id.zero, 38095, "8892, 4472, 572, 572, 572, 572, 572, 1638, 572, 572, 572, 572" +
                ", 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572," +
                " 1638, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 572, 572, 572, 572, 572, " +
                "572, 1638, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 1638, 572, " +
                "1638, 572, 572, 572, 1638, 572, 1638, 572, 1638, 572, 39858, 8892, 2210, 546, 95212"
                , irManager, hostActivity, mShowChecking));

        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view, context,
                R.id.one, 38095, "8892, 4446, 572, 572, 572, 572, 572, 1638, 572, 572, 572, 572," +
                " 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, 1638," +
                " 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 572, 572, 572, 572, " +
                "1638, 572, 572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 1638, 572, " +
                "572, 572, 1638, 572, 1638, 572, 1638, 572, 39832, 8892, 2210, 546, 95212", irManager,
                hostActivity, mShowChecking));

        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view, context,
                R.id.two, 38095, "8892, 4446, 572, 572, 572, 572, 572, 1638, 572, 572, 572, 572," +
                " 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, 1638," +
                " 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, 572, 572, 572, 572, " +
                "1638, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 572, 572, 1638, 572, 1638, 572, " +
                "572, 572, 1638, 572, 1638, 572, 1638, 572, 39832, 8892, 2210, 546, 95212", irManager,
                hostActivity, mShowChecking));

        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view, context,
                R.id.three, 38095, "8892, 4446, 546, 546, 546, 546, 546, 1638, 546, 546, 546," +
                " 546, 546, 546, 546, 546, 546, 546, 546, 1638, 546, 1638, 546, 546, 546, 1638, 546," +
                " 1638, 546, 1638, 546, 1638, 546, 1638, 546, 1638, 546, 1638, 546, 546, 546, 546, " +
                "546, 1638, 546, 546, 546, 546, 546, 546, 546, 546, 546, 546, 546, 1638, 546, 1638," +
                " 546, 546, 546, 1638, 546, 1638, 546, 1638, 546, 39858, 8892, 2210, 546, 95212",
                irManager, hostActivity, mShowChecking));

        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view, context,
                R.id.four, 38095, "8892, 4446, 572, 572, 572, 572, 572, 1638, 572, 572, 572, " +
                "572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, " +
                "1638, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 572, 572, 1638, 572, 572, 572," +
                " 1638, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572," +
                " 572, 572, 1638, 572, 1638, 572, 1638, 572, 39832, 8892, 2210, 546, 95212", irManager,
                hostActivity, mShowChecking));

        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view, context,
                R.id.five, 38095, "8892, 4446, 572, 572, 572, 572, 572, 1638, 572, 572, 572, 572," +
                " 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, 1638," +
                " 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, 572, 572, " +
                "1638, 572, 572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 572, 572, 1638, 572, " +
                "572, 572, 1638, 572, 1638, 572, 1638, 572, 39832, 8892, 2210, 546, 95212", irManager,
                hostActivity, mShowChecking));

        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view, context,
                R.id.six, 38095, "8892, 4446, 546, 546, 546, 546, 546, 1638, 546, 546, 546, 546," +
                " 546, 546, 546, 546, 546, 546, 546, 1638, 546, 1638, 546, 546, 546, 1638, 546," +
                " 1638, 546, 1638, 546, 1638, 546, 1638, 546, 546, 546, 1638, 546, " +
                "1638, 546, 546, 546, 1638, 546, 546, 546, 546, 546, 546, 546, 1638, 546, 546, 546, " +
                "546, 546, 1638, 546, 546, 546, 1638, 546, 1638, 546, 1638, 546, 39832, 8892, 2210," +
                " 546, 95212", irManager, hostActivity, mShowChecking));

        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view, context,
                R.id.seven, 38095, "8892, 4446, 546, 546, 546, 546, 546, 1638, 546, 546, 546, " +
                "546, 546, 546, 546, 546, 546, 546, 546, 1638, 546, 1638, 546, 546, 546, 1638, 546," +
                " 1638, 546, 1638, 546, 1638, 546, 1638, 546, 1638, 546, 1638, 546, 1638, 546, 546," +
                " 546, 1638, 546, 546, 546, 546, 546, 546, 546, 546, 546, 546, 546, 546, 546, 1638, " +
                "546, 546, 546, 1638, 546, 1638, 546, 1638, 546, 39832, 8892, 2210, 546, 95212",
                irManager, hostActivity, mShowChecking));

        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view, context,
                R.id.eight, 38095, "8892, 4446, 572, 572, 572, 572, 572, 1638, 572, 572, 572, " +
                "572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572," +
                " 1638, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 572, 572, 572, 572, 1638, 572," +
                " 1638, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572," +
                " 572, 572, 1638, 572, 1638, 572, 1638, 572, 39832, 8892, 2210, 546, 95212", irManager
                , hostActivity, mShowChecking));

        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view, context,
                R.id.nine, 38095, "8892, 4446, 572, 572, 572, 572, 572, 1638, 572, 572, 572, 572," +
                " 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, 1638," +
                " 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 572, 572, 1638, 572, " +
                "1638, 572, 572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, " +
                "572, 572, 1638, 572, 1638, 572, 1638, 572, 39858, 8892, 2210, 546, 95212", irManager,
                hostActivity, mShowChecking));

        // The navigation keys (Navigate_Up, Navigate_Down, Navigate_Left, Navigate_Right) and
        // Select are spread through the method rather than grouped. To find a key's entry, search
        // by its R.id name rather than relying on position.
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view,
                context, R.id.Navigate_Left, 38095, "8892, 4446, 572, 572, 572, 572, 572, 1638, " +
                "572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, " +
                "572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, " +
                "1638, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 572, 572, 572, 572, 572, 572, " +
                "572, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, 39858, 8892, 2210, " +
                "546, 95212", irManager, hostActivity, mShowChecking));

        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view,
                context, R.id.Channel_Down, 38095, "8892, 4446, 572, 572, 572, 572, 572, 1638, " +
                "572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, " +
                "572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, " +
                "572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, " +
                "1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 39858, 8892, " +
                "2210, 546, 95212", irManager, hostActivity, mShowChecking));

        // Pause, Guide, Fast_Forward, Record, Wide, Menu and Play follow the same pattern. Each
        // string is long enough to span several literals, so the break rules noted above apply to
        // every one of them.
        view.findViewById(R.id.Pause).setOnClickListener(new ClickListener(view, context,
                R.id.Pause, 38095, "8892, 4446, 546, 546, 546, 546, 546, 1664, 546, 546, 546," +
                " 546, 546, 546, 546, 546, 546, 546, 546, 1664, 546, 1664, 546, 546, 546, 1664, " +
                "546, 1664, 546, 1664, 546, 1664, 546, 1664, 546, 1664, 546, 1664, 546, 1664, 546, 546, 546, " +
                "1664, 546, 1664, 546, 546, 546, 546, 546, 546, 546, 546, 546, 546, 546, 1664, 546, 546," +
                " 546, 546, 546, 1664, 546, 1664, 546, 39832, 8892, 2210, 546, 95212", irManager, hostActivity,
                mShowChecking));

        view.findViewById(R.id.Guide).setOnClickListener(new ClickListener(view, context,
                R.id.Guide, 38095, "8892, 4446, 546, 546, 546, 546, 546, 1664, 546, 546, 546, " +
                "546, 546, 546, 546, 546, 546, 546, 546, 1664, 546, 1664, 546, 546, 546, 1664, 546," +
                " 1664, 546, 1664, 546, 1664, 546, 1664, 546, 546, 546, 546, 546, 1664, 546, 1664, " +
                "546, 1664, 546, 546, 546, 546, 546, 546, 546, 1664, 546, 1664, 546, 546, 546, 546," +
                " 546, 546, 546, 1664, 546, 1664, 546, 1664, 546, 39858, 8892, 2210, 546, 95212",
                irManager, hostActivity, mShowChecking));

        view.findViewById(R.id.Fast_Forward).setOnClickListener(new ClickListener(view, context,
                R.id.Fast_Forward, 38095, "8892, 4446, 546, 546, 546, 546, 546, 1638, 546, 546, " +
                "546, 546, 546, 546, 546, 546, 546, 546, 546, 1638, 546, 1638, 546, 546, 546, 1638," +
                " 546, 1638, 546, 1638, 546, 1638, 546, 1638, 546, 546, 546, 1638, 546, 1638, 546, " +
                "546, 546, 1638, 546, 1638, 546, 546, 546, 546, 546, 1638, 546, 546, 546, 546, 546," +
                " 1638, 546, 546, 546, 546, 546, 1638, 546, 1638, 546, 39832, 8892, 2210, 546, 95212",
                irManager, hostActivity, mShowChecking));

        // Record's string begins with 8918 while most entries begin with 8892, so even the leading
        // values differ per button. Reusing another button's string as a starting point must keep
        // this entry's own values.
        view.findViewById(R.id.Record).setOnClickListener(new ClickListener(view, context,
                R.id.Record, 38095, "8918, 4446, 546, 546, 546, 546, 546, 1638, 546, 546, 546, " +
                "546, 546, 546, 546, 546, 546, 546, 546, 1638, 546, 1638, 546, 546, 546, 1638, 546, " +
                "1638, 546, 1638, 546, 1638, 546, 1638, 546, 546, 546, 546, 546, 1638, 546, 546, 546" +
                ", 1638, 546, 1638, 546, 546, 546, 546, 546, 1638, 546, 1638, 546, 546, 546, 1638," +
                " 546, 546, 546, 546, 546, 1638, 546, 1638, 546, 39832, 8892, 2210, 546, 95212",
                irManager, hostActivity, mShowChecking));

        view.findViewById(R.id.Wide).setOnClickListener(new ClickListener(view, context,
                R.id.Wide, 38095, "8892, 4446, 572, 572, 572, 572, 572, 1638, 572, 572, 572, " +
                "572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, " +
                "1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, " +
                "572, 572, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 572, 572, 572, 572, 572," +
                " 572, 1638, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 39832, 8892, 2210, 546, " +
                "95212", irManager, hostActivity, mShowChecking));

        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view, context,
                R.id.Menu, 38095, "8892, 4446, 572, 572, 572, 572, 572, 1638, 572, 572, " +
                "572, 572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638, " +
                "572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572," +
                " 1638, 572, 572, 572, 572, 572, 1638, 572, 572, 572, 572, 572, 572, 572, 572, 572, " +
                "572, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, 39832, 8892, 2210, 546, 95212",
                irManager, hostActivity, mShowChecking));

        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view,
                context, R.id.Navigate_Right, 38095, "8892, 4446, 572, 572, 572, 572, 572, 1638," +
                " 572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, " +
                "572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 572, 572, " +
                "572, 572, 1638, 572, 572, 572, 572, 572, 1638, 572, 572, 572, 1638, 572, 1638, " +
                "572, 1638, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, 39832, 8892," +
                " 2210, 546, 95212", irManager, hostActivity, mShowChecking));

        view.findViewById(R.id.Play).setOnClickListener(new ClickListener(view, context,
                R.id.Play, 38095, "8892, 4446, 546, 546, 546, 546, 546, 1638, 546, 546, 546, 546" +
                ", 546, 546, 546, 546, 546, 546, 546, 1638, 546, 1638, 546, 546, 546, 1638, 546, " +
                "1638, 546, 1638, 546, 1638, 546, 1638, 546, 1638, 546, 1638, 546, 546, " +
                "546, 546, 546, 1638, 546, 1638, 546, 546, 546, 546, 546, 546, 546, 546, 546, 1638," +
                " 546, 1638, 546, 546, 546, 546, 546, 1638, 546, 1638, 546, 39832, 8892, 2210, " +
                "546, 95212", irManager, hostActivity, mShowChecking));

        // Volume_Up and Volume_Down are separate entries placed far apart. Changing how one volume
        // key is built does not carry over to the other.
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view,
                context, R.id.Volume_Up, 38095, "8892, 4446, 572, 572, 572, 572, 572, 1638, 572, " +
                "572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, " +
                "1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, 572, " +
                "572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 572, 572, 1638, " +
                "572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 39832, 8892, 2210, 546," +
                " 95212", irManager, hostActivity, mShowChecking));

        // Select wraps its string with the break before the space (" 572") instead of after the
        // comma, another layout that folds to the same comma-and-space separated text.
        view.findViewById(R.id.Select).setOnClickListener(new ClickListener(view, context,
                R.id.Select, 38095, "8892, 4472, 572, 572, 572, 572, 572, 1638, 572, 572, 572," +
                " 572, 572, 572, 572, 572, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638, 572," +
                " 1638, 572, 1638, 572, 1638, 572, 1638, 572, 572, 572, 572, 572, 1638, 572, 572, " +
                "572, 572, 572, 572, 572, 1638, 572, 572, 572, 1638, 572, 1638, 572, 572, 572, 1638," +
                " 572, 1638, 572, 1638, 572, 572, 572, 1638, 572, 39858, 8892, 2210, 546, 95212",
                irManager, hostActivity, mShowChecking));

        view.findViewById(R.id.Last).setOnClickListener(new ClickListener(view, context,
                R.id.Last, 38095, "8892, 4446, 546, 546, 546, 546, 546, 1638, 546, 546, 546, " +
                "546, 546, 546, 546, 546, 546, 546, 546, 1638, 546, 1638, 546, 546, 546, 1638, 546, " +
                "1638, 546, 1638, 546, 1638, 546, 1638, 546, 546, 546, 1638, 546, 546, 546, 1638, " +
                "546, 1638, 546, 546, 546, 546, 546, 546, 546, 1638, 546, 546, 546, 1638, 546, " +
                "546, 546, 546, 546, 1638, 546, 1638, 546, 1638, 546, 39832, 8892, 2210, 546, " +
                "95212", irManager, hostActivity, mShowChecking));

        // Every entry passes the same irManager, hostActivity and mShowChecking, so a change to how
        // any of them is obtained applies to all buttons at once.
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view, context,
                R.id.Power, 38095, "8892, 4446, 546, 546, 546, 546, 546, 1638, 546, 546," +
                " 546, 546, 546, 546, 546, 546, 546, 546, 546, 1638, 546, 1638, 546, 546, 546, 1638," +
                " 546, 1638, 546, 1638, 546, 1638, 546, 1638, 546, 546, 546, 546, 546, 546, 546," +
                " 1638, 546, 546, 546, 546, 546, 546, 546, 546, 546, 1638, 546, 1638, 546, 1638," +
                " 546, 546, 546, 1638, 546, 1638, 546, 1638, 546, 1638, 546, 39858, 8892, 2210, " +
                "546, 95212", irManager, hostActivity, mShowChecking));

        // Returning the inflated view hands it to the framework for display. The listeners set
        // above are attached to its child views, so they last as long as this view and are built
        // afresh the next time onCreateView runs.
        return view;
    }
}
