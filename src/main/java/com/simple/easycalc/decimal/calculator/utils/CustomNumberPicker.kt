package com.simple.easycalc.decimal.calculator.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.EditText
import android.widget.NumberPicker
import java.lang.reflect.Field

class CustomNumberPicker(context: Context, attrs: AttributeSet) :
    NumberPicker(context, attrs) {
    // Wheel paint taken from NumberPicker and the text colors used with it
    @JvmField var selectorPaint: Paint? = null
    /**
     * The hex literal is too large for Int, so it is a Long. toInt() keeps the same 32 bits as a
     * negative Int.
     */
    @JvmField var selectedTextColor: Int = 0xFFFF9000.toInt()
    @JvmField var unselectedTextColor: Int = 0xFFAAAAAA.toInt()

    init {
        // Initialize paint for drawing texts
        try {
            // Reads private NumberPicker fields. If a lookup fails, selectorPaint stays null and
            // onDraw draws nothing extra.
            val selectorWheelPaintField: Field = NumberPicker::class.java.getDeclaredField("mSelectorWheelPaint")
            selectorWheelPaintField.isAccessible = true
            selectorPaint = selectorWheelPaintField[this] as Paint
            val mTextSizeField: Field = NumberPicker::class.java.getDeclaredField("mTextSize")
            mTextSizeField.isAccessible = true
            val mTextSize: Int = mTextSizeField[this] as Int
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The default picker is drawn first, and the values below are painted over it.
        super.onDraw(canvas)
        try {
            // Use reflection to access private fields
            val selectorIndicesField = NumberPicker::class.java.getDeclaredField("mSelectorIndices")
            selectorIndicesField.isAccessible = true
            val selectorIndices = selectorIndicesField[this] as IntArray

            val selectorIndexToStringCacheField =
                NumberPicker::class.java.getDeclaredField("mSelectorIndexToStringCache")
            selectorIndexToStringCacheField.isAccessible = true
            val selectorIndexToStringCache =
                selectorIndexToStringCacheField[this] as SparseArray<*>

            val mInputTextField: Field = NumberPicker::class.java.getDeclaredField("mInputText")
            mInputTextField.isAccessible = true
            val mInputText: EditText = mInputTextField[this] as EditText
            // Reapplied on every draw so the embedded input field never takes focus or clicks.
            mInputText.setFocusable(false)
            mInputText.setClickable(false)
            // The middle value also shows in the input field, which is drawn over the wheel.
            mInputText.setTextColor(selectedTextColor)
            // Rows start at the picker's scroll offset, one element height apart, as the picker
            // draws its own values.
            val scrollOffsetField: Field = NumberPicker::class.java.getDeclaredField("mCurrentScrollOffset")
            scrollOffsetField.isAccessible = true
            val elementHeightField: Field = NumberPicker::class.java.getDeclaredField("mSelectorElementHeight")
            elementHeightField.isAccessible = true
            // Draw each value
            for (i in selectorIndices.indices) {
                val value = selectorIndexToStringCache[selectorIndices[i]] as String
                val y: Int = (scrollOffsetField[this] as Int) + i * (elementHeightField[this] as Int)
                if (i == selectorIndices.size / 2) selectorPaint!!.setColor(
                    selectedTextColor
                )
                else selectorPaint!!.setColor(unselectedTextColor)
                // The wheel paint is centre-aligned, so the text is centred on the middle.
                val x: Float = width / 2f
                canvas.drawText(value, x, y.toFloat(), selectorPaint!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Only requests a redraw; the given typeface is not applied
    fun setFontTypeface(typeface: Typeface) {
        super.invalidate()
    }

    // Set text colors
    fun setSelectedTextColor(color: Int) {
        selectedTextColor = color
    }

    fun setUnselectedTextColor(color: Int) {
        unselectedTextColor = color
    }
}
