// Stand-in for the ffmpeg Android library (not served by any registry): the callbacks of
// FFmpeg.execute, delivered on the main thread.
package com.github.hiteshsondhi88.libffmpeg;

public interface FFmpegExecuteResponseHandler {

    void onStart();

    void onProgress(String message);

    void onSuccess(String message);

    void onFailure(String message);

    void onFinish();
}
