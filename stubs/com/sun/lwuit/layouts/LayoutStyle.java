/*
 * Stand-in for LWUIT's LayoutStyle: the app only constructs it.
 */
package com.sun.lwuit.layouts;

public class LayoutStyle {
}
