/*
 * Spring-like interpolator whose output overshoots 1 and settles back, with factor as the period
 * of the oscillation.
 */
package com.midebex.cjdg.util.annimate;

import android.view.animation.Interpolator;

public class SpringScaleInterpolator implements Interpolator {
    private float factor;// 弹性系数

    public SpringScaleInterpolator(float factor) {
        this.factor = factor;
    }

    /**
     * At input 0, sin(-π/2)·1 + 1 gives 0 for any factor; near input 1 the 2^-10 envelope leaves
     * the result within about 0.001 of 1.
     */
    @Override
    public float getInterpolation(float input) {
        // 指数衰减的正弦振荡，趋近于 1
        return (float) (Math.pow(2, -10 * input)
                * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
