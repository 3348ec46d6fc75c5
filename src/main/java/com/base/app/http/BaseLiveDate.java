package com.base.app.http;

import androidx.annotation.NonNull;
import androidx.lifecycle.q_2;
import androidx.lifecycle.v_2;

public class BaseLiveDate<T> extends v_2<HttpLiveDateReult<T>> {

    private T defaultV = null;

    public BaseLiveDate() {

    }

    public BaseLiveDate(T defaultv) {
        this.defaultV = defaultv;
    }

    /**
     * This overload takes a BaseObserve, so results go through its error-then-success dispatch.
     */
    public void observe(@NonNull q_2 owner, @NonNull BaseObserve<T> observer) {
        super.observe(owner, observer);
    }

    @Override
    public void setValue(HttpLiveDateReult<T> tHttpLiveDateReult) {
        super.setValue(tHttpLiveDateReult);
    }


}
