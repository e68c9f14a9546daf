/*
 * The pick button sends the system gallery an ACTION_PICK request, and the list button opens
 * GC_Slideshow_List. When the gallery returns a photo, onActivityResult decodes it, cuts out its
 * centre square and scales that to the screen width. It stores the result in GC_Utils.Cropbitmap
 * and writes it as temp.png in external storage. It then creates the app folder and opens
 * GC_PhotoEditorActivity, in that order.
 */
package com.qualetix.flowerphotoeffect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.qualetix.util.GC_Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The start screen: picks a photo for the editor, or opens the list of saved videos.
 */
public class GC_MainActivity extends Activity {
    /**
     * This request code ties the gallery's answer back to the pick in onActivityResult.
     */
    private final static int RESULT_FROM_GALLERY = 1;
    Button btnPickPhoto, btnMyVideos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gc_activity_main);
        btnPickPhoto = findViewById(R.id.btnPickPhoto);
        btnPickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, RESULT_FROM_GALLERY);
            }
        });
        btnMyVideos = findViewById(R.id.btnMyVideos);
        btnMyVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GC_MainActivity.this, GC_Slideshow_List.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request skips all of this, and the start screen stays
        // open.
        if (requestCode == RESULT_FROM_GALLERY && resultCode == RESULT_OK) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                Bitmap photo = BitmapFactory.decodeStream(in);
                in.close();
                // The editor and the video show a square as wide as the screen: the photo's centre
                // square is scaled to that width.
                int side = Math.min(photo.getWidth(), photo.getHeight());
                int width = getResources().getDisplayMetrics().widthPixels;
                // For example, a 600 x 200 photo gives side 200 and offsets (600 - 200) / 2 = 200
                // and 0, so columns 200 to 399 are kept.
                Bitmap square = Bitmap.createBitmap(photo, (photo.getWidth() - side) / 2, (photo.getHeight() - side) / 2, side, side);
                GC_Utils.Cropbitmap = Bitmap.createScaledBitmap(square, width, width, true);
                // ProcessVideo's FFmpeg command reads this still and writes the video into the
                // app's folder, which ffmpeg does not make.
                OutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory() + "/temp.png");
                GC_Utils.Cropbitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                // The folder is named after the app_name string. mkdirs does nothing when the
                // folder already exists.
                new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).mkdirs();
                startActivity(new Intent(GC_MainActivity.this, GC_PhotoEditorActivity.class));
            } catch (IOException e) {
                // If reading or writing fails, the error is only logged and the editor is not
                // opened.
                Log.e("ERROR", "Failed to read the picked photo", e);
            }
        }
    }
}
