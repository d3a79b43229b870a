/*
 * Shows a help screen that emails the typed TV model number together with the phone's device name,
 * or returns to MainActivity. onCreateView inflates the layout and attaches both click listeners.
 * The email listener reads the model field at click time and builds its body through
 * getDeviceName, which uses capitalize to format the Build manufacturer and model.
 */
package com.obrofen.viziotvremote.control;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class EmailModel extends Fragment {
    View view;
    Context context;
    String activity;
    int x = 0;
    Fragment fragment=this;
    Boolean mShowChecking=false;

    // Upper-cases the first letter of every word
    private static String capitalize(String s) {
        // Null and empty input come back unchanged. Only the first letter at the start or after
        // whitespace is raised, and other letters keep their case. Non-letters do not end the
        // wait: "9abc x" gives "9Abc X", because '9' leaves capitalizeNext true until 'a'.
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : chars) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                phrase.append(c);
            }
        }
        return phrase.toString();
    }
    /**
     * The prefix test is case-sensitive. Manufacturer "acme" with model "acme X1" yields "Acme X1"
     * from the model alone, while model "X1" yields "Acme X1" from the capitalized manufacturer
     * plus the unchanged model.
     */
    public static String getDeviceName() {
         String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.email_activity, container, false);
        // Both getActivity() calls assume the fragment is attached. context keeps the application
        // context rather than the activity, and activity keeps only the host's class simple name.
        context = getActivity().getBaseContext().getApplicationContext();
        activity = getActivity().getClass().getSimpleName();

        view.findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(View v) {
                                                                     // The field is read on every click, so the body
                                                                     // reflects the latest text. No space is placed
                                                                     // between "TV" and the model, so "M50" becomes
                                                                     // "TVM50".
                                                                     EditText mEditText = view.findViewById(R.id.modelNo);
                                                                     String modelNo = mEditText.getText().toString();
                                                                     String emailId = "developer@mailbox.example";
                                                                     Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri
                                                                             .fromParts("mailto", emailId, null));
                                                                     emailIntent.putExtra(Intent.EXTRA_SUBJECT, "TV Remote Help");
                                                                     emailIntent.putExtra(Intent.EXTRA_TEXT, "" +
                                                                             "Device Name : " + getDeviceName() + "\n\n" +
                                                                             "TV" + modelNo + "");

                                                                     PackageManager pm = getActivity().getPackageManager();
                                                                     // resolveActivity returns null when no installed app
                                                                     // handles the mailto intent. In that case a toast is
                                                                     // shown instead of starting the chooser.
                                                                     if (emailIntent.resolveActivity(pm) != null) {
                                                                         startActivity(Intent.createChooser(emailIntent, "Send email..."));
                                                                     } else {
                                                                         Toast.makeText(getActivity(), "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
                                                                     }
                                                                 }


                                                             }

        );
        view.

                findViewById(R.id.externalir)

                .setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {

                                            // Opens MainActivity with a plain intent; no flags are
                                            // set and the host is not finished here.
                                            Intent intent = new Intent(getActivity(), MainActivity.class);
                                            startActivity(intent);
                                        }
                                    }

                );
        return view;
    }
}
