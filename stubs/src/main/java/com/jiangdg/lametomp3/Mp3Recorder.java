// Stand-in for lametomp3 (com.jiangdg.lametomp3), written for this project: the library (LAME and a
// MediaCodec AAC encoder fed from the microphone) is not served here, and there is no microphone.
// start() creates <dir><name>.mp3 and marks the recorder as recording; stop() fills that file with
// silent MP3 frames (MPEG Layer III, made from the sample rate, bit rate and channel count set here)
// lasting as long as the recording ran by SystemClock.elapsedRealtime, at least one frame. With no
// audio captured there is no AAC stream, so the OnAACStreamResultListener is never called.
package com.jiangdg.lametomp3;

import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Mp3Recorder {
    private static final String TAG = "Mp3Recorder";
    // sample rates by MPEG version (index = sample rate bits)
    private static final int[] RATES_V1 = {44100, 48000, 32000};
    private static final int[] RATES_V2 = {22050, 24000, 16000};
    private static final int[] RATES_V25 = {11025, 12000, 8000};
    // Layer III bit rates in kbps (index = bit rate bits)
    private static final int[] KBPS_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] KBPS_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    private static Mp3Recorder instance;

    private int sampleRate = 8000;
    private int lameBitRate = 32;
    private int lameOutChannel = 1;
    private File output;
    private long startedAt;
    private boolean recording;

    public interface OnAACStreamResultListener {
        void onEncodeResult(byte[] buffer, int index, int offset, long presentationTimeUs);
    }

    private Mp3Recorder() {
    }

    public static synchronized Mp3Recorder getInstance() {
        if (instance == null) {
            instance = new Mp3Recorder();
        }
        return instance;
    }

    // Capture settings of the microphone and the AAC encoder: there is neither here.
    public void setAudioSource(int audioSource) {
    }

    public void setAudioChannelConfig(int channelConfig) {
    }

    public void setAduioFormat(int audioFormat) {
    }

    public void setMediaCodecBitRate(int bitRate) {
    }

    public void setMediaCodecSampleRate(int sampleRate) {
    }

    public void setMode(int mode) {
    }

    /** The sample rate of the MP3 written. */
    public void setAudioSampleRare(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** The MP3 bit rate in kbps. */
    public void setLameBitRate(int kbps) {
        this.lameBitRate = kbps;
    }

    /** 1 mono, 2 stereo. */
    public void setLameOutChannel(int channels) {
        this.lameOutChannel = channels;
    }

    public synchronized void start(String filePath, String fileName, OnAACStreamResultListener listener) {
        if (recording) {
            return;
        }
        File dir = new File(filePath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
            return;
        }
        output = new File(dir, fileName + ".mp3");
        try {
            new FileOutputStream(output).close();
        } catch (IOException e) {
            Log.e(TAG, "cannot create " + output, e);
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        recording = true;
    }

    public synchronized void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        long elapsedMs = SystemClock.elapsedRealtime() - startedAt;
        try {
            writeSilence(output, elapsedMs);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + output, e);
        }
    }

    public synchronized boolean isRecording() {
        return recording;
    }

    private void writeSilence(File file, long durationMs) throws IOException {
        int version = 3; // header bits: 3 MPEG-1, 2 MPEG-2, 0 MPEG-2.5
        int rateIndex = indexOf(RATES_V1, sampleRate);
        if (rateIndex < 0) {
            version = 2;
            rateIndex = indexOf(RATES_V2, sampleRate);
        }
        if (rateIndex < 0) {
            version = 0;
            rateIndex = indexOf(RATES_V25, sampleRate);
        }
        if (rateIndex < 0) { // not an MP3 sample rate: 8 kHz
            version = 0;
            rateIndex = 2;
        }
        int rate = version == 3 ? RATES_V1[rateIndex] : version == 2 ? RATES_V2[rateIndex] : RATES_V25[rateIndex];
        int[] kbpsTable = version == 3 ? KBPS_V1 : KBPS_V2;
        int bitrateIndex = indexOf(kbpsTable, lameBitRate);
        if (bitrateIndex <= 0) {
            bitrateIndex = version == 3 ? 1 : 4; // 32 kbps
        }
        int kbps = kbpsTable[bitrateIndex];
        int samplesPerFrame = version == 3 ? 1152 : 576;
        int frameLength = (version == 3 ? 144 : 72) * kbps * 1000 / rate;
        long frames = Math.max(1, (durationMs * rate / 1000 + samplesPerFrame - 1) / samplesPerFrame);

        // header: sync, version, layer III, no CRC | bit rate, sample rate, no padding | channel mode
        byte[] frame = new byte[frameLength];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) (0xE0 | (version << 3) | (1 << 1) | 1);
        frame[2] = (byte) ((bitrateIndex << 4) | (rateIndex << 2));
        frame[3] = (byte) (lameOutChannel == 1 ? 0xC0 : 0x00);
        // the side information and main data stay zero: no Huffman data, so every sample is silence
        OutputStream out = new FileOutputStream(file);
        try {
            for (long i = 0; i < frames; i++) {
                out.write(frame);
            }
        } finally {
            out.close();
        }
    }

    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }
}
