package com.elvavan.drawing.ads;

/**
 * Empty event AdManager posts when an interstitial request is skipped or ads are off.
 */
public class InteractionCloseEvent {
}
