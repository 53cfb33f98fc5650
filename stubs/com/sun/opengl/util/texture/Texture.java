/*
 * Stand-in for JOGL 1.1.1's com.sun.opengl.util.texture.Texture: a JOGL 2 texture, used with the
 * GL of the current context where JOGL 2 asks for one.
 */
package com.sun.opengl.util.texture;

import com.jogamp.opengl.GLContext;

public class Texture {
    private final com.jogamp.opengl.util.texture.Texture texture;

    Texture(com.jogamp.opengl.util.texture.Texture texture) {
        this.texture = texture;
    }

    public void setTexParameteri(int name, int value) {
        texture.setTexParameteri(GLContext.getCurrentGL(), name, value);
    }

    public void bind() {
        texture.bind(GLContext.getCurrentGL());
    }

    public void enable() {
        texture.enable(GLContext.getCurrentGL());
    }

    public TextureCoords getImageTexCoords() {
        return new TextureCoords(texture.getImageTexCoords());
    }
}
