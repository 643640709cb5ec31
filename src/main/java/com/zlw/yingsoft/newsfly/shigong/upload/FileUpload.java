/*
 * Uploads an image record as a URL-encoded form. post and posttwo each read the image file at the
 * entity's saveDir, downscale and re-encode it, Base64 it, and send it together with the customer,
 * file name, document and type fields; they return the response body as text. The two differ only
 * in encoding: post uses JPEG, and posttwo uses PNG with a stronger downscale. Each call builds
 * its own client with 30-second connect and read timeouts and shuts its connection manager down
 * afterwards, so no state is shared between calls. The remaining helpers decode bitmaps with a
 * fallback sample size and read a text file into a string.
 */
package com.zlw.yingsoft.newsfly.shigong.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RecoverySystem;
import android.util.Base64;
import android.util.Log;

import com.zlw.yingsoft.newsfly.entity.ImageEntity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class FileUpload {

    /**
     * Timeouts are in milliseconds and are applied through the HttpParams handed to each new
     * client.
     */
    public static final int SO_TIMEOUT = 30000;
    public static final int CONNECTION_TIME_OUT = 30000;
    public static final String DEFAULT_ENCODING = "UTF-8";


    public static String post(String strCusNo, String strdocno, String url, ImageEntity imageEntity, String ENCODING, RecoverySystem.ProgressListener progressListener) throws Exception {
        HttpParams httpParameters = new BasicHttpParams();
        //设置超时
        HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTION_TIME_OUT);
        HttpConnectionParams.setSoTimeout(httpParameters, SO_TIMEOUT);
        HttpClient httpclient = new DefaultHttpClient(httpParameters);

        HttpPost httppost = new HttpPost(url);
        // Stays empty if encoding fails, in which case the form is still sent with an empty
        // strFile.
        String pic = "";
        try {
            pic = encodeBase64File(imageEntity.getSaveDir());
        } catch (Exception e) {
            Log.e("异常2", e.getMessage());
        }


        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // Field names are what the server reads. The Base64 text is URL-encoded again, so its '+',
        // '/' and line breaks each grow the body.
        nameValuePairs.add(new BasicNameValuePair("strFile", pic));
        nameValuePairs.add(new BasicNameValuePair("strCusNo", strCusNo));
        nameValuePairs.add(new BasicNameValuePair("strFileName", imageEntity.getImgName()));
        nameValuePairs.add(new BasicNameValuePair("strDocNo", strdocno));
        nameValuePairs.add(new BasicNameValuePair("strBaseType", imageEntity.getTypeNo()));

        // If building the form runs out of memory, the error is only logged and the request is
        // executed with no body.
        try {
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, DEFAULT_ENCODING));
        } catch (OutOfMemoryError e) {
            Log.e("out of memoryError", e.getMessage());
        }


        try {
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity resEntity = response.getEntity();
            // The response is decoded with the caller's ENCODING, while the request body always
            // uses DEFAULT_ENCODING.
            String re = EntityUtils.toString(resEntity, ENCODING);
            return re;
        } catch (Exception e) {
            Log.e("EEEEE", e.getMessage());
            throw e;
        } finally {
            // Runs on success and on failure alike, releasing the client's connections; the client
            // is never reused.
            httpclient.getConnectionManager().shutdown();
            Log.e("释放连接", "释放连接");
        }
    }

    /**
     * Same request as post; only the image encoding differs (see encodeBase64FileTWO).
     */
    public static String posttwo(String strCusNo, String strdocno, String url, ImageEntity imageEntity, String ENCODING, RecoverySystem.ProgressListener progressListener) throws Exception {
        HttpParams httpParameters = new BasicHttpParams();
        //设置超时
        HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTION_TIME_OUT);
        HttpConnectionParams.setSoTimeout(httpParameters, SO_TIMEOUT);
        HttpClient httpclient = new DefaultHttpClient(httpParameters);

        HttpPost httppost = new HttpPost(url);
        String pic = "";
        try {
            pic = encodeBase64FileTWO(imageEntity.getSaveDir());
        } catch (Exception e) {
            Log.e("异常2", e.getMessage());
        }


        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("strFile", pic));
        nameValuePairs.add(new BasicNameValuePair("strCusNo", strCusNo));
        nameValuePairs.add(new BasicNameValuePair("strFileName", imageEntity.getImgName()));
        nameValuePairs.add(new BasicNameValuePair("strDocNo", strdocno));
        nameValuePairs.add(new BasicNameValuePair("strBaseType", imageEntity.getTypeNo()));

        try {
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, DEFAULT_ENCODING));
        } catch (OutOfMemoryError e) {
            Log.e("out of memoryError", e.getMessage());
        }


        try {
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity resEntity = response.getEntity();
            String re = EntityUtils.toString(resEntity, ENCODING);
            return re;
        } catch (Exception e) {
            Log.e("EEEEE", e.getMessage());
            throw e;
        } finally {
            httpclient.getConnectionManager().shutdown();
            Log.e("释放连接", "释放连接");
        }
    }

    /**
     * Decodes the file downsampled, re-compresses it as JPEG at quality 100 and returns Base64
     * text, which Base64.DEFAULT wraps into lines. If the decoder cannot read the file, the bitmap
     * is null and compress throws; post catches that exception and leaves pic empty.
     */
    public static String encodeBase64File(String path) throws Exception {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // A sample size above 1 makes the decoder return a smaller image, cutting memory use.
        options.inSampleSize = 3;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            // Retries once at a coarser sample size if the first decode runs out of memory; a
            // second failure propagates to the caller.
            options.inSampleSize = 5;
            bitmap = BitmapFactory.decodeFile(path, options);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] buffer = baos.toByteArray();
        // Once the bytes are copied out, the pixels are no longer needed, so the bitmap is
        // released before Base64 encoding.
        bitmap.recycle();
        System.gc();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * Like encodeBase64File, but with a fixed coarser sample size of 6, no out-of-memory retry,
     * and PNG output.
     */
    public static String encodeBase64FileTWO(String path) throws Exception {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = 6;
        bitmap = BitmapFactory.decodeFile(path, options);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] buffer = baos.toByteArray();
        bitmap.recycle();
        System.gc();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }


    /**
     * Decodes at full size first and falls back to a size-limited decode only on out-of-memory.
     */
    private static Bitmap readBitmap(String imgpath) {
        Bitmap m1;
        File f = new File(imgpath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        try {
            m1 = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            m1 = decodeBitmap(imgpath);
        }
        return m1;
    }

    /**
     * Two-pass decode. A bounds-only pass reads the dimensions, then the sample size is set to the
     * longer side divided by 600, truncated. For a 2000 wide by 3000 high image, the height gives
     * scale 5. An image under 600 on its longer side gives 0, which is clamped to 1 so it decodes
     * unscaled.
     */
    private static Bitmap decodeBitmap(String imgpath) {
        int realHeight;
        int realWidth;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgpath, options);
        // Calculate inSampleSize

        realHeight = options.outHeight;
        realWidth = options.outWidth;
        System.out.println("真实图片高度：" + realHeight + "宽度:" + realWidth);
        int scale = 0;
        if (realHeight > realWidth) {

            scale = (int) ((float) realHeight / (float) 600);
        } else {

            scale = (int) ((float) realWidth / (float) 600);
        }
        options.inSampleSize = scale > 0 ? scale : 1;
        // Must be reset, or the second decode would again return only bounds and no bitmap.
        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(imgpath, options);
        int scaleWidth = bm.getWidth();// 宽度
        int scaleHeight = bm.getHeight();// 高度
        System.out.println("缩略图高度：" + scaleHeight + "宽度:" + scaleWidth);
        return bm;
    }

    /**
     * Reads the file line by line in the platform default charset and appends '\n' after each
     * line. Any line ending therefore becomes '\n', and a non-empty result always ends with one. A
     * missing or unreadable file is logged, and the method returns whatever was read so far,
     * possibly an empty string.
     */
    public static String file2String(String fileName)// 读取文件，返回字符串
    {
        File f = new File(fileName);
        StringBuffer sb = new StringBuffer(""); // 实例化一个字符串缓冲流

        try {

            BufferedReader br = new BufferedReader(new InputStreamReader(
                    new FileInputStream(f)));
            String s;

            while ((s = br.readLine()) != null) // 每次读取是否为空
            {
                sb.append(s + "\n"); // 每次读取到的加入字符串缓冲流，并转行
            }
            br.close(); // 关闭流

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.e("万万万万", "" + sb.length());
        return sb.toString(); // 返回字符串
    }
}
