/*
 * Android service whose start command runs a DownloadRunnable on a new background thread and keeps
 * the start intent for redelivery. saveZones parses JSON text whose "zones" array holds objects
 * with zoneName and countryCode. It inserts one CITY_TIMEZONE_TABLE row per zone, with
 * SELECTED_CITY false. notifyDownloadCompleted sends a local DOWNLOAD_COMPLETED broadcast.
 * saveZones reads the DownloadContext built in onCreate, so onCreate must run first.
 */
package com.simple.easycalc.decimal.calculator.WorldTime.service

import app.core.DownloadRunnable

import app.download.DownloadContext

import database.DatabaseHelper

import android.app.Service
import android.content.ContentValues
import android.content.Intent
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TimeZoneDLService : Service() {
    var context: DownloadContext? = null

    fun saveZones(result: String) {
        try {
            val jsonObject = JSONObject(result)
            // A missing "zones" key throws JSONException, which is caught below. Rows inserted
            // before a failing entry stay in the table.
            val zoneJsonArray = jsonObject["zones"] as JSONArray
            val len = zoneJsonArray.length()
            for (i in 0 until len) {
                val zoneJsonObject = zoneJsonArray.getJSONObject(i)
                val city = zoneJsonObject.getString("zoneName")
                val countryCode = zoneJsonObject.getString("countryCode")
                val dbHelper = DatabaseHelper(context!!.context)
                val db = dbHelper.writableDatabase
                val values = ContentValues()
                values.put("CITY_NAME", city)
                values.put("CITY_COUNTRY_CODE", countryCode)
                values.put("SELECTED_CITY", false)
                db.insert("CITY_TIMEZONE_TABLE", null, values)
                db.close()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun notifyDownloadCompleted() {
        val intent = Intent("DOWNLOAD_COMPLETED")
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.sendBroadcast(intent)
    }

    /**
     * Returning null means clients cannot bind, so the service is only used through start
     * commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        context =
            DownloadContext(this, 2)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val downloadRunnable = DownloadRunnable(this, 3)
        val backgroundThread = Thread(downloadRunnable)
        backgroundThread.start()
        // START_REDELIVER_INTENT makes the system restart the service with the same intent if the
        // process is killed before the service stops.
        return START_REDELIVER_INTENT
    }

    companion object {
        /** The app preference holding the time-zone API's list address (DownloadRunnable kind 3). */
        const val API_URL_KEY = "time_zone_api_url"
    }
}
