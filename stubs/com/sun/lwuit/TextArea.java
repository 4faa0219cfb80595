/*
 * Stand-in for LWUIT's TextArea: text wrapped at word breaks to its width. An editable one is
 * typed into through the phone's own TextBox, opened by the fire key or a tap.
 */
package com.sun.lwuit;

import com.sun.lwuit.plaf.Border;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;

public class TextArea extends Component {

    private String text;
    private boolean editable = true;
    private int rows;

    public TextArea(String text) {
        this.text = text;
        focusable = true;
        getStyle().setBorder(new Border());
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** The rows shown; 0 shows every line. */
    public void setRows(int rows) {
        this.rows = rows;
    }

    /** The count of lines that the text wraps to at the preferred width, or else the width. */
    public int getLines() {
        return wrap().size();
    }

    private Vector wrap() {
        int w = (prefW() > 0 ? prefW() : width > 0 ? width : Display.getInstance().getDisplayWidth()) - 2 * PAD;
        Vector lines = new Vector();
        String line = "";
        for (int start = 0; start <= text.length(); ) {
            int end = start;
            while (end < text.length() && " \n".indexOf(text.charAt(end)) < 0) {
                end++;
            }
            String word = text.substring(start, end);
            String joined = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && font().stringWidth(joined) > w) {
                lines.addElement(line);
                line = word;
            } else {
                line = joined;
            }
            if (end == text.length() || text.charAt(end) == '\n') {
                lines.addElement(line);
                line = "";
            }
            start = end + 1;
        }
        return lines;
    }

    int calcPreferredH() {
        return (rows > 0 ? rows : getLines()) * font().getHeight() + 2 * PAD;
    }

    void paintContent(Graphics g) {
        Vector lines = wrap();
        int lineH = font().getHeight();
        for (int i = 0; i < lines.size() && (rows == 0 || i < rows); i++) {
            String line = (String) lines.elementAt(i);
            g.drawString(line, alignedX(font().stringWidth(line)), y + PAD + i * lineH, Graphics.TOP | Graphics.LEFT);
        }
    }

    boolean handleKey(int action) {
        if (action != Canvas.FIRE || !editable) {
            return false;
        }
        final Display display = Display.getInstance();
        // The limit of 256 characters is fixed here, whereas LWUIT's TextArea takes its maximum
        // size from its own settable setting.
        final TextBox box = new TextBox(display.getCurrent().title, text, 256, javax.microedition.lcdui.TextField.ANY);
        final javax.microedition.lcdui.Command ok = new javax.microedition.lcdui.Command("OK",
                javax.microedition.lcdui.Command.OK, 1);
        box.addCommand(ok);
        box.addCommand(new javax.microedition.lcdui.Command("Cancel", javax.microedition.lcdui.Command.CANCEL, 1));
        box.setCommandListener(new CommandListener() {
            public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
                if (c == ok) {
                    text = box.getString();
                }
                display.showCanvas();
            }
        });
        display.lcdDisplay.setCurrent(box);
        return true;
    }
}
