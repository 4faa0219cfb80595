/*
 * Stand-in for LWUIT's ActionListener: told of button, list, calendar and command actions.
 */
package com.sun.lwuit.events;

public interface ActionListener {

    void actionPerformed(ActionEvent evt);
}
