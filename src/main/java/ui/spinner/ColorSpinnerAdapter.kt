/*
 * Adapts an array of strings for a spinner, using one SpinnerItemBinding layout for both the
 * closed view and the dropdown rows. Both views reuse convertView by keeping the binding in its
 * tag. The closed view shows the bracketed part of the label in a fixed color with both icons
 * hidden. Dropdown rows mark the row at selectedPosition with a color read from shared
 * preferences, and every other row shows a plain tinted circle.
 */
package ui.spinner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.simple.easycalc.decimal.calculator.R
import com.simple.easycalc.decimal.calculator.databinding.SpinnerItemBinding

class ColorSpinnerAdapter(
  context: Context,
  val items: Array<String>
) : ArrayAdapter<String>(context, 0, items) {

  /**
   * Row to highlight in the dropdown; -1 matches no row, so all rows draw unselected until a
   * caller sets it.
   */
  @JvmField var selectedPosition = -1

  override fun getDropDownView(
    position: Int, convertView: View?, parent: ViewGroup
  ): View {
    var rootView = convertView
    val vh: SpinnerItemBinding

    if (rootView == null) {
      vh = SpinnerItemBinding.inflate(LayoutInflater.from(context), parent)
      rootView = vh.root
      rootView.tag = vh
    } else {
      vh = rootView.tag as SpinnerItemBinding
    }

    val prefs = context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE)
    val selectedColor = prefs.getInt("selected_color", -1)
    prefs.getInt("POSITION", -1)

    // Read on every row bind; a stored value is used as a color resource id for getColor, and -1
    // falls back to redTheme.
    val selectedColorInt = if (selectedColor != -1) {
      ContextCompat.getColor(context, selectedColor)
    } else {
      ContextCompat.getColor(context, R.color.redTheme)
    }

    val item = items[position]
    val text = vh.textView1
    text.text = item

    val ic1 = vh.imageView1
    val ic2 = vh.imageView2

    if (position == selectedPosition) {
      text.setTextColor(selectedColorInt)

      ic2.setBackgroundTintList(
          ColorStateList.valueOf(selectedColorInt)
      )
      ic2.setImageTintList(ColorStateList.valueOf(Color.WHITE))
      ic2.visibility = View.VISIBLE
      ic1.visibility = View.GONE

    } else {
      text.setTextColor(ContextCompat.getColor(context, R.color.perm_red))

      ic1.setImageResource(R.drawable.bg_circle)
      ic1.setImageTintList(
          ColorStateList.valueOf(ContextCompat.getColor(context, R.color.perm_red))
      )
      ic1.visibility = View.VISIBLE
      ic2.visibility = View.GONE
    }

    return rootView
  }

  override fun getView(
    position: Int, convertView: View?, parent: ViewGroup
  ): View {
    var rootView = convertView
    val vh: SpinnerItemBinding

    if (rootView == null) {
      vh = SpinnerItemBinding.inflate(LayoutInflater.from(context), parent)
      rootView = vh.root
      rootView.tag = vh
    } else {
      vh = rootView.tag as SpinnerItemBinding
    }

    val item = items[position]

    // Shows only the text between the brackets when there is any.
    val openBracketIndex = item.indexOf("(") + 1
    // For "Red (R)" the open index becomes 5 and the close index 6, giving "R"; with no "(" the
    // open index is 0 and fails the check, so the full label shows.
    val closeBracketIndex = item.indexOf(")")
    val formattedItem = if (1 <= openBracketIndex && openBracketIndex < closeBracketIndex) item.substring(
        openBracketIndex, closeBracketIndex
    ) else item

    val text = vh.textView1
    text.text = formattedItem
    text.setTextColor(ContextCompat.getColor(context, R.color.perm_red))
    // Both icons are set on each bind so a reused view never keeps visibility from an earlier
    // bind.
    vh.imageView1.visibility = View.GONE
    vh.imageView2.visibility = View.GONE

    return rootView
  }
}
