/*
 * Tests the Hours screen for a single salon, uptown, whose clinic server setUp starts and tearDown
 * closes. subscribe drives the newsletter dialog by typing into its view and pressing the positive
 * button. resultAlert then waits for the dialog that follows the request's progress dialog. One
 * test covers the input checks, a recorded subscription and the error on a repeated address; the
 * other covers the Our Team button with zero, one and two staff modules in Globals.staff2.
 */
package com.fenvarix.rejuvclinic;

import static com.fenvarix.rejuvclinic.ClinicTestSupport.startClinic;
import static com.estimote.CloudTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvarix.rejuvclinic.constants.Globals;
import com.fenvarix.rejuvclinic.constants.ModuleModel;
import com.fenvarix.rejuvclinic.header.Header;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import clinicserver.ClinicServer;

@RunWith(RobolectricTestRunner.class)
public class HoursTest {

    private ClinicServer clinic;
    private Hours hours;

    @Before
    public void setUp() throws Exception {
        // A single salon without modules, selected by index 0 before the screen is created.
        clinic = startClinic("{\"salons\": [{\"id\": \"uptown\"}]}");
        Globals.selectSalon(RuntimeEnvironment.getApplication(), 0);
        hours = Robolectric.setupActivity(Hours.class);
    }

    @After
    public void tearDown() {
        clinic.close();
    }

    /** The alert that the newsletter request ends with, once its progress dialog is gone. */
    private static AlertDialog resultAlert() {
        // ProgressDialog is itself an AlertDialog, so the latest dialog is the result only once it
        // is no longer the progress one.
        waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private AlertDialog subscribe(String email) {
        hours.findViewById(R.id.newsletter).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(email);
        // The text is typed into the dialog's own view before the positive button sends it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void hoursAndNewsletterSubscription() {
        assertEquals("HOURS", ((Header) hours.findViewById(R.id.header)).getText().toString());
        assertEquals(Globals.getSalonHours(hours), ((TextView) hours.findViewById(R.id.content)).getText().toString());

        // An empty string and text without an at sign are both refused with a toast while the
        // dialog stays open; each is dismissed before the next attempt.
        for (String invalid : new String[] {"", "not-an-address"}) {
            AlertDialog dialog = subscribe(invalid);
            assertEquals("Please enter valid email address.", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            dialog.dismiss();
        }

        subscribe("ann@example.com");
        AlertDialog success = resultAlert();
        assertEquals("Your email address successfully added for Newsletter", shadowOf(success).getMessage().toString());
        // The server records the address under the selected salon's id.
        assertEquals(List.of("ann@example.com"), clinic.subscribers("uptown"));
        success.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the success alert finishes the screen.
        waitUntil(hours::isFinishing);

        // A new Hours screen is needed because the old one is finishing; the same address a second
        // time ends in the error alert instead of a second subscription.
        hours = Robolectric.setupActivity(Hours.class);
        subscribe("ann@example.com");
        assertEquals("Error occured. Please try again later", shadowOf(resultAlert()).getMessage().toString());
    }

    @Test
    public void ourTeamWithNoneOneOrSeveralStaffModules() {
        // Clears whatever earlier tests left in the static list before the empty case.
        Globals.staff2.clear();
        hours.findViewById(R.id.ourteam).performClick();
        assertEquals("Not found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        Globals.staff2.add(new ModuleModel(21, "Hair Team"));
        // With one staff module, the button opens Staff2List straight away and passes that
        // module's id as module_id.
        hours.findViewById(R.id.ourteam).performClick();
        Intent staff = shadowOf(hours).getNextStartedActivity();
        assertEquals(Staff2List.class.getName(), staff.getComponent().getClassName());
        assertEquals(21, staff.getIntExtra("module_id", 0));

        Globals.staff2.add(new ModuleModel(22, "Spa Team"));
        hours.findViewById(R.id.ourteam).performClick();
        // With two modules, a chooser lists their names in list order; picking item 1 opens the
        // second module, id 22.
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Spa Team", chooser.getItems()[1].toString());
        chooser.clickOnItem(1);
        assertEquals(22, shadowOf(hours).getNextStartedActivity().getIntExtra("module_id", 0));
    }
}
