/*
 * Robolectric tests for the Messages screen, run against a local clinic server started before each
 * test with two salons, the first holding one open slot. Each test sends messages to the server
 * for a device token, stores that token as the GCM registration, opens the screen and reads its
 * rows through the list adapter, using waitUntil for anything loaded in the background. Each tap
 * is checked either by the next started activity or by the latest alert dialog, and each check
 * consumes that activity before the next tap. Globals state, such as the selected salon, the
 * specials list and saved preferences, is set just before the tap it steers.
 */
package com.fenvarix.rejuvclinic;

import static com.fenvarix.rejuvclinic.ClinicTestSupport.startClinic;
import static com.estimote.CloudTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvarix.rejuvclinic.appointments.AvailableApptList;
import com.fenvarix.rejuvclinic.constants.Globals;
import com.fenvarix.rejuvclinic.constants.ModuleModel;
import com.fenvarix.rejuvclinic.giftcards.GiftcardMain;
import com.fenvarix.rejuvclinic.modules.Specials;
import com.google.android.gcm.GCMRegistrar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import clinicserver.ClinicServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * The Robolectric application, through which preferences, the GCM registration and started
     * activities are written and read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started in setUp and closed in tearDown, so every test gets a fresh server.
     */
    private ClinicServer clinic;
    /**
     * Set by open and read by row, so open must run before any row call.
     */
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // Salon 0 has one slot and salon 1 has none, and the last-minute taps choose between them
        // with Globals.selectSalon.
        clinic = startClinic("{\"salons\": [{\"id\": \"uptown\", \"slots\": [{\"avail_appts_id\": \"7\","
                + "\"date\": \"2026-12-19\", \"time\": \"10:30\", \"service\": \"Facial\", \"with\": \"Rosa\", \"notes\": \"\"}]},"
                + "{\"id\": \"eastside\"}]}");
        // The registration id decides which messages the screen asks for, so messages sent to any
        // other token must not appear.
        GCMRegistrar.setRegistrationId(app, "token-1");
    }

    @After
    public void tearDown() {
        clinic.close();
    }

    private Messages open() {
        // setupActivity runs create, start and resume, so the list view exists by the time it is
        // looked up.
        Messages messages = Robolectric.setupActivity(Messages.class);
        list = messages.findViewById(R.id.messageList);
        return messages;
    }

    private View row(int position) {
        // The adapter fills in the background, and waiting until its count passes position keeps
        // getView from reading past the end.
        waitUntil(() -> list.getAdapter().getCount() > position);
        // The row is built fresh, with no recycled view, so clicking it runs the listener the
        // adapter attaches.
        return list.getAdapter().getView(position, null, list);
    }

    private static String latestAlert() {
        // A progress dialog shows while loading, so waiting for any other kind of dialog yields
        // the alert that carries the message.
        waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void listsTheTokensMessagesAndRoutesByType() {
        // Five messages of different types go to this device, and a sixth goes to another token,
        // so the list must show exactly five rows.
        clinic.send("token-1", "Customer alert", "Your order is ready");
        clinic.send("token-1", "12", "Gift cards are here");
        clinic.send("token-1", "Specials", "New specials");
        clinic.send("token-1", "Last minute appts", "Free slots today");
        clinic.send("token-1", "Promo", "Two for one");
        clinic.send("token-2", "Customer alert", "Not this device's");
        // A tapped Specials message takes its module from Globals.specials, which here holds a
        // single module with id 5.
        Globals.specials.clear();
        Globals.specials.add(new ModuleModel(5, "Winter Specials"));
        Messages messages = open();

        // Waiting for the fifth row means all rows have loaded before the count and order are
        // checked.
        row(4);
        View first = row(0);
        assertEquals("Customer alert", ((TextView) first.findViewById(R.id.message_title)).getText().toString());
        assertEquals("Your order is ready", ((TextView) first.findViewById(R.id.message_desc)).getText().toString());
        assertEquals(5, list.getAdapter().getCount());

        // Customer alert and an unrecognised type such as Promo both show their text in an alert.
        first.performClick();
        assertEquals("Your order is ready", latestAlert());
        row(4).performClick();
        assertEquals("Two for one", latestAlert());

        // With no gift card URL saved, the tap opens GiftcardMain; once one is saved, the same tap
        // opens WebViewActivity with that URL as the url extra.
        row(1).performClick();
        assertEquals(GiftcardMain.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Globals.savePreferences(app, "giftcard_url", "http://127.0.0.1/giftcards");
        row(1).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/giftcards", web.getStringExtra("url"));

        // The Specials row opens Specials with the module id taken from Globals.specials.
        row(2).performClick();
        Intent specials = shadowOf(app).getNextStartedActivity();
        assertEquals(Specials.class.getName(), specials.getComponent().getClassName());
        assertEquals(5, specials.getIntExtra("module_id", 0));

        // The last-minute row fetches slots for the selected salon and starts the activity only
        // after the fetch, so the wait is on the messages activity.
        Globals.selectSalon(app, 0);
        row(3).performClick();
        waitUntil(() -> shadowOf(messages).peekNextStartedActivity() != null);
        assertEquals(AvailableApptList.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
        // The fetched slot is kept in the static AvailableApptList.availableApt, and its toString
        // joins date, time, service and stylist.
        assertEquals("2026-12-19 10:30  Facial with Rosa", AvailableApptList.availableApt.get(0).toString());

        Globals.selectSalon(app, 1); // no open slots there
        row(3).performClick();
        // With no slots, an alert replaces the activity start; latestAlert waits on its own, and
        // the outer wait repeats until the text matches.
        waitUntil(() -> "No Last Minute Appts Found".equals(latestAlert()));
    }

    @Test
    public void noMessagesAlertsAndGoesBack() {
        // No messages were sent for this token, so the screen alerts as soon as loading ends.
        Messages messages = open();
        assertEquals("No messages found", latestAlert());
        // Pressing OK on that alert finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(messages::isFinishing);
    }
}
