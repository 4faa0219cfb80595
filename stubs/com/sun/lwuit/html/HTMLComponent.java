/*
 * Stand-in for LWUIT's HTMLComponent: the type that HTMLCallback names. Nothing calls it.
 */
package com.sun.lwuit.html;

public class HTMLComponent {
}
