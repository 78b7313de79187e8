/*
 * Copies a file or directory tree from the app's assets to a path under external storage on a
 * background thread, then reports the outcome on the main thread through CopyListener. copyAssets
 * resets the success flag, runs copyRecursive and posts message 1 or 0 to the main-looper handler.
 * copyRecursive records the latest exception message and clears success on any failure. One shared
 * instance holds these fields, so overlapping copies share the same flag and message. The result
 * is dropped if no listener is set when the message arrives.
 */
package com.sytadex.top.hsj.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AssetCopier {
    /**
     * Starts true for each copy and is cleared by any caught exception. One failed file therefore
     * marks the whole copy as failed, while the walk continues with the remaining entries.
     */
    private volatile boolean success;
    private String errorMessage;
    private Context context;

    private static AssetCopier instance;

    /**
     * Bound to the main looper, so listener callbacks always run on the UI thread, whichever
     * thread posted the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (listener != null) {
                if (msg.what == 1) {//成功
                    listener.onSuccess();
                }
                if (msg.what == 0) {//失败
                    // String.valueOf turns a null exception message into the text "null".
                    listener.onError(String.valueOf(msg.obj));
                }
            }
        }
    };

    /**
     * The first caller's Context is kept for every later call; contexts passed afterwards are
     * ignored.
     */
    public static AssetCopier getInstance(Context context) {
        if (instance == null) {
            instance = new AssetCopier(context);
        }
        return instance;
    }

    private AssetCopier(Context context) {
        this.context = context;
    }

    /**
     * 递归方式 将assets中的文件(文件夹）复制到外部存储目录下
     *
     * @param srcPath assets下的路径
     * @param dstPath 外部存储下子目录路径
     * @return 返回当前对象，可以进行链式操作
     */
    public AssetCopier copyAssets(final String srcPath, final String dstPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                success = true;
                copyRecursive(context, srcPath, dstPath);

                if (success) {
                    handler.obtainMessage(1).sendToTarget();//由handler 发送到主线程队列，然后执行
                } else {
                    handler.obtainMessage(0, errorMessage).sendToTarget();//由handler 发送到主线程队列，然后执行
                }

            }
        }).start();
        return this;
    }

    private CopyListener listener;

    public void setListener(CopyListener listener) {
        this.listener = listener;
    }

    public interface CopyListener {
        void onSuccess();

        void onError(String error);
    }

    /**
     * 递归方式 将assets中的文件(文件夹）复制到外部存储目录下
     *
     * @param context 上下文环境
     * @param srcPath assets下的路径
     * @param dstPath 外部存储下子目录路径
     */
    private void copyRecursive(Context context, String srcPath, String dstPath) {
        try {
            String fileNames[] = context.getAssets().list(srcPath);//获取assets目录下的所有文件及目录名
            // AssetManager.list returns an empty array for a plain file, which is how a file is
            // told apart from a folder here. An empty asset directory takes the file branch too.
            if (fileNames.length > 0) {//如果是目录
                File file = new File(Environment.getExternalStorageDirectory(), dstPath);
                if (!file.exists()) {
                    file.mkdirs();//递归创建文件夹
                }
                for (String fileName : fileNames) {
                    // The root case avoids a leading separator: listing the root and finding x.db
                    // recurses on "x.db", while srcPath "data" gives "data/x.db". The destination
                    // path always gets the separator and the name appended.
                    if (!srcPath.equals("")) {// assets 文件夹下的目录
                        copyRecursive(context, srcPath + File.separator + fileName, dstPath + File.separator + fileName);
                    } else {// assets 文件夹
                        copyRecursive(context, fileName, dstPath + File.separator + fileName);
                    }
                }
            } else {// 如果是文件

                File file = new File(Environment.getExternalStorageDirectory(), dstPath);

                InputStream is = context.getAssets().open(srcPath);
                FileOutputStream fos = new FileOutputStream(file);
                int len = 0;
                // Streams in 1024-byte chunks and writes only len bytes of each read, so the final
                // partial chunk is not padded.
                byte[] buffer = new byte[1024];
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                is.close();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only the most recent failure's message is kept; earlier ones are overwritten.
            errorMessage = e.getMessage();
            success = false;
        }
    }

}
