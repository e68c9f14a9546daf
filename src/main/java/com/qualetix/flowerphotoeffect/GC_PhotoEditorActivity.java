/*
 * Shows the cropped photo in a square preview, lets the user pick a frame theme from a horizontal
 * list, and plays that theme's PNG frames over the photo as a looping animation. Picking a theme
 * copies its asset folder to external storage, refills videoImages with the copied paths, and
 * restarts LockRunnable, which reposts itself on the shared handler and loads one frame per tick
 * through Glide. The done button pauses the loop and runs ProcessVideo, which builds an FFmpeg
 * command that overlays the frame sequence on a looped still image and encodes an MP4. On success
 * the frame folders are deleted, the video is media-scanned, and openPlayerRunnable opens the
 * player and ends the process.
 */
package com.qualetix.flowerphotoeffect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.qualetix.adapter.GC_EffectAdapter;
import com.qualetix.util.GC_Utils;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GC_PhotoEditorActivity extends Activity implements GC_reset_Animation {
    /**
     * Becomes true once any theme is picked; the done button starts encoding only when it is set.
     */
    boolean doneclick=false;
    File finalFile;
    GC_EffectAdapter effectAdapter;
    ArrayList<String> list = new ArrayList<>();
    ArrayList<Bitmap> decodegifArray = new ArrayList<>();
    /**
     * Value passed to FFmpeg's -t option, chosen from the frame count in
     * ProcessVideo.onPreExecute.
     */
    float totalSeconds;
    ImageView btnback, btndone;
    GC_HorizontalListView1 themelist_View;
    ImageLoader imageLoader;
    /**
     * width and height are screen pixels; width sizes both image views as squares and scales the
     * frames in the FFmpeg filter. imageIndex is the next frame displayImage will load.
     */
    int widthnew, width, height, imageIndex;
    /**
     * Absolute paths of the current theme's copied frames, in asset listing order; copyFolder
     * clears and refills it on each pick.
     */
    public ArrayList<String> videoImages = new ArrayList<>();
    ImageView ivimgPhoto, ivimgPhotoglide;
    String[] names;
    ProgressDialog dialog,dialognew;
    FFmpeg ffmpeg;
    String appname;
    /**
     * Loop delay is Math.round(50.0f * seconds), so with 2 each frame shows for 100 ms.
     */
    private static float seconds = 2;
    public static final float DEFAULT_FONT_SCALE = 1.0f;
    /**
     * Set in doInBackground and read later by the FFmpeg success callback and openPlayerRunnable.
     */
    String outputPath = "";
    /**
     * External directory of the last picked theme, deleted after a successful encode.
     */
    String folderPath = null;
    private LockRunnable lockRunnable = new LockRunnable();
    PowerManager.WakeLock wl;
    /**
     * Index of the last picked theme; ProcessVideo builds its frame directory from it.
     */
    int pos;
    private ConsentSDK consentSDK;
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gc_activity_photo_editor);
        list.clear();
        initConsentSDK(this);
        // The consent dialog is requested only when no consent is stored, a network is connected
        // and the user is in the EEA; in every other case the banner loads at once.
        if(!isConsentDone()&&isNetworkAvailable()&&ConsentSDK.isUserLocationWithinEea(this))
        {

            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean isRequestLocationInEeaOrUnknown) {

                    // Storing the flag keeps the consent check from running again on later
                    // launches.
                    setPref();
                    ConsentSDK.Builder.dialog.dismiss();
                    goToMain();
                }
            });
        }
        else
        {
            goToMain();
        }
        // The binary load is started here, at creation, well before any encode can be requested.
        ffmpeg = FFmpeg.getInstance(getApplicationContext());
        loadFFMpegBinary();
        ivimgPhoto = findViewById(R.id.ivimgPhoto);
        ivimgPhotoglide = findViewById(R.id.ivimgPhotoglide);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        btndone=findViewById(R.id.btndone);
        // Both views get a width-by-width square, so the photo and the frame overlay cover the
        // same area.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, width);
        appname = this.getResources().getString(R.string.app_name);
        ivimgPhoto.setLayoutParams(lp);
        ivimgPhotoglide.setLayoutParams(lp);

        ivimgPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
        // GC_Utils.Cropbitmap must already hold the cropped photo when this activity starts; it is
        // displayed and also written to the media store.
        ivimgPhoto.setImageBitmap(GC_Utils.Cropbitmap);
        themelist_View = findViewById(R.id.themelist_View);
        // Inserting the bitmap into the media store yields a content URI, whose DATA column gives
        // the file path stored in finalFile.
        Uri uri = getImageUri(getApplicationContext(), GC_Utils.Cropbitmap);
        finalFile = new File(getRealPathFromURI(uri));
        btnback=findViewById(R.id.btnback);
        names = getNames("frame");

        for (String name : names) {
            list.add("assets://" + name);
        }
        effectAdapter = new GC_EffectAdapter(GC_PhotoEditorActivity.this, list);
        themelist_View.setAdapter(effectAdapter);
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GC_PhotoEditorActivity.this.finish();
            }
        });
        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(doneclick){
                    lockRunnable.stop();
                    new GC_PhotoEditorActivity.ProcessVideo().execute();
                }else {
                    Toast.makeText(getApplicationContext(),"Please Select Photo Effcet",Toast.LENGTH_SHORT).show();
                }
            }
        });
        initImageLoader();
        themelist_View.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The dialog is shown and dismissed within this one UI-thread call, while the
                // asset copy runs synchronously between the two.
                dialognew = new ProgressDialog(GC_PhotoEditorActivity.this);
                dialognew.setMessage("Please Wait..");
                dialognew.setCancelable(false);
                dialognew.show();

                doneclick=true;
                // Item i maps to asset folder "theme"+i and to the external directory of the same
                // name; for example, item 3 copies assets theme3 into the external theme3 folder.
                String themeDir = "theme" + i;
                copyFolder(themeDir, i);
                pos = i;
                folderPath = Environment.getExternalStorageDirectory().getPath() + "/theme" + i;
                // Pausing first sets the flag so any queued tick does nothing; setTheme then calls
                // play, which clears queued ticks and starts one fresh loop over the new frames.
                lockRunnable.pause();
                setTheme();

                dialognew.dismiss();
            }

        });
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock is acquired in onResume and released in onPause, so the screen stays on
        // while frames play and the video encodes.
        wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
    }
    /**
     * Both branches end in play() on the UI thread; the else branch gets there through a
     * short-lived thread.
     */
    public void setTheme() {
        if (GC_Utils.isFromSdCardAudio) {
            if (lockRunnable.isPause()) {
                lockRunnable.play();
            }
        } else {
            new ThemeStarter().start();
        }
    }
    /**
     * A background thread whose only work is to post back to the UI thread, where the loop is
     * resumed only if it is still paused.
     */
    class ThemeStarter extends Thread {
        public void run() {
            runOnUiThread(new GC_PhotoEditorActivity.ThemeStarter.PlayIfPausedRunnable());

        }

        class PlayIfPausedRunnable implements Runnable {
            PlayIfPausedRunnable() {
            }

            public void run() {
                if (lockRunnable.isPause()) {
                    lockRunnable.play();
                }
            }
        }
    }
    protected void onResume() {
        super.onResume();
        wl.acquire();
    }
    protected void onPause() {
        super.onPause();
        wl.release();
    }
    protected void onDestroy() {
        // The frame loop ends with the screen.
        lockRunnable.stop();
        super.onDestroy();
    }
    /**
     * Drives frame playback: each run shows one frame and reposts itself after 100 ms, and the
     * isPause flag decides whether the next repost happens.
     */
    class LockRunnable implements Runnable {
        ArrayList<String> appList = new ArrayList<>();
        boolean isPause = false;

        LockRunnable() {

        }

        void setAppList(ArrayList<String> arrayList) {
            appList.clear();
            appList.addAll(arrayList);
        }

        public void run() {

            // When paused the tick neither loads a frame nor reposts, so the loop ends by itself.
            if (!isPause) {
                displayImage();
                handler.postDelayed(lockRunnable, Math.round(50.0f * seconds));
            }
        }

        public boolean isPause() {
            return isPause;
        }

        public void play() {
            isPause = false;
            // A callback still queued from a paused loop is removed first, so only one loop runs
            // and frames keep their 100 ms pace after another theme is picked.
            handler.removeCallbacks(lockRunnable);
            handler.postDelayed(lockRunnable, Math.round(50.0f * seconds));
            Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
            alphaAnimation.setAnimationListener(new PlayAnimationListener());
        }

        public void pause() {
            isPause = true;
            Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setAnimationListener(new PauseAnimationListener());
        }

        /**
         * Same as pause: the loop ends at its next tick, and a callback that is already queued is
         * not removed.
         */
        public void stop() {
            pause();
        }

        class PlayAnimationListener implements Animation.AnimationListener {
            PlayAnimationListener() {
            }

            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }
        }

        class PauseAnimationListener implements Animation.AnimationListener {
            PauseAnimationListener() {
            }

            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }
        }
    }
    /**
     * Created while the activity is constructed on the main thread, so frame ticks and
     * openPlayerRunnable run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Opens the player for outputPath with position 0 and source "vmaker" in a cleared task, then
     * System.exit(0) ends the whole process.
     */
    Runnable openPlayerRunnable = new Runnable() {
        public void run() {
            handler.removeCallbacks(openPlayerRunnable);
            Intent intent = new Intent(GC_PhotoEditorActivity.this, GC_VideoViewActivity.class);
            intent.putExtra("videourl", outputPath);
            intent.putExtra("pos", 0);
            intent.putExtra("fromactivity", "vmaker");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            System.exit(0);
        }
    };
    /**
     * Runs the encode; the work in doInBackground only starts FFmpeg, and the progress dialog is
     * dismissed later by the FFmpeg callbacks, not by onPostExecute.
     */
    public class ProcessVideo extends AsyncTask<Integer, Integer, List<String>> {
        String imgDir, cmd;
        int rate;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(GC_PhotoEditorActivity.this);
            dialog.setMessage("Please Wait..");
            dialog.setCancelable(false);
            dialog.show();
            // Matches the external folder that copyFolder filled for the picked theme.
            imgDir = Environment.getExternalStorageDirectory() + "/theme" + pos;
            totalSeconds = 3;
            // Output rate and duration step up with the frame count: 20 frames falls under 27,
            // giving rate 11 and 2 seconds; 70 frames reaches the else branch with rate 30 and 6
            // seconds; an empty list gives rate 6 and 1 second.
            if (videoImages.size() < 9) {
                rate = 6;
                totalSeconds = 1;}
            else if (videoImages.size() < 18) {
                rate = 8;
                totalSeconds = 2;}
            else if (videoImages.size() < 27) {
                rate = 11;
                totalSeconds = 2; }
            else if (videoImages.size() < 36) {
                rate = 14;
                totalSeconds = 3;}
            else if (videoImages.size() < 45) {
                rate = 17;
                totalSeconds = 3; }
            else if (videoImages.size() < 54) {
                rate = 21;
                totalSeconds = 4;}
            else if (videoImages.size() < 63) {
                rate = 25;
                totalSeconds = 5;
            } else {
                rate = 30;
                totalSeconds = 6;
            }
        }

        @Override
        @SuppressLint({"SdCardPath", "NewApi"})
        protected List<String> doInBackground(Integer... integers) {
            // Each export gets a unique name from the current time, under a folder named after the
            // app; that folder is not created here.
            outputPath = Environment.getExternalStorageDirectory().getPath() + "/"+getResources().getString(R.string.app_name)+"/video_" + System.currentTimeMillis() + ".mp4";
            // Arguments are joined with '&' and split below, so no path may contain '&'. Input 0
            // is temp.png looped as a still; input 1 is the numbered sequence img00001.png and
            // onward read at 22/2 = 11 fps, scaled to screen width, and overlaid at the top-left
            // corner.
            cmd = "-y&-loop&1&-i&" + Environment.getExternalStorageDirectory() + "/temp.png&-r&22.0/2&-i&" + imgDir
                    +"/img%5d.png&-filter_complex&[1]scale=" + width + ":-1[b];[0:v][b]overlay=0:0&-ss&0&-vcodec&libx264&-acodec&aac&-r&" + rate + "&-t&" + totalSeconds + "&-strict&experimental&-preset&ultrafast&" + outputPath;
            String[] cmdargs = cmd.split("&");
            if (cmdargs.length != 0) {
                // execute returns at once and FFmpeg works asynchronously, so doInBackground
                // returns null before encoding finishes.
                execFFmpegBinary(cmdargs);
            } else {
                Toast.makeText(getApplicationContext(), "Command Empty", Toast.LENGTH_LONG).show();
            }
            return null;
        }

        protected void onPostExecute(List<String> imagePath) {

        }
    }
    private void execFFmpegBinary(final String[] command) {
        try {
            // onSuccess and onFailure dismiss the progress dialog. When a command is already
            // running, the non-cancelable dialog stays on screen.
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                @Override
                public void onFailure(String s) {
                    dialog.dismiss();
                    Log.e(" FFMPEG Failed :", s);
                }

                @Override
                public void onSuccess(String s) {
                    dialog.dismiss();
                    // The picked theme's folder is removed before and after clearing theme0 to
                    // theme7, so up to eight theme folders are emptied.
                    removeFrameImage(folderPath);

                    try {
                        for (int i = 0; i <= 7; i++) {
                            String frameDir = Environment.getExternalStorageDirectory().getPath() + "/theme" + i;
                            removeFrameImage(frameDir);
                        }

                    } catch (Exception e) {
                        Log.e("ERROR", "Something Went Wrong", e);
                    }
                    removeFrameImage(folderPath);

                    File file = new File(outputPath);
                    MediaScannerConnection.scanFile(GC_PhotoEditorActivity.this,
                            new String[]{file.getAbsolutePath()},
                            new String[]{"mp4"}, null);
                    // The 2-second delay gives the media scan time to start before openPlayerRunnable
                    // opens the player and ends the process with System.exit.
                    handler.postDelayed(openPlayerRunnable, 2000);

                }

                @Override
                public void onProgress(String s) {
                    Log.e(" FFMPEG onProgress :", s);
                }

                @Override
                public void onStart() {
                    Log.e(" FFMPEG onStart :", "data");
                }

                @Override
                public void onFinish() {
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            // do nothing
        }
    }
    /**
     * Frames wrap around by resetting to 0 on the tick after the last one, and that tick loads
     * nothing; with 3 frames the ticks load 0, 1, 2, then pause one tick, then 0 again. With an
     * empty list every tick just resets the index. Any exception is swallowed so the loop keeps
     * running.
     */
    private synchronized void displayImage() {
        try {
            if (imageIndex >= videoImages.size()) {
                imageIndex = 0;
            } else {
                imageIndex = imageIndex % videoImages.size();
                // A signature built from the current time gives every request a new cache key, so
                // Glide decodes the frame file again rather than reusing a cached bitmap.
                Glide.with(this).load(videoImages.get(imageIndex)).asBitmap().signature(new MediaStoreSignature("image/*", System.currentTimeMillis(), 0)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GC_PhotoEditorActivity.BitmapTarget());
                imageIndex = imageIndex + 1;
            }
        } catch (Exception e) {
        }
    }
    /**
     * Places each loaded frame into the overlay view, stretched to its square.
     */
    class BitmapTarget extends SimpleTarget<Bitmap> {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            ivimgPhotoglide.setScaleType(ImageView.ScaleType.FIT_XY);
            ivimgPhotoglide.setImageBitmap(resource);
        }
    }
    /**
     * Implements GC_reset_Animation by delegating to reset.
     */
    public void reset_Animation() {
        reset();
    }
    /**
     * Clears the shared isBreak flag, removes queued frame ticks without touching isPause, and
     * empties Glide's memory cache.
     */
    public void reset() {
        GC_Utils.isBreak = false;
        handler.removeCallbacks(lockRunnable);
        Glide.get(this).clearMemory();
    }
    /**
     * Builds an android.resource URI for resource id n under a fixed package name.
     */
    public static Uri getUrl(int n) {
        return Uri.parse("android.resource://com.example.lovephotoeffectmaker/" + n);
    }
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        // insertImage stores the bitmap with the title "Title" and returns the new entry's content
        // URI as a string.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }
    /**
     * Reads the DATA column of the first row returned for the URI, which is the stored file's
     * path.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }
    /**
     * Configures the global ImageLoader singleton: memory and disk caching, RGB_565 bitmaps, a
     * weak memory cache and a 400 ms fade-in.
     */
    private void initImageLoader() {

        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).
                        displayer(new FadeInBitmapDisplayer(400)).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCache(new WeakMemoryCache())
                .defaultDisplayImageOptions(defaultOptions).build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);

    }
    /**
     * Lists an asset folder and prefixes each entry with the folder, so "frame" holding "f1.png"
     * yields "frame/f1.png".
     */
    private String[] getNames(String path) {
        String[] files = null;
        try {
            files = getAssets().list(path);

        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < files.length; i++) {
            files[i] = path + "/" + files[i];
        }
        return files;
    }
    /**
     * Clears videoImages, then copies each file of assets theme<pos> into the external theme<pos>
     * folder, adding a path only after its copy completes. Files that fail are logged and skipped,
     * and when storage is not mounted writable the list stays empty.
     */
    private void copyFolder(String folderName, int pos) {
        AssetManager assetManager = getAssets();
        String[] files = null;
        videoImages.clear();
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {

            try {
                files = assetManager.list("theme" + pos);
            } catch (IOException e) {
                Log.e("ERROR", "Failed to get asset file list.", e);
            }

            for (String filename : files) {

                // The target folder is created on the first file; if mkdirs fails that file is
                // skipped.
                File folder = new File(Environment.getExternalStorageDirectory() + "/theme" + pos);
                boolean success = true;
                if (!folder.exists()) {
                    success = folder.mkdirs();
                }
                if (success) {
                    InputStream in = null;
                    OutputStream outputStream = null;
                    try {
                        in = assetManager.open("theme" + pos + "/" + filename);
                        outputStream = new FileOutputStream(
                                Environment.getExternalStorageDirectory()
                                        + "/theme" + pos + "/" + filename);

                        Log.i("WEBVIEW",
                                Environment.getExternalStorageDirectory()
                                        + "/theme" + pos + "/" + filename);

                        copyFile(in, outputStream);
                        // Streams are closed here on success and in the catch block on failure.
                        in.close();
                        outputStream.flush();
                        outputStream.close();

                        File file = new File(Environment.getExternalStorageDirectory()
                                + "/theme" + pos + "/" + filename);

                        videoImages.add(file.getAbsolutePath());

                    } catch (IOException e) {
                        Log.e("ERROR", "Failed to copy asset file: "
                                + filename, e);
                        try {
                            if (in != null) in.close();
                            if (outputStream != null) outputStream.close();
                        } catch (IOException closeError) {
                        }
                    }
                }

            }
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {

        }
    }

    /**
     * Loads the FFmpeg binary through the library's asynchronous handler; success and failure are
     * only logged.
     */
    private void loadFFMpegBinary() {
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    Log.e("Sucess to Load Libarary", "sdsf");
                }

                @Override
                public void onFailure() {

                    Log.e("Fail to Load Libarary", "sdsf");

                }
            });
        } catch (FFmpegNotSupportedException e) {
            Log.e("Fail to Load Libarary", "" + e);
        }
    }
    /**
     * Copies in 1024-byte chunks until read returns -1; the caller owns and closes both streams.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
    /**
     * Deletes only .jpg and .png files, then tries to delete the directory; File.delete fails on a
     * directory that still holds other files, so such a directory stays.
     */
    private void removeFrameImage(String dirPath) {
        File removedir = new File(dirPath);
        if (removedir.exists()) {
            File[] removeFiles = removedir.listFiles();
            if (removeFiles != null) {
                for (File f : removeFiles) {
                    if (f.getName().endsWith(".jpg") || f.getName().endsWith(".png")) {
                        f.delete();
                    }
                }
            }
            removedir.delete();
        }
    }
    /**
     * Builds the consent helper with the privacy policy link and publisher id taken from string
     * resources.
     */
    private void initConsentSDK(Context context) {
        this.consentSDK = new ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG")
                .addPrivacyPolicy(getString(R.string.privacy_link))
                .addPublisherId(getString(R.string.publisher_id))
                .build();
    }

    private void goToMain() {

        loadBanner();


    }


    /**
     * Stores the consent-done flag in the "consentpreff" file; isConsentDone reads it back with
     * false as the default.
     */
    void setPref() {
        SharedPreferences.Editor sharedpreferences = getSharedPreferences("consentpreff", Context.MODE_PRIVATE).edit();
        sharedpreferences.putBoolean("isDone", true);
        sharedpreferences.apply();

    }

    boolean isConsentDone() {
        return getSharedPreferences("consentpreff", Context.MODE_PRIVATE).getBoolean("isDone", false);
    }
    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * The ad request comes from ConsentSDK.getAdRequest, so the banner is loaded through the
     * consent library.
     */
    private void loadBanner() {

        adView = findViewById(R.id.adView);
        adView.loadAd(ConsentSDK.getAdRequest(this));

    }
}
