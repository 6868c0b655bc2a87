/*
 * Shares images, web links and text to WeChat through the open SDK's `IWXAPI`, created with
 * `AdConfig.appId`. `getInstance` keeps one shared manager and rebuilds it whenever a different
 * context is passed. Image shares decode the picture and build a thumbnail on a background
 * `ShareImageThread`, then send a `SendMessageToWX` request. Link and text shares build and send
 * on the caller's thread. The scene is 1 or 0, chosen by a boolean for images and links; text
 * always uses 0.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WXShareManager {

    private static WXShareManager manager;
    public IWXAPI api;
    /**
     * Static, and overwritten by every constructor call, so it always holds the context of the
     * newest manager, which `getInstance` compares against.
     */
    private static Context appcontext;
    /**
     * These mode strings are matched by value in `ShareImageThread`'s switch.
     */
    private static final String SHARE_IMAGE_PATH = "0";
    private static final String SHARE_IMAGE_DATA = "1";

    public WXShareManager(Context context) {
        appcontext = context;
        // The third argument of `createWXAPI` turns on the SDK's signature check.
        api = WXAPIFactory.createWXAPI(appcontext, AdConfig.appId, true);
    }

    public static WXShareManager getInstance(Context context) {

        // Passing any context not equal to the stored one replaces both the manager and its API
        // object.
        if (appcontext == null || !appcontext.equals(context) || manager == null) {
            appcontext = context;
            manager = new WXShareManager(context);
        }
        return manager;
    }

    /**
     * A true result makes the thread drop the share silently when there is no object or WeChat is
     * not installed.
     */
    private boolean hasPreHandleException(Object object) {
        if (object == null) {
            return true;
        }

        if (!api.isWXAppInstalled()) {
            return true;
        }

        return false;
    }

    /**
     * @param object         shareImageType 为 "0" 时是图片路径(String)；为 "1" 时是图片字节数组(byte[])
     * @param shareImageType 分享模式： "0" 分享图片文件； "1" 分享字节数组
     * @param isSceneSession true 时 scene 为 1，否则为 0
     */
    public void sharePictureToWX(Object object, String shareImageType, boolean isSceneSession) {
        // Returns at once, and the caller learns nothing about whether the share was sent.
        new ShareImageThread(object, shareImageType, isSceneSession).start();
    }


    public void sharePictureToWX(WXImageObject imgObj, Bitmap bmp, boolean scene) {

        WXMediaMessage msg = new WXMediaMessage();

        // A null `imgObj` from an unmatched mode sends nothing.
        if (imgObj != null) {
            // 图片设置进消息对象
            msg.mediaObject = imgObj;


            // 设置消息的缩略图
            if (bmp != null) {
                // The thumbnail is encoded as PNG and passed with `needRecycle` true.
                msg.thumbData = bmpToByteArray(bmp, true);
            }


            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("imgshareappdata");
            req.message = msg;
            req.scene = scene ? 1 : 0;
            api.sendReq(req);
        }

    }

    // 构造一个用于请求的唯一标识
    private String buildTransaction(String type) {
        // A null type gives the millisecond time alone; otherwise the type is followed by the
        // time.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    private class ShareImageThread extends java.lang.Thread {
        private Object object;
        private String shareimage;
        private boolean isSceneSession;

        public ShareImageThread(Object object, String shareImageFlag, boolean isSceneSession) {
            this.object = object;
            this.shareimage = shareImageFlag;
            this.isSceneSession = isSceneSession;
        }

        @Override
        public void run() {
            super.run();


            if (hasPreHandleException(object)) {
                return;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();

            // Each side shrinks by 4 before scaling, so a 4000x3000 image decodes to 1000x750 and
            // is then squeezed to a square thumbnail.
            options.inSampleSize = 4; // 按 1/4 尺寸解码

            WXImageObject imgObj = null;
            Bitmap thumbBmp = null;
            // An unmatched value leaves `imgObj` null, and a null `shareimage` throws in the
            // switch.
            switch (shareimage) {
                case SHARE_IMAGE_PATH:
                    imgObj = new WXImageObject();
                    imgObj.setImagePath((String) object);
                    // Path mode passes the full image by path, and the cast throws
                    // `ClassCastException` if the object is not a `String`. The thumbnail is
                    // 150x150.
                    thumbBmp = scaleThumb(BitmapFactory.decodeFile((String) object, options), 150);
                    break;

                case SHARE_IMAGE_DATA:
                    imgObj = new WXImageObject();
                    imgObj.imageData = (byte[]) object;
                    // Byte mode embeds the whole array and builds a 100x100 thumbnail.
                    thumbBmp = scaleThumb(BitmapFactory.decodeByteArray((byte[]) object, 0, imgObj.imageData.length), 100);
                    break;
            }


            sharePictureToWX(imgObj, thumbBmp, this.isSceneSession);

        }
    }


    /**
     * `isClick` picks scene 1, otherwise 0; the transaction is the bare millisecond time.
     */
    public void shareUrlToWX(boolean isClick, String url, Bitmap thumb, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = title;
        msg.description = description;
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isClick ? 1 : 0;
        api.sendReq(req);
    }

    public void shareTextToWx(String text) {

        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.transaction = buildTransction("text");
        // Text always goes to scene 0.
        req.scene = 0;
        api.sendReq(req);

    }

    private String buildTransction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    // An image that can't be decoded gives no thumbnail.
    private static Bitmap scaleThumb(Bitmap bmp, int size) {
        return bmp == null ? null : Bitmap.createScaledBitmap(bmp, size, size, true);
    }

    private static void recycleBitmap(Bitmap bm) {
    }

    /**
     * A null bitmap throws in `compress`; for PNG the quality of 100 has no effect, since the
     * format is lossless.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            recycleBitmap(bmp);
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
