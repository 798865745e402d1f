// Stand-in for Google Play Games Services (v1 API) AnnotatedData, not the real library; written for this project.
package com.google.android.gms.games;

import androidx.annotation.Nullable;

public final class AnnotatedData<T> {

    private final T data;

    AnnotatedData(T data) {
        this.data = data;
    }

    @Nullable
    public T get() {
        return data;
    }
}
