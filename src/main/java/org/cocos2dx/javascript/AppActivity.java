package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/** The launcher activity; the Cocos2d-x engine's own activity is not rebuilt here. */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Platform.onInit(this);
    }

    @Override
    public void onBackPressed() {
        // The vivo exit dialog decides whether the game closes.
        Platform.onExit(this);
    }
}
