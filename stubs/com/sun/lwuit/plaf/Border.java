/*
 * Stand-in for LWUIT's Border: a one-pixel line around a component, in its foreground colour.
 */
package com.sun.lwuit.plaf;

import javax.microedition.lcdui.Graphics;

public class Border {

    public void paint(Graphics g, int x, int y, int width, int height) {
        g.drawRect(x, y, width - 1, height - 1);
    }
}
