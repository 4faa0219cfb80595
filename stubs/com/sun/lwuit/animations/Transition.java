/*
 * Stand-in for LWUIT's Transition (LWUIT is served by no registry): the type of a form's change
 * animation. The stand-in does not animate.
 */
package com.sun.lwuit.animations;

public abstract class Transition {
}
