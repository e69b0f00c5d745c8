// Stands in for the not-served RTMP library (RootEncoder's RtmpDisplay: screen capture, encoders, RTMP client).
package com.pedro.rtplibrary.rtmp;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;

import com.pedro.rtmp.utils.ConnectCheckerRtmp;

import java.util.regex.Pattern;

/**
 * A device without network: it keeps the screen-capture result, the prepared audio and video
 * settings and the streaming, recording and mute state, and reports through the checker on the
 * main thread as the RTMP client does: started, then success for a well-formed rtmp URL or failure
 * for a malformed one; a disconnect on stop.
 */
public class RtmpDisplay {

  private static final Pattern RTMP_URL =
      Pattern.compile("^rtmps?://([^/:]+)(?::(\\d+))*/([^/]+)/?([^*]*)$");
  private static final String MALFORMED =
      "Endpoint malformed, should be: rtmp://ip:port/appname/streamname";

  private final Context context;
  private final ConnectCheckerRtmp connectChecker;
  private final Handler handler = new Handler(Looper.getMainLooper());

  private int reTries;
  private int resultCode;
  private Intent resultData;

  private int audioBitrate;
  private int sampleRate;
  private boolean stereo;
  private boolean echoCanceler;
  private boolean noiseSuppressor;

  private int width;
  private int height;
  private int fps;
  private int videoBitrate;
  private int rotation;
  private int dpi;

  private String url;
  private boolean streaming;
  private boolean recording;
  private boolean audioMuted;

  public RtmpDisplay(Context context, boolean useOpengl, ConnectCheckerRtmp connectChecker) {
    this.context = context;
    this.connectChecker = connectChecker;
  }

  public void setReTries(int reTries) {
    this.reTries = reTries;
  }

  /** The system's screen-capture consent, to be started for a result. */
  public Intent sendIntent() {
    MediaProjectionManager manager =
        (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    return manager.createScreenCaptureIntent();
  }

  public void setIntentResult(int resultCode, Intent data) {
    this.resultCode = resultCode;
    this.resultData = data;
  }

  public boolean prepareAudio(int bitrate, int sampleRate, boolean isStereo, boolean echoCanceler,
      boolean noiseSuppressor) {
    this.audioBitrate = bitrate;
    this.sampleRate = sampleRate;
    this.stereo = isStereo;
    this.echoCanceler = echoCanceler;
    this.noiseSuppressor = noiseSuppressor;
    return bitrate > 0 && sampleRate > 0;
  }

  public boolean prepareVideo(int width, int height, int fps, int bitrate, int rotation, int dpi) {
    this.width = width;
    this.height = height;
    this.fps = fps;
    this.videoBitrate = bitrate;
    this.rotation = rotation;
    this.dpi = dpi;
    return width > 0 && height > 0 && fps > 0 && bitrate > 0;
  }

  public void startStream(String url) {
    this.url = url;
    streaming = true;
    handler.post(this::connect);
  }

  private void connect() {
    if (!streaming) {
      return;
    }
    connectChecker.onConnectionStartedRtmp(url);
    if (url == null || !RTMP_URL.matcher(url).matches()) {
      connectChecker.onConnectionFailedRtmp(MALFORMED);
    } else {
      connectChecker.onConnectionSuccessRtmp();
    }
  }

  /** Connects again after the delay while retries remain; a malformed URL is not retried. */
  public boolean reTry(long delay, String reason) {
    boolean result = reTries > 0 && !reason.contains("Endpoint malformed");
    if (result) {
      reTries--;
      handler.postDelayed(this::connect, delay);
    }
    return result;
  }

  public void stopStream() {
    handler.removeCallbacksAndMessages(null);
    streaming = false;
    handler.post(connectChecker::onDisconnectRtmp);
  }

  public void stopRecord() {
    recording = false;
  }

  public boolean isStreaming() {
    return streaming;
  }

  public boolean isRecording() {
    return recording;
  }

  public boolean isAudioMuted() {
    return audioMuted;
  }

  public void enableAudio() {
    audioMuted = false;
  }

  public void disableAudio() {
    audioMuted = true;
  }
}
