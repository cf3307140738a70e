/*
 * Activity base holding a screen type set by its subclass; because Android needs a no-argument
 * constructor, subclasses pass the type through super.
 */
package com.obvifen.platinfo.api;

import android.app.Activity;

/**
 * Base of the game's activities; the int is the screen type its subclass asks for (0 as they ship).
 */
public class JHqdazzleActivity extends Activity {
    protected final int screenType;

    public JHqdazzleActivity(int screenType) {
        this.screenType = screenType;
    }
}
