/*
 * Runs the plugin end to end through Console: each test joins its lines, Console resets, loads and
 * enables the plugin, reads the lines until they end or one is exactly "stop", then disables it,
 * and the captured printout is checked. count tallies lines by prefix and seen lists where Steve
 * was shown DUST particles.
 */
package me.Syvoza.measure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.Console;

class MeasureTest {
    static final String START = "Steve /measure start", STOP = "Steve /measure stop", END = "[INFO] Disabling Measure...\n";
    /**
     * A and B are right-clicks four blocks apart on x only; with five words each fires once per
     * hand, while a sixth word, as in A + " stone", fires only the main hand.
     */
    static final String A = "Steve rightclick 10 64 5", B = "Steve rightclick 14 64 5", POINT1_AT_B = "[Steve] added Point1 to x:14.0 y:64.0 z:5.0\n";

    /** Starts the stand-in server with the plugin, types the lines into its console and returns what it printed. */
    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Console.run(new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true));
        return out.toString();
    }

    static long count(String out, String line) {
        return out.lines().filter(l -> l.startsWith(line)).count();
    }

    static List<String> seen(String out) {
        // Cuts the 21-character prefix, leaving "x y z".
        return out.lines().filter(l -> l.startsWith("[Steve sees] DUST at ")).map(l -> l.substring(21)).toList();
    }

    @Test
    void enablesAndDisables() throws Exception {
        // The bare "stop" ends the input, so STOP is never read and the output ends with the
        // disable log.
        String out = run(START, "stop", STOP);
        assertTrue(out.startsWith("[INFO] Enabling Measure...\n[INFO] [start]\n[Steve] activated Measure\n"));
        assertTrue(out.endsWith("creating Instance for Player\n" + END));
    }

    @Test
    void startAndStopKeepOneEntryAPlayerAcrossLogins() throws Exception {
        // After "Steve quit" the next line makes a new Player named Steve whose UUID, built from
        // the name, is the same, so only the first START is expected to create an entry.
        String out = run(START, START, "Steve quit", START, A, B, "tick 2", "Steve quit", STOP, A);
        assertEquals(1, count(out, "[INFO] creating Instance for Player"));
        assertEquals(2, count(out, "[INFO] found player "));
        assertEquals(1, count(out, "[Steve] added Point1"));
        assertEquals(5, seen(out).size());
    }

    @Test
    void measuresALine() throws Exception {
        assertTrue(run(START, A + " stone", B).contains("[Steve] added Point1 to x:10.0 y:64.0 z:5.0\n"
                + "[Steve] added Point2 to x:14.0 y:64.0 z:5.0\n[Steve] The Distance in LINE is: 5\n"));
    }

    @Test
    void showsTheLineEveryTwoTicks() throws Exception {
        // Points sit at each block's centre on x and z and 1.2 above its y; three ticks are
        // expected to show the line twice, two ticks once.
        assertEquals(List.of("10.5 65.2 5.5", "11.5 65.2 5.5", "12.5 65.2 5.5", "13.5 65.2 5.5", "14.5 65.2 5.5"), seen(run(START, A, B, "tick 2")));
        assertEquals(10, seen(run(START, A, B, "tick 3")).size());
    }

    @Test
    void stopHidesTheLineAndDropsTheEntry() throws Exception {
        String out = run(START, A, B, "tick 1", STOP, "tick 4", A, START, B);
        assertEquals(1, count(out, "[Steve] deactivated Measure"));
        assertEquals(5, seen(out).size());
        assertEquals(2, count(out, "[INFO] creating Instance for Player"));
        assertTrue(out.endsWith(POINT1_AT_B + END));
    }

    @Test
    void tabCompletesTheFirstArgumentOnly() throws Exception {
        assertTrue(run("Steve tab /measure ", "Steve tab /measure start ").contains("\n[start, stop, mode]\n[]\n"));
    }

    @Test
    void misuseAnswersWithTheUsage() throws Exception {
        String out = run("Steve /measure", "Steve /measure foo", "Steve /measure start stop", "Steve /measure mode", "/measure start", STOP);
        assertEquals(5, count(out, "[Steve] /measure <start|stop>"));
        assertEquals(0, count(out, "[CONSOLE]"));
        assertTrue(out.contains("[Steve] deactivated Measure\n[Steve] /measure"));
    }

    @Test
    void onlyPointsOnOneAxisMakeALineAndANewFirstClickHidesIt() throws Exception {
        // A repeated A and the point (14,66,5), off A on both x and y, each expect "No LINE", and
        // the A after B starts over, so no particles show.
        String out = run(START, A, B, A, A, A, "Steve rightclick 14 66 5", "tick 2");
        assertEquals(2, count(out, "[Steve] No LINE"));
        assertEquals(List.of(), seen(out));
    }

    @Test
    void placesTheParticlesForEachDirection() throws Exception {
        String a = "Steve rightclick 0 64 0", y = "Steve rightclick 0 65 0", x = "Steve rightclick 1 64 0", z = "Steve rightclick 0 64 1";
        // Along y particles sit mid-block (64.5, 65.5) instead of 1.2 up, and they run low to high
        // even when the second click is the lower block.
        assertEquals(List.of("0.5 65.2 0.5", "0.5 65.2 1.5", "0.5 64.5 0.5", "0.5 65.5 0.5", "0.5 65.2 0.5", "1.5 65.2 0.5",
                        "0.5 64.5 0.5", "0.5 65.5 0.5", "0.5 65.2 0.5", "0.5 65.2 1.5"),
                seen(run(START, a, z, "tick 1", a, y, "tick 1", x, a, "tick 1", y, a, "tick 1", z, a, "tick 1")));
    }

    @Test
    void onlyTheMeasuringPlayersRightClicksCount() throws Exception {
        String out = run(START, "Alex rightclick 1 64 0", "Steve leftclick 1 64 0", B);
        assertEquals(0, count(out, "[Alex]"));
        assertTrue(out.endsWith(POINT1_AT_B + END));
    }
}
