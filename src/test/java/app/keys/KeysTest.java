/*
 * Tests the cache keys with SHA-256. digest hashes the given bytes and then whatever the key
 * writes, so comparing two digests shows exactly which bytes a key contributes.
 */
package app.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;

public class KeysTest {
    static byte[] digest(byte[] fed, com.bumptech.glide.load.Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(fed);
        if (key != null) {
            key.updateDiskCacheKey(digest);
        }
        return digest.digest();
    }

    @Test
    public void objectKeyComparesByEqualsAndDigestsToString() throws Exception {
        ObjectKey key = new ObjectKey(Arrays.asList("a", 1));
        assertEquals(key, new ObjectKey(Arrays.asList("a", 1)));
        assertEquals(key.hashCode(), new ObjectKey(Arrays.asList("a", 1)).hashCode());
        assertNotEquals(key, new ObjectKey(Arrays.asList("a", 2)));
        byte[] none = new byte[0];
        // A key that wraps the list writes the UTF-8 of its toString, "[a, 1]", and nothing else.
        assertArrayEquals(digest("[a, 1]".getBytes(StandardCharsets.UTF_8), null), digest(none, key));
    }

    @Test
    public void emptySignatureLeavesADigestUnchanged() throws Exception {
        byte[] fed = "x".getBytes(StandardCharsets.UTF_8);
        // EmptySignature adds no bytes, so hashing "x" with it equals hashing "x" alone.
        assertArrayEquals(digest(fed, null), digest(fed, EmptySignature.EMPTY));
    }
}
