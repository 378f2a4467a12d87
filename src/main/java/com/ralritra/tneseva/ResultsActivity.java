/*
 * Supplies the results label, its Tamil text and the page address to the one-card base screen.
 */
package com.ralritra.tneseva;

/**
 * The state's examination results.
 */
public class ResultsActivity extends OneCardServiceActivity {

    public ResultsActivity() {
        super(R.string.exam_results, "தேர்வு முடிவுகள்", "\nhttp://www.tnresults.nic.in/");
    }
}
