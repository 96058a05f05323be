/*
 * A Glide Key that writes no bytes into the disk-cache digest, leaving any key it is mixed into
 * unchanged; EMPTY is one shared instance.
 */
package app.keys;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {

    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
