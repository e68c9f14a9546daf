/*
 * Builds the list of saved videos in the static mItems, which backs the static mAdapter. Both
 * outlive any one instance of this screen. onCreate binds the adapter and then calls music_load,
 * which refills the list from the app folder. A tap passes "other" and the row position to
 * callIntent, which sends the path, that origin and the position to GC_VideoViewActivity.
 */
package com.qualetix.flowerphotoeffect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the saved videos, the mp4 files in the app's folder; a tap plays one. GC_VideoViewActivity
 * updates mItems and mAdapter after it deletes a video opened from here.
 */
public class GC_Slideshow_List extends Activity implements GC_music_load {
    public static ArrayList<String> mItems = new ArrayList<>();
    public static ArrayAdapter<String> mAdapter;
    ListView lvVideos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gc_activity_slideshow_list);
        lvVideos = findViewById(R.id.lvVideos);
        // The adapter must exist before music_load runs, because music_load ends by calling
        // notifyDataSetChanged on it.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mItems);
        lvVideos.setAdapter(mAdapter);
        lvVideos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                callIntent("other", i);
            }
        });
        music_load();
    }

    public void music_load() {
        // Clearing the list first keeps each load from adding duplicates of paths found by an
        // earlier one.
        mItems.clear();
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles();
        // listFiles returns null when the folder is missing or is not a directory. In that case
        // the list stays empty.
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".mp4")) {
                    mItems.add(file.getAbsolutePath());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void callIntent(String fromActivity, int position) {
        Intent intent = new Intent(GC_Slideshow_List.this, GC_VideoViewActivity.class);
        // The position indexes mItems directly, so it stays valid only while the rows shown match
        // this list.
        intent.putExtra("videourl", mItems.get(position));
        intent.putExtra("fromactivity", fromActivity);
        intent.putExtra("pos", position);
        startActivity(intent);
    }
}
