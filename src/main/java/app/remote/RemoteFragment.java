/*
 * Binds a TV-remote screen of twenty buttons and turns each tap into a key command for whichever
 * device ConnectionManager reports as connected. Each tap goes through an if/else chain that picks
 * one backend: SamsungControl key names, FireTvControl shell "input keyevent" lines, MouseControl
 * button names, AndroidTVManager key codes, VizioKeyCode values, or generic KeyControl,
 * VolumeControl, TVControl and PowerControl calls. After the chain, every listener calls
 * maybeShowAd, which counts taps toward one interstitial ad. When the view is created, a Play
 * in-app review request starts and a 10-second timer may open a rating dialog. The dialog's answer
 * is stored in SharedPreferences so later view creations skip it.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import co.connectsdk.service.capability.KeyControl;
import co.connectsdk.service.capability.MouseControl;
import co.connectsdk.service.capability.PowerControl;
import co.connectsdk.service.capability.TVControl;
import co.connectsdk.service.capability.VizioKeyCode;
import co.connectsdk.service.capability.VolumeControl;

import com.obrofen.viziosmarttvremote.utils.androidtv.AndroidTVManager;
import com.obrofen.viziotvremote.R;
import com.obrofen.viziotvremote.control.Monitize;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import connection.ConnectionManager;
import connection.FireTvControl;
import connection.SamsungControl;

/**
 * Fragment that owns the remote layout. All setup, including the ad helper, the review request,
 * the rating timer and every click listener, runs in onCreateView, so the other methods depend on
 * state that onCreateView sets first.
 */
public class RemoteFragment extends Fragment {

    /**
     * The button fields are assigned only in onCreateView from R.layout.fragment_remote ids and
     * are used there only to attach listeners. Each listener captures no button state of its own.
     */
    private ImageButton upButton;
    private ImageButton leftButton;
    private ImageButton rightButton;
    private ImageButton downButton;
    private ImageButton okButton;
    private ImageButton homeButton;
    private ImageButton powerButton;
    private ImageButton toolsButton;
    private ImageButton backButton;
    private ImageButton volumeUpButton;
    private ImageButton volumeDownButton;
    private ImageButton channelUpButton;
    private ImageButton channelDownButton;
    private ImageButton muteButton;
    private ImageButton guideButton;
    private ImageButton infoButton;
    private ImageButton exitButton;
    private ImageButton menuButton;
    private ImageButton sourceButton;
    private ImageButton hdmiButton;

    /**
     * Vizio power toggle state. It starts true, so the first power tap sends VizioKeyCode.POWER.
     * It lives in the fragment instance, so a new instance starts over at POWER.
     */
    private boolean powerOn = true;
    /**
     * Created in onCreateView before any listener is attached, so maybeShowAd never runs with this
     * still unset on a normal tap.
     */
    private Monitize monitize;
    /**
     * Tap counter for the interstitial ad. onCreateView resets it to 1 and maybeShowAd increments
     * it.
     */
    int adCounter;

    /**
     * Snapshot of the "buffer1" flag in the "haverate" preferences, read once per onCreateView.
     * Taps on "never rate" write the preference but don't update this field, so the snapshot only
     * changes on the next view creation.
     */
    Boolean rated;
    /**
     * Play in-app review manager, created in onCreateView and reused by requestReview to launch
     * the flow.
     */
    ReviewManager reviewManager;

    /**
     * Result of the asynchronous requestReviewFlow call. It stays null unless that request
     * succeeds, and requestReview uses null to mean no flow can be launched.
     */
    private ReviewInfo reviewInfo;


    /**
     * Completion listener for the requestReviewFlow task registered in onCreateView. On success it
     * keeps the ReviewInfo for requestReview. On failure it only logs, leaving reviewInfo null so
     * a later requestReview returns without doing anything.
     */
    private void onReviewRequested(@NonNull Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            Log.v(">>>>>>myTag", "Review can be requested");
            reviewInfo = task.getResult();
        } else {
            Log.v(">>>>>>myTag", "error");
        }
    }

    /**
     * Completion listener for launchReviewFlow. It only logs and never inspects the task, so
     * success and failure are treated the same.
     */
    private static void onReviewFinished(@NonNull Task<Void> task) {
        Log.v(">>>>>>myTag", "Review process completed");
    }


    // Shows the interstitial ad once the counter reaches the threshold
    public void maybeShowAd() {
        // adCounter starts at 1, so taps one through five raise it to 2, 3, 4, 5 and 6, and the
        // fifth tap triggers the ad. The counter is never reset here, so later taps pass 6 and no
        // second ad is shown until onCreateView sets it back to 1.
        adCounter++;
        if (adCounter == 6) {
            monitize.showGoogleAdMobSmart();
        }
    }

    /**
     * reviewInfo is assigned only in the true branch of onReviewRequested and holds null until
     * then. The request is started in onCreateView, at least 10 seconds before this can run from
     * the dialog; if it failed or is still pending, no review flow is launched.
     */
    public void requestReview() {
        if (reviewInfo == null) {
            return;
        }
        // Launches against the hosting activity. The returned task only feeds onReviewFinished, so
        // the rest of the fragment never learns whether a review was shown.
        Task<Void> flow = reviewManager.launchReviewFlow(getActivity(), reviewInfo);
        flow.addOnCompleteListener(task -> {
            onReviewFinished(task);
        });
    }


    /**
     * Builds and shows the "Is your Remote Working?" dialog from R.layout.dialog_smart. It is
     * called only from the timer started in onCreateView. It reads this.getView(), so it needs the
     * fragment's view to still exist. The timer's try/catch covers the case where it does not.
     */
    public void showRatingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomAlertDialog);
        // The content container is used only as the inflation parent for layout parameters.
        // attachToRoot is false, so the dialog view is not added to it and is handed to the
        // builder instead.
        ViewGroup viewGroup = this.getView().findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_smart, viewGroup, false);
        builder.setView(dialogView);
        builder.setTitle("Is your Remote Working?");
        final AlertDialog dialog = builder.create();

        // "Rate later" only dismisses and writes nothing. rated stays false in storage, so the
        // dialog is scheduled again the next time onCreateView runs.
        dialogView.findViewById(R.id.dialog_rating_button_rate_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.dialog_rating_button_never_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Never rate" stores buffer1 = true under "haverate". onCreateView reads the same
                // file and key into rated, which stops future dialogs.
                SharedPreferences share = getActivity().getSharedPreferences("haverate", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = share.edit();
                edit.putBoolean("buffer1", true);
                // apply() writes in the background. The value is already visible to later
                // getSharedPreferences reads in this process, which is what onCreateView relies
                // on.
                edit.apply();
                // Called after the flag is stored, so the dialog stays suppressed in later
                // sessions whether or not a review flow is available. If reviewInfo is null,
                // nothing further happens.
                requestReview();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the remote layout and does all one-time setup before wiring the listeners. The
        // order is: ad helper and counter, review request, rated flag and timer, then button
        // lookup and listeners. Each call recreates the ad helper and review request and restarts
        // the timer.
        View root = inflater.inflate(R.layout.fragment_remote, container, false);

        // Built before the listeners below so every maybeShowAd call finds it set.
        // createAdmobInterstitionalAdsSmart is called right away, ahead of the fifth tap that
        // shows the ad.
        monitize = new Monitize(getContext(), getActivity());
        monitize.createAdmobInterstitionalAdsSmart();
        // Starting at 1 rather than 0 means the ad appears on the fifth tap, not the sixth.
        adCounter = 1;

        // The review info request starts here, 10 seconds before the rating dialog can first
        // appear. This gives onReviewRequested time to fill reviewInfo before "never rate" calls
        // requestReview.
        reviewManager = ReviewManagerFactory.create(getContext());
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(this::onReviewRequested);

        // Reads the flag the dialog's "never rate" button writes. It defaults to false when the
        // key is missing, so a first run shows the dialog.
        SharedPreferences share = getActivity().getSharedPreferences("haverate", Context.MODE_PRIVATE);
        rated = share.getBoolean("buffer1", false);
        // Ask for a rating after a short delay unless the user already answered
        new CountDownTimer(10000, 20000) {
            // onTick does nothing. With a 10000 ms total and a 20000 ms interval, the timer exists
            // only to call onFinish once after 10 seconds.
            public void onTick(long millisUntilFinished) {
            }
            // Runs on the main thread 10 seconds after onCreateView. rated is the value read at
            // view creation, so a "never rate" tap in this same view does not affect a timer that
            // is already running.
            public void onFinish() {
                // Any exception from showRatingDialog is swallowed, for example when getView() has
                // become null because the view was destroyed before the timer finished. In that
                // case no dialog appears and nothing is logged.
                try {
                    if (!rated) {
                        showRatingDialog();
                    }
                } catch (Exception e) {
                }
            }
        }.start();

        // Every id must exist in R.layout.fragment_remote. A missing one leaves its field null,
        // and the setOnClickListener call on it below would throw.
        upButton = root.findViewById(R.id.btn_up);
        leftButton = root.findViewById(R.id.btn_left);
        rightButton = root.findViewById(R.id.btn_right);
        downButton = root.findViewById(R.id.btn_down);
        okButton = root.findViewById(R.id.btn_ok);
        powerButton = root.findViewById(R.id.btn_onoff);
        guideButton = root.findViewById(R.id.btn_guide);
        hdmiButton = root.findViewById(R.id.btn_hdmi);
        homeButton = root.findViewById(R.id.btn_home);
        volumeUpButton = root.findViewById(R.id.btn_volup);
        volumeDownButton = root.findViewById(R.id.btn_voldown);
        channelUpButton = root.findViewById(R.id.btn_chup);
        channelDownButton = root.findViewById(R.id.btn_chdown);
        toolsButton = root.findViewById(R.id.btn_tools);
        infoButton = root.findViewById(R.id.btn_info);
        backButton = root.findViewById(R.id.btn_back);
        exitButton = root.findViewById(R.id.btn_exit);
        menuButton = root.findViewById(R.id.btn_menu);
        muteButton = root.findViewById(R.id.btn_mute);
        sourceButton = root.findViewById(R.id.btn_source);

        // OK/select. The branch order decides the backend: isSamsungConnected is tested first,
        // then isFireTvConnected, usesMouseControl, isAndroidTvConnected and finally the generic
        // isConnected. Only the first true test sends anything.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Haptic feedback fires on every tap, before any connection check, so it happens
                // even when no device is connected.
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_ENTER");
                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {
                    // The trailing newline ends the shell command string handed to FireTvControl.
                    // Every FireTV branch below follows the same "input keyevent N\n" form.
                    FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 66\n");
                } else if (ConnectionManager.getInstance(getActivity()).usesMouseControl()) {
                    // The mouse-control path checks three things in turn: connected, device
                    // present, and MouseControl capability available. If any check fails, the tap
                    // sends nothing, and the later Android TV and generic branches are not tried.
                    if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                        if (ConnectionManager.getInstance(getActivity()).getDevice() != null) {
                            if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null) {
                                ConnectionManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("ENTER");
                            }
                        }
                    }
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_DPAD_CENTER);
                } else if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                    // Generic path: it calls ok on KeyControl only when the device offers that
                    // capability. The null argument passes no response listener, so the result is
                    // not observed.
                    if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class) != null) {
                        ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).ok(null);
                    }
                }



                // Called whether or not a key was sent, so taps with no device connected still
                // count toward the ad.
                maybeShowAd();

            }
        });

        // D-pad up. Unlike OK, it has no usesMouseControl branch, so a mouse-control device that
        // isn't Samsung, FireTV or Android TV falls through to the generic KeyControl.up call.
        upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {

                    // These logs share the tag ">>>>FireTvControl" for every branch. The message,
                    // not the tag, tells which backend handled the tap.
                    Log.v(">>>>FireTvControl", ">>>SamsungControl");
                        SamsungControl.getInstance(getActivity()).sendKey("KEY_UP");

                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {

                    Log.v(">>>>FireTvControl", ">>>FireTVControl");
                        FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 19\n");

                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {

                    Log.v(">>>>FireTvControl", ">>>AndroidTVManager");
                        AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_DPAD_UP);

                } else if (ConnectionManager.getInstance(getActivity()).isConnected()) {

                    if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class) != null) {

                        Log.v(">>>>FireTvControl", ">>>StreamingManager");
                            ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).up(null);

                    }
                }

                maybeShowAd();
            }
        });

        // D-pad left follows the same branch order and backends as up, without a mouse-control
        // branch.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_LEFT");
                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {
                    FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 21\n");
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_DPAD_LEFT);
                } else if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                    if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class) != null) {
                        ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).left(null);
                    }
                }
                maybeShowAd();
            }
        });

        // D-pad right follows the same branch order as left and up.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_RIGHT");
                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {
                    FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 22\n");
                }  else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT);
                } else if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                    if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class) != null) {
                        ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).right(null);
                    }
                }
                maybeShowAd();
            }
        });

        // D-pad down follows the same branch order as the other arrows.
        downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_DOWN");
                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {
                    FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 20\n");
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_DPAD_DOWN);
                }  else if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                    if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class) != null) {
                        ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).down(null);
                    }
                }
                maybeShowAd();
            }
        });

        // Power. The isVizioConnected test comes before the generic isConnected one, so Vizio
        // devices use the toggling key codes and never reach PowerControl.powerOff.
        powerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_POWER");
                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {
                    FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 26\n");
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_POWER);
                } else if (ConnectionManager.getInstance(getActivity()).isVizioConnected()) {
                    // Vizio alternates between the power and power-on codes
                    if (powerOn) {
                        // Trace: powerOn starts true. The first tap sends POWER and sets it false,
                        // the second sends POWER_ON and sets it true, and so on. The flag tracks
                        // taps, not the TV's real power state.
                        powerOn = !powerOn;
                        ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendVizeoKeyCode(VizioKeyCode.POWER, null);
                    } else {
                        powerOn = !powerOn;
                        ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendVizeoKeyCode(VizioKeyCode.POWER_ON, null);
                    }
                } else if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                    // The generic path can only turn the device off. PowerControl.powerOff is the
                    // only power call made here.
                    if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(PowerControl.class) != null) {
                        ConnectionManager.getInstance(getActivity()).getDevice().getCapability(PowerControl.class).powerOff(null);
                    }
                }
                maybeShowAd();
            }
        });

        // Home. Samsung devices get KEY_CONTENTS instead of KEY_HOME when
        // SamsungControl.usesContentsKey() is true. The other backends use their home key.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    if (!SamsungControl.getInstance(getActivity()).usesContentsKey()) {
                        SamsungControl.getInstance(getActivity()).sendKey("KEY_HOME");
                    } else {
                        SamsungControl.getInstance(getActivity()).sendKey("KEY_CONTENTS");
                    }
                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {
                    FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 3\n");
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_HOME);
                } else if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                    if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class) != null) {
                        ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).home(null);
                    }
                }
                maybeShowAd();
            }
        });

        // HDMI has only three branches: Samsung, Android TV with HDMI 1, and Vizio. FireTV,
        // mouse-control and generic connections send nothing, but the tap still advances the ad
        // counter.
        hdmiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_HDMI");
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_TV_INPUT_HDMI_1);
                } else if (ConnectionManager.getInstance(getActivity()).isVizioConnected()) {
                    ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendVizeoKeyCode(VizioKeyCode.KEY_HDMI, null);
                }
               maybeShowAd();
            }
        });

        // Guide covers the same three backends as HDMI. Other connections send nothing.
        guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_GUIDE");
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_GUIDE);
                } else if (ConnectionManager.getInstance(getActivity()).isVizioConnected()) {
                    ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendVizeoKeyCode(VizioKeyCode.GUIDE, null);
                }
                maybeShowAd();
            }
        });

        // Volume up. Its generic fallback asks for VolumeControl, not KeyControl, so a device
        // needs that capability for the tap to have an effect.
        volumeUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_VOLUP");
                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {
                    FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 24\n");
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_VOLUME_UP);
                }  else if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                    // If the VolumeControl capability is missing, the tap is dropped silently.
                    if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(VolumeControl.class) != null) {
                        ConnectionManager.getInstance(getActivity()).getDevice().getCapability(VolumeControl.class).volumeUp(null);
                    }
                }
                maybeShowAd();
            }
        });

        // Volume down mirrors volume up, with the same VolumeControl fallback.
        volumeDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_VOLDOWN");
                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {
                    FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 25\n");
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_VOLUME_DOWN);
                } else if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                    if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(VolumeControl.class) != null) {
                        ConnectionManager.getInstance(getActivity()).getDevice().getCapability(VolumeControl.class).volumeDown(null);
                    }
                }
                maybeShowAd();
            }
        });

        // Channel up. Its generic fallback uses TVControl, so devices without that capability send
        // nothing.
        channelUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_CHUP");
                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {
                    // 166 is KEYCODE_CHANNEL_UP, written as text for FireTV and by name for
                    // Android TV. Keep the two in step if the key changes.
                    FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 166\n");
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_CHANNEL_UP);
                } else if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                    // This checks TVControl, not KeyControl, so the outcome depends on a different
                    // capability than the arrow keys.
                    if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(TVControl.class) != null) {
                        ConnectionManager.getInstance(getActivity()).getDevice().getCapability(TVControl.class).channelUp(null);
                    }
                }
                maybeShowAd();
            }
        });

        // Channel down mirrors channel up, with the same TVControl fallback.
        channelDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_CHDOWN");
                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {
                    // 167 is KEYCODE_CHANNEL_DOWN, sent on both the FireTV and the Android TV
                    // paths, as in channel up.
                    FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 167\n");
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_CHANNEL_DOWN);
                } else if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                    if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(TVControl.class) != null) {
                        ConnectionManager.getInstance(getActivity()).getDevice().getCapability(TVControl.class).channelDown(null);
                    }
                }
                maybeShowAd();
            }
        });

        // Back. It uses the same four-way order as the arrows, with no mouse-control branch, and
        // falls back to KeyControl.back.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_RETURN");
                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {
                    FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 4\n");
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_BACK);
                } else if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                    if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class) != null) {
                        ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).back(null);
                    }
                }
                maybeShowAd();
            }
        });

        // Tools. Mouse control is tested before Android TV and Vizio. There is no generic
        // isConnected fallback, so other devices send nothing.
        toolsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_TOOLS");
                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {
                    // The FireTV branch sends keyevent 176, while the Android TV branch below
                    // sends KEYCODE_ALL_APPS. The two paths use different key codes for this
                    // button.
                    FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 176\n");
                } else if (ConnectionManager.getInstance(getActivity()).usesMouseControl()) {
                    if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                        if (ConnectionManager.getInstance(getActivity()).getDevice() != null) {
                            if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null) {
                                ConnectionManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("TOOLS");
                            }
                        }
                    }
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_ALL_APPS);
                } else if (ConnectionManager.getInstance(getActivity()).isVizioConnected()) {
                    ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendVizeoKeyCode(VizioKeyCode.TOOLS, null);
                }

               maybeShowAd();
            }
        });

        // Exit has no FireTV branch. A FireTV connection that isn't also Samsung or
        // mouse-controlled sends nothing, though the tap still counts toward the ad.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_EXIT");
                } else if (ConnectionManager.getInstance(getActivity()).usesMouseControl()) {
                    if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                        if (ConnectionManager.getInstance(getActivity()).getDevice() != null) {
                            if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null) {
                                ConnectionManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("EXIT");
                            }
                        }
                    }
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    // Android TV has no exit key here. It receives KEYCODE_BACK, the same code the
                    // back button sends.
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_BACK);
                } else if (ConnectionManager.getInstance(getActivity()).isVizioConnected()) {
                    ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendVizeoKeyCode(VizioKeyCode.EXIT, null);
                }
               maybeShowAd();
            }
        });

        // Info has no Android TV branch and no generic fallback. Only Samsung, FireTV,
        // mouse-control and Vizio connections send a key.
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_INFO");
                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {
                    // FireTV gets the raw keyevent number 165 as text, following the same shell
                    // form as the other FireTV commands.
                    FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 165\n");
                } else if (ConnectionManager.getInstance(getActivity()).usesMouseControl()) {
                    if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                        if (ConnectionManager.getInstance(getActivity()).getDevice() != null) {
                            if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null) {
                                ConnectionManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("INFO");
                            }
                        }
                    }
                } else if (ConnectionManager.getInstance(getActivity()).isVizioConnected()) {
                    ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendVizeoKeyCode(VizioKeyCode.INFO, null);
                }

                maybeShowAd();
            }
        });

        // Menu covers Samsung, FireTV, mouse control, Android TV and Vizio, in that order, with no
        // generic fallback.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_MENU");
                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {
                    FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 82\n");
                } else if (ConnectionManager.getInstance(getActivity()).usesMouseControl()) {
                    if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                        if (ConnectionManager.getInstance(getActivity()).getDevice() != null) {
                            if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null) {
                                ConnectionManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("MENU");
                            }
                        }
                    }
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_MENU);
                } else if (ConnectionManager.getInstance(getActivity()).isVizioConnected()) {
                    ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendVizeoKeyCode(VizioKeyCode.MENU, null);
                }

                maybeShowAd();
            }
        });

        // Mute uses the same branch order as menu. FireTV receives keyevent 91 as text, while
        // Android TV receives the named KEYCODE_VOLUME_MUTE constant.
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_MUTE");
                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {
                    FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 91\n");
                } else if (ConnectionManager.getInstance(getActivity()).usesMouseControl()) {
                    if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                        if (ConnectionManager.getInstance(getActivity()).getDevice() != null) {
                            if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null) {
                                ConnectionManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("MUTE");
                            }
                        }
                    }
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_VOLUME_MUTE);
                } else if (ConnectionManager.getInstance(getActivity()).isVizioConnected()) {
                    ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendVizeoKeyCode(VizioKeyCode.MUTE, null);
                }

                maybeShowAd();
            }
        });

        // Source uses the same branch order as menu and mute. Mouse control is tested before
        // Android TV, so a device matching both gets the "SOURCE" button name instead of
        // KEYCODE_TV_INPUT.
        sourceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (ConnectionManager.getInstance(getActivity()).isSamsungConnected()) {
                    SamsungControl.getInstance(getActivity()).sendKey("KEY_SOURCE");
                } else if (ConnectionManager.getInstance(getActivity()).isFireTvConnected()) {
                    // 178 is KEYCODE_TV_INPUT, sent on both the FireTV and the Android TV paths.
                    FireTvControl.getInstance(getActivity()).sendCommand("input keyevent 178\n");
                } else if (ConnectionManager.getInstance(getActivity()).usesMouseControl()) {
                    if (ConnectionManager.getInstance(getActivity()).isConnected()) {
                        if (ConnectionManager.getInstance(getActivity()).getDevice() != null) {
                            if (ConnectionManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null) {
                                ConnectionManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("SOURCE");
                            }
                        }
                    }
                } else if (ConnectionManager.getInstance(getActivity()).isAndroidTvConnected()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyCode(KeyEvent.KEYCODE_TV_INPUT);
                } else if (ConnectionManager.getInstance(getActivity()).isVizioConnected()) {
                    ConnectionManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendVizeoKeyCode(VizioKeyCode.SOURCE, null);
                }

                maybeShowAd();
            }
        });

        // The returned root holds all the wired buttons. The listeners capture this fragment, so
        // their getActivity() calls depend on the fragment still being attached when a tap
        // arrives.
        return root;
    }
}
