/*
 * Plays one saved video passed in the "videourl" extra and offers play and pause, seeking,
 * sharing, deletion and back navigation. onCreate reads the extras, locks the screen orientation
 * from the path, binds the views, runs the consent check that leads to goToMain loading the ads,
 * and then prepares the player in initVideoView. seekrunnable polls the playback position every
 * 100 ms while the video plays, and the prepare, completion, preview and error handlers post or
 * remove it. Share and back run their action inside onAdClosed when their interstitial is loaded,
 * and right away otherwise. The "fromactivity" extra decides where back and delete lead.
 */
package com.qualetix.flowerphotoeffect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class GC_VideoViewActivity extends Activity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Request code for the app-specific share started with startActivityForResult;
     * onActivityResult matches it to open the main screen.
     */
    private final static int RESULT_FROM_SHARE = 99;
    /**
     * Each is created and loaded by goToMain; shareInterstitialAd is shown before sharing and
     * backInterstitialAd before leaving.
     */
    InterstitialAd interstitialAd, shareInterstitialAd, backInterstitialAd;
    ImageLoader imgLoader;
    DisplayImageOptions imgoptions;
    ImageView ivBtnBack, ivBtnNext, ivBtnPreview, imgDeleteVideo;
    VideoView videoview;
    Handler handler = new Handler();
    TextView tvSeekLeft, tvSeekRight;
    SeekBar seekVideo;
    /**
     * Length in milliseconds, set in onPrepared and used as the seek bar maximum, so seek bar
     * progress is the playback position in ms.
     */
    int duration = 0;
    Context mContext;
    int width, height;
    RelativeLayout VideoViewRelative;
    ProgressDialog pd = null;
    RelativeLayout rlScreenView;
    /**
     * Compared against "vmaker" and "other" to decide where back and delete lead.
     */
    String fromActivity = "";
    ImageButton ivBtnShareOnInstagram;
    /**
     * Set true when the player is prepared and false when it reports an error.
     */
    boolean isVgood = true;
    PowerManager.WakeLock wl;

    AdView adView;
    /**
     * Index of this video in GC_Slideshow_List.mItems, removed after a delete when the caller is
     * "other".
     */
    int position;
    private ConsentSDK consentSDK;

    @Override
    protected void onPause() {
        super.onPause();
        wl.release();
    }


    String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("", "==Video View ==");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The path is read before setContentView because the orientation is chosen from it.
        videoPath = getIntent().getStringExtra("videourl");
        fromActivity = getIntent().getStringExtra("fromactivity");
        position = getIntent().getIntExtra("pos", 0);
        // Folder names in the path decide first: "/Square/" and "/Portrait/" give portrait,
        // "/Landscape/" gives landscape, and any other path falls to the file name check.
        if (videoPath.indexOf("/Square/") != -1 || videoPath.indexOf("/Portrait/") != -1) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.e("", " ==1= ");

        } else if (videoPath.indexOf("/Landscape/") != -1) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.e("", " ==2= ");
        } else {
            Log.e("", " ==3= ");
            // For "/v/clip_l.mp4", len is 13 and charAt(8) is 'l', because ".mp4" takes the last
            // four characters, so this check assumes a four-character extension.
            int len = videoPath.length();
            // The character just before the file extension marks a landscape video
            char orientationMark = videoPath.charAt(len - 5);
            if (orientationMark == 'l') {
                setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        setContentView(R.layout.gc_activity_view);
        mContext = GC_VideoViewActivity.this;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen width in pixels, used below to make the video view a square as wide as the
        // screen.
        int sWidth = metrics.widthPixels;

        // Views must be bound first: initVideoView, the seek listener and loadBanner all use the
        // fields filled here.
        FindByID();
        initConsentSDK(GC_VideoViewActivity.this);
        // The consent dialog is shown only when consent was never recorded, a network is connected
        // and the user is in the EEA; in every other case ads load at once.
        if (!isConsentDone() && isNetworkAvailable() && ConsentSDK.isUserLocationWithinEea(GC_VideoViewActivity.this)) {
            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                    // Recording consent makes isConsentDone true, so later launches skip the
                    // dialog and go straight to loading ads.
                    setPref();
                    ConsentSDK.Builder.dialog.dismiss();
                    goToMain();
                }
            });

        } else {
            goToMain();
        }


        initVideoView();
        // Width and height are both the screen width, so the video area is square.
        videoview.setLayoutParams(new RelativeLayout.LayoutParams(sWidth, sWidth));
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is created here but only taken in onResume, which runs after onCreate, and
        // let go in onPause.
        wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");

    }

    /**
     * Configures the shared ImageLoader: lower thread priority, one cached size per image in
     * memory, MD5 file names on disk and a LIFO queue so the newest request loads first.
     */
    public void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Initialize ImageLoader with configuration.
        imgLoader = ImageLoader.getInstance();
        imgLoader.init(config);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume acquires the lock again; onPause releases it.
        wl.acquire();
    }

    /**
     * Binds the layout views and wires each button to its listener; the activity itself receives
     * seek bar events.
     */
    private void FindByID() {
        ivBtnBack = findViewById(R.id.ivBtnBack);
        ivBtnBack.setOnClickListener(onclickBack);
        ivBtnNext = findViewById(R.id.ivBtnNext);
        ivBtnNext.setOnClickListener(onclickShare);
        imgDeleteVideo = findViewById(R.id.imgDeleteVideo);
        imgDeleteVideo.setOnClickListener(onclickDelete);
        VideoViewRelative = findViewById(R.id.VideoViewRelative);
        videoview = findViewById(R.id.vvScreen);
        ivBtnPreview = findViewById(R.id.ivBtnPreview);
        ivBtnPreview.setOnClickListener(onclickPreview);
        seekVideo = findViewById(R.id.seekVideo);
        seekVideo.setOnSeekBarChangeListener(this);
        tvSeekLeft = findViewById(R.id.tvSeekLeft);
        tvSeekRight = findViewById(R.id.tvSeekRight);
        ivBtnShareOnInstagram = findViewById(R.id.ivBtnShareOnInstagram);
        ivBtnShareOnInstagram.setOnClickListener(onclickShareOnInstagram);
    }

    /**
     * Sets the source and installs the prepare, error and completion listeners that drive the seek
     * bar and the position polling.
     */
    private void initVideoView() {
        videoview.setVideoPath(videoPath);

        videoview.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // Moves to the 100 ms point, resets the seek bar and the elapsed label, and then
                // starts playback.
                videoview.seekTo(100);
                ivBtnPreview.setImageResource(R.drawable.play_unpress);
                seekVideo.setProgress(0);
                tvSeekLeft.setText("00:00");
                duration = mp.getDuration();

                // A 65000 ms clip gives a maximum of 65000 and a right label of "01:05".
                seekVideo.setMax(duration);
                try {
                    tvSeekRight.setText(formatTimeUnit(duration));
                } catch (Exception e) {
                }
                isVgood = true;
                videoview.start();
                // Starts the position polling that seekrunnable keeps alive while the video plays.
                handler.postDelayed(seekrunnable, 100);

            }
        });

        videoview.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                isVgood = false;
                Toast.makeText(mContext, "Video Player Supporting issue.", Toast.LENGTH_SHORT).show();
                try {
                    handler.removeCallbacks(seekrunnable);
                } catch (Exception e) {
                }
                // Returning true marks the error as handled, so the player does not go on to call
                // the completion listener.
                return true;
            }
        });
        videoview.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Playback restarts at the end, and the progress runnable starts again from zero
                // as a single loop.
                videoview.start();
                ivBtnPreview.setImageResource(R.drawable.play_unpress);
                seekVideo.setProgress(0);
                tvSeekLeft.setText("00:00");
                handler.removeCallbacks(seekrunnable);
                handler.postDelayed(seekrunnable, 100);
            }
        });


    }

    /**
     * When the share interstitial is loaded the share chooser opens only after the ad closes;
     * otherwise it opens at once.
     */
    OnClickListener onclickShare = new OnClickListener() {

        @Override
        public void onClick(View v) {
            Log.e("", "==== share ====");

            if (shareInterstitialAd != null && shareInterstitialAd.isLoaded()) {
                shareInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        final File videoFile = new File(videoPath);
                        // From Android M the file is shared as a content URI from the app's
                        // FileProvider authority; older versions get a plain file URI.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                            Uri photoURI = FileProvider.getUriForFile(GC_VideoViewActivity.this, "com.qualetix.flowerphotoeffect.provider", videoFile);
                            shareIntent.setType("video/*");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                            startActivity(Intent.createChooser(shareIntent, "Share video using"));
                        } else {
                            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                            Uri uri = Uri.fromFile(videoFile);
                            shareIntent.setType("video/*");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(Intent.createChooser(shareIntent, "Share image using"));
                        }

                    }
                });
                shareInterstitialAd.show();
            } else {
                final File videoFile = new File(videoPath);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    Uri photoURI = FileProvider.getUriForFile(GC_VideoViewActivity.this, "com.qualetix.flowerphotoeffect.provider", videoFile);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                    startActivity(Intent.createChooser(shareIntent, "Share video using"));
                } else {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    Uri uri = Uri.fromFile(videoFile);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(shareIntent, "Share image using"));
                }
            }


        }
    };
    OnClickListener onclickDelete = new OnClickListener() {

        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
            // Custom confirmation dialog with no title and a transparent background; it is not
            // cancelable, so only its two buttons close it.
            final Dialog deleteDialog = new Dialog(GC_VideoViewActivity.this);
            deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            deleteDialog.setContentView(R.layout.gc_markcustom_delete);
            deleteDialog.setCancelable(false);
            deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            deleteDialog.show();
            TextView tvMsg = deleteDialog.findViewById(R.id.textViewMsg);
            tvMsg.setText("Are you sure you want to delete this image?");
            ImageView btn_ok = deleteDialog.findViewById(R.id.btn_ok);
            ImageView btn_cancel = deleteDialog.findViewById(R.id.btn_cancel);

            // Button size is scaled from a 1080x1920 reference: on a 720x1280 screen it is
            // 720*225/1080 = 150 px wide and 1280*85/1920 = 56 px high after integer division.
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 225 / 1080),
                    (getResources().getDisplayMetrics().heightPixels * 85 / 1920));

            params1.rightMargin = 40;

            btn_ok.setLayoutParams(params1);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 225 / 1080),
                    (getResources().getDisplayMetrics().heightPixels * 85 / 1920));

            params2.leftMargin = 40;
            // Cancel sits to the right of OK, and the two 40 px margins leave an 80 px gap between
            // them.
            params2.addRule(RelativeLayout.RIGHT_OF, R.id.btn_ok);

            btn_cancel.setLayoutParams(params2);


            btn_cancel.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();

                }
            });


            btn_ok.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();

                    File file = new File(videoPath);
                    // The file is deleted and its MediaStore row matched by the DATA path is
                    // removed; any exception is swallowed, and the progress dialog still follows.
                    if (file.exists()) {
                        try {
                            file.delete();

                            Uri videoqueryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            getContentResolver().delete(videoqueryUri, MediaStore.Video.Media.DATA + "=?",
                                    new String[]{videoPath});

                        } catch (Exception e) {

                        }
                    }

                    // The progress dialog stays up for the fixed 2000 ms delay until
                    // afterDeleteRunnable dismisses it.
                    pd = new ProgressDialog(mContext);
                    pd.setMessage("Deleting Video...");
                    pd.setCancelable(false);
                    pd.show();


                    handler.postDelayed(afterDeleteRunnable, 2000);


                }
            });


        }
    };
    OnClickListener onclickBack = new OnClickListener() {

        @Override
        public void onClick(View v) {
            onBackPressed();

        }
    };

    OnClickListener onclickPreview = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Pausing removes the polling runnable and starting posts it again, so the seek bar
            // moves only while the video plays.
            if (videoview != null) {
                if (videoview.isPlaying()) {
                    videoview.pause();
                    ivBtnPreview.setImageResource(R.drawable.play_unpress);
                    handler.removeCallbacks(seekrunnable);
                } else {
                    videoview.start();
                    ivBtnPreview.setImageResource(R.drawable.play_unpress);
                    handler.postDelayed(seekrunnable, 100);
                }
            }
        }
    };
    /**
     * Reschedules itself every 100 ms only while the video is playing; once playback stops it is
     * not reposted, so any restart must post it again.
     */
    Runnable seekrunnable = new Runnable() {
        int cDuration;

        @Override
        public void run() {
            if (videoview != null && videoview.isPlaying()) {
                cDuration = videoview.getCurrentPosition();
                seekVideo.setProgress(cDuration);
                try {

                    tvSeekLeft.setText(formatTimeUnit(cDuration));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                handler.postDelayed(seekrunnable, 100);
            }
        }

    };
    /**
     * Finishes a delete: dismisses the progress dialog, then returns to the main screen or updates
     * the caller's list and closes.
     */
    Runnable afterDeleteRunnable = new Runnable() {

        @Override
        public void run() {
            if (pd != null) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            handler.removeCallbacks(afterDeleteRunnable);
            // "vmaker" clears back to GC_MainActivity; "other" removes the entry from the shared
            // list; any other value leaves this screen open.
            if (fromActivity.equals("vmaker")) {
                Intent i = new Intent(GC_VideoViewActivity.this, GC_MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            } else if (fromActivity.equals("other")) {
                // The item is removed, then the adapter refreshed; position comes from the
                // "pos" extra, which defaults to 0.
                GC_Slideshow_List.mItems.remove(position);
                GC_Slideshow_List.mAdapter.notifyDataSetChanged();
                finish();
            }
        }
    };

    /**
     * Only drags by the user seek the player; the progress that seekrunnable sets arrives with
     * fromUser false, so it does not seek again.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            videoview.seekTo(progress);

            try {

                tvSeekLeft.setText(formatTimeUnit(progress));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Formats milliseconds as minutes and leftover seconds, zero-padded to two digits: 125000 ms
     * gives 2 minutes and 125 - 120 = 5 seconds, "02:05"; 6000000 ms gives "100:00".
     */
    @SuppressLint("NewApi")
    public static String formatTimeUnit(long millis) throws ParseException {
        return String.format("%02d:%02d",

                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))

        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the app-specific share opens GC_MainActivity with the task cleared above
        // it.
        switch (requestCode) {
            case RESULT_FROM_SHARE: {
                Intent i = new Intent(GC_VideoViewActivity.this, GC_MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            default:
                break;

        }
    }

    /**
     * Shares only when a launch intent exists for the target package, which shows the app is
     * installed, and sends a file URI built from the path straight to that package.
     */
    OnClickListener onclickShareOnInstagram = new OnClickListener() {

        @Override
        public void onClick(View v) {
            Log.e("", "==Share Video");
            final PackageManager pm = getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage("com.instagram.android");
            if (launchIntent != null) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setPackage("com.instagram.android");

                try {
                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + videoPath));// path is a file path
                } catch (Exception e) {
                    e.printStackTrace();
                }

                share.setType("video/*");

                // Started for a result, so returning from the share lands in onActivityResult with
                // RESULT_FROM_SHARE.
                startActivityForResult(share, RESULT_FROM_SHARE);
            } else {
                Toast.makeText(getApplicationContext(), "Please download Instagram App", Toast.LENGTH_SHORT).show();
            }

        }
    };


    /**
     * Stops playback and polling, then finishes back to the caller for "other" and opens the main
     * screen for any other value; with a loaded back interstitial all of this waits until the ad
     * closes.
     */
    @Override
    public void onBackPressed() {
        if (backInterstitialAd != null && backInterstitialAd.isLoaded()) {
            backInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    if (videoview != null && videoview.isPlaying()) {
                        videoview.pause();
                        // suspend releases the player's resources after the pause.
                        videoview.suspend();
                    }
                    try {
                        handler.removeCallbacks(seekrunnable);
                    } catch (Exception e) {
                    }
                    if (fromActivity.equals("vmaker")) {

                    }


                    if (fromActivity.equals("other")) {
                        finish();

                    } else {
                        Intent i = new Intent(GC_VideoViewActivity.this, GC_MainActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    }
                }
            });
            backInterstitialAd.show();
        } else {
            if (videoview != null && videoview.isPlaying()) {
                videoview.pause();
                videoview.suspend();
            }
            try {
                handler.removeCallbacks(seekrunnable);
            } catch (Exception e) {
            }
            if (fromActivity.equals("vmaker")) {

            }
            if (fromActivity.equals("other")) {
                finish();
            } else {
                Intent i = new Intent(GC_VideoViewActivity.this, GC_MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the keep-screen-on flag that onCreate added.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();

    }

    /**
     * Each loader creates a new InterstitialAd with the same unit id and requests an ad through
     * ConsentSDK, so the request reflects the stored consent.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(GC_VideoViewActivity.this));
    }

    private void loadShareInterstitial() {
        shareInterstitialAd = new InterstitialAd(this);
        shareInterstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        shareInterstitialAd.loadAd(ConsentSDK.getAdRequest(GC_VideoViewActivity.this));
    }

    private void loadBackInterstitial() {
        backInterstitialAd = new InterstitialAd(this);
        backInterstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        backInterstitialAd.loadAd(ConsentSDK.getAdRequest(GC_VideoViewActivity.this));
    }

    /**
     * Builds the consent helper with the privacy policy link and publisher id from string
     * resources; checkConsent later uses it.
     */
    private void initConsentSDK(Context context) {
        consentSDK = new ConsentSDK.Builder(GC_VideoViewActivity.this)
                .addCustomLogTag("CUSTOM_TAG")
                .addPrivacyPolicy(getString(R.string.privacy_link))
                .addPublisherId(getString(R.string.publisher_id))
                .build();
    }

    /**
     * Loads the three interstitials and the banner; it does not navigate anywhere.
     */
    private void goToMain() {
        loadInterstitial();
        loadBackInterstitial();
        loadShareInterstitial();
        loadBanner();
    }

    /**
     * Writes the "isDone" flag in the "consentpreff" preferences that isConsentDone reads.
     */
    void setPref() {
        SharedPreferences.Editor editor = getSharedPreferences("consentpreff", MODE_PRIVATE).edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    /**
     * False until setPref has run once, because false is the default.
     */
    boolean isConsentDone() {
        return getSharedPreferences("consentpreff", MODE_PRIVATE).getBoolean("isDone", false);
    }

    /**
     * With no active network, getActiveNetworkInfo gives null and this returns false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void loadBanner() {
        adView = findViewById(R.id.adView);
        adView.loadAd(ConsentSDK.getAdRequest(GC_VideoViewActivity.this));
    }

    private void openRateusDialog() {
    }
}
