/*
 * Checks that the splash gets the app to Main. launchApp must return an intent for MainActivity,
 * the StandInServer must have received a request for the config page, and Const.getApp must give
 * the config's more-apps URL. serverWith copies the server's files into a temp folder and passes
 * the config file through a function that can rewrite it or leave it out. This lets one test run
 * without the config page and another with startapp as the only ad channel. Each test stops its
 * own server in finally, and tearDown stops Koin after each test.
 */
package eltelin.lunak.wallpaper.presentation.screen.splash

import eltelin.lunak.wallpaper.presentation.screen.idleUntil
import eltelin.lunak.wallpaper.presentation.screen.launchApp
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import start.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import share.core.Const

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val configPage = "blog.example/2022/01/config-wallpaper-bts-suga.html"

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun reachesMain(server: StandInServer) {
        try {
            val intent = launchApp()
            assertEquals(MainActivity::class.java.name, intent.component?.className)
            // configPage has no scheme, so it is matched against the start of each recorded
            // request.
            assertTrue(server.requests().any { it.startsWith(configPage) })
            // The config the splash loaded is the one the main screen reads.
            assertEquals("https://blog.example/2022/01/more-apps.html", Const.getApp(RuntimeEnvironment.getApplication()).moreAppUrl)
        } finally {
            server.stop()
        }
    }

    @Test
    fun reachesMainWithTheConfigFromTheServer() {
        reachesMain(StandInServer())
    }

    // The stand-in's files in a new folder, each config page passed through [config] (null leaves it out).
    private fun serverWith(config: (String) -> String?): StandInServer {
        val dir = Files.createTempDirectory("server")
        val source = Paths.get("stubs/server")
        // Walks the whole tree, copying only regular files. Folders are created for each file's
        // parent as needed.
        Files.walk(source).filter { Files.isRegularFile(it) }.forEach {
            val target: Path = dir.resolve(source.relativize(it).toString())
            Files.createDirectories(target.parent)
            // endsWith on a Path compares whole name elements, so this matches the config file by
            // its name.
            if (!it.endsWith("config-wallpaper-bts-suga.json")) Files.copy(it, target)
            else config(String(Files.readAllBytes(it)))?.let { text -> Files.write(target, text.toByteArray()) }
        }
        // The server serves from the temp folder instead of stubs/server.
        return StandInServer(dir.toString())
    }

    @Test
    fun reachesMainThroughTheBundledConfigWhenTheConfigPageIsMissing() {
        // With the config file left out, the request is still made, and reachesMain's checks still
        // hold, including the moreAppUrl check.
        reachesMain(serverWith { null })
    }

    @Test
    fun aStartAppOnlyConfigGivesMainsGridItsNativeAdRow() {
        val server = serverWith {
            // The regex replaces the whole channels array with one that holds only startapp, and
            // main_channel is switched to match. [^\]]* keeps the match inside that one array.
            it.replace(Regex("\"channels\": \\[[^\\]]*]"), "\"channels\": [\"startapp\"]").replace("\"main_channel\": \"admob\"", "\"main_channel\": \"startapp\"")
        }
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java, launchApp()).setup().get()
            idleUntil { main.imageAdapter.items.any { it.isAds() } }
            // The ad row carries the channel it was made for.
            assertEquals("startapp", main.imageAdapter.items.first { it.isAds() }.channel)
        } finally {
            server.stop()
        }
    }
}
