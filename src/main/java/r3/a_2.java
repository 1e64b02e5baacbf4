/*
 * A shared transformation that changes nothing. a returns the given resource as it is, whatever
 * the width and height, and b adds nothing to the digest.
 */
package r3;

import com.bumptech.glide.c_2;

import app.image.pipeline.k_2;

import java.security.MessageDigest;

import app.engine.x_2;

public final class a_2 implements k_2 {
    public static final a_2 b = new a_2();

    @Override
    public x_2 a(c_2 context, x_2 resource, int width, int height) {
        return resource;
    }

    @Override
    public void b(MessageDigest messageDigest) {
    }

}
