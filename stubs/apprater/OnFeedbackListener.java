/*
 * Stand-in for the app-rater library's feedback callback (package apprater, not served by any
 * registry): the one member this app implements.
 */
package apprater;

public interface OnFeedbackListener {
    void onFeedbackReceived(String feedback);
}
