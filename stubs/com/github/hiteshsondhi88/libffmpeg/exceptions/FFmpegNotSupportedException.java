// Stand-in for the FFmpeg Android wrapper's exception: see FFmpeg.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception {
}
