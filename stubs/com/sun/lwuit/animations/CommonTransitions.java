/*
 * Stand-in for LWUIT's CommonTransitions: gives a slide Transition that is not animated.
 */
package com.sun.lwuit.animations;

public class CommonTransitions extends Transition {

    public static final int SLIDE_HORIZONTAL = 0;
    public static final int SLIDE_VERTICAL = 1;

    private CommonTransitions() {
    }

    public static CommonTransitions createSlide(int type, boolean forward, int speed) {
        return new CommonTransitions();
    }
}
