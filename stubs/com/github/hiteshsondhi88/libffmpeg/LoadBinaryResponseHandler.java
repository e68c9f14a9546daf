// Stand-in for the FFmpeg Android wrapper's callback of loadBinary: see FFmpeg.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {
    public void onSuccess() {
    }

    public void onFailure() {
    }
}
