/*
 * Stand-in for LWUIT's Dialog: a modal form over the lower part of the current one, its text
 * wrapped. show blocks its caller until a command is chosen, by a soft key, the fire key (the
 * default command) or a tap, and returns that command; the form under it then shows again.
 */
package com.sun.lwuit;

import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.Border;

public class Dialog extends Form implements ActionListener {

    public static final int TYPE_INFO = 4;

    Command result;

    Dialog(String title) {
        super(title);
        getStyle().setBorder(new Border());
        addCommandListener(this);
    }

    /**
     * Ignores type, icon, timeout and transition; in LWUIT a positive timeout closes the dialog.
     */
    public static Command show(String title, String text, Command defaultCommand, Command[] commands, int type,
            Image icon, long timeout, Transition transition) {
        Dialog dialog = new Dialog(title);
        TextArea body = new TextArea(text);
        body.setEditable(false);
        body.getStyle().setBorder(null);
        body.getStyle().setBgTransparency(0);
        dialog.addComponent(body);
        for (int i = 0; i < commands.length; i++) {
            dialog.addCommand(commands[i]);
        }
        dialog.defaultCommand = defaultCommand;
        return Display.getInstance().showModal(dialog);
    }

    public synchronized void actionPerformed(ActionEvent evt) {
        result = evt.getCommand();
        notifyAll();
    }
}
