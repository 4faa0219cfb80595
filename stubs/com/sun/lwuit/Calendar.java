/*
 * Stand-in for LWUIT's Calendar: a month grid under a year row and a month row. Left and right
 * change the year or month on those rows and the day in the grid; up and down move between
 * the rows and by weeks. Fire on a day, or a tap on it, picks it and fires the action listeners,
 * the calendar being the source. A tap on either side of the year or month row steps it.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.UIManager;

import java.util.Date;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Calendar extends Component {

    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July",
        "August", "September", "October", "November", "December"};
    private static final int YEAR_ROW = 0;
    private static final int MONTH_ROW = 1;
    private static final int DAY_ROWS = 2;

    private final java.util.Calendar date = java.util.Calendar.getInstance();
    private int row = DAY_ROWS;

    public Calendar() {
        focusable = true;
        date.set(java.util.Calendar.HOUR_OF_DAY, 0);
        date.set(java.util.Calendar.MINUTE, 0);
        date.set(java.util.Calendar.SECOND, 0);
        date.set(java.util.Calendar.MILLISECOND, 0);
    }

    public void addActionListener(ActionListener listener) {
        actionListeners.addElement(listener);
    }

    /** The day picked, at midnight. */
    public Date getDate() {
        return date.getTime();
    }

    private int rowH() {
        return font().getHeight() + 2 * PAD;
    }

    private int day() {
        return date.get(java.util.Calendar.DATE);
    }

    private int days() {
        return date.getActualMaximum(java.util.Calendar.DATE);
    }

    /** Columns left empty before the 1st, weeks starting on Sunday. */
    private int offset() {
        return (date.get(java.util.Calendar.DAY_OF_WEEK) - day() % 7 + 14) % 7;
    }

    private void step(int field, int by) {
        int day = day();
        date.set(java.util.Calendar.DATE, 1);
        date.set(field, date.get(field) + by);
        date.set(java.util.Calendar.DATE, Math.min(day, days()));
    }

    int calcPreferredH() {
        return 9 * rowH();
    }

    boolean handleKey(int action) {
        int by = action == Canvas.LEFT ? -1 : action == Canvas.RIGHT ? 1 : 0;
        if (by != 0 && row == YEAR_ROW) {
            step(java.util.Calendar.YEAR, by);
        } else if (by != 0 && row == MONTH_ROW) {
            step(java.util.Calendar.MONTH, by);
        } else if (by != 0) {
            date.set(java.util.Calendar.DATE, day() + by);
        } else if (action == Canvas.UP && row == DAY_ROWS && day() > 7) {
            date.set(java.util.Calendar.DATE, day() - 7);
        } else if (action == Canvas.UP && row > YEAR_ROW) {
            row--;
        } else if (action == Canvas.DOWN && row < DAY_ROWS) {
            row++;
        } else if (action == Canvas.DOWN && day() + 7 <= days()) {
            date.set(java.util.Calendar.DATE, day() + 7);
        } else if (action == Canvas.FIRE && row == DAY_ROWS) {
            fireAction();
        } else {
            return false;
        }
        return true;
    }

    void pointerPressed(int px, int py) {
        int r = (py - y) / rowH();
        if (r == YEAR_ROW || r == MONTH_ROW) {
            row = r;
            handleKey(px < x + width / 3 ? Canvas.LEFT : px >= x + width * 2 / 3 ? Canvas.RIGHT : 0);
            return;
        }
        int picked = (r - 3) * 7 + (px - x) * 7 / width - offset() + 1;
        if (r >= 3 && picked >= 1 && picked <= days()) {
            row = DAY_ROWS;
            date.set(java.util.Calendar.DATE, picked);
            fireAction();
        }
    }

    void paintContent(Graphics g) {
        int h = rowH();
        int cell = width / 7;
        int fg = currentStyle().getFgColor();
        int sel = UIManager.getInstance().getColor("selColor");
        String[] heads = {"" + date.get(java.util.Calendar.YEAR), MONTHS[date.get(java.util.Calendar.MONTH)]};
        for (int r = YEAR_ROW; r <= MONTH_ROW; r++) {
            if (hasFocus && row == r) {
                g.setColor(sel);
                g.drawRect(x, y + r * h, width - 1, h - 1);
            }
            g.setColor(fg);
            g.drawString("<", x + PAD, y + r * h + PAD, Graphics.TOP | Graphics.LEFT);
            g.drawString(heads[r], x + width / 2, y + r * h + PAD, Graphics.TOP | Graphics.HCENTER);
            g.drawString(">", x + width - PAD, y + r * h + PAD, Graphics.TOP | Graphics.RIGHT);
        }
        String weekdays = "SMTWTFS";
        for (int c = 0; c < 7; c++) {
            g.drawString(weekdays.substring(c, c + 1), x + c * cell + cell / 2, y + 2 * h + PAD,
                    Graphics.TOP | Graphics.HCENTER);
        }
        for (int d = 1; d <= days(); d++) {
            int cellX = x + (offset() + d - 1) % 7 * cell;
            int cellY = y + (3 + (offset() + d - 1) / 7) * h;
            g.setColor(fg);
            if (d == day()) {
                g.setColor(sel);
                g.fillRect(cellX, cellY, cell, h);
                g.setColor(currentStyle().getBgColor());
            }
            g.drawString("" + d, cellX + cell / 2, cellY + PAD, Graphics.TOP | Graphics.HCENTER);
        }
    }
}
