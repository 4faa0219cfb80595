/*
 * Stand-in for LWUIT's BorderLayout: names the five places a Container lays its parts out in.
 */
package com.sun.lwuit.layouts;

public class BorderLayout {

    public static final String NORTH = "North";
    public static final String SOUTH = "South";
    public static final String CENTER = "Center";
    public static final String EAST = "East";
    public static final String WEST = "West";
}
