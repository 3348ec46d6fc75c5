/*
 * LiveData that carries HttpLiveDateReult wrappers, with an observe overload that takes a
 * BaseObserve. That lets observers receive success and error results already split apart, and the
 * optional default value is only stored.
 */
package com.base.app.http;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class BaseLiveDate<T> extends MutableLiveData<HttpLiveDateReult<T>> {

    private T defaultV = null;

    public BaseLiveDate() {

    }

    public BaseLiveDate(T defaultv) {
        this.defaultV = defaultv;
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull BaseObserve<T> observer) {
        super.observe(owner, observer);
    }

    @Override
    public void setValue(HttpLiveDateReult<T> tHttpLiveDateReult) {
        // Following MutableLiveData's rules, this must be called on the main thread.
        super.setValue(tHttpLiveDateReult);
    }


}
