package com.elvavan.drawing.ads;

/**
 * Empty event AdManager posts when a reward video closes or none is shown.
 */
public class RewardCloseEvent {
}
