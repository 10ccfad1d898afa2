/*
 * Stand-in for the beacon maker's older SDK (outside code, not served): only the type, which the app names
 * in a field it never uses.
 */
package com.estimote.sdk;

public class BeaconManager {
}
