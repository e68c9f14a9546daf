/*
 * Robolectric tests that walk the app from its launch intent through photo pick, effect choice,
 * video encoding, playback, sharing, deletion and the saved-video list. The helpers chain
 * together: start opens the launcher screen, pickPhoto answers the gallery request with a
 * generated photo, openEditor opens the editor from that answer, and makeVideo chooses an effect,
 * taps Done and waits for the process exit that follows. Time is moved forward by idling the
 * paused main looper. waitFor also sleeps in real time so work off the main thread can finish.
 * Each test marks storage mounted first, and the app folder path comes from the app_name string.
 */
package com.qualetix.flowerphotoeffect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.qualetix.util.GC_Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Drives the app's jobs as a user would, under Robolectric. The tests stand in only for the
 * phone: mounted storage, the gallery's answer, the player's prepared callback, an installed
 * Instagram and the process exit.
 */
@RunWith(RobolectricTestRunner.class)
public class GC_AppTest {
    /**
     * This is the external storage root: photos, temp.png, theme folders and the app folder all
     * live under it.
     */
    File ext;
    String appFolder;

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ext = Environment.getExternalStorageDirectory();
        // This is the same folder GC_MainActivity creates and GC_Slideshow_List lists.
        appFolder = ext + "/" + RuntimeEnvironment.getApplication().getString(R.string.app_name);
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task that falls due within
     * it.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, giving the app's background threads real time, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // It tries up to 200 rounds of 10 ms of looper time plus 20 ms of sleep. That is about 2 s
        // of looper clock and at least 4 s of wall time before the final assert fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(10);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the target class first makes wrong navigation fail here, before any activity is
        // built. setup then takes the activity through create, start, resume and visible.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    GC_MainActivity start() {
        // Using the manifest's launch intent also checks that GC_MainActivity is the launcher
        // entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.qualetix.flowerphotoeffect");
        return open(GC_MainActivity.class, launch);
    }

    /** The gallery's answer to the pick: a photo 600 x 200, blue with a red centre square. */
    File photo() throws Exception {
        // Clipping to columns 200 to 399 paints red exactly the square that the centre crop keeps.
        // So every pixel of the crop, corners included, should be red.
        Bitmap photo = Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(photo);
        canvas.clipRect(200, 0, 400, 200);
        canvas.drawColor(Color.RED);
        File file = new File(ext, "DCIM/photo.png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    Intent pickPhoto(GC_MainActivity main) throws Exception {
        main.btnPickPhoto.performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The file URI reaches onActivityResult as the picked photo. The next started activity is
        // then the editor intent.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        return shadowOf(main).getNextStartedActivity();
    }

    GC_PhotoEditorActivity openEditor() throws Exception {
        GC_PhotoEditorActivity editor = open(GC_PhotoEditorActivity.class, pickPhoto(start()));
        // idle(0) runs the posted tasks that are due now, so the effect row has its child views
        // before a test taps one.
        idle(0);
        return editor;
    }

    /** The row's own item click, as a tap makes it (a touch would start the row's scroll animation, which a paused clock never ends). */
    static void tapItem(AdapterView<?> row, int position) {
        // getChildAt counts only the visible children, hence the subtraction of the first visible
        // position.
        row.performItemClick(row.getChildAt(position - row.getFirstVisiblePosition()), position, position);
    }

    /** Makes a video through the editor and returns the intent it opens the player with. */
    Intent makeVideo() throws Exception {
        GC_PhotoEditorActivity editor = openEditor();
        // An effect must be chosen first, because Done with none only shows a toast, as
        // doneWithoutEffectAsksForOne checks.
        tapItem(editor.themelist_View, 1);
        SecurityManager kept = System.getSecurityManager();
        // This manager turns System.exit into a SecurityException so the test JVM keeps running.
        // The empty checkPermission lets every other check pass, including restoring the old
        // manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        boolean exited = false;
        try {
            editor.btndone.performClick();
            // It tries up to 500 rounds of 100 ms of looper time. The exception comes out of idle,
            // so the exit happens inside a task on the main looper.
            for (int i = 0; i < 500 && !exited; i++) {
                try {
                    idle(100);
                } catch (SecurityException e) {
                    exited = true;
                }
                Thread.sleep(20);
            }
        } finally {
            // The old manager is restored even when the loop or the click throws.
            System.setSecurityManager(kept);
        }
        assertTrue("the process exits after opening the player", exited);
        // The player intent was started before the exit, so it is still recorded on the editor.
        return shadowOf(editor).getNextStartedActivity();
    }

    /**
     * Gives onPrepared a player whose length is known, without any real media.
     */
    static MediaPlayer playerOfLength(final int millis) {
        return new MediaPlayer() {
            @Override
            public int getDuration() {
                return millis;
            }
        };
    }

    @Test
    public void startShowsMainScreen() throws Exception {
        GC_MainActivity main = start();
        assertEquals("Pick a photo", main.btnPickPhoto.getText().toString());
        assertEquals("My videos", main.btnMyVideos.getText().toString());
        idle(0);
        // The window is drawn into a bitmap and saved under target for a person to look at.
        // Nothing about the image is asserted.
        View screen = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File png = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen: " + png.getAbsolutePath());
    }

    @Test
    public void pickPhotoCropsCentreSquareAndOpensEditor() throws Exception {
        GC_MainActivity main = start();
        main.btnPickPhoto.performClick();
        // A cancelled result carries no data, and the activity must start nothing.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull("a cancelled pick stays", shadowOf(main).getNextStartedActivity());

        Intent editor = pickPhoto(main);
        assertEquals(GC_PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        int width = main.getResources().getDisplayMetrics().widthPixels;
        Bitmap saved = BitmapFactory.decodeFile(ext + "/temp.png");
        // Both the in-memory bitmap and the saved PNG must be width x width, with red corners from
        // the photo's centre square.
        for (Bitmap square : Arrays.asList(GC_Utils.Cropbitmap, saved)) {
            assertEquals(width, square.getWidth());
            assertEquals(width, square.getHeight());
            assertEquals(Color.RED, square.getPixel(0, 0));
            assertEquals(Color.RED, square.getPixel(width - 1, width - 1));
        }
        assertTrue(new File(appFolder).isDirectory());
    }

    @Test
    public void editorShowsPhotoAndEffectThumbnails() throws Exception {
        GC_PhotoEditorActivity editor = openEditor();
        // The editor shows the very Bitmap that the start screen stored, in a view whose height
        // equals the screen width.
        assertEquals(GC_Utils.Cropbitmap, ((BitmapDrawable) editor.ivimgPhoto.getDrawable()).getBitmap());
        assertEquals(editor.width, editor.ivimgPhoto.getLayoutParams().height);
        assertEquals(8, editor.themelist_View.getAdapter().getCount());
        final ImageView first = (ImageView) editor.themelist_View.getChildAt(0);
        // Thumbnails load off the main thread, so this polls instead of checking once.
        waitFor(() -> first.getDrawable() != null);
    }

    @Test
    public void choosingEffectPlaysItsFramesInALoop() throws Exception {
        GC_PhotoEditorActivity editor = openEditor();
        tapItem(editor.themelist_View, 1);
        // waitFor rather than idle gives real time to any preparation of the frames that happens
        // off the looper clock.
        waitFor(() -> editor.imageIndex == 1);
        tapItem(editor.themelist_View, 2);
        waitFor(() -> editor.imageIndex == 2);
        // The frames of effect 2 are unpacked into a folder under external storage, and there must
        // be exactly these four.
        String[] frames = new File(ext, "theme2").list();
        Arrays.sort(frames);
        assertArrayEquals(new String[]{"img00001.png", "img00002.png", "img00003.png", "img00004.png"}, frames);
        int[] shown = new int[4];
        for (int i = 0; i < shown.length; i++) {
            idle(100);
            shown[i] = editor.imageIndex;
        }
        // The expected values show one step per 100 ms of looper time, with the index going from 4
        // back to 0.
        assertArrayEquals("one frame every 100 ms, then again from the first", new int[]{3, 4, 0, 1}, shown);
        waitFor(() -> editor.ivimgPhotoglide.getDrawable() != null);
    }

    @Test
    public void doneWithoutEffectAsksForOne() throws Exception {
        GC_PhotoEditorActivity editor = openEditor();
        editor.btndone.performClick();
        // With no effect chosen, the toast's text is checked as the app writes it, and no screen
        // is opened.
        assertEquals("Please Select Photo Effcet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void doneMakesVideoAndOpensPlayer() throws Exception {
        GC_PhotoEditorActivity failing = openEditor();
        tapItem(failing.themelist_View, 1);
        // Without temp.png, the still that the encode reads is gone, so this run must fail and
        // close its dialog.
        new File(ext, "temp.png").delete();
        failing.btndone.performClick();
        waitFor(() -> !failing.dialog.isShowing());
        assertNull("a failed encode opens no player", shadowOf(failing).getNextStartedActivity());

        Intent player = makeVideo();
        assertEquals(GC_VideoViewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("vmaker", player.getStringExtra("fromactivity"));
        String path = player.getStringExtra("videourl");
        // The path must be a file in the app folder named video_, then digits, then .mp4.
        assertTrue(path, path.matches(appFolder + "/video_\\d+\\.mp4"));
        byte[] head = new byte[8];
        try (InputStream in = new FileInputStream(path)) {
            assertEquals(8, in.read(head));
        }
        // In an MP4 file, bytes 4 to 7 hold the type of the first box, which is "ftyp".
        assertEquals("ftyp", new String(head, 4, 4));
        assertFalse("theme folder removed", new File(ext, "theme1").exists());
        // The new video's path must have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
    }

    @Test
    public void backClosesEditor() throws Exception {
        // The controller is kept so the test can take the editor through pause, stop and destroy
        // itself.
        ActivityController<GC_PhotoEditorActivity> screen = Robolectric.buildActivity(GC_PhotoEditorActivity.class, pickPhoto(start())).setup();
        GC_PhotoEditorActivity editor = screen.get();
        tapItem(editor.themelist_View, 1);
        waitFor(() -> editor.imageIndex == 1);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        editor.btnback.performClick();
        assertTrue(editor.isFinishing());
        screen.pause().stop().destroy();
        assertFalse("the wake lock ends with the screen", ShadowPowerManager.getLatestWakeLock().isHeld());
        // After a further second of looper time, no message of type 0 may be queued, which shows
        // the frame loop has stopped.
        idle(1000);
        assertFalse("the frame loop ends with the screen", editor.handler.hasMessages(0));
    }

    @Test
    public void playerPlaysPausesAndSeeks() throws Exception {
        Intent intent = makeVideo();
        // The controller is kept so the test can pause and resume the player later.
        ActivityController<GC_VideoViewActivity> screen = Robolectric.buildActivity(GC_VideoViewActivity.class, intent).setup();
        GC_VideoViewActivity player = screen.get();
        ShadowVideoView video = shadowOf(player.videoview);
        assertEquals(intent.getStringExtra("videourl"), video.getVideoPath());
        assertEquals(player.videoview.getLayoutParams().width, player.videoview.getLayoutParams().height);
        // A 3500 ms length sets the bar's maximum to 3500 and the right-hand label to "00:03",
        // because the half second is dropped.
        video.getOnPreparedListener().onPrepared(playerOfLength(3500));
        assertEquals(3500, player.seekVideo.getMax());
        assertEquals("00:03", player.tvSeekRight.getText().toString());
        assertTrue(player.videoview.isPlaying());
        idle(100);
        assertEquals("the bar follows the video from the start", 100, player.seekVideo.getProgress());
        // The completion callback fires as it does at the end of each play, and the bar must keep
        // following the position afterwards.
        video.getOnCompletionListener().onCompletion(null);
        player.videoview.seekTo(700);
        idle(100);
        assertEquals("and again after it loops", 700, player.seekVideo.getProgress());

        // The preview button toggles between pause and play.
        player.ivBtnPreview.performClick();
        assertFalse(player.videoview.isPlaying());
        player.ivBtnPreview.performClick();
        assertTrue(player.videoview.isPlaying());
        player.videoview.seekTo(1200);
        idle(100);
        assertEquals(1200, player.seekVideo.getProgress());

        float x = player.seekVideo.getWidth() / 2f;
        // Pressing and releasing at half the bar's width lands near half of 3500. That is above
        // 1200, and the video and left-hand label must both jump to it.
        player.seekVideo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        player.seekVideo.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 1, 0));
        int dragged = player.seekVideo.getProgress();
        assertTrue(dragged > 1200);
        assertEquals(dragged, player.videoview.getCurrentPosition());
        assertEquals(GC_VideoViewActivity.formatTimeUnit(dragged), player.tvSeekLeft.getText().toString());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // Pausing the screen releases the wake lock, and resuming takes it again.
        screen.pause();
        assertFalse("the wake lock ends when the screen pauses", ShadowPowerManager.getLatestWakeLock().isHeld());
        screen.resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void shareSendsContentUri() throws Exception {
        Intent intent = makeVideo();
        GC_VideoViewActivity player = open(GC_VideoViewActivity.class, intent);
        // The share button wraps an ACTION_SEND in a chooser. Its stream is a content URI under
        // the app's provider authority.
        player.ivBtnNext.performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.qualetix.flowerphotoeffect.provider", stream.getAuthority());
        // Reading that URI back through the resolver must give the whole file, as many bytes as
        // the file holds.
        try (InputStream in = player.getContentResolver().openInputStream(stream)) {
            assertEquals(new File(intent.getStringExtra("videourl")).length(), in.available());
        }
    }

    @Test
    public void shareOnInstagramNeedsTheApp() throws Exception {
        Intent intent = makeVideo();
        GC_VideoViewActivity player = open(GC_VideoViewActivity.class, intent);
        // Without the target app installed, the button only shows a toast and starts nothing.
        player.ivBtnShareOnInstagram.performClick();
        assertEquals("Please download Instagram App", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(player).getNextStartedActivity());

        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a launcher activity for that package makes the app count as installed.
        shadowOf(player.getPackageManager()).addActivityIfNotPresent(instagram);
        shadowOf(player.getPackageManager()).addIntentFilterForActivity(instagram, launcher);
        player.ivBtnShareOnInstagram.performClick();
        ShadowActivity.IntentForResult share = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, share.intent.getAction());
        assertEquals("com.instagram.android", share.intent.getPackage());
        assertEquals("video/*", share.intent.getType());
        assertEquals(Uri.parse("file://" + intent.getStringExtra("videourl")), share.intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenRemovesVideoAndGoesHome() throws Exception {
        Intent intent = makeVideo();
        String path = intent.getStringExtra("videourl");
        GC_VideoViewActivity player = open(GC_VideoViewActivity.class, intent);

        player.imgDeleteVideo.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancel closes the question dialog and leaves the file in place.
        ask.findViewById(R.id.btn_cancel).performClick();
        assertFalse(ask.isShowing());
        assertTrue("cancel keeps the video", new File(path).exists());

        player.imgDeleteVideo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertFalse(new File(path).exists());
        // After OK, the first MediaStore delete must target the video table, with the path as its
        // only selection argument.
        ShadowContentResolver.DeleteStatement row = shadowOf(player.getContentResolver()).getDeleteStatements().get(0);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertArrayEquals(new String[]{path}, row.getSelectionArgs());
        assertEquals("Deleting Video...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // The main screen opens only after 2 s of looper time.
        assertNull(shadowOf(player).getNextStartedActivity());
        idle(2000);
        assertEquals(GC_MainActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());
    }

    @Test
    public void backFromPlayerClosesOrGoesHome() throws Exception {
        Intent intent = makeVideo();
        // The "vmaker" origin from makeVideo sends Back to the main screen.
        GC_VideoViewActivity fromMaker = open(GC_VideoViewActivity.class, intent);
        fromMaker.ivBtnBack.performClick();
        assertEquals(GC_MainActivity.class.getName(), shadowOf(fromMaker).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromMaker.isFinishing());

        // With the "other" origin, Back only finishes the player.
        GC_VideoViewActivity fromList = open(GC_VideoViewActivity.class, intent.putExtra("fromactivity", "other"));
        fromList.ivBtnBack.performClick();
        assertNull(shadowOf(fromList).getNextStartedActivity());
        assertTrue(fromList.isFinishing());
    }

    @Test
    public void myVideosListsPlaysAndForgetsDeletedVideo() throws Exception {
        // A video is made first, so the list finds exactly one file.
        String path = makeVideo().getStringExtra("videourl");
        GC_MainActivity main = start();
        main.btnMyVideos.performClick();
        GC_Slideshow_List list = open(GC_Slideshow_List.class, shadowOf(main).getNextStartedActivity());
        idle(0);
        // The static list must hold exactly the new video's path.
        assertEquals(Arrays.asList(path), GC_Slideshow_List.mItems);
        ListView rows = list.lvVideos;
        assertEquals(1, rows.getChildCount());

        tapItem(rows, 0);
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(path, play.getStringExtra("videourl"));
        assertEquals("other", play.getStringExtra("fromactivity"));
        assertEquals(0, play.getIntExtra("pos", -1));

        GC_VideoViewActivity player = open(GC_VideoViewActivity.class, play);
        final int[] told = {-1};
        // The observer records the adapter's count at the moment it is notified. This shows the
        // player changes the list's static data before it notifies.
        GC_Slideshow_List.mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                told[0] = GC_Slideshow_List.mAdapter.getCount();
            }
        });
        player.imgDeleteVideo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle(2000);
        assertTrue(player.isFinishing());
        // A player opened from the list starts nothing after a delete; it only finishes.
        assertNull(shadowOf(player).getNextStartedActivity());
        assertEquals("the list is told after the video leaves it", 0, told[0]);
        // The extra idle lets the ListView lay out its rows again after the change.
        idle(100);
        assertEquals(0, GC_Slideshow_List.mItems.size());
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void frameCountPicksRateAndLength() throws Exception {
        GC_PhotoEditorActivity editor = openEditor();
        // Each row holds a frame count, the expected rate and the expected totalSeconds.
        int[][] bands = {{8, 6, 1}, {9, 8, 2}, {18, 11, 2}, {27, 14, 3}, {36, 17, 3}, {45, 21, 4}, {54, 25, 5}, {63, 30, 6}};
        for (int[] band : bands) {
            editor.videoImages.clear();
            // The entries are null, and only the list's size changes from row to row.
            editor.videoImages.addAll(Arrays.asList(new String[band[0]]));
            // ProcessVideo is an inner class, so it is made through the editor. Only onPreExecute
            // is run, and no background work starts.
            GC_PhotoEditorActivity.ProcessVideo task = editor.new ProcessVideo();
            task.onPreExecute();
            assertEquals(band[0] + " frames", band[1], task.rate);
            // The zero delta is there because totalSeconds is compared as a floating value.
            assertEquals(band[0] + " frames", band[2], editor.totalSeconds, 0);
        }
    }

    @Test
    public void playerOrientationFollowsPath() {
        // Each case pairs a video path with the orientation the player must request. The cases
        // cover the Square and Landscape folders and the _l and _1 name endings.
        String[][] cases = {
                {"/x/Square/video_l.mp4", "" + ActivityInfo.SCREEN_ORIENTATION_PORTRAIT},
                {"/x/Landscape/video.mp4", "" + ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE},
                {"/x/video_l.mp4", "" + ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE},
                {"/x/video_1.mp4", "" + ActivityInfo.SCREEN_ORIENTATION_PORTRAIT}};
        for (String[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GC_VideoViewActivity.class)
                    .putExtra("videourl", c[0]).putExtra("fromactivity", "other");
            // create alone is enough, because the orientation is asserted right after onCreate.
            GC_VideoViewActivity player = Robolectric.buildActivity(GC_VideoViewActivity.class, intent).create().get();
            assertEquals(c[0], Integer.parseInt(c[1]), player.getRequestedOrientation());
        }
    }

    @Test
    public void formatTimeUnitGivesMinutesAndSeconds() {
        assertEquals("00:00", GC_VideoViewActivity.formatTimeUnit(0));
        // 59999 ms gives "00:59", because the partial second is dropped.
        assertEquals("00:59", GC_VideoViewActivity.formatTimeUnit(59999));
        assertEquals("01:01", GC_VideoViewActivity.formatTimeUnit(61000));
        // 3600000 ms gives "60:00": minutes keep counting and never roll over into hours.
        assertEquals("60:00", GC_VideoViewActivity.formatTimeUnit(3600000));
    }
}
