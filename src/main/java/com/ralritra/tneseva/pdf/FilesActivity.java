/*
 * Scans the public Downloads folder once, when the screen is created. It keeps the PDF files in
 * name order and shows their names in a plain list. A tap turns the chosen file into a content Uri
 * through the app's FileProvider and hands it to any viewer that accepts application/pdf. The
 * screen shows a toast instead when no viewer exists.
 */
package com.ralritra.tneseva.pdf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.ralritra.tneseva.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lists the PDF files in the device's public Downloads folder; a tap opens the file in a PDF
 * viewer.
 */
public class FilesActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Parallel to the adapter's names list: index i in both refers to the same file, so
     * onItemClick can map a row position straight to its File. The list is filled only in
     * onCreate.
     */
    private final List<File> pdfFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files);

        List<String> names = new ArrayList<>();
        // The public Downloads folder, built under the external storage root that the FileProvider
        // serves.
        File downloads = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        // listFiles returns null when the folder is missing or cannot be read; the screen then
        // shows an empty list.
        File[] files = downloads.listFiles();
        if (files != null) {
            // Sorts by File's natural order, the abstract path name, so rows appear in a stable
            // name order. For example, a.pdf comes before b.pdf.
            Arrays.sort(files);
            for (File file : files) {
                // Lowercasing with Locale.ROOT makes "REPORT.PDF" match as well. The device
                // language cannot change the test, and a directory named x.pdf is skipped by
                // isFile.
                if (file.isFile() && file.getName().toLowerCase(Locale.ROOT).endsWith(".pdf")) {
                    pdfFiles.add(file);
                    names.add(file.getName());
                }
            }
        }
        ListView list = findViewById(R.id.pdf_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A file:// Uri is refused from API 24, so the file goes out through the FileProvider.
        Uri uri = FileProvider.getUriForFile(this, "com.ralritra.tneseva.fileprovider", pdfFiles.get(position));
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No PDF viewer installed", Toast.LENGTH_SHORT).show();
        }
    }
}
