/*
 * Supplies the sand booking label, its Tamil text and its page address to the one-card base
 * screen.
 */
package com.ralritra.tneseva;

/**
 * The sand booking service.
 */
public class SandOnlineServicesActivity extends OneCardServiceActivity {

    public SandOnlineServicesActivity() {
        super(R.string.sand_booking, "மணல் இணைய சேவை", "\nhttps://www.tnsand.in/Guest/Booking");
    }
}
