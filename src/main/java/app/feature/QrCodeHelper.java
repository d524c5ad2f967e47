/*
 * Renders text as a QR code bitmap with black and white pixels and can overlay a logo scaled to
 * one fifth of the code's width at its centre. createQrCode encodes with ZXing's QRCodeWriter,
 * copies the bit matrix row by row into a pixel array, builds an ARGB_8888 bitmap and, when a logo
 * is given, passes that bitmap to addLogo. addLogo draws onto a new bitmap and leaves its inputs
 * unchanged.
 */
package app.feature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeHelper {
    /**
     * Returns null when an exception escapes, and also when encode fails with a WriterException,
     * for example when the content is too long for the error correction level.
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets the code be read with about 30% of it damaged, which leaves room for
            // the centred logo. MARGIN 1 keeps the quiet zone to one module.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = null;
            try {
                bitMatrix = new QRCodeWriter()
                        .encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            } catch (WriterException e) {
                e.printStackTrace();
                return null;
            }
            // The pixels are stored row-major. For a width of 200, the pixel at x 5, y 2 goes to
            // index 2 * 200 + 5 = 405.
            int[] pixels = new int[width * height];

            if (bitMatrix!=null) {
                // 下面这里按照二维码的算法，逐个生成二维码的图片，
                // 两个for循环是图片横列扫描的结果
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (bitMatrix.get(x, y))
                            pixels[y * width + x] = Color.BLACK;
                        else
                            pixels[y * width + x] = Color.WHITE;
                    }
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride equal to width means each row starts right after the previous one in the
            // array.
            bitmap.setPixels(pixels,0,width,0,0,width,height);
            if (logo != null) {
                bitmap = addLogo(bitmap, logo);
            }
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }
    /**
     * 在二维码中间添加Logo图案
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo) {
        // A null source, or one with zero width or height, gives null. A null or zero-sized logo
        // returns the source unchanged.
        if (src == null) {
            return null;
        }

        if (logo == null) {
            return src;
        }

        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }

        //logo大小为二维码整体大小的1/5
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        // The scale factor, computed on the line above, is srcWidth / 5 / logoWidth, and it is
        // applied to both axes, so the logo keeps its aspect ratio. With a 500 px code and a 50 px
        // logo the factor is 2.0.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling about the centre after the code has been drawn affects only the logo. In the
            // 500 and 50 example, the logo drawn at 225 is mapped to the span 200 to 300, which is
            // 100 px, one fifth of 500.
            canvas.scale(scaleFactor, scaleFactor, srcWidth/2, srcHeight/2);
            // The offsets centre the logo before scaling; the shift by one halves the value,
            // rounding down.
            canvas.drawBitmap(logo, (srcWidth - logoWidth) >> 1, (srcHeight - logoHeight) >> 1, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // On a drawing failure the method returns null instead of a partly drawn bitmap.
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }
}
