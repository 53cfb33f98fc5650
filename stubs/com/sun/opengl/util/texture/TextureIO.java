/*
 * Stand-in for JOGL 1.1.1's com.sun.opengl.util.texture.TextureIO: loads with JOGL 2's TextureIO
 * into the current context.
 */
package com.sun.opengl.util.texture;

import java.io.IOException;
import java.net.URL;

public class TextureIO {
    public static Texture newTexture(URL url, boolean mipmap, String suffix) throws IOException {
        return new Texture(com.jogamp.opengl.util.texture.TextureIO.newTexture(url, mipmap, suffix));
    }
}
