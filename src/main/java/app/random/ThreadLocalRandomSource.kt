package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : ea.a_2() {

    /**
     * The generator belongs to the calling thread; do not hand it to others.
     */
    override fun b(): Random {
        return ThreadLocalRandom.current()
    }
}
