/*
 * Encodes a string as a QR code with ZXing's QRCodeWriter, using UTF-8, and paints the module
 * matrix into a black-on-white ARGB Bitmap of exactly the requested width and height.
 */
package com.briririo.smarthome.compadddevice.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class ZXingUtils {

    public static Bitmap createQRCodeImage(String url, int width, int height) {
        try {
            /* 判断URL合法性 */
            if (url == null || "".equals(url) || url.length() < 1) {
                // Null or empty text ends here with null, before any encoding is tried.
                return null;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            /* 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败*/
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hst);
            // Row-major, one colour per pixel: (x, y) goes to y * width + x, so with width 250 the
            // point (3, 2) lands at index 503.
            int[] pixels = new int[width * height];
            /* 二维矩阵转为一维像素数组,也就是一直横着排了*/
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black and unset ones opaque white.
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            // setPixels gets stride width because the rows in the array are packed with no gap.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
