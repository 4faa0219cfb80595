/*
 * Stand-in for LWUIT's List: items one a row; up and down move the selection, and the fire key
 * or a tap on an item fires the action listeners, the list being the source.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.UIManager;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class List extends Component {

    private final Vector items = new Vector();
    private int selected;
    private int first;

    public List() {
        focusable = true;
    }

    public void addItem(Object item) {
        items.addElement(item);
    }

    public int getSelectedIndex() {
        return selected;
    }

    public int size() {
        return items.size();
    }

    public void addActionListener(ActionListener listener) {
        actionListeners.addElement(listener);
    }

    private int rowH() {
        return font().getHeight() + 2 * PAD;
    }

    int calcPreferredH() {
        return items.size() * rowH();
    }

    boolean handleKey(int action) {
        if (action == Canvas.UP && selected > 0) {
            selected--;
        } else if (action == Canvas.DOWN && selected < items.size() - 1) {
            selected++;
        } else if (action == Canvas.FIRE) {
            fireAction();
        } else {
            return false;
        }
        return true;
    }

    void pointerPressed(int px, int py) {
        int index = first + (py - y) / rowH();
        if (index < items.size()) {
            selected = index;
            fireAction();
        }
    }

    void paintContent(Graphics g) {
        int rows = Math.max(1, height / rowH());
        first = Math.max(0, selected - rows + 1);
        for (int i = first; i < items.size() && i < first + rows; i++) {
            int top = y + (i - first) * rowH();
            if (i == selected) {
                g.setColor(UIManager.getInstance().getColor("selColor"));
                g.fillRect(x, top, width, rowH());
                g.setColor(currentStyle().getBgColor());
            } else {
                g.setColor(currentStyle().getFgColor());
            }
            g.drawString(items.elementAt(i).toString(), x + PAD, top + PAD, Graphics.TOP | Graphics.LEFT);
        }
    }
}
