/*
 * Handles a click by sending one infrared pattern. It optionally reveals a checking view and gives
 * a 20 ms vibration when MainActivity.VibrationChecked is set. It then parses the comma-separated
 * pattern string into ints and transmits them at the stored carrier frequency through
 * ConsumerIrManager.
 */
package com.obrofen.viziotvremote.control;

import android.app.Activity;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClickListener implements View.OnClickListener {

    private int mResource;
    private int mFrequancy;
    private String mMainFrame;
    private int[] mPattern;
    private ConsumerIrManager mIrManager;
    private Activity mActivity;
    Boolean mShowChecking;
    View mView;
    private Context mContext;

    public ClickListener(View view, Context context, int resource,
                         int frequancy, String mainFrame, ConsumerIrManager mirManager, Activity activity, Boolean showChecking) {
        this.mFrequancy =frequancy;
        this.mIrManager =mirManager;
        this.mResource= resource;
        this.mActivity= activity;
        this.mShowChecking=showChecking;
        this.mMainFrame=mainFrame;
        this.mView=view;
        this.mContext=context;
    }

    @Override
    public void onClick(View view) {

        if (mShowChecking) {
            mView.findViewById(R.id.checking).setVisibility(View.VISIBLE);
        }
        if (MainActivity.VibrationChecked) {
            Vibrator v = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null && v.hasVibrator()) {
                // VibrationEffect exists from API 26; older releases use vibrate(long) instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(20);
                }
            }
        }

        // Spaces are stripped and the result is stored back, which changes nothing on later
        // clicks. Example: "9000, 4500, 560" becomes [9000, 4500, 560]. A token that isn't an
        // integer, such as an empty one, makes parseInt throw before the try block is reached.
        mMainFrame=mMainFrame.replace(" ","");
        List<String> strlist = new ArrayList<>(Arrays.asList(mMainFrame.split(",")));

        mPattern = new int[strlist.size()];
        for (int ih=0 ; ih < strlist.size(); ih++) {
            mPattern[ih] = Integer.parseInt(strlist.get(ih));
        }

        try {
            // When there is no emitter, or when transmit throws, control goes to end() and no
            // signal is sent.
            if (mIrManager != null && mIrManager.hasIrEmitter()) {
                mIrManager.transmit(mFrequancy, mPattern);
            }else {
                end();
            }
        } catch(Exception e) {
            end();
        }

    }

    private void end () {

    }

}
