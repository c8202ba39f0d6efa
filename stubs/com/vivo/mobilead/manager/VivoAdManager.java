package com.vivo.mobilead.manager;

import android.content.Context;

/** Stand-in for the vivo ad SDK: holds what the game hands it, for the vivo side to answer. */
public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    public VInitCallback callback;
    public int inits;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String mediaId, VInitCallback callback) {
        this.callback = callback;
        inits++;
    }
}
