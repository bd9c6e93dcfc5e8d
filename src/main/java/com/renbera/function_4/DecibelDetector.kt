/*
 * Records mono 16-bit PCM at 44.1 kHz from the microphone and turns each read into an approximate
 * sound level. startRecording creates and starts an AudioRecord, getDecibelLevel converts one
 * buffer's RMS into a 0–120 value, and stopRecording releases the recorder. getDecibelLevel
 * returns 0.0 unless startRecording succeeded first.
 */
package com.renbera.function_4

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlin.math.log10
import kotlin.math.sqrt
import kotlin.ranges.coerceIn

/**
 * 分贝检测器
 * 用于实时检测环境噪音的分贝值
 */
class DecibelDetector {

    private var audioRecord: AudioRecord? = null
    private var isRecording = false
    private var bufferSize = 0

    companion object {
        private const val SAMPLE_RATE = 44100
        private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
        private const val BUFFER_SIZE_FACTOR = 2
        // 最小分贝值
        private const val MIN_DECIBEL = 0.0
        // 最大分贝值
        private const val MAX_DECIBEL = 120.0
    }

    /**
     * 开始录音并检测分贝
     * @return 是否成功启动
     */
    fun startRecording(): Boolean {
        // 如果已经在录音，先停止
        if (isRecording) {
            stopRecording()
        }
        return try {
            // 计算缓冲区大小
            bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT) * BUFFER_SIZE_FACTOR
            // 创建音频录制对象
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE,
                CHANNEL_CONFIG,
                AUDIO_FORMAT,
                bufferSize
            )
            if (audioRecord?.state == AudioRecord.STATE_INITIALIZED) {
                isRecording = true
                // The flag is set before startRecording(). If that call throws, the catch clears
                // the flag and releases the record.
                audioRecord?.startRecording()
                true
            } else {
                // 初始化失败，清理资源
                audioRecord?.release()
                audioRecord = null
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 发生异常时清理资源
            audioRecord?.release()
            audioRecord = null
            isRecording = false
            false
        }
    }

    /**
     * 停止录音
     */
    fun stopRecording() {
        // Cleared before any release so that getDecibelLevel returns 0.0 at once, even if stop()
        // throws.
        isRecording = false
        try {
            audioRecord?.apply {
                // 检查状态，只有在已初始化时才停止
                if (state == AudioRecord.STATE_INITIALIZED) {
                    stop()
                }
                // 释放资源
                release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // 确保清理引用
            audioRecord = null
        }
    }

    /**
     * 获取当前分贝值
     * @return 分贝值（0-120）
     */
    fun getDecibelLevel(): Double {
        // 检查状态
        if (!isRecording || audioRecord == null || audioRecord?.state != AudioRecord.STATE_INITIALIZED) {
            return 0.0
        }
        return try {
            val buffer = ShortArray(bufferSize)
            val samplesRead = audioRecord?.read(buffer, 0, bufferSize) ?: 0
            
            if (samplesRead <= 0) {
                return 0.0
            }
            
            // 计算音频信号的RMS（均方根）值
            var sum = 0.0
            for (i in 0 until samplesRead) {
                // Multiplying by a Double makes the square a Double, so 16-bit samples cannot
                // overflow an Int sum.
                sum += buffer[i] * buffer[i].toDouble()
            }
            val rms = sqrt(sum / samplesRead)
            // 将RMS值转换为分贝
            val referenceValue = Short.MAX_VALUE.toDouble() // 16位音频的最大值
            // Full-scale RMS 32767 gives 20·log10(1)+90 = 90, and one tenth of that gives 70.
            // Silence makes log10(0) negative infinity, which the clamp turns into 0.
            val decibel = 20 * log10(rms / referenceValue) + 90 // +90是为了调整基准值
            // 限制在0-120范围内
            decibel.coerceIn(MIN_DECIBEL, MAX_DECIBEL)
        } catch (e: Exception) {
            e.printStackTrace()
            // 发生异常时停止录音
            stopRecording()
            0.0
        }
    }

    /**
     * 检查是否正在录音
     */
    fun isRecording(): Boolean = isRecording

    /**
     * 重置检测器状态
     * 完全清理资源，确保下次使用时可以重新开始
     */
    fun reset() {
        // Same as stopRecording, except that bufferSize is also zeroed. startRecording recomputes
        // it in any case.
        stopRecording()
        // 确保所有状态都被重置
        isRecording = false
        bufferSize = 0
    }
}
