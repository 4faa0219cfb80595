/*
 * Stand-in for LWUIT's Display (LWUIT is served by no registry): paints the current form, and a
 * dialog over it, on a full-screen MIDP Canvas, and takes the phone's keys and pointer. Input is
 * handled on a thread of its own, in order, so that a modal dialog can wait on that thread while
 * it goes on handling input.
 */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Display implements Runnable {

    static final int SOFT_LEFT = -6;
    static final int SOFT_RIGHT = -7;
    private static final int PRESSED = 0;
    private static final int RELEASED = 1;
    private static final int POINTER = 2;

    private static Display instance;

    javax.microedition.lcdui.Display lcdDisplay;
    private final Canvas canvas = new Canvas() {
        protected void paint(Graphics g) {
            Form form = current;
            Dialog over = dialog;
            layout();
            if (form != null) {
                form.paint(g);
            }
            if (over != null) {
                g.setClip(0, 0, getWidth(), getHeight());
                over.paint(g);
            }
        }

        protected void keyPressed(int keyCode) {
            post(PRESSED, keyCode, 0);
        }

        protected void keyRepeated(int keyCode) {
            post(PRESSED, keyCode, 0);
        }

        protected void keyReleased(int keyCode) {
            post(RELEASED, keyCode, 0);
        }

        protected void pointerPressed(int x, int y) {
            post(POINTER, x, y);
        }
    };
    private final Vector events = new Vector();
    private Thread inputThread;
    private Form current;
    Dialog dialog;
    private int softPressed;

    public static void init(MIDlet midlet) {
        Display display = new Display();
        display.lcdDisplay = javax.microedition.lcdui.Display.getDisplay(midlet);
        display.canvas.setFullScreenMode(true);
        display.inputThread = new Thread(display, "LWUIT input");
        display.inputThread.setDaemon(true);
        instance = display;
        display.showCanvas();
        display.inputThread.start();
    }

    /**
     * Null before init, and a new object on each init in this stub; LWUIT keeps a single Display.
     */
    public static Display getInstance() {
        return instance;
    }

    public Form getCurrent() {
        return current;
    }

    public int getDisplayWidth() {
        return canvas.getWidth();
    }

    public int getDisplayHeight() {
        return canvas.getHeight();
    }

    void showCanvas() {
        lcdDisplay.setCurrent(canvas);
        canvas.repaint();
    }

    void setCurrent(Form form) {
        if (form.focused == null) {
            form.focusFirst();
        }
        current = form;
        canvas.repaint();
    }

    int gameAction(int keyCode) {
        try {
            return canvas.getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /** Shows the dialog over the current form until one of its commands is chosen. */
    Command showModal(Dialog shown) {
        Dialog under = dialog;
        dialog = shown;
        shown.focusFirst();
        canvas.repaint();
        if (Thread.currentThread() == inputThread) {
            while (shown.result == null) {
                handle(next());
            }
        } else {
            synchronized (shown) {
                while (shown.result == null) {
                    try {
                        shown.wait();
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        }
        dialog = under;
        canvas.repaint();
        return shown.result;
    }

    private void layout() {
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        if (current != null) {
            current.setBounds(0, 0, w, h);
        }
        if (dialog != null) {
            int dh = Math.min(h, dialog.fullHeight());
            dialog.setBounds(0, h - dh, w, dh);
        }
    }

    private void post(int type, int a, int b) {
        synchronized (events) {
            events.addElement(new int[]{type, a, b});
            events.notifyAll();
        }
    }

    private int[] next() {
        synchronized (events) {
            while (events.isEmpty()) {
                try {
                    events.wait();
                } catch (InterruptedException e) {
                    // keep waiting: this thread lives as long as the application
                }
            }
            int[] event = (int[]) events.elementAt(0);
            events.removeElementAt(0);
            return event;
        }
    }

    private void handle(int[] event) {
        Form form = dialog != null ? dialog : current;
        try {
            layout();
            boolean soft = event[1] == SOFT_LEFT || event[1] == SOFT_RIGHT;
            if (form == null) {
                return;
            } else if (event[0] == POINTER) {
                if (form.contains(event[1], event[2])) {
                    form.pointerPressed(event[1], event[2]);
                }
            } else if (soft && event[0] == PRESSED) {
                softPressed = event[1];
            } else if (soft && softPressed == event[1]) {
                // a release whose press went to another screen, such as the TextBox, is not a choice
                softPressed = 0;
                form.softKey(event[1] == SOFT_LEFT ? 0 : 1);
            } else if (!soft && event[0] == PRESSED) {
                form.keyPressed(event[1]);
            }
        } catch (Throwable t) {
            // an error in the application's listener must not end input handling
            t.printStackTrace();
        }
        canvas.repaint();
    }

    public void run() {
        while (true) {
            handle(next());
        }
    }
}
