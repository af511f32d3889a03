// Stand-in for the ffmpeg Android library (not served by any registry): instead of a bundled
// binary it runs the machine's own ffmpeg (Debian's package) found on the PATH.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FFmpeg {

    private static final String BINARY = "ffmpeg";
    private static FFmpeg instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    private FFmpeg() {
    }

    /**
     * This stub ignores the context; the library uses it to locate and install its bundled ffmpeg
     * binary.
     */
    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * Checks that ffmpeg can be run; reports on the calling thread.
     */
    public void loadBinary(FFmpegLoadBinaryResponseHandler handler) {
        // This stub calls every callback synchronously, before loadBinary returns, and never
        // throws. The library instead loads its binary in a background task and can throw
        // FFmpegNotSupportedException on an unsupported device.
        handler.onStart();
        boolean loaded;
        try {
            Process process = new ProcessBuilder(BINARY, "-version").redirectErrorStream(true).start();
            process.getOutputStream().close();
            process.getInputStream().transferTo(OutputStream.nullOutputStream());
            loaded = process.waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            loaded = false;
        }
        if (loaded) {
            handler.onSuccess();
        } else {
            handler.onFailure();
        }
        handler.onFinish();
    }

    /**
     * Runs the command, split on spaces, with stdin closed. Each output line goes to onProgress,
     * then onSuccess or onFailure by the exit code, then onFinish, all on the main thread.
     */
    public synchronized void execute(String command, final FFmpegExecuteResponseHandler handler)
            throws FFmpegCommandAlreadyRunningException {
        if (running) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running");
        }
        running = true;
        final List<String> arguments = new ArrayList<String>();
        arguments.add(BINARY);
        for (String argument : command.split(" ")) {
            if (!argument.isEmpty()) {
                arguments.add(argument);
            }
        }
        handler.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder output = new StringBuilder();
                boolean success;
                try {
                    Process process = new ProcessBuilder(arguments).redirectErrorStream(true).start();
                    process.getOutputStream().close();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        final String progress = line;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onProgress(progress);
                            }
                        });
                    }
                    success = process.waitFor() == 0;
                } catch (IOException | InterruptedException e) {
                    output.append(e);
                    success = false;
                }
                final boolean succeeded = success;
                final String message = output.toString();
                running = false;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (succeeded) {
                            handler.onSuccess(message);
                        } else {
                            handler.onFailure(message);
                        }
                        handler.onFinish();
                    }
                });
            }
        }).start();
    }
}
