/*
 * Checks that the mixins give Tiny Redstone cells their neighbor logic, since the cells' own
 * neighborChanged bodies just return false. Each test uses a fresh PanelTile, because JUnit makes
 * a new instance for every test method by default. It places cells with put around the center (3,
 * 3, 1), calls neighborChanged on the cell under test, and checks the returned flag and the cell's
 * state.
 */
package com.dannyandson.tinyredstone.blocks.panelcells;

import static com.dannyandson.tinyredstone.blocks.Side.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.quasiremover.mixin.NoteBlockAccessor;
import com.dannyandson.tinyredstone.blocks.*;
import org.junit.jupiter.api.Test;

/** Through the mixins as the loader agent applies them (see pom.xml). */
class QuasiremoverTest {
    /**
     * A neighbor whose weak and strong outputs are the same toward every side. Its powerDrops and
     * isPushable accessors implement the IPanelCell methods of those names.
     */
    record Power(int weak, int strong, boolean powerDrops, boolean isPushable) implements IPanelCell {
        public boolean neighborChanged(PanelCellPos cellPos) {
            return false;
        }

        public int getWeakRsOutput(Side side) {
            return weak;
        }

        public int getStrongRsOutput(Side side) {
            return strong;
        }
    }

    static final Power WEAK = new Power(1, 0, false, false), STRONG = new Power(0, 7, false, false);
    final PanelTile tile = new PanelTile();

    /** Places cell at (3, 3, 1), or beside it. */
    PanelCellPos put(IPanelCell cell, Side side) {
        // A null side gives the center (3, 3, 1). Any other side moves one step the way
        // PanelCellPos.getNeighbor counts it, so RIGHT gives column 4 and TOP gives level 2.
        // Facing is always FRONT, and a null cell clears the spot.
        return tile.place(cell, FRONT, side == FRONT ? 4 : side == BACK ? 2 : 3,
                side == RIGHT ? 4 : side == LEFT ? 2 : 3, side == TOP ? 2 : side == BOTTOM ? 0 : 1);
    }

    static TinyBlock poweredBlock() {
        TinyBlock block = new TinyBlock();
        block.weakSignalStrength = block.strongSignalStrength = 14;
        return block;
    }

    @Test
    void modLoadsWithItsMixins() {
        assertTrue(new NoteBlock() instanceof NoteBlockAccessor);
    }

    @Test
    void pistonExtendsOnWeakPowerFromRightLeftOrFrontOnlyAndMarksRealChanges() {
        // Each pass puts WEAK on one side and clears it at the end, so the next pass starts with
        // no neighbor.
        for (Side side : Side.values()) {
            Piston piston = new Piston();
            put(WEAK, side);
            assertFalse(piston.neighborChanged(put(piston, null)));
            assertEquals(side == RIGHT || side == LEFT || side == FRONT, piston.extended);
            // changePending is 2 only when this call extended the piston. The repeat call below,
            // with nothing new, must leave the reset 0 untouched.
            assertEquals(piston.extended ? 2 : 0, piston.changePending);
            piston.changePending = 0;
            piston.neighborChanged(put(piston, null));
            assertEquals(0, piston.changePending);
            put(null, side);
        }
    }

    @Test
    void pistonAtLevelZeroFacingTopNeverExtends() {
        for (int level = 0; level < 2; level++) {
            for (Side facing : new Side[] {TOP, FRONT}) {
                Piston piston = new Piston();
                // WEAK sits to the right of (3, 3, level). Of the four cases, only level 0 facing
                // TOP is expected to stay retracted.
                tile.place(WEAK, FRONT, 3, 4, level);
                piston.neighborChanged(tile.place(piston, facing, 3, 3, level));
                assertEquals(level > 0 || facing != TOP, piston.extended);
            }
        }
    }

    @Test
    void pistonBackMustBeOnPanelAndEmptyOrPushableUnlessExtended() {
        Piston piston = new Piston();
        PanelCellPos pos = put(piston, null);
        put(WEAK, RIGHT);
        // STRONG is not pushable, so the piston stays retracted despite weak power on its right. A
        // pushable back lets it extend, and once it is extended, a non-pushable back does not
        // retract it.
        put(STRONG, BACK);
        piston.neighborChanged(pos);
        assertFalse(piston.extended);
        put(new Power(0, 0, false, true), BACK);
        piston.neighborChanged(pos);
        assertTrue(piston.extended);
        put(STRONG, BACK);
        piston.neighborChanged(pos);
        assertTrue(piston.extended);
        // The same extended piston, moved to row 0 and facing FRONT, has its back at row -1, off
        // the panel, and ends retracted.
        tile.place(WEAK, FRONT, 0, 1, 0);
        piston.neighborChanged(tile.place(piston, FRONT, 0, 0, 0));
        assertFalse(piston.extended);
    }

    @Test
    void redstoneBlockGivesWeakFifteenNoStrongAndLightsALamp() {
        RedstoneBlock block = new RedstoneBlock();
        for (Side side : Side.values()) {
            assertEquals(15, block.getWeakRsOutput(side));
            assertEquals(0, block.getStrongRsOutput(side));
        }
        RedstoneLamp lamp = new RedstoneLamp();
        put(block, TOP);
        assertTrue(lamp.neighborChanged(put(lamp, null)));
        assertTrue(lamp.isLit());
    }

    @Test
    void tinyBlockTakesHighestStrongOutputOfNeighborsThatAreNotBlocksAndHoldPower() {
        TinyBlock block = new TinyBlock();
        PanelCellPos pos = put(block, null);
        // Trace: RIGHT is a tiny block and LEFT drops power, so both are skipped. Of FRONT 5 and
        // TOP 12 the highest is 12, which comes out as both the strong and the weak output.
        put(poweredBlock(), RIGHT);
        put(new Power(0, 14, true, false), LEFT);
        put(new Power(0, 5, false, false), FRONT);
        put(new Power(0, 12, false, false), TOP);
        assertTrue(block.neighborChanged(pos));
        assertEquals(12, block.getStrongRsOutput(BACK));
        assertEquals(12, block.getWeakRsOutput(BACK));
        assertFalse(block.neighborChanged(pos));
    }

    @Test
    void lampLitByOwnStrengthOrDirectWeakSignalNotFromTinyBlocks() {
        RedstoneLamp lamp = new RedstoneLamp();
        PanelCellPos pos = put(lamp, null);
        put(poweredBlock(), RIGHT);
        assertFalse(lamp.neighborChanged(pos));
        put(STRONG, LEFT);
        assertTrue(lamp.neighborChanged(pos));
        assertTrue(lamp.isLit());
        // Weak 1 in place of strong 7 keeps the lamp lit, yet the call still reports a change. A
        // repeat with nothing new reports none.
        put(WEAK, LEFT);
        assertTrue(lamp.neighborChanged(pos));
        assertFalse(lamp.neighborChanged(pos));
        assertTrue(lamp.isLit());
        put(null, LEFT);
        assertTrue(lamp.neighborChanged(pos));
        assertFalse(lamp.isLit());
    }

    @Test
    void noteBlockPlaysOnceOnEachRisingEdgeOfPowerNotFromTinyBlocks() {
        NoteBlock note = new NoteBlock();
        PanelCellPos pos = put(note, null);
        put(poweredBlock(), RIGHT);
        assertFalse(note.neighborChanged(pos));
        put(WEAK, BOTTOM);
        assertTrue(note.neighborChanged(pos));
        assertFalse(note.neighborChanged(pos));
        // Removing the power reports a change but plays nothing, so the two rising edges give
        // notesPlayed 2.
        put(null, BOTTOM);
        assertTrue(note.neighborChanged(pos));
        put(WEAK, BOTTOM);
        note.neighborChanged(pos);
        assertEquals(2, tile.notesPlayed);
    }
}
