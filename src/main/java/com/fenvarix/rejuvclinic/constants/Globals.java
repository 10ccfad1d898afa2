package com.fenvarix.rejuvclinic.constants;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Patterns;

import com.fenvarix.rejuvclinic.BroadcastPushPops;
import com.fenvarix.rejuvclinic.Messages;
import com.fenvarix.rejuvclinic.R;
import com.fenvarix.rejuvclinic.Reservation;
import com.fenvarix.rejuvclinic.ServerMethod;
import com.fenvarix.rejuvclinic.Staff2;
import com.fenvarix.rejuvclinic.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared state and helpers: the current salon (one of the salons in the app's salon settings),
 * the clinic server's URLs, which follow the "server_url" setting, and the salon's modules.
 */
public class Globals {

    public static String SALON_ID = "";
    public static String SALON_NAME = "";

    public static String URL_MODULES;
    public static String SALON_NEWSLETTER;
    public static String URL_NOTIFICATIONS;
    public static String LASTMIN_APPTS_DYN;
    public static String SAVE_SETTINGS;
    public static String URL_TOKEN;
    public static String URL_TERMS;
    public static String URL_STAFF;
    public static String URL_REQUEST;

    /** Set when a module screen is opened from the app's menus rather than from elsewhere. */
    public static boolean fromApptorMenu;
    /** 1 when the salon books through its booking system (login, confirmed appointments). */
    public static int IS_INTEGRATION_ENABLED;
    /** Which flow asked for the login (3 book online, 6 appointments). */
    public static int LOGIN_TYPE;
    /** 1 for the booking system's login screen, otherwise the salon's own. */
    public static int LOGIN_SCREEN_TYPE;

    private static final String CHANNEL = "salon";
    private static final int PUSH_NOTIFICATION = 2;

    /** The salon's modules by kind, as SpaHome loads them from the server. */
    public static List<ModuleModel> staff2 = new ArrayList<ModuleModel>();
    public static List<ModuleModel> specials = new ArrayList<ModuleModel>();
    public static List<ModuleModel> events = new ArrayList<ModuleModel>();

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The stored value, or "" when there is none. */
    public static String loadPreferences(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void savePreferences(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).commit();
    }

    /** Points the app at the clinic server at this address (a setting), from now on. */
    public static void setServerUrl(Context context, String url) {
        savePreferences(context, "server_url", url);
        applySettings(context);
    }

    /** Makes the salon at this index of the salon settings the current one. */
    public static void selectSalon(Context context, int index) {
        preferences(context).edit().putInt("salon_index", index).commit();
        applySettings(context);
    }

    /** Sets the current salon and the server URLs from the stored settings. */
    public static void applySettings(Context context) {
        String serverUrl = loadPreferences(context, "server_url");
        if (serverUrl.length() == 0) {
            serverUrl = context.getString(R.string.server_url);
        }
        SALON_ID = salonSetting(context, R.array.salon_ids);
        SALON_NAME = salonSetting(context, R.array.salon_names);
        URL_MODULES = serverUrl + "/modules/" + SALON_ID;
        SALON_NEWSLETTER = serverUrl + "/newsletter/" + SALON_ID;
        URL_NOTIFICATIONS = serverUrl + "/notifications";
        LASTMIN_APPTS_DYN = serverUrl + "/lastminute/" + SALON_ID;
        SAVE_SETTINGS = serverUrl + "/settings";
        URL_TOKEN = serverUrl + "/token";
        URL_TERMS = serverUrl + "/terms/" + SALON_ID;
        URL_STAFF = serverUrl + "/staff/";
        URL_REQUEST = serverUrl + "/request/" + SALON_ID;
    }

    /** The current salon's entry in one of the salon settings (an array with one entry per salon). */
    private static String salonSetting(Context context, int settingArray) {
        return context.getResources().getStringArray(settingArray)[preferences(context).getInt("salon_index", 0)];
    }

    public static String getSalonHours(Context context) {
        return salonSetting(context, R.array.salon_hours);
    }

    public static String getSalonPhone(Context context) {
        return salonSetting(context, R.array.salon_phones);
    }

    /** The kinds of booking the salon offers, as Keys names them, comma separated. */
    public static String getBookingTypes(Context context) {
        return salonSetting(context, R.array.salon_booking_types);
    }

    /**
     * Opens the appointment request for the one requestFor names ("staff@" and a staff member's name), with
     * the service and date chosen so far.
     */
    public static void appts(Activity staffList, Activity activity, Context context, boolean fromMenu,
            String requestFor, String service, String date) {
        context.startActivity(new Intent(context, Reservation.class)
                .putExtra("stylist_name", requestFor.substring(requestFor.indexOf('@') + 1))
                .putExtra("service", service).putExtra("date", date));
    }

    /** Gives the clinic server this device's push token, for the salon's messages. */
    public static void sendPushTokenToServer(Context context, String token) {
        ServerMethod.request(URL_TOKEN, "token=" + URLEncoder.encode(token, StandardCharsets.UTF_8)
                + "&salon_id=" + SALON_ID);
    }

    /** Posts the pushed message (its "message" extra) as the app's notification and shows it in the app. */
    public static void generateNotification(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        postNotification(context, PUSH_NOTIFICATION, message, new Intent(context, Messages.class));
        context.sendBroadcast(new Intent(BroadcastPushPops.ACTION)
                .putExtra("message", message));
    }

    /** Fetches the salon's online booking terms and shows them; accepting them runs Staff2's booking flow. */
    public static class GetBookOnlineTerms extends AsyncTask<Void, Void, String> {
        private final Context context;

        public GetBookOnlineTerms(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(Void... params) {
            return ServerMethod.getSourceCode(URL_TERMS);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                new AlertDialog.Builder(context).setTitle("Terms").setMessage(new JSONObject(result).getString("terms"))
                        .setPositiveButton("Accept", (dialog, which) ->
                                ((Staff2) context).bookOnline())
                        .setNegativeButton("Cancel", null).show();
            } catch (JSONException e) {
                showAlert(context, "Book Online", "Please try again later");
            }
        }
    }

    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    /** The alert's OK closes the screen it was shown on. */
    public static void showAlertAndGoBack(final Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> ((Activity) context).finish()).show();
    }

    public static boolean emailValidate(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean haveInternet(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Opens the page in the app's web view screen, under the title. */
    public static void loadUrlInWebView(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", title).putExtra("url", url));
    }

    /** Posts the app's notification with this text under the salon's name; tapping it opens the screen. */
    public static void postNotification(Context context, int id, String text, Intent open) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.drawable.loading_icon).setContentTitle(SALON_NAME).setContentText(text).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(id, builder.build());
    }
}
