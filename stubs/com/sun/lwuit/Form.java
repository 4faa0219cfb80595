/*
 * Stand-in for LWUIT's Form (LWUIT is served by no registry): a screen with a title bar, its
 * content and a bar for the two soft keys. The left soft key fires the first command; the right
 * one fires the second, or with more commands opens a menu of the others. Commands fire on key
 * release, so a form that overrides keyPressed keeps them. Up and down move the focus, fire
 * acts on the focused component, and a tap focuses and acts on one.
 */
package com.sun.lwuit;

import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.UIManager;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Form extends Container {

    String title;
    private Label titleComponent;
    final Vector commands = new Vector();
    private final Vector commandListeners = new Vector();
    Command defaultCommand;
    Component focused;

    public Form() {
    }

    public Form(String title) {
        setTitle(title);
    }

    /**
     * Replaces any label given to setTitleComponent with a new centred one, while LWUIT's setTitle
     * sets the text of the title label in place.
     */
    public void setTitle(String title) {
        this.title = title;
        Label label = new Label(title);
        label.setAlignment(CENTER);
        label.getStyle().setBgTransparency(0);
        label.getStyle().setFgColor(UIManager.getInstance().getColor("bgColor"));
        titleComponent = label;
    }

    public void setTitleComponent(Label titleComponent) {
        this.titleComponent = titleComponent;
    }

    public void addCommand(Command command) {
        commands.addElement(command);
    }

    public void addCommandListener(ActionListener listener) {
        commandListeners.addElement(listener);
    }

    /** Transitions are not animated by the stand-in. */
    public void setTransitionOutAnimator(Transition transition) {
    }

    /** The stand-in does not scroll: what does not fit on the screen is cut short. */
    public void setScrollable(boolean scrollable) {
    }

    public void setScrollableX(boolean scrollableX) {
    }

    public void setScrollableY(boolean scrollableY) {
    }

    /** Makes this the current form and paints it; from any thread. */
    public void show() {
        Display.getInstance().setCurrent(this);
    }

    public void keyPressed(int keyCode) {
        int action = Display.getInstance().gameAction(keyCode);
        if (focused != null && focused.handleKey(action)) {
            return;
        }
        if (action == Canvas.UP || action == Canvas.DOWN) {
            Vector found = focusable();
            int next = found.indexOf(focused) + (action == Canvas.DOWN ? 1 : -1);
            if (next >= 0 && next < found.size()) {
                setFocused((Component) found.elementAt(next));
            }
        } else if (action == Canvas.FIRE && defaultCommand != null) {
            fireCommand(defaultCommand);
        }
    }

    void pointerPressed(int px, int py) {
        if (!commands.isEmpty() && py >= y + height - barH()) {
            softKey(px < x + width / 2 ? 0 : 1);
            return;
        }
        Vector found = focusable();
        for (int i = 0; i < found.size(); i++) {
            Component c = (Component) found.elementAt(i);
            if (c.contains(px, py)) {
                setFocused(c);
                c.pointerPressed(px, py);
                return;
            }
        }
    }

    /** The left (0) or right (1) soft key. */
    void softKey(int side) {
        if (side == 0 && commands.size() > 0) {
            fireCommand((Command) commands.elementAt(0));
        } else if (side == 1 && commands.size() == 2) {
            fireCommand((Command) commands.elementAt(1));
        } else if (side == 1 && commands.size() > 2) {
            openMenu();
        }
    }

    private void openMenu() {
        final Dialog menu = new Dialog("Menu");
        final Command select = new Command("Select");
        List list = new List();
        for (int i = 1; i < commands.size(); i++) {
            list.addItem(commands.elementAt(i));
        }
        list.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                menu.actionPerformed(new ActionEvent(select));
            }
        });
        menu.addComponent(list);
        menu.addCommand(select);
        menu.addCommand(new Command("Cancel"));
        menu.defaultCommand = select;
        if (Display.getInstance().showModal(menu) == select) {
            fireCommand((Command) commands.elementAt(list.getSelectedIndex() + 1));
        }
    }

    void fireCommand(Command command) {
        ActionEvent event = new ActionEvent(command);
        for (int i = 0; i < commandListeners.size(); i++) {
            ((ActionListener) commandListeners.elementAt(i)).actionPerformed(event);
        }
    }

    Vector focusable() {
        Vector found = new Vector();
        addFocusable(found);
        return found;
    }

    void focusFirst() {
        Vector found = focusable();
        setFocused(found.isEmpty() ? null : (Component) found.elementAt(0));
    }

    void setFocused(Component component) {
        if (focused != null) {
            focused.hasFocus = false;
        }
        focused = component;
        if (component != null) {
            component.hasFocus = true;
        }
    }

    private int titleH() {
        return titleComponent == null ? 0 : titleComponent.prefH();
    }

    private int barH() {
        return commands.isEmpty() ? 0 : font().getHeight() + 2 * PAD;
    }

    /** The height that shows all of this form, for a dialog. */
    int fullHeight() {
        return titleH() + calcPreferredH() + barH();
    }

    void layout() {
        if (titleComponent != null) {
            titleComponent.setBounds(x, y, width, titleH());
        }
        layoutIn(x, y + titleH(), width, height - titleH() - barH());
    }

    void paintContent(Graphics g) {
        int cx = g.getClipX();
        int cy = g.getClipY();
        int cw = g.getClipWidth();
        int ch = g.getClipHeight();
        g.clipRect(x, y + titleH(), width, height - titleH() - barH());
        super.paintContent(g);
        g.setClip(cx, cy, cw, ch);
        int bars = UIManager.getInstance().getColor("selColor");
        if (titleComponent != null) {
            g.setColor(bars);
            g.fillRect(x, y, width, titleH());
            titleComponent.paint(g);
        }
        if (!commands.isEmpty()) {
            int top = y + height - barH();
            g.setColor(bars);
            g.fillRect(x, top, width, barH());
            g.setColor(UIManager.getInstance().getColor("bgColor"));
            g.setFont(font());
            g.drawString(commands.elementAt(0).toString(), x + PAD, top + PAD, Graphics.TOP | Graphics.LEFT);
            if (commands.size() > 1) {
                String right = commands.size() == 2 ? commands.elementAt(1).toString() : "Menu";
                g.drawString(right, x + width - PAD, top + PAD, Graphics.TOP | Graphics.RIGHT);
            }
        }
    }

    /** The class's simple name, then its title in brackets, e.g. "Splash[title=null]". */
    public String toString() {
        String name = getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1) + "[title=" + title + "]";
    }
}
