/*
 * Walks Bingo's static draw state through a full cycle. After reset, isFinish goes from
 * FinishCode_OK to 1 to FinishCode_Done over two draws, and a third draw throws Exp_NoChannce.
 * reset4Pay then opens one paid round of two draws and refuses a second one, and a plain reset
 * clears the paid flag.
 */
package com.talvevio.bingotest;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BingoTest {

    @Test
    public void twoDrawsThenOnePaidRound() throws Exception {
        // The state is static and so shared between tests, which is why the test resets it first.
        Bingo.reset();
        assertEquals(Bingo.FinishCode_OK, Bingo.isFinish());
        Bingo.bingo();
        assertEquals(1, Bingo.isFinish());
        Bingo.bingo();
        assertEquals(Bingo.FinishCode_Done, Bingo.isFinish());
        try {
            Bingo.bingo();
            fail("a third draw");
        } catch (Exp_NoChannce expected) {
        }
        assertTrue(Bingo.reset4Pay());
        assertTrue(Bingo.isPay());
        assertEquals(Bingo.FinishCode_OK, Bingo.isFinish());
        Bingo.bingo();
        Bingo.bingo();
        assertFalse(Bingo.reset4Pay());
        assertEquals(Bingo.FinishCode_Done, Bingo.isFinish());
        Bingo.reset();
        assertFalse(Bingo.isPay());
        assertEquals(Bingo.FinishCode_OK, Bingo.isFinish());
    }
}
