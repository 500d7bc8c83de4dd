/*
 * Runs one command on the shared mod server and checks the text the console prints for it. The
 * helper swaps System.out for a stream over a byte buffer for just the length of the call, then
 * returns whatever was written. The test passes if that text holds the locate success key, the
 * structure name and two signed whole-number coordinates.
 */
package net.syvatro.witchery.command

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import net.syvatro.witchery.ModStart
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConsoleTest {
    private val server = ModStart.server

    /** What the console shows while it runs the line. */
    private fun console(line: String): String {
        val shown = ByteArrayOutputStream()
        val out = System.out
        // Autoflush is on, so each println reaches the buffer before the buffer is turned into a
        // string.
        System.setOut(PrintStream(shown, true))
        try {
            // The server is passed as its own sender, so the reply goes wherever the server sends
            // messages rather than to a test sender.
            server.commandManager.executeCommand(server, line)
        } finally {
            // Restoring in finally keeps the real System.out in place even if the command throws,
            // so later tests still print normally.
            System.setOut(out)
        }
        return shown.toString()
    }

    @Test
    fun `the console shows where the mod's locate command found a structure`() {
        val shown = console("locate witchery:StrawMan")
        // Each coordinate may carry a minus sign, since the nearest structure can lie on either
        // side of the origin.
        assertTrue(Regex("commands\\.locate\\.success witchery:StrawMan -?\\d+ -?\\d+").containsMatchIn(shown), shown)
    }
}
