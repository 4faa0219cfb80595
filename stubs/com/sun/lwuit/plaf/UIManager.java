/*
 * Stand-in for LWUIT's UIManager: holds the theme in force. Its colours (fgColor, bgColor and
 * selColor, the colour of the bars and of focus) are written RRGGBB in hex.
 */
package com.sun.lwuit.plaf;

import java.util.Hashtable;

public class UIManager {

    private static final UIManager INSTANCE = new UIManager();
    private Hashtable theme = new Hashtable();

    public static UIManager getInstance() {
        return INSTANCE;
    }

    public void setThemeProps(Hashtable theme) {
        this.theme = theme;
    }

    /** The theme's colour under key; black where the theme has none. */
    public int getColor(String key) {
        Object value = theme.get(key);
        return value == null ? 0 : Integer.parseInt((String) value, 16);
    }
}
