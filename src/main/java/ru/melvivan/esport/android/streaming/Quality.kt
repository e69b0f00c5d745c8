/*
 * Holds the video and audio encoding settings of a stream in a serializable class with mutable
 * fields. The nested builder starts from the defaults fixed in create. Each setter changes that
 * one shared instance and returns the builder for chaining, and build hands back the same
 * instance. Bitrates pass through the builder in kbps and are stored in bps.
 */
package ru.melvivan.esport.android.streaming

import kotlinx.serialization.Serializable

@Serializable
class Quality(
    var nameId: String,
    var width: Int,
    var height: Int,
    var fps: Int,
    var videoBitrate: Int,
    var rotation: Int,
    var dpi: Int,

    var audioBitrate: Int,
    var sampleRate: Int,
    var isStereo: Boolean,
    var isEchoCanceler: Boolean,
    var isNoiseSuppressor: Boolean
) {

    override fun toString(): String {
        return "Quality{" +
                "nameId='" + nameId + '\'' + ", width=" + width +
                ", height=" + height +
                ", fps=" + fps +
                ", videoBitrate=" + videoBitrate +
                ", rotation=" + rotation +
                ", dpi=" + dpi +
                ", audioBitrate=" + audioBitrate +
                ", sampleRate=" + sampleRate +
                ", isStereo=" + isStereo +
                ", echoCanceler=" + isEchoCanceler +
                ", noiseSuppressor=" + isNoiseSuppressor +
                '}'
    }

    /**
     * Only create can make a builder. Since build returns the wrapped object without copying it,
     * setter calls made after build still change that Quality.
     */
    class QualityBuilder private constructor(private val quality: Quality) {

        // Bitrate is given in kbps and stored in bps (1 kb = 1024 b).
        fun video(width: Int, height: Int, bitrateKbps: Int): QualityBuilder {
            quality.width = width
            quality.height = height
            // For example, video(1280, 720, 2500) stores 2,560,000.
            quality.videoBitrate = bitrateKbps * 1024
            return this
        }

        fun fps(fps: Int): QualityBuilder {
            quality.fps = fps
            return this
        }

        fun dpi(dpi: Int): QualityBuilder {
            quality.dpi = dpi
            return this
        }

        fun audio(bitrateKbps: Int): QualityBuilder {
            quality.audioBitrate = bitrateKbps * 1024
            return this
        }

        /**
         * The audio flags start false, so mono only undoes stereo, and the echo and noise options
         * can be switched on here but never off.
         */
        fun mono(): QualityBuilder {
            quality.isStereo = false
            return this
        }

        fun stereo(): QualityBuilder {
            quality.isStereo = true
            return this
        }

        fun cancelEcho(): QualityBuilder {
            quality.isEchoCanceler = true
            return this
        }

        fun suppressNoise(): QualityBuilder {
            quality.isNoiseSuppressor = true
            return this
        }

        fun build(): Quality {
            return quality
        }

        companion object {

            @JvmStatic
            fun create(name: String): QualityBuilder {
                // Defaults are 640x480 at 30 fps, 1,228,800 bps video, rotation 0, dpi 320, and
                // 131,072 bps audio at 44100 Hz in mono, with no echo canceller or noise
                // suppressor. Rotation has no builder setter.
                return QualityBuilder(
                    Quality(
                        name,
                        640,
                        480,
                        30,
                        1200 * 1024,
                        0,
                        320,
                        128 * 1024,
                        44100,
                        false,
                        false,
                        false
                    )
                )
            }
        }
    }
}
