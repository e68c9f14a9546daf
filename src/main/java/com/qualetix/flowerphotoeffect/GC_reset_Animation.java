/*
 * Single callback that asks its implementer to reset an animation.
 */
package com.qualetix.flowerphotoeffect;

public interface GC_reset_Animation {
public void reset_Animation();
}
