package app.media

import androidx.lifecycle.MutableLiveData

/** A LiveData that may start with a value. */
class ValueLiveData<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)
}
