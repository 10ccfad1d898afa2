/*
 * Robolectric tests for the staff list and the Staff2 profile screen, run against a local clinic
 * server whose first salon has terms and two Staff modules, one with two members and one empty.
 * Profiles are opened by open, which merges per-test JSON over a base staff member, wraps it in
 * Staff2Obj and passes it as the staff2Obj extra. The tests check the text and images shown and
 * which screen each button starts, read from the application's started activities. The request
 * button's label and target depend on the selected salon, the member's requestApptType and Globals
 * login settings, which are set just before the tap they steer.
 */
package com.fenvarix.rejuvclinic;

import static com.fenvarix.rejuvclinic.ClinicTestSupport.startClinic;
import static com.estimote.CloudTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvarix.rejuvclinic.bookonline.BookOnline;
import com.fenvarix.rejuvclinic.constants.Globals;
import com.fenvarix.rejuvclinic.gallery.GalleryUrlActivity;
import com.fenvarix.rejuvclinic.integration.BookLogin;
import com.fenvarix.rejuvclinic.integration.CustomLogin;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import clinicserver.ClinicServer;

@RunWith(RobolectricTestRunner.class)
public class Staff2Test {

    private final Application app = RuntimeEnvironment.getApplication();
    private ClinicServer clinic;

    @Before
    public void setUp() throws Exception {
        // Module 11 lists two staff and module 12 none; the terms feed the Book Online dialog, and
        // the second salon has no modules.
        clinic = startClinic("{\"salons\": [{\"id\": \"uptown\", \"terms\": \"Cancel a day ahead.\", \"modules\": ["
                + "{\"module_id\": 11, \"type\": \"Staff\", \"staff\": [{\"staff_id\": \"s7\", \"name\": \"Rosa Diaz\"},"
                + "{\"staff_id\": \"s8\", \"name\": \"Tom Lee\"}]}, {\"module_id\": 12, \"type\": \"Staff\"}]}, {\"id\": \"eastside\"}]}");
        // Robolectric creates no manifest provider by itself: Picasso's, which gives it its context, as a device would
        Robolectric.setupContentProvider(PicassoProvider.class, "com.fenvarix.rejuvclinic.com.squareup.picasso");
    }

    @After
    public void tearDown() {
        clinic.close();
    }

    private Staff2 open(int salon, String json) throws Exception {
        // The salon is selected before the screen is built, so the screen sets up with that salon.
        Globals.selectSalon(app, salon);
        // Base member with a product image for product 1 only, two comma-separated gallery images
        // and requestApptType 3; its images stay on the loading icon, as checked below.
        JSONObject staff = new JSONObject("{\"staff_id\": \"s7\", \"name\": \"Rosa Diaz\", \"designation\": \"Esthetician\","
                + "\"description\": \"<b>Ten</b> years\", \"staff_services\": \"Facials, peels\", \"image\": \"http://127.0.0.1:1/rosa.jpg\","
                + "\"product1\": \"http://127.0.0.1:1/serum.jpg\", \"product1_name\": \"Serum\", \"product2_name\": \"Mask\","
                + "\"gallery_url\": \"http://127.0.0.1:1/a.jpg,http://127.0.0.1:1/b.jpg\", \"requestApptType\": \"3\"}");
        JSONObject changes = new JSONObject(json);
        // Each key of json replaces or adds a field of the base member; keys() returns an
        // Iterator, so it is wrapped as an Iterable for the loop.
        for (String key : (Iterable<String>) changes::keys) {
            staff.put(key, changes.get(key));
        }
        // Staff2Obj travels as a Serializable extra, and setup runs the screen through to resumed.
        return Robolectric.buildActivity(Staff2.class, new Intent(app, Staff2.class)
                .putExtra("staff2Obj", new Staff2Obj(staff))).setup().get();
    }

    private static String text(Staff2 screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Button request(Staff2 screen) {
        return screen.findViewById(R.id.request_appt);
    }

    /** The staff list of this module, as Hours' our team opens it. */
    private Staff2List staffList(int moduleId) {
        // Opened with the title and module id extras that another screen would pass; the module id
        // picks whose staff load.
        return Robolectric.buildActivity(Staff2List.class, new Intent(app, Staff2List.class).putExtra("title", "Staff")
                .putExtra("module_id", moduleId)).setup().get();
    }

    @Test
    public void staffListOpensTheTappedMembersProfile() {
        ListView list = staffList(11).findViewById(R.id.staffList);
        // The list fills once the server answers, and its items are the staff names.
        waitUntil(() -> list.getCount() == 2);
        assertEquals("Tom Lee", list.getItemAtPosition(1));
        // Tapping the second row opens Staff2 for that member, whose staff_id is s8.
        shadowOf(list).performItemClick(1);
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(Staff2.class.getName(), profile.getComponent().getClassName());
        assertEquals("s8", ((Staff2Obj) profile.getSerializableExtra("staff2Obj")).getStaff_id());
    }

    @Test
    public void aModuleWithoutStaffSaysSoAndGoesBack() {
        Staff2List list = staffList(12);
        // An empty module alerts, and OK on that alert finishes the list.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No staff found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(list::isFinishing);
    }

    @Test
    public void profileShowsTheStaffMember() throws Exception {
        // With hours set the screen labels them My Hours; without them it shows Salon Hours and
        // the salon's own hours.
        Staff2 screen = open(0, "{\"hours\": \"Tue-Fri 10-6\"}");
        assertEquals("Rosa Diaz", text(screen, R.id.header));
        assertEquals("Esthetician", text(screen, R.id.staff_title));
        assertEquals("My Hours", text(screen, R.id.shours));
        assertEquals("Tue-Fri 10-6", text(screen, R.id.days));
        // The description is HTML, so the text is styled and the bold tag does not appear in
        // getText.
        assertEquals("Ten years", text(screen, R.id.staff_desc));
        assertEquals("Facials, peels", text(screen, R.id.staff_services));
        assertEquals("Mask", text(screen, R.id.prod_text2));
        // Images still show the loading icon; product 2 has no image URL and gets no drawable at
        // all.
        assertEquals(R.drawable.loading_icon, shadowOf(((ImageView) screen.findViewById(R.id.profile_pic)).getDrawable())
                .getCreatedFromResId());
        assertEquals(R.drawable.loading_icon, shadowOf(((ImageView) screen.findViewById(R.id.prod_image1)).getDrawable())
                .getCreatedFromResId());
        assertNull(((ImageView) screen.findViewById(R.id.prod_image2)).getDrawable());

        assertEquals("Salon Hours", text(open(0, "{}"), R.id.shours));
        assertEquals(Globals.getSalonHours(app), text(open(0, "{}"), R.id.days));
    }

    @Test
    public void requestButtonFollowsBookingTypesAndStaffType() throws Exception {
        // Salon 0 with requestApptType 3 shows Request Service and starts an activity carrying the
        // stylist name.
        Staff2 both = open(0, "{}");
        assertEquals("Request Service", request(both).getText().toString());
        request(both).performClick();
        assertEquals("Rosa Diaz", shadowOf(app).getNextStartedActivity().getStringExtra("stylist_name"));

        // Salon 1 labels the button differently and opens Reservation.
        Staff2 requestOnly = open(1, "{}");
        assertEquals("Request a new Appt", request(requestOnly).getText().toString());
        request(requestOnly).performClick();
        Intent reservation = shadowOf(app).getNextStartedActivity();
        assertEquals(Reservation.class.getName(), reservation.getComponent().getClassName());
        assertEquals("Rosa Diaz", reservation.getStringExtra("stylist_name"));

        // The button is hidden for salon 1 when requestApptType is 1, and for salon 0 when
        // show_staff_request_appt is No.
        assertEquals(View.GONE, request(open(1, "{\"requestApptType\": \"1\"}")).getVisibility());
        assertEquals(View.GONE, request(open(0, "{\"show_staff_request_appt\": \"No\"}")).getVisibility());
    }

    /** Book Online's terms, accepted: the screen that this opens. */
    private String acceptTerms(Staff2 screen) {
        // The tap shows the salon's terms, and accepting them starts the next screen, whose class
        // name is read and consumed here.
        request(screen).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Cancel a day ahead.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The start follows OK asynchronously, so peek waits without consuming it.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void acceptedTermsRunTheBookingFlow() throws Exception {
        // requestApptType 1 on salon 0 turns the button into Book Online.
        Staff2 online = open(0, "{\"requestApptType\": \"1\"}");
        assertEquals("Book Online", request(online).getText().toString());
        // With LOGIN_SCREEN_TYPE 0 and no slc_id saved, accepting opens CustomLogin and sets
        // LOGIN_TYPE to 3.
        assertEquals(CustomLogin.class.getName(), acceptTerms(online));
        assertEquals(3, Globals.LOGIN_TYPE);
        // LOGIN_SCREEN_TYPE 1 opens BookLogin instead; back at 0 with slc_id saved, the login is
        // skipped and BookOnline opens.
        Globals.LOGIN_SCREEN_TYPE = 1;
        assertEquals(BookLogin.class.getName(), acceptTerms(online));
        Globals.LOGIN_SCREEN_TYPE = 0;
        Globals.savePreferences(app, "slc_id", "c-12");
        assertEquals(BookOnline.class.getName(), acceptTerms(online));
    }

    @Test
    public void portfolioProductsAndCall() throws Exception {
        Staff2 screen = open(0, "{}");
        screen.findViewById(R.id.portfolio).performClick();
        // The gallery_url string is split on commas into the static GalleryUrlActivity.items.
        assertEquals(GalleryUrlActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of("http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg"), GalleryUrlActivity.items);

        screen.findViewById(R.id.prod_image1).performClick();
        Intent product = shadowOf(app).getNextStartedActivity();
        assertEquals(StaffProduct.class.getName(), product.getComponent().getClassName());
        assertEquals("Serum", product.getStringExtra("prod_name"));
        // Product 1 opens StaffProduct with prod_id 1 and the member's staff_id.
        assertEquals("1", product.getStringExtra("prod_id"));
        assertEquals("s7", product.getStringExtra("staff_id"));
        screen.findViewById(R.id.prod_image2).performClick(); // no product image there: nothing opens
        assertNull(shadowOf(app).getNextStartedActivity());

        // Call dials the salon's phone number.
        screen.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + Globals.getSalonPhone(app), dial.getDataString());

        // An empty gallery_url alerts instead of opening the gallery.
        open(0, "{\"gallery_url\": \"\"}").findViewById(R.id.portfolio).performClick();
        assertEquals("No Gallery found.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
