/*
 * Glide transformation that rounds the corners of a bitmap. The radius is given in dp and turned
 * into pixels once, in the constructor. transform copies the source into a bitmap of the same
 * size, taken from Glide's pool when one is available, and paints it through a bitmap shader as a
 * rounded rectangle.
 */
package com.brivetro.muy.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRectRound extends BitmapTransformation {
    /**
     * Each instance keeps the radius it was constructed with.
     */
    private float radius;

    public GlideRectRound(Context context) {
        // Uses a default radius of 5 dp.
        this(context, 5);

    }

    private Bitmap rectRoundCrop(BitmapPool pool, Bitmap source) {
        // A null source returns null without taking a bitmap from the pool.
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The rectangle is exactly the source's size, so the CLAMP tiling never extends edges and
        // the shader maps source pixels one to one.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        // outWidth and outHeight are ignored; the result keeps the source's size.
        return rectRoundCrop(pool, toTransform);
    }

    public GlideRectRound(Context context, int dp) {
        // Uses the system display density; for example, dp 12 at density 3.0 gives a 36 px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }


    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
