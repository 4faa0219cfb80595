/*
 * Stand-in for LWUIT's Component (LWUIT is served by no registry): a part of a form with its
 * place, its styles and its focus. Layout gives it its bounds; the stand-in paints it on the
 * MIDP canvas of Display.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.Style;
import com.sun.lwuit.plaf.UIManager;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Component {

    public static final int LEFT = 1;
    public static final int CENTER = 4;
    static final int PAD = 2;

    int x;
    int y;
    int width;
    int height;
    private int preferredW;
    private int preferredH;
    private Style style = new Style();
    private Style selectedStyle;
    boolean focusable;
    private boolean focusPainted = true;
    boolean hasFocus;
    int alignment = LEFT;
    final Vector actionListeners = new Vector();

    public Style getStyle() {
        return style;
    }

    public void setUnselectedStyle(Style style) {
        this.style = style;
    }

    public void setSelectedStyle(Style selectedStyle) {
        this.selectedStyle = selectedStyle;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setFocusPainted(boolean focusPainted) {
        this.focusPainted = focusPainted;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setPreferredW(int preferredW) {
        this.preferredW = preferredW;
    }

    public void setPreferredH(int preferredH) {
        this.preferredH = preferredH;
    }

    int prefW() {
        return preferredW > 0 ? preferredW : calcPreferredW();
    }

    int prefH() {
        return preferredH > 0 ? preferredH : calcPreferredH();
    }

    int calcPreferredW() {
        return 0;
    }

    int calcPreferredH() {
        return 0;
    }

    void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        layout();
    }

    void layout() {
    }

    boolean contains(int px, int py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    Style currentStyle() {
        return hasFocus && selectedStyle != null ? selectedStyle : style;
    }

    javax.microedition.lcdui.Font font() {
        Font font = currentStyle().getFont();
        return font == null ? javax.microedition.lcdui.Font.getDefaultFont() : font.font;
    }

    /** Left edge of content contentWidth wide, as the alignment places it. */
    int alignedX(int contentWidth) {
        // Any alignment except CENTER, including RIGHT, puts the content PAD pixels from the left
        // edge in this stub; LWUIT's Label also honours Component.RIGHT and aligns the content to
        // the right edge.
        return alignment == CENTER ? x + (width - contentWidth) / 2 : x + PAD;
    }

    void paint(Graphics g) {
        Style s = currentStyle();
        if (s.getBgTransparency() != 0) {
            g.setColor(s.getBgColor());
            g.fillRect(x, y, width, height);
        }
        if (s.getBgImage() != null) {
            g.drawImage(s.getBgImage().image, x, y, Graphics.TOP | Graphics.LEFT);
        }
        g.setColor(s.getFgColor());
        g.setFont(font());
        paintContent(g);
        g.setColor(s.getFgColor());
        if (s.getBorder() != null) {
            s.getBorder().paint(g, x, y, width, height);
        }
        if (hasFocus && focusPainted && selectedStyle == null) {
            g.setColor(UIManager.getInstance().getColor("selColor"));
            g.drawRect(x, y, width - 1, height - 1);
            g.drawRect(x + 1, y + 1, width - 3, height - 3);
        }
    }

    void paintContent(Graphics g) {
    }

    /** Handles a game action (Canvas.UP, FIRE...) while focused; false leaves it to the form. */
    boolean handleKey(int action) {
        return false;
    }

    /** A tap on this component, which the form has focused. */
    void pointerPressed(int px, int py) {
        handleKey(Canvas.FIRE);
    }

    void fireAction() {
        ActionEvent event = new ActionEvent(this);
        for (int i = 0; i < actionListeners.size(); i++) {
            ((ActionListener) actionListeners.elementAt(i)).actionPerformed(event);
        }
    }
}
