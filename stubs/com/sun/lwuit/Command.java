/*
 * Stand-in for LWUIT's Command: a named action with the id its form switches on.
 */
package com.sun.lwuit;

public class Command {

    private final String name;
    private final int id;

    public Command(String name) {
        this(name, 0);
    }

    public Command(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String toString() {
        return name;
    }
}
