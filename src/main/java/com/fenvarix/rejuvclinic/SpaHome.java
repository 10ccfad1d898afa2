package com.fenvarix.rejuvclinic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.estimote.internal_plugins_api.cloud.CloudCredentials;
import com.estimote.proximity_sdk.proximity.ProximityObserver;
import com.estimote.proximity_sdk.proximity.ProximityObserverBuilder;
import com.fenvarix.rejuvclinic.constants.Globals;
import com.fenvarix.rejuvclinic.constants.ModuleModel;
import com.fenvarix.rejuvclinic.footer.Footer;
import com.fenvarix.rejuvclinic.header.Header;
import com.fenvarix.utilslib.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

/**
 * The current salon's home. Opening it loads the salon's modules from the clinic server into Globals; its buttons
 * lead to the salon's Hours, Messages and Settings.
 */
public class SpaHome extends Activity {

    public static Context ctx;

    /** The running observation of the salon's beacon zone, while the geofence is on, and that salon's id. */
    private static ProximityObserver.Handler geofence;
    private static String geofenceSalon;

    static final int WELCOME_NOTIFICATION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spa_home);
        ctx = this;
        ((Header) findViewById(R.id.header)).setActivityAndTitle(this, Globals.SALON_NAME);
        ((Footer) findViewById(R.id.footer)).setActivity(this);
        new LoadModules().execute();
        setGeofenceSettings(this);
    }

    /** The home's buttons (the layout's android:onClick) open the salon's screens. */
    public void openHours(View button) {
        startActivity(new Intent(this, Hours.class));
    }

    public void openMessages(View button) {
        startActivity(new Intent(this, Messages.class));
    }

    public void openSettings(View button) {
        startActivity(new Intent(this, Settings.class));
    }

    /**
     * Applies the stored geofence choice (on by default): on, the app watches the current salon's beacon zone
     * (no other salon's) and welcomes the user who comes near; off, it stops watching.
     */
    public static void setGeofenceSettings(Context ctx) {
        final Context app = ctx.getApplicationContext();
        boolean on = app.getSharedPreferences("settings", MODE_PRIVATE).getBoolean("geo_value", true);
        if (geofence != null && !(on && Globals.SALON_ID.equals(geofenceSalon))) {
            geofence.stop();
            geofence = null;
        }
        if (on && geofence == null) {
            geofenceSalon = Globals.SALON_ID;
            ProximityObserver observer = new ProximityObserverBuilder(app, new CloudCredentials(
                    app.getString(R.string.beacon_app_id), app.getString(R.string.beacon_app_token)))
                    .withBalancedPowerMode()
                    .withOnErrorAction(error -> {
                        Utils.log("SpaHome", "geofence: " + error.getMessage());
                        return Unit.INSTANCE;
                    })
                    .build();
            geofence = observer.addProximityZone(observer.zoneBuilder()
                    .forAttachmentKeyAndValue(app.getString(R.string.geofence_attachment_key), Globals.SALON_ID)
                    .inFarRange()
                    .withOnEnterAction(attachment -> {
                        Globals.postNotification(app, WELCOME_NOTIFICATION, "Welcome to " + Globals.SALON_NAME + "!",
                                new Intent(app, SpaHome.class));
                        return Unit.INSTANCE;
                    })
                    .create()).start();
        }
    }

    /** Fills the module lists from the server; a failed load (an empty body) leaves them empty. */
    static class LoadModules extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            return ServerMethod.getSourceCode(Globals.URL_MODULES);
        }

        @Override
        protected void onPostExecute(String result) {
            Globals.staff2.clear();
            Globals.specials.clear();
            Globals.events.clear();
            try {
                JSONArray modules = new JSONObject(result).getJSONArray("modules");
                for (int i = 0; i < modules.length(); i++) {
                    JSONObject module = modules.getJSONObject(i);
                    ModuleModel model = new ModuleModel(module.getInt("module_id"), module.getString("module_name"));
                    switch (module.getString("type")) {
                        case "Staff":
                            Globals.staff2.add(model);
                            break;
                        case "Specials":
                            Globals.specials.add(model);
                            break;
                        case "Events":
                            Globals.events.add(model);
                            break;
                    }
                }
            } catch (JSONException e) {
                Utils.log("SpaHome", "modules unreadable: " + e.getMessage());
            }
        }
    }
}
