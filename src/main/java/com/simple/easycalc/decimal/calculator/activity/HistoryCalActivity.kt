/*
 * Activity that shows the saved calculation history. onCreate inflates the layout and looks up
 * each required child view, failing at once with the resource name of any missing one. It then
 * builds a HistoryCalBinding, loads a banner ad, logs an analytics event and tints the accent
 * views from saved preferences. Every row of the history table is read into historyList, which
 * feeds a MainListAdapter, and either the list or the empty view is shown. finishWithResult
 * returns inputExpression, resultText and replaceInput to the caller as RESULT_OK extras.
 */
package com.simple.easycalc.decimal.calculator.activity

import adapter.MainListAdapter

import com.simple.easycalc.decimal.calculator.R
import database.DatabaseHelper

import app.ui.listeners.HistoryClickListener

import app.binding.HistoryCalBinding

import model.HistoryItem

import app.ads.AdHelper

import io.AppPrefs

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.ArrayList

import menu.AreaMenuListener
import app.network.HistoryItemHolder

class HistoryCalActivity : BaseActivity() {
    /**
     * Sent back as the "isReplace" extra. It stays true unless something sets it before
     * finishWithResult runs.
     */
    @JvmField var replaceInput: Boolean = true
    /**
     * Sent back as the "input" extra. If nothing sets it before finishing, the extra is null.
     */
    @JvmField var inputExpression: String? = null
    @JvmField var resultText: String? = null
    lateinit var binding: HistoryCalBinding
    /**
     * Holds a color resource id read from preferences. The value -1 means none is saved, and then
     * the default accent color is used.
     */
    var selectedColor = 0
    /**
     * Index into the theme icon choice in onCreate. The value -1 or anything outside 0 to 11 shows
     * the same icon as 0.
     */
    var selectedIconIndex = 0
    @JvmField var historyList: ArrayList<HistoryItem>? = null
    @JvmField var historyAdapter: MainListAdapter? = null

    @JvmField var dbHelper: DatabaseHelper? = null
    /**
     * super is not called, so the back press alone does not close the activity. Closing is left to
     * AdHelper and the AreaMenuListener it receives.
     */
    override fun onBackPressed() {
        AdHelper.showInterstitial(this, AreaMenuListener(this, 18))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and without attaching, so the root can be passed to
        // setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_history_cal, null, false)

        // Fails with the resource name of the first view the layout lacks
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        // Every lookup below ends in missingView when its view is absent. The layout must
        // therefore contain every one of these ids, including those whose view is not passed to
        // the binding.
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131361903)
            ?: missingView(2131361903)
        val themeIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362216)
            ?: missingView(2131362216)
        val accentIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362255)
            ?: missingView(2131362255)
        ViewBindings.findChildViewById<ImageView>(view, 2131362268)
            ?: missingView(2131362268)
        val firstAction = ViewBindings.findChildViewById<LinearLayout>(view, 2131362329)
            ?: missingView(2131362329)
        val emptyView = ViewBindings.findChildViewById<LinearLayout>(view, 2131362376)
            ?: missingView(2131362376)
        ViewBindings.findChildViewById<LinearLayout>(view, 2131362339)
            ?: missingView(2131362339)
        val thirdAction = ViewBindings.findChildViewById<LinearLayout>(view, 2131362350)
            ?: missingView(2131362350)
        val secondAction = ViewBindings.findChildViewById<LinearLayout>(view, 2131362355)
            ?: missingView(2131362355)
        val historyRecycler = ViewBindings.findChildViewById<RecyclerView>(view, 2131362551)
            ?: missingView(2131362551)
        ViewBindings.findChildViewById<LinearLayout>(view, 2131362745)
            ?: missingView(2131362745)
        val accentText = ViewBindings.findChildViewById<TextView>(view, 2131362766)
            ?: missingView(2131362766)
        val accentSubText = ViewBindings.findChildViewById<TextView>(view, 2131362776)
            ?: missingView(2131362776)
        ViewBindings.findChildViewById<TextView>(view, 2131362777)
            ?: missingView(2131362777)
        val accentIconEnd = ViewBindings.findChildViewById<ImageView>(view, 2131362839)
            ?: missingView(2131362839)
        ViewBindings.findChildViewById<ImageView>(view, 2131362843)
            ?: missingView(2131362843)

        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        val root = view as LinearLayout
        binding = HistoryCalBinding(
            root, adContainer, themeIcon, accentIcon,
            firstAction, emptyView, thirdAction, secondAction,
            historyRecycler, accentText, accentSubText, accentIconEnd
        )
        setContentView(root)
        // The banner goes into adContainer, which is part of the content view set just above.
        AdHelper.loadBannerAd(this, binding.adContainer)
        val analytics = FirebaseAnalytics.getInstance(this);
        val bundleAnalytics = Bundle()
        bundleAnalytics.putString("HistoryCalActivity", "HistoryCal Activity")
        analytics.logEvent("Event_HistoryCalActivity", bundleAnalytics)
        AppPrefs.applyTo(this)
        val sharedPrefs = getSharedPreferences("SharedPref", MODE_PRIVATE)
        // Both reads default to -1 when the key was never written. That sends them to the default
        // color branch and the else branch of the icon choice.
        selectedColor = sharedPrefs.getInt("selected_color", -1)
        selectedIconIndex = sharedPrefs.getInt("POSITION", -1)
        if (selectedColor != -1) {
            // selectedColor is a resource id, so it is resolved to a color first. SRC_IN replaces
            // the icon's pixels with that color and keeps its shape.
            binding.accentIcon.setColorFilter(ContextCompat.getColor(this, selectedColor), PorterDuff.Mode.SRC_IN)
            (binding.accentIconEnd as ImageView).setColorFilter(ContextCompat.getColor(this, selectedColor), PorterDuff.Mode.SRC_IN)
            binding.accentText.setTextColor(getColor(selectedColor))
            binding.accentSubText.setTextColor(getColor(selectedColor))
        } else {
            // Set default color
            binding.accentIcon.setColorFilter(
                ContextCompat.getColor(this, 2131100221),
                PorterDuff.Mode.SRC_IN
            )
            (binding.accentIconEnd as ImageView).setColorFilter(
                ContextCompat.getColor(this, 2131100221),
                PorterDuff.Mode.SRC_IN
            )
            binding.accentText.setTextColor(getColor(R.color.accent_default))
            binding.accentSubText.setTextColor(getColor(R.color.accent_default))
        }

        // Set the theme icon based on the selected theme index
        when (selectedIconIndex) {
            0 -> binding.themeIcon.setImageResource(2131231290)
            1 -> binding.themeIcon.setImageResource(2131231296)
            2 -> binding.themeIcon.setImageResource(2131231301)
            3 -> binding.themeIcon.setImageResource(2131231300)
            4 -> binding.themeIcon.setImageResource(2131231294)
            5 -> binding.themeIcon.setImageResource(2131231293)
            6 -> binding.themeIcon.setImageResource(2131231298)
            7 -> binding.themeIcon.setImageResource(2131231297)
            8 -> binding.themeIcon.setImageResource(2131231291)
            9 -> binding.themeIcon.setImageResource(2131231295)
            10 -> binding.themeIcon.setImageResource(2131231299)
            11 -> binding.themeIcon.setImageResource(2131231292)
            else -> binding.themeIcon.setImageResource(2131231290)
        }

        dbHelper = DatabaseHelper(this)

        (binding.firstAction as LinearLayout).setOnClickListener(HistoryClickListener(this, 0))
        (binding.secondAction as LinearLayout).setOnClickListener(HistoryClickListener(this, 1))

        (binding.thirdAction as LinearLayout).setOnClickListener(HistoryClickListener(this, 2))
        historyList = ArrayList()
        val db = dbHelper!!.writableDatabase
        // There is no ORDER BY, so the list follows whatever row order SQLite returns.
        val cursor = db.rawQuery("SELECT * FROM history", null)
        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getInt(cursor.getColumnIndex("id"))
                val input = cursor.getString(cursor.getColumnIndex("input"))
                val result = cursor.getString(cursor.getColumnIndex("result"))
                val timestamp = cursor.getString(cursor.getColumnIndex("timestamp"))
                val historyItem = HistoryItem()
                historyItem.id = id
                // A NULL input, result or timestamp column makes these !! checks throw
                // NullPointerException and stops onCreate.
                historyItem.input = input!!
                historyItem.result = result!!
                historyItem.timestamp = timestamp!!
                historyList!!.add(historyItem)
            } while (cursor.moveToNext())
        }
        cursor.close()
        // The adapter is given the same list instance that was just filled.
        historyAdapter = MainListAdapter(historyList as ArrayList<HistoryItem>, this)
        (binding.historyRecycler as RecyclerView).adapter = historyAdapter
        // Which view shows is decided once here; this code does not re-check it after the list
        // changes later.
        if ((historyList as ArrayList<HistoryItem>).isEmpty()) {
            (binding.historyRecycler as RecyclerView).visibility = View.GONE
            (binding.emptyView as LinearLayout).visibility = View.VISIBLE
        } else {
            (binding.historyRecycler as RecyclerView).visibility = View.VISIBLE
            (binding.emptyView as LinearLayout).visibility = View.GONE
        }

        // The item callback is set only after the adapter is attached.
        historyAdapter!!.callback = HistoryItemHolder(this, 16)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun finishWithResult(context: HistoryCalActivity) {
            // Set before finishing, so the flag is already true when control goes back to the
            // calling activity.
            ScientificCalActivity.skipNextRefresh = true
            val returnIntent: Intent = Intent()
            returnIntent.putExtra("input", context.inputExpression)
            returnIntent.putExtra("result", context.resultText)
            returnIntent.putExtra("isReplace", context.replaceInput)
            // setResult comes before finish so that the result is delivered to the caller with
            // this finish.
            context.setResult(Activity.RESULT_OK, returnIntent)
            context.finish()
        }
    }
}
