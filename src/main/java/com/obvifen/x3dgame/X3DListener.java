/*
 * Declares one callback, x3dCallback, taking no arguments and returning nothing.
 */
package com.obvifen.x3dgame;

public interface X3DListener {
    void x3dCallback();
}
