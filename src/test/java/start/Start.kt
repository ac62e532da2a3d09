package start

import kotlin.system.exitProcess
import org.junit.runner.JUnitCore

/**
 * The README's start command (not a test): starts the content-server stand-in, then runs [AppLauncher],
 * which starts the app under Robolectric as Android would and writes a PNG of each screen to target/.
 */
fun main() {
    val server = StandInServer()
    val result = try {
        JUnitCore().run(AppLauncher::class.java)
    } finally {
        server.stop()
    }
    result.failures.forEach { System.err.println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
