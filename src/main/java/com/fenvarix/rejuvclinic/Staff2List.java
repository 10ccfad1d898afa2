package com.fenvarix.rejuvclinic;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenvarix.rejuvclinic.constants.Globals;
import com.fenvarix.rejuvclinic.header.Header;
import com.fenvarix.utilslib.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The staff of a module (extras title, slc_id, module_id, fromTeamMenu), loaded from the clinic server: their
 * names, and a tap on one opens that staff member's profile (Staff2).
 */
public class Staff2List extends Activity {

    /** The staff list on screen, from which a staff member's profile was opened. */
    public static Activity staffactivity;

    private final List<Staff2Obj> staff = new ArrayList<Staff2Obj>();
    private ArrayAdapter<String> names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.staff_list);
        staffactivity = this;
        ((Header) findViewById(R.id.header)).setActivityAndTitle(this, getIntent().getStringExtra("title"));
        names = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView list = (ListView) findViewById(R.id.staffList);
        list.setAdapter(names);
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, Staff2.class).putExtra("staff2Obj", staff.get(position))));
        new LoadStaff().execute(getIntent().getIntExtra("module_id", 0));
    }

    /** Lists the module's staff; with none (or a failed load) it says so and goes back. */
    class LoadStaff extends AsyncTask<Integer, Void, String> {

        @Override
        protected String doInBackground(Integer... moduleId) {
            return ServerMethod.getSourceCode(Globals.URL_STAFF + moduleId[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                JSONArray members = new JSONObject(result).getJSONArray("staff");
                for (int i = 0; i < members.length(); i++) {
                    staff.add(new Staff2Obj(members.getJSONObject(i)));
                    names.add(staff.get(i).getName());
                }
            } catch (JSONException e) {
                Utils.log("Staff2List", "staff unreadable: " + e.getMessage());
            }
            if (staff.isEmpty()) {
                Globals.showAlertAndGoBack(Staff2List.this, getIntent().getStringExtra("title"), "No staff found");
            }
        }
    }
}
