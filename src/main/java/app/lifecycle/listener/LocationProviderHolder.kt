/*
 * Holds one process-wide AmapLocationProvider, which the nested InstanceHolder object creates when
 * it is first accessed. The companion exposes that provider through getInstance, so callers get
 * the provider, not a holder instance. The counting loops and name helpers play no part in
 * supplying it.
 */
package app.lifecycle.listener

/**
 * The private constructor means the holder is never created from outside; it is used only through
 * its companion.
 */
class LocationProviderHolder private constructor() {

    // Empty loops with no effect.
    fun countToSeven() {
        for (i in 0 until 7) {}
        countToTwenty()
    }


    /**
     * Calls countToSeven, which in turn runs countToTwenty, before its own loop.
     */
    fun countToTwentyThree() {
        countToSeven()
        for (i in 0 until 23) {}
    }


    fun classNameViaPong(): String {
        classNamePong()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }


    fun classNameViaPing(): String {
        classNamePing()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }


    // Calls classNamePong, which calls back here without end.
    fun classNamePing(): String {
        classNamePong()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }


    fun classNamePong(): String {
        classNamePing()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    fun countToTwenty() {
        for (i in 0 until 20) {}
    }


    fun countToSeventySix() {
        for (i in 0 until 76) {}
    }

    companion object {
        /**
         * Read once, when the companion is initialized, so both getInstance methods return the
         * same object.
         */
        private val instance: AmapLocationProvider =
            InstanceHolder.getInstance()

        fun getInstance() = instance
    }

    /**
     * JVM class initialization runs this object's initializer once, on first access, and that is
     * where the single provider is built.
     */
    object InstanceHolder {
        private val instance: AmapLocationProvider =
            AmapLocationProvider()

        fun getInstance() = instance
    }
}
