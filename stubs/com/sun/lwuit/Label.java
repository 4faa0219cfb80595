/*
 * Stand-in for LWUIT's Label: one line of text, an image, or both.
 */
package com.sun.lwuit;

import javax.microedition.lcdui.Graphics;

public class Label extends Component {

    private String text = "";
    private Image icon;
    private int gap = PAD;

    public Label() {
    }

    public Label(String text) {
        this.text = text;
    }

    public Label(Image icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    private int iconW() {
        return icon == null ? 0 : icon.image.getWidth() + gap;
    }

    int calcPreferredW() {
        return iconW() + font().stringWidth(text.trim()) + 2 * PAD;
    }

    int calcPreferredH() {
        return Math.max(icon == null ? 0 : icon.image.getHeight(), font().getHeight()) + 2 * PAD;
    }

    void paintContent(Graphics g) {
        int left = alignedX(calcPreferredW() - 2 * PAD);
        if (icon != null) {
            g.drawImage(icon.image, left, y + (height - icon.image.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
        }
        g.drawString(text.trim(), left + iconW(), y + (height - font().getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
    }
}
