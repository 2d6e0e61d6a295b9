package helpers;

import androidx.lifecycle.Observer;

import app.ui.listeners.CurrencyRatesCallback;

/** Hands each new value of the currency rates to the converter's rates callback. */
public final class LiveDataObserver implements Observer<Object> {
    public final CurrencyRatesCallback callback;

    public LiveDataObserver(CurrencyRatesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        // Every value, null included, goes to the callback unchanged; no type check is made here.
        callback.invoke(value);
    }
}
