package com.vellalia.guessthename;

import android.view.animation.Interpolator;

/**
 * Bounces on its way to 1: a cosine of the given frequency whose swing, set by the amplitude,
 * dies away as time passes.
 */
public class Animation_Bubble implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public Animation_Bubble(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // The curve starts at 0 (cos 0 = 1) and settles at 1. With amplitude 0.2, the swing at
        // time 1 is e^-5, under 1%.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
