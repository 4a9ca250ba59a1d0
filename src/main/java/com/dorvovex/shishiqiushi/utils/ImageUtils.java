/*
 * Bitmap helpers for capturing the screen, loading, converting, scaling and saving images on
 * Android. File decoding always runs through decodeFileWithOptions, which decodeFile,
 * decodeScaledFile and compressAndSave all reach. Resizing runs through scaleBitmap, which
 * compressAndSave feeds with sizes from fitDimensions. Output goes either to a timestamped PNG
 * under external storage (saveBitmapAsPng) or to a JPEG at a path the caller gives (saveBitmap),
 * which can also trigger a media scan. MediaStore queries turn a display name into a thumbnail via
 * MethodsCompat, or a content Uri into a file path; the one-line methods at the end only forward
 * to these.
 */
package com.dorvovex.shishiqiushi.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.dorvovex.shishiqiushi.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {
    static Bitmap cachedBitmap = null;
// ========截图
    public static Bitmap screenshot(Activity activity)
    {

        // The decor view's drawing cache holds the whole window, status bar included; it is built
        // here and destroyed once the crop has been taken.
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is the height the status bar takes, so the crop starts just below it; e.g. a
        // 1920-pixel-tall display with frame.top 72 yields a bitmap 1848 pixels tall.
        int statusBarHeight = frame.top;
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        Bitmap bitmap = Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height  - statusBarHeight);
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Returns the thumbnail of the given kind for the first MediaStore image whose DISPLAY_NAME
     * equals fileName, or null when no row matches.
     */
    public static Bitmap loadThumbnail(Activity activity, String fileName, int type)
    {
        Bitmap bitmap = null;
        String[] projection =
                { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DISPLAY_NAME };
        // The name is bound to the ? placeholder as a selection argument, so it is matched exactly
        // and is not parsed as SQL.
        Cursor cursor = activity.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.ImageColumns.DISPLAY_NAME + "=?", new String[] { fileName },
                null);
        if (cursor != null && cursor.getCount() > 0)
        {
            if (cursor.moveToFirst())
            {
                ContentResolver cr = activity.getContentResolver();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 1 asks for the thumbnail without extra downsampling.
                options.inSampleSize = 1;
                // Column 0 is the _ID from the projection, the image id the thumbnail lookup keys
                // on.
                int videoId = cursor.getInt(0);

                bitmap = MethodsCompat.getThumbnail(cr, videoId, type, options);
            }
        }
        return bitmap;
    }
    /**
     * Stretches to exactly newWidth by newHeight using separate x and y factors, so the aspect
     * ratio is kept only when the caller passes proportional sizes; a null bitmap gives null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {

        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // 计算缩放比例
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;

            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);

            // 得到新的图片
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                    matrix, true);
            return newBitmap;
        } else {
            return null;
        }
    }
    /**
     * Renders the drawable at its intrinsic size, so the drawable must report a positive intrinsic
     * width and height for createBitmap to accept them.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Any drawable that is not fully opaque gets ARGB_8888 to keep its alpha; opaque ones use
        // RGB_565 at two bytes per pixel.
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 :
                        Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * With type 1 the view's background is first replaced by a fixed drawable resource; any other
     * type keeps the current background. The result is cropped to widthDoubles of the intrinsic
     * width at full height, then scaled by screen density.
     */
    public static Bitmap viewBackgroundToBitmap(View view,double  widthDoubles,Activity activity,int type){
        if(type==1)
        view.setBackgroundResource(R.drawable.img_jinqiuzhi_money_use);
        Drawable d =  view.getBackground();
        // widthDoubles must be above 0 and at most 1 so the crop is non-empty and stays inside the
        // bitmap; e.g. intrinsic width 300 with widthDoubles 0.4 gives 120.
        int width = (int) (d.getIntrinsicWidth()*widthDoubles);
        Bitmap bitmap = ImageUtils.drawableToBitmap(view.getBackground());
        Matrix matrix = new Matrix();
        float density =  PhoneMsgUtils.getDensity(activity);
        // E.g. density 2.0 doubles both sides, turning a 120-pixel crop into 240 pixels.
        matrix.postScale(density, density);
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.getHeight(), matrix, true);
        return bmp;
    }
    public static Bitmap decodeFile(String path) {
        return decodeFileWithOptions(path, null);
    }

    /**
     * Decodes the full image first and then stretches it; a missing file gives null, which
     * scaleBitmap passes through.
     */
    public static Bitmap decodeScaledFile(String path, int width, int height) {
        return scaleBitmap(decodeFile(path), width, height);
    }

    /**
     * Returns null when the file is missing or decoding runs out of memory; both are only printed.
     * options may be null, or can carry settings such as inSampleSize.
     */
    public static Bitmap decodeFileWithOptions(String path,
            BitmapFactory.Options options) {
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            File file = new File(path);
            fis = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fis, null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError oue) {
            oue.printStackTrace();
        } finally {
            try {
                // If the stream never opened, fis is still null; the catch-all around close
                // absorbs that as well as any close failure.
                fis.close();
            } catch (Exception e) {

            }
        }
        return bitmap;
    }
    public static Drawable bitmapToDrawable(Bitmap bt){
        BitmapDrawable bd= new BitmapDrawable(bt);
        return bd;
    }
    // 根据uri查询图片的文件路径
    public static String getRealPathFromUri(Activity context, Uri contentUri)
    {

        // Every failure path (null uri, null cursor, no rows) returns an empty string rather than
        // null.
        if (contentUri != null)
        {

            String filePathColumn[] = { MediaStore.Images.Media.DATA };
            Cursor cursor = context.managedQuery(contentUri, filePathColumn, null, null, null);
            if (cursor != null)
            {
                // getColumnIndexOrThrow throws IllegalArgumentException if the result has no DATA
                // column.
                int column_index = cursor.getColumnIndexOrThrow(
                        MediaStore.Images.Media.DATA);

                if(cursor.getCount()>0)
                {
                    if(cursor.moveToFirst())
                    {
                        return cursor.getString(column_index);
                    }
                    else
                    {
                        return "";
                    }

                }
                else
                {
                    return "";
                }
            }
            else
            {
                return "";
            }

        }
        else
        {
            return "";
        }

    }

    /**
     * Writes the bitmap as PNG into ssqs/crop/ under external storage, named crop plus a 14-digit
     * timestamp, and returns that path. When storage is not mounted nothing is written and null is
     * returned. The timestamp has one-second resolution, so two saves in the same second share a
     * name and the second overwrites the first.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static String saveBitmapAsPng(Bitmap bitmap)
    {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()+
                "/ssqs/crop/";
        String fileName=null;
        if(Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
        {
            File dir = new File(path);
            if(!dir.exists())
                dir.mkdirs();

            {
                SimpleDateFormat simpleDateFormat =
                        new SimpleDateFormat("yyyyMMddHHmmss");
                fileName=path+"crop"+simpleDateFormat.format(new  Date())+".png";
            }

            File file = new File(fileName);
            if(!file.exists())
            {
                try
                {
                    file.createNewFile();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            try
            {
                FileOutputStream fos = new FileOutputStream(file);
                if (null != fos)
                {
                    // PNG is lossless, so compress ignores the quality value 50.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);

                    fos.flush();
                    fos.close();

                }
            } catch (FileNotFoundException e)
            {
                e.printStackTrace();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        // The path is returned even when writing failed, because IO errors here are only printed.
        return fileName;
    }
    // 根据uri 解析成文件路径
    public static String uriToFilePath(Uri uri) {
        String result = null;
        if (uri != null) {
            // The prefix test runs on the decoded string, so escapes such as %20 have become
            // literal characters first.
            String path = Uri.decode(uri.toString());
            String pre1 = "file:///sdcard" + File.separator;
            String pre2 = "file:///mnt/sdcard" + File.separator;

            if (path.startsWith(pre1)) {
                result = Environment.getExternalStorageDirectory().getPath()
                        + File.separator + path.substring(pre1.length());
            } else if (path.startsWith(pre2)) {
                result = Environment.getExternalStorageDirectory().getPath()
                        + File.separator + path.substring(pre2.length());
            }
        }

        return result;
    }

    private static void scanMediaFile(Context context, String filename) {
        // Asks the media scanner to index the file so it appears in media queries.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(filename));
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }

    /**
     * Saves the bitmap on SDCard, the format of the file is JPEG and the
     * compress quality of the file is the given quality (from 0-100, 0 means compress for
     * smallest size, 100 means compress for max quality).
     * 
     * @param context
     *            necessary to send media scan broadcast 
     * @param path
     *            path on sdcard
     * @param bitmap
     * @param quality
     * @throws IOException
     */
    public static void saveBitmap(Context context, String path, Bitmap bitmap, int quality)
            throws IOException {

        if (bitmap != null) {
            // The parent directory is everything before the last separator; path must contain one,
            // or substring gets -1 and throws.
            File dir = new File(path.substring(0, path.lastIndexOf(File.separator)));
            if (!dir.exists()) {
                dir.mkdirs();
            }

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path));
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            bos.flush();
            bos.close();
            // A null context skips the media scan, which compressAndSave relies on.
            if (context != null) {
                scanMediaFile(context, path);
            }
        }
    }

    /**
     * Compress and save bitmap from original file in to new file.
     * <p>
     * Only resize the source bitmap to the size of <b>maxSize</b>.
     * 
     * @param context
     * @param srcPath
     *            source file path
     * @param destPath
     *            destination file path
     * @param maxSize
     * @param quality
     * @throws IOException
     */
    public static void compressAndSave(Context context, String srcPath, String destPath,
            int maxSize, int quality) throws IOException {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        Bitmap bm = ImageUtils.decodeFileWithOptions(srcPath, opts);
        if (bm != null) {
            // Shrinks the longer side to maxSize and keeps the aspect ratio; e.g. 4000x3000 with
            // maxSize 1000 gives 1000x750.
            int[] dstSize = ImageUtils.fitDimensions(
                    new int[] {
                            bm.getWidth(), bm.getHeight() }, maxSize);
            Bitmap dstBm = ImageUtils.scaleBitmap(bm, dstSize[0], dstSize[1]);

            // Passing null means the new file is not media-scanned; if decoding failed, nothing is
            // written and nothing is thrown.
            saveBitmap(null, destPath, dstBm, quality);

        }
    }

    /**
     * Encodes as PNG into memory at quality 100; with needRelease the bitmap is recycled right
     * after encoding, so the caller must not use it again.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean needRelease) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (needRelease) {
            bitmap.recycle();
        }
        byte[] compressedBytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return compressedBytes;
    }

    /**
     * Sizes already within max come back as the same array; otherwise both sides are multiplied by
     * max over the longer side and truncated. E.g. {3000, 4000} with max 1000 gives ratio 0.25 and
     * {750, 1000}.
     */
    public static int[] fitDimensions(int[] dimensions, int max) {
        if ((dimensions[0] > max) || (dimensions[1] > max)) {
            int biggest = Math.max(dimensions[0], dimensions[1]);
            double ratio = max * 1d / biggest;
            return new int[] {
                    (int) (dimensions[0] * ratio),
                    (int) (dimensions[1] * ratio) };
        }

        return dimensions;
    }


    /** Names that callers use for the members above. */
    public static Bitmap takeScreenShot(Activity activity) { return screenshot(activity); }
    public static String saveImage(Bitmap bitmap) { return saveBitmapAsPng(bitmap); }
    public static Bitmap getBitmapByName(Activity activity, String fileName, int type) { return loadThumbnail(activity, fileName, type); }
    public static Bitmap decodeSampledBitmap(String path, int width, int height) { return decodeScaledFile(path, width, height); }
    /**
     * The context is forwarded, but compressAndSave saves without a media scan.
     */
    public static void compressToThumbnail(Context context, String srcPath, String destPath, int maxSize, int quality) throws IOException { compressAndSave(context, srcPath, destPath, maxSize, quality); }
    public static String getPathFromUri(Uri uri) { return uriToFilePath(uri); }
    public static String queryPathFromUri(Activity context, Uri contentUri) { return getRealPathFromUri(context, contentUri); }
}
