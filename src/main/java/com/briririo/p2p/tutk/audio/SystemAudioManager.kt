/*
 * Keeps one shared AudioTrack for playback and one AudioRecord for capture as process-wide state
 * in a singleton. Each init method builds its object only when the field is null. It raises the
 * requested buffer to at least the platform minimum, starts playback or recording, and returns one
 * of the SUCCESS/FAIL codes. The write methods push PCM into the track, retry when zero bytes are
 * accepted and give up on an error code; audioWriteByteBuffer first stages chunks in a 1280-byte
 * buffer. Reads pull from the recorder, the mode methods switch the system AudioManager, and the
 * deInit methods release and null the objects so a later init can rebuild them.
 */
package com.briririo.p2p.tutk.audio

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import android.os.Build

import com.vlog.ViseLog

object SystemAudioManager {
    /**
     * Staging area for audioWriteByteBuffer; destPos counts the bytes currently held, from 0 up to
     * 1280.
     */
    private val tempBuffer = ByteArray(1280)
    private var destPos = 0

    /**
     * Null until audioTrackInit succeeds and again after deInitAudioTrack; every writer checks it
     * before use.
     */
    var audioTrack: AudioTrack? = null
    var audioRecord: AudioRecord? = null


    /**
     * Track init returns 0x00/0x01 and record init returns 0x02/0x03, so the two sets of codes
     * never overlap.
     */
    const val AUDIOTRACK_INIT_SUCCESS = 0x00
    const val AUDIOTRACK_INIT_FAIL = 0x01

    const val AUDIORECORD_INIT_SUCCESS = 0x02
    const val AUDIORECORD_INIT_FAIL = 0x03


    fun audioTrackInit(
        sampleRate: Int,
        is16Bit: Boolean,
        isStereo: Boolean,
        desiredFrames: Int,
        isMusicStream: Boolean
    ): Int {

        var desiredFrames = desiredFrames

        if (audioTrack == null) {
            val channelConfig = if (isStereo)
                AudioFormat.CHANNEL_OUT_STEREO
            else
                AudioFormat.CHANNEL_OUT_MONO
            val audioFormat = if (is16Bit) AudioFormat.ENCODING_PCM_16BIT else AudioFormat.ENCODING_PCM_8BIT
            val frameSize = (if (isStereo) 2 else 1) * (if (is16Bit) 2 else 1)
            val streamType = if (isMusicStream) AudioManager.STREAM_MUSIC else AudioManager.STREAM_VOICE_CALL

            ViseLog.i("AudioTrack wanted" +
                " ${if (isStereo) "stereo" else "mono"} ${if (is16Bit) "16-bit" else "8-bit"} ${sampleRate / 1000.0f}kHz, ${desiredFrames}frames buffer ${if (streamType == AudioManager.STREAM_MUSIC) "stream_music" else "stream_voice_call"}")

            // Rounds the minimum byte size up to whole frames. For 16-bit stereo, frameSize is 4,
            // so a minimum of 3530 bytes gives (3530+3)/4 = 883 frames, and the larger of that and
            // the request is kept.
            desiredFrames = Math.max(
                desiredFrames,
                (AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat) + frameSize - 1) / frameSize
            )

            // The buffer size is given in bytes (frames times frameSize); MODE_STREAM means data
            // arrives through later write calls.
            audioTrack = AudioTrack(
                streamType, sampleRate, channelConfig, audioFormat,
                desiredFrames * frameSize, AudioTrack.MODE_STREAM
            )

            // If the track is not in the initialized state, the field is cleared and FAIL is
            // returned, so the next call attempts creation again.
            if (audioTrack!!.state != AudioRecord.STATE_INITIALIZED) {
                ViseLog.e("Failed during initialization of Audio Track")
                audioTrack = null
                return AUDIOTRACK_INIT_FAIL
            }

            audioTrack?.play()
        }

        // This also runs when a track already existed; desiredFrames is then the caller's value,
        // not the adjusted one.
        ViseLog.w(
            "AudioTrack got" +
                " ${if (audioTrack?.channelCount!! < 2) "mono" else "stereo"}" +
                " ${if (audioTrack?.audioFormat == AudioFormat.ENCODING_PCM_16BIT) "16-bit" else "8-bit"}" +
                " ${audioTrack?.sampleRate!! / 1000.0f}kHz, ${desiredFrames}frames buffer"
        )

        return AUDIOTRACK_INIT_SUCCESS

    }

    /**
     * Writes the whole array, advancing by the number of shorts accepted. A zero return sleeps 1
     * ms and retries the same offset, while a negative one logs and drops the rest. With no track,
     * the data is only logged and discarded.
     */
    fun audioWriteShortBuffer(buffer: ShortArray) {

        if (audioTrack == null) {
            ViseLog.e("Attempted to make audio call with uninitialized audio!")
        } else {
            var i = 0
            while (i < buffer.size) {

                val result = audioTrack?.write(buffer, i, buffer.size - i)

                if (result!! > 0) {
                    i += result
                } else if (result == 0) {
                    try {
                        Thread.sleep(1)
                    } catch (e: InterruptedException) {
                        ViseLog.e(e.message.toString())
                    }
                } else {

                    ViseLog.w("AudioTrack error return from write(short)")

                    return
                }
            }
        }

    }


    // Collects incoming chunks in tempBuffer and plays the whole buffer once the next chunk no longer fits
    @Synchronized
    fun audioWriteByteBuffer(buffer: ByteArray?) {
        // Example with 320-byte chunks: four chunks fill the 1280 bytes, and the fifth triggers a
        // write of all staged bytes, then becomes the first chunk of the next batch. A null buffer
        // is ignored.
        if (buffer != null) {
            try {
                if (buffer.size <= tempBuffer.size - destPos) {
                    System.arraycopy(buffer, 0, tempBuffer, destPos, buffer.size)
                    destPos += buffer.size
                } else {

                    // Without a track, the staged batch is discarded and the new chunk starts a
                    // fresh batch.
                    if (audioTrack == null){
                        destPos = 0
                        System.arraycopy(buffer, 0, tempBuffer, 0, buffer.size)
                        destPos += buffer.size
                        ViseLog.e("Attempted to make audio call with uninitialized audio!")
                    }else{
                        var i = 0
                        // Writes only the destPos bytes staged for this batch.
                        while (i < destPos) {
                            if (audioTrack == null){
                                ViseLog.e("Attempted to make audio call with uninitialized audio!")
                                break
                            }

                            // result is null only when the track became null between the check and
                            // this call; the loop then stops.
                            val result = audioTrack?.write(tempBuffer, i, destPos - i)
                            if (result ==null){
                                break
                            }
                            if (result > 0) {
                                i += result
                            } else if (result == 0) {
                                try {
                                    // Zero bytes accepted: wait 3 ms and retry from the same
                                    // offset.
                                    Thread.sleep(3)
                                } catch (e: InterruptedException) {
                                    ViseLog.i(e.message.toString())
                                }

                            } else {

                                // On an error code, the rest of the batch is dropped and the new
                                // chunk is staged as the next batch.
                                ViseLog.w("AudioTrack error return from write(byte)")

                                destPos = 0
                                System.arraycopy(buffer, 0, tempBuffer, 0, buffer.size)
                                destPos += buffer.size
                                return
                            }
                        }
                        // The batch has been written, so staging restarts at offset 0 with the
                        // chunk that did not fit.
                        destPos = 0
                        System.arraycopy(buffer, 0, tempBuffer, 0, buffer.size)
                        destPos += buffer.size

                    }

                }
            }catch (e:Exception){
                // A chunk longer than 1280 bytes makes arraycopy throw once destPos has been
                // reset; the exception lands here, is logged, and that chunk is lost.
                ViseLog.i(e.message.toString())
            }
        }

    }


    /**
     * Both byte writers lock the same object monitor, so they never run at once;
     * audioWriteShortBuffer takes no lock. This variant writes the buffer directly, without
     * staging.
     */
    @Synchronized
    fun audioWriteByteBuffer2(buffer: ByteArray) {
        if (audioTrack == null) {
            ViseLog.e("Attempted to make audio call with uninitialized audio!")
        } else {
            var i = 0
            // Starts at -1, so if no write happens on the first pass (track stopped or
            // uninitialized, or write threw), the loop leaves through the error branch.
            var result = -1

            while (i < buffer.size) {
                if(audioTrack == null){
                    ViseLog.e("Attempted to make audio call with uninitialized audio!")
                    return
                }

                // Writes only while the track is initialized and not stopped.
                if (audioTrack?.state != AudioTrack.STATE_UNINITIALIZED && audioTrack?.playState != AudioTrack.PLAYSTATE_STOPPED) {
                    try {
                        result = audioTrack?.write(buffer, i, buffer.size - i)!!
                    } catch (e: IllegalStateException) {
                        ViseLog.e(e.toString())
                    }

                }

                if (result > 0) {
                    i += result
                } else if (result == 0) {
                    try {
                        Thread.sleep(3)
                    } catch (e: InterruptedException) {
                        ViseLog.e(e.message.toString())
                    }

                } else {
                    ViseLog.w("SDL audio: error return from write(byte)")
                    return
                }
            }
        }


    }


    /**
     * Capture counterpart of audioTrackInit: it builds the recorder once, sizes it to at least the
     * platform minimum in whole frames and starts recording. Unlike the track init, desiredFrames
     * comes last here, after isVoiceCommunication.
     */
    fun audioRecordInit(
        sampleRate: Int,
        is16Bit: Boolean,
        isStereo: Boolean,
        isVoiceCommunication: Boolean,
        desiredFrames: Int
    ): Int {

        var desiredFrames = desiredFrames


        if (audioRecord == null) {
            val channelConfig =
                if (isStereo) AudioFormat.CHANNEL_IN_STEREO else AudioFormat.CHANNEL_IN_MONO
            val audioFormat = if (is16Bit) AudioFormat.ENCODING_PCM_16BIT else AudioFormat.ENCODING_PCM_8BIT
            var frameSize = (if (isStereo) 2 else 1) * (if (is16Bit) 2 else 1)
            val audiosource = if (isVoiceCommunication) MediaRecorder.AudioSource.VOICE_COMMUNICATION else MediaRecorder.AudioSource.MIC


            ViseLog.w(
                "SDL capture: wanted " +
                    (if (isStereo) "stereo" else "mono") + " " +
                    (if (is16Bit) "16-bit" else "8-bit") + " " + sampleRate / 1000.0f + "kHz, " +
                    desiredFrames + "frames buffer " +
                    (if (audiosource == MediaRecorder.AudioSource.VOICE_COMMUNICATION) "VOICE_COMMUNICATION" else "MIC") + " "
            )

            // Same rounding as playback; for 8-bit mono, frameSize is 1, so the minimum byte count
            // becomes the frame count directly.
            desiredFrames = Math.max(
                desiredFrames,
                (AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat) + frameSize - 1) / frameSize
            )

            audioRecord = AudioRecord(
                audiosource, sampleRate, channelConfig,
                audioFormat, desiredFrames * frameSize
            )

            // A recorder in a bad state is released and cleared and FAIL is returned, so the next
            // call tries again.
            if (audioRecord!!.state != AudioRecord.STATE_INITIALIZED) {
                ViseLog.e("Failed during initialization of AudioRecord")
                audioRecord?.release()
                audioRecord = null
                return AUDIORECORD_INIT_FAIL
            }
            audioRecord?.startRecording()
        }

        // Also runs when a recorder already existed, in which case desiredFrames is the unadjusted
        // request.
        ViseLog.w(
            "SDL capture: got " +
                (if (audioRecord?.channelCount!! < 2) "mono" else "stereo") + " " +
                (if (audioRecord?.audioFormat == AudioFormat.ENCODING_PCM_16BIT) "16-bit" else "8-bit") + " " +
                    audioRecord?.sampleRate!! / 1000.0f + "kHz, " + desiredFrames + "frames buffer"
        )

        return AUDIORECORD_INIT_SUCCESS
    }


    /**
     * Returns the bytes read, a negative AudioRecord error code, or 0 when no recorder exists. On
     * API 23 and later the flag selects blocking or non-blocking reads; earlier versions ignore it
     * and use the plain read, which blocks.
     */
    fun recordReadByteBuffer(buffer: ByteArray, blocking: Boolean): Int? {
        return if (audioRecord != null) {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                audioRecord?.read(buffer, 0, buffer.size, if(blocking) AudioRecord.READ_BLOCKING else AudioRecord.READ_NON_BLOCKING)
            }else{
                audioRecord?.read(buffer, 0, buffer.size)
            }

        } else 0
    }


    /**
     * Puts the device-wide AudioManager in communication mode with speakerphone on; setNormalMode
     * reverses both settings. These change routing for all audio on the device, not only this
     * object's streams.
     */
    fun setCommunicationMode(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = true
        ViseLog.i("Set Audio mode as communication mode")
    }

    fun setNormalMode(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = false
        ViseLog.i("Set Audio mode as normal mode")
    }


    /**
     * Stops and releases the recorder, then nulls the field so audioRecordInit creates a new one.
     * If stop or release throws, the exception is only logged and the field keeps its old object.
     */
    fun deInitAudioRecord() {

        try {
            audioRecord?.stop()
            audioRecord?.release()
            audioRecord = null
            ViseLog.i("deInit AudioRecord")
        } catch (e: Exception) {
            ViseLog.i(e.message)
        }


    }

    /**
     * Same teardown for playback: once release succeeds the field is nulled so audioTrackInit
     * builds a fresh track, while an exception is logged and leaves the field set.
     */
    fun deInitAudioTrack() {

        try {
            audioTrack?.flush()
            audioTrack?.stop()
            audioTrack?.release()
            audioTrack = null
            ViseLog.i("deInit AudioTrack")
        } catch (e: Exception) {
            ViseLog.i(e.message)
        }


    }


}
