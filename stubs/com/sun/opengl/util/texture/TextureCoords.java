/*
 * Stand-in for JOGL 1.1.1's com.sun.opengl.util.texture.TextureCoords: JOGL 2's, with the same
 * left, top, right and bottom.
 */
package com.sun.opengl.util.texture;

public class TextureCoords extends com.jogamp.opengl.util.texture.TextureCoords {
    TextureCoords(com.jogamp.opengl.util.texture.TextureCoords coords) {
        super(coords.left(), coords.bottom(), coords.right(), coords.top());
    }
}
