/*
 * Stand-in for LWUIT's Style: how a component is painted. A new Style takes the theme's colours
 * and is opaque; a transparency of 0 leaves the background unpainted.
 */
package com.sun.lwuit.plaf;

import com.sun.lwuit.Font;
import com.sun.lwuit.Image;

public class Style {

    private int fgColor;
    private int bgColor;
    private Image bgImage;
    private int bgTransparency = 255;
    private Font font;
    private Border border;

    public Style() {
        this(UIManager.getInstance().getColor("fgColor"), UIManager.getInstance().getColor("bgColor"), null,
                (byte) 255);
    }

    public Style(int fgColor, int bgColor, Font font, byte transparency) {
        this.fgColor = fgColor;
        this.bgColor = bgColor;
        this.font = font;
        this.bgTransparency = transparency & 0xFF;
    }

    public void setFgColor(int fgColor) {
        this.fgColor = fgColor;
    }

    public void setBgImage(Image bgImage) {
        this.bgImage = bgImage;
    }

    /**
     * Any int is stored here without a check that it lies in 0 to 255, unlike LWUIT's Style, which
     * throws IllegalArgumentException outside that range.
     */
    public void setBgTransparency(int bgTransparency) {
        this.bgTransparency = bgTransparency;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public void setBorder(Border border) {
        this.border = border;
    }

    public int getFgColor() {
        return fgColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public Image getBgImage() {
        return bgImage;
    }

    public int getBgTransparency() {
        return bgTransparency;
    }

    public Font getFont() {
        return font;
    }

    public Border getBorder() {
        return border;
    }
}
