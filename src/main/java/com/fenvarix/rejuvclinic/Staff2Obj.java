/*
 * Holds one staff member's profile, read once from a server JSON object; Serializable lets it
 * travel in an Intent extra from the staff list to the profile screen. The constructor copies each
 * named key with optString, so a missing key becomes an empty string, and four fixed product slots
 * come from the keys product1 to product4 and product1_name to product4_name. Getters expose these
 * fields read-only, while the two request flags are public and can be changed.
 */
package com.fenvarix.rejuvclinic;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A staff member's profile, as the clinic server describes it.
 */
public class Staff2Obj implements Serializable {

    private final String staff_id, name, designation, hours, description, staff_services, image, gallery_url;
    /**
     * Slot i holds product number i + 1, so getProduct1 reads products[0]; keys beyond product4
     * are never read.
     */
    private final String[] products = new String[4];
    private final String[] productNames = new String[4];

    /** "No" hides the request button. */
    public String show_staff_request_appt;
    /** "1" book online, "2" request an appointment, "3" either. */
    public String requestApptType;

    /** Reads the profile's fields; a missing one is "". */
    public Staff2Obj(JSONObject staff) {
        staff_id = staff.optString("staff_id");
        name = staff.optString("name");
        designation = staff.optString("designation");
        hours = staff.optString("hours");
        description = staff.optString("description");
        staff_services = staff.optString("staff_services");
        image = staff.optString("image");
        gallery_url = staff.optString("gallery_url");
        // For i = 2 this reads the keys product3 and product3_name.
        for (int i = 0; i < 4; i++) {
            products[i] = staff.optString("product" + (i + 1));
            productNames[i] = staff.optString("product" + (i + 1) + "_name");
        }
        show_staff_request_appt = staff.optString("show_staff_request_appt");
        requestApptType = staff.optString("requestApptType");
    }

    public String getStaff_id() { return staff_id; }
    public String getName() { return name; }
    public String getDesignation() { return designation; }
    public String getHours() { return hours; }
    public String getDescription() { return description; }
    public String getStaff_services() { return staff_services; }
    public String getImage() { return image; }
    public String getGallery_url() { return gallery_url; }
    public String getProduct1() { return products[0]; }
    public String getProduct2() { return products[1]; }
    public String getProduct3() { return products[2]; }
    public String getProduct4() { return products[3]; }
    public String getProduct1_name() { return productNames[0]; }
    public String getProduct2_name() { return productNames[1]; }
    public String getProduct3_name() { return productNames[2]; }
    public String getProduct4_name() { return productNames[3]; }
}
