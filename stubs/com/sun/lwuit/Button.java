/*
 * Stand-in for LWUIT's Button: a focusable label that fires its action listeners, the button
 * being the source, on the fire key or a tap.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.Border;

import javax.microedition.lcdui.Canvas;

public class Button extends Label {

    public Button(String text) {
        super(text);
        init();
    }

    public Button(Image icon) {
        super(icon);
        init();
    }

    private void init() {
        focusable = true;
        getStyle().setBorder(new Border());
    }

    public void addActionListener(ActionListener listener) {
        actionListeners.addElement(listener);
    }

    boolean handleKey(int action) {
        if (action != Canvas.FIRE) {
            return false;
        }
        fireAction();
        return true;
    }
}
