/*
 * Stand-in for LWUIT's Resources: reads a resource file of the stand-in's own plain text form.
 * Each line is one of:
 *   theme NAME                  starts a theme; the KEY=VALUE lines that follow belong to it
 *   KEY=VALUE                   a property of the theme above
 *   image NAME WIDTH HEIGHT RGB a blank placeholder image of one colour (RGB as RRGGBB in hex)
 * Empty lines and lines starting with # are skipped.
 */
package com.sun.lwuit.util;

import com.sun.lwuit.Image;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Resources {

    private final Vector themeNames = new Vector();
    private final Hashtable themes = new Hashtable();
    private final Hashtable images = new Hashtable();

    public static Resources open(String path) throws IOException {
        InputStream in = Resources.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException(path + " not found");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1; b = in.read()) {
            bytes.write(b);
        }
        in.close();
        Resources res = new Resources();
        Hashtable theme = null;
        String[] lines = new String(bytes.toByteArray(), "UTF-8").split("\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            String[] words = line.split(" +");
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            } else if (words[0].equals("theme") && words.length == 2) {
                theme = new Hashtable();
                res.themeNames.addElement(words[1]);
                res.themes.put(words[1], theme);
            } else if (words[0].equals("image") && words.length == 5) {
                res.images.put(words[1], new int[]{Integer.parseInt(words[2]), Integer.parseInt(words[3]),
                        Integer.parseInt(words[4], 16)});
            } else if (theme != null && line.indexOf('=') > 0) {
                theme.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
            } else {
                throw new IOException(path + ": line " + (i + 1) + " is not understood");
            }
        }
        return res;
    }

    public String[] getThemeResourceNames() {
        String[] names = new String[themeNames.size()];
        themeNames.copyInto(names);
        return names;
    }

    public Hashtable getTheme(String name) {
        return (Hashtable) themes.get(name);
    }

    /** The named image, or null where the file has none. */
    public Image getImage(String name) {
        int[] spec = (int[]) images.get(name);
        if (spec == null) {
            return null;
        }
        javax.microedition.lcdui.Image image = javax.microedition.lcdui.Image.createImage(spec[0], spec[1]);
        Graphics g = image.getGraphics();
        g.setColor(spec[2]);
        g.fillRect(0, 0, spec[0], spec[1]);
        return new Image(javax.microedition.lcdui.Image.createImage(image));
    }
}
