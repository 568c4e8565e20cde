/*
 * Stand-in for the cocos2d-x game engine's Cocos2dxGLSurfaceView: a plain GLSurfaceView with no
 * renderer, since the engine does not run here.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }
}
