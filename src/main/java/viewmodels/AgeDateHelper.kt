package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.DownloadRunnable
import app.core.RateFetcher

/**
 * Currency rates of the Currency converter: code to rate against the euro. fetchRates() loads
 * them on a background thread; the value stays null until they arrive or when loading fails.
 */
class AgeDateHelper : ViewModel(), RateFetcher.Listener {
    private val rates = MutableLiveData<Map<String, Double>>()

    fun getRates(): LiveData<Map<String, Double>> = rates

    fun fetchRates() {
        // Each call starts its own thread, so calls made before a result arrives each run a
        // separate load.
        Thread(DownloadRunnable(RateFetcher(this), 9)).start()
    }

    override fun onRates(rates: Map<String, Double>?) {
        // postValue can be called off the main thread. A null posted on failure replaces earlier
        // rates.
        this.rates.postValue(rates)
    }
}
