package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK: holds what the game hands it, for the vivo side to answer. */
public class VivoConfigInfo {
    public boolean passPrivacy;

    public void setPassPrivacy(boolean passPrivacy) {
        this.passPrivacy = passPrivacy;
    }
}
