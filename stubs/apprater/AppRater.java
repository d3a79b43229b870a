/*
 * Stand-in for the app-rater library (package apprater), which no registry serves. It holds only
 * the members this app calls: the settings are kept on one instance per application, and monitor()
 * records each launch (the count and the first day) in preferences, as a rater does. It shows no
 * dialog of its own.
 */
package apprater;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class AppRater {
    static final String PREFERENCES = "apprater";
    static final String LAUNCH_TIMES = "launch_times";
    static final String FIRST_LAUNCH_DAY = "first_launch_day";

    private static AppRater instance;
    private final Context context;
    /**
     * The setters only fill this map and nothing in the stub reads it, so unlike a real rater
     * these values set neither when a prompt appears nor its wording.
     */
    private final Map<String, Object> settings = new HashMap<>();
    private OnFeedbackListener feedbackListener;

    private AppRater(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppRater with(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AppRater(context);
        }
        return instance;
    }

    /** Counts this launch and keeps the day of the first one. */
    public void monitor() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (!preferences.contains(FIRST_LAUNCH_DAY)) {
            editor.putLong(FIRST_LAUNCH_DAY, System.currentTimeMillis() / 86_400_000L);
        }
        editor.putInt(LAUNCH_TIMES, preferences.getInt(LAUNCH_TIMES, 0) + 1).apply();
    }

    public void setOnFeedbackListener(OnFeedbackListener listener) {
        // The listener is kept but never called, because with no dialog the stub never collects
        // any feedback.
        feedbackListener = listener;
    }

    private AppRater set(String name, Object value) {
        settings.put(name, value);
        return this;
    }

    public AppRater setInstallDays(int days) { return set("installDays", days); }
    public AppRater setLaunchTimes(int times) { return set("launchTimes", times); }
    public AppRater setRemindInterval(int days) { return set("remindInterval", days); }
    public AppRater setShowLaterButton(boolean show) { return set("showLaterButton", show); }
    public AppRater setRateDialogTitle(String title) { return set("rateDialogTitle", title); }
    public AppRater setLaterButtonText(String text) { return set("laterButtonText", text); }
    public AppRater setNeverButtonText(String text) { return set("neverButtonText", text); }
    public AppRater setRateDialogCancelable(boolean cancelable) { return set("rateDialogCancelable", cancelable); }
    public AppRater setThanksDialogTitle(String title) { return set("thanksDialogTitle", title); }
    public AppRater setThanksDialogMessage(String message) { return set("thanksDialogMessage", message); }
    public AppRater setThanksPositiveText(String text) { return set("thanksPositiveText", text); }
    public AppRater setThanksNegativeText(String text) { return set("thanksNegativeText", text); }
    public AppRater setThanksDialogCancelable(boolean cancelable) { return set("thanksDialogCancelable", cancelable); }
    public AppRater setSorryDialogTitle(String title) { return set("sorryDialogTitle", title); }
    public AppRater setSorryDialogMessage(String message) { return set("sorryDialogMessage", message); }
    public AppRater setSorryPositiveText(String text) { return set("sorryPositiveText", text); }
    public AppRater setSorryNegativeText(String text) { return set("sorryNegativeText", text); }
    public AppRater setSorryDialogCancelable(boolean cancelable) { return set("sorryDialogCancelable", cancelable); }
}
