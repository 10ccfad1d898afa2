package com.fenvarix.rejuvclinic;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.fenvarix.rejuvclinic.constants.Globals;
import com.fenvarix.rejuvclinic.constants.ModuleModel;
import com.fenvarix.rejuvclinic.footer.Footer;
import com.fenvarix.rejuvclinic.header.Header;
import com.fenvarix.utilslib.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The current salon's home. Opening it loads the salon's modules from the clinic server into Globals.
 */
public class SpaHome extends Activity {

    public static Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spa_home);
        ctx = this;
        ((Header) findViewById(R.id.header)).setActivityAndTitle(this, Globals.SALON_NAME);
        ((Footer) findViewById(R.id.footer)).setActivity(this);
        new LoadModules().execute();
    }

    /** Fills the module lists from the server; a failed load leaves them empty. */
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
            if (result == null) {
                Utils.log(SpaHome.class, "modules could not be loaded");
                return;
            }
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
                Utils.log(SpaHome.class, "modules unreadable: " + e.getMessage());
            }
        }
    }
}
