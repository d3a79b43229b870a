/*
 * Builds a TV remote screen as a fragment: it inflates one layout, then binds each button to a
 * ClickListener that holds one fixed infrared pattern and a carrier frequency. onCreateView, the
 * only method, works in a fixed order. It reads the IR service, the application context and the
 * host's class name, hands the view and host to DualHoming and calls multiUsage, then sets
 * mShowChecking from the host's name. Only after that does it build the listeners. Every listener
 * gets the same view, context, IR manager, host activity and flag value, and the buttons differ
 * only in view id, frequency and pattern text. The inflated view is kept in a field and also
 * returned to the fragment framework.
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
 * Fields view, irManager, context and activity stay null until onCreateView assigns them, so
 * nothing should read them before the view exists. Fields fragment and mShowChecking get their
 * values from initializers when the object is built.
 */
public class Vizio18TV extends Fragment {
    /**
     * Root of the inflated layout. The same object goes to DualHoming and to each ClickListener
     * and is returned to the framework, so all of them work on one button tree.
     */
    View view;
    /**
     * Looked up from the host's CONSUMER_IR_SERVICE and passed unchanged to each ClickListener.
     * This class never calls it itself.
     */
    private ConsumerIrManager irManager;
    /**
     * Application context rather than the activity, so this reference does not follow the
     * activity's lifetime. The listeners still receive the activity separately as
     * fragmentActivity.
     */
    Context context;
    /**
     * Simple class name of the host activity. It is passed to DualHoming and is also the text
     * compared to decide mShowChecking.
     */
    String activity;
    /**
     * A field initializer runs while the object is built, so this always refers to this fragment
     * instance. It is handed to DualHoming as its fragment argument.
     */
    Fragment fragment = this;
    int x = 0;
    /**
     * Boxed flag that starts false. Inside this class it only ever changes to true, in
     * onCreateView, and is never set back to false.
     */
    Boolean mShowChecking = false;

    /**
     * The framework calls this after the fragment is attached, so getActivity() refers to the host
     * here. Inflating with attachToRoot false leaves attaching the view to container to the
     * framework, which uses the view this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id looked up below. If an id is missing, findViewById
        // returns null and the chained setOnClickListener call throws NullPointerException.
        view = inflater.inflate(R.layout.fragment_viziotvremote, container, false);
        // getSystemService returns Object, so the result is cast to ConsumerIrManager. This single
        // instance is then shared by all 26 listeners.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // Going through getBaseContext() and then getApplicationContext() lands on the application
        // context, not the activity.
        context = getActivity().getBaseContext().getApplicationContext();
        // Only the simple class name is kept, and it is compared as plain text below. Renaming the
        // host activity class therefore changes the value of mShowChecking, and with it what every
        // listener receives.
        activity = getActivity().getClass().getSimpleName();

        // The host activity is kept in a local so that DualHoming and every ClickListener receive
        // the same activity object.
        FragmentActivity fragmentActivity = getActivity();
        // DualHoming receives the view, the host's name, this fragment and the host before any
        // button here has a listener. multiUsage runs once for each call of onCreateView, so a
        // recreated view gets a new DualHoming as well.
        DualHoming dualHoming =new DualHoming(view,activity,fragment,fragmentActivity);
        dualHoming.multiUsage();


        // This check has to run before any listener is built. Each ClickListener receives the
        // value of mShowChecking at construction, so changing it afterwards would not reach any
        // button.
        if (activity.equals("ActivityAyyanFragment")) {
            // Example: if the host class is ActivityAyyanFragment, all 26 listeners below are
            // built with true. For any other simple name the flag keeps its initial false and
            // every listener is built with false.
            mShowChecking = true;
        }

        // Each button sends its IR pattern: carrier frequency in Hz and comma-separated on/off durations
        view.findViewById(R.id.Channel_Down).setOnClickListener(
                new ClickListener(view,context,R.id.Channel_Down, 38461,
                "8970, 4498, 572, 546, 572, 598, 546, 1690, 572, 546, 572, 546, 572, 572, 546, 572, " +
                        "546, 572, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                        "572, 1690, 572, 1690, 572, 546, 572, 546, 572, 546, 572, 546, 572, 546, 572, 546, 572, " +
                        "546, 572, 572, 546, 1690, 572, 1690, 572, 1690, 572, 1690, 546, 1690, 572, " +
                        "1690, 572, 1690, 572, 40248, 8996, 2236, 572, 99996",
                irManager,fragmentActivity,mShowChecking)
        );

        // The view id is written twice in each block, once for the lookup and once as the
        // constructor argument. When copying a block, change both, or the listener sits on one
        // button while carrying another id.
        view.findViewById(R.id.Navigate_Up).setOnClickListener(
                new ClickListener(view,context,R.id.Navigate_Up, 38461,
                        "8970, 4524, 546, 546, 572, 572, 546, 1690, 572, 546, 572, 546, 572, 572, 546, 572, " +
                                "546, 572, 572, 1664, 572, 1690, 572, 572, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 546, 572, 1690, 546, 598, 572, 1664, " +
                                "572, 572, 546, 1690, 572, 546, 572, 546, 572, 1690, 572, 546, 572, 1690, 572, 546, " +
                                "572, 1690, 572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // The compiler joins the quoted pieces into one literal. Every piece except the last ends
        // in ", ", so the joined text stays one list with exactly one comma between neighbouring
        // numbers.
        view.findViewById(R.id.Last).setOnClickListener(
                new ClickListener(view,context,R.id.Last, 38461,
                        "8970, 4498, 572, 546, 572, 572, 546, 1690, 572, 546, 572, 546, 572, 598, 546, 598, " +
                                "546, 598, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 546, 572, 1690, 572, 546, 572, 1690, 572, 1690, 546, 572, 572, 546, " +
                                "572, 546, 572, 1690, 546, 572, 572, 1664, 572, 572, 546, 572, 546, 1690, 572, 1690, 572, " +
                                "1690, 572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // Navigate_Down starts with 8970, 4498 while Navigate_Up starts with 8970, 4524. Matching
        // leading values do not show that two buttons' patterns are the same, so compare the whole
        // string before reusing one.
        view.findViewById(R.id.Navigate_Down).setOnClickListener(
                new ClickListener(view,context,R.id.Navigate_Down, 38461,
                        "8970, 4498, 572, 572, 546, 598, 546, 1690, 572, 546, 572, 546, 572, 572, 546, 572, " +
                                "546, 572, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 1690, 572, 1690, 572, 1664, 572, 572, 546, 1690, 572, 546, 572, 1690, " +
                                "572, 546, 572, 546, 572, 546, 572, 546, 572, 1690, 572, 546, 572, 1690, 572, 546, 572, " +
                                "1690, 572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // Each listener and its pattern string are created once per onCreateView. Every tap on
        // this button reuses that same listener object, and nothing is rebuilt per press.
        view.findViewById(R.id.Volume_Down).setOnClickListener(
                new ClickListener(view,context,R.id.Volume_Down, 38461,
                        "8970, 4498, 572, 546, 572, 572, 546, 1690, 572, 546, 572, 546, 572, 572, 546, 572, " +
                                "546, 572, 572, 1690, 546, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 1690, 572, 1690, 572, 546, 572, 546, 572, 546, 572, 546, 572, 546, 572, " +
                                "546, 572, 572, 572, 572, 572, 1690, 572, 1690, 572, 1690, 546, 1690, 572, 1690, 572, 1690, " +
                                "572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // Menu and Volume_Down have the same first two lines of pattern text and differ only
        // further in. Copying one block to make another needs the whole string replaced, not just
        // its start.
        view.findViewById(R.id.Menu).setOnClickListener(
                new ClickListener(view,context,R.id.Menu, 38461,
                        "8970, 4498, 572, 546, 572, 572, 546, 1690, 572, 546, 572, 546, 572, 572, 546, 572, " +
                                "546, 572, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 1690, 572, 1690, 572, 546, 572, 546, 572, 546, 572, 546, 572, 1690, 572, " +
                                "546, 572, 572, 572, 546, 572, 1690, 572, 1690, 546, 1690, 572, 1690, 572, 546, 572, 1690, " +
                                "572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );


        // Mute's constructor call has the same argument order as every other block: view, context,
        // view id, frequency, pattern, IR manager, host activity and flag.
        view.findViewById(R.id.Mute).setOnClickListener(
                new ClickListener(view,context, R.id.Mute, 38461,
                        "8970, 4524, 546, 546, 572, 572, 546, 1690, 572, 546, 572, 546, 572, 572, 546, 572, " +
                                "546, 572, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 1690, 572, 546, 572, 546, 572, 1690, 572, 546, 572, 546, 572, 546, 572, 546, 572, " +
                                "546, 572, 1690, 572, 1690, 572, 572, 572, 1690, 546, 1716, 546, 1690, 572, 1690, 572, " +
                                "40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // The carrier value 38461 is the same for every button here except Enter. Editing it in
        // one block changes only that button's transmission.
        view.findViewById(R.id.Navigate_Right).setOnClickListener(
                new ClickListener(view,context,R.id.Navigate_Right, 38461,
                        "8970, 4498, 572, 546, 572, 598, 546, 1690, 572, 546, 572, 546, 572, 572, 546, 572, " +
                                "546, 572, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 1690, 572, 546, 572, 546, 572, 1690, 572, 1690, 546, 572, 572, 1690, 546, 572, " +
                                "546, 572, 546, 1690, 572, 1690, 572, 546, 572, 546, 572, 1690, 572, 546, 572, 1690, 572, " +
                                "40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // Most patterns using 38461 end with the same five values, 40248, 8996, 2236, 572, 99996.
        // Input and Power instead end with 40248, 8996, 2262, 546, 99996, so a shared ending
        // cannot be assumed when adding a button.
        view.findViewById(R.id.Exit).setOnClickListener(
                new ClickListener(view,context, R.id.Exit, 38461,
                        "8970, 4498, 572, 546, 572, 572, 546, 1690, 572, 572, 572, 572, 546, 572, 546, 572, " +
                                "546, 572, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1716, " +
                                "546, 1690, 572, 1690, 572, 546, 572, 1690, 572, 1690, 546, 572, 546, 572, 572, 1664, 572, " +
                                "572, 546, 572, 546, 1690, 572, 546, 572, 572, 546, 1690, 572, 1690, 572, 572, 572, 1690, " +
                                "572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // Channel_Up and Channel_Down begin with the same 8970, 4498 and share the common ending.
        // They differ only in the durations between those two parts.
        view.findViewById(R.id.Channel_Up).setOnClickListener(
                new ClickListener(view,context,R.id.Channel_Up, 38461,
                        "8970, 4498, 572, 598, 546, 598, 546, 1690, 572, 546, 572, 546, 572, 572, 546, 572, " +
                                "546, 572, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 546, 572, 546, 572, 572, 546, 546, 572, 572, 546, 572, 546, 572, 572, " +
                                "546, 572, 1690, 546, 1690, 572, 1690, 572, 1690, 572, 1690, 546, 1690, 572, 1690, 572, " +
                                "1690, 572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // The digit buttons are bound one by one under the ids zero to nine, and each uses its own
        // full pattern string. No digit pattern is derived from another at runtime.
        view.findViewById(R.id.zero).setOnClickListener(
                new ClickListener(view,context,R.id.zero, 38461,
                        "8970, 4498, 572, 546, 572, 598, 546, 1690, 572, 572, 546, 546, 572, 572, 546, 572, " +
                                "546, 572, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 546, 572, 546, 572, 546, 572, 546, 572, 1690, 572, 546, 572, 546, 572, " +
                                "572, 546, 1690, 572, 1690, 572, 1690, 572, 1690, 546, 572, 546, 1690, 572, 1690, 572, " +
                                "1690, 572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // The value 1716 appears in this pattern where most others have 1690. Pattern values are
        // copied exactly as written, so small differences like this are kept and should not be
        // evened out when editing.
        view.findViewById(R.id.one).setOnClickListener(
                new ClickListener(view,context,R.id.one, 38461,
                        "8970, 4498, 572, 572, 572, 572, 546, 1690, 572, 546, 572, 572, 546, 572, 546, 572, " +
                                "546, 572, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1716, " +
                                "546, 1690, 572, 1690, 572, 546, 572, 546, 572, 546, 572, 1690, 572, 546, 572, 546, 572, " +
                                "546, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 572, 546, 1690, 572, 1690, 572, " +
                                "1690, 572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // Pieces here split after a trailing ", ", so joining "...598, " with "546, 572..." gives
        // "...598, 546, 572...". Dropping that trailing comma would fuse two numbers into one
        // token.
        view.findViewById(R.id.two).setOnClickListener(
                new ClickListener(view,context,R.id.two, 38461,
                        "8970, 4498, 572, 546, 572, 572, 546, 1690, 572, 546, 572, 572, 572, 598, 546, 598, " +
                                "546, 572, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 546, 572, 1690, 572, 572, 572, 572, 572, 1690, 572, 546, 572, 546, " +
                                "572, 546, 572, 1690, 572, 546, 572, 1690, 572, 1690, 546, 572, 546, 1690, 572, 1690, " +
                                "572, 1690, 572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // Each pattern string is one literal built at compile time, so any typo in a number stays
        // in the text unchanged until the listener reads it.
        view.findViewById(R.id.three).setOnClickListener(
                new ClickListener(view,context,R.id.three, 38461,
                        "8970, 4498, 572, 546, 572, 572, 546, 1690, 572, 546, 572, 546, 572, 598, 546, 598, 546, " +
                                "598, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, 572, " +
                                "1690, 572, 1690, 572, 1690, 572, 546, 572, 572, 572, 1690, 546, 572, 572, 546, 572, 546, " +
                                "572, 546, 572, 546, 572, 1690, 572, 1690, 546, 572, 546, 1690, 572, 1690, 572, 1690, 572, " +
                                "40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // The same irManager, fragmentActivity and mShowChecking arguments close every block. A
        // listener built before the flag check would miss the flag's change to true.
        view.findViewById(R.id.four).setOnClickListener(
                new ClickListener(view,context,R.id.four, 38461,
                        "8970, 4498, 572, 546, 572, 572, 546, 1690, 572, 546, 572, 546, 572, 572, 546, 572, " +
                                "546, 572, 572, 1664, 572, 1690, 572, 572, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 546, 572, 546, 572, 1690, 572, 546, 572, 1690, 572, 546, 572, 546, " +
                                "572, 572, 572, 1690, 572, 1690, 572, 546, 572, 1690, 546, 572, 546, 1690, 572, 1690, " +
                                "572, 1690, 572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // Digits five and six are separate listeners even though they sit next to each other in
        // this method. Each one responds only to taps on its own view id.
        view.findViewById(R.id.five).setOnClickListener(
                new ClickListener(view,context,R.id.five, 38461,
                        "8970, 4498, 572, 546, 572, 572, 546, 1690, 572, 546, 572, 546, 572, 598, 546, 598, " +
                                "546, 598, 572, 1690, 546, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 1690, 572, 546, 572, 1690, 572, 572, 572, 1690, 546, 572, 572, 546, 572, " +
                                "546, 572, 546, 572, 1690, 572, 546, 572, 1690, 546, 572, 546, 1690, 572, 1690, 572, 1690, " +
                                "572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // Six is one of the few patterns that starts with 8970, 4524 instead of 8970, 4498, like
        // Navigate_Up and Mute.
        view.findViewById(R.id.six).setOnClickListener(
                new ClickListener(view,context,R.id.six, 38461,
                        "8970, 4524, 546, 572, 572, 598, 546, 1690, 572, 546, 572, 546, 572, 572, 546, 572, " +
                                "546, 572, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 546, 572, 1690, 546, 572, 572, 546, " +
                                "572, 546, 572, 1690, 546, 572, 572, 546, 572, 1690, 546, 598, 546, 1716, 546, 1690, " +
                                "572, 1690, 572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // Volume_Up is placed between the digits six and seven. Where a block sits in this method
        // has no link to where its button sits in the layout.
        view.findViewById(R.id.Volume_Up).setOnClickListener(
                new ClickListener(view,context,R.id.Volume_Up, 38461,
                        "8970, 4498, 572, 546, 572, 572, 546, 1690, 572, 546, 572, 546, 572, 572, 546, 598, " +
                                "546, 598, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 546, 572, 1690, 572, 546, 572, 546, 572, 572, 572, 572, 572, 572, " +
                                "572, 546, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, 572, 1690, " +
                                "572, 1690, 572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // The value 520 near the start of this pattern differs from the 546 or 572 found in the
        // same place elsewhere. It is part of this button's fixed text.
        view.findViewById(R.id.seven).setOnClickListener(
                new ClickListener(view,context,R.id.seven, 38461,
                        "8970, 4498, 572, 598, 546, 598, 546, 1690, 572, 546, 572, 546, 572, 572, 546, 598, " +
                                "520, 572, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 1690, 572, 1690, 572, 1664, 572, 572, 546, 1690, 572, 546, 572, 546, " +
                                "572, 572, 546, 572, 546, 572, 572, 546, 572, 1690, 546, 598, 546, 1690, 572, 1690, 572, " +
                                "1690, 572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // Select uses the common 38461 frequency and the common five-value ending, like most
        // navigation and digit buttons.
        view.findViewById(R.id.Select).setOnClickListener(
                new ClickListener(view,context,R.id.Select, 38461,
                        "8970, 4498, 572, 546, 572, 572, 546, 1690, 572, 572, 546, 546, 572, 572, 546, 572, " +
                                "546, 572, 572, 1664, 572, 1690, 572, 572, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 546, 572, 1690, 572, 546, 572, 1690, 572, 1690, 546, 572, 572, 1664, " +
                                "572, 598, 546, 1690, 572, 546, 572, 1690, 572, 546, 572, 546, 572, 1690, 572, 546, " +
                                "572, 1690, 572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // Eight follows the same construction as the other digits: same context, IR manager, host
        // activity and flag, with only the id and pattern changing.
        view.findViewById(R.id.eight).setOnClickListener(
                new ClickListener(view,context,R.id.eight, 38461,
                        "8970, 4498, 572, 546, 572, 572, 546, 1690, 572, 546, 572, 546, 572, 572, 546, 572, " +
                                "546, 572, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 546, 572, 546, 572, 546, 572, 1690, 572, 1690, 572, 546, 572, 546, " +
                                "572, 546, 572, 1690, 572, 1690, 572, 1664, 572, 572, 546, 572, 546, 1690, 572, 1690, " +
                                "572, 1690, 572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // Nine is the last digit bound. Any later block that reused one of these ids would replace
        // that view's listener, because a view holds only one click listener.
        view.findViewById(R.id.nine).setOnClickListener(
                new ClickListener(view,context,R.id.nine, 38461,
                        "8970, 4498, 572, 546, 572, 572, 546, 1690, 572, 546, 572, 546, 572, 598, 546, 598, " +
                                "546, 598, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 1690, 572, 546, 572, 546, 572, 1690, 572, 1690, 546, 572, 572, 546, " +
                                "572, 546, 572, 546, 572, 1690, 572, 1664, 572, 572, 546, 572, 546, 1690, 572, 1690, " +
                                "572, 1690, 572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // Navigate_Left is the last navigation button bound and uses the same frequency and ending
        // as the other three navigation buttons.
        view.findViewById(R.id.Navigate_Left).setOnClickListener(
                new ClickListener(view,context,R.id.Navigate_Left, 38461,
                        "8970, 4498, 572, 546, 572, 572, 546, 1690, 572, 572, 572, 572, 572, 598, 546, 572, " +
                                "546, 572, 572, 1664, 572, 1690, 572, 546, 572, 1690, 572, 1690, 572, 1690, 546, 1690, " +
                                "572, 1690, 572, 546, 572, 572, 572, 572, 572, 1690, 572, 1690, 572, 598, 520, 1690, " +
                                "572, 546, 572, 1690, 546, 1690, 572, 1690, 572, 546, 572, 546, 572, 1690, 572, 546, " +
                                "572, 1690, 572, 40248, 8996, 2236, 572, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // The + joins two literals at compile time. "...546, 1690, " + "572, 572, ..." becomes
        // "...546, 1690, 572, 572, ...", the same text as one unbroken literal.
        view.findViewById(R.id.Input).setOnClickListener(
                new ClickListener(view,context,R.id.Input, 38461,
                        "8944, 4524, 572, 546, 572, 546, 572, 1690, 572, 572, 572, 546, 572, 546, 572, 546, " +
                                "572, 546, 572, 1690, 572, 1690, 572, 546, 572, 1690, 572, 1690, 546, 1690, 572, 1690, " +
                                "572, 1690, 572, 1690, 546, 1690, "+"572, 572, 546, 1690, 572, 546, 572, 546, 572, 546, " +
                                "572, 572, 546, 572, 546, 572, 572, 1664, 572, 572, 546, 1690, 572, 1690, 572, 1690, " +
                                "572, 1664, 546, 40248, 8996, 2262, 546, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // Here the split comes before the comma. "...546, 572" + ", 546, 572..." gives "...546,
        // 572, 546, 572...", so the separator travels with the second piece, and an edit on either
        // side must still leave exactly one comma between numbers.
        view.findViewById(R.id.Power).setOnClickListener(
                new ClickListener(view,context,R.id.Power, 38461,
                        "8944, 4524, 572, 572, 572, 546, 572, 1690, 572, 546, 572, 546, 572, 546, 572, 546, " +
                                "572, 546, 572, 1690, 572, 1690, 572, 546, 572, 1690, 572, 1690, 546, 1690, 572, 1690, " +
                                "572, 1690, 572, 546, 572, 546, 572"+", 546, 572, 1690, 572, 546, 572, 546, 572, 546, " +
                                "572, 546, 572, 1690, 572, 1690, 572, 1664, 572, 572, 546, 1690, 572, 1690, 572, 1690, " +
                                "572, 1690, 546, 40248, 8996, 2262, 546, 99996",
                        irManager,fragmentActivity,mShowChecking)
        );

        // Enter is the only button sent at 38000 instead of 38461. Its pattern also uses its own
        // values: between the start and the end only 572, 520 and 1612 appear, and it ends with
        // 40768, 8918, 2158, 572, 98800.
        view.findViewById(R.id.Enter).setOnClickListener(
                new ClickListener(view,context,R.id.Enter, 38000,
                        "8918, 4420, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, " +
                                "572, 520, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 1612, 572, 520, " +
                                "572, 1612, 572, 1612, 572, 520, 572, 1612, 572, 520, 572, 1612, 572, 520, 572, 520, 572, " +
                                "520, 572, 520, 572, 1612, 572, 520, 572"+", 1612, 572, 520, 572, 1612, 572, 1612, 572, " +
                                "1612, 572, 40768, 8918, 2158, 572, 98800",
                        irManager,fragmentActivity,mShowChecking)
        );

        // The framework attaches this returned root to container. The same object is still held in
        // the view field and was given to DualHoming and to every listener.
        return view;
    }
}
