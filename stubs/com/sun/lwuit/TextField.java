/*
 * Stand-in for LWUIT's TextField: an editable TextArea of one row.
 */
package com.sun.lwuit;

public class TextField extends TextArea {

    public TextField() {
        super("");
        setRows(1);
    }
}
