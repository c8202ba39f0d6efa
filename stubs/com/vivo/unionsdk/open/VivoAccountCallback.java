package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK: holds what the game hands it, for the vivo side to answer. */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String openId, String authToken);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
