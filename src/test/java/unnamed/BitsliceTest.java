/*
 * Tests six bitsliced circuits over CipherState, whose declared fields are filled and read by
 * reflection as int words. Seeded random states make every run and every copy reproducible. One
 * test flips a single bit lane in all words and requires the outputs to differ only in that lane.
 * One checks the complement pairs BitsliceRound leaves behind. One checks that the words a circuit
 * only reads keep their values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Random;

public class BitsliceTest {

    private static final Field[] WORDS = CipherState.class.getDeclaredFields();

    /**
     * The same seed always gives the same words, so states built with one seed are identical
     * copies.
     */
    private static CipherState randomState(long seed) throws Exception {
        Random random = new Random(seed);
        CipherState state = new CipherState();
        for (Field word : WORDS) {
            word.setInt(state, random.nextInt());
        }
        return state;
    }

    private static BlockTransform[] circuits(CipherState state) {
        return new BlockTransform[]{new BitsliceCipher(state), new BitslicePermutation(state),
                new BitslicePermutation2(state), new BitsliceRound(state), new BitsliceTransform(state),
                new BitsliceTransform2(state)};
    }

    @Test
    public void eachBitPositionIsAnIndependentLane() throws Exception {
        for (int circuit = 0; circuit < 6; circuit++) {
            for (int lane : new int[]{0, 13, 31}) {
                CipherState state = randomState(circuit);
                CipherState flipped = randomState(circuit);
                for (Field word : WORDS) {
                    // Flips bit lane in every word. For lane 31 the mask is the sign bit,
                    // 0x80000000.
                    word.setInt(flipped, word.getInt(flipped) ^ (1 << lane));
                }
                CipherState entry = randomState(circuit);
                circuits(state)[circuit].transform(null, null);
                circuits(flipped)[circuit].transform(new byte[0], new byte[0]);
                int written = 0;
                for (Field word : WORDS) {
                    int changed = word.getInt(state) ^ word.getInt(flipped);
                    // Clears the lane bit from the difference. With lane 13, any changed bit
                    // outside 0x2000 fails, and the message names the circuit index and the field.
                    assertEquals(circuit + " " + word.getName(), 0, changed & ~(1 << lane));
                    written += word.getInt(state) != word.getInt(entry) ? 1 : 0;
                }
                // Without this, a circuit that wrote nothing would pass the lane check trivially.
                assertTrue(written > 0);
            }
        }
    }

    @Test
    public void roundLeavesItsComplementPairs() throws Exception {
        CipherState state = randomState(7);
        new BitsliceRound(state).transform(null, null);
        assertEquals(~state.S, state.ce);
        assertEquals(~state.bs, state.cl);
        assertEquals(~state.bu, state.cs);
        assertEquals(~state.am, state.aE);
        assertEquals(~state.aI, state.cw);
    }

    @Test
    public void wordsACircuitOnlyReadsKeepTheirValues() throws Exception {
        // Row 0 lists the words BitsliceCipher must not change, row 1 those for BitsliceRound. A
        // misspelt name makes getDeclaredField throw.
        String[][] readOnly = {
                {"slice3", "slice7", "slice15", "slice27", "slice28", "slice31", "slice47", "slice57", "slice89"},
                {"A", "Y", "Q", "H", "br", "bt", "c", "m", "E", "M", "cF", "bK", "aP"}};
        for (int i = 0; i < readOnly.length; i++) {
            CipherState before = randomState(11);
            CipherState state = randomState(11);
            BlockTransform circuit = i == 0 ? new BitsliceCipher(state) : new BitsliceRound(state);
            circuit.transform(null, null);
            for (String name : readOnly[i]) {
                Field word = CipherState.class.getDeclaredField(name);
                assertEquals(name, word.getInt(before), word.getInt(state));
            }
        }
    }
}
