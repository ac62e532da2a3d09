package start

import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.stopKoin

/**
 * The content-server stand-in (stubs/server) in its own JVM, serving [dir] on port 443: Robolectric puts
 * Conscrypt first among the security providers, which the JDK's TLS server does not work with.
 */
class StandInServer(dir: String = "stubs/server") {
    private val process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path,
        "-cp", "target/test-classes", "contentserver.ContentServer", dir, "443", "stdin")
        .redirectErrorStream(true).start()
    /**
     * Blocks until the server prints its first line, then drops it, so requests() sees only what
     * follows.
     */
    private val log = process.inputStream.bufferedReader().also { it.readLine() }

    /** The requests logged since the last call (host, path and query; each is logged before it is answered). */
    fun requests(): List<String> = generateSequence { if (log.ready()) log.readLine() else null }.toList()

    fun stop() {
        process.destroy()
        // Waits for the process to end so port 443 is free before the next class starts a server.
        process.waitFor()
    }
}

/** Base of the test classes that run against the stand-in: one server for the class, Koin stopped after each test. */
abstract class WithStandInServer {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun tearDown() {
        // Koin refuses a second start while one is running, so each test leaves it stopped for the
        // next.
        stopKoin()
    }
}
