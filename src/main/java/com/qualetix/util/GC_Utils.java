package com.qualetix.util;

import android.graphics.Bitmap;

/**
 * State that the screens share: the cropped photo the start prepares for the editor, and the
 * flags the editor's frame playback reads and sets.
 */
public class GC_Utils {
    /**
     * Null until a photo is picked; set before the editor opens.
     */
    public static Bitmap Cropbitmap;
    public static boolean isFromSdCardAudio = false;
    public static boolean isBreak = false;
}
