/*
 * Two mutable static fields with no methods. Nothing here resets them, so they last as long as the
 * process.
 */
package com.telrivia.states.lotto.Utils;

/**
 * State shared by every fragment's buttons. The very first click and every fourth click show an
 * interstitial: first_click stays false until the first click, and count counts the clicks since
 * the last interstitial.
 */
public class GlobalVariable {
    public static int count = 0;
    public static boolean first_click = false;
}
