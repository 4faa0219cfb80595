/*
 * Stand-in for LWUIT's Container: holds components top to bottom, or in the five places of a
 * BorderLayout. A component that does not fit is cut short.
 */
package com.sun.lwuit;

import com.sun.lwuit.layouts.BorderLayout;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Container extends Component {

    final Vector components = new Vector();
    private final Vector places = new Vector();
    private BorderLayout layout;

    public Container() {
    }

    public Container(BorderLayout layout) {
        this.layout = layout;
    }

    public void setLayout(BorderLayout layout) {
        this.layout = layout;
    }

    public void addComponent(Component component) {
        addComponent("", component);
    }

    public void addComponent(Object place, Component component) {
        components.addElement(component);
        places.addElement(place);
    }

    private Component at(String place) {
        int i = places.indexOf(place);
        return i < 0 ? null : (Component) components.elementAt(i);
    }

    private static int prefH(Component c) {
        return c == null ? 0 : c.prefH();
    }

    private static int prefW(Component c) {
        return c == null ? 0 : c.prefW();
    }

    private static void place(Component c, int x, int y, int width, int height) {
        if (c != null) {
            c.setBounds(x, y, width, height);
        }
    }

    int calcPreferredH() {
        if (layout != null) {
            return prefH(at(BorderLayout.NORTH)) + prefH(at(BorderLayout.SOUTH)) + Math.max(prefH(at(BorderLayout.CENTER)),
                    Math.max(prefH(at(BorderLayout.WEST)), prefH(at(BorderLayout.EAST))));
        }
        int sum = 0;
        for (int i = 0; i < components.size(); i++) {
            sum += prefH((Component) components.elementAt(i));
        }
        return sum;
    }

    void layout() {
        layoutIn(x, y, width, height);
    }

    void layoutIn(int left, int top, int w, int h) {
        // With no layout set, this stub stacks the components top to bottom at full width and cuts
        // short any that do not fit; an LWUIT Container built without a layout uses FlowLayout,
        // which puts them side by side and wraps them into rows.
        if (layout == null) {
            int cursor = top;
            for (int i = 0; i < components.size(); i++) {
                Component c = (Component) components.elementAt(i);
                int ch = Math.max(0, Math.min(c.prefH(), top + h - cursor));
                c.setBounds(left, cursor, w, ch);
                cursor += ch;
            }
            return;
        }
        Component north = at(BorderLayout.NORTH);
        Component south = at(BorderLayout.SOUTH);
        Component west = at(BorderLayout.WEST);
        Component east = at(BorderLayout.EAST);
        int middle = h - prefH(north) - prefH(south);
        place(north, left, top, w, prefH(north));
        place(south, left, top + h - prefH(south), w, prefH(south));
        place(west, left, top + prefH(north), prefW(west), middle);
        place(east, left + w - prefW(east), top + prefH(north), prefW(east), middle);
        place(at(BorderLayout.CENTER), left + prefW(west), top + prefH(north), w - prefW(west) - prefW(east), middle);
    }

    void paintContent(Graphics g) {
        int cx = g.getClipX();
        int cy = g.getClipY();
        int cw = g.getClipWidth();
        int ch = g.getClipHeight();
        for (int i = 0; i < components.size(); i++) {
            Component c = (Component) components.elementAt(i);
            g.clipRect(c.x, c.y, c.width, c.height);
            c.paint(g);
            g.setClip(cx, cy, cw, ch);
        }
    }

    void addFocusable(Vector found) {
        for (int i = 0; i < components.size(); i++) {
            Component c = (Component) components.elementAt(i);
            if (c.focusable) {
                found.addElement(c);
            }
            if (c instanceof Container) {
                ((Container) c).addFocusable(found);
            }
        }
    }
}
