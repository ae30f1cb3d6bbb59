package com.briririo.smarthome.base.wiget.seekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Seek bar over a range of float values (min to max, set through configBuilder). Listeners hear
 * every change, the value when the finger is lifted, and the final value after each change.
 */
class SignSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    private var mMin = 0f
    private var mMax = 100f
    private var mProgress = 0f
    private var mListener: OnProgressChangedListener? = null
    private var mReady = false

    val configBuilder: ConfigBuilder
        get() = ConfigBuilder(this, mMin, mMax, mProgress)

    init {
        super.setMax(STEPS)
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, steps: Int, fromUser: Boolean) {
                if (fromUser) {
                    mProgress = mMin + (mMax - mMin) * steps / STEPS
                }
                mListener?.onProgressChanged(this@SignSeekBar, getProgress(), mProgress, fromUser)
                mListener?.getProgressOnFinally(this@SignSeekBar, getProgress(), mProgress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mListener?.getProgressOnActionUp(this@SignSeekBar, getProgress(), mProgress)
            }
        })
        mReady = true
    }

    fun setOnProgressChangedListener(listener: OnProgressChangedListener?) {
        mListener = listener
    }

    /** The value, rounded to a whole number. */
    override fun getProgress(): Int = Math.round(mProgress)

    fun getProgressFloat(): Float = mProgress

    fun setProgress(progress: Float) {
        mProgress = progress.coerceIn(mMin, mMax)
        super.setProgress(if (mMax > mMin) ((mProgress - mMin) * STEPS / (mMax - mMin)).toInt() else 0)
    }

    override fun setProgress(progress: Int) {
        // the platform's own constructor calls this before this class is set up
        if (!mReady) super.setProgress(progress) else setProgress(progress.toFloat())
    }

    internal fun applyConfig(min: Float, max: Float, progress: Float) {
        mMin = min
        mMax = max
        setProgress(progress)
    }

    /** The range and value of a SignSeekBar; build() applies them. */
    class ConfigBuilder internal constructor(
        private val seekBar: SignSeekBar, private var min: Float, private var max: Float, private var progress: Float
    ) {
        fun min(min: Float): ConfigBuilder = apply { this.min = min }
        fun max(max: Float): ConfigBuilder = apply { this.max = max }
        fun progress(progress: Float): ConfigBuilder = apply { this.progress = progress }
        fun build() = seekBar.applyConfig(min, max, progress)
    }

    interface OnProgressChangedListener {
        fun onProgressChanged(signSeekBar: SignSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean)

        fun getProgressOnActionUp(signSeekBar: SignSeekBar?, progress: Int, progressFloat: Float)

        fun getProgressOnFinally(signSeekBar: SignSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean)
    }

    companion object {
        private const val STEPS = 1000
    }
}
