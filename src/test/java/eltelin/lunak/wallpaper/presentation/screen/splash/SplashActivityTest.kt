package eltelin.lunak.wallpaper.presentation.screen.splash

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

    @Test
    fun reachesMainThroughTheBundledConfigWhenTheConfigPageIsMissing() {
        // The stand-in's files without the config page.
        val dir = Files.createTempDirectory("server")
        val source = Paths.get("stubs/server")
        Files.walk(source).filter { Files.isRegularFile(it) && !it.endsWith("config-wallpaper-bts-suga.json") }.forEach {
            val target: Path = dir.resolve(source.relativize(it).toString())
            Files.createDirectories(target.parent)
            Files.copy(it, target)
        }
        reachesMain(StandInServer(dir.toString()))
    }
}
