/*
 * Callback contract to load music and to launch with a source and position.
 */
package com.qualetix.flowerphotoeffect;

public interface GC_music_load {
public void music_load();

public void callIntent(String fromActivity, int position);
}
