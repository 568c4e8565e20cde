/*
 * Stand-in for the cocos2d-x game engine's Cocos2dxActivity (the engine does not run here).
 * It loads no native library: it only shows the view that onCreateView() returns as its content.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
