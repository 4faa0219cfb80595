/*
 * Stand-in for LWUIT's virtual keyboard factory: it has nothing to install, since the stand-in
 * takes text through the phone's own TextBox.
 */
package com.sun.lwuit.impl.midp;

public class VKBImplementationFactory {

    public static void init() {
    }
}
