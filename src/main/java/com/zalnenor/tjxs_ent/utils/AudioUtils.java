/*
 * Wraps MP3 voice recording and MediaPlayer playback. The constructor configures the Mp3Recorder.
 * startRecord writes a timestamp-named MP3 under the audio folder and passes each encoded AAC
 * chunk to the registered AudioListener, and stopRecord ends the recording. playAudio allows one
 * playback at a time, guarded by isPlaying, which the completion callback, stopAudio and a
 * playback error clear. The START, CANCEL and COMPLETE constants and mStatus are only stored and
 * read back for callers. release stops and frees the player and stops and drops the recorder.
 */
package com.zalnenor.tjxs_ent.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaCodecInfo;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.jiangdg.lametomp3.Mp3Recorder;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.FileUtil;

import java.io.File;

/**
 * Description:音频工具类，录音->MP3
 */

public class AudioUtils {
    public static final int START = 1;
    public static final int CANCEL = 2;
    public static final int COMPLETE = 3;
    private Context mContext;
    /**
     * Starts at 1, the same value as START.
     */
    private int mStatus = 1;
    private MediaPlayer mMediaPlayer;
    /**
     * Set in the constructor and set to null by release, so the recording methods are only usable
     * before release.
     */
    private Mp3Recorder mMp3Recorder;
    private boolean isPlaying = false;
    private AudioListener mAudioListener;

    public AudioUtils(Context context) {
        mContext = context;
        initMp3Recoder();
    }

    private void initMp3Recoder() {
        mMp3Recorder = Mp3Recorder.getInstance();
        mMp3Recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // Capture and both encoders use matching settings: an 8000 sample rate for input and
        // encoding, a mono input channel, and one LAME output channel.
        mMp3Recorder.setAudioSampleRare(8000);
        mMp3Recorder.setAudioChannelConfig(AudioFormat.CHANNEL_IN_MONO);
        mMp3Recorder.setAduioFormat(AudioFormat.ENCODING_PCM_16BIT);
        mMp3Recorder.setLameBitRate(32);
        mMp3Recorder.setLameOutChannel(1);
        mMp3Recorder.setMediaCodecBitRate(1600);
        mMp3Recorder.setMediaCodecSampleRate(8000);
        mMp3Recorder.setMode(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
    }

    /**
     * 开始录音
     */
    public String startRecord() {
        // The returned path is built here rather than reported by the recorder. For example,
        // folder F and time 123 give F + "audio123" + ".mp3".
        String filePath = FileUtil.getPath("audio/");
        String fileName = "audio" + System.currentTimeMillis();
        // The callback runs for each encoded chunk and forwards it only if a listener is set at
        // that moment.
        mMp3Recorder.start(filePath, fileName, new Mp3Recorder.OnAACStreamResultListener() {
            @Override
            public void onEncodeResult(byte[] buffer, int index, int offset, long presentationTimeUs) {
                if (mAudioListener != null) {
                    mAudioListener.onAACStreamResultListener(buffer, index, offset, presentationTimeUs);
                }
            }
        });
        return filePath + fileName + ".mp3";
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        mMp3Recorder.stop();
    }

    /**
     * 删除所有本地录音
     */
    public static void deleteAllAudio() {
        FileUtil.deleteAllFiles(new File(FileUtil.getPath("audio/")));
    }

    /**
     * 播放语音
     *
     * @param url 可以是本地/网络
     */
    public void playAudio(final String url) {
        // An empty URL, or a call made while already playing, is ignored without notifying the
        // listener.
        if (!TextUtils.isEmpty(url) && !isPlaying) {
            // A remote http or https URL must end in .mp3. Otherwise a toast is shown and
            // onPlayAudioComplete receives null so the caller can reset its state. Local paths
            // skip this check.
            if ((URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) && !url.endsWith(".mp3")) {
                EntLib.showToast("语音链接错误");
                if (mAudioListener != null) {
                    mAudioListener.onPlayAudioComplete(null);
                }
                return;
            }
            try {
                // Set before prepare so that a repeat call is refused. If setup fails, the catch
                // clears it again.
                isPlaying = true;
                // The previous player is released before a new one replaces it, so only one
                // MediaPlayer is held at a time.
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                }
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(url);
                mMediaPlayer.setOnBufferingUpdateListener(null);
                mMediaPlayer.setOnPreparedListener(null);
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        isPlaying = false;
                        if (mAudioListener != null) {
                            mAudioListener.onPlayAudioComplete(mediaPlayer);
                        }
                    }
                });
                // prepare() is synchronous, so this call blocks the calling thread until the
                // source is ready.
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            } catch (Exception e) {
                isPlaying = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止mp3
     */
    public void stopAudio() {
        // Stops only when the flag shows that a playback was started. The listener is not called
        // here.
        if (isPlaying) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            isPlaying = false;
        }
    }

    /**
     * 获取mp3时长  单位：秒
     */
    public int getAudioDuration(String filePath) {
        int duration = 0;
        if (!TextUtils.isEmpty(filePath)) {
            MediaPlayer player = null;
            try {
                player = new MediaPlayer();
                player.setDataSource(filePath);
                player.prepare();
                // Milliseconds are rounded up to whole seconds: 1500 ms gives 2 and 2000 ms gives
                // 2. Any failure leaves the result at 0.
                duration = (int) Math.ceil(player.getDuration() / 1000.0);//时长
            } catch (Exception e) {
            } finally {
                if (player != null) {
                    player.release();
                }
            }
        }
        return duration;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setOnAudioListener(AudioListener audioListener) {
        mAudioListener = audioListener;
    }

    /**
     * The player is stopped if needed, then released. The recorder is stopped only if it is
     * recording, then dropped.
     */
    public void release() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mMp3Recorder != null) {
            if (mMp3Recorder.isRecording()) {
                mMp3Recorder.stop();
            }
            mMp3Recorder = null;
        }
    }

    public interface AudioListener {

        void onAACStreamResultListener(byte[] buffer, int index, int offset, long presentationTimeUs);

        void onPlayAudioComplete(MediaPlayer mediaPlayer);
    }

}
