/*
 * Aliases of generated R.styleable entries, so view code reads attribute arrays and their indices
 * from one class.
 */
package com.briririo.smarthome.res;

import com.briririo.smarthome.R;

/**
 * The attribute sets of the app's own views, for obtainStyledAttributes; an attribute's index in
 * its set is the constant named after it.
 */
public final class Styleables {

    /** SlideMenu: menuOffset, the width of the main page left in view while the menu is open. */
    public static final int[] SlideMenu = R.styleable.SlideMenu;
    public static final int SlideMenu_menuOffset = R.styleable.SlideMenu_menuOffset;

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private Styleables() {
    }
}
