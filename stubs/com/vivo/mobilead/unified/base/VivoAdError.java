// Stand-in for the vivo ad SDK (com.vivo.mobilead): why an ad failed.
package com.vivo.mobilead.unified.base;

public class VivoAdError {

    private final int code;
    private final String message;

    public VivoAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + code + ", message=" + message + "}";
    }
}
