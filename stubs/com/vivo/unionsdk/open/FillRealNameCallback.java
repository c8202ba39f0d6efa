package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK: holds what the game hands it, for the vivo side to answer. */
public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
