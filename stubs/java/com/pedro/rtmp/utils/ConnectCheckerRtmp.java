// Stands in for the not-served RTMP library (RootEncoder): the callbacks its RTMP client reports through.
package com.pedro.rtmp.utils;

public interface ConnectCheckerRtmp {

  void onConnectionStartedRtmp(String rtmpUrl);

  void onConnectionSuccessRtmp();

  void onConnectionFailedRtmp(String reason);

  void onNewBitrateRtmp(long bitrate);

  void onDisconnectRtmp();

  void onAuthErrorRtmp();

  void onAuthSuccessRtmp();
}
