package com.fenvarix.rejuvclinic;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvarix.rejuvclinic.constants.Globals;
import com.fenvarix.rejuvclinic.header.Header;
import com.fenvarix.utilslib.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requesting an appointment (extra stylist_name; service and date where they were chosen): the client's email
 * and a Request button, which sends the request to the clinic server. A sent request keeps the email as
 * "reviewEmail", the one Settings saves the client's preferences against.
 */
public class Reservation extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reservation);
        ((Header) findViewById(R.id.header)).setActivityAndTitle(this, "Request an Appt");
        ((TextView) findViewById(R.id.request_for)).setText("For: " + extra("stylist_name"));
        final EditText input = (EditText) findViewById(R.id.request_email);
        findViewById(R.id.request_send).setOnClickListener(view -> {
            String email = input.getText().toString();
            // Refused as the newsletter refuses it: nothing is sent.
            if (email.length() > 0 && Globals.emailValidate(email)) {
                new SendRequest(email).execute();
            } else {
                Toast.makeText(this, "Please enter valid email address.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The extra, or "" when it wasn't given. */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    class SendRequest extends AsyncTask<Void, Void, String> {
        private final String email, stylist = extra("stylist_name"), service = extra("service"), date = extra("date");

        SendRequest(String email) {
            this.email = email;
        }

        @Override
        protected String doInBackground(Void... params) {
            return ServerMethod.postAppointmentRequest(Globals.URL_REQUEST, stylist, service, date, email);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (new JSONObject(result).getBoolean("status")) {
                    Globals.savePreferences(Reservation.this, "reviewEmail", email);
                    Globals.showAlertAndGoBack(Reservation.this, "Request", "Your appointment request has been sent.");
                    return;
                }
            } catch (JSONException e) {
                Utils.log("Reservation", "request failed: " + e.getMessage());
            }
            Globals.showAlert(Reservation.this, "Error", "Error occured. Please try again later");
        }
    }
}
