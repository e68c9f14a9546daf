// Stand-in for the FFmpeg Android wrapper (not served as a jar): a small working replacement that
// runs the machine's own ffmpeg program with the app's arguments and reports on the main thread.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs an ffmpeg program found on the machine's search path, one command at a time on a background
 * thread, and posts each output line, the joined output and the exit result to the main looper.
 */
public class FFmpeg {
    private static FFmpeg instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Thread running;

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * Never throws FFmpegNotSupportedException in this stub: a missing or failing ffmpeg program
     * only calls onFailure, whereas the wrapper throws on an unsupported device.
     */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        try {
            Process process = new ProcessBuilder("ffmpeg", "-version")
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .redirectErrorStream(true).start();
            if (process.waitFor() == 0) {
                handler.onSuccess();
                return;
            }
        } catch (IOException | InterruptedException e) {
            // no ffmpeg program: reported below
        }
        handler.onFailure();
    }

    public synchronized void execute(String[] cmd, final ExecuteBinaryResponseHandler handler) throws FFmpegCommandAlreadyRunningException {
        if (running != null && running.isAlive()) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running");
        }
        final List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        Collections.addAll(command, cmd);
        running = new Thread(() -> {
            mainHandler.post(handler::onStart);
            StringBuilder output = new StringBuilder();
            int exit = -1;
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    final String progress = line;
                    mainHandler.post(() -> handler.onProgress(progress));
                }
                exit = process.waitFor();
            } catch (IOException | InterruptedException e) {
                output.append(e);
            }
            final String result = output.toString();
            if (exit == 0) {
                mainHandler.post(() -> handler.onSuccess(result));
            } else {
                mainHandler.post(() -> handler.onFailure(result));
            }
            mainHandler.post(handler::onFinish);
        });
        running.start();
    }
}
