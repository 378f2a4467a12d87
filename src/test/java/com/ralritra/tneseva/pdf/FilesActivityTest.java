/*
 * Creates two PDF files and one text file in the emulated Downloads folder, starts FilesActivity
 * through setup, and expects the list to show only the PDFs, matched whatever the case of their
 * extension, with aadhaar.PDF ahead of ration.pdf. Tapping a row must then start a view intent for
 * that file through a content URI.
 */
package com.ralritra.tneseva.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.ralritra.tneseva.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FilesActivityTest {

    @Test
    public void listsThePdfFilesOfDownloadsAndOpensTheTappedOne() throws Exception {
        File downloads = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        // Passes when the folder already exists or mkdirs makes it; otherwise the files below
        // cannot be created.
        assertTrue(downloads.isDirectory() || downloads.mkdirs());
        assertTrue(new File(downloads, "ration.pdf").createNewFile());
        assertTrue(new File(downloads, "notes.txt").createNewFile());
        assertTrue(new File(downloads, "aadhaar.PDF").createNewFile());

        FilesActivity activity = Robolectric.buildActivity(FilesActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.pdf_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("aadhaar.PDF", list.getAdapter().getItem(0));
        assertEquals("ration.pdf", list.getAdapter().getItem(1));

        // Row 1 is ration.pdf, by the order asserted above.
        shadowOf(list).performItemClick(1);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertEquals("content", viewer.getData().getScheme());
        assertEquals("com.ralritra.tneseva.fileprovider", viewer.getData().getAuthority());
        assertTrue(viewer.getData().getPath().endsWith("/ration.pdf"));
        // The read grant lets the receiving viewer open the provider URI.
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
