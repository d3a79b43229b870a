/*
 * Builds a TV remote screen by inflating the fragment_viziotvremote layout and giving each button
 * its own ClickListener, which receives the button's id, the number 40000, a string of
 * comma-separated numbers, and the shared ConsumerIrManager. onCreateView first fills the fields
 * that the listeners and DualHoming read: the IR manager, the application context, the host
 * activity's simple class name and the host activity itself. It then runs DualHoming.multiUsage
 * and sets mShowChecking. Only after that does it build the listeners, since each one copies those
 * values when it is constructed.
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

public class Vizio19TV extends Fragment {

    /**
     * Holds the inflated root view. DualHoming and every ClickListener get this same instance, and
     * onCreateView returns it.
     */
    View view;
    /**
     * Fetched once for each call to onCreateView, and the same reference goes to every listener in
     * that call.
     */
    private ConsumerIrManager irManager;
    Context context;
    /**
     * Set when the fragment is constructed, so it always refers to this fragment; it is the
     * reference handed to DualHoming.
     */
    Fragment fragment=this;
    int x=0;
    /**
     * The host activity's simple class name, without its package, which is what the string check
     * in onCreateView compares against.
     */
    String activity;
    /**
     * A boxed Boolean that starts as false and is set to true only in onCreateView, when the host
     * name matches.
     */
    Boolean mShowChecking=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Load View
        view = inflater.inflate(R.layout.fragment_viziotvremote, container, false);

        // getActivity() is called several times in this method; it returns the attached host,
        // which onCreateView relies on being present.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

        // Reaches the application context through the activity's base context; listeners receive
        // this context, while the activity is passed separately as hostActivity.
        context = getActivity().getBaseContext().getApplicationContext();

        activity=getActivity().getClass().getSimpleName();

        FragmentActivity hostActivity= getActivity();

        // Runs before the flag test and before any listener is attached; the DualHoming object is
        // not kept after multiUsage returns.
        new DualHoming(view,activity,fragment,hostActivity).multiUsage();

        // This is a plain string match on the class name, so renaming that activity class leaves
        // mShowChecking false. The test must run before the listeners are built, because each
        // listener gets the flag's value at construction and never sees later reassignments.
        if (activity.equals("ActivityAyyanFragment")) {
            mShowChecking = true;
        }

        // Every id used below must exist in fragment_viziotvremote; otherwise findViewById returns
        // null and setOnClickListener throws, aborting the view creation. Each single pattern here
        // has 26 numbers; Channel_Down, for example, goes from 2375 to 26425.
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view,context,R.id.Channel_Down,40000,"2375, 625, 1175, 675, 525, 625, 575, 625, 575, 625, 1175, 650, 550, 625, 575, 625, 1175, 625, 575, 625, 575, 625, 575, 625, 575, 26425",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view,context,R.id.Channel_Up,40000,"2375, 625, 575, 625, 575, 625, 575, 625, 575, 625, 1175, 625, 575, 625, 575, 625, 1175, 625, 575, 625, 575, 625, 575, 625, 575, 27025",irManager,hostActivity,mShowChecking));

        // The Guide string is three 26-number segments joined with "+". The trailing ", " on the
        // first two segments keeps the result one continuous comma list of 78 numbers. The first
        // two segments are identical and end in 25600; the third ends in 99375.
        view.findViewById(R.id.Guide).setOnClickListener(new ClickListener(view,context,R.id.Guide,40000,"2400, 575, 625, 575, 1200, 575, 1200, 575, 1200, 575, 625, 575, 625, 575, 625, 575, 1200, 575, 625, 575, 625, 575, 625, 575, 600, 25600, "+"2400, 575, 625, 575, 1200, 575, 1200, 575, 1200, 575, 625, 575, 625, 575, 625, 575, 1200, 575, 625, 575, 625, 575, 625, 575, 600, 25600, "+"2400, 575, 625, 575, 1200, 575, 1200, 575, 1200, 575, 625, 575, 625, 575, 625, 575, 1200, 575, 625, 575, 625, 575, 625, 575, 600, 99375",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Up,40000,"2400, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 1200, 575, 1200, 575, 1200, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 25150",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.Last).setOnClickListener(new ClickListener(view,context,R.id.Last,40000,"2400, 575, 1200, 575, 1200, 575, 600, 575, 1200, 575, 1200, 575, 1200, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 24575",irManager,hostActivity,mShowChecking));

        // From here on, every listener gets the same 40000 value and the same irManager and
        // hostActivity references. Only the view id and the pattern string change between buttons.
        view.findViewById(R.id.Input).setOnClickListener(new ClickListener(view,context,R.id.Input,40000,"2400, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 26350",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view,context,R.id.Volume_Down,40000,"2400, 575, 1200, 575, 1200, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 25775",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Down,40000,"2400, 575, 1200, 575, 600, 575, 1200, 575, 600, 575, 1200, 575, 1200, 575, 1200, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 24550",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view,context,R.id.Menu,40000,"2400, 575, 600, 575, 600, 575, 600, 575, 600, 575, 600, 575, 1200, 600, 1200, 600, 1200, 600, 600, 575, 600, 575, 600, 575, 600, 26150",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view,context,R.id.Mute,40000,"2400, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 26375",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Right,40000,"2400, 575, 1200, 575, 1200, 575, 600, 575, 600, 575, 1200, 575, 1200, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 25150",irManager,hostActivity,mShowChecking));

        // Like Guide, Info joins three segments into 78 numbers. The first two end in 25250. The
        // third has 625 instead of 600 as its 25th number and ends in 100450.
        view.findViewById(R.id.Info).setOnClickListener(new ClickListener(view,context,R.id.Info,40000,"2400, 575, 625, 575, 1200, 575, 625, 575, 1200, 575, 1200, 575, 1200, 575, 625, 575, 1200, 575, 625, 575, 625, 575, 625, 575, 600, 25250, "+"2400, 575, 625, 575, 1200, 575, 625, 575, 1200, 575, 1200, 575, 1200, 575, 625, 575, 1200, 575, 625, 575, 625, 575, 625, 575, 600, 25250, "+"2400, 575, 625, 575, 1200, 575, 625, 575, 1200, 575, 1200, 575, 1200, 575, 625, 575, 1200, 575, 625, 575, 625, 575, 625, 575, 625, 100450",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view,context,R.id.zero,40000,"2400, 575, 1200, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 26375",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view,context,R.id.one,40000,"2400, 575, 600, 575, 600, 575, 600, 575, 600, 575, 600, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 27575",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view,context,R.id.two,40000,"2400, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 26975",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view,context,R.id.three,40000,"2400, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 26975",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view,context,R.id.four,40000,"2400, 575, 1200, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 26375",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view,context,R.id.five,40000,"2400, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 26975",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view,context,R.id.six,40000,"2400, 575, 1200, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 26375",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view,context,R.id.seven,40000,"2400, 575, 600, 575, 1200, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 26375",irManager,hostActivity,mShowChecking));

        // Volume_Up keeps the 26-number shape but differs from Mute from its 5th number on:
        // Volume_Up has 1200 where Mute has 600, and the reverse at the 7th number.
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view,context,R.id.Volume_Up,40000,"2400, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 26375",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view,context,R.id.eight,40000,"2400, 575, 1200, 575, 1200, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 25775",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.Enter).setOnClickListener(new ClickListener(view,context,R.id.Enter,40000,"2400, 575, 1200, 575, 1200, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 25775",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.Select).setOnClickListener(new ClickListener(view,context,R.id.Select,40000,"2400, 575, 1200, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 1200, 575, 1200, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 25150",irManager,hostActivity,mShowChecking));

        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view,context,R.id.nine,40000,"2400, 575, 600, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 26975",irManager,hostActivity,mShowChecking));

        // Power differs from the other patterns already at its 2nd and 4th numbers, which are 600
        // here where the rest use 575 or 625.
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view,context,R.id.Power,40000,"2400, 600, 1200, 600, 600, 575, 1200, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 25775",irManager,hostActivity,mShowChecking));

        // Navigate_Left is the last binding, so at this point every listener holds the final value
        // of mShowChecking chosen above.
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Left,40000,"2400, 575, 600, 575, 600, 575, 1200, 575, 600, 575, 1200, 575, 1200, 575, 600, 575, 1200, 575, 600, 575, 600, 575, 600, 575, 600, 25750",irManager,hostActivity,mShowChecking));

        // Returns the same view that is stored in the field and shared with DualHoming and all the
        // listeners.
        return view;
    }
}
