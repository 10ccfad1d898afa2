package com.fenvarix.rejuvclinic.constants;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenvarix.rejuvclinic.R;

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
        int salon = salonIndex(context);
        SALON_ID = context.getResources().getStringArray(R.array.salon_ids)[salon];
        SALON_NAME = context.getResources().getStringArray(R.array.salon_names)[salon];
        URL_MODULES = serverUrl + "/modules/" + SALON_ID;
    }

    private static int salonIndex(Context context) {
        return preferences(context).getInt("salon_index", 0);
    }

    public static String getSalonHours(Context context) {
        return context.getResources().getStringArray(R.array.salon_hours)[salonIndex(context)];
    }
}
