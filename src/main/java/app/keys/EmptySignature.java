package app.keys;

import java.security.MessageDigest;

import y1.f_2;

/**
 * Digest contribution that adds no bytes, leaving any digest it is fed unchanged.
 */
public final class EmptySignature implements f_2 {

    /**
     * Shared instance; the class holds no state, so one is enough.
     */
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void a(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
