package com.fenvarix.rejuvclinic.constants;

/**
 * The kinds of booking a salon offers, as Globals.getBookingTypes lists them.
 */
public final class Keys {

    public static final String BOOK_ONLINE = "book_online";
    public static final String REQUEST_A_NEW_APPT = "request_appt";

    private Keys() {
    }
}
