package core.chat.utils;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice clip for a chat with Android's MediaRecorder into the voice folder
 * (PathUtil.getVoicePath()), as <chat id><time>.mp3.
 */
public class VoiceRecorder {
    private final Mp3Recorder mp3Recorder = new Mp3Recorder();
    private String voiceFilePath;
    private long startTime;

    public void startRecording(String chatId, Context context) throws IOException {
        if (mp3Recorder.recorder != null) {
            discardRecording();
        }
        File file = new File(PathUtil.getInstance().getVoicePath(), chatId + System.currentTimeMillis() + ".mp3");
        file.createNewFile();
        voiceFilePath = file.getAbsolutePath();
        mp3Recorder.start(voiceFilePath);
        startTime = System.currentTimeMillis();
    }

    /** Stops and returns the clip's length in whole seconds (0 when nothing was recorded). */
    public int stopRecoding() {
        if (!mp3Recorder.stop()) {
            return 0;
        }
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    /** Stops and deletes the clip being recorded. */
    public void discardRecording() {
        mp3Recorder.stop();
        if (voiceFilePath != null) {
            new File(voiceFilePath).delete();
            voiceFilePath = null;
        }
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }

    public Mp3Recorder getMp3Recorder() {
        return mp3Recorder;
    }

    /** The recorder itself, with the input level for the recording animation. */
    public static class Mp3Recorder {
        private MediaRecorder recorder;

        void start(String path) throws IOException {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        }

        /** Returns whether a recording was running. */
        boolean stop() {
            if (recorder == null) {
                return false;
            }
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any data arrived: the clip is empty
            }
            recorder.release();
            recorder = null;
            return true;
        }

        /** The input level in decibels (0 when silent or not recording). */
        public int getVolume() {
            int amplitude = recorder == null ? 0 : recorder.getMaxAmplitude();
            return amplitude <= 1 ? 0 : (int) (20 * Math.log10(amplitude));
        }
    }
}
