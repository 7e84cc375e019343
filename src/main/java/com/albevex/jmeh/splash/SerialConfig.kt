package com.albevex.jmeh.splash

/**
 * App-wide ad settings.
 */
object SerialConfig {
    /** Reward ads to watch on the unlock screen before the main screen opens. */
    const val adNum = 3

    /** 1 shows feed ads, anything else hides them. */
    var adFlag = 1
}
