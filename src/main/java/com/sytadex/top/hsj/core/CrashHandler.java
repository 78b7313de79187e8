/*
 * Handles uncaught exceptions process-wide once install has registered it. The handler prints the
 * stack trace, appends a timestamped report to a log file on external storage, then ends the
 * process. The report lists the deviceInfo entries as key=value lines, followed by the exception
 * trace and each cause in its chain.
 */
package com.sytadex.top.hsj.core;

import android.content.Context;
import android.os.Environment;

import com.sytadex.top.hsj.util.DateUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    private Map<String, String> deviceInfo = new HashMap<>();

    private CrashHandler() {
    }

    /**
     * Synchronized, so concurrent first calls share one instance.
     */
    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void install(Context ctx) {
        // Replaces the default handler for every thread in the process.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        e.printStackTrace();
        saveCrashLog(e);
        // Exits with status 0 right after the log write returns, so the write must finish before
        // this line.
        System.exit(0);
    }

    private String saveCrashLog(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\r\n");
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // Each cause is printed again on its own after the full trace of the top exception.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        sb.append(writer.toString());

        String timestamp = DateUtil.nowDateTime();
        String filename = null;
        // Nothing is written when external storage is not mounted; filename then stays null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                        "crash";
                File dir = new File(path);
                if (!dir.exists()) {
                    // mkdir creates only the crash directory itself, not any missing parent
                    // directory.
                    dir.mkdir();
                }
                filename = "android_error.log";
                // Opened in append mode, so successive crash reports collect in one file, each
                // preceded by its timestamp line.
                FileOutputStream fos = new FileOutputStream(new File(dir, filename), true);
                fos.write((timestamp + "\n").getBytes());
                fos.write(sb.toString().getBytes());
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        // Returns the file name on success, or null when storage is unmounted or the write failed.
        return filename;
    }
}
