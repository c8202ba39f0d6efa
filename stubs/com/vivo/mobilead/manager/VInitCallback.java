package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK: holds what the game hands it, for the vivo side to answer. */
public interface VInitCallback {
    void suceess();

    void failed(VivoAdError error);
}
