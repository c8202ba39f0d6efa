package com.vivo.mobilead.unified.base;

/** Stand-in for the vivo ad SDK: holds what the game hands it, for the vivo side to answer. */
public class VivoAdError {
    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + code + ", msg=" + msg + "}";
    }
}
