package com.fenvarix.rejuvclinic.appointments;

/**
 * A last-minute appointment slot that the salon offers.
 */
public class AvailableApptObj {

    private String appt_id, date, time, service, with, notes;

    public void setAppt_id(String appt_id) {
        this.appt_id = appt_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setWith(String with) {
        this.with = with;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /** One line for the list: "date time  service with whom  (notes)". */
    @Override
    public String toString() {
        return date + " " + time + "  " + service + " with " + with + (notes.length() > 0 ? "  (" + notes + ")" : "");
    }
}
