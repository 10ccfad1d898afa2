package com.fenvarix.rejuvclinic;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.fenvarix.utilslib.Utils;

/**
 * Plain HTTP calls to the clinic server: each gives the response body as a String, or an empty one on failure
 * (which its callers' JSON parsing turns into a JSONException).
 */
public class ServerMethod {

    public static String getSourceCode(String url) {
        return request(url, null);
    }

    /** Subscribes the email to the salon's newsletter. */
    public static String postNewsLetter(Context context, String url, String email) {
        return request(url, "email=" + URLEncoder.encode(email, StandardCharsets.UTF_8));
    }

    /** Asks the salon for an appointment with the stylist (service and date may be ""), for the client's email. */
    public static String postAppointmentRequest(String url, String stylist, String service, String date, String email) {
        return request(url, "stylist=" + URLEncoder.encode(stylist, StandardCharsets.UTF_8)
                + "&service=" + URLEncoder.encode(service, StandardCharsets.UTF_8)
                + "&date=" + URLEncoder.encode(date, StandardCharsets.UTF_8)
                + "&email=" + URLEncoder.encode(email, StandardCharsets.UTF_8));
    }

    public static String postGetAvailableAppts(String url) {
        return request(url, "");
    }

    /** GET without a form, POST with an application/x-www-form-urlencoded one. */
    public static String request(String url, String form) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() >= 400) {
                return "";
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException | RuntimeException e) {
            Utils.log("ServerMethod", url + " failed: " + e);
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
